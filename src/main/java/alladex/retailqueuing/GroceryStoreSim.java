package alladex.retailqueuing;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.ArrayList;

import alladex.util.ConfigFile;

public class GroceryStoreSim {

	//Files to print simulation data to
	private String filenamebase;
	private String outfilebase;

	//I make the assumption that config file has the same prefix as the output
	private ConfigFile config;

	//File to write data for each customer
	private PrintWriter customerfile;
	//File to write data for each till
	private PrintWriter tillfile;

	private ArrayList <Till> tills;		//The tills in the store  0 .. ntills-1

	//Helper functions to generate RNs from PDFs
	private RNGArrivalTime arrivalrng;	// the time between arrivals random number generator
	private RNGCartSize cartsizerng;	//cart size random number generator


	private double dt;		//The timestep (min)
	private double tnext;	//Expected time of next customer arrival (min)
	private double t;		//The current simulation time (min)
	private int nsteps;		//Total number of simulation steps (#)

	private int ncust;		//# of customers served


	//A missing trailing "/" is added to configpath and outpath
	public GroceryStoreSim(String _filenamebase, String configpath, String outpath) throws FileNotFoundException {
		//Files will be written according to outpath+filenamebase+suffix
		filenamebase = _filenamebase;
		if (!configpath.endsWith("/")) { configpath = configpath + "/";}
		if (!outpath.endsWith("/")) { outpath = outpath + "/";}
		outfilebase = outpath + filenamebase;

		//Configure the simulation (How many tills in the store? etc.)
		loadConfig(configpath + filenamebase + "_config.txt");
		int nTills = config.getInt("nTills");

		//Build the tills according to configuration
		tills = new ArrayList <Till>(nTills);
		for(int i = 0; i < nTills; i++) {
			tills.add(new Till(config.getDouble("itemTime"), config.getDouble("payTime")));
		}

		t = 0;
		nsteps = 0;
		dt = config.getDouble("timestep");
		ncust = 0;
		arrivalrng = new RNGArrivalTime(config);
		cartsizerng = new RNGCartSize_bimodal(config);
		tnext = arrivalrng.nextTime();

		//Open files to write to
		File custfile = new File(outfilebase + "_cust.csv");
		File tillsfile = new File(outfilebase + "_tills.csv");
		//Create output directory if it doesn't exist
		String dir = custfile.getParent();
		if (dir != null) {
			File f = new File(dir);
			if (!f.exists()) {
				System.out.println("Creating " + dir + " directory for output.");
				f.mkdir();
			}
		} 
		System.out.println("Writing customer data to " + custfile);
		customerfile = new PrintWriter(custfile);
		customerfile.println(Customer.getHeaderString());
		System.out.println("Writing till data to " + tillsfile);
		tillfile = new PrintWriter(tillsfile);
		tillfile.println(getTillHeaderString());
	}

	//Read in config file
	public void loadConfig(String conffilename) throws FileNotFoundException {
		config = new ConfigFile(conffilename);

		//These are the defaults used if not supplied by the user
		config.setDefault("itemTime", 0.1);				//Time to scan items (min)
		config.setDefault("payTime", 1.0);				//Time to process payment of a customer (min)
		config.setDefault("timestep", config.getDouble("itemTime"));	//The timestep is defaulted to 1 item scan length
		config.setDefault("nTills", 1);					//Number of tills in store
		config.setDefault("arrivalSpacing", 1.0/config.getDouble("nTills"));	//Mean time between arrivals (min)
		config.setDefault("meanItems", 25);				//Mean cart size
		config.setDefault("sdItems", 50);				//Standard deviation of cart size
		config.setDefault("arrivalTimeSeed", -1);
		config.setDefault("cartSizeSeed", -1);

	}

	public double getTime() { return t; }

	public int getSteps() { return nsteps; }

	public int getNumCustomers() { return ncust; }

	public ConfigFile getConfig() { return config; }

	//Advance one timestep
	public void step() {
		t += dt;
		nsteps++;

		//Create new customer(s) if the time for any has arrived (and assign to queue)
		while (tnext < t) {
			addCustomer(tnext);
			tnext += arrivalrng.nextTime();
		}

		//Update tills
		for(Till x : tills) {
			x.serve(t);
			//Check if finished customers and write them to file if so
			Customer cust = x.getLastServed();
			if (cust != null) {
				ncust++;
				customerfile.println(cust);
			}
		}

		//Update output file of till size
		outputTillStatus();
	}

	//Decide which till customer should join & add customer to queue
	public void addCustomer(double _tnow) {
		//Add customer to queue of till with shortest length
		int min = tills.get(0).getQueueLength();	//length of till queue
		Till shortesttill = tills.get(0);
		for( Till x : tills) {
			int len = x.getQueueLength();
			if (len < min) { min = len; shortesttill = x; }
		}
		int nitems = cartsizerng.nextCartSize();
		shortesttill.addCustomer(new Customer(nitems, _tnow));
	}

	//Text for CSV file header for tills
	public String getTillHeaderString() {
		String str = "t";
		for (int i = 0; i < tills.size(); i++) {
			str += ", n" + i;
		}
		return str;
	}

	//Write a row of till num customer queue length to output file
	public void outputTillStatus() {
		String str = "" + t;
		for (int i = 0; i < tills.size(); i++) {
			str += ", " + tills.get(i).getQueueLength();
		}
		tillfile.println(str);
	}

	//Clean-up
	public void closeOutput() {
		if (customerfile != null) { customerfile.close(); }
		if (tillfile != null) { tillfile.close(); }
	}
}

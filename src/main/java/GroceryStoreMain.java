/*
 * Runs the grocery-store queue simulation named by the prefix in the first argument, reading its
 * config from the current directory and writing output under data/. It steps until 480 simulated
 * minutes pass or 10000 customers are served, then closes the per-step output and prints and logs
 * throughput.
 */
import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;

import alladex.retailqueuing.GroceryStoreSim;

class GroceryStoreMain {

	public static void main(String[] args) {

		if (args.length < 1) {
			System.out.println("Please specify filename prefix.");
			System.exit(1);
		}


		String filenameprefix = args[0];

		String configpath = "./";
		String outputpath = "data/";
		double tsimmax = 480.0;		//max time for all customers to be served (mins)
		int  ncustmax = 10000;

		GroceryStoreSim sim = null;	// the simulation
		try {
			sim = new GroceryStoreSim(filenameprefix, configpath, outputpath);
		} catch (FileNotFoundException e) {
			System.out.println("Bork!  Error opening output file.  " + e);
			System.exit(1);
		}

		System.out.println(sim.getConfig());

		//Run simulation
		while ((sim.getTime() < tsimmax) && (sim.getNumCustomers() < ncustmax)) {
			sim.step();
		}
		// Closing flushes the customer and till CSV files before the summary log is written.
		sim.closeOutput();


		//Print sim summary stats
		System.out.println("\nCompleted sim, serving " + sim.getNumCustomers() + " customers in " + sim.getTime() + " minutes.");
		//Write log file
		File logfile = new File(outputpath + filenameprefix + "_log.txt");
		System.out.println("Writing sim log to " + logfile);
		try {
			PrintWriter writer = new PrintWriter(logfile);
			writer.println("" + sim.getConfig());
			writer.println("Total customers = " + sim.getNumCustomers());
			writer.println("Total time      = " + sim.getTime());
			// The int customer count is promoted to double, so zero customers gives Infinity or
			// NaN below rather than an exception.
			writer.println("Customers/min   = " + sim.getNumCustomers()/sim.getTime());
			writer.println("Min/customer    = " + sim.getTime()/sim.getNumCustomers());
			writer.close();
		} catch (FileNotFoundException e) {
			System.out.println("Bork!  Error writing log file.  " + e);
			System.exit(1);
		}
	}
}

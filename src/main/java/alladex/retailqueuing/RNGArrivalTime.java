package alladex.retailqueuing;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.Random;

import alladex.util.ConfigFile;

public class RNGArrivalTime {	

	private Random rand;		//The random number generator provided by Java
	private double rate;		//The arrival rate [customers / minute]

	public RNGArrivalTime(double spacing, long seed) {

		if (seed > 0) {
			rand = new Random(seed);
		} else {
			rand = new Random();
		}

		rate = 1.0/spacing;
	}


	public RNGArrivalTime(double spacing) { 

		this(spacing, -1);	
	}

	//Load arrival settings from file
	public RNGArrivalTime(ConfigFile config) {
		this(config.getDouble("arrivalSpacing"),
			config.getInt("arrivalTimeSeed"));
	}

	//Return time between arrivals [minutes]
	public double nextTime() { 
		return -Math.log(rand.nextDouble())/rate; 
	}

	public double getRate() { return rate; }

	public double getTimeBetween() { return 1.0/rate; }

	public static void main(String [] args) throws FileNotFoundException {

		//Generate some samples
		RNGArrivalTime test = new RNGArrivalTime(5);
		File timefile = new File("data/RNGArrivalTimes_t" + Math.round(test.getTimeBetween()) + ".csv");
		PrintWriter writer = new PrintWriter(timefile);
		writer.println("time");
		for(int i = 0; i < 1000; i++) {
			writer.println("" + test.nextTime());
		}
		writer.close();
	}
}

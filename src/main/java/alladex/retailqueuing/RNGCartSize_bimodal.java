package alladex.retailqueuing;

import alladex.util.ConfigFile;

public class RNGCartSize_bimodal extends RNGCartSize {	
	//parameters of the two humps
	private int mubasket;
	private int mucart;
	private int sdbasket;
	private int sdcart;
	private double cartfraction;

	public RNGCartSize_bimodal(int _musmall, int _sdsmall, 
			int _muBig, int _sdBig, double _fractionBig, 
			long seed) {

		super(seed);
		init(_musmall, _sdsmall, _muBig, _sdBig, _fractionBig);	
	}

	//Will throw exception if the cartSizePDF key is missing
	//or does not have 5 parameters
	public RNGCartSize_bimodal(ConfigFile config) {
		//Seed the RNG
		super(config.getInt("cartSizeSeed"));
		
		//Check that the correct keys are present and the numbers of parameters match
		String mykey = "cartSizePDF";
		if (!config.containsKey(mykey)) {
			throw new IllegalArgumentException(mykey + " key not found in config file!");
		} else if (config.getNumParams(mykey) != 5) {
			throw new IllegalArgumentException("Wrong number of parameters for " + mykey + "!");
		}

		init(config.getInt(mykey, 0), config.getInt(mykey, 1), config.getInt(mykey, 2), 
			config.getInt(mykey, 3), config.getDouble(mykey, 4));
	}

	private void init(int _musmall, int _sdsmall, 
			int _muBig, int _sdBig, double _fractionBig) {
		mubasket = _musmall;
		sdbasket = _sdsmall;
		mucart = _muBig;
		sdcart = _sdBig;
		cartfraction = _fractionBig;

		buildPDF();
		buildCDF();
	}
	
	protected void buildPDF() {

		//Maximum possible # items needs to accomadate both curves
		int maxitems = Math.max((mubasket + 3*sdbasket), (mucart + 3*sdcart));
		setMaxCartSize(maxitems);

		//Store unnormalized curves first
		double[] basketcurve = new double[maxitems];
		double[] cartcurve = new double[maxitems];
		double scalebasket = 0.0;
		double scalecart = 0.0;

		//Compute unnormalized curves and normalize sums
		for(int i = 1; i <= maxitems; i++) {
			//Pr(nitems) for each hump
			basketcurve[i-1] = gaussianCurve(mubasket, sdbasket, i);
			cartcurve[i-1] = gaussianCurve(mucart, sdcart, i);
			scalebasket += basketcurve[i-1];
			scalecart += cartcurve[i-1];
		}

		//Normalize
		for(int i = 1; i <= maxitems; i++) {
			basketcurve[i-1] /= scalebasket;
			cartcurve[i-1] /= scalecart;
			double prob = (basketcurve[i-1])*(1-cartfraction)+(cartcurve[i-1])*(cartfraction);
			setPDF(i, prob);
		}
	}

	private double gaussianCurve(double mu, double sd, double x) {
		//Should always be (+) unless...
		if (sd < 0) { 
			throw new IllegalArgumentException("Bork!  SD can't be negative!  sd="+sd);
		}

		//Obtain normal curve shape
		double z = (x-mu)/sd;
		return Math.exp(-0.5*z*z);
	}

}

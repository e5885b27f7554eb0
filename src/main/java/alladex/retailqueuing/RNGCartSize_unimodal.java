package alladex.retailqueuing;

import alladex.util.ConfigFile;

//Example implementation of RNGCartSize, provided for reference
public class RNGCartSize_unimodal extends RNGCartSize {	
	private int mean;
	private int sd;

	public RNGCartSize_unimodal(int _mean, int _sd, long seed) {
		super(seed);
		mean = _mean;
		sd = _sd;

		buildPDF();
		buildCDF();
	}

	public RNGCartSize_unimodal(int _mean, int _sd) { 
		this(_mean, _sd, -1);
	}

	//Load cart size settings from file
	public RNGCartSize_unimodal(ConfigFile config) {
		this(config.getInt("cartSizePDF", 0),
			config.getInt("cartSizePDF", 1),
			config.getInt("cartSizeSeed"));
	}
	
	protected void buildPDF() {
		int maxitems = mean + 3*sd;	//Reasonable upper limit to # items modeled
		setMaxCartSize(maxitems);
		double scale = 0.0;

		//Unnormalized normal curve using parameters
		for(int i = 1; i <= maxitems; i++) {
			double pdf = Math.exp(-0.5*Math.pow(((double)i-mean)/sd, 2));
			setPDF(i, pdf);
			scale += pdf;
		}

		//Normalize to unit sum
		for(int i = 1; i <= maxitems; i++) {
			setPDF(i, getPDF(i)/scale);
		}
	}
}

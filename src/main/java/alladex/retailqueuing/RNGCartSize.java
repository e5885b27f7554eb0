package alladex.retailqueuing;

import java.util.Random;

//Need to inherit and implement buildPDF!
public abstract class RNGCartSize {
	private Random rand;	//Java RNG - generates uniform random numbers on interval [0,1)
	private double[] pdf;	//Discrete/binned pdf for non-uniform distributions (#items  => probability)
	private double[] cdf;	//Cumulative pdf i.e. sum of probabilities <= # items

	
	//Seed the RNG; a non-positive seed gives an unseeded RNG
	public RNGCartSize(long seed) {
		if (seed > 0) {
			rand = new Random(seed);
		} else {
			rand = new Random();
		}	
	}

	public void setMaxCartSize(int _max) {
		pdf = new double[_max];	//pdf[i] holds the probability of i+1 items
	}

	//Subclasses fill the PDF using setMaxCartSize and setPDF
	protected abstract void buildPDF();

	public void setPDF(int binvalue, double binfrequency) {
		pdf[binvalue - 1] = binfrequency;
	}

	//Normalizes PDF to unity
	public void renormPDF() {
		double sum = 0;
		for(int i = 0; i < pdf.length; i++) { sum += pdf[i]; }
		for(int i = 0; i < pdf.length; i++) { pdf[i] /= sum; }
	}


	protected void buildCDF() {
		//If haven't computed pdf, do so
		if (pdf == null) {
			buildPDF();
		}

		//Allocates the same amount of space as the pdf:
		//(1) prevents requesting values greater than max range
		//(2) makes user explicitly set what the max range allowed is
		cdf = new double[pdf.length];

		//0th element is just pdf[0]
		cdf[0] = pdf[0];

		for (int i = 1; i < pdf.length; i++) {
			cdf[i] = cdf[i-1] + pdf[i];
		}
	}

	//Return a sample number of items/cart
	public int nextCartSize() {
		//Get a uniform random number between 0 .. 1
		double x = rand.nextDouble();	

		//We need to find the transform # that lies within that bin
		int i = 0;
		for(i = 0; i < (cdf.length-1) && cdf[i] <= x; i++) { }

		return	i+1;
	}

	//Largest cart size modeled
	public int getMaxCartSize() { return pdf.length; }

	//Given # items, return right pdf value
	public double getPDF(int x) {
		if(!(x > 0 && x <= pdf.length)) { return 0; }
		return pdf[x-1];
	}

	//Given # items, return right cdf value
	public double getCDF(int x) {
		if(!(x > 0 && x <= cdf.length)) { return 0; }
		return cdf[x-1];
	}

	public double getPDFsum() {
		double sum = 0.0;
		for(int i = 1; i <= pdf.length; i++) {
			sum += getPDF(i);
		}
		return sum;
	}
}

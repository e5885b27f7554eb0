/*
 * Builds a bimodal cart-size generator with fixed humps (basket mean 10, sd 5; cart mean 100, sd
 * 50) and a cart fraction from the first argument or 0.5. It then writes its PDF, CDF and 1000
 * samples as CSV files under data/ for plotting. The seed of -1 gives an unseeded generator, so
 * the samples differ between runs.
 */
import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;

import alladex.retailqueuing.RNGCartSize;
import alladex.retailqueuing.RNGCartSize_bimodal;

public class test_RNGCartSize {

	public static void main(String[] args) throws FileNotFoundException {
		//Test bimodal constructor
		int muBasket = 10;
		int sdBasket = 5;
		int muCart = 100;
		int sdCart = 50;
		double cartFraction;
		if (args.length >= 1) {
			cartFraction = Double.valueOf(args[0]);
		} else {
			cartFraction = 0.5;
		}
		RNGCartSize rng = new RNGCartSize_bimodal(muBasket, sdBasket, 
			muCart, sdCart, cartFraction, -1);


		// With the default fraction 0.5 this gives data/RNGCartSize_bi_mub10sdb5muc100sdc50f50.
		String filename = "data/RNGCartSize_bi_" +
			"mub" + muBasket + 
			"sdb" + sdBasket +
			"muc" + muCart +
			"sdc" + sdCart +
			"f" + Math.round(100*cartFraction);

		//Write PDF to file for plotting
		File PDFfile = new File(filename + "_pdf.csv");
		PrintWriter PDFwriter = new PrintWriter(PDFfile);
		PDFwriter.println("nitems, prob");
		// The largest cart size is max(10+3*5, 100+3*50) = 250, so each file has 250 rows.
		for (int i = 1; i <= rng.getMaxCartSize(); i++) {
			PDFwriter.println("" + i + ",      " + rng.getPDF(i));
		}
		PDFwriter.close();

		//Write CDF to file for plotting
		File CDFfile = new File(filename + "_cdf.csv");
		PrintWriter CDFwriter = new PrintWriter(CDFfile);
		CDFwriter.println("nitems, cumprob");
		for (int i = 1; i <= rng.getMaxCartSize(); i++) {
			CDFwriter.println("" + i + ",      " + rng.getCDF(i));
		}
		CDFwriter.close();

		//Write sample data for plotting
		File samplefile = new File(filename + "_sample.csv");
		PrintWriter samplewriter = new PrintWriter(samplefile);
		samplewriter.println("nitems");
		int nsamples = 1000;		//number of random samples to save
		for (int i = 0; i < nsamples; i++) {
			samplewriter.println("" + rng.nextCartSize());
		}
		samplewriter.close();
	}
}

/*
 * Runs two sampling main methods and checks the CSV files they write under the relative data
 * directory: the arrival-time main with no arguments, and the cart-size main with argument 0.3,
 * whose PDF, CDF and sample files are read from one shared base path.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import alladex.retailqueuing.RNGArrivalTime;

class SamplingMainsTest {

	@BeforeAll
	static void makeDataDir() {
		// The mains write into data, so the folder must exist relative to the working directory
		// before any test runs.
		new File("data").mkdirs();
	}

	@Test
	void arrivalTimeMainWritesSamples() throws Exception {
		RNGArrivalTime.main(new String[0]);
		List<String> rows = Files.readAllLines(Path.of("data/RNGArrivalTimes_t5.csv"));
		assertEquals("time", rows.get(0));
		// One header line plus 1000 sample lines.
		assertEquals(1001, rows.size());
	}

	@Test
	void cartSizeMainWritesPdfCdfAndSamples() throws Exception {
		test_RNGCartSize.main(new String[] { "0.3" });
		String base = "data/RNGCartSize_bi_mub10sdb5muc100sdc50f30";
		assertEquals("nitems, prob", Files.readAllLines(Path.of(base + "_pdf.csv")).get(0));
		List<String> cdf = Files.readAllLines(Path.of(base + "_cdf.csv"));
		// The CDF's last row, second comma field trimmed, must reach 1 within 1e-9.
		assertEquals(1.0, Double.parseDouble(cdf.get(cdf.size() - 1).split(",")[1].trim()), 1e-9);
		assertEquals(1001, Files.readAllLines(Path.of(base + "_sample.csv")).size());
	}
}

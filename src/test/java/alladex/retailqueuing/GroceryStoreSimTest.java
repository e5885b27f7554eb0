/*
 * Tests the grocery store simulation end to end from a config file, then a single till's service
 * timing, then the cart-size generators. Each config is written into a fresh temporary directory
 * as prefix_config.txt and parsed, so the GroceryStoreSim constructor gets the same prefix and
 * directory, with output in a subdirectory.
 */
package alladex.retailqueuing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import alladex.util.ConfigFile;

class GroceryStoreSimTest {

	@TempDir
	Path dir;

	/**
	 * The returned ConfigFile suits tests that build generators directly; the simulation test uses
	 * only the written file.
	 */
	private ConfigFile writeConfig(String prefix, String text) throws Exception {
		Path file = dir.resolve(prefix + "_config.txt");
		Files.writeString(file, text);
		return new ConfigFile(file.toString());
	}

	@Test
	void simulationWritesEachServedCustomerAndEachTill() throws Exception {
		writeConfig("run", "nTills 2\nitemTime 0.1\npayTime 0.5\narrivalSpacing 1.0\n"
			+ "cartSizePDF 5 2 20 5 0.3\narrivalTimeSeed 3\ncartSizeSeed 4\n");
		GroceryStoreSim sim = new GroceryStoreSim("run", dir.toString(), dir + "/out");
		// Steps until simulated time reaches 60.
		while (sim.getTime() < 60) {
			sim.step();
		}
		// Closes output before the CSVs are read back.
		sim.closeOutput();

		List<String> rows = Files.readAllLines(dir.resolve("out/run_cust.csv"));
		assertEquals(Customer.getHeaderString(), rows.get(0));
		assertTrue(sim.getNumCustomers() > 1);
		// Exactly one row per customer follows the header.
		assertEquals(sim.getNumCustomers(), rows.size() - 1);
		for (String row : rows.subList(1, rows.size())) {
			String[] v = row.split(", ");
			double tArrival = Double.parseDouble(v[1]);
			double tService = Double.parseDouble(v[2]);
			double tComplete = Double.parseDouble(v[3]);
			// Service starts no earlier than arrival and completes strictly later.
			assertTrue(tArrival <= tService && tService < tComplete, row);
		}
		// With nTills 2 the till log has one count column per till.
		assertEquals("t, n0, n1", Files.readAllLines(dir.resolve("out/run_tills.csv")).get(0));
	}

	@Test
	void simulationRefusesConfigWithoutCartSizePDF() throws Exception {
		// The config lacks cartSizePDF, so the constructor must throw.
		writeConfig("bad", "nTills 1\n");
		assertThrows(IllegalArgumentException.class,
			() -> new GroceryStoreSim("bad", dir.toString(), dir.toString()));
	}

	@Test
	void tillFinishesCustomerAfterItemsAndPayment() {
		// Items take 0.5 each and payment 1.0: served from 1.0 with 4 items, the customer is due
		// at 1.0 + 4*0.5 + 1.0 = 4.0.
		Till till = new Till(0.5, 1.0);
		till.addCustomer(new Customer(4, 0.0));
		till.serve(1.0);	//starts service, due 4*0.5 + 1.0 later
		// The customer being served still counts in the queue.
		assertEquals(1, till.getQueueLength());
		till.serve(3.5);
		// At 3.5 service is not yet due.
		assertNull(till.getLastServed());
		till.serve(4.0);
		Customer cust = till.getLastServed();
		assertEquals(1.0, cust.getService());
		assertEquals(4.0, cust.getCheckout());
		assertEquals(0, till.getQueueLength());

		// A zero per-item time or a negative payment time is rejected.
		assertThrows(IllegalArgumentException.class, () -> new Till(0, 1.0));
		assertThrows(IllegalArgumentException.class, () -> new Till(0.1, -1.0));
	}

	/**
	 * The PDF must sum to 1 and the CDF reach 1 at the max size, and 1000 samples must fall in
	 * 1..max.
	 */
	private void assertWellFormed(RNGCartSize rng) {
		int max = rng.getMaxCartSize();
		assertEquals(1.0, rng.getPDFsum(), 1e-9);
		assertEquals(1.0, rng.getCDF(max), 1e-9);
		for (int i = 0; i < 1000; i++) {
			int n = rng.nextCartSize();
			assertTrue(n >= 1 && n <= max, "sample " + n);
		}
	}

	@Test
	void cartSizeGeneratorsSampleTheirDistribution() throws Exception {
		assertWellFormed(new RNGCartSize_bimodal(10, 5, 100, 50, 0.3, 1));
		assertWellFormed(new RNGCartSize_unimodal(writeConfig("uni", "cartSizePDF 20 5\ncartSizeSeed 2\n")));

		ConfigFile four = writeConfig("four", "cartSizePDF 10 5 100 50\ncartSizeSeed 2\n");
		// Bimodal needs five cartSizePDF values, so four are rejected.
		assertThrows(IllegalArgumentException.class, () -> new RNGCartSize_bimodal(four));
	}
}

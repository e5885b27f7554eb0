/*
 * Writes a small config file and checks reading, indexed values, defaults and toString
 * round-tripping.
 */
package alladex.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigFileTest {

	@Test
	void readsValuesAndKeepsFileOverDefaults(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("c_config.txt");
		// The blank line is skipped, and leading or doubled spaces do not create empty values.
		Files.writeString(file, "nTills 3\n\n  cartSizePDF 10 5  100 50 0.3\nitemTime 0.2\n");
		ConfigFile config = new ConfigFile(file.toString());

		assertEquals(3, config.getInt("nTills"));
		assertEquals(5, config.getNumParams("cartSizePDF"));
		// Index 2 of 10 5 100 50 0.3 is 100.
		assertEquals(100, config.getInt("cartSizePDF", 2));
		assertEquals(0.3, config.getDouble("cartSizePDF", 4));
		assertFalse(config.containsKey("payTime"));

		// itemTime came from the file, so this default is ignored.
		config.setDefault("itemTime", 0.1);
		config.setDefault("payTime", 1.0);
		// Stored as the text -1, so it reads back as both int and double.
		config.setDefault("cartSizeSeed", -1);
		assertEquals(0.2, config.getDouble("itemTime"));
		assertEquals(-1, config.getInt("cartSizeSeed"));
		assertEquals(-1.0, config.getDouble("cartSizeSeed"));
		// File keys keep file order, and defaults follow in the order added; the double 1.0 prints
		// as 1.0.
		assertEquals("nTills 3\ncartSizePDF 10 5 100 50 0.3\nitemTime 0.2\npayTime 1.0\ncartSizeSeed -1\n",
			config.toString());
	}
}

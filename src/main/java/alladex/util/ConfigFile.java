package alladex.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

//Settings read from a text file: one per line, a key then its values, whitespace separated
//e.g. "cartSizePDF 10 5 100 50 0.3"
public class ConfigFile {
	private LinkedHashMap <String, String[]> settings;	//key => values, in the order first set

	public ConfigFile(String filename) throws FileNotFoundException {
		settings = new LinkedHashMap <String, String[]>();
		Scanner scanner = new Scanner(new File(filename));
		while (scanner.hasNextLine()) {
			String[] words = scanner.nextLine().trim().split("\\s+");
			//Skip blank lines
			if (!words[0].isEmpty()) {
				settings.put(words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		scanner.close();
	}

	//Set a value only if the file did not supply one
	public void setDefault(String key, Object value) {
		settings.putIfAbsent(key, new String[] { "" + value });
	}

	public boolean containsKey(String key) { return settings.containsKey(key); }

	public int getNumParams(String key) { return settings.get(key).length; }

	//Value at 0-based index i of the key's values
	public int getInt(String key, int i) { return Integer.parseInt(settings.get(key)[i]); }
	public double getDouble(String key, int i) { return Double.parseDouble(settings.get(key)[i]); }

	//First value of the key
	public int getInt(String key) { return getInt(key, 0); }
	public double getDouble(String key) { return getDouble(key, 0); }

	//Every setting in force, one per line in the file's form
	public String toString() {
		String str = "";
		for (Map.Entry <String, String[]> e : settings.entrySet()) {
			str += e.getKey() + " " + String.join(" ", e.getValue()) + "\n";
		}
		return str;
	}
}

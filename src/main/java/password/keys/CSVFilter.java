package password.keys;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the CSV files that findFiles lists.
 */
public class CSVFilter implements FileFilter
{
	@Override
	public boolean accept(File file)
	{
		return file.isFile() && file.getName().toLowerCase().endsWith(".csv");
	}
}

package password.keys;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the directories that findFiles searches next.
 */
public class DirFilter implements FileFilter
{
	@Override
	public boolean accept(File file)
	{
		return file.isDirectory();
	}
}

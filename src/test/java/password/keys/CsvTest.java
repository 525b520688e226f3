/*
 * Checks CSV export and import, both through the app's menu screens and directly through PKParser,
 * by writing CSV files under external storage and comparing the keep file text that results. Each
 * test first calls unlock, which writes a keep file holding the password "pw" and opens show; menu
 * then picks a screen, type, fill and click drive it, and said checks the latest toast.
 */
package password.keys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CsvTest extends AppTest
{
	final File sd = Environment.getExternalStorageDirectory();

	/**
	 * Makes the parent folders first so files in subfolders such as sub/more.csv can be written,
	 * puts each row on its own line and returns the file for chaining.
	 */
	static File csv(File file, String... rows) throws Exception
	{
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), Arrays.asList(rows));
		return file;
	}

	static List<String> rows(File file) throws Exception
	{
		return Files.readAllLines(file.toPath());
	}

	//Tap a row of the file list
	TextView tap(int position)
	{
		ListView list = (ListView)app.findViewById(R.id.list);
		// Without populateItems the list has no row views yet, so getChildAt would return null.
		shadowOf(list).populateItems();
		View row = list.getChildAt(position);
		// The position is passed as both position and id.
		list.performItemClick(row, position, position);
		return (TextView)row;
	}

	//Job 13
	@Test
	public void exportWritesTheGivenHeaders() throws Exception
	{
		unlock(DATA);
		assertTrue(menu(R.id.ExCSVFile));
		File out = new File(sd, "out.csv");
		type(R.id.FileEdit, out.getPath());
		fill("Site", "Login", "Clue");
		click();
		said(R.string.FileExported);
		List<String> rows = rows(out);
		assertEquals("Site,Login,Clue", rows.get(0));
		// One header row plus one row per user (ann, bob, carl), so mail/bob/dog is the third
		// line; contains is used so field order and quoting are not fixed.
		assertEquals(4, rows.size());
		assertTrue(rows.get(2).contains("mail") && rows.get(2).contains("bob") && rows.get(2).contains("dog"));
		// A successful export resets the file field to "/sdcard/".
		assertEquals("/sdcard/", ((TextView)app.findViewById(R.id.FileEdit)).getText().toString());
	}

	@Test
	public void exportRefusals() throws Exception
	{
		unlock(DATA);
		menu(R.id.ExCSVFile);
		File out = new File(sd, "out.csv");
		fill("Site", "Login", "Clue");
		// A blank file name is refused before the headers are checked; a blank header is refused
		// next, and no file is ever written.
		type(R.id.FileEdit, "");
		click();
		said(R.string.MustSpecifyFile);
		type(R.id.FileEdit, out.getPath());
		type(R.id.UserEdit, "");
		click();
		said(R.string.HeadersCannotBeBlank);
		assertFalse(out.exists());
	}

	@Test
	public void parserExportsProgramUserHint() throws Exception
	{
		unlock(DATA);
		File out = new File(sd, "plain.csv");
		// With no headers typed, the parser writes the default Program,User,Hint header.
		assertTrue(new PKParser(KEEP.getParent(), KEEP.getName(), app).exportCSV(out.getPath()));
		assertEquals(Arrays.asList("Program,User,Hint", "mail,ann,cat", "mail,bob,dog", "bank,carl,fish"), rows(out));
	}

	//Job 14
	@Test
	public void importPickedFile() throws Exception
	{
		csv(new File(sd, "keys.csv"), "Site,Login,Clue", "shop,eve,red", "shop,eve,blue", "game,fay,gold");
		csv(new File(sd, "sub/more.csv"), "a,b,c");
		unlock();
		assertTrue(menu(R.id.ImCSVFile));
		ListView list = (ListView)app.findViewById(R.id.list);
		// Both keys.csv and sub/more.csv are listed, by file name only.
		assertEquals(2, list.getCount());
		assertEquals("more.csv", list.getItemAtPosition(1));
		assertEquals(View.GONE, app.findViewById(R.id.empty).getVisibility());
		TextView row = tap(0);
		// Tapping the same row switches its text between black and white; the third tap leaves it
		// picked for the import.
		assertEquals(Color.BLACK, row.getCurrentTextColor());
		tap(0);
		assertEquals(Color.WHITE, row.getCurrentTextColor());
		tap(0);
		// "SITE" matches the file's "Site" header, so header matching ignores case.
		fill("SITE", "login", "clue");
		click();
		said(R.string.FileImported);
		// The two shop/eve rows merge into one user with two hints, kept in file order.
		String imported = PW + "<Program>\nshop\n<User>\neve\n<Hint>\nred\n<Hint>\nblue\n<Program>\ngame\n<User>\nfay\n<Hint>\ngold\n";
		assertEquals(imported, keepText());
		fill("Site", "Login", "Clue");
		// After an import no file is picked any more, so a second click is refused and the keep
		// text stays the same.
		click();
		said(R.string.MustSpecifyFile);
		assertEquals(imported, keepText());
		menu(R.id.Show);
		pick(R.id.ProgSpin, "shop");
		// The hint list is sorted, with a blank entry first.
		assertArrayEquals(new String[] {"", "blue", "red"}, items(R.id.HintSpin));
	}

	@Test
	public void importRefusals() throws Exception
	{
		csv(new File(sd, "keys.csv"), "Site,Login,Clue", "shop,eve,red");
		unlock();
		menu(R.id.ImCSVFile);
		tap(0);
		fill("Site", "Login", "");
		click();
		said(R.string.HeadersCannotBeBlank);
		type(R.id.HintEdit, "Note");
		click();
		// A header that is not in the file is refused by name, and the keep file still holds only
		// the password.
		assertEquals("\"Note\" " + app.getString(R.string.isnotaheader), toast());
		assertEquals(PW, keepText());
	}

	@Test
	public void importWithNoCsvFileHidesTheList() throws Exception
	{
		unlock();
		menu(R.id.ImCSVFile);
		assertEquals(View.GONE, app.findViewById(R.id.list).getVisibility());
		assertEquals(View.VISIBLE, app.findViewById(R.id.empty).getVisibility());
	}

	@Test
	public void parserImportsProgramUserHint() throws Exception
	{
		// A row with blank user and hint ("shop,,") stores the program alone, with no user or hint
		// tags.
		File in = csv(new File(sd, "plain.csv"), "Program,User,Hint", "shop,,", "game,fay,gold", "game,gil,tin");
		unlock();
		assertTrue(new PKParser(KEEP.getParent(), KEEP.getName(), app).importCSV(in.getPath()));
		assertEquals(PW + "<Program>\nshop\n<Program>\ngame\n<User>\nfay\n<Hint>\ngold\n<User>\ngil\n<Hint>\ntin\n", keepText());
	}
}

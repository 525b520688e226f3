/*
 * Covers the password screen on start: first run, unlocking, an empty password, and the show
 * screen's chained spinners. Each test starts the activity with or without a prepared keep file
 * and checks which views are on screen.
 */
package password.keys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends AppTest
{
	//Job 1
	@Test
	public void firstStartSetsThePassword() throws Exception
	{
		start();
		// With no keep file, a first start creates both the keep file and the temp file and asks
		// for confirmation; a mismatched confirmation keeps that screen open.
		assertTrue(KEEP.exists() && TEMP.exists());
		assertTrue(on(R.id.ConfPassEdit));
		type(R.id.PassEdit, "secret");
		type(R.id.ConfPassEdit, "other");
		click();
		assertTrue(on(R.id.ConfPassEdit));
		type(R.id.ConfPassEdit, "secret");
		click();
		assertTrue(on(R.id.HintSpin));
		assertTrue(keepText().startsWith("<Password>\nsecret\n"));
	}

	//Job 2
	@Test
	public void unlockNeedsTheRightPassword() throws Exception
	{
		keep("<Password>", "pw");
		start();
		assertTrue(on(R.id.PassEdit) && !on(R.id.ConfPassEdit));
		assertFalse(menu(R.id.Show));
		type(R.id.PassEdit, "wrong");
		click();
		assertFalse(on(R.id.HintSpin));
		type(R.id.PassEdit, "pw");
		click();
		assertTrue(on(R.id.HintSpin));
	}

	//Job 3
	@Test
	public void emptyPasswordOpensShowAtOnce() throws Exception
	{
		start();
		// Clicking with empty fields sets an empty password, so the next start opens show at once.
		click();
		start();
		assertTrue(on(R.id.HintSpin));
		assertTrue(menu(R.id.Show));
	}

	//Job 4
	@Test
	public void showChainsProgramsUsersHints() throws Exception
	{
		unlock(DATA);
		// Program and user lists are sorted with a blank entry first; once a user is picked, the
		// hint list holds only that user's hint.
		assertArrayEquals(new String[] {"", "bank", "mail"}, items(R.id.ProgSpin));
		pick(R.id.ProgSpin, "mail");
		assertArrayEquals(new String[] {"", "ann", "bob"}, items(R.id.UserSpin));
		pick(R.id.UserSpin, "bob");
		assertArrayEquals(new String[] {"dog"}, items(R.id.HintSpin));
		pick(R.id.ProgSpin, "bank");
		assertArrayEquals(new String[] {"fish"}, items(R.id.HintSpin));
		click();
		assertTrue(app.isFinishing());
	}
}

/*
 * Exercises every record-editing screen: adding, editing and erasing programs and users, editing
 * hints, changing the password, and keeping state across activity recreation. Each test unlocks
 * with the DATA records, drives one screen through the menu, then checks the toast and the exact
 * keep file text. MAIL and BANK are the text DATA produces, so every refusal test ends by
 * asserting that the keep file is still PW + MAIL + BANK.
 */
package password.keys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;

import org.junit.Test;

public class RecordTest extends AppTest
{
	/**
	 * Each record is a tag line followed by its value line, and users and hints follow their
	 * program in DATA's order.
	 */
	static final String MAIL = "<Program>\nmail\n<User>\nann\n<Hint>\ncat\n<User>\nbob\n<Hint>\ndog\n";
	static final String BANK = "<Program>\nbank\n<User>\ncarl\n<Hint>\nfish\n";

	@Test
	public void menuOpensOnlyAfterUnlock() throws Exception
	{
		start();
		// Before unlocking there is no menu to press.
		assertFalse(menu(R.id.Show));
		// Deletes the keep and temp files this first start created, so unlock writes its keep file
		// afresh.
		clearKeep();
		unlock();
		app.openOptionsMenu();
		Menu menu = shadowOf(app).getOptionsMenu();
		// All eleven screens must be in the menu once unlocked.
		for (int id : new int[] {R.id.AddProg, R.id.AddUser, R.id.EditProg, R.id.EditUser, R.id.EditHint, R.id.EraseProg,
				R.id.EraseUser, R.id.Show, R.id.ChangePass, R.id.ImCSVFile, R.id.ExCSVFile})
			assertNotNull(menu.findItem(id));
	}

	//Job 5
	@Test
	public void addProgram() throws Exception
	{
		unlock();
		assertTrue(menu(R.id.AddProg));
		fill("mail", "ann", "cat");
		click();
		said(R.string.ProgramAdded);
		// Only the program field is retyped here, yet bank is stored with no user or hint, so a
		// successful add must clear the user and hint fields.
		type(R.id.ProgEdit, "bank");
		click();
		assertEquals(PW + "<Program>\nmail\n<User>\nann\n<Hint>\ncat\n<Program>\nbank\n", keepText());
	}

	@Test
	public void addProgramRefusals() throws Exception
	{
		unlock(DATA);
		menu(R.id.AddProg);
		click();
		said(R.string.ProgramCannotBeBlank);
		type(R.id.ProgEdit, "mail");
		click();
		said(R.string.ProgramAlreadyExists);
		assertEquals(PW + MAIL + BANK, keepText());
	}

	//Job 6
	@Test
	public void addUser() throws Exception
	{
		unlock(DATA);
		assertTrue(menu(R.id.AddUser));
		pick(R.id.ProgSpin, "bank");
		type(R.id.UserEdit, "dan");
		type(R.id.HintEdit, "eel");
		click();
		said(R.string.UserAdded);
		// The new user dan is written directly after the program line, ahead of the existing user
		// carl.
		assertEquals(PW + MAIL + "<Program>\nbank\n<User>\ndan\n<Hint>\neel\n<User>\ncarl\n<Hint>\nfish\n", keepText());
	}

	@Test
	public void addUserRefusals() throws Exception
	{
		unlock(DATA);
		menu(R.id.AddUser);
		pick(R.id.ProgSpin, "mail");
		click();
		said(R.string.UserCannotBeBlank);
		type(R.id.UserEdit, "ann");
		click();
		said(R.string.UserAlreadyExists);
		assertEquals(PW + MAIL + BANK, keepText());
	}

	//Job 7
	@Test
	public void editProgram() throws Exception
	{
		unlock(DATA);
		assertTrue(menu(R.id.EditProg));
		pick(R.id.ProgSpin, "mail");
		type(R.id.NewProgEdit, "post");
		click();
		assertEquals(PW + MAIL.replace("mail", "post") + BANK, keepText());
	}

	@Test
	public void editProgramRefusals() throws Exception
	{
		unlock(DATA);
		menu(R.id.EditProg);
		pick(R.id.ProgSpin, "mail");
		// The refusals come in this order: blank name, same name as the current one, name of
		// another program.
		click();
		said(R.string.ProgramCannotBeBlank);
		type(R.id.NewProgEdit, "mail");
		click();
		said(R.string.ProgramsAreTheSame);
		type(R.id.NewProgEdit, "bank");
		click();
		said(R.string.ProgramAlreadyExists);
		assertEquals(PW + MAIL + BANK, keepText());
	}

	//Job 8
	@Test
	public void editUser() throws Exception
	{
		unlock(DATA);
		assertTrue(menu(R.id.EditUser));
		pick(R.id.ProgSpin, "mail");
		pick(R.id.UserSpin, "bob");
		type(R.id.NewUserEdit, "bo");
		click();
		said(R.string.UserEdited);
		// Only bob becomes bo; ann and the bank program are untouched.
		assertEquals(PW + MAIL.replace("bob", "bo") + BANK, keepText());
	}

	@Test
	public void editUserRefusals() throws Exception
	{
		unlock(DATA);
		menu(R.id.EditUser);
		pick(R.id.ProgSpin, "mail");
		pick(R.id.UserSpin, "bob");
		click();
		said(R.string.UserCannotBeBlank);
		type(R.id.NewUserEdit, "bob");
		click();
		said(R.string.UsersAreTheSame);
		type(R.id.NewUserEdit, "ann");
		click();
		said(R.string.UserAlreadyExists);
		assertEquals(PW + MAIL + BANK, keepText());
	}

	//Job 9
	@Test
	public void editHint() throws Exception
	{
		unlock(DATA);
		assertTrue(menu(R.id.EditHint));
		pick(R.id.ProgSpin, "mail");
		pick(R.id.UserSpin, "bob");
		type(R.id.NewHintEdit, "dog");
		// A new hint equal to the current one is refused before anything is written.
		click();
		said(R.string.HintsAreTheSame);
		type(R.id.NewHintEdit, "wolf");
		click();
		said(R.string.HintEdited);
		assertEquals(PW + MAIL.replace("dog", "wolf") + BANK, keepText());
	}

	//Job 10
	@Test
	public void eraseProgram() throws Exception
	{
		unlock(DATA);
		assertTrue(menu(R.id.EraseProg));
		pick(R.id.ProgSpin, "mail");
		click();
		said(R.string.ProgramErased);
		assertEquals(PW + BANK, keepText());
	}

	//Job 11
	@Test
	public void eraseUser() throws Exception
	{
		unlock(DATA);
		assertTrue(menu(R.id.EraseUser));
		pick(R.id.ProgSpin, "mail");
		pick(R.id.UserSpin, "ann");
		click();
		said(R.string.UserErased);
		// Erasing ann keeps the program and its other user.
		assertEquals(PW + "<Program>\nmail\n<User>\nbob\n<Hint>\ndog\n" + BANK, keepText());
	}

	//Job 12
	@Test
	public void changePassword() throws Exception
	{
		unlock(DATA);
		assertTrue(menu(R.id.ChangePass));
		// The password spinner lists only the current password.
		assertArrayEquals(new String[] {"pw"}, items(R.id.PassSpin));
		type(R.id.NewPassEdit, "new");
		type(R.id.ConfPassEdit, "new");
		click();
		said(R.string.PasswordChanged);
		assertTrue(on(R.id.HintSpin));
		// start builds a new activity over the same keep file, so the old password "pw" must now
		// fail and "new" must open show.
		start();
		type(R.id.PassEdit, "pw");
		click();
		assertFalse(on(R.id.HintSpin));
		type(R.id.PassEdit, "new");
		click();
		assertTrue(on(R.id.HintSpin));
	}

	@Test
	public void changePasswordRefusals() throws Exception
	{
		unlock(DATA);
		menu(R.id.ChangePass);
		click();
		said(R.string.PasswordCannotBeBlank);
		type(R.id.NewPassEdit, "new");
		type(R.id.ConfPassEdit, "neu");
		click();
		// A confirmation that does not match keeps the change screen open and leaves the keep file
		// as it was.
		assertTrue(on(R.id.PassSpin));
		assertEquals(PW + MAIL + BANK, keepText());
	}

	//Job 15
	@Test
	public void rotationKeepsScreenAndPicks() throws Exception
	{
		unlock(DATA);
		pick(R.id.ProgSpin, "mail");
		pick(R.id.UserSpin, "bob");
		recreate();
		// The user pick survives recreation, and the hint spinner follows the picked user.
		assertEquals("bob", picked(R.id.UserSpin));
		assertEquals("dog", picked(R.id.HintSpin));
		pick(R.id.ProgSpin, "bank");
		assertEquals("fish", picked(R.id.HintSpin));
		menu(R.id.EditHint);
		pick(R.id.ProgSpin, "mail");
		pick(R.id.UserSpin, "bob");
		recreate();
		// The edit-hint screen also survives recreation with its picks, so the edit that follows
		// still applies to mail/bob.
		assertEquals("mail", picked(R.id.ProgSpin));
		assertEquals("dog", picked(R.id.HintSpin));
		type(R.id.NewHintEdit, "wolf");
		click();
		said(R.string.HintEdited);
		assertTrue(keepText().contains("<User>\nbob\n<Hint>\nwolf\n"));
		menu(R.id.Show);
		// Clicking on the show screen finishes the activity.
		click();
		assertTrue(app.isFinishing());
	}

	@Test
	public void rotationKeepsPassScreenShut() throws Exception
	{
		keep("<Password>", "pw");
		start();
		// Recreating while locked keeps the password screen with no menu.
		recreate();
		assertTrue(on(R.id.PassEdit));
		assertFalse(menu(R.id.Show));
	}
}

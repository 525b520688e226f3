package password.keys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Window;
import android.widget.Adapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android does and drives its screens as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest
{
	static final File KEEP = new File("/sdcard/password.keys/files/pvdb.txt");
	static final File TEMP = new File("/sdcard/password.keys/files/pvdb.txt.tmp");
	//Two programs, one of them with two users
	static final String[] DATA = {"<Program>", "mail", "<User>", "ann", "<Hint>", "cat", "<User>", "bob", "<Hint>", "dog",
			"<Program>", "bank", "<User>", "carl", "<Hint>", "fish"};
	static final String PW = "<Password>\npw\n";
	ActivityController<PasswordKeys> controller;
	PasswordKeys app;

	@Before
	public void clearKeep()
	{
		KEEP.delete();
		TEMP.delete();
	}

	//Write the keep file, one line each
	static void keep(String... lines) throws Exception
	{
		KEEP.getParentFile().mkdirs();
		Files.write(KEEP.toPath(), Arrays.asList(lines));
	}

	static String keepText() throws Exception
	{
		return new String(Files.readAllBytes(KEEP.toPath()));
	}

	void start()
	{
		controller = Robolectric.buildActivity(PasswordKeys.class).setup();
		app = controller.get();
		idle();
	}

	//Start behind the password "pw", which opens show
	void unlock(String... records) throws Exception
	{
		String[] lines = new String[records.length + 2];
		lines[0] = "<Password>";
		lines[1] = "pw";
		System.arraycopy(records, 0, lines, 2, records.length);
		keep(lines);
		start();
		type(R.id.PassEdit, "pw");
		click();
	}

	void recreate()
	{
		controller.recreate();
		app = controller.get();
		idle();
	}

	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	void type(int id, String text)
	{
		((TextView)app.findViewById(id)).setText(text);
	}

	//Type into ProgEdit, UserEdit and HintEdit
	void fill(String prog, String user, String hint)
	{
		type(R.id.ProgEdit, prog);
		type(R.id.UserEdit, user);
		type(R.id.HintEdit, hint);
	}

	void click()
	{
		app.findViewById(R.id.Button).performClick();
		idle();
	}

	//Pick the item with this text in a spinner
	void pick(int id, String item)
	{
		Spinner spin = (Spinner)app.findViewById(id);
		int i = Arrays.asList(items(id)).indexOf(item);
		if (i < 0)
			throw new AssertionError(item + " not in " + Arrays.toString(items(id)));
		spin.setSelection(i);
		idle();
	}

	String[] items(int id)
	{
		Adapter adapter = ((Spinner)app.findViewById(id)).getAdapter();
		String[] items = new String[adapter.getCount()];
		for (int i = 0; i < items.length; i++)
			items[i] = adapter.getItem(i).toString();
		return items;
	}

	String picked(int id)
	{
		return ((Spinner)app.findViewById(id)).getSelectedItem().toString();
	}

	//Open the options menu and press an item, false when there is no menu or no such item
	boolean menu(int item)
	{
		app.openOptionsMenu();
		idle();
		boolean done = app.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, item, 0);
		idle();
		return done;
	}

	static String toast()
	{
		return ShadowToast.getTextOfLatestToast().toString();
	}

	//The latest toast is this string
	void said(int id)
	{
		assertEquals(app.getString(id), toast());
	}

	boolean on(int id)
	{
		return app.findViewById(id) != null;
	}
}

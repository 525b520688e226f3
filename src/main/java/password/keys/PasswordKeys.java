package password.keys;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Main screen. The current layout id chooses which form is shown, and the spinners chain program,
 * then user, then hint. Every view listener is attached again after each setContentView, because
 * the new layout brings new views.
 */
public class PasswordKeys extends Activity
{
	//Globals
	private Context ctx = this;
	private PKParser pkHelper;
	private int contentView;
	/**
	 * While true, onCreateOptionsMenu returns false, so no menu can be opened from the password
	 * screens.
	 */
	private boolean onPass;
	
	//Keep track of which item is selected in the boxes
	private int progSpinIndex = -1;
	/**
	 * -1 means no user has been seen yet, so the next selection callback on UserSpin always counts
	 * as a change and reloads the hints.
	 */
	private int userSpinIndex = -1;
	private TextView fileView = null;
	/**
	 * -1 means no row in the file list is highlighted. fileView and filePath are set and cleared
	 * together with this index.
	 */
	private int fileIndex = -1;
	private String filePath = "";
	/**
	 * files and filePaths are parallel lists: the name at index i belongs to the absolute path at
	 * index i. selectFile relies on this to map a list position to a path.
	 */
	private List<String> files = new ArrayList<String>();
	private List<String> filePaths = new ArrayList<String>();
	
	/**
	 * Records every layout change so onSaveInstanceState can store it and onCreate can rebuild the
	 * same screen from it. Layout changes made any other way would not be remembered.
	 */
	@Override
	public void setContentView(int layoutResID)
	{
		contentView = layoutResID;
		super.setContentView(layoutResID);
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState)
	{
    	// Any failure while building the screen ends up as a toast. The activity stays open with
    	// whatever part of the layout was already set.
    	try
    	{
        	super.onCreate(savedInstanceState);
		
        	//Set to true to prevent options menu
        	onPass = true;
        	
        	//Get a new PK parser and initialize it
        	pkHelper = new PKParser("/sdcard/password.keys/files", "pvdb.txt", ctx);
		
        	// A null bundle means a fresh start. The password state decides the first screen.
        	// Otherwise the stored layout and spinner positions are restored.
        	if (savedInstanceState == null)
        	{
        		// With no password stored the lock screens are skipped and onPass is cleared, so
        		// the menu is available at once.
        		if (pkHelper.hasPassword())
        		{
        			//If this is a new password file
        			if (pkHelper.getPass)
        			{
        				//New Password
        				setContentView(R.layout.newpass);
        				
        				//Set the button
        				((Button)findViewById(R.id.Button)).setOnClickListener(newPass);
        			}
        			else
        			{
        				//User needs to input password
            			setContentView(R.layout.pass);
            			
                		//Set the button
                		((Button)findViewById(R.id.Button)).setOnClickListener(pass);
        			}
        		}
        		else
        		{
        			//Allow them though, no password is present
        			onPass = false;
        			
        			//Start showing stuff
            		setContentView(R.layout.show);
            		// The program adapter has to be in place before the listeners are attached.
            		// Their first callback then sees real items.
            		setProgSpin();
            		
            		//Setup the spinners
            		((Spinner)findViewById(R.id.ProgSpin)).setOnItemSelectedListener(setUserAdapter);
            		((Spinner)findViewById(R.id.UserSpin)).setOnItemSelectedListener(setHintAdapter);
            		
            		//Set the button
            		((Button)findViewById(R.id.Button)).setOnClickListener(show);
        		}
        	}	
        	else
        	{
        		//Restore the content view
        		setContentView(savedInstanceState.getInt("contentView"));
        		
        		// contentView was just set by the overridden setContentView above. The bundle
        		// holds only the layout id and spinner positions, so each case rebuilds the
        		// adapters and listeners itself.
        		switch (contentView)
        		{
        			case R.layout.addprog:
        				onPass = false;
        				((Button)findViewById(R.id.Button)).setOnClickListener(addProg);
        				break;
        			case R.layout.adduser:
        				onPass = false;
        				// The listener is removed on this screen because adduser has no user
        				// spinner to refresh.
        				setProgSpin();
        				((Spinner)findViewById(R.id.ProgSpin)).setOnItemSelectedListener(null);
        				((Button)findViewById(R.id.Button)).setOnClickListener(addUser);
        				//Restore instance
        				((Spinner)findViewById(R.id.ProgSpin)).setSelection(savedInstanceState.getInt("progS"));
        				break;
        			case R.layout.changepass:
        				onPass = false;
        				setPassSpin();
        				((Button)findViewById(R.id.Button)).setOnClickListener(changePass);
        				//Restore instance
        				((Spinner)findViewById(R.id.PassSpin)).setSelection(savedInstanceState.getInt("passS"));
        				break;
        			case R.layout.edithint:
        				onPass = false;
        				setProgSpin();
        				((Button)findViewById(R.id.Button)).setOnClickListener(editHint);
        				//Restore instance
        				((Spinner)findViewById(R.id.ProgSpin)).setSelection(savedInstanceState.getInt("progS"));
        				// Order matters here. The program selection must be set before
        				// setUserSpin, which reads the selected program. The user selection must
        				// be set before setHintSpin for the same reason. Storing the indices makes
        				// the later selection callbacks see no change, so the restored user and
        				// hint selections are not reset. The one exception is index 0, which
        				// always reloads.
        				progSpinIndex = savedInstanceState.getInt("progS");
        				setUserSpin();
        				((Spinner)findViewById(R.id.UserSpin)).setSelection(savedInstanceState.getInt("userS"));
        				userSpinIndex = savedInstanceState.getInt("userS");
        				setHintSpin();
        				((Spinner)findViewById(R.id.HintSpin)).setSelection(savedInstanceState.getInt("hintS"));
        				((Spinner)findViewById(R.id.ProgSpin)).setOnItemSelectedListener(setUserAdapter);
        				((Spinner)findViewById(R.id.UserSpin)).setOnItemSelectedListener(setHintAdapter);
        				break;
        			case R.layout.editprog:
        				onPass = false;
        				setProgSpin();
        				((Spinner)findViewById(R.id.ProgSpin)).setOnItemSelectedListener(null);
        				((Button)findViewById(R.id.Button)).setOnClickListener(editProg);
        				//Restore instance
        				((Spinner)findViewById(R.id.ProgSpin)).setSelection(savedInstanceState.getInt("progS"));
        				break;
        			case R.layout.edituser:
        				onPass = false;
        				// Only the user spinner loses its listener here. Nothing below refreshes
        				// hints on this screen.
        				setProgSpin();
        				((Spinner)findViewById(R.id.UserSpin)).setOnItemSelectedListener(null);
        				((Button)findViewById(R.id.Button)).setOnClickListener(editUser);
        				//Restore instance
        				((Spinner)findViewById(R.id.ProgSpin)).setSelection(savedInstanceState.getInt("progS"));
        				progSpinIndex = savedInstanceState.getInt("progS");
        				setUserSpin();
        				((Spinner)findViewById(R.id.UserSpin)).setSelection(savedInstanceState.getInt("userS"));
        				((Spinner)findViewById(R.id.ProgSpin)).setOnItemSelectedListener(setUserAdapter);
        				break;
        			case R.layout.eraseprog:
        				onPass = false;
        				setProgSpin();
        				((Spinner)findViewById(R.id.ProgSpin)).setOnItemSelectedListener(null);
        				((Button)findViewById(R.id.Button)).setOnClickListener(eraseProg);
        				//Restore instance
        				((Spinner)findViewById(R.id.ProgSpin)).setSelection(savedInstanceState.getInt("progS"));
        				break;
        			case R.layout.eraseuser:
        				onPass = false;
        				setProgSpin();
        				((Spinner)findViewById(R.id.UserSpin)).setOnItemSelectedListener(null);
        				((Button)findViewById(R.id.Button)).setOnClickListener(eraseUser);
        				//Restore instance
        				((Spinner)findViewById(R.id.ProgSpin)).setSelection(savedInstanceState.getInt("progS"));
        				progSpinIndex = savedInstanceState.getInt("progS");
        				setUserSpin();
        				((Spinner)findViewById(R.id.UserSpin)).setSelection(savedInstanceState.getInt("userS"));
        				((Spinner)findViewById(R.id.ProgSpin)).setOnItemSelectedListener(setUserAdapter);
        				break;
        			case R.layout.exportcsv:
        				onPass = false;
        				((Button)findViewById(R.id.Button)).setOnClickListener(exportCSV);
        				break;
        			case R.layout.importcsv:
        				onPass = false;
        				((Button)findViewById(R.id.Button)).setOnClickListener(importCSV);
        				// The CSV search runs again after a restore, and the highlighted file is
        				// not carried over, so the user has to pick it again.
        				findCsvFiles();
        				break;
        			// The password screens leave onPass as true, which keeps the menu hidden until
        			// the password step succeeds.
        			case R.layout.newpass:
        				((Button)findViewById(R.id.Button)).setOnClickListener(newPass);
        				break;
        			case R.layout.pass:
        				((Button)findViewById(R.id.Button)).setOnClickListener(pass);
        				break;
        			case R.layout.show:
        				onPass = false;
        				setProgSpin();
        				((Button)findViewById(R.id.Button)).setOnClickListener(show);
        				//Restore instance
        				((Spinner)findViewById(R.id.ProgSpin)).setSelection(savedInstanceState.getInt("progS"));
        				progSpinIndex = savedInstanceState.getInt("progS");
        				setUserSpin();
        				((Spinner)findViewById(R.id.UserSpin)).setSelection(savedInstanceState.getInt("userS"));
        				userSpinIndex = savedInstanceState.getInt("userS");
        				setHintSpin();
        				((Spinner)findViewById(R.id.HintSpin)).setSelection(savedInstanceState.getInt("hintS"));
        				((Spinner)findViewById(R.id.ProgSpin)).setOnItemSelectedListener(setUserAdapter);
        				((Spinner)findViewById(R.id.UserSpin)).setOnItemSelectedListener(setHintAdapter);
        				break;
        		}
        	}
    	}
    	catch (Exception e)
    	{
    		showToast(e.getMessage());
    	}
    }
	
	//Save the current screen and the spinner positions
	@Override
	protected void onSaveInstanceState(Bundle out)
	{
		try
		{
			// Each spinner is read in its own try block. On a layout without that spinner the
			// lookup fails and only that key is stored as -1, while the other keys still get their
			// positions.
			super.onSaveInstanceState(out);
			
			//Save the Content View
			out.putInt("contentView", contentView);
			
			//Save the States of the Spinners, -1 when a spinner is not on the Content View
			try
			{
				out.putInt("passS", ((Spinner)findViewById(R.id.PassSpin)).getSelectedItemPosition());
			}
			catch (Exception e){out.putInt("passS", -1);}
			try
			{
				out.putInt("progS", ((Spinner)findViewById(R.id.ProgSpin)).getSelectedItemPosition());
			}
			catch (Exception e){out.putInt("progS", -1);}
			try
			{
				out.putInt("userS", ((Spinner)findViewById(R.id.UserSpin)).getSelectedItemPosition());
			}
			catch (Exception e){out.putInt("userS", -1);}
			try
			{
				out.putInt("hintS", ((Spinner)findViewById(R.id.HintSpin)).getSelectedItemPosition());
			}
			catch (Exception e){out.putInt("hintS", -1);}
		}
    	catch (Exception e)
    	{
    		showToast(e.getMessage());
    	}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		try
		{
			super.onCreateOptionsMenu(menu);
			// Returning false while onPass is set keeps the menu from showing.
			if (!onPass)
			{
				MenuInflater inflater = getMenuInflater();
				inflater.inflate(R.menu.menu, menu);
				return true;
			}
		}
		catch (Exception e)
		{
			showToast(e.getMessage());
		}
		return false;
	}
	
	//Get all the items from a spinner
	public String[] getItems(Spinner spin)
	{
		// The array is sized before the loop. If an item fails, the entries from that point on
		// stay null.
		String[] items = new String[spin.getCount()];
		try
		{
			for (int i = 0; i < spin.getCount(); i++)
			{
				items[i] = spin.getItemAtPosition(i).toString();
			}
		}
		
		catch (Exception e)
		{
			showToast(e.getMessage());
		}
		return items;
	}
	
	//Handle all the MenuItem States
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		try
		{
		    switch (item.getItemId())
		    {
		    	case R.id.AddProg:
		    		// Re-inflating the layout gives empty input fields, so every screen change
		    		// also attaches the button listener again.
		    		setContentView(R.layout.addprog);
		    		((Button)findViewById(R.id.Button)).setOnClickListener(addProg);
		    		return true;
		    	case R.id.AddUser:
		    		setContentView(R.layout.adduser);
		    		setProgSpin();
		    		((Spinner)findViewById(R.id.ProgSpin)).setOnItemSelectedListener(null);
		    		((Button)findViewById(R.id.Button)).setOnClickListener(addUser);
		    		return true;
		    	case R.id.EditProg:
		    		setContentView(R.layout.editprog);
		    		setProgSpin();
		    		((Spinner)findViewById(R.id.ProgSpin)).setOnItemSelectedListener(null);
		    		((Button)findViewById(R.id.Button)).setOnClickListener(editProg);
		    		return true;
		    	case R.id.EditUser:
		    		setContentView(R.layout.edituser);
		    		setProgSpin();
		    		((Spinner)findViewById(R.id.ProgSpin)).setOnItemSelectedListener(setUserAdapter);
		    		((Spinner)findViewById(R.id.UserSpin)).setOnItemSelectedListener(null);
		    		((Button)findViewById(R.id.Button)).setOnClickListener(editUser);
		    		return true;
		    	case R.id.EditHint:
		    		setContentView(R.layout.edithint);
		    		setProgSpin();
		    		((Spinner)findViewById(R.id.ProgSpin)).setOnItemSelectedListener(setUserAdapter);
		    		((Spinner)findViewById(R.id.UserSpin)).setOnItemSelectedListener(setHintAdapter);
		    		((Button)findViewById(R.id.Button)).setOnClickListener(editHint);
		    		return true;
		    	case R.id.EraseProg:
		    		setContentView(R.layout.eraseprog);
		    		setProgSpin();
		    		((Spinner)findViewById(R.id.ProgSpin)).setOnItemSelectedListener(null);
		    		((Button)findViewById(R.id.Button)).setOnClickListener(eraseProg);
		    		return true;
		    	case R.id.EraseUser:
		    		setContentView(R.layout.eraseuser);
		    		setProgSpin();
		    		((Spinner)findViewById(R.id.ProgSpin)).setOnItemSelectedListener(setUserAdapter);
		    		((Spinner)findViewById(R.id.UserSpin)).setOnItemSelectedListener(null);
		    		((Button)findViewById(R.id.Button)).setOnClickListener(eraseUser);
		    		return true;
		    	case R.id.Show:
		    		setContentView(R.layout.show);
		    		setProgSpin();
		    		((Spinner)findViewById(R.id.ProgSpin)).setOnItemSelectedListener(setUserAdapter);
		    		((Spinner)findViewById(R.id.UserSpin)).setOnItemSelectedListener(setHintAdapter);
		    		((Button)findViewById(R.id.Button)).setOnClickListener(show);
		    		return true;
		    	case R.id.ChangePass:
		    		setContentView(R.layout.changepass);
		    		setPassSpin();
		    		((Button)findViewById(R.id.Button)).setOnClickListener(changePass);
		    		return true;
		    	case R.id.ImCSVFile:
		    		setContentView(R.layout.importcsv);
		    		((Button)findViewById(R.id.Button)).setOnClickListener(importCSV);
		    		findCsvFiles();
		    		return true;
		    	case R.id.ExCSVFile:
		    		setContentView(R.layout.exportcsv);
		    		((Button)findViewById(R.id.Button)).setOnClickListener(exportCSV);
		    		return true;
		    }
		}
	    catch (Exception e)
	    {
	    	showToast(e.getMessage());
	    }
		return false;
	}
	
	//Start of spinner setups
	//Setup the program spinner
	public void setProgSpin()
	{
		try
		{
			//Get The Spinner from the Content View
			Spinner spin = (Spinner)findViewById(R.id.ProgSpin);
			
			//Get the Programs for the Password File and set the adapter to the spinner
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, pkHelper.getPrograms());
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spin.setAdapter(adapter);
		}
		catch (Exception e)
		{
			showToast(e.getMessage());
		}
	}
	
	//Update the user spinner
	public void setUserSpin()
	{
		try
		{
			//Get The Spinner from the Content View
			Spinner spin = (Spinner)findViewById(R.id.UserSpin);
			
			//Get the Users for the Current Program and set the adapter to the spinner
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, pkHelper.getUsers(((Spinner)findViewById(R.id.ProgSpin)).getSelectedItem().toString()));
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spin.setAdapter(adapter);
		}
		catch (Exception e)
		{
			showToast(e.getMessage());
		}
	}
	
	//Update the hint spinner
	public void setHintSpin()
	{
		try
		{
			//Get The Spinner from the Content View
			Spinner spin = (Spinner)findViewById(R.id.HintSpin);
			
			//Get The Hints
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, pkHelper.getHint(((Spinner)findViewById(R.id.ProgSpin)).getSelectedItem().toString(), ((Spinner)findViewById(R.id.UserSpin)).getSelectedItem().toString()));
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spin.setAdapter(adapter);
		}
		
		catch (Exception e)
		{
			showToast(e.getMessage());
		}
	}
	
	//Pass spinner
	public void setPassSpin()
	{
		try
		{
			//Get The Spinner from the Content View
			Spinner spin = (Spinner)findViewById(R.id.PassSpin);
			
			//Get the password entries from the parser
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, pkHelper.getPass());
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spin.setAdapter(adapter);
		}
		
		catch (Exception e)
		{
			showToast(e.getMessage());
		}
	}
	//Start of spinner rehashing
	//When nothing is selected we clobber whatever we have been displaying
	//(set the adapters to empty string adapters)
	public void emptyUserSpin()
	{
		try
		{
			//The empty string array
			String[] empty = new String[0];
			
			//Get the spinner from the Layout
			Spinner spin = (Spinner)findViewById(R.id.UserSpin);
			
			//Create the empty array adapter
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, empty);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			
			spin.setAdapter(adapter);
			// The hint listener is attached again so that a later user selection still refreshes
			// the hints.
			spin.setOnItemSelectedListener(setHintAdapter);
		}
		
		catch (Exception e)
		{
			showToast(e.getMessage());
		}
	}
	
	
	public void emptyHintSpin()
	{
		try
		{
			//The empty string array
			String[] empty = new String[0];
			
			//Get the spinner from the Layout
			Spinner spin = (Spinner)findViewById(R.id.HintSpin);
		
			//Create the empty array adapter
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, empty);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spin.setAdapter(adapter);
		}
		
		catch (Exception e)
		{
			showToast(e.getMessage());
		}
	}
	
	
	//Selection listeners for the program and user spinners
	private OnItemSelectedListener setUserAdapter = new OnItemSelectedListener()
	{
		// The list is reloaded when the position changes, and always at position 0. userSpinIndex
		// is reset to -1 so the next UserSpin callback counts as a change and reloads the hints as
		// well.
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
		{
			try
			{
				//If the program spinner has changed, then reset the user spinner
				if (progSpinIndex == 0 || progSpinIndex != ((Spinner)findViewById(R.id.ProgSpin)).getSelectedItemPosition())
				{
					//Clobber the new index for comparison
					progSpinIndex = ((Spinner)findViewById(R.id.ProgSpin)).getSelectedItemPosition();
					//Clobber the user index for sanity
					userSpinIndex = -1;
					//Update the user spinner
					setUserSpin();
				}
			}
			catch (Exception e)
			{
				showToast(e.getMessage());
			}
		}
		
		@Override
		public void onNothingSelected(AdapterView<?> parent)
		{
			// An empty user list leaves nothing to choose, so the user adapter is replaced with an
			// empty one.
			emptyUserSpin();
		}
	};
	
	/**
	 * Works like setUserAdapter one level down. Position 0 or a changed position reloads the hints
	 * for the selected program and user.
	 */
	private OnItemSelectedListener setHintAdapter = new OnItemSelectedListener()
	{
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
		{
			try
			{
				//If the user spinner has changed, then reset the hint spinner
				if (userSpinIndex == 0 || userSpinIndex != ((Spinner)findViewById(R.id.UserSpin)).getSelectedItemPosition())
				{
					//Clobber the new index for comparison
					userSpinIndex = ((Spinner)findViewById(R.id.UserSpin)).getSelectedItemPosition();
					//Update the hint spinner
					setHintSpin();
				}
			}
			catch (Exception e)
			{
				showToast(e.getMessage());
			}
		}
		
		@Override
		public void onNothingSelected(AdapterView<?> parent)
		{
			emptyHintSpin();
		}
	};
	
	private OnClickListener addProg = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			try
			{
				//Add a new program and user with associated hint
				String prog = ((EditText)findViewById(R.id.ProgEdit)).getText().toString();
				String user = ((EditText)findViewById(R.id.UserEdit)).getText().toString();
				String hint = ((EditText)findViewById(R.id.HintEdit)).getText().toString();
				
				//General error checking
				if (prog.equals(""))
					showToast(getString(R.string.ProgramCannotBeBlank));
				else if (pkHelper.getPrograms().contains(prog))
					showToast(getString(R.string.ProgramAlreadyExists));
				else
				{
					// Setting the layout again right after the add clears the three input fields
					// for the next entry.
					pkHelper.addProgram(prog, user, hint);
					
					//Now that we added a program, we can reset the layout
					setContentView(R.layout.addprog);
					((Button)findViewById(R.id.Button)).setOnClickListener(addProg );
					showToast(getString(R.string.ProgramAdded));
				}
			}
			catch (Exception e)
			{
				//If anything goes wrong show the error
				showToast(e.getMessage());
			}
		}
	};
	
	private OnClickListener addUser = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			try
			{
				//Add a new user with associated hint
				String prog = ((Spinner)findViewById(R.id.ProgSpin)).getSelectedItem().toString();
				String user = ((EditText)findViewById(R.id.UserEdit)).getText().toString();
				String hint = ((EditText)findViewById(R.id.HintEdit)).getText().toString();
				
				//Error checking
				if (user.equals(""))
					showToast(getString(R.string.UserCannotBeBlank));
				else if (pkHelper.getUsers(prog).contains(user))
					showToast(getString(R.string.UserAlreadyExists));
				else
				{
					pkHelper.addUser(prog, user, hint);
				
					//Now that we added a user, we can reset the layout
					setContentView(R.layout.adduser);
					setProgSpin();
					((Spinner)findViewById(R.id.ProgSpin)).setOnItemSelectedListener(null);
					((Button)findViewById(R.id.Button)).setOnClickListener(addUser);
					showToast(getString(R.string.UserAdded));
				}
			}
			catch (Exception e)
			{
				//If anything goes wrong show the error
				showToast(e.getMessage());
			}
		}
	};
	
	private OnClickListener editProg = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			try
			{
				//Edit a program name with the new text
				String oldProg = ((Spinner)findViewById(R.id.ProgSpin)).getSelectedItem().toString();
				
				String newProg = ((EditText)findViewById(R.id.NewProgEdit)).getText().toString();
				
				//Error checking
				if (newProg.equals(""))
					showToast(getString(R.string.ProgramCannotBeBlank));
				else if (oldProg.equals(newProg))
					showToast(getString(R.string.ProgramsAreTheSame));
				else if (pkHelper.getPrograms().contains(newProg))
					showToast(getString(R.string.ProgramAlreadyExists));
				else
				{
					pkHelper.editProgram(oldProg, newProg);
					
					//Reset the Layout
					setContentView(R.layout.editprog);
					setProgSpin();
					//No listener on the program spinner
					((Spinner)findViewById(R.id.ProgSpin)).setOnItemSelectedListener(null);
					((Button)findViewById(R.id.Button)).setOnClickListener(editProg);
					// This literal is shown as it stands. The other confirmations come from string
					// resources.
					showToast("Program  Edited");
				}
			}
			catch (Exception e)
			{
				//If anything goes wrong show the error
				showToast(e.getMessage());
			}
		}
	};
	
	private OnClickListener editUser = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			try
			{
				//Edit a user name with the new text
				String prog = ((Spinner)findViewById(R.id.ProgSpin)).getSelectedItem().toString();
				String oldUser = ((Spinner)findViewById(R.id.UserSpin)).getSelectedItem().toString();
				String newUser = ((EditText)findViewById(R.id.NewUserEdit)).getText().toString();
				
				//Error checking
				if (newUser.equals(""))
					showToast(getString(R.string.UserCannotBeBlank));
				else if (oldUser.equals(newUser))
					showToast(getString(R.string.UsersAreTheSame));
				else if (pkHelper.getUsers(prog).contains(newUser))
					showToast(getString(R.string.UserAlreadyExists));
				else
				{
					pkHelper.editUser(prog, oldUser, newUser);
					
					//Reset the Layout
					setContentView(R.layout.edituser);
					setProgSpin();
					//Only the program spinner updates the user spinner
					((Spinner)findViewById(R.id.ProgSpin)).setOnItemSelectedListener(setUserAdapter);
					((Spinner)findViewById(R.id.UserSpin)).setOnItemSelectedListener(null);
					((Button)findViewById(R.id.Button)).setOnClickListener(editUser);
					showToast(getString(R.string.UserEdited));
				}
			}
			catch (Exception e)
			{
				//If anything goes wrong show the error
				showToast(e.getMessage());
			}
		}
	};
	
	private OnClickListener editHint = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			try
			{
				//Edit a hint for a given program user with the new text
				String prog = ((Spinner)findViewById(R.id.ProgSpin)).getSelectedItem().toString();
				String user = ((Spinner)findViewById(R.id.UserSpin)).getSelectedItem().toString();
				String oldHint = ((Spinner)findViewById(R.id.HintSpin)).getSelectedItem().toString();
				String newHint = ((EditText)findViewById(R.id.NewHintEdit)).getText().toString();
				
				//Error checking
				if (oldHint.equals(newHint))
					showToast(getString(R.string.HintsAreTheSame));
				else
				{	
					pkHelper.editHint(prog, user, oldHint, newHint);
				
					//Reset the Layout
					setContentView(R.layout.edithint);
					setProgSpin();
					//Chain the program, user and hint spinners
					((Spinner)findViewById(R.id.ProgSpin)).setOnItemSelectedListener(setUserAdapter);
					((Spinner)findViewById(R.id.UserSpin)).setOnItemSelectedListener(setHintAdapter);
					((Button)findViewById(R.id.Button)).setOnClickListener(editHint);
					showToast(getString(R.string.HintEdited));
				}
			}
			catch (Exception e)
			{
				//If anything goes wrong show the error
				showToast(e.getMessage());
			}
		}
	};
	
	private OnClickListener eraseProg = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			try
			{
				//Erase a program, and all the associated user hints
				String prog = ((Spinner)findViewById(R.id.ProgSpin)).getSelectedItem().toString();
				
				//No errors to check for here
				pkHelper.eraseProgram(prog);
				
				//Now that we erased all the users, we can reset the layout
				setContentView(R.layout.eraseprog);
				setProgSpin();
				//No listener on the program spinner
				((Spinner)findViewById(R.id.ProgSpin)).setOnItemSelectedListener(null);
				((Button)findViewById(R.id.Button)).setOnClickListener(eraseProg);
				showToast(getString(R.string.ProgramErased));
			}
			catch (Exception e)
			{
				//If anything goes wrong show the error
				showToast(e.getMessage());
			}
		}
	};
	
	private OnClickListener eraseUser = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			try
			{
				//Erase a user and the user's associated hint pairs
				String prog = ((Spinner)findViewById(R.id.ProgSpin)).getSelectedItem().toString();
				String user = ((Spinner)findViewById(R.id.UserSpin)).getSelectedItem().toString();
				
				//No errors to check for here
				pkHelper.eraseUser(prog, user);
				
				//Now that we erased the user and all the hints
				//reset the layout
				setContentView(R.layout.eraseuser);
				setProgSpin();
				//Only the program spinner updates the user spinner
				((Spinner)findViewById(R.id.ProgSpin)).setOnItemSelectedListener(setUserAdapter);
				((Spinner)findViewById(R.id.UserSpin)).setOnItemSelectedListener(null);
				((Button)findViewById(R.id.Button)).setOnClickListener(eraseUser);
				showToast(getString(R.string.UserErased));
			}
			catch (Exception e)
			{
				//If anything goes wrong show the error
				showToast(e.getMessage());
			}
		}
	};
	
	//Password handlers
	private OnClickListener pass = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			try
			{
				// A wrong password leaves the screen unchanged and shows no message, because there
				// is no else branch.
				if (pkHelper.passwordEquals(((EditText)findViewById(R.id.PassEdit)).getText().toString()) == true)
				{
					onPass = false;
					
					//If it is all clear to start showing stuff, hide the keyboard
					InputMethodManager mgr = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
					mgr.hideSoftInputFromWindow(((EditText)findViewById(R.id.PassEdit)).getWindowToken(), 0);
				
					//Start showing stuff
					setContentView(R.layout.show);
					setProgSpin();
				
					//Setup the spinners
					((Spinner)findViewById(R.id.ProgSpin)).setOnItemSelectedListener(setUserAdapter);
					((Spinner)findViewById(R.id.UserSpin)).setOnItemSelectedListener(setHintAdapter);
				
					//Set the button
					((Button)findViewById(R.id.Button)).setOnClickListener(show);
				}
			}
			catch (Exception e)
			{
				//If anything goes wrong show the error
				showToast(e.getMessage());
			}
		}
	};
	
	private OnClickListener newPass = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			try
			{
				String pass = ((EditText)findViewById(R.id.PassEdit)).getText().toString();
				String confPass = ((EditText)findViewById(R.id.ConfPassEdit)).getText().toString();
				// Only equality of the two entries is checked here. A matching pair of empty
				// strings is passed to changePass.
				if (pass.equals(confPass))
				{
					pkHelper.changePass(pass);
					
					onPass = false;
					
					//Hide the keyboard
					InputMethodManager mgr = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
					mgr.hideSoftInputFromWindow(((EditText)findViewById(R.id.ConfPassEdit)).getWindowToken(), 0);
				
					//Start showing stuff
					setContentView(R.layout.show);
					setProgSpin();
	        		
	        		//Setup the spinners
	        		((Spinner)findViewById(R.id.ProgSpin)).setOnItemSelectedListener(setUserAdapter);
	        		((Spinner)findViewById(R.id.UserSpin)).setOnItemSelectedListener(setHintAdapter);
	        		
	        		//Set the button
	        		((Button)findViewById(R.id.Button)).setOnClickListener(show);
				}
			}
			catch (Exception e)
			{
				//If anything goes wrong show the error
				showToast(e.getMessage());
			}
		}
	};
	
	private OnClickListener show = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// On the show screen the button closes the activity.
			PasswordKeys.this.finish();
		}
	};
	
	private OnClickListener changePass = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{	
			try
			{
				String pass = ((EditText)findViewById(R.id.NewPassEdit)).getText().toString();
				String confPass = ((EditText)findViewById(R.id.ConfPassEdit)).getText().toString();
				
				// Entries that do not match do nothing and show no message. The blank check comes
				// only after the match, so both conditions must pass before changePass runs.
				if (pass.equals(confPass))
				{
					//Errors to check for here
					if (pass.equals(""))
					{
						showToast(getString(R.string.PasswordCannotBeBlank));
						return;
					}
					
					pkHelper.changePass(pass);
				
					//Start showing stuff again
					setContentView(R.layout.show);
					setProgSpin();
				
					//Setup the spinners
					((Spinner)findViewById(R.id.ProgSpin)).setOnItemSelectedListener(setUserAdapter);
					((Spinner)findViewById(R.id.UserSpin)).setOnItemSelectedListener(setHintAdapter);
				
					//Set the button
					((Button)findViewById(R.id.Button)).setOnClickListener(show);
					showToast(getString(R.string.PasswordChanged));
				}
			}
			catch (Exception e)
			{
				//If anything goes wrong show the error
				showToast(e.getMessage());
			}
		}
	};
	
	//CSV
	//Export CSV
	private OnClickListener exportCSV = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			try
			{
				//Get the values to populate
				String fileName = ((EditText)findViewById(R.id.FileEdit)).getText().toString();
				String progHeader = ((EditText)findViewById(R.id.ProgEdit)).getText().toString();
				String userHeader = ((EditText)findViewById(R.id.UserEdit)).getText().toString();
				String hintHeader = ((EditText)findViewById(R.id.HintEdit)).getText().toString();
				
				//Error Checking
				if (fileName.equals(""))
					showToast(getString(R.string.MustSpecifyFile));
				else if (progHeader.equals("") || userHeader.equals("") || hintHeader.equals(""))
					showToast(getString(R.string.HeadersCannotBeBlank));
				else
				{
					//Write the file
					if (pkHelper.exportCSV(fileName, progHeader, userHeader, hintHeader) == true)
					{
						//If the file was successfully exported
						//Clean up the fields on the layout
						((EditText)findViewById(R.id.ProgEdit)).setText("");
						((EditText)findViewById(R.id.UserEdit)).setText("");
						((EditText)findViewById(R.id.HintEdit)).setText("");
						((EditText)findViewById(R.id.FileEdit)).setText("/sdcard/");
						showToast(getString(R.string.FileExported));
					}
				}
			}
			catch (Exception e)
			{
				//If anything goes wrong show the error
				showToast(e.getMessage());
			}
		}
	};
	
	//Import CSV
	private OnClickListener importCSV = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			try
			{
				//Get the values to populate
				String progHeader = ((EditText)findViewById(R.id.ProgEdit)).getText().toString();
				String userHeader = ((EditText)findViewById(R.id.UserEdit)).getText().toString();
				String hintHeader = ((EditText)findViewById(R.id.HintEdit)).getText().toString();
				
				//Error Checking
				if (filePath.equals(""))
					showToast(getString(R.string.MustSpecifyFile));
				else if (progHeader.equals("") || userHeader.equals("") || hintHeader.equals(""))
					showToast(getString(R.string.HeadersCannotBeBlank));
				else
				{
					//Read the file
					if (pkHelper.importCSV(filePath, progHeader, userHeader, hintHeader) == true)
					{
						//If the file was successfully imported
						//Clean up the fields on the layout
						((EditText)findViewById(R.id.ProgEdit)).setText("");
						((EditText)findViewById(R.id.UserEdit)).setText("");
						((EditText)findViewById(R.id.HintEdit)).setText("");
						
						//Clean up the highlighted TextView
						fileView.setBackgroundColor(Color.TRANSPARENT);
						fileView.setTextColor(Color.WHITE);
						fileView = null;
						filePath = "";
						fileIndex = -1;
						
						showToast(getString(R.string.FileImported));
					}
				}
			}
			catch (Exception e)
			{
				//If anything goes wrong show the error
				showToast(e.getMessage());
			}
		}
	};
	
	public void showToast(String message)
	{
		Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
		toast.show();
	}
	
	//Find the CSV files on the SDCard
	public void findCsvFiles()
	{
		//Start at the top of our SD Card
		File sdCard = Environment.getExternalStorageDirectory();
		//Clear the old list
		files.clear();
		// Both lists are cleared together so their indices stay aligned, and a repeated search
		// does not list files twice.
		filePaths.clear();
		//Find the files recursively
		findFiles(sdCard);
		
		// With no files found, the list view is hidden. Its adapter and click listener are set
		// only when at least one file exists.
		if (!files.isEmpty())
		{
			//When files are found hide the empty notice and create the view to display them
			findViewById(R.id.empty).setVisibility(View.GONE);
			
			//Create a list of the found files
	        ArrayAdapter<String> fileList = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, files);
	        //Set the files up in the list view
	        ((ListView)findViewById(R.id.list)).setAdapter(fileList);
	        //Set up selection listeners
	        ((ListView)findViewById(R.id.list)).setOnItemClickListener(selectFile);
		}
		else
		{
			((ListView)findViewById(R.id.list)).setVisibility(View.GONE);
		}
	}
	
	//Recursive find
	public void findFiles(File dir)
	{
		// Collects matches in this directory before going down into subdirectories. Names and
		// absolute paths are added in pairs to keep the parallel lists aligned.
		File[] csvFiles = dir.listFiles(new CSVFilter());
		if (csvFiles != null)
		{
			for (File csv : csvFiles)
			{
				files.add(csv.getName());
				filePaths.add(csv.getAbsolutePath());
			}
		}
		
		//Unreadable directories return null and are skipped
		File[] directories = dir.listFiles(new DirFilter());
		// Every subdirectory accepted by DirFilter is searched, with no depth limit, starting from
		// the external storage root.
		if (directories != null)
		{
			for (File directory: directories)
				findFiles(directory);
		}
	}
	
	//Just to show a TextView highlighted and remove the highlight when another
	//TextView is clicked
	private OnItemClickListener selectFile = new OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			try
			{
				// A second click on the highlighted row clears the selection. A click on another
				// row moves the highlight, restoring the previous row's colors first.
				if (fileIndex == position)
				{
					//Reset the View
					view.setBackgroundColor(Color.TRANSPARENT);
					((TextView)view).setTextColor(Color.WHITE);
					filePath = "";
					fileView = null;
					fileIndex = -1;
				}
				else
				{
					//Clear the old View
					if (fileIndex != -1)
					{
						// fileView is non-null here because fileIndex is only set to a valid
						// position together with it.
						fileView.setBackgroundColor(Color.TRANSPARENT);
						fileView.setTextColor(Color.WHITE);
					}
					
					//Highlight the file
					view.setBackgroundColor(Color.GREEN);
					((TextView)view).setTextColor(Color.BLACK);
					
					//Set the Globals
					filePath = filePaths.get(position);
					fileView = (TextView)view;
					fileIndex = position;
				}
			}
			catch (Exception e)
			{
				showToast(e.toString());
			}
		}
	};
}

package password.keys;

import android.content.Context;
import android.widget.Toast;

import com.csvreader.CsvReader;
import com.csvreader.CsvWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * This is a separate class that facilitates all of the file IO needs for managing the password keep file.
 */
public class PKParser
{
	public boolean getPass = true;
	public String passWord;
	private Scanner iFile;
	private PrintWriter oFile;
	private Context mCtx;
	private File pkFile;
	private File pkTemp;
	
	public PKParser(Context ctx)
	{
		mCtx = ctx;
	}
	
	/**
	 * Creates the keep file and its temp file if they do not exist yet.
	 * @param dir Directory of the password keep file.
	 * @param fileName Name of the password keep file.
	 */
	public PKParser(String dir, String fileName, Context ctx)
	{
		mCtx = ctx;
		pkFile = new File(dir, fileName);
		pkTemp = new File(dir, fileName + ".tmp");
		
		File dirFile = new File(dir);
		dirFile.mkdirs();
		if (!pkFile.exists())
		{
			try
			{
				pkFile.createNewFile();
			}
			catch (IOException e)
			{
				showToast(mCtx.getString(R.string.CouldNotCreateFile) + "\n" + e.getMessage());
			}
		}
		if (!pkTemp.exists())
		{
			try
			{
				pkTemp.createNewFile();
			}
			catch (IOException e)
			{
				showToast(mCtx.getString(R.string.CouldNotCreateTemp) + "\n" + e.getMessage());
			}
		}
		
	}
	
	/**
	 * Boolean check for no password
	 * This method will parse the Password key keep file looking for "<Password>" with nothing after it
	 * @return boolean
	 * @throws FileNotFoundException 
	 */
	public boolean hasPassword() throws FileNotFoundException
	{
		iFile = new Scanner(pkFile);
		while(iFile.hasNextLine())
		{
			String next = iFile.nextLine();
			String line = iFile.nextLine();
			if(next.equals("<Password>"))
			{
				if (line.equals(""))
				{
					iFile.close();
			        getPass = false;
					return false;	
				}
				iFile.close();
				getPass = false;
				return true;
			}
		}
		iFile.close();
		return true;
	}
	
	/**
	 * Boolean check for a password
	 * This method will parse the Password key keep file comparing the set password with the given password
	 * @param pass String - Password to compare with.
	 * @return Boolean - True if the password matches, false otherwise.
	 * @throws FileNotFoundException 
	 */
	public boolean passwordEquals(String pass) throws FileNotFoundException
	{
		iFile = new Scanner(pkFile);
		while(iFile.hasNextLine())
		{
			String check = iFile.nextLine();
			String password = iFile.nextLine();
			if(check.equals("<Password>"))
			{
				if (password.equals(pass))
				{
					iFile.close();
					return true; 
				}
			}
		}
		iFile.close();
		return false; 
	}
	
	/**
	 * Write method to change the Password key keep file password.
	 * @param newPass String - new password to replace the old password.
	 * @return Boolean - True if the password was changed, false otherwise
	 * @throws FileNotFoundException 
	 */
	public boolean changePass(String newPass) throws FileNotFoundException
	{
		iFile = new Scanner(pkFile);
		oFile = new PrintWriter(pkTemp);
		
		String nLine, line;
		
		oFile.println("<Password>");
		oFile.println(newPass);
		/* Copy the Password key keep file without its old password */
		while(iFile.hasNextLine())
		{
			nLine = iFile.nextLine();
			line = iFile.nextLine();
			/* Skip the old password entry */	
			if (!nLine.equals("<Password>"))
			{
				oFile.println(nLine);
				oFile.println(line);
			}
		}
		iFile.close();
		oFile.close();
		
		return writeFile();
	}
	
	/**
	 * This method will parse the Password key keep file.
	 * @return Returns the Password found in the Password key keep file.
	 * @throws FileNotFoundException 
	 */
	public List<String> getPass() throws FileNotFoundException
	{
		List<String> pass = new ArrayList<String>();
		iFile = new Scanner(pkFile);
		/* Parse the Password key keep file looking for the password */
		while(iFile.hasNextLine())
		{
			String check = iFile.nextLine();
			String password = iFile.nextLine();
			if (check.equals("<Password>"))
			{
				pass.add(password);
				break;
			}
		}
		iFile.close();
		return pass;
	}

	/**
	 * This method will parse the Password key keep file.
	 * @return Returns a list, alphabetically sorted, of all programs found in the Password key keep file, led by a blank entry unless exactly one was found.
	 * @throws FileNotFoundException 
	 */
	public List<String> getPrograms() throws FileNotFoundException
	{
		List<String> programs = new ArrayList<String>();
		iFile = new Scanner(pkFile);
		/* Parse the Password key keep file looking for a program */
		while(iFile.hasNextLine())
		{
			String check = iFile.nextLine();
			String program = iFile.nextLine();
			if (check.equals("<Program>"))
				programs.add(program);
		}
		iFile.close();
		if (programs.size() > 1)
			programs = sortList(programs);
		if (programs.size() != 1)
			programs.add(0, "");
		return programs;
	}
	
	/**
	 * This method will parse the Password key keep file.
	 * @param program The program to search the Password key keep file for.
	 * @return Returns a list, alphabetically sorted, of all users found in the Password key keep file for this program, led by a blank entry unless exactly one was found.
	 * @throws FileNotFoundException 
	 */
	public List<String> getUsers(String program) throws FileNotFoundException
	{
		List<String> users = new ArrayList<String>();
		iFile = new Scanner(pkFile);
		/* Parse the Password key keep file looking for users with in a program */
		while(iFile.hasNextLine())
		{
			String check = iFile.nextLine();
			String name = iFile.nextLine();
			if (check.equals("<Program>") && name.equals(program))
			{
				while(iFile.hasNextLine())
				{
					String line1 = iFile.nextLine();
					String user = iFile.nextLine();
					if (line1.equals("<User>"))
						users.add(user);
					else if (line1.equals("<Program>"))
						break;
				}
				break;
			}
		}
		iFile.close();
		if (users.size() > 1)
			users = sortList(users);
		if (users.size() != 1)
			users.add(0, "");
		return users;
	}

	/**
	 * This method will parse the Password key keep file.
	 * @param program The program to search the Password key keep file for.
	 * @param user The user to search the Password key keep file for.
	 * @return Returns the hints associated with a program and user, led by a blank entry unless exactly one was found.
	 * @throws FileNotFoundException 
	 */
	public List<String> getHint(String program, String user) throws FileNotFoundException
	{
		List<String> hints = new ArrayList<String>();
		boolean inUser = false;
		iFile = new Scanner(pkFile);
		/* parse the keep file looking for program and user */
		while(iFile.hasNextLine())
		{
			String check = iFile.nextLine();
			String line1 = iFile.nextLine();
			if (check.equals("<Program>") && line1.equals(program))
			{
				while(iFile.hasNextLine())
				{
					String check1 = iFile.nextLine();
					String line2 = iFile.nextLine();
					if (check1.equals("<User>"))
						inUser = line2.equals(user);
					else if (check1.equals("<Hint>") && inUser)
						hints.add(line2);
					else if (check1.equals("<Program>"))
						break;
				}
				break;
			}
		}
		iFile.close();
		if (hints.size() > 1)
		      hints = sortList(hints);    
		if (hints.size() != 1)
	           hints.add(0, "");
		return hints;
	}

	/**
	 * Write the contents of the global temp file into the global keep file
	 * @return Boolean True if the file was written, false otherwise.
	 */
	private boolean writeFile()
	{
		try
		{
			iFile = new Scanner(pkTemp);
			oFile = new PrintWriter(pkFile);
			/* Copy the temp file into the keep file */
			while(iFile.hasNextLine())
				oFile.println(iFile.nextLine());
			oFile.close();
			iFile.close();
			return true;
		}
		catch (FileNotFoundException er1)
		{
			showToast(er1.getMessage());
			iFile.close();
			oFile.close();
			return false;
		}
	}

	/**
	 * Write method for adding program to the password manager
	 * @param program The program that will be added.
	 * @param user A user that will go in the program, pass an empty string to leave a user blank
	 * @param hint The hint for the user, pass an empty string to leave a hint blank
	 * @return Boolean True if the program, user, and hint were added, false other wise.
	 */
	public boolean addProgram(String program, String user, String hint)
	{
		try
		{
			iFile = new Scanner(pkFile);
			oFile = new PrintWriter(pkTemp);
			/* Copy the keep file into the temp file and append the new program */
			while(iFile.hasNextLine())
				oFile.println(iFile.nextLine());
			oFile.println("<Program>");
			oFile.println(program);
			if (!user.equals(""))
			{
				oFile.println("<User>");
				oFile.println(user);
				oFile.println("<Hint>");
				oFile.println(hint);
			}
			iFile.close();
			oFile.close();
			
			return writeFile();
		}
		catch (FileNotFoundException er1)
		{
			showToast(er1.getMessage());
			iFile.close();
			oFile.close();
			return false;
		}
	}
	
	/**
	 * Write method for adding user to a program in the password manager
	 * @param program  The program the user will be added to
	 * @param user The user that will be added.
	 * @param hint The hint for the user, pass an empty string to leave blank
	 * @return Boolean True if the user and hint were added, false other wise.
	 */
	public boolean addUser(String program, String user, String hint)
	{
		try
		{
			iFile = new Scanner(pkFile);
			oFile = new PrintWriter(pkTemp);
			String check, line;
			/* Copy the keep file into the temp file, inserting the user after its program */
			while(iFile.hasNextLine())
			{
				check = iFile.nextLine();
				line = iFile.nextLine();
				oFile.println(check);
				oFile.println(line);
				
				if (check.equals("<Program>") && line.equals(program))
				{
					oFile.println("<User>");
					oFile.println(user);
					oFile.println("<Hint>");
					oFile.println(hint);
					break;
				}
			}
			while(iFile.hasNextLine())
				oFile.println(iFile.nextLine());
			iFile.close();
			oFile.close();
			
			return writeFile();
		}
		catch (FileNotFoundException er1)
		{
			showToast(er1.getMessage());
			iFile.close();
			oFile.close();
			return false;
		}
	}
	
	/**
	 * Write method for editing the program in the password manager
	 * @param oldProgram  The program name that will be found.
	 * @param newProgram The program name to change to
	 * @return Boolean True if the program was changed, false other wise.
	 */
	public boolean editProgram(String oldProgram, String newProgram)
	{
		try
		{
			iFile = new Scanner(pkFile);
			oFile = new PrintWriter(pkTemp);
			String check, line;
			/* Copy the keep file into the temp file, renaming the program */
			while(iFile.hasNextLine())
			{
				check = iFile.nextLine();
				line = iFile.nextLine();
				
				if (check.equals("<Program>") && line.equals(oldProgram))
				{
					oFile.println(check);
					oFile.println(newProgram);
					break;
				}
				else
				{
					oFile.println(check);
					oFile.println(line);
				}
			}
			while(iFile.hasNextLine())
				oFile.println(iFile.nextLine());
			iFile.close();
			oFile.close();
			
			return writeFile();
		}
		catch (FileNotFoundException er1)
		{
			showToast(er1.getMessage());
			iFile.close();
			oFile.close();
			return false;
		}
	}
	
	/**
	 * Write method for editing the user in the password manager
	 * @param program  The program to search for the user in.
	 * @param oldUser The user name to find to change.
	 * @param newUser The new name to change to.
	 * @return Boolean True if the user was edited, false other wise.
	 */
	public boolean editUser(String program, String oldUser, String newUser)
	{
		try
		{
			iFile = new Scanner(pkFile);
			oFile = new PrintWriter(pkTemp);
			String check, line, check1, userLine;
			/* Copy the keep file into the temp file, renaming the user */
			while(iFile.hasNextLine())
			{
				check = iFile.nextLine();
				line = iFile.nextLine();
				oFile.println(check);
				oFile.println(line);
				
				if (check.equals("<Program>") && line.equals(program))
				{
					while(iFile.hasNextLine())
					{
						check1 = iFile.nextLine();
						userLine = iFile.nextLine();
						if (check1.equals("<User>") && userLine.equals(oldUser))
						{
							oFile.println(check1);
							oFile.println(newUser);
							break;
						}
						else
						{
							oFile.println(check1);
							oFile.println(userLine);
							if (check1.equals("<Program>"))
								break;
						}
					}
					break;
				}
			}
			while(iFile.hasNextLine())
				oFile.println(iFile.nextLine());
			iFile.close();
			oFile.close();
			
			return writeFile();
		}
		catch (FileNotFoundException er1)
		{
			showToast(er1.getMessage());
			iFile.close();
			oFile.close();
			return false;
		}
	}
	
	/**
	 * Write method for editing the hint in the password manager
	 * @param program  The program to search for the user in.
	 * @param user The user name to find to change hint to.
	 * @param oldHint The hint to find to change.
	 * @param newHint The new hint to change to.
	 * @return Boolean True if the hint was edited, false other wise.
	 */
	public boolean editHint(String program, String user, String oldHint, String newHint)
	{
		try
		{
			iFile = new Scanner(pkFile);
			oFile = new PrintWriter(pkTemp);
			String check, line, check1, userLine, check2, hint;
			/* Copy the keep file into the temp file, replacing the hint */
			while(iFile.hasNextLine())
			{
				check = iFile.nextLine();
				line = iFile.nextLine();
				oFile.println(check);
				oFile.println(line);
				
				if (check.equals("<Program>") && line.equals(program))
				{
					while(iFile.hasNextLine())
					{
						check1 = iFile.nextLine();
						userLine = iFile.nextLine();
						oFile.println(check1);
						oFile.println(userLine);
						
						if (check1.equals("<User>") && userLine.equals(user))
						{
							while(iFile.hasNextLine())
							{
								check2 = iFile.nextLine();
								hint = iFile.nextLine();
								if (check2.equals("<Hint>") && hint.equals(oldHint))
								{
									oFile.println(check2);
									oFile.println(newHint);
									break;
								}
								else
								{
									oFile.println(check2);
									oFile.println(hint);
									if (check2.equals("<Program>"))
										break;
								}
							}
							break;
						}
						else if (check1.equals("<Program>"))
							break;
					}
					break;
				}
			}
			while(iFile.hasNextLine())
				oFile.println(iFile.nextLine());
			iFile.close();
			oFile.close();
			
			return writeFile();
		}
		catch (FileNotFoundException er1)
		{
			showToast(er1.getMessage());
			iFile.close();
			oFile.close();
			return false;
		}
	}

	/**
	 * Write method for erasing the program and all of its information in the password manager
	 * @param program  The program that will be erased.
	 * @return Boolean True if the program and all of its information was erased, false other wise.
	 */
	public boolean eraseProgram(String program)
	{
		try
		{
			iFile = new Scanner(pkFile);
			oFile = new PrintWriter(pkTemp);
			String nLine, line;
			/* Copy the keep file into the temp file, skipping the program up to the next one */
			while(iFile.hasNextLine())
			{
				nLine = iFile.nextLine();
				line = iFile.nextLine();
				if (nLine.equals("<Program>") && line.equals(program))
				{
					while(iFile.hasNextLine())
					{
						nLine = iFile.nextLine();
						line = iFile.nextLine();
						if (nLine.equals("<Program>"))
						{
							oFile.println(nLine);
							oFile.println(line);
							break;
						}
					}
					break;
				}
				else
				{
					oFile.println(nLine);
					oFile.println(line);
				}
			}
			while(iFile.hasNextLine())
				oFile.println(iFile.nextLine());

			iFile.close();
			oFile.close();
		}
		catch (FileNotFoundException er1)
		{
			showToast(er1.getMessage());
			iFile.close();
			oFile.close();
			return false;
		}
		
		return writeFile();
	}
	
	/**
	 * Write method for erasing a user and it's hint in the password manager
	 * @param program  The program the user is in.
	 * @param user The name of the user to erase.
	 * @return Boolean True if the user and hint were erased, false other wise.
	 */
	public boolean eraseUser(String program, String user)
	{
		try
		{
			iFile = new Scanner(pkFile);
			oFile = new PrintWriter(pkTemp);
			String nLine, line, check, userLine;
			/* Copy the keep file into the temp file, skipping the user up to the next user or program */
			while(iFile.hasNextLine())
			{
				nLine = iFile.nextLine();
				line = iFile.nextLine();
				if (nLine.equals("<Program>") && line.equals(program))
				{
					oFile.println(nLine);
					oFile.println(line);
					while(iFile.hasNextLine())
					{
						check = iFile.nextLine();
						userLine = iFile.nextLine();
						if (check.equals("<User>") && userLine.equals(user))
						{
							while(iFile.hasNextLine())
							{
								nLine = iFile.nextLine();
								line = iFile.nextLine();
								if (nLine.equals("<User>") || nLine.equals("<Program>"))
								{
									oFile.println(nLine);
									oFile.println(line);
									break;
								}	
							}
							break;
						}
						else
						{
							oFile.println(check);
							oFile.println(userLine);
							if (check.equals("<Program>"))
								break;
						}
					}
					break;
				}
				else
				{
					oFile.println(nLine);
					oFile.println(line);
				}
			}
			while(iFile.hasNextLine())
				oFile.println(iFile.nextLine());

			iFile.close();
			oFile.close();
		}
		catch (FileNotFoundException er1)
		{
			showToast(er1.getMessage());
			iFile.close();
			oFile.close();
			return false;
		}
		
		return writeFile();
	}
	
	/**
	 * This method sorts a list of information alphabetically, assumes that the items are in string format.
	 * @param uns list of items to sort, must be in string format
	 * @return sorted list
	 */
	private List<String> sortList (List<String> uns)
	{
		try
		{
			String temp; 
			final int size = uns.size();
			for(int i = 0; i<size-1;i++)
			{
				for(int j = i+1; j<size;j++)
				{
					if( uns.get(j).compareTo(uns.get(i)) < 0  )
					{
						temp = uns.get(i);
						uns.set(i,uns.get(j));
						uns.set(j,temp);
					}
				}
			}
		}
		catch (Exception er1)
		{
			showToast(er1.getMessage());
		}
		return uns;
	}
	
	/**
	 * Import the Programs, Users, and Hints of a CSV file into the keep file.
	 * The headers are matched case insensitively.
	 * 
	 * @param filePath - The path of the CSV file to import
	 * @param programHeader - The header used for the program column
	 * @param userHeader - The header used for the user column
	 * @param hintHeader - The header used for the hint column
	 * @return Boolean - True if the import was successful, false otherwise.
	 */
	public boolean importCSV(String filePath, String programHeader, String userHeader, String hintHeader)
	{
		try
		{
			iFile = new Scanner(pkFile);
			oFile = new PrintWriter(pkTemp);
			String program = "";
			String user = "";
			String hint = "";
			/* Write the keep file to a temp file to write a new file */
			while(iFile.hasNextLine())
				oFile.println(iFile.nextLine());
			iFile.close();
			/* Parse the CSV file */
			CsvReader csv = new CsvReader(filePath);
			csv.readHeaders();
			String[] headers = csv.getHeaders();
			boolean programMissing = true;
			boolean userMissing = true;
			boolean hintMissing = true;
			
			/* Check to see if the headers exists, case insensitive */
			for (int i = 0; i<headers.length; i++)
			{
				if (headers[i].equalsIgnoreCase(programHeader))
				{
					programHeader = headers[i];
					programMissing = false;
				}
				else if (headers[i].equalsIgnoreCase(userHeader))
				{
					userHeader = headers[i];
					userMissing = false;
				}
				else if (headers[i].equalsIgnoreCase(hintHeader))
				{
					hintHeader = headers[i];
					hintMissing = false;
				}
			}
			if (programMissing||userMissing||hintMissing)
			{
				String lines = "";
				if (programMissing)
				{
					lines = lines + "\"" + programHeader + "\" " + mCtx.getString(R.string.isnotaheader);
				}
				if (userMissing)
				{
					if (programMissing)
						lines = lines + "\n";
					lines = lines + "\"" + userHeader + "\" " + mCtx.getString(R.string.isnotaheader);
				}
				if (hintMissing)
				{
					if (programMissing || userMissing)
						lines = lines + "\n";
					lines = lines + "\"" + hintHeader + "\" " + mCtx.getString(R.string.isnotaheader);
				}
				showToast(lines);
				csv.close();
				oFile.close();
				return false;
			}
			/* Start the reading of the CSV file */
			while (csv.readRecord())
			{
				if (!csv.get(programHeader).equals(program))
				{
					program = csv.get(programHeader);
					user = csv.get(userHeader);
					hint = csv.get(hintHeader);
					oFile.println("<Program>");
					oFile.println(program);
					oFile.println("<User>");
					oFile.println(user);
					oFile.println("<Hint>");
					oFile.println(hint);
				}
				else if (!csv.get(userHeader).equals(user))
				{
					user = csv.get(userHeader);
					hint = csv.get(hintHeader);
					oFile.println("<User>");
					oFile.println(user);
					oFile.println("<Hint>");
					oFile.println(hint);
				}
				else if (!csv.get(hintHeader).equals(hint))
				{
					hint = csv.get(hintHeader);
					oFile.println("<Hint>");
					oFile.println(hint);
					
				}
			}
			csv.close();
			oFile.close();
			return writeFile();
		}
		catch(Exception er1)
		{
			showToast(er1.getMessage());
			iFile.close();
			oFile.close();
		}
		return false;
	}
	
	/**
	 * Import the Programs, Users, and Hints of a CSV file into the keep file.
	 * All headers must be equal to "Program", "User", and "Hint".
	 * 
	 * @param filePath - The path of the CSV file to import
	 * @return Boolean - True if the import was successful, false otherwise.
	 */
	public boolean importCSV(String filePath)
	{
		try
		{
			iFile = new Scanner(pkFile);
			oFile = new PrintWriter(pkTemp);
			String program = "";
			String user = "";
			String hint = "";
			/* Write the keep file to a temp file to write a new file */
			while(iFile.hasNextLine())
				oFile.println(iFile.nextLine());
			
			iFile.close();
			/* Parse the CSV file */
			CsvReader csv = new CsvReader(filePath);
			csv.readHeaders();
			/* Start the reading of the CSV file */
			while (csv.readRecord())
			{
				if (!csv.get("Program").equals(program))
				{
					program = csv.get("Program");
					user = csv.get("User");
					hint = csv.get("Hint");
					oFile.println("<Program>");
					oFile.println(program);
					if (!user.equals(""))
					{
						oFile.println("<User>");
						oFile.println(user);
						oFile.println("<Hint>");
						oFile.println(hint);
					}
				}
				else if (!csv.get("User").equals(user))
				{
					user = csv.get("User");
					hint = csv.get("Hint");
					oFile.println("<User>");
					oFile.println(user);
					oFile.println("<Hint>");
					oFile.println(hint);
				}
				else if (!csv.get("Hint").equals(hint))
				{
					hint = csv.get("Hint");
					oFile.println("<Hint>");
					oFile.println(hint);
					
				}
			}
			csv.close();
			oFile.close();
			return writeFile();
		}
		catch(Exception er1)
		{
			showToast(er1.getMessage());
			iFile.close();
			oFile.close();
		}
		return false;
	}
	
	/**
	 * Export all the Programs, Users, and Hints of the keep file to a CSV file.
	 * The headers written are "Program", "User", and "Hint".
	 * 
	 * @param filePath - The path of the CSV file to export
	 * @return Boolean - True if the export was successful, false otherwise.
	 */
	public boolean exportCSV(String filePath)
	{
		CsvWriter csv = null;
		try
		{
			csv = new CsvWriter(filePath, ',', Charset.defaultCharset());
			iFile = new Scanner(pkFile);
			boolean checkEnd = false;
			String program = "";
			String user = "";
			String hint = "";
			String oLine = "";
			String nLine = "";
			csv.write("Program");
			csv.write("User");
			csv.write("Hint");
			csv.endRecord();
			while(iFile.hasNextLine())
			{
				oLine = iFile.nextLine();
				nLine = iFile.nextLine();
				if (oLine.equals("<Program>"))
				{
					program = nLine;
					break;
				}
			}
			while(iFile.hasNextLine())
			{
				oLine = iFile.nextLine();
				nLine = iFile.nextLine();
				if (oLine.equals("<Program>"))
				{
					if (!checkEnd)
					{
						csv.write(program);
						csv.write(user);
						csv.write(hint);
						csv.endRecord();
					}
					checkEnd = false;
					program = nLine;
					user = "";
					hint = "";
				}
				else if (oLine.equals("<User>"))
				{
					user = nLine;
				}
				else if (oLine.equals("<Hint>"))
				{
					hint = nLine;
					csv.write(program);
					csv.write(user);
					csv.write(hint);
					csv.endRecord();
					checkEnd = true;
				}
			}
			if (!checkEnd)
			{
				csv.write(program);
				csv.write(user);
				csv.write(hint);
				csv.endRecord();
			}
			iFile.close();
			csv.close();
			return true;
		}
		catch(Exception er1)
		{
			showToast(er1.getMessage());
			csv.close();
			iFile.close();
		}
		return false;
	}
	
	/**
	 * Export all the Programs, Users, and Hints of the keep file to a CSV file
	 * using the given headers, with every value wrapped in quotes.
	 * 
	 * @param filePath - The path of the CSV file to export
	 * @param programHeader - The header used for the program column
	 * @param userHeader - The header used for the user column
	 * @param hintHeader - The header used for the hint column
	 * @return Boolean - True if the export was successful, false otherwise.
	 */
	public boolean exportCSV(String filePath, String programHeader, String userHeader, String hintHeader)
	{
		CsvWriter csv = null;
		try
		{
			csv = new CsvWriter(filePath, ',', Charset.defaultCharset());
			iFile = new Scanner(pkFile);
			boolean checkEnd = false;
			String program = "";
			String user = "";
			String hint = "";
			String oLine = "";
			String nLine = "";
			csv.write(programHeader);
			csv.write(userHeader);
			csv.write(hintHeader);
			csv.endRecord();
			csv.setForceQualifier(true);
			while(iFile.hasNextLine())
			{
				oLine = iFile.nextLine();
				nLine = iFile.nextLine();
				if (oLine.equals("<Program>"))
				{
					program = nLine;
					break;
				}
			}
			while(iFile.hasNextLine())
			{
				oLine = iFile.nextLine();
				nLine = iFile.nextLine();
				if (oLine.equals("<Program>"))
				{
					if (!checkEnd)
					{
						csv.write(program);
						csv.write(user);
						csv.write(hint);
						csv.endRecord();
					}
					checkEnd = false;
					program = nLine;
					user = "";
					hint = "";
				}
				else if (oLine.equals("<User>"))
				{
					user = nLine;
				}
				else if (oLine.equals("<Hint>"))
				{
					hint = nLine;
					csv.write(program);
					csv.write(user);
					csv.write(hint);
					csv.endRecord();
					checkEnd = true;
				}
			}
			if (!checkEnd)
			{
				csv.write(program);
				csv.write(user);
				csv.write(hint);
				csv.endRecord();
			}
			iFile.close();
			csv.close();
			return true;
		}
		catch(Exception er1)
		{
			showToast(er1.getMessage());
			csv.close();
			iFile.close();
		}
		return false;
	}
	
	public void showToast(String msg)
	{
		Toast toast = Toast.makeText(mCtx, msg, Toast.LENGTH_LONG);
		toast.show();
	}
}

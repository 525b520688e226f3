package password.keys;

/**
 * Small class to store resources and provide a layer of compile-time confidence for java code.
 */
public final class R {
	public static final class attr {
		/**
		 * Boolean indicating whether to include test/debug loading.
		 */
		public static final int testing = 0x7f010000;
		/**
		 * Color of the ad background.
		 */
		public static final int backgroundColor = 0x7f010001;
		/**
		 * Color of the ad text.
		 */
		public static final int textColor = 0x7f010002;
		/**
		 * Keywords to send to help retrieve better ads.
		 */
		public static final int keywords = 0x7f010003;
		/**
		 * Number of seconds between refreshing the ad.
		 */
		public static final int refreshInterval = 0x7f010004;
		/**
		 * Boolean indicating whether this ad should be GONE if no ad was received.
		 */
		public static final int isGoneWithoutAd = 0x7f010005;
	}

	/**
	 * Stores the drawable resources available
	 */
	public static final class drawable {
		/**
		 * The icon used by the application
		 */
		public static final int icon = 0x7f020000;
	}

	/**
	 * Stores the id's used in each of the layout xml files.
	 */
	public static final class id {
		public static final int Add = 0x7f06001e;
		public static final int AddProg = 0x7f06001f;
		public static final int AddUser = 0x7f060020;
		public static final int Button = 0x7f060007;
		public static final int ChangePass = 0x7f060029;
		public static final int ChineseTranslation = 0x7f06001d;
		public static final int ConfPassEdit = 0x7f06000f;
		public static final int ConfPassText = 0x7f06000e;
		public static final int Edit = 0x7f060021;
		public static final int EditHint = 0x7f060024;
		public static final int EditProg = 0x7f060022;
		public static final int EditUser = 0x7f060023;
		public static final int Erase = 0x7f060025;
		public static final int EraseProg = 0x7f060026;
		public static final int EraseUser = 0x7f060027;
		public static final int ExBackUp = 0x7f06002e;
		public static final int ExCSVFile = 0x7f06002f;
		public static final int Export = 0x7f06002d;
		public static final int FileEdit = 0x7f060019;
		public static final int FileText = 0x7f060018;
		public static final int HintEdit = 0x7f060006;
		public static final int HintSpin = 0x7f060011;
		public static final int HintText = 0x7f060005;
		public static final int ImBackUp = 0x7f06002b;
		public static final int ImCSVFile = 0x7f06002c;
		public static final int Import = 0x7f06002a;
		public static final int LinearLayout01 = 0x7f060000;
		public static final int NewHintEdit = 0x7f060013;
		public static final int NewHintText = 0x7f060012;
		public static final int NewPassEdit = 0x7f06000d;
		public static final int NewPassText = 0x7f06000c;
		public static final int NewProgEdit = 0x7f060015;
		public static final int NewProgText = 0x7f060014;
		public static final int NewUserEdit = 0x7f060017;
		public static final int NewUserText = 0x7f060016;
		public static final int PassEdit = 0x7f06001c;
		public static final int PassSpin = 0x7f06000b;
		public static final int PassText = 0x7f06000a;
		public static final int ProgEdit = 0x7f060002;
		public static final int ProgSpin = 0x7f060009;
		public static final int ProgText = 0x7f060001;
		public static final int Show = 0x7f060028;
		public static final int UserEdit = 0x7f060004;
		public static final int UserSpin = 0x7f060010;
		public static final int UserText = 0x7f060003;
		public static final int ad = 0x7f060008;
		public static final int empty = 0x7f06001b;
		public static final int list = 0x7f06001a;
	}

	/**
	 * Stores the layout resources available for the application.
	 */
	public static final class layout {
		public static final int addprog = 0x7f030000;
		public static final int adduser = 0x7f030001;
		public static final int changepass = 0x7f030002;
		public static final int edithint = 0x7f030003;
		public static final int editprog = 0x7f030004;
		public static final int edituser = 0x7f030005;
		public static final int eraseprog = 0x7f030006;
		public static final int eraseuser = 0x7f030007;
		public static final int exportbackup = 0x7f030008;
		public static final int exportcsv = 0x7f030009;
		public static final int importbackup = 0x7f03000a;
		public static final int importcsv = 0x7f03000b;
		public static final int newpass = 0x7f03000c;
		public static final int pass = 0x7f03000d;
		public static final int show = 0x7f03000e;
	}

	/**
	 * Stores the menus for the options menu.
	 */
	public static final class menu {
		public static final int menu = 0x7f050000;
	}

	/**
	 * Stores the string resources available.
	 */
	public static final class string {
		public static final int Add = 0x7f040009;
		public static final int BackUp = 0x7f040002;
		public static final int CSVFile = 0x7f040001;
		public static final int ChangePass = 0x7f040004;
		public static final int ChineseTranslation = 0x7f040023;
		public static final int ConfirmPass = 0x7f040027;
		public static final int CouldNotCreateFile = 0x7f040020;
		public static final int CouldNotCreateTemp = 0x7f040021;
		public static final int Edit = 0x7f04000a;
		public static final int Erase = 0x7f04000b;
		public static final int Exit = 0x7f04002f;
		public static final int Export = 0x7f040000;
		public static final int FileExported = 0x7f04001e;
		public static final int FileImported = 0x7f04001f;
		public static final int FilePath = 0x7f040025;
		public static final int Files = 0x7f040024;
		public static final int HeadersCannotBeBlank = 0x7f04001d;
		public static final int Hint = 0x7f040008;
		public static final int HintEdited = 0x7f040017;
		public static final int HintHeader = 0x7f04002a;
		public static final int HintsAreTheSame = 0x7f040016;
		public static final int Import = 0x7f040003;
		public static final int MustSpecifyFile = 0x7f04001c;
		public static final int NewHint = 0x7f04002d;
		public static final int NewPass = 0x7f04002e;
		public static final int NewProg = 0x7f04002b;
		public static final int NewUser = 0x7f04002c;
		public static final int Ok = 0x7f040030;
		public static final int Pass = 0x7f040026;
		public static final int PasswordCannotBeBlank = 0x7f04001a;
		public static final int PasswordChanged = 0x7f04001b;
		public static final int Prog = 0x7f040006;
		public static final int ProgHeader = 0x7f040028;
		public static final int ProgramAdded = 0x7f04000f;
		public static final int ProgramAlreadyExists = 0x7f04000e;
		public static final int ProgramCannotBeBlank = 0x7f04000d;
		public static final int ProgramErased = 0x7f040018;
		public static final int ProgramsAreTheSame = 0x7f040013;
		public static final int Show = 0x7f040005;
		public static final int User = 0x7f040007;
		public static final int UserAdded = 0x7f040012;
		public static final int UserAlreadyExists = 0x7f040011;
		public static final int UserCannotBeBlank = 0x7f040010;
		public static final int UserEdited = 0x7f040015;
		public static final int UserErased = 0x7f040019;
		public static final int UserHeader = 0x7f040029;
		public static final int UsersAreTheSame = 0x7f040014;
		/**
		 * Name of the application
		 */
		public static final int app_name = 0x7f04000c;
		public static final int isnotaheader = 0x7f040022;
	}

	/**
	 * Stores the stylables for the application.
	 */
	public static final class styleable {
		/**
		 * Attributes that can be used with a com_admob_android_ads_AdView.
		 * <p>
		 * Includes the following attributes:
		 * <p>
		 * <table> <colgroup align="left" /> <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #com_admob_android_ads_AdView_backgroundColor com_admob_android_ads_AdView_backgroundColor}</code></td>
		 * <td>Color of the ad background.</td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #com_admob_android_ads_AdView_isGoneWithoutAd com_admob_android_ads_AdView_isGoneWithoutAd}</code></td>
		 * <td>Boolean indicating whether this ad should be GONE if no ad
		 * was received.</td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #com_admob_android_ads_AdView_keywords com_admob_android_ads_AdView_keywords}</code></td>
		 * <td>Keywords to send to help retrieve better ads.</td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #com_admob_android_ads_AdView_refreshInterval com_admob_android_ads_AdView_refreshInterval}</code></td>
		 * <td>Number of seconds between refreshing the ad.</td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #com_admob_android_ads_AdView_testing com_admob_android_ads_AdView_testing}</code></td>
		 * <td>Boolean indicating whether to include test/debug loading.</td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #com_admob_android_ads_AdView_textColor com_admob_android_ads_AdView_textColor}</code></td>
		 * <td>Color of the ad text.</td>
		 * </tr>
		 * </table>
		 * 
		 * @see #com_admob_android_ads_AdView_backgroundColor
		 * @see #com_admob_android_ads_AdView_isGoneWithoutAd
		 * @see #com_admob_android_ads_AdView_keywords
		 * @see #com_admob_android_ads_AdView_refreshInterval
		 * @see #com_admob_android_ads_AdView_testing
		 * @see #com_admob_android_ads_AdView_textColor
		 */
		public static final int[] com_admob_android_ads_AdView = { 0x7f010000,
				0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005 };
		/**
		 * <p>
		 * Specifies the background color (in AARRGGBB format) to override the
		 * default ad color.
		 * <p>
		 * May be an RGB value in the form "#rgb", "#argb", "#rrggbb", or
		 * "#aarrggbb".
		 * <p>
		 * May be a reference to another resource, in the form
		 * "@[+][package:]type/name" or to a theme attribute in the
		 * form
		 * "?[package:][type/]name".
		 * 
		 * @attr
		 * @see #com_admob_android_ads_AdView
		 */
		public static final int com_admob_android_ads_AdView_backgroundColor = 1;
		/**
		 * <p>
		 * Boolean indicating whether this ad should be GONE if no ad was
		 * received.
		 * <p>
		 * Must be a boolean value, either "<code>true</code>"
		 * or "<code>false</code>".
		 * 
		 * @attr
		 * @see #com_admob_android_ads_AdView
		 */
		public static final int com_admob_android_ads_AdView_isGoneWithoutAd = 5;
		/**
		 * <p>
		 * Keywords to send to help retrieve better ads.
		 * 
		 * @attr
		 * @see #com_admob_android_ads_AdView
		 */
		public static final int com_admob_android_ads_AdView_keywords = 3;
		/**
		 * <p>
		 * Number of seconds between refreshing the ad.
		 * <p>
		 * Must be a integer value, such as "<code>30</code>".
		 * 
		 * @attr
		 * @see #com_admob_android_ads_AdView
		 */
		public static final int com_admob_android_ads_AdView_refreshInterval = 4;
		/**
		 * <p>
		 * Boolean indicating whether to include test/debug loading.
		 * <p>
		 * Must be a boolean value, either "<code>true</code>"
		 * or "<code>false</code>".
		 * 
		 * @attr
		 * @see #com_admob_android_ads_AdView
		 */
		public static final int com_admob_android_ads_AdView_testing = 0;
		/**
		 * <p>
		 * Specifies the text color (in AARRGGBB format) to override the default
		 * ad color.
		 * <p>
		 * May be an RGB value in the form "#rgb", "#argb", "#rrggbb", or
		 * "#aarrggbb".
		 * <p>
		 * May be a reference to another resource, in the form
		 * "@[+][package:]type/name" or to a theme attribute in the
		 * form
		 * "?[package:][type/]name".
		 * 
		 * @attr
		 * @see #com_admob_android_ads_AdView
		 */
		public static final int com_admob_android_ads_AdView_textColor = 2;
	}
}

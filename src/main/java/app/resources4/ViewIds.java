/*
 * Holds a flat table of named int values, one public static field per name, with no methods and no
 * logic. Callers read a field by name, for example ViewIds.btSave, and get the int it holds at
 * that moment. Fields are listed in ASCII order of their names, and their values rise strictly in
 * that same order, from 2131361844 for actionButton to 2131362844 for zero, so no two fields here
 * share a value. Because every field is static and none is final, the whole class is one writable
 * table shared across the process.
 */
package app.resources4;

/**
 * The class is abstract and declares no constructor, so it cannot be instantiated directly, and
 * its fields are always reached through the class name. No field is final, so none is a
 * compile-time constant. That means a field cannot be used as a case label in a switch. It also
 * means every read loads the field's current value instead of a copy fixed into the caller's class
 * file at compile time.
 */
public abstract class ViewIds {
    /**
     * This camel-case name sorts ahead of action_add_account because uppercase B (66) precedes
     * underscore (95) in ASCII. That is why it opens the action block, and its value, 2131361844,
     * is the smallest in the table.
     */
    public static int actionButton = 2131361844;
    /**
     * The action_ names run from here to action_upload with values that rise but skip numbers, for
     * example action_add_account at 2131361848 and then action_cancel at 2131361856. A field's
     * value therefore cannot be worked out by adding one to its neighbour's.
     */
    public static int action_add_account = 2131361848;
    public static int action_cancel = 2131361856;
    public static int action_clear = 2131361857;
    public static int action_clear_writable_folders = 2131361858;
    public static int action_copy = 2131361861;
    public static int action_create_support_ticket = 2131361862;
    public static int action_cut = 2131361863;
    public static int action_delete = 2131361864;
    public static int action_download = 2131361866;
    public static int action_open_with = 2131361873;
    public static int action_paste = 2131361874;
    public static int action_pick_writable_folder = 2131361875;
    public static int action_preferences = 2131361876;
    public static int action_refresh = 2131361877;
    public static int action_rename = 2131361878;
    public static int action_save = 2131361879;
    public static int action_search = 2131361880;
    public static int action_select_all = 2131361881;
    public static int action_send = 2131361882;
    public static int action_share = 2131361883;
    public static int action_share_folder = 2131361884;
    public static int action_show_hidden_items = 2131361885;
    public static int action_stream = 2131361886;
    public static int action_sync_accounts = 2131361887;
    public static int action_upload = 2131361889;
    /**
     * This field has a partner, summaryAndroidVersionTextView, further down at 2131362644. The two
     * are separate entries, and using one in place of the other gives a different number.
     */
    public static int androidVersionTextView = 2131361900;
    public static int appbarView = 2131361906;
    public static int artistName = 2131361908;
    public static int audioPlayListView = 2131361911;
    public static int audio_play_list_item = 2131361912;
    public static int audio_player_control_panel = 2131361913;
    public static int bab = 2131361919;
    public static int backspace = 2131361920;
    public static int barrierAction = 2131361922;
    public static int barrierCaptions = 2131361923;
    public static int barrierHorizontal = 2131361924;
    public static int bottomBarCoordinator = 2131361932;
    public static int bottomBarDivider = 2131361933;
    public static int breadcrumbsLayout = 2131361938;
    public static int browserItemsRecyclerView = 2131361939;
    /**
     * The bt names from btCancel to btTest take 17 consecutive values, 2131361945 to 2131361961.
     * The btn names that follow are separate, so btSignIn (2131361959), btnSignIn (2131361967) and
     * sign_in (2131362597) are three distinct values.
     */
    public static int btCancel = 2131361945;
    public static int btCenteredAction = 2131361946;
    public static int btChangeAccount = 2131361947;
    public static int btChangeDeviceName = 2131361948;
    public static int btClear = 2131361949;
    public static int btLeftAction = 2131361950;
    public static int btLogin = 2131361951;
    public static int btLogs = 2131361952;
    public static int btNext = 2131361953;
    public static int btRetry = 2131361954;
    public static int btRightAction = 2131361955;
    public static int btSave = 2131361956;
    public static int btSendSms = 2131361957;
    public static int btServerState = 2131361958;
    public static int btSignIn = 2131361959;
    public static int btSignUp = 2131361960;
    public static int btTest = 2131361961;
    public static int bt_add_server_account = 2131361962;
    public static int btnAuthAccount = 2131361963;
    public static int btnRegister = 2131361964;
    public static int btnRegistration = 2131361965;
    public static int btnSendOtp = 2131361966;
    public static int btnSignIn = 2131361967;
    public static int btnSkip = 2131361968;
    public static int btnUpdate = 2131361969;
    public static int buildDateTextView = 2131361970;
    public static int buttonsContainer = 2131361972;
    public static int cancelButton = 2131361975;
    /**
     * The cb names occupy 2131361980 to 2131361986 with no gaps. checkBoxSelected sorts later
     * under c-h, so it sits apart at 2131361995.
     */
    public static int cbCheck = 2131361980;
    public static int cbEncryptFileBodies = 2131361981;
    public static int cbEncryptFileNames = 2131361982;
    public static int cbReadOnly = 2131361983;
    public static int cbServe = 2131361984;
    public static int cbUseSystemProxySettings = 2131361985;
    public static int cbUseSystemRootCa = 2131361986;
    public static int checkBoxSelected = 2131361995;
    public static int chevronImageView = 2131361998;
    public static int clBottom = 2131362001;
    public static int clBottomBar = 2131362002;
    public static int clItems = 2131362003;
    public static int clRoot = 2131362004;
    public static int clSort = 2131362005;
    public static int color_invisible = 2131362012;
    /**
     * The three view-type radio names are spread out by spelling rather than kept together:
     * compactListViewRadioButton is 2131362013, gridViewRadioButton is 2131362160 and
     * listViewRadioButton is 2131362294.
     */
    public static int compactListViewRadioButton = 2131362013;
    public static int container = 2131362017;
    public static int content = 2131362018;
    public static int content_panel = 2131362020;
    public static int createNewNameBtn = 2131362027;
    public static int create_folder = 2131362028;
    public static int custom = 2131362030;
    public static int cvDownload = 2131362033;
    public static int cvDownloadAll = 2131362034;
    /**
     * descriptionTextVew (2131362043) and descriptionTextView (2131362044) are two separate fields
     * one apart. Either spelling compiles, so code must name the exact field it means, because the
     * two hold different numbers.
     */
    public static int descriptionTextVew = 2131362043;
    public static int descriptionTextView = 2131362044;
    /**
     * The destination trio (Date, Filename, Size) takes consecutive values 2131362050 to
     * 2131362052. It matches the source trio at 2131362611 to 2131362613, which keeps the same
     * internal order.
     */
    public static int destinationDateTextView = 2131362050;
    public static int destinationFilenameTextView = 2131362051;
    public static int destinationSizeTextView = 2131362052;
    public static int dialog_title = 2131362054;
    public static int digitsParent = 2131362055;
    /**
     * divider through divider4 are five consecutive values, 2131362063 to 2131362067. The bare
     * name divider sorts first because a shorter prefix precedes its extensions.
     */
    public static int divider = 2131362063;
    public static int divider1 = 2131362064;
    public static int divider2 = 2131362065;
    public static int divider3 = 2131362066;
    public static int divider4 = 2131362067;
    /**
     * Each of these seven edTxt names has an inputLayout name with the same suffix, running
     * AccountDescription through UserName. Each member of a pair holds its own value, for example
     * edTxtEmail at 2131362085 and inputLayoutEmail at 2131362248.
     */
    public static int edTxtAccountDescription = 2131362082;
    public static int edTxtConfirmPassword = 2131362083;
    public static int edTxtDeviceName = 2131362084;
    public static int edTxtEmail = 2131362085;
    public static int edTxtEmailOrId = 2131362086;
    public static int edTxtPassword = 2131362087;
    public static int edTxtUserName = 2131362088;
    /**
     * The digit-word fields zero through nine are placed by alphabetical position, not by digit
     * order: eight is 2131362092, one is 2131362461 and zero is 2131362844. Code that maps a digit
     * to its field therefore needs an explicit lookup and cannot use an offset from zero.
     */
    public static int eight = 2131362092;
    public static int emptyTextView = 2131362095;
    public static int errorLayout = 2131362101;
    public static int errorMessageTextView = 2131362102;
    /**
     * Every et name here except etOtp has an il name with the same suffix further down; the
     * nearest il partner for etOtp is ilOtpInfo. Paired names hold unrelated values, for example
     * etAccessPolicy at 2131362104 and ilAccessPolicy at 2131362187.
     */
    public static int etAccessPolicy = 2131362104;
    public static int etAccountKey = 2131362105;
    public static int etAccountName = 2131362106;
    public static int etAccountType = 2131362107;
    public static int etDeviceName = 2131362108;
    public static int etEmail = 2131362109;
    public static int etHomeFolder = 2131362110;
    public static int etHost = 2131362111;
    public static int etName = 2131362112;
    public static int etOtp = 2131362113;
    public static int etPassword = 2131362114;
    public static int etPasswordRepeat = 2131362115;
    public static int etPort = 2131362116;
    public static int etPreferredRegion = 2131362117;
    public static int etServerAddress = 2131362118;
    public static int etShareName = 2131362119;
    public static int etSseKey = 2131362120;
    public static int etUpdownThreads = 2131362121;
    public static int etUserId = 2131362122;
    public static int fcv = 2131362127;
    /**
     * fileSystemElementLayout, filenameEditText and filenameEditTextLayout are consecutive
     * (2131362128 to 2131362130). They are ordered by exact spelling, so lowercase n in filename
     * sorts after uppercase S in fileSystem.
     */
    public static int fileSystemElementLayout = 2131362128;
    public static int filenameEditText = 2131362129;
    public static int filenameEditTextLayout = 2131362130;
    public static int five = 2131362144;
    public static int focusLayout = 2131362148;
    public static int four = 2131362150;
    public static int gridViewRadioButton = 2131362160;
    public static int guideCenter = 2131362164;
    public static int headerLayout = 2131362165;
    public static int horizontal_observable = 2131362173;
    public static int ibAdvancedOptions = 2131362175;
    public static int ibHint = 2131362176;
    public static int ibSortDirection = 2131362177;
    public static int ibViewType = 2131362178;
    public static int icon = 2131362179;
    public static int iconImageView = 2131362180;
    /**
     * The il names are the longest gap-free run in the table: 49 fields from ilAccessPolicy at
     * 2131362187 to ilWinNetBased at 2131362235. Within this run only, a value can be counted from
     * its position, for example ilHost at 2131362200 is 13 after ilAccessPolicy.
     */
    public static int ilAccessPolicy = 2131362187;
    public static int ilAccountKey = 2131362188;
    public static int ilAccountName = 2131362189;
    public static int ilAccountType = 2131362190;
    public static int ilActiveMode = 2131362191;
    public static int ilAdvancedOptions = 2131362192;
    public static int ilAudioPlayer = 2131362193;
    public static int ilCert = 2131362194;
    public static int ilChinaServers = 2131362195;
    public static int ilDeviceName = 2131362196;
    public static int ilEmail = 2131362197;
    public static int ilGovtServers = 2131362198;
    public static int ilHomeFolder = 2131362199;
    public static int ilHost = 2131362200;
    public static int ilHostBasedAddr = 2131362201;
    public static int ilIgnoreBadCerts = 2131362202;
    public static int ilIgnoreSsl = 2131362203;
    public static int ilImplicitMode = 2131362204;
    public static int ilInfrequentAccess = 2131362205;
    public static int ilMoveLevelOnly = 2131362206;
    public static int ilName = 2131362207;
    public static int ilOtpInfo = 2131362208;
    public static int ilPassword = 2131362209;
    public static int ilPasswordRepeat = 2131362210;
    public static int ilPort = 2131362211;
    public static int ilPreferredRegion = 2131362212;
    public static int ilPreserveModtime = 2131362213;
    public static int ilPrivateKey = 2131362214;
    public static int ilReducedRedundancy = 2131362215;
    public static int ilRequireChecksum = 2131362216;
    public static int ilReuseSession = 2131362217;
    public static int ilSecureConnection = 2131362218;
    public static int ilServerAddress = 2131362219;
    public static int ilServerSideEncryption = 2131362220;
    public static int ilShareName = 2131362221;
    public static int ilSseKey = 2131362222;
    public static int ilTestSaveBar = 2131362223;
    public static int ilToolbar = 2131362224;
    public static int ilUpdate = 2131362225;
    public static int ilUpdownThreads = 2131362226;
    public static int ilUsGovCloud = 2131362227;
    public static int ilUseEpsv = 2131362228;
    public static int ilUseList = 2131362229;
    public static int ilUseMdtm = 2131362230;
    public static int ilUseMlsd = 2131362231;
    public static int ilUserId = 2131362232;
    public static int ilUtf8 = 2131362233;
    public static int ilViewBar = 2131362234;
    public static int ilWinNetBased = 2131362235;
    public static int imageCover = 2131362237;
    public static int imageView = 2131362238;
    public static int imageViewSystemType = 2131362239;
    public static int imgVCloseUpdate = 2131362240;
    public static int info = 2131362244;
    /**
     * These inputLayout names take seven consecutive values, 2131362245 to 2131362251, in the same
     * suffix order as the edTxt run at 2131362082 to 2131362088.
     */
    public static int inputLayoutAccountDescription = 2131362245;
    public static int inputLayoutConfirmPassword = 2131362246;
    public static int inputLayoutDeviceName = 2131362247;
    public static int inputLayoutEmail = 2131362248;
    public static int inputLayoutEmailOrId = 2131362249;
    public static int inputLayoutPassword = 2131362250;
    public static int inputLayoutUserName = 2131362251;
    public static int ivAppLogo = 2131362257;
    public static int ivArrow = 2131362258;
    public static int ivCache = 2131362259;
    public static int ivClose = 2131362260;
    public static int ivDownloadAll = 2131362261;
    public static int ivIcon = 2131362262;
    public static int ivImage = 2131362263;
    public static int ivLogo = 2131362264;
    public static int ivMenuIcon = 2131362265;
    public static int ivScheduled = 2131362266;
    /**
     * keepLayout and keyboardLayout come just before the l-prefixed run. keyboardLayout
     * (2131362270) and layoutKeyboard (2131362283) are separate fields even though their wording
     * is reversed.
     */
    public static int keepLayout = 2131362269;
    public static int keyboardLayout = 2131362270;
    /**
     * The single-l names from lAccountInfo to lViews fill 2131362271 to 2131362280 without gaps.
     * lPinPad and lPinRow sit next to each other here because their names sort adjacently.
     */
    public static int lAccountInfo = 2131362271;
    public static int lFileTaskBar = 2131362272;
    public static int lLogoEmail = 2131362273;
    public static int lPinPad = 2131362274;
    public static int lPinRow = 2131362275;
    public static int lServerInfo = 2131362276;
    public static int lServerState = 2131362277;
    public static int lToolbar = 2131362278;
    public static int lViewBar = 2131362279;
    public static int lViews = 2131362280;
    public static int layoutKeyboard = 2131362283;
    public static int learnMoreTextView = 2131362284;
    public static int leftColumn = 2131362286;
    public static int listViewRadioButton = 2131362294;
    /**
     * llAccessTier and llEncryptionMethod share suffixes with spAccessTier (2131362615) and
     * spEncryptionMethod (2131362616), and llAccessTier also with tvAccessTier (2131362766). Each
     * of these is its own value.
     */
    public static int llAccessTier = 2131362296;
    public static int llAddAccount = 2131362297;
    public static int llEncryptionMethod = 2131362298;
    public static int llFail = 2131362299;
    public static int llPanel = 2131362300;
    public static int llProgress = 2131362301;
    public static int marketVersionTextView = 2131362305;
    /**
     * mediaControls through mediaTotalTime are six consecutive values, 2131362331 to 2131362336.
     * media_controls_container at 2131362338 is a separate field and is not interchangeable with
     * mediaControls.
     */
    public static int mediaControls = 2131362331;
    public static int mediaCurrentTime = 2131362332;
    public static int mediaProgress = 2131362333;
    public static int mediaSeekBar = 2131362334;
    public static int mediaTimers = 2131362335;
    public static int mediaTotalTime = 2131362336;
    public static int media_controls_container = 2131362338;
    public static int menu = 2131362339;
    public static int menu_about = 2131362340;
    public static int message = 2131362341;
    public static int messageEdit = 2131362342;
    public static int messageTextView = 2131362343;
    /**
     * The mi names come in adjacent pairs: AddCloudStorage Icon and Text, AddUnlistedServer Icon
     * and Text, DisableAdapter Icon and Title, EnableAdapter Icon and Title. Each pair holds
     * consecutive values, for example 2131362349 and 2131362350 for the disable pair.
     */
    public static int miAddCloudStorageIcon = 2131362344;
    public static int miAddCloudStorageText = 2131362345;
    public static int miAddUnlistedServerIcon = 2131362346;
    public static int miAddUnlistedServerText = 2131362347;
    public static int miAppLogs = 2131362348;
    public static int miDisableAdapterIcon = 2131362349;
    public static int miDisableAdapterTitle = 2131362350;
    public static int miEnableAdapterIcon = 2131362351;
    public static int miEnableAdapterTitle = 2131362352;
    public static int miGrantAccess = 2131362353;
    public static int miSendLogs = 2131362354;
    public static int miShowOfflineServers = 2131362355;
    public static int miShowServerDescription = 2131362356;
    public static int miSystemLogs = 2131362357;
    public static int middleControls = 2131362359;
    public static int naSupport = 2131362392;
    /**
     * The three nav_graph names are consecutive, 2131362394 to 2131362396. nav_graph_about sorts
     * before nav_graph_main because only the letter after the shared prefix decides the order.
     */
    public static int nav_graph_about = 2131362394;
    public static int nav_graph_main = 2131362395;
    public static int nav_graph_support = 2131362396;
    /**
     * The nd names take five consecutive values, 2131362405 to 2131362409. Their suffixes
     * correspond loosely to later to names such as toRenameAccount, but each field holds its own
     * number.
     */
    public static int ndEncryptionPassword = 2131362405;
    public static int ndRenameAccount = 2131362406;
    public static int ndRenameBookmark = 2131362407;
    public static int ndSelectFileName = 2131362408;
    public static int ndShareFolder = 2131362409;
    /**
     * Although the dialog-button names belong together, they are not contiguous: negative_button
     * is 2131362410, neutral_button is 2131362411 and positive_button is 2131362509.
     */
    public static int negative_button = 2131362410;
    public static int neutral_button = 2131362411;
    public static int nextButton = 2131362415;
    /**
     * The nf names from nfAbout at 2131362416 to nfWelcome at 2131362447 are 32 consecutive
     * values. The 17 nfFsAccount entries, Afp through Webdav, reappear with a to prefix in the
     * same order.
     */
    public static int nfAbout = 2131362416;
    public static int nfDeviceName = 2131362417;
    public static int nfExplorer = 2131362418;
    public static int nfFileBrowser = 2131362419;
    public static int nfFileTasks = 2131362420;
    public static int nfFsAccountAfp = 2131362421;
    public static int nfFsAccountAmazon = 2131362422;
    public static int nfFsAccountAzureBlobs = 2131362423;
    public static int nfFsAccountAzureFiles = 2131362424;
    public static int nfFsAccountBackblaze = 2131362425;
    public static int nfFsAccountBasicAuth = 2131362426;
    public static int nfFsAccountFtps = 2131362427;
    public static int nfFsAccountGcsS3 = 2131362428;
    public static int nfFsAccountGsConnect = 2131362429;
    public static int nfFsAccountGsStorage = 2131362430;
    public static int nfFsAccountICloud = 2131362431;
    public static int nfFsAccountIPhotos = 2131362432;
    public static int nfFsAccountMega = 2131362433;
    public static int nfFsAccountPcloud = 2131362434;
    public static int nfFsAccountSftp = 2131362435;
    public static int nfFsAccountSmb = 2131362436;
    public static int nfFsAccountWebdav = 2131362437;
    public static int nfFsRoots = 2131362438;
    public static int nfLocal = 2131362439;
    public static int nfPreferences = 2131362440;
    public static int nfProxySettings = 2131362441;
    public static int nfSecurityPreferences = 2131362442;
    public static int nfServer = 2131362443;
    public static int nfSignIn = 2131362444;
    public static int nfSignUp = 2131362445;
    public static int nfSupport = 2131362446;
    public static int nfWelcome = 2131362447;
    public static int nine = 2131362448;
    public static int nvBottom = 2131362457;
    public static int one = 2131362461;
    public static int overwriteLayout = 2131362479;
    public static int pagerAudioCovers = 2131362481;
    public static int partition_icon = 2131362487;
    public static int partition_space_info_text = 2131362488;
    public static int partition_type_text = 2131362489;
    public static int pathRecyclerView = 2131362492;
    public static int pauseButton = 2131362494;
    public static int pbProgress = 2131362495;
    public static int piProgress = 2131362498;
    public static int pickButton = 2131362499;
    public static int plaMarkerLinkTextView = 2131362501;
    public static int playButton = 2131362502;
    public static int playListWrapper = 2131362503;
    public static int player_view = 2131362505;
    public static int playlist_show_hide = 2131362506;
    public static int positive_button = 2131362509;
    public static int prevButton = 2131362515;
    public static int progressBar = 2131362516;
    public static int progressBarPartition = 2131362517;
    public static int progressLayout = 2131362518;
    /**
     * The three radioBtnColor names sort Dark, Light, SystemDefault and take 2131362522 to
     * 2131362524. radioGroup follows at 2131362525.
     */
    public static int radioBtnColorDark = 2131362522;
    public static int radioBtnColorLight = 2131362523;
    public static int radioBtnColorSystemDefault = 2131362524;
    public static int radioGroup = 2131362525;
    public static int recyclerVRemoteFileSystems = 2131362528;
    /**
     * recyclerView (2131362529) and recycler_view (2131362530) are distinct fields one apart.
     * Uppercase V sorts before underscore, so the camel-case name comes first.
     */
    public static int recyclerView = 2131362529;
    public static int recycler_view = 2131362530;
    public static int refreshLayout = 2131362531;
    public static int reloadButton = 2131362532;
    public static int rememberCheckBox = 2131362533;
    public static int rightColumn = 2131362540;
    public static int rlServerWidget = 2131362544;
    public static int root = 2131362545;
    public static int rvConnectedUsers = 2131362549;
    public static int rvFileSystems = 2131362550;
    public static int rvLogs = 2131362551;
    public static int rvPartitions = 2131362552;
    public static int rvServedFolders = 2131362553;
    public static int sbLogs = 2131362557;
    public static int sbLogs2 = 2131362558;
    /**
     * scrollView, scrollView2 and scroll_view are three different values, 2131362564 to
     * 2131362566. The digit 2 (50) sorts before underscore (95), which places scrollView2 in the
     * middle.
     */
    public static int scrollView = 2131362564;
    public static int scrollView2 = 2131362565;
    public static int scroll_view = 2131362566;
    public static int searchView = 2131362568;
    public static int seekBarHalf = 2131362579;
    public static int selectDivider = 2131362582;
    public static int selectedRelativeLayout = 2131362585;
    public static int selectionLayout = 2131362586;
    public static int serverLoginLayout = 2131362588;
    public static int seven = 2131362589;
    public static int sibLibVersionTextView = 2131362596;
    public static int sign_in = 2131362597;
    public static int six = 2131362599;
    public static int sizeTextView = 2131362600;
    public static int songName = 2131362610;
    /**
     * The source trio keeps the Date, Filename, Size order of the destination trio. Its values
     * 2131362611 to 2131362613 are consecutive but unrelated to the destination numbers.
     */
    public static int sourceDateTextView = 2131362611;
    public static int sourceFilenameTextView = 2131362612;
    public static int sourceSizeTextView = 2131362613;
    public static int spAccessTier = 2131362615;
    public static int spEncryptionMethod = 2131362616;
    public static int srlRefresh = 2131362629;
    public static int subjectEdit = 2131362640;
    /**
     * The summary names take 2131362644 to 2131362647 consecutively. Each matches a name without
     * the summary prefix elsewhere: androidVersionTextView, buildDateTextView,
     * marketVersionTextView and sibLibVersionTextView.
     */
    public static int summaryAndroidVersionTextView = 2131362644;
    public static int summaryBuildDateTextView = 2131362645;
    public static int summaryMarketVersionTextView = 2131362646;
    public static int summarySibLibVersionTextView = 2131362647;
    public static int svFsAccount = 2131362652;
    public static int swipeRefreshLayout = 2131362653;
    public static int swipeRefreshRemoteFileSystems = 2131362654;
    public static int switchButton = 2131362655;
    /**
     * textView and textView2 are consecutive (2131362680 and 2131362681). The shorter name sorts
     * first as a prefix of the longer.
     */
    public static int textView = 2131362680;
    public static int textView2 = 2131362681;
    public static int themeGroup = 2131362693;
    public static int three = 2131362694;
    public static int time_group = 2131362696;
    public static int time_invisible = 2131362697;
    public static int time_manual = 2131362698;
    /**
     * The time_radio names sort as strings, so time_radio_30 (2131362701) comes before
     * time_radio_4 (2131362702). The number in a suffix tells nothing about where its value falls.
     */
    public static int time_radio_0 = 2131362699;
    public static int time_radio_1 = 2131362700;
    public static int time_radio_30 = 2131362701;
    public static int time_radio_4 = 2131362702;
    public static int time_radio_manual = 2131362703;
    public static int title = 2131362704;
    public static int titleBarrier = 2131362705;
    public static int titleTextView = 2131362707;
    public static int titleTxtV = 2131362708;
    /**
     * The to names from toDeviceName at 2131362710 to toWelcome at 2131362744 are 35 consecutive
     * values. Within them, toFsAccountAfp through toFsAccountWebdav hold 2131362714 to 2131362730,
     * matching the order of the nfFsAccount run at 2131362421 to 2131362437.
     */
    public static int toDeviceName = 2131362710;
    public static int toEncryptionPasswordDialog = 2131362711;
    public static int toExplorer = 2131362712;
    public static int toFileBrowser = 2131362713;
    public static int toFsAccountAfp = 2131362714;
    public static int toFsAccountAmazon = 2131362715;
    public static int toFsAccountAzureBlobs = 2131362716;
    public static int toFsAccountAzureFiles = 2131362717;
    public static int toFsAccountBackblaze = 2131362718;
    public static int toFsAccountBasicAuth = 2131362719;
    public static int toFsAccountFtps = 2131362720;
    public static int toFsAccountGcsS3 = 2131362721;
    public static int toFsAccountGsConnect = 2131362722;
    public static int toFsAccountGsStorage = 2131362723;
    public static int toFsAccountICloud = 2131362724;
    public static int toFsAccountIPhotos = 2131362725;
    public static int toFsAccountMega = 2131362726;
    public static int toFsAccountPcloud = 2131362727;
    public static int toFsAccountSftp = 2131362728;
    public static int toFsAccountSmb = 2131362729;
    public static int toFsAccountWebdav = 2131362730;
    public static int toFsRoots = 2131362731;
    public static int toLocal = 2131362732;
    public static int toPartitions = 2131362733;
    public static int toPreferences = 2131362734;
    public static int toProxySettings = 2131362735;
    public static int toRenameAccount = 2131362736;
    public static int toRenameBookmark = 2131362737;
    public static int toSecurityPreferences = 2131362738;
    public static int toSelectNameDialog = 2131362739;
    public static int toShareFolderDialog = 2131362740;
    public static int toSignIn = 2131362741;
    public static int toSignUp = 2131362742;
    public static int toSupport = 2131362743;
    public static int toWelcome = 2131362744;
    public static int toolbar = 2131362746;
    /**
     * toolbarProgress (2131362747) and toolbar_progress (2131362749) are different fields with
     * toolbarWithBreadcrumbs between them. Code must use the exact spelling it intends.
     */
    public static int toolbarProgress = 2131362747;
    public static int toolbarWithBreadcrumbs = 2131362748;
    public static int toolbar_progress = 2131362749;
    public static int toolbar_with_progress_container = 2131362750;
    public static int topAppBar = 2131362752;
    public static int topPanel = 2131362753;
    /**
     * The tv names from tvAccessTier to tvUserInfo fill 40 consecutive values, 2131362766 to
     * 2131362805. The word two then lands at 2131362806, between the tv and txtV names, because tw
     * sorts after tv and before tx.
     */
    public static int tvAccessTier = 2131362766;
    public static int tvAction = 2131362767;
    public static int tvActionDetails = 2131362768;
    public static int tvActionMessage = 2131362769;
    public static int tvAdvancedOptions = 2131362770;
    public static int tvConnectedUsersCaption = 2131362771;
    public static int tvDescription = 2131362772;
    public static int tvDialogTitle = 2131362773;
    public static int tvEmail = 2131362774;
    public static int tvError = 2131362775;
    public static int tvFail = 2131362776;
    public static int tvFaq = 2131362777;
    public static int tvFileName = 2131362778;
    public static int tvFromCaption = 2131362779;
    public static int tvFromText = 2131362780;
    public static int tvGsVersion = 2131362781;
    public static int tvHint = 2131362782;
    public static int tvMessage = 2131362783;
    public static int tvName = 2131362784;
    public static int tvPath = 2131362785;
    public static int tvPrimaryTaskInfo = 2131362786;
    public static int tvPrivacyPolicy = 2131362787;
    public static int tvProgress = 2131362788;
    public static int tvReleaseNotes = 2131362789;
    public static int tvRwMode = 2131362790;
    public static int tvSecondaryTaskInfo = 2131362791;
    public static int tvServedFoldersCaption = 2131362792;
    public static int tvServerName = 2131362793;
    public static int tvServerNameCaption = 2131362794;
    public static int tvSibLibVersion = 2131362795;
    public static int tvSortType = 2131362796;
    public static int tvState = 2131362797;
    public static int tvSubtitle = 2131362798;
    public static int tvTitle = 2131362799;
    public static int tvToCaption = 2131362800;
    public static int tvToText = 2131362801;
    public static int tvUserDescription = 2131362802;
    public static int tvUserId = 2131362803;
    public static int tvUserIdCaption = 2131362804;
    public static int tvUserInfo = 2131362805;
    public static int two = 2131362806;
    /**
     * The three txtV names continue straight after two, at 2131362807 to 2131362809. They are
     * separate from tv names with similar suffixes, for example txtVDescription and tvDescription
     * (2131362772).
     */
    public static int txtVDescription = 2131362807;
    public static int txtVError = 2131362808;
    public static int txtVFileSystem = 2131362809;
    public static int updateLayout = 2131362814;
    public static int updateView = 2131362815;
    public static int vOverlay = 2131362817;
    public static int vToolbar = 2131362818;
    public static int videoView = 2131362821;
    public static int view = 2131362822;
    public static int vpImages = 2131362832;
    public static int webView = 2131362833;
    /**
     * As the last name alphabetically, zero holds the largest value, 2131362844. That is exactly
     * 1000 above actionButton's 2131361844, so every value in the table lies within that span.
     */
    public static int zero = 2131362844;
}

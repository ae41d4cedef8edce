package app.resources2;

// String resource identifiers for the share removal dialog, search, server, account sync, job messages and settings labels.
public abstract class StringIds
{
    /**
     * Every field here is a plain static int, not final, so none is a compile-time constant: a use
     * elsewhere reads the current field value at run time and cannot serve as a switch case label.
     * Any assignment to one of these fields changes the value every later reader sees. This first
     * value, 2132018679, is the low end of the range, and each following line adds exactly one.
     */
    public static int IDS_RemoveShareDlg_AskToRemove = 2132018679;
    public static int IDS_RemoveShareDlg_FromComp = 2132018680;
    public static int IDS_RemoveShareDlg_FromFolder = 2132018681;
    public static int IDS_RemoveShareDlg_Title = 2132018682;
    public static int IDS_RemoveShareDlg_ToUser = 2132018683;
    /**
     * The values rise in strict character-code order of the names, where capitals sort before
     * lower case. That is why IDS_SMTP_options comes before IDS_Search_Backward and gets
     * 2132018684, one below it. Sorting that ignored case would put Search first and give the two
     * entries different numbers.
     */
    public static int IDS_SMTP_options = 2132018684;
    public static int IDS_Search_Backward = 2132018685;
    public static int IDS_Search_Case_Sensitive = 2132018686;
    public static int IDS_Search_Forward = 2132018687;
    public static int IDS_Search_Look_Files_Only = 2132018688;
    public static int IDS_Server_EnableWebUiOnPort = 2132018689;
    public static int IDS_Server_Logs = 2132018690;
    public static int IDS_SpeedLimit = 2132018691;
    /**
     * A name that is a prefix of another sorts before it. IDS_Str_Account therefore holds
     * 2132018692, and IDS_Str_AccountSync_AccountChanged follows at 2132018693.
     */
    public static int IDS_Str_Account = 2132018692;
    public static int IDS_Str_AccountSync_AccountChanged = 2132018693;
    public static int IDS_Str_AccountSync_BookmarkChanged = 2132018694;
    public static int IDS_Str_AccountSync_FolderChanged = 2132018695;
    public static int IDS_Str_AccountSync_GlobalTitle = 2132018696;
    public static int IDS_Str_AccountSync_GlobalWinner = 2132018697;
    public static int IDS_Str_AccountSync_GroupChanged = 2132018698;
    public static int IDS_Str_AccountSync_JobChanged = 2132018699;
    public static int IDS_Str_AccountSync_LocalTitle = 2132018700;
    public static int IDS_Str_AccountSync_LocalWinner = 2132018701;
    public static int IDS_Str_AccountSync_Once = 2132018702;
    public static int IDS_Str_AccountSync_ProgramOptionChanged = 2132018703;
    public static int IDS_Str_AdditionalInfo = 2132018704;
    public static int IDS_Str_Advanced = 2132018705;
    public static int IDS_Str_AdvancedOptions = 2132018706;
    public static int IDS_Str_AllwaySync_Note = 2132018707;
    public static int IDS_Str_Always = 2132018708;
    public static int IDS_Str_AskDeleteBackup = 2132018709;
    public static int IDS_Str_AskDeleteGroup = 2132018710;
    public static int IDS_Str_AskDeleteGsData = 2132018711;
    public static int IDS_Str_AskDeleteItem1 = 2132018712;
    public static int IDS_Str_AskDeleteItem3 = 2132018713;
    public static int IDS_Str_AskDeleteJob1 = 2132018714;
    public static int IDS_Str_AskDeleteSelJob1 = 2132018715;
    public static int IDS_Str_AskDeleteStates = 2132018716;
    public static int IDS_Str_Attributes = 2132018717;
    public static int IDS_Str_AutoClear = 2132018718;
    public static int IDS_Str_AutoJobsQuant = 2132018719;
    public static int IDS_Str_AutoRunMode = 2132018720;
    public static int IDS_Str_AutoUnattended = 2132018721;
    public static int IDS_Str_BadGroupName1 = 2132018722;
    public static int IDS_Str_BadGroupName2 = 2132018723;
    public static int IDS_Str_BadGroupName3 = 2132018724;
    public static int IDS_Str_BadJobName1 = 2132018725;
    public static int IDS_Str_BadJobName2 = 2132018726;
    public static int IDS_Str_BadJobName3 = 2132018727;
    public static int IDS_Str_Bookmarks = 2132018728;
    public static int IDS_Str_BrowseMode = 2132018729;
    public static int IDS_Str_ByDate = 2132018730;
    public static int IDS_Str_ByName = 2132018731;
    public static int IDS_Str_ByOwner = 2132018732;
    public static int IDS_Str_BySize = 2132018733;
    public static int IDS_Str_ByType = 2132018734;
    public static int IDS_Str_Bytes1 = 2132018735;
    /**
     * Under the same ordering, IDS_Str_CC_ and its entries sort ahead of
     * IDS_Str_CallingProgramEmail, because the capital C after CC_ comes before the lower-case a.
     * The sixteen CC_ entries take 2132018736 through 2132018751, and CallingProgramEmail follows
     * at 2132018752.
     */
    public static int IDS_Str_CC_Accounts_Passwd = 2132018736;
    public static int IDS_Str_CC_AdminCredsNeed = 2132018737;
    public static int IDS_Str_CC_AllowUserClose = 2132018738;
    public static int IDS_Str_CC_CompID = 2132018739;
    public static int IDS_Str_CC_CompPIN = 2132018740;
    public static int IDS_Str_CC_GsAcct_CompId = 2132018741;
    public static int IDS_Str_CC_GsAcct_Passwd = 2132018742;
    public static int IDS_Str_CC_GsAcct_UserId = 2132018743;
    public static int IDS_Str_CC_MiniProgress = 2132018744;
    public static int IDS_Str_CC_Passwd = 2132018745;
    public static int IDS_Str_CC_RunnerService = 2132018746;
    public static int IDS_Str_CC_ServiceSysPwd = 2132018747;
    public static int IDS_Str_CC_ServiceSysUser = 2132018748;
    public static int IDS_Str_CC_ServiceSysUserMac = 2132018749;
    public static int IDS_Str_CC_UseGsAcct = 2132018750;
    public static int IDS_Str_CC_UserID = 2132018751;
    public static int IDS_Str_CallingProgramEmail = 2132018752;
    public static int IDS_Str_ChangedAgain = 2132018753;
    public static int IDS_Str_ColumnAnalyze = 2132018754;
    public static int IDS_Str_ColumnLPath = 2132018755;
    public static int IDS_Str_ColumnRPath = 2132018756;
    public static int IDS_Str_ColumnStatus = 2132018757;
    public static int IDS_Str_ColumnSync = 2132018758;
    public static int IDS_Str_Combo_NoTemplate = 2132018759;
    public static int IDS_Str_Comment = 2132018760;
    public static int IDS_Str_CompareProg = 2132018761;
    public static int IDS_Str_Compressed = 2132018762;
    public static int IDS_Str_Compressing = 2132018763;
    public static int IDS_Str_Conflicts = 2132018764;
    public static int IDS_Str_ControlCenter = 2132018765;
    public static int IDS_Str_Copying = 2132018766;
    public static int IDS_Str_CreTime = 2132018767;
    public static int IDS_Str_Creating = 2132018768;
    public static int IDS_Str_Credentials = 2132018769;
    public static int IDS_Str_Date = 2132018770;
    public static int IDS_Str_Delay = 2132018771;
    public static int IDS_Str_Deleted = 2132018772;
    public static int IDS_Str_Deleting = 2132018773;
    public static int IDS_Str_Destination = 2132018774;
    public static int IDS_Str_DisplayName = 2132018775;
    public static int IDS_Str_DoNotCopy = 2132018776;
    public static int IDS_Str_DoNotShowBalloon = 2132018777;
    public static int IDS_Str_DoOnSchedule = 2132018778;
    public static int IDS_Str_EMail = 2132018779;
    public static int IDS_Str_Edit = 2132018780;
    public static int IDS_Str_Empty = 2132018781;
    public static int IDS_Str_EmptyFolder = 2132018782;
    public static int IDS_Str_Encrypt_FileAll = 2132018783;
    public static int IDS_Str_Encrypted = 2132018784;
    public static int IDS_Str_Encrypting = 2132018785;
    public static int IDS_Str_Errors = 2132018786;
    public static int IDS_Str_ErrorsConflicts = 2132018787;
    public static int IDS_Str_ExclBy_ChildOfExcl = 2132018788;
    public static int IDS_Str_ExclBy_EmptyFolder = 2132018789;
    public static int IDS_Str_ExclBy_FolderAbove = 2132018790;
    public static int IDS_Str_ExclBy_MatchName = 2132018791;
    public static int IDS_Str_ExclBy_NoMatchName = 2132018792;
    public static int IDS_Str_ExclBy_NoPropDels = 2132018793;
    public static int IDS_Str_ExclBy_SyncFolder = 2132018794;
    public static int IDS_Str_ExecutableFiles = 2132018795;
    public static int IDS_Str_Export_This_Group = 2132018796;
    /**
     * IDS_Str_FTP_ProxyTitle sits before IDS_Str_File because the capital T sorts before the
     * lower-case i. It takes 2132018797, one below File at 2132018798.
     */
    public static int IDS_Str_FTP_ProxyTitle = 2132018797;
    public static int IDS_Str_File = 2132018798;
    public static int IDS_Str_FileDetails = 2132018799;
    public static int IDS_Str_FileHistory = 2132018800;
    public static int IDS_Str_FileSystem = 2132018801;
    public static int IDS_Str_FilterExcluded = 2132018802;
    public static int IDS_Str_FilterExcludedFull = 2132018803;
    public static int IDS_Str_FilterIncluded = 2132018804;
    public static int IDS_Str_FilterIncludedFull = 2132018805;
    /**
     * The underscore sorts after capitals but before lower-case letters. That places
     * IDS_Str_Filter_DummyText after FilterIncludedFull and before FiltersChooseFiles, at
     * 2132018806 between their 2132018805 and 2132018807.
     */
    public static int IDS_Str_Filter_DummyText = 2132018806;
    public static int IDS_Str_FiltersChooseFiles = 2132018807;
    public static int IDS_Str_Folder = 2132018808;
    public static int IDS_Str_Freq_Daily = 2132018809;
    public static int IDS_Str_Freq_Hourly = 2132018810;
    public static int IDS_Str_Freq_Monthly = 2132018811;
    public static int IDS_Str_Freq_Weekly = 2132018812;
    public static int IDS_Str_General = 2132018813;
    public static int IDS_Str_Gigabytes1 = 2132018814;
    public static int IDS_Str_Group = 2132018815;
    public static int IDS_Str_GroupName = 2132018816;
    public static int IDS_Str_GroupNameExists = 2132018817;
    /**
     * For the same reason, the IDS_Str_Group_ entries follow GroupNameExists (2132018817) and come
     * before Groups (2132018821). That gives AllJobs, BackupJobs and SyncJobs the numbers
     * 2132018818 to 2132018820.
     */
    public static int IDS_Str_Group_AllJobs = 2132018818;
    public static int IDS_Str_Group_BackupJobs = 2132018819;
    public static int IDS_Str_Group_SyncJobs = 2132018820;
    public static int IDS_Str_Groups = 2132018821;
    public static int IDS_Str_GroupsInitial = 2132018822;
    public static int IDS_Str_HidingToTray = 2132018823;
    public static int IDS_Str_HomeFolder = 2132018824;
    public static int IDS_Str_Hour = 2132018825;
    public static int IDS_Str_InGroups = 2132018826;
    public static int IDS_Str_Items1 = 2132018827;
    public static int IDS_Str_JobDesc_Backup = 2132018828;
    public static int IDS_Str_JobDesc_Sync = 2132018829;
    public static int IDS_Str_JobDesc_Template = 2132018830;
    public static int IDS_Str_JobList = 2132018831;
    public static int IDS_Str_JobName = 2132018832;
    public static int IDS_Str_JobNameExists = 2132018833;
    public static int IDS_Str_JobTemplate = 2132018834;
    public static int IDS_Str_JobTreeColName = 2132018835;
    public static int IDS_Str_JobType = 2132018836;
    public static int IDS_Str_JobType_Backup = 2132018837;
    public static int IDS_Str_JobType_LeftToRight = 2132018838;
    public static int IDS_Str_JobType_RightToLeft = 2132018839;
    public static int IDS_Str_JobType_Sync = 2132018840;
    public static int IDS_Str_JobType_Template = 2132018841;
    public static int IDS_Str_JobType_TwoWay = 2132018842;
    public static int IDS_Str_Kilobytes1 = 2132018843;
    public static int IDS_Str_Lang = 2132018844;
    public static int IDS_Str_Lang_Restart = 2132018845;
    public static int IDS_Str_Left = 2132018846;
    public static int IDS_Str_LeftAndRight = 2132018847;
    public static int IDS_Str_LeftFolder = 2132018848;
    public static int IDS_Str_LeftSideWins = 2132018849;
    public static int IDS_Str_LeftToRight = 2132018850;
    public static int IDS_Str_License = 2132018851;
    public static int IDS_Str_LicenseAgreement = 2132018852;
    public static int IDS_Str_LimitChanges = 2132018853;
    public static int IDS_Str_Location = 2132018854;
    public static int IDS_Str_LogCritical = 2132018855;
    public static int IDS_Str_LogDebug = 2132018856;
    public static int IDS_Str_LogDetailLevel = 2132018857;
    public static int IDS_Str_LogDetails = 2132018858;
    public static int IDS_Str_LogError = 2132018859;
    public static int IDS_Str_LogFolderGlobal = 2132018860;
    public static int IDS_Str_LogInfo = 2132018861;
    public static int IDS_Str_LogRetainDays = 2132018862;
    public static int IDS_Str_LogTransaction = 2132018863;
    public static int IDS_Str_Logs = 2132018864;
    public static int IDS_Str_Mac_EqComprassion = 2132018865;
    public static int IDS_Str_Mac_FDA_Info = 2132018866;
    public static int IDS_Str_Mac_FDA_Title = 2132018867;
    public static int IDS_Str_Mac_ShowNot = 2132018868;
    public static int IDS_Str_Mac_StartupScreen_Btn_Create = 2132018869;
    public static int IDS_Str_Mac_StartupScreen_Str_HowTo = 2132018870;
    public static int IDS_Str_Mac_StartupScreen_Str_YesEasy = 2132018871;
    public static int IDS_Str_Mac_StartupScreen_WelcomeDescr = 2132018872;
    public static int IDS_Str_Mac_SystemIntegration = 2132018873;
    public static int IDS_Str_Mac_UpdatingGS = 2132018874;
    public static int IDS_Str_Mac_WelcomeScreenTitle = 2132018875;
    public static int IDS_Str_Mac_Wipeout_Text = 2132018876;
    public static int IDS_Str_Mac_Wipeout_Title = 2132018877;
    public static int IDS_Str_MaxRunTime = 2132018878;
    public static int IDS_Str_Megabytes1 = 2132018879;
    public static int IDS_Str_Min = 2132018880;
    public static int IDS_Str_MiniDlgNoActiveJob = 2132018881;
    public static int IDS_Str_MirrorFolder = 2132018882;
    public static int IDS_Str_Miscellaneous = 2132018883;
    public static int IDS_Str_ModTime = 2132018884;
    public static int IDS_Str_Moving = 2132018885;
    public static int IDS_Str_MsgBoxTimeout = 2132018886;
    public static int IDS_Str_Msg_Action_CopyNew = 2132018887;
    public static int IDS_Str_Msg_Action_CopyOver = 2132018888;
    public static int IDS_Str_Msg_Action_CopyTime = 2132018889;
    public static int IDS_Str_Msg_Action_CreateFolder = 2132018890;
    public static int IDS_Str_Msg_Action_DeleteFile = 2132018891;
    public static int IDS_Str_Msg_Action_DeleteFolder = 2132018892;
    public static int IDS_Str_Msg_Action_DeleteLink = 2132018893;
    public static int IDS_Str_Msg_Action_MoveFile = 2132018894;
    public static int IDS_Str_Msg_Action_MoveFileDone = 2132018895;
    public static int IDS_Str_Msg_Action_MoveFolder = 2132018896;
    public static int IDS_Str_Msg_AnalyzeAfterStateFileChange = 2132018897;
    public static int IDS_Str_Msg_AndMoreSimilarLogLines = 2132018898;
    public static int IDS_Str_Msg_CannotCreateGsdata = 2132018899;
    public static int IDS_Str_Msg_CannotDelete = 2132018900;
    public static int IDS_Str_Msg_CannotOpenFolder = 2132018901;
    public static int IDS_Str_Msg_CannotOpenStateFile = 2132018902;
    public static int IDS_Str_Msg_CannotParseStateFile = 2132018903;
    public static int IDS_Str_Msg_Conflict_BothChanged = 2132018904;
    public static int IDS_Str_Msg_Conflict_NewFilesDiff = 2132018905;
    public static int IDS_Str_Msg_Created_Folder = 2132018906;
    public static int IDS_Str_Msg_DeleteOtherJobResults = 2132018907;
    public static int IDS_Str_Msg_DeleteResultsReason = 2132018908;
    public static int IDS_Str_Msg_DeleteThisJobResults = 2132018909;
    public static int IDS_Str_Msg_FileDeleted = 2132018910;
    public static int IDS_Str_Msg_Filter_ExcludeDisregarded = 2132018911;
    public static int IDS_Str_Msg_Filter_ExcludeEmptyFolders = 2132018912;
    public static int IDS_Str_Msg_Filter_ExcludeHidden = 2132018913;
    public static int IDS_Str_Msg_Filter_ExcludeSystem = 2132018914;
    public static int IDS_Str_Msg_Filter_ExcludeTemp = 2132018915;
    public static int IDS_Str_Msg_Filter_Excluded = 2132018916;
    public static int IDS_Str_Msg_Filter_Included = 2132018917;
    public static int IDS_Str_Msg_FolderDeleted = 2132018918;
    public static int IDS_Str_Msg_FolderLocked = 2132018919;
    public static int IDS_Str_Msg_Job = 2132018920;
    public static int IDS_Str_Msg_JobCommonFolder = 2132018921;
    public static int IDS_Str_Msg_LimitChanges2 = 2132018922;
    public static int IDS_Str_Msg_NestedFolders2 = 2132018923;
    public static int IDS_Str_Msg_NotEnoughDiskSpace = 2132018924;
    public static int IDS_Str_Msg_OTP_InBrowse = 2132018925;
    public static int IDS_Str_Msg_OldNewRounding_TimeShift = 2132018926;
    public static int IDS_Str_Msg_OldNewWholeHour_TimeShift = 2132018927;
    public static int IDS_Str_Msg_OlderFileVsNewer = 2132018928;
    public static int IDS_Str_Msg_RequiredDiskSpace = 2132018929;
    public static int IDS_Str_Msg_SameFolders = 2132018930;
    public static int IDS_Str_Msg_SetFolder = 2132018931;
    public static int IDS_Str_Msg_SkipLink = 2132018932;
    public static int IDS_Str_Msg_StateFileDeleted = 2132018933;
    public static int IDS_Str_Msg_StoppedByUser = 2132018934;
    public static int IDS_Str_Msg_SyncAgainAfterActiv = 2132018935;
    public static int IDS_Str_Msg_UnknownDiskSpace = 2132018936;
    public static int IDS_Str_Msg_WillCreateFolder = 2132018937;
    public static int IDS_Str_Name = 2132018938;
    public static int IDS_Str_NeedSyncNode = 2132018939;
    public static int IDS_Str_NeedSyncTree = 2132018940;
    /**
     * IDS_Str_NewJob, its _Descr and _Header variants, then IDS_Str_New_Group, then
     * IDS_Str_NewerFileWins run 2132018941 to 2132018945 in that order. A capital J sorts before
     * the underscore, and the underscore sorts before a lower-case e.
     */
    public static int IDS_Str_NewJob = 2132018941;
    public static int IDS_Str_NewJob_Descr = 2132018942;
    public static int IDS_Str_NewJob_Header = 2132018943;
    /**
     * There is no gap between any two neighbouring values. A name added in its sorted place
     * therefore has no unused number between the entries on either side of it.
     */
    public static int IDS_Str_New_Group = 2132018944;
    public static int IDS_Str_NewerFileWins = 2132018945;
    public static int IDS_Str_NoSize = 2132018946;
    public static int IDS_Str_NotInPortable = 2132018947;
    public static int IDS_Str_NotPresent = 2132018948;
    public static int IDS_Str_Notifications = 2132018949;
    public static int IDS_Str_OneTimePassword = 2132018950;
    public static int IDS_Str_OpenProgrammOpt = 2132018951;
    public static int IDS_Str_Optional = 2132018952;
    public static int IDS_Str_Options = 2132018953;
    public static int IDS_Str_Owner = 2132018954;
    public static int IDS_Str_ParallelAutoJobs = 2132018955;
    public static int IDS_Str_Password = 2132018956;
    public static int IDS_Str_PinCode = 2132018957;
    public static int IDS_Str_PostAnalyze_Action = 2132018958;
    public static int IDS_Str_PostSync_Action = 2132018959;
    public static int IDS_Str_PreAnalyze_Action = 2132018960;
    public static int IDS_Str_Proxy = 2132018961;
    public static int IDS_Str_ProxyHost = 2132018962;
    public static int IDS_Str_ProxyPasswd = 2132018963;
    public static int IDS_Str_ProxyPort = 2132018964;
    public static int IDS_Str_ProxyUserID = 2132018965;
    public static int IDS_Str_RDC_Cannot_Start = 2132018966;
    public static int IDS_Str_RDC_Error_CannotCreateRDPFile = 2132018967;
    public static int IDS_Str_RDC_Error_CannotGetTempFilePath = 2132018968;
    public static int IDS_Str_RDC_Error_CannotLaunchWithRDPFile = 2132018969;
    public static int IDS_Str_RDC_Error_CannotOpenDistPage = 2132018970;
    public static int IDS_Str_RDC_Error_GoToAppStore = 2132018971;
    public static int IDS_Str_RDC_Error_Not_Installed = 2132018972;
    public static int IDS_Str_RDC_Error_SuggestDownloading = 2132018973;
    public static int IDS_Str_RDC_Error_UnableToFindAppBundle = 2132018974;
    public static int IDS_Str_ReconnectSeconds = 2132018975;
    public static int IDS_Str_Recycled_History = 2132018976;
    public static int IDS_Str_RefreshToken = 2132018977;
    public static int IDS_Str_RenameLosingFile = 2132018978;
    public static int IDS_Str_Renaming = 2132018979;
    public static int IDS_Str_ResolveConflicts = 2132018980;
    public static int IDS_Str_Right = 2132018981;
    public static int IDS_Str_RightFolder = 2132018982;
    public static int IDS_Str_RightSideWins = 2132018983;
    public static int IDS_Str_RightToLeft = 2132018984;
    public static int IDS_Str_SMTP = 2132018985;
    public static int IDS_Str_SMTP_Enable = 2132018986;
    public static int IDS_Str_SMTP_Host = 2132018987;
    public static int IDS_Str_SMTP_Passwd = 2132018988;
    public static int IDS_Str_SMTP_Port = 2132018989;
    public static int IDS_Str_SMTP_Secure = 2132018990;
    public static int IDS_Str_SMTP_SenderEmail = 2132018991;
    public static int IDS_Str_SMTP_StartTls = 2132018992;
    public static int IDS_Str_SMTP_UserID = 2132018993;
    public static int IDS_Str_SSL_UseSystemCerts = 2132018994;
    /**
     * This is the top of the range. 2132018995 minus 2132018679 is 316, so the fields cover 317
     * consecutive integers, one per field, and no two fields share a value.
     */
    public static int IDS_Str_SSL_Warn_UseSystemCerts = 2132018995;
}

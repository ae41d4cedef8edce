package app.resources2;

/**
 * Holds one int identifier per text entry, each in a public static field. The abstract modifier
 * means the class cannot be instantiated, so the fields are only reached through the class name.
 * The annotation turns off warnings for members nobody references, so an unused field here draws
 * no warning.
 */
@SuppressWarnings("unused")
public abstract class StringIds {
    /**
     * Each value is one more than the one on the previous line, for example 0x7f13026a here and
     * 0x7f13026b on the next line. Every field shares the upper half 0x7f13, and no two fields
     * hold the same value.
     */
    public static int IDS_Browse_Tip_ImplicitMode = 0x7f13026a;
    public static int IDS_Browse_Tip_Include = 0x7f13026b;
    public static int IDS_Browse_Tip_InfrequentAccess = 0x7f13026c;
    public static int IDS_Browse_Tip_MTP = 0x7f13026d;
    /**
     * The fields are sorted by name in plain character order, and the values rise in that same
     * order. A shorter name sorts before a longer one that starts with it, so Mega gets 0x7f13026e
     * and Mega_UserID gets 0x7f13026f. A field added in name order would put the numbering out of
     * step with its neighbours unless every later value moved up by one.
     */
    public static int IDS_Browse_Tip_Mega = 0x7f13026e;
    public static int IDS_Browse_Tip_Mega_UserID = 0x7f13026f;
    public static int IDS_Browse_Tip_MoveLevelOnly = 0x7f130270;
    public static int IDS_Browse_Tip_MsGraph = 0x7f130271;
    public static int IDS_Browse_Tip_MultiSelectRoot = 0x7f130272;
    public static int IDS_Browse_Tip_NativeFiles = 0x7f130273;
    public static int IDS_Browse_Tip_Nokl = 0x7f130274;
    public static int IDS_Browse_Tip_OneFile = 0x7f130275;
    public static int IDS_Browse_Tip_OneFileTarget = 0x7f130276;
    public static int IDS_Browse_Tip_PreferCompressed = 0x7f130277;
    public static int IDS_Browse_Tip_PreferDecrypted = 0x7f130278;
    public static int IDS_Browse_Tip_PreferEncrypted = 0x7f130279;
    public static int IDS_Browse_Tip_PreferUncompressed = 0x7f13027a;
    public static int IDS_Browse_Tip_PrivKey = 0x7f13027b;
    public static int IDS_Browse_Tip_Redundancy = 0x7f13027c;
    public static int IDS_Browse_Tip_RequireCheckSum = 0x7f13027d;
    public static int IDS_Browse_Tip_S3Addr = 0x7f13027e;
    public static int IDS_Browse_Tip_S3StorageClass = 0x7f13027f;
    public static int IDS_Browse_Tip_SMB_UserID = 0x7f130280;
    public static int IDS_Browse_Tip_SecureFTP = 0x7f130281;
    public static int IDS_Browse_Tip_SecureFTP_Passwd = 0x7f130282;
    public static int IDS_Browse_Tip_SecureFTP_UserID = 0x7f130283;
    public static int IDS_Browse_Tip_SecureMode = 0x7f130284;
    public static int IDS_Browse_Tip_SelectedSameDisk = 0x7f130285;
    public static int IDS_Browse_Tip_ServerEncrKey = 0x7f130286;
    public static int IDS_Browse_Tip_ServerEncrypt = 0x7f130287;
    public static int IDS_Browse_Tip_SessionReuse = 0x7f130288;
    public static int IDS_Browse_Tip_SibSMB = 0x7f130289;
    public static int IDS_Browse_Tip_SpecifyACP = 0x7f13028a;
    public static int IDS_Browse_Tip_StorageClass = 0x7f13028b;
    public static int IDS_Browse_Tip_ThisComputer = 0x7f13028c;
    /**
     * Uppercase letters sort before lowercase ones here. That is why UTF8_encoding, with 'T' as
     * its second letter, gets 0x7f13028d, one below Unknown with 'n'.
     */
    public static int IDS_Browse_Tip_UTF8_encoding = 0x7f13028d;
    public static int IDS_Browse_Tip_Unknown = 0x7f13028e;
    public static int IDS_Browse_Tip_UploadChunksThreads = 0x7f13028f;
    public static int IDS_Browse_Tip_UsGovCloud = 0x7f130290;
    public static int IDS_Browse_Tip_UseEPSV_FTP = 0x7f130291;
    public static int IDS_Browse_Tip_UseMDTM_FTP = 0x7f130292;
    public static int IDS_Browse_Tip_UseMLSD_FTP = 0x7f130293;
    public static int IDS_Browse_Tip_Use_Proxy = 0x7f130294;
    public static int IDS_Browse_Tip_WDNAS = 0x7f130295;
    public static int IDS_Browse_Tip_WebDav = 0x7f130296;
    public static int IDS_Browse_Tip_WinInet = 0x7f130297;
    public static int IDS_Browse_Tip_WinSMB_UserID = 0x7f130298;
    public static int IDS_Browse_Tip_WindowsAzure = 0x7f130299;
    public static int IDS_Browse_Tip_WindowsAzure_Passwd = 0x7f13029a;
    public static int IDS_Browse_Tip_WindowsAzure_UserID = 0x7f13029b;
    public static int IDS_Browse_Tip_WindowsSmb = 0x7f13029c;
    /**
     * For the same reason, names starting with a lowercase letter come after every uppercase one
     * in their group. Here pCloud follows WindowsSmb and gets 0x7f13029d.
     */
    public static int IDS_Browse_Tip_pCloud = 0x7f13029d;
    public static int IDS_Browse_Tip_pCloud_UserID = 0x7f13029e;
    /**
     * The numbering does not restart when the name prefix changes. This group carries on at
     * 0x7f13029f from the Tip entries above.
     */
    public static int IDS_Browse_UnlistedServer_Capt = 0x7f13029f;
    public static int IDS_Browse_UnlistedServer_Title = 0x7f1302a0;
    public static int IDS_Browse_UsePortablePath = 0x7f1302a1;
    public static int IDS_Browse_UseUNC_Path = 0x7f1302a2;
    public static int IDS_Browse_Warn_SMB_Offline = 0x7f1302a3;
    /**
     * Button entries continue the same run from 0x7f1302a4. Which group an entry belongs to can
     * only be told from its name, never from its value.
     */
    public static int IDS_Btn_Abort = 0x7f1302a4;
    public static int IDS_Btn_AccountSync_Off = 0x7f1302a5;
    public static int IDS_Btn_AccountSync_On = 0x7f1302a6;
    public static int IDS_Btn_Add = 0x7f1302a7;
    public static int IDS_Btn_Analyze = 0x7f1302a8;
    public static int IDS_Btn_Apply = 0x7f1302a9;
    public static int IDS_Btn_Auto = 0x7f1302aa;
    public static int IDS_Btn_Back = 0x7f1302ab;
    public static int IDS_Btn_Browse = 0x7f1302ac;
    /**
     * IDS_Btn_Cancel (0x7f1302ad) and IDS_Cmd_Cancel (0x7f13032e) hold different values. The same
     * holds for Back, Browse, Next, Analyze and Pause in both groups. Comparing an id against the
     * wrong one of a pair never matches.
     */
    public static int IDS_Btn_Cancel = 0x7f1302ad;
    public static int IDS_Btn_Change = 0x7f1302ae;
    public static int IDS_Btn_Clear = 0x7f1302af;
    public static int IDS_Btn_Continue = 0x7f1302b0;
    public static int IDS_Btn_CopyErrToClipboard = 0x7f1302b1;
    public static int IDS_Btn_Create = 0x7f1302b2;
    public static int IDS_Btn_CreateNew = 0x7f1302b3;
    public static int IDS_Btn_CreateNewGroup = 0x7f1302b4;
    public static int IDS_Btn_Delete_Create_Folder = 0x7f1302b5;
    public static int IDS_Btn_Done = 0x7f1302b6;
    public static int IDS_Btn_Encrypt_EmptyFolder = 0x7f1302b7;
    public static int IDS_Btn_Encrypt_Test = 0x7f1302b8;
    public static int IDS_Btn_Finish = 0x7f1302b9;
    public static int IDS_Btn_Go = 0x7f1302ba;
    public static int IDS_Btn_Ignore = 0x7f1302bb;
    public static int IDS_Btn_Less = 0x7f1302bc;
    public static int IDS_Btn_Mac_Check = 0x7f1302bd;
    public static int IDS_Btn_Mac_Install = 0x7f1302be;
    public static int IDS_Btn_Mac_OpenSPSecPriv = 0x7f1302bf;
    public static int IDS_Btn_Mac_Remove = 0x7f1302c0;
    public static int IDS_Btn_Mac_Update = 0x7f1302c1;
    public static int IDS_Btn_More = 0x7f1302c2;
    public static int IDS_Btn_Next = 0x7f1302c3;
    public static int IDS_Btn_No = 0x7f1302c4;
    public static int IDS_Btn_Ok = 0x7f1302c5;
    public static int IDS_Btn_Overwrite = 0x7f1302c6;
    public static int IDS_Btn_Pause = 0x7f1302c7;
    public static int IDS_Btn_Resume = 0x7f1302c8;
    public static int IDS_Btn_Retry = 0x7f1302c9;
    public static int IDS_Btn_Save = 0x7f1302ca;
    public static int IDS_Btn_SelectMultiple = 0x7f1302cb;
    public static int IDS_Btn_SelectSingle = 0x7f1302cc;
    public static int IDS_Btn_ShowJobOptions = 0x7f1302cd;
    public static int IDS_Btn_Side_FolderOptions = 0x7f1302ce;
    public static int IDS_Btn_Skip = 0x7f1302cf;
    public static int IDS_Btn_Stop = 0x7f1302d0;
    public static int IDS_Btn_SyncRun = 0x7f1302d1;
    public static int IDS_Btn_Try = 0x7f1302d2;
    public static int IDS_Btn_Yes = 0x7f1302d3;
    /**
     * This entry and IDS_Check_DeleteEmptyFolders have no Btn, Chk or Cmd prefix, but they still
     * sit in name order between the Btn and Chk groups.
     */
    public static int IDS_ChangeDirectionTo = 0x7f1302d4;
    /**
     * IDS_Check_ and IDS_Chk_ are separate prefixes, so searching for one does not find entries
     * under the other.
     */
    public static int IDS_Check_DeleteEmptyFolders = 0x7f1302d5;
    public static int IDS_Chk_AddShareInCtxMenu = 0x7f1302d6;
    public static int IDS_Chk_AutoChkVer = 0x7f1302d7;
    public static int IDS_Chk_AutoHideMiniWin = 0x7f1302d8;
    public static int IDS_Chk_AutoInstallVer = 0x7f1302d9;
    public static int IDS_Chk_AutoScroll = 0x7f1302da;
    public static int IDS_Chk_AutoStart = 0x7f1302db;
    public static int IDS_Chk_CalcReqSpace = 0x7f1302dc;
    public static int IDS_Chk_CleanupBakFiles = 0x7f1302dd;
    public static int IDS_Chk_CleanupOldGens = 0x7f1302de;
    public static int IDS_Chk_CleanupPastVersions = 0x7f1302df;
    public static int IDS_Chk_CompareACL = 0x7f1302e0;
    public static int IDS_Chk_CompareACL_Mac = 0x7f1302e1;
    public static int IDS_Chk_CompareAttrs = 0x7f1302e2;
    public static int IDS_Chk_CompareAttrs_Unix = 0x7f1302e3;
    public static int IDS_Chk_CompareCheckSumAll = 0x7f1302e4;
    public static int IDS_Chk_CompareCheckSumSide = 0x7f1302e5;
    public static int IDS_Chk_CompareExtendedAttrs = 0x7f1302e6;
    public static int IDS_Chk_CompareFileSizeTime = 0x7f1302e7;
    public static int IDS_Chk_CompareOwner = 0x7f1302e8;
    public static int IDS_Chk_CopyACL = 0x7f1302e9;
    public static int IDS_Chk_CopyACL_Mac = 0x7f1302ea;
    public static int IDS_Chk_CopyAttrs = 0x7f1302eb;
    public static int IDS_Chk_CopyAttrs_Unix = 0x7f1302ec;
    public static int IDS_Chk_CopyCreateTime = 0x7f1302ed;
    public static int IDS_Chk_CopyExtendedAttrs = 0x7f1302ee;
    public static int IDS_Chk_CopyLocked = 0x7f1302ef;
    public static int IDS_Chk_CopyOrigFileNames = 0x7f1302f0;
    public static int IDS_Chk_CopyOwner = 0x7f1302f1;
    public static int IDS_Chk_CreateNewFolder = 0x7f1302f2;
    public static int IDS_Chk_DelPropagate = 0x7f1302f3;
    public static int IDS_Chk_DesktopShortcuts = 0x7f1302f4;
    public static int IDS_Chk_DetectsMovesRenames = 0x7f1302f5;
    public static int IDS_Chk_DoBeforeLogout = 0x7f1302f6;
    public static int IDS_Chk_DoNotAsk = 0x7f1302f7;
    public static int IDS_Chk_DoNotShowAgain = 0x7f1302f8;
    public static int IDS_Chk_DoNotSyncChangedFiles = 0x7f1302f9;
    public static int IDS_Chk_DoOnFileChange = 0x7f1302fa;
    public static int IDS_Chk_DoOnFoldersConnect = 0x7f1302fb;
    public static int IDS_Chk_DoOnGsStart = 0x7f1302fc;
    public static int IDS_Chk_DoOnStart = 0x7f1302fd;
    public static int IDS_Chk_DoPeriodically = 0x7f1302fe;
    public static int IDS_Chk_Encrypt_FilePaths = 0x7f1302ff;
    /**
     * Password and Password2 are two separate entries with consecutive values 0x7f130300 and
     * 0x7f130301.
     */
    public static int IDS_Chk_Encrypt_Password = 0x7f130300;
    public static int IDS_Chk_Encrypt_Password2 = 0x7f130301;
    public static int IDS_Chk_ExcludeEmptyFolders = 0x7f130302;
    public static int IDS_Chk_ExcludeHidden = 0x7f130303;
    public static int IDS_Chk_ExcludeSystem = 0x7f130304;
    public static int IDS_Chk_ExcludeTemp = 0x7f130305;
    public static int IDS_Chk_Fast1WayNoState = 0x7f130306;
    public static int IDS_Chk_FastPreAnalyze = 0x7f130307;
    public static int IDS_Chk_IgnoreChangesOnDestSide = 0x7f130308;
    public static int IDS_Chk_KeepAutoOptions = 0x7f130309;
    public static int IDS_Chk_Mac_AutoStart = 0x7f13030a;
    public static int IDS_Chk_Mac_PreventSleep = 0x7f13030b;
    public static int IDS_Chk_Mac_SibSmb_Option = 0x7f13030c;
    public static int IDS_Chk_Mac_StartGoodSyncInTrayMode = 0x7f13030d;
    public static int IDS_Chk_NoGsData_Side = 0x7f13030e;
    public static int IDS_Chk_OAuthBrowserPrivate = 0x7f13030f;
    public static int IDS_Chk_RequestAcctPwdOnStart = 0x7f130310;
    public static int IDS_Chk_ResolveWeakConflicts = 0x7f130311;
    public static int IDS_Chk_SaveBakFiles = 0x7f130312;
    public static int IDS_Chk_SavePastVersions = 0x7f130313;
    public static int IDS_Chk_SavePwdsEncrd = 0x7f130314;
    public static int IDS_Chk_ShowSysTray = 0x7f130315;
    public static int IDS_Chk_ShowSystemGroups = 0x7f130316;
    public static int IDS_Chk_SibSmb_Option = 0x7f130317;
    public static int IDS_Chk_SnapshotBeforeSync = 0x7f130318;
    public static int IDS_Chk_SortNamesByAlpha = 0x7f130319;
    public static int IDS_Chk_TrayIcon = 0x7f13031a;
    public static int IDS_Chk_UberUnlockedUploads = 0x7f13031b;
    public static int IDS_Chk_UseRecursiveList = 0x7f13031c;
    public static int IDS_Chk_UseSafeCopy = 0x7f13031d;
    public static int IDS_Chk_WaitForLocks = 0x7f13031e;
    public static int IDS_Chk_Warn_TimeOutOfRange = 0x7f13031f;
    /**
     * The Cmd group begins at 0x7f130320, straight after the last Chk value 0x7f13031f.
     */
    public static int IDS_Cmd_About = 0x7f130320;
    public static int IDS_Cmd_Accept = 0x7f130321;
    public static int IDS_Cmd_AccountSync = 0x7f130322;
    public static int IDS_Cmd_ActivateLicense = 0x7f130323;
    public static int IDS_Cmd_Analyze = 0x7f130324;
    public static int IDS_Cmd_AnalyzeAll = 0x7f130325;
    public static int IDS_Cmd_AnalyzeAndSyncAll = 0x7f130326;
    public static int IDS_Cmd_AnalyzeAndSyncThis = 0x7f130327;
    public static int IDS_Cmd_Analyze_Comp_Body = 0x7f130328;
    public static int IDS_Cmd_Analyze_Comp_MD5 = 0x7f130329;
    public static int IDS_Cmd_Back = 0x7f13032a;
    public static int IDS_Cmd_Bookmark = 0x7f13032b;
    public static int IDS_Cmd_Browse = 0x7f13032c;
    public static int IDS_Cmd_BuyLicense = 0x7f13032d;
    public static int IDS_Cmd_Cancel = 0x7f13032e;
    public static int IDS_Cmd_CheckUpdates = 0x7f13032f;
    public static int IDS_Cmd_Clone = 0x7f130330;
    public static int IDS_Cmd_Close = 0x7f130331;
    public static int IDS_Cmd_Compress = 0x7f130332;
    public static int IDS_Cmd_Copy = 0x7f130333;
    public static int IDS_Cmd_CopyLeftToRight = 0x7f130334;
    public static int IDS_Cmd_CopyRightToLeft = 0x7f130335;
    public static int IDS_Cmd_CopyStateLeftToRight = 0x7f130336;
    public static int IDS_Cmd_CopyStateRightToLeft = 0x7f130337;
    public static int IDS_Cmd_CopyStateSyncTail = 0x7f130338;
    public static int IDS_Cmd_CopyTimeLeftToRight = 0x7f130339;
    public static int IDS_Cmd_CopyTimeRightToLeft = 0x7f13033a;
    public static int IDS_Cmd_Copy_All = 0x7f13033b;
    public static int IDS_Cmd_CreateTicket = 0x7f13033c;
    public static int IDS_Cmd_Cut = 0x7f13033d;
    public static int IDS_Cmd_Decline = 0x7f13033e;
    public static int IDS_Cmd_Delete = 0x7f13033f;
    public static int IDS_Cmd_DeleteBothFolders = 0x7f130340;
    public static int IDS_Cmd_DeleteLFolder = 0x7f130341;
    public static int IDS_Cmd_DeleteLeftToRight = 0x7f130342;
    public static int IDS_Cmd_DeleteRFolder = 0x7f130343;
    public static int IDS_Cmd_DeleteRightToLeft = 0x7f130344;
    public static int IDS_Cmd_DoNotCopy = 0x7f130345;
    public static int IDS_Cmd_Download = 0x7f130346;
    public static int IDS_Cmd_Edit = 0x7f130347;
    public static int IDS_Cmd_EnableAuto = 0x7f130348;
    public static int IDS_Cmd_Encrypt = 0x7f130349;
    public static int IDS_Cmd_Exit = 0x7f13034a;
    public static int IDS_Cmd_Expand = 0x7f13034b;
    public static int IDS_Cmd_ExportJobsList = 0x7f13034c;
    public static int IDS_Cmd_ExportSelJobsList = 0x7f13034d;
    public static int IDS_Cmd_FAQ = 0x7f13034e;
    public static int IDS_Cmd_File = 0x7f13034f;
    public static int IDS_Cmd_Find = 0x7f130350;
    public static int IDS_Cmd_FindAll = 0x7f130351;
    public static int IDS_Cmd_FindNext = 0x7f130352;
    public static int IDS_Cmd_FindPrev = 0x7f130353;
    public static int IDS_Cmd_Goto = 0x7f130354;
    public static int IDS_Cmd_GsAccountManage = 0x7f130355;
    public static int IDS_Cmd_GsAccountSetup = 0x7f130356;
    public static int IDS_Cmd_Help = 0x7f130357;
    public static int IDS_Cmd_Hide = 0x7f130358;
    public static int IDS_Cmd_ImportAll = 0x7f130359;
    public static int IDS_Cmd_ImportAllwaySyncJobs = 0x7f13035a;
    public static int IDS_Cmd_ImportJobsList = 0x7f13035b;
    public static int IDS_Cmd_ImportNJobs = 0x7f13035c;
    /**
     * Several names in the Cmd_Item entries end in a digit, and these counting suffixes are not
     * consistent. ItemIncludeAllMaskMulti2 has no matching ...Multi1 in the include set, while the
     * exclude set has ItemExcludeAllMaskMulti1. Each name has to be matched exactly as written.
     */
    public static int IDS_Cmd_ItemBDeleteMul1 = 0x7f13035d;
    public static int IDS_Cmd_ItemCompare = 0x7f13035e;
    public static int IDS_Cmd_ItemDeleteBoth = 0x7f13035f;
    public static int IDS_Cmd_ItemExcludeAllFiles1 = 0x7f130360;
    public static int IDS_Cmd_ItemExcludeAllFolders1 = 0x7f130361;
    public static int IDS_Cmd_ItemExcludeAllMask1 = 0x7f130362;
    public static int IDS_Cmd_ItemExcludeAllMaskMulti1 = 0x7f130363;
    public static int IDS_Cmd_ItemExcludeAllMulti1 = 0x7f130364;
    public static int IDS_Cmd_ItemExcludeFile1 = 0x7f130365;
    public static int IDS_Cmd_ItemExcludeFolder1 = 0x7f130366;
    public static int IDS_Cmd_ItemExcludeMulti1 = 0x7f130367;
    public static int IDS_Cmd_ItemIncludeAllMask1 = 0x7f130368;
    public static int IDS_Cmd_ItemIncludeAllMaskMulti2 = 0x7f130369;
    public static int IDS_Cmd_ItemIncludeFile1 = 0x7f13036a;
    public static int IDS_Cmd_ItemIncludeFolder1 = 0x7f13036b;
    public static int IDS_Cmd_ItemIncludeMulti1 = 0x7f13036c;
    public static int IDS_Cmd_ItemLDelete = 0x7f13036d;
    public static int IDS_Cmd_ItemLDeleteMul1 = 0x7f13036e;
    public static int IDS_Cmd_ItemLOpen = 0x7f13036f;
    public static int IDS_Cmd_ItemRDelete = 0x7f130370;
    public static int IDS_Cmd_ItemRDeleteMul1 = 0x7f130371;
    public static int IDS_Cmd_ItemROpen = 0x7f130372;
    public static int IDS_Cmd_JobCleanupRecycled = 0x7f130373;
    public static int IDS_Cmd_JobDeleteBackup = 0x7f130374;
    public static int IDS_Cmd_JobDeleteGsData = 0x7f130375;
    public static int IDS_Cmd_JobListOfChanges = 0x7f130376;
    public static int IDS_Cmd_JobNew = 0x7f130377;
    public static int IDS_Cmd_JobOpenLogLeft = 0x7f130378;
    public static int IDS_Cmd_JobOpenLogRight = 0x7f130379;
    public static int IDS_Cmd_JobOptions = 0x7f13037a;
    public static int IDS_Cmd_JobRemoveFromGroup = 0x7f13037b;
    public static int IDS_Cmd_JobResetState = 0x7f13037c;
    public static int IDS_Cmd_JobSaveTemplate = 0x7f13037d;
    public static int IDS_Cmd_JobSwapSides = 0x7f13037e;
    public static int IDS_Cmd_LeftSideOpts = 0x7f13037f;
    public static int IDS_Cmd_LogOut = 0x7f130380;
    public static int IDS_Cmd_Mac_MakeGSDataInVisible = 0x7f130381;
    public static int IDS_Cmd_Mac_MakeGSDataVisible = 0x7f130382;
    public static int IDS_Cmd_Mac_ShowLeftTrashBin = 0x7f130383;
    public static int IDS_Cmd_Mac_ShowRightTrashBin = 0x7f130384;
    public static int IDS_Cmd_Manual = 0x7f130385;
    public static int IDS_Cmd_Minimize = 0x7f130386;
    public static int IDS_Cmd_Move = 0x7f130387;
    public static int IDS_Cmd_NameCaseLeftToRight = 0x7f130388;
    public static int IDS_Cmd_NameCaseRightToLeft = 0x7f130389;
    public static int IDS_Cmd_New = 0x7f13038a;
    public static int IDS_Cmd_NewFolder = 0x7f13038b;
    public static int IDS_Cmd_Next = 0x7f13038c;
    public static int IDS_Cmd_Open = 0x7f13038d;
    public static int IDS_Cmd_OpenJobLeft = 0x7f13038e;
    public static int IDS_Cmd_OpenJobRight = 0x7f13038f;
    public static int IDS_Cmd_OpenLFolder = 0x7f130390;
    public static int IDS_Cmd_OpenRFolder = 0x7f130391;
    public static int IDS_Cmd_Paste = 0x7f130392;
    public static int IDS_Cmd_Pause = 0x7f130393;
    public static int IDS_Cmd_Preferences = 0x7f130394;
    public static int IDS_Cmd_ProgOptions = 0x7f130395;
    public static int IDS_Cmd_Properties = 0x7f130396;
    public static int IDS_Cmd_Quit = 0x7f130397;
    public static int IDS_Cmd_Recommended = 0x7f130398;
    public static int IDS_Cmd_Redo = 0x7f130399;
    public static int IDS_Cmd_Refresh = 0x7f13039a;
    public static int IDS_Cmd_Remove = 0x7f13039b;
    public static int IDS_Cmd_Rename = 0x7f13039c;
    /**
     * This is the highest value, 0x7f13039d. Counting from 0x7f13026a gives 0x39d - 0x26a = 0x133,
     * which is 307 steps, so the class holds 308 distinct ids in an unbroken run. Any value in
     * that range maps to exactly one field here.
     */
    public static int IDS_Cmd_RenameMove_LtoR = 0x7f13039d;
}

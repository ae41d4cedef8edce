package app.resources4;

/**
 * Holds only static int fields, so it is used by name alone. Being abstract, it cannot be
 * instantiated with new, though it can still be subclassed. The fields are not final, so they are
 * not compile-time constants: each read goes to the field at run time, a switch case label cannot
 * use them, and any code can reassign them.
 */
public abstract class StringIds {
    /**
     * The values rise by exactly one per field in the order shown, starting here at 2132017772 and
     * ending at 2132018081 on the last field. That is 2132018081 - 2132017772 + 1 = 310 distinct
     * ids for 310 fields, with no gaps or duplicates. A new entry placed between two fields cannot
     * take a fresh number without breaking that run, and reusing a value would give two names the
     * same id.
     */
    public static int IDS_Browse_Tip_InfrequentAccess = 2132017772;
    public static int IDS_Browse_Tip_MTP = 2132017773;
    public static int IDS_Browse_Tip_Mega = 2132017774;
    public static int IDS_Browse_Tip_Mega_UserID = 2132017775;
    public static int IDS_Browse_Tip_MoveLevelOnly = 2132017776;
    public static int IDS_Browse_Tip_MsGraph = 2132017777;
    public static int IDS_Browse_Tip_MultiSelectRoot = 2132017778;
    public static int IDS_Browse_Tip_NativeFiles = 2132017779;
    public static int IDS_Browse_Tip_Nokl = 2132017780;
    public static int IDS_Browse_Tip_OneFile = 2132017781;
    public static int IDS_Browse_Tip_OneFileTarget = 2132017782;
    public static int IDS_Browse_Tip_PreferCompressed = 2132017783;
    public static int IDS_Browse_Tip_PreferDecrypted = 2132017784;
    public static int IDS_Browse_Tip_PreferEncrypted = 2132017785;
    public static int IDS_Browse_Tip_PreferUncompressed = 2132017786;
    public static int IDS_Browse_Tip_PrivKey = 2132017787;
    public static int IDS_Browse_Tip_Redundancy = 2132017788;
    public static int IDS_Browse_Tip_RequireCheckSum = 2132017789;
    public static int IDS_Browse_Tip_S3Addr = 2132017790;
    public static int IDS_Browse_Tip_S3StorageClass = 2132017791;
    public static int IDS_Browse_Tip_SMB_UserID = 2132017792;
    public static int IDS_Browse_Tip_SecureFTP = 2132017793;
    public static int IDS_Browse_Tip_SecureFTP_Passwd = 2132017794;
    public static int IDS_Browse_Tip_SecureFTP_UserID = 2132017795;
    public static int IDS_Browse_Tip_SecureMode = 2132017796;
    public static int IDS_Browse_Tip_SelectedSameDisk = 2132017797;
    public static int IDS_Browse_Tip_ServerEncrKey = 2132017798;
    public static int IDS_Browse_Tip_ServerEncrypt = 2132017799;
    public static int IDS_Browse_Tip_SessionReuse = 2132017800;
    public static int IDS_Browse_Tip_SibSMB = 2132017801;
    public static int IDS_Browse_Tip_SpecifyACP = 2132017802;
    public static int IDS_Browse_Tip_StorageClass = 2132017803;
    public static int IDS_Browse_Tip_ThisComputer = 2132017804;
    public static int IDS_Browse_Tip_UTF8_encoding = 2132017805;
    public static int IDS_Browse_Tip_Unknown = 2132017806;
    public static int IDS_Browse_Tip_UploadChunksThreads = 2132017807;
    public static int IDS_Browse_Tip_UsGovCloud = 2132017808;
    public static int IDS_Browse_Tip_UseEPSV_FTP = 2132017809;
    public static int IDS_Browse_Tip_UseMDTM_FTP = 2132017810;
    public static int IDS_Browse_Tip_UseMLSD_FTP = 2132017811;
    public static int IDS_Browse_Tip_Use_Proxy = 2132017812;
    public static int IDS_Browse_Tip_WDNAS = 2132017813;
    public static int IDS_Browse_Tip_WebDav = 2132017814;
    public static int IDS_Browse_Tip_WinInet = 2132017815;
    public static int IDS_Browse_Tip_WinSMB_UserID = 2132017816;
    public static int IDS_Browse_Tip_WindowsAzure = 2132017817;
    public static int IDS_Browse_Tip_WindowsAzure_Passwd = 2132017818;
    public static int IDS_Browse_Tip_WindowsAzure_UserID = 2132017819;
    public static int IDS_Browse_Tip_WindowsSmb = 2132017820;
    /**
     * The names are sorted by plain character code, not by case-blind alphabet. Lowercase letters
     * and '_' sort after uppercase ones, which is why IDS_Browse_Tip_pCloud comes after
     * IDS_Browse_Tip_WindowsSmb and IDS_Browse_Tip_Use_Proxy comes after
     * IDS_Browse_Tip_UseMLSD_FTP. Since the ids rise in the same order, knowing a name's place in
     * that sort gives its value relative to its neighbours.
     */
    public static int IDS_Browse_Tip_pCloud = 2132017821;
    public static int IDS_Browse_Tip_pCloud_UserID = 2132017822;
    /**
     * The IDS_Browse_Tip_ run ends just above this field: 51 fields, 2132017772 through
     * 2132017822. The five IDS_Browse_ fields without "Tip" continue straight on from 2132017823
     * to 2132017827, so the whole IDS_Browse_ prefix is one unbroken block.
     */
    public static int IDS_Browse_UnlistedServer_Capt = 2132017823;
    public static int IDS_Browse_UnlistedServer_Title = 2132017824;
    public static int IDS_Browse_UsePortablePath = 2132017825;
    public static int IDS_Browse_UseUNC_Path = 2132017826;
    public static int IDS_Browse_Warn_SMB_Offline = 2132017827;
    public static int IDS_Btn_Abort = 2132017828;
    public static int IDS_Btn_AccountSync_Off = 2132017829;
    public static int IDS_Btn_AccountSync_On = 2132017830;
    public static int IDS_Btn_Add = 2132017831;
    public static int IDS_Btn_Analyze = 2132017832;
    public static int IDS_Btn_Apply = 2132017833;
    public static int IDS_Btn_Auto = 2132017834;
    public static int IDS_Btn_Back = 2132017835;
    public static int IDS_Btn_Browse = 2132017836;
    public static int IDS_Btn_Cancel = 2132017837;
    public static int IDS_Btn_Change = 2132017838;
    public static int IDS_Btn_Clear = 2132017839;
    public static int IDS_Btn_Continue = 2132017840;
    public static int IDS_Btn_CopyErrToClipboard = 2132017841;
    public static int IDS_Btn_Create = 2132017842;
    public static int IDS_Btn_CreateNew = 2132017843;
    public static int IDS_Btn_CreateNewGroup = 2132017844;
    public static int IDS_Btn_Delete_Create_Folder = 2132017845;
    public static int IDS_Btn_Done = 2132017846;
    public static int IDS_Btn_Encrypt_EmptyFolder = 2132017847;
    public static int IDS_Btn_Encrypt_Test = 2132017848;
    public static int IDS_Btn_Finish = 2132017849;
    public static int IDS_Btn_Go = 2132017850;
    public static int IDS_Btn_Ignore = 2132017851;
    public static int IDS_Btn_Less = 2132017852;
    public static int IDS_Btn_Mac_Check = 2132017853;
    public static int IDS_Btn_Mac_Install = 2132017854;
    public static int IDS_Btn_Mac_OpenSPSecPriv = 2132017855;
    public static int IDS_Btn_Mac_Remove = 2132017856;
    public static int IDS_Btn_Mac_Update = 2132017857;
    public static int IDS_Btn_More = 2132017858;
    public static int IDS_Btn_Next = 2132017859;
    public static int IDS_Btn_No = 2132017860;
    public static int IDS_Btn_Ok = 2132017861;
    public static int IDS_Btn_Overwrite = 2132017862;
    public static int IDS_Btn_Pause = 2132017863;
    public static int IDS_Btn_Resume = 2132017864;
    public static int IDS_Btn_Retry = 2132017865;
    public static int IDS_Btn_Save = 2132017866;
    public static int IDS_Btn_SelectMultiple = 2132017867;
    public static int IDS_Btn_SelectSingle = 2132017868;
    public static int IDS_Btn_ShowJobOptions = 2132017869;
    public static int IDS_Btn_Side_FolderOptions = 2132017870;
    public static int IDS_Btn_Skip = 2132017871;
    public static int IDS_Btn_Stop = 2132017872;
    public static int IDS_Btn_SyncRun = 2132017873;
    public static int IDS_Btn_Try = 2132017874;
    public static int IDS_Btn_Yes = 2132017875;
    /**
     * Together with the next field, this one falls outside both the IDS_Btn_ and IDS_Chk_
     * prefixes. It sits between them only because of name order: "Cha" and "Che" sort before
     * "Chk". The two take 2132017876 and 2132017877, so IDS_Btn_ ends at 2132017875 and IDS_Chk_
     * starts at 2132017878.
     */
    public static int IDS_ChangeDirectionTo = 2132017876;
    public static int IDS_Check_DeleteEmptyFolders = 2132017877;
    /**
     * The IDS_Chk_ fields form one block of 74 ids, 2132017878 through 2132017951. Platform
     * variants such as IDS_Chk_CompareACL and IDS_Chk_CompareACL_Mac are separate entries with
     * separate ids, so choosing between them is left to the code that reads them.
     */
    public static int IDS_Chk_AddShareInCtxMenu = 2132017878;
    public static int IDS_Chk_AutoChkVer = 2132017879;
    public static int IDS_Chk_AutoHideMiniWin = 2132017880;
    public static int IDS_Chk_AutoInstallVer = 2132017881;
    public static int IDS_Chk_AutoScroll = 2132017882;
    public static int IDS_Chk_AutoStart = 2132017883;
    public static int IDS_Chk_CalcReqSpace = 2132017884;
    public static int IDS_Chk_CleanupBakFiles = 2132017885;
    public static int IDS_Chk_CleanupOldGens = 2132017886;
    public static int IDS_Chk_CleanupPastVersions = 2132017887;
    public static int IDS_Chk_CompareACL = 2132017888;
    public static int IDS_Chk_CompareACL_Mac = 2132017889;
    public static int IDS_Chk_CompareAttrs = 2132017890;
    public static int IDS_Chk_CompareAttrs_Unix = 2132017891;
    public static int IDS_Chk_CompareCheckSumAll = 2132017892;
    public static int IDS_Chk_CompareCheckSumSide = 2132017893;
    public static int IDS_Chk_CompareExtendedAttrs = 2132017894;
    public static int IDS_Chk_CompareFileSizeTime = 2132017895;
    public static int IDS_Chk_CompareOwner = 2132017896;
    public static int IDS_Chk_CopyACL = 2132017897;
    public static int IDS_Chk_CopyACL_Mac = 2132017898;
    public static int IDS_Chk_CopyAttrs = 2132017899;
    public static int IDS_Chk_CopyAttrs_Unix = 2132017900;
    public static int IDS_Chk_CopyCreateTime = 2132017901;
    public static int IDS_Chk_CopyExtendedAttrs = 2132017902;
    public static int IDS_Chk_CopyLocked = 2132017903;
    public static int IDS_Chk_CopyOrigFileNames = 2132017904;
    public static int IDS_Chk_CopyOwner = 2132017905;
    public static int IDS_Chk_CreateNewFolder = 2132017906;
    public static int IDS_Chk_DelPropagate = 2132017907;
    public static int IDS_Chk_DesktopShortcuts = 2132017908;
    public static int IDS_Chk_DetectsMovesRenames = 2132017909;
    public static int IDS_Chk_DoBeforeLogout = 2132017910;
    public static int IDS_Chk_DoNotAsk = 2132017911;
    public static int IDS_Chk_DoNotShowAgain = 2132017912;
    public static int IDS_Chk_DoNotSyncChangedFiles = 2132017913;
    public static int IDS_Chk_DoOnFileChange = 2132017914;
    public static int IDS_Chk_DoOnFoldersConnect = 2132017915;
    public static int IDS_Chk_DoOnGsStart = 2132017916;
    public static int IDS_Chk_DoOnStart = 2132017917;
    public static int IDS_Chk_DoPeriodically = 2132017918;
    public static int IDS_Chk_Encrypt_FilePaths = 2132017919;
    public static int IDS_Chk_Encrypt_Password = 2132017920;
    public static int IDS_Chk_Encrypt_Password2 = 2132017921;
    public static int IDS_Chk_ExcludeEmptyFolders = 2132017922;
    public static int IDS_Chk_ExcludeHidden = 2132017923;
    public static int IDS_Chk_ExcludeSystem = 2132017924;
    public static int IDS_Chk_ExcludeTemp = 2132017925;
    public static int IDS_Chk_Fast1WayNoState = 2132017926;
    public static int IDS_Chk_FastPreAnalyze = 2132017927;
    public static int IDS_Chk_IgnoreChangesOnDestSide = 2132017928;
    public static int IDS_Chk_KeepAutoOptions = 2132017929;
    public static int IDS_Chk_Mac_AutoStart = 2132017930;
    public static int IDS_Chk_Mac_PreventSleep = 2132017931;
    public static int IDS_Chk_Mac_SibSmb_Option = 2132017932;
    public static int IDS_Chk_Mac_StartGoodSyncInTrayMode = 2132017933;
    public static int IDS_Chk_NoGsData_Side = 2132017934;
    public static int IDS_Chk_OAuthBrowserPrivate = 2132017935;
    public static int IDS_Chk_RequestAcctPwdOnStart = 2132017936;
    public static int IDS_Chk_ResolveWeakConflicts = 2132017937;
    public static int IDS_Chk_SaveBakFiles = 2132017938;
    public static int IDS_Chk_SavePastVersions = 2132017939;
    public static int IDS_Chk_SavePwdsEncrd = 2132017940;
    public static int IDS_Chk_ShowSysTray = 2132017941;
    public static int IDS_Chk_ShowSystemGroups = 2132017942;
    public static int IDS_Chk_SibSmb_Option = 2132017943;
    public static int IDS_Chk_SnapshotBeforeSync = 2132017944;
    public static int IDS_Chk_SortNamesByAlpha = 2132017945;
    public static int IDS_Chk_TrayIcon = 2132017946;
    public static int IDS_Chk_UberUnlockedUploads = 2132017947;
    public static int IDS_Chk_UseRecursiveList = 2132017948;
    public static int IDS_Chk_UseSafeCopy = 2132017949;
    public static int IDS_Chk_WaitForLocks = 2132017950;
    public static int IDS_Chk_Warn_TimeOutOfRange = 2132017951;
    /**
     * The IDS_Cmd_ fields run from here to the end of the class: 130 ids, 2132017952 through
     * 2132018081. Pairs differing only in direction, such as ...LeftToRight and ...RightToLeft,
     * are not always adjacent: IDS_Cmd_CopyLeftToRight is 2132017972 and IDS_Cmd_CopyRightToLeft
     * is 2132017973, but the two IDS_Cmd_RenameMove_ entries sit beside each other only because
     * their suffixes happen to sort together.
     */
    public static int IDS_Cmd_About = 2132017952;
    public static int IDS_Cmd_Accept = 2132017953;
    public static int IDS_Cmd_AccountSync = 2132017954;
    public static int IDS_Cmd_ActivateLicense = 2132017955;
    public static int IDS_Cmd_Analyze = 2132017956;
    public static int IDS_Cmd_AnalyzeAll = 2132017957;
    public static int IDS_Cmd_AnalyzeAndSyncAll = 2132017958;
    public static int IDS_Cmd_AnalyzeAndSyncThis = 2132017959;
    public static int IDS_Cmd_Analyze_Comp_Body = 2132017960;
    public static int IDS_Cmd_Analyze_Comp_MD5 = 2132017961;
    public static int IDS_Cmd_Back = 2132017962;
    public static int IDS_Cmd_Bookmark = 2132017963;
    public static int IDS_Cmd_Browse = 2132017964;
    public static int IDS_Cmd_BuyLicense = 2132017965;
    public static int IDS_Cmd_Cancel = 2132017966;
    public static int IDS_Cmd_CheckUpdates = 2132017967;
    public static int IDS_Cmd_Clone = 2132017968;
    public static int IDS_Cmd_Close = 2132017969;
    public static int IDS_Cmd_Compress = 2132017970;
    public static int IDS_Cmd_Copy = 2132017971;
    public static int IDS_Cmd_CopyLeftToRight = 2132017972;
    public static int IDS_Cmd_CopyRightToLeft = 2132017973;
    public static int IDS_Cmd_CopyStateLeftToRight = 2132017974;
    public static int IDS_Cmd_CopyStateRightToLeft = 2132017975;
    public static int IDS_Cmd_CopyStateSyncTail = 2132017976;
    public static int IDS_Cmd_CopyTimeLeftToRight = 2132017977;
    public static int IDS_Cmd_CopyTimeRightToLeft = 2132017978;
    /**
     * IDS_Cmd_Copy_All follows all the IDS_Cmd_Copy... names without the underscore, because '_'
     * sorts after every uppercase letter. Its id, 2132017979, is therefore 8 above IDS_Cmd_Copy's
     * 2132017971 rather than just 1.
     */
    public static int IDS_Cmd_Copy_All = 2132017979;
    public static int IDS_Cmd_CreateTicket = 2132017980;
    public static int IDS_Cmd_Cut = 2132017981;
    public static int IDS_Cmd_Decline = 2132017982;
    public static int IDS_Cmd_Delete = 2132017983;
    public static int IDS_Cmd_DeleteBothFolders = 2132017984;
    public static int IDS_Cmd_DeleteLFolder = 2132017985;
    public static int IDS_Cmd_DeleteLeftToRight = 2132017986;
    public static int IDS_Cmd_DeleteRFolder = 2132017987;
    public static int IDS_Cmd_DeleteRightToLeft = 2132017988;
    public static int IDS_Cmd_DoNotCopy = 2132017989;
    public static int IDS_Cmd_Download = 2132017990;
    public static int IDS_Cmd_Edit = 2132017991;
    public static int IDS_Cmd_EnableAuto = 2132017992;
    public static int IDS_Cmd_Encrypt = 2132017993;
    public static int IDS_Cmd_Exit = 2132017994;
    public static int IDS_Cmd_Expand = 2132017995;
    public static int IDS_Cmd_ExportJobsList = 2132017996;
    public static int IDS_Cmd_ExportSelJobsList = 2132017997;
    public static int IDS_Cmd_FAQ = 2132017998;
    public static int IDS_Cmd_File = 2132017999;
    public static int IDS_Cmd_Find = 2132018000;
    public static int IDS_Cmd_FindAll = 2132018001;
    public static int IDS_Cmd_FindNext = 2132018002;
    public static int IDS_Cmd_FindPrev = 2132018003;
    public static int IDS_Cmd_Goto = 2132018004;
    public static int IDS_Cmd_GsAccountManage = 2132018005;
    public static int IDS_Cmd_GsAccountSetup = 2132018006;
    public static int IDS_Cmd_Help = 2132018007;
    public static int IDS_Cmd_Hide = 2132018008;
    public static int IDS_Cmd_ImportAll = 2132018009;
    public static int IDS_Cmd_ImportAllwaySyncJobs = 2132018010;
    public static int IDS_Cmd_ImportJobsList = 2132018011;
    public static int IDS_Cmd_ImportNJobs = 2132018012;
    public static int IDS_Cmd_ItemBDeleteMul1 = 2132018013;
    public static int IDS_Cmd_ItemCompare = 2132018014;
    public static int IDS_Cmd_ItemDeleteBoth = 2132018015;
    public static int IDS_Cmd_ItemExcludeAllFiles1 = 2132018016;
    public static int IDS_Cmd_ItemExcludeAllFolders1 = 2132018017;
    public static int IDS_Cmd_ItemExcludeAllMask1 = 2132018018;
    public static int IDS_Cmd_ItemExcludeAllMaskMulti1 = 2132018019;
    public static int IDS_Cmd_ItemExcludeAllMulti1 = 2132018020;
    public static int IDS_Cmd_ItemExcludeFile1 = 2132018021;
    public static int IDS_Cmd_ItemExcludeFolder1 = 2132018022;
    public static int IDS_Cmd_ItemExcludeMulti1 = 2132018023;
    public static int IDS_Cmd_ItemIncludeAllMask1 = 2132018024;
    public static int IDS_Cmd_ItemIncludeAllMaskMulti2 = 2132018025;
    public static int IDS_Cmd_ItemIncludeFile1 = 2132018026;
    public static int IDS_Cmd_ItemIncludeFolder1 = 2132018027;
    public static int IDS_Cmd_ItemIncludeMulti1 = 2132018028;
    public static int IDS_Cmd_ItemLDelete = 2132018029;
    public static int IDS_Cmd_ItemLDeleteMul1 = 2132018030;
    public static int IDS_Cmd_ItemLOpen = 2132018031;
    public static int IDS_Cmd_ItemRDelete = 2132018032;
    public static int IDS_Cmd_ItemRDeleteMul1 = 2132018033;
    public static int IDS_Cmd_ItemROpen = 2132018034;
    public static int IDS_Cmd_JobCleanupRecycled = 2132018035;
    public static int IDS_Cmd_JobDeleteBackup = 2132018036;
    public static int IDS_Cmd_JobDeleteGsData = 2132018037;
    public static int IDS_Cmd_JobListOfChanges = 2132018038;
    public static int IDS_Cmd_JobNew = 2132018039;
    public static int IDS_Cmd_JobOpenLogLeft = 2132018040;
    public static int IDS_Cmd_JobOpenLogRight = 2132018041;
    public static int IDS_Cmd_JobOptions = 2132018042;
    public static int IDS_Cmd_JobRemoveFromGroup = 2132018043;
    public static int IDS_Cmd_JobResetState = 2132018044;
    public static int IDS_Cmd_JobSaveTemplate = 2132018045;
    public static int IDS_Cmd_JobSwapSides = 2132018046;
    public static int IDS_Cmd_LeftSideOpts = 2132018047;
    public static int IDS_Cmd_LogOut = 2132018048;
    public static int IDS_Cmd_Mac_MakeGSDataInVisible = 2132018049;
    public static int IDS_Cmd_Mac_MakeGSDataVisible = 2132018050;
    public static int IDS_Cmd_Mac_ShowLeftTrashBin = 2132018051;
    public static int IDS_Cmd_Mac_ShowRightTrashBin = 2132018052;
    public static int IDS_Cmd_Manual = 2132018053;
    public static int IDS_Cmd_Minimize = 2132018054;
    public static int IDS_Cmd_Move = 2132018055;
    public static int IDS_Cmd_NameCaseLeftToRight = 2132018056;
    public static int IDS_Cmd_NameCaseRightToLeft = 2132018057;
    public static int IDS_Cmd_New = 2132018058;
    public static int IDS_Cmd_NewFolder = 2132018059;
    public static int IDS_Cmd_Next = 2132018060;
    public static int IDS_Cmd_Open = 2132018061;
    public static int IDS_Cmd_OpenJobLeft = 2132018062;
    public static int IDS_Cmd_OpenJobRight = 2132018063;
    public static int IDS_Cmd_OpenLFolder = 2132018064;
    public static int IDS_Cmd_OpenRFolder = 2132018065;
    public static int IDS_Cmd_Paste = 2132018066;
    public static int IDS_Cmd_Pause = 2132018067;
    public static int IDS_Cmd_Preferences = 2132018068;
    public static int IDS_Cmd_ProgOptions = 2132018069;
    public static int IDS_Cmd_Properties = 2132018070;
    public static int IDS_Cmd_Quit = 2132018071;
    public static int IDS_Cmd_Recommended = 2132018072;
    public static int IDS_Cmd_Redo = 2132018073;
    public static int IDS_Cmd_Refresh = 2132018074;
    public static int IDS_Cmd_Remove = 2132018075;
    public static int IDS_Cmd_Rename = 2132018076;
    public static int IDS_Cmd_RenameMove_LtoR = 2132018077;
    public static int IDS_Cmd_RenameMove_RtoL = 2132018078;
    public static int IDS_Cmd_RenewLicense = 2132018079;
    public static int IDS_Cmd_Replace = 2132018080;
    /**
     * This is the last and highest id, 2132018081, which is 309 above the first field's
     * 2132017772. A range check over this class has these two values as its inclusive bounds.
     */
    public static int IDS_Cmd_RightSideOpts = 2132018081;
}

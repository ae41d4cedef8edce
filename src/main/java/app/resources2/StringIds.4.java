package app.resources2;

/**
 * Holds only static int string identifiers and no instance state. Being abstract, it is never
 * constructed itself, and every use goes through the class name. The suppression keeps
 * unused-declaration warnings quiet for identifiers that no code reads.
 */
@SuppressWarnings("UnusedDeclaration")
public abstract class StringIds {
    /**
     * These fields are neither final nor compile-time constants. Each read fetches the current
     * value at run time, and an assignment anywhere changes it for every caller. None of them can
     * be used as a switch case label or an annotation value. Values rise by exactly one from
     * 2132018078 here to 2132018384 at the last field, with no gap and no repeat. Callers hold
     * only the int, so two names sharing a value could not be told apart.
     */
    public static int IDS_Cmd_RenameMove_RtoL = 2132018078;
    public static int IDS_Cmd_RenewLicense = 2132018079;
    public static int IDS_Cmd_Replace = 2132018080;
    public static int IDS_Cmd_RightSideOpts = 2132018081;
    public static int IDS_Cmd_RunnerServiceSetup = 2132018082;
    public static int IDS_Cmd_Save = 2132018083;
    public static int IDS_Cmd_Select = 2132018084;
    public static int IDS_Cmd_SelectAll = 2132018085;
    public static int IDS_Cmd_ServerControlPanel = 2132018086;
    public static int IDS_Cmd_Settings = 2132018087;
    public static int IDS_Cmd_Share = 2132018088;
    public static int IDS_Cmd_Show = 2132018089;
    public static int IDS_Cmd_ShowAll = 2132018090;
    public static int IDS_Cmd_ShowChanges = 2132018091;
    public static int IDS_Cmd_ShowChangesToSync = 2132018092;
    public static int IDS_Cmd_ShowConflict = 2132018093;
    public static int IDS_Cmd_ShowCountableChanges = 2132018094;
    public static int IDS_Cmd_ShowError = 2132018095;
    public static int IDS_Cmd_ShowExcluded = 2132018096;
    public static int IDS_Cmd_ShowIncluded = 2132018097;
    public static int IDS_Cmd_ShowLiveDead = 2132018098;
    public static int IDS_Cmd_ShowNotYetSynced = 2132018099;
    public static int IDS_Cmd_ShowSameLenDiffTime = 2132018100;
    public static int IDS_Cmd_ShowToCreate = 2132018101;
    public static int IDS_Cmd_ShowToDelete = 2132018102;
    public static int IDS_Cmd_ShowToOverwrite = 2132018103;
    public static int IDS_Cmd_StopAll = 2132018104;
    public static int IDS_Cmd_SuspendAuto = 2132018105;
    public static int IDS_Cmd_Sync = 2132018106;
    public static int IDS_Cmd_SyncAccount_Analyze = 2132018107;
    public static int IDS_Cmd_SyncAccount_OnOff = 2132018108;
    public static int IDS_Cmd_SyncAccount_Once = 2132018109;
    public static int IDS_Cmd_SyncAll = 2132018110;
    public static int IDS_Cmd_Test = 2132018111;
    public static int IDS_Cmd_Tools = 2132018112;
    public static int IDS_Cmd_Undo = 2132018113;
    public static int IDS_Cmd_Upload = 2132018114;
    public static int IDS_Cmd_UploadAccounts = 2132018115;
    public static int IDS_Cmd_UploadJobs = 2132018116;
    public static int IDS_Cmd_View = 2132018117;
    public static int IDS_Cmd_ViewJobFilter = 2132018118;
    /**
     * Values follow the ordinal character order of the names, in which '_' (95) sorts after every
     * letter and digit. So IDS_Cmd_ViewJobFilter 2132018118 and IDS_Cmd_ViewLog 2132018119 come
     * before IDS_Cmd_View_FullWindow 2132018120.
     */
    public static int IDS_Cmd_ViewLog = 2132018119;
    public static int IDS_Cmd_View_FullWindow = 2132018120;
    public static int IDS_Cmd_View_MiniWindow = 2132018121;
    public static int IDS_Cmd_View_TrayIcon = 2132018122;
    public static int IDS_Cmd_Window = 2132018123;
    public static int IDS_Cmd_Windows = 2132018124;
    public static int IDS_Cmd_Zoom = 2132018125;

    public static int IDS_ConflictResolutionOption = 2132018126;

    public static int IDS_Edit_Search = 2132018127;
    public static int IDS_Edit_Search_Clear = 2132018128;
    public static int IDS_Edit_Search_Find_Next = 2132018129;
    public static int IDS_Edit_Search_Find_Prev = 2132018130;
    public static int IDS_Edit_Search_Show_DropDown = 2132018131;
    public static int IDS_Edit_Search_Tooltip = 2132018132;

    public static int IDS_ExplorerDlg_NewFolderBadName = 2132018133;
    public static int IDS_ExplorerDlg_NewFolderNameExists = 2132018134;
    public static int IDS_ExplorerDlg_NewFolderName_Tip = 2132018135;
    public static int IDS_Explorer_1Tree = 2132018136;
    public static int IDS_Explorer_2Trees = 2132018137;
    public static int IDS_Explorer_And_N_More_Items = 2132018138;
    public static int IDS_Explorer_BadEncryptPass = 2132018139;
    public static int IDS_Explorer_Compressed_Mode = 2132018140;
    public static int IDS_Explorer_CopyToClipboard = 2132018141;
    public static int IDS_Explorer_DateModified = 2132018142;
    public static int IDS_Explorer_Decrypt_Folder = 2132018143;
    public static int IDS_Explorer_DestFilePresent = 2132018144;
    public static int IDS_Explorer_Do_Same_For_Other_Conflicts = 2132018145;
    public static int IDS_Explorer_EnterEncryptPass = 2132018146;
    public static int IDS_Explorer_ExitToUndecompressed = 2132018147;
    public static int IDS_Explorer_ExitToUndecrypted = 2132018148;
    public static int IDS_Explorer_FileSize = 2132018149;
    public static int IDS_Explorer_FolderOptions = 2132018150;
    public static int IDS_Explorer_Hide_Checkboxes = 2132018151;
    public static int IDS_Explorer_Known_Compressed_Folder = 2132018152;
    public static int IDS_Explorer_Known_Encrypted_Folder = 2132018153;
    public static int IDS_Explorer_OpCloneAndChange = 2132018154;
    public static int IDS_Explorer_OpCompressFolder = 2132018155;
    public static int IDS_Explorer_OpEncryptFolder = 2132018156;
    public static int IDS_Explorer_OpFavorites = 2132018157;
    public static int IDS_Explorer_OpRDC = 2132018158;
    public static int IDS_Explorer_OpShowInFinder = 2132018159;
    public static int IDS_Explorer_OpVNC = 2132018160;
    public static int IDS_Explorer_Op_From = 2132018161;
    public static int IDS_Explorer_Op_To = 2132018162;
    public static int IDS_Explorer_Permanently_Delete = 2132018163;
    public static int IDS_Explorer_Show_Checkboxes = 2132018164;
    public static int IDS_Explorer_Tasks_Close_Question = 2132018165;
    public static int IDS_Explorer_Tasks_Question = 2132018166;
    public static int IDS_Explorer_UnnamedBmkList = 2132018167;

    public static int IDS_FreeLimit_AutoRun = 2132018168;
    public static int IDS_FreeLimit_ItemCount = 2132018169;
    public static int IDS_FreeLimit_JobCount = 2132018170;
    public static int IDS_FreeLimit_WDFileSystem = 2132018171;
    public static int IDS_FreeLimit_WDJobCount = 2132018172;

    public static int IDS_GsConnSetup_CompleteStartBtn = 2132018173;
    /**
     * Capital letters sort before lowercase ones in the same ordinal order. 'T' (84) precedes 'd'
     * (100), so CompleteTitle gets 2132018174 and CompletedTitle gets 2132018175.
     */
    public static int IDS_GsConnSetup_CompleteTitle = 2132018174;
    public static int IDS_GsConnSetup_CompletedTitle = 2132018175;
    public static int IDS_GsConnSetup_ComputerCaption = 2132018176;
    public static int IDS_GsConnSetup_ComputerID = 2132018177;
    public static int IDS_GsConnSetup_ConfigureTitle = 2132018178;
    public static int IDS_GsConnSetup_ConfirmPassword = 2132018179;
    public static int IDS_GsConnSetup_CreateAccount = 2132018180;
    public static int IDS_GsConnSetup_CreateAccountTitle = 2132018181;
    public static int IDS_GsConnSetup_ElevationTitle = 2132018182;
    public static int IDS_GsConnSetup_Email = 2132018183;
    public static int IDS_GsConnSetup_Email_Tip = 2132018184;
    public static int IDS_GsConnSetup_ErrBadEmail = 2132018185;
    public static int IDS_GsConnSetup_ErrInvalidEmail = 2132018186;
    public static int IDS_GsConnSetup_ErrNoPassword = 2132018187;
    public static int IDS_GsConnSetup_ErrNoUserID = 2132018188;
    public static int IDS_GsConnSetup_ErrNoUserName = 2132018189;
    public static int IDS_GsConnSetup_ErrPasswordMatch = 2132018190;
    public static int IDS_GsConnSetup_ErrPasswordShort = 2132018191;
    public static int IDS_GsConnSetup_ErrUserNameLong = 2132018192;
    public static int IDS_GsConnSetup_ErrUserNameShort = 2132018193;
    public static int IDS_GsConnSetup_ExplainWhy = 2132018194;
    public static int IDS_GsConnSetup_ForgotPassword = 2132018195;
    public static int IDS_GsConnSetup_HaveGoodSyncAccount = 2132018196;
    public static int IDS_GsConnSetup_ImpersonationCaption = 2132018197;
    public static int IDS_GsConnSetup_Login = 2132018198;
    public static int IDS_GsConnSetup_LoginTitle = 2132018199;
    public static int IDS_GsConnSetup_NewGoodSyncAccount = 2132018200;
    public static int IDS_GsConnSetup_NoMediator_AdminPassword = 2132018201;
    public static int IDS_GsConnSetup_NoMediator_AdminUser = 2132018202;
    public static int IDS_GsConnSetup_NoMediator_AdminUser_Tip = 2132018203;
    public static int IDS_GsConnSetup_OTP_Caption = 2132018204;
    public static int IDS_GsConnSetup_OTP_OtherAppTitle = 2132018205;
    public static int IDS_GsConnSetup_OTP_Title = 2132018206;
    public static int IDS_GsConnSetup_Password = 2132018207;
    public static int IDS_GsConnSetup_PasswordMinLen = 2132018208;
    public static int IDS_GsConnSetup_PasswordMinSpecSym = 2132018209;
    public static int IDS_GsConnSetup_Password_Tip = 2132018210;
    public static int IDS_GsConnSetup_ProxyTitle = 2132018211;
    public static int IDS_GsConnSetup_ServeFiles = 2132018212;
    public static int IDS_GsConnSetup_ServeFiles_Tip = 2132018213;
    public static int IDS_GsConnSetup_ServerCaption = 2132018214;
    public static int IDS_GsConnSetup_ServerTitle = 2132018215;
    public static int IDS_GsConnSetup_SignUp = 2132018216;
    public static int IDS_GsConnSetup_StLocalOnlyMode = 2132018217;
    public static int IDS_GsConnSetup_StNoDiscoveryMode = 2132018218;
    public static int IDS_GsConnSetup_StNoDiscovery_Tip = 2132018219;
    public static int IDS_GsConnSetup_StOfflineMode_Tip = 2132018220;
    public static int IDS_GsConnSetup_StOfflinerActMode = 2132018221;
    public static int IDS_GsConnSetup_StServerMode = 2132018222;
    public static int IDS_GsConnSetup_StartServer = 2132018223;
    public static int IDS_GsConnSetup_UserID = 2132018224;
    public static int IDS_GsConnSetup_UserIdKey = 2132018225;
    public static int IDS_GsConnSetup_WinNote = 2132018226;
    public static int IDS_GsConnSetup_WinPassword = 2132018227;
    public static int IDS_GsConnSetup_WinPassword_Tip = 2132018228;
    public static int IDS_GsConnSetup_WinUser = 2132018229;
    public static int IDS_GsConnSetup_WindowTitle = 2132018230;
    public static int IDS_GsConnSetup_YourName = 2132018231;
    public static int IDS_GsConnSetup_YourName_Tip = 2132018232;

    public static int IDS_GsRunnerSetup_CannotStart = 2132018233;
    public static int IDS_GsRunnerSetup_Request = 2132018234;
    public static int IDS_GsRunnerSetup_ThisWinUser = 2132018235;
    public static int IDS_GsRunnerSetup_WinNote = 2132018236;
    public static int IDS_GsRunnerSetup_WindowTitle = 2132018237;

    public static int IDS_Help_AddShareInCtxMenu = 2132018238;
    public static int IDS_Help_AutoChkVer = 2132018239;
    public static int IDS_Help_AutoClear = 2132018240;
    public static int IDS_Help_AutoHideMiniWin = 2132018241;
    public static int IDS_Help_AutoInstallVer = 2132018242;
    public static int IDS_Help_AutoJobsQuant = 2132018243;
    public static int IDS_Help_AutoStart = 2132018244;
    public static int IDS_Help_AutoStartDelay = 2132018245;
    public static int IDS_Help_AutoUnattended = 2132018246;
    public static int IDS_Help_Browse_Edit = 2132018247;
    public static int IDS_Help_CalcReqSpace = 2132018248;
    public static int IDS_Help_CleanupBakFiles = 2132018249;
    public static int IDS_Help_CleanupOldGens = 2132018250;
    public static int IDS_Help_CleanupPastVersions = 2132018251;
    public static int IDS_Help_CompareACL = 2132018252;
    public static int IDS_Help_CompareACL_Mac = 2132018253;
    public static int IDS_Help_CompareAttrs = 2132018254;
    public static int IDS_Help_CompareAttrs_Unix = 2132018255;
    public static int IDS_Help_CompareCheckSumAll = 2132018256;
    public static int IDS_Help_CompareCheckSumSide = 2132018257;
    public static int IDS_Help_CompareExtendedAttrs = 2132018258;
    public static int IDS_Help_CompareOwner = 2132018259;
    public static int IDS_Help_CompareProg = 2132018260;
    public static int IDS_Help_CopyACL = 2132018261;
    public static int IDS_Help_CopyACL_Mac = 2132018262;
    public static int IDS_Help_CopyAttrs = 2132018263;
    public static int IDS_Help_CopyAttrs_Unix = 2132018264;
    public static int IDS_Help_CopyCreateTime = 2132018265;
    public static int IDS_Help_CopyExtendedAttrs = 2132018266;
    public static int IDS_Help_CopyLocked = 2132018267;
    public static int IDS_Help_CopyOwner = 2132018268;
    public static int IDS_Help_CreateNewFolder = 2132018269;
    /**
     * Here declaration order and value order differ. Ordinal order puts 'P' (80) before 'e' (101),
     * so IDS_Help_DelPropagate holds 2132018270 and IDS_Help_DeleteEmptyFolders holds 2132018271,
     * even though the latter is listed first. Anything relying on neighbouring values has to go by
     * the numbers, not by where a field appears.
     */
    public static int IDS_Help_DeleteEmptyFolders = 2132018271;
    public static int IDS_Help_DelPropagate = 2132018270;
    public static int IDS_Help_Delete_Create_Folder = 2132018272;
    public static int IDS_Help_DesktopShortcuts = 2132018273;
    public static int IDS_Help_DetectsMovesRenames = 2132018274;
    public static int IDS_Help_DoBeforeLogout = 2132018275;
    public static int IDS_Help_DoNotSyncChangedFiles = 2132018276;
    public static int IDS_Help_DoOnFileChange = 2132018277;
    public static int IDS_Help_DoOnFoldersConnect = 2132018278;
    public static int IDS_Help_DoOnSchedule = 2132018279;
    public static int IDS_Help_DoOnStart = 2132018280;
    public static int IDS_Help_DoPeriodically = 2132018281;
    public static int IDS_Help_ExcludeEmptyFolders = 2132018282;
    public static int IDS_Help_ExcludeHidden = 2132018283;
    public static int IDS_Help_ExcludeSystem = 2132018284;
    public static int IDS_Help_ExcludeTemp = 2132018285;
    public static int IDS_Help_Fast1WayNoState = 2132018286;
    public static int IDS_Help_FastPreAnalyze = 2132018287;
    public static int IDS_Help_FilterExcluded = 2132018288;
    public static int IDS_Help_FilterIncluded = 2132018289;
    public static int IDS_Help_IgnoreChangesOnDestSide = 2132018290;
    public static int IDS_Help_JobType = 2132018291;
    public static int IDS_Help_KeepAutoOptions = 2132018292;
    public static int IDS_Help_Lang = 2132018293;
    public static int IDS_Help_LimitChanges = 2132018294;
    public static int IDS_Help_Links_CopyAsIs = 2132018295;
    public static int IDS_Help_Links_DrillDown = 2132018296;
    public static int IDS_Help_Links_Ignore = 2132018297;
    public static int IDS_Help_LogDetailLevel = 2132018298;
    public static int IDS_Help_LogFolderGlobal = 2132018299;
    public static int IDS_Help_LogRetainDays = 2132018300;
    public static int IDS_Help_Mac_AutoStart = 2132018301;
    public static int IDS_Help_Mac_AutoUnattended = 2132018302;
    public static int IDS_Help_Mac_CopyCreateTime = 2132018303;
    public static int IDS_Help_Mac_CopyOrigFileNames = 2132018304;
    public static int IDS_Help_Mac_PreventSleep = 2132018305;
    public static int IDS_Help_Mac_ShowNot = 2132018306;
    public static int IDS_Help_Mac_StartGoodSyncInTrayMode = 2132018307;
    public static int IDS_Help_MaxRunTime = 2132018308;
    public static int IDS_Help_MirrorFolder = 2132018309;
    public static int IDS_Help_NoGsData_Side = 2132018310;
    public static int IDS_Help_OneWayDeleteSource = 2132018311;
    public static int IDS_Help_ParallelAutoJobs = 2132018312;
    public static int IDS_Help_PostAnalyze_Action = 2132018313;
    public static int IDS_Help_PostSync_Action = 2132018314;
    public static int IDS_Help_PreAnalyze_Action = 2132018315;
    public static int IDS_Help_ProxyAuth = 2132018316;
    public static int IDS_Help_ProxyHost = 2132018317;
    public static int IDS_Help_ProxyPort = 2132018318;
    public static int IDS_Help_ProxyTest = 2132018319;
    public static int IDS_Help_ReconnectSeconds = 2132018320;
    public static int IDS_Help_RenameLosingFile = 2132018321;
    public static int IDS_Help_ResolveConflicts = 2132018322;
    public static int IDS_Help_ResolveWeakConflicts = 2132018323;
    public static int IDS_Help_SMTP_Enable = 2132018324;
    public static int IDS_Help_SMTP_Host = 2132018325;
    public static int IDS_Help_SMTP_Passwd = 2132018326;
    public static int IDS_Help_SMTP_Port = 2132018327;
    public static int IDS_Help_SMTP_Secure = 2132018328;
    public static int IDS_Help_SMTP_SenderEmail = 2132018329;
    public static int IDS_Help_SMTP_StartTls = 2132018330;
    public static int IDS_Help_SMTP_UserID = 2132018331;
    public static int IDS_Help_SaveBakFiles = 2132018332;
    public static int IDS_Help_SaveOldGensMonths = 2132018333;
    public static int IDS_Help_SavePastDays = 2132018334;
    public static int IDS_Help_SavePastVersions = 2132018335;
    public static int IDS_Help_SavePrevDays = 2132018336;
    public static int IDS_Help_SchedConfig = 2132018337;
    public static int IDS_Help_ShowBalloon = 2132018338;
    public static int IDS_Help_ShowSysTray = 2132018339;
    public static int IDS_Help_ShowSystemGroups = 2132018340;
    public static int IDS_Help_ShutdownOnFinish = 2132018341;
    public static int IDS_Help_SibSmb_Option = 2132018342;
    public static int IDS_Help_SmtpTest = 2132018343;
    public static int IDS_Help_SnapshotBeforeSync = 2132018344;
    public static int IDS_Help_SortNamesByAlpha = 2132018345;
    public static int IDS_Help_SpeedLimit = 2132018346;
    public static int IDS_Help_TrayIcon = 2132018347;
    public static int IDS_Help_UberUnlockedUploads = 2132018348;
    public static int IDS_Help_UseProxy_Auto = 2132018349;
    public static int IDS_Help_UseProxy_Manual = 2132018350;
    public static int IDS_Help_UseRecursiveList = 2132018351;
    public static int IDS_Help_UseSafeCopy = 2132018352;
    public static int IDS_Help_WaitForLocks = 2132018353;
    public static int IDS_Help_WaitSyncAfterAnalyzeSec = 2132018354;
    public static int IDS_Help_Warn_TimeOutOfRange = 2132018355;
    public static int IDS_Help_WorkerThreads = 2132018356;

    public static int IDS_Hint_Click_Analyze = 2132018357;
    public static int IDS_Hint_EmptyTree = 2132018358;
    public static int IDS_Hint_Job_under_Runner = 2132018359;
    public static int IDS_Hint_NoJobs = 2132018360;
    /**
     * IDS_Hint_NoJobs (2132018360) precedes IDS_Hint_No_Changes (2132018361) because 'J' (74)
     * sorts before '_' (95).
     */
    public static int IDS_Hint_No_Changes = 2132018361;
    public static int IDS_Hint_Select_Paths = 2132018362;
    public static int IDS_Hint_Waiting_To_Run = 2132018363;

    public static int IDS_IPhone_PIN_ConfirmationText = 2132018364;
    public static int IDS_IPhone_PIN_LockedOutString = 2132018365;
    public static int IDS_IPhone_PIN_NotMatchedText = 2132018366;
    public static int IDS_IPhone_PIN_PluralAttemptsLeftString = 2132018367;
    public static int IDS_IPhone_PIN_Setup = 2132018368;
    public static int IDS_IPhone_PIN_Setup_Title = 2132018369;
    public static int IDS_IPhone_PIN_SingleAttemptLeftString = 2132018370;

    public static int IDS_Info_Update_Avail = 2132018371;
    public static int IDS_Info_Update_Available = 2132018372;
    public static int IDS_Info_Update_Click_To_Download = 2132018373;

    public static int IDS_Install_AbortMessage = 2132018374;
    public static int IDS_Install_CcLicense_Box = 2132018375;
    public static int IDS_Install_CcLicense_Title = 2132018376;
    public static int IDS_Install_GoodSyncAccount = 2132018377;
    public static int IDS_Install_GoodSync_Title = 2132018378;
    public static int IDS_Install_GsAcctAuto = 2132018379;
    public static int IDS_Install_GsAcctCustom = 2132018380;
    public static int IDS_Install_GsAcctNone = 2132018381;
    public static int IDS_Install_Install = 2132018382;
    public static int IDS_Install_Legal_Part1 = 2132018383;
    public static int IDS_Install_Legal_Part2 = 2132018384;
}

package app.resources2;

/**
 * Holds one int identifier per named string entry, read through static access only. The class is
 * abstract with no abstract members, so it cannot be instantiated directly. The fields are public
 * and not final, so any code can reassign one at runtime, and every reader sees the change.
 * Because they are not constant variables, the compiler does not inline them, and they cannot
 * serve as switch case labels. Compare them with if/else or look them up in a map instead.
 */
public abstract class StringIds {

	/**
	 * Numbering starts here and rises by exactly one per field, in the order listed. Lines are
	 * sorted by name in plain character-code order: uppercase sorts before '_', which sorts before
	 * lowercase. That is why IDS_Str_ScheduleFor comes before IDS_Str_Schedule_DOM ('F' is 70, '_'
	 * is 95). A new entry inserted by name shifts every later value by one. Any stored or cached
	 * number would then point at a different entry.
	 */
	public static int IDS_Str_SchedConfig = 2132018996;
	public static int IDS_Str_ScheduleFor = 2132018997;
	public static int IDS_Str_Schedule_DOM = 2132018998;
	public static int IDS_Str_Schedule_DOW = 2132018999;
	public static int IDS_Str_Schedule_Explain = 2132019000;
	public static int IDS_Str_Schedule_Hour = 2132019001;
	public static int IDS_Str_Schedule_Line1 = 2132019002;
	public static int IDS_Str_Schedule_Minute = 2132019003;
	public static int IDS_Str_Schedule_Month = 2132019004;
	public static int IDS_Str_ScriptOptLegend = 2132019005;
	public static int IDS_Str_Sec = 2132019006;
	public static int IDS_Str_Security = 2132019007;
	public static int IDS_Str_Server = 2132019008;
	public static int IDS_Str_ServerAcctJobSync_Ask_Merge = 2132019009;
	public static int IDS_Str_ServerAcctJobSync_Ask_Off = 2132019010;
	public static int IDS_Str_ServerAcctJobSync_Ask_On = 2132019011;
	public static int IDS_Str_ServerAcctJobSync_Changes = 2132019012;
	public static int IDS_Str_ServerAcctJobSync_DeclareWinner = 2132019013;
	public static int IDS_Str_ServerAcctJobSync_SwitchExplain = 2132019014;
	public static int IDS_Str_ServerAddress = 2132019015;
	public static int IDS_Str_SharedByMe = 2132019016;
	public static int IDS_Str_SharedWithMe = 2132019017;
	public static int IDS_Str_ShowBalloon = 2132019018;
	public static int IDS_Str_ShowBalloonAlways = 2132019019;
	public static int IDS_Str_ShowBalloonOnError = 2132019020;
	public static int IDS_Str_ShutdownOnFinish = 2132019021;
	public static int IDS_Str_SideStatus_Complete = 2132019022;
	public static int IDS_Str_SideStatus_ScanComplete = 2132019023;
	/**
	 * IDS_Str_Side_Analyze follows the IDS_Str_SideStatus_ entries because 'S' sorts before '_',
	 * not because of any grouping by meaning.
	 */
	public static int IDS_Str_Side_Analyze = 2132019024;
	public static int IDS_Str_Side_Cipher_AES256 = 2132019025;
	public static int IDS_Str_Side_Cipher_NotUse = 2132019026;
	public static int IDS_Str_Side_Cipher_Title = 2132019027;
	public static int IDS_Str_Side_Cipher_ZipCrypto = 2132019028;
	public static int IDS_Str_Side_Encryption = 2132019029;
	public static int IDS_Str_Side_Exotic = 2132019030;
	public static int IDS_Str_Side_FolderOptions_Help = 2132019031;
	public static int IDS_Str_Side_Settings_Mode_CompEncr = 2132019032;
	public static int IDS_Str_Side_Settings_Mode_NotUse = 2132019033;
	public static int IDS_Str_Side_Settings_Title = 2132019034;
	public static int IDS_Str_SignedAppNeeded = 2132019035;
	public static int IDS_Str_Size = 2132019036;
	public static int IDS_Str_Snapshots = 2132019037;
	public static int IDS_Str_SortBy = 2132019038;
	public static int IDS_Str_Source = 2132019039;
	public static int IDS_Str_SpeedLimit = 2132019040;
	public static int IDS_Str_SpeedLimits = 2132019041;
	public static int IDS_Str_Startup_Str_ChooseLR = 2132019042;
	public static int IDS_Str_Startup_Str_ClickAnalyze = 2132019043;
	public static int IDS_Str_Startup_Str_ClickApply = 2132019044;
	public static int IDS_Str_Startup_Str_ClickSync = 2132019045;
	public static int IDS_Str_Status_Advise_AnalyzeAttention = 2132019046;
	public static int IDS_Str_Status_Advise_AnalyzeConflict = 2132019047;
	public static int IDS_Str_Status_Advise_HaveConflicts = 2132019048;
	public static int IDS_Str_Status_Advise_HaveErrors = 2132019049;
	public static int IDS_Str_Status_Advise_SyncAttention = 2132019050;
	/**
	 * IDS_Str_Status_All starts the Status block. The values continue the same run from the Advise
	 * entries above with no gap.
	 */
	public static int IDS_Str_Status_All = 2132019051;
	public static int IDS_Str_Status_AnalysisCompleted = 2132019052;
	public static int IDS_Str_Status_AnalysisStart = 2132019053;
	public static int IDS_Str_Status_AnalysisStarted = 2132019054;
	public static int IDS_Str_Status_AnalysisSummary = 2132019055;
	public static int IDS_Str_Status_AnalyzeFinished_NoChanges = 2132019056;
	public static int IDS_Str_Status_AnalyzeFinished_ReadyToSync = 2132019057;
	public static int IDS_Str_Status_AnalyzeStopped = 2132019058;
	public static int IDS_Str_Status_Analyzing = 2132019059;
	public static int IDS_Str_Status_Changes = 2132019060;
	public static int IDS_Str_Status_CompareLeftToRight = 2132019061;
	public static int IDS_Str_Status_CompareOneSide = 2132019062;
	public static int IDS_Str_Status_ComputePrevVerSize = 2132019063;
	public static int IDS_Str_Status_Computing_Speed = 2132019064;
	public static int IDS_Str_Status_Conflicts = 2132019065;
	public static int IDS_Str_Status_ConflictsCnt = 2132019066;
	public static int IDS_Str_Status_Connecting = 2132019067;
	public static int IDS_Str_Status_ConnectingToFolder = 2132019068;
	public static int IDS_Str_Status_CurrSideStats = 2132019069;
	public static int IDS_Str_Status_Curr_Recycling = 2132019070;
	public static int IDS_Str_Status_Current_Speed = 2132019071;
	public static int IDS_Str_Status_Done_Files_Folders = 2132019072;
	public static int IDS_Str_Status_Elapsed_Time = 2132019073;
	public static int IDS_Str_Status_Errors = 2132019074;
	public static int IDS_Str_Status_ErrorsCnt = 2132019075;
	public static int IDS_Str_Status_FilesChangedCnt = 2132019076;
	public static int IDS_Str_Status_InSync = 2132019077;
	public static int IDS_Str_Status_JobScheduled = 2132019078;
	public static int IDS_Str_Status_Mac_GsRunnerSetUpSuccess = 2132019079;
	public static int IDS_Str_Status_Mac_TrayMenuMultiAnalyze = 2132019080;
	public static int IDS_Str_Status_NewStateFile = 2132019081;
	public static int IDS_Str_Status_NoConflicts = 2132019082;
	public static int IDS_Str_Status_NoErrors = 2132019083;
	public static int IDS_Str_Status_NoFiles = 2132019084;
	public static int IDS_Str_Status_NotYetAnalyzed = 2132019085;
	public static int IDS_Str_Status_OneSideStats = 2132019086;
	public static int IDS_Str_Status_Paused = 2132019087;
	public static int IDS_Str_Status_PostProcessing = 2132019088;
	public static int IDS_Str_Status_ReadEmbeddedStateFile = 2132019089;
	public static int IDS_Str_Status_ReadStateFile = 2132019090;
	public static int IDS_Str_Status_Remaining_Speed = 2132019091;
	public static int IDS_Str_Status_Resumed = 2132019092;
	public static int IDS_Str_Status_SaveStateFile = 2132019093;
	public static int IDS_Str_Status_Scanning = 2132019094;
	public static int IDS_Str_Status_SyncAttention = 2132019095;
	public static int IDS_Str_Status_SyncError = 2132019096;
	public static int IDS_Str_Status_SyncStart = 2132019097;
	public static int IDS_Str_Status_SyncStopped = 2132019098;
	public static int IDS_Str_Status_SyncedCnt = 2132019099;
	public static int IDS_Str_Status_SynchroCompleted = 2132019100;
	public static int IDS_Str_Status_SynchroConflicts = 2132019101;
	public static int IDS_Str_Status_SynchroErrors = 2132019102;
	public static int IDS_Str_Status_SynchroStarted = 2132019103;
	public static int IDS_Str_Status_SynchroSummary = 2132019104;
	public static int IDS_Str_Status_Syncing = 2132019105;
	public static int IDS_Str_Status_VolumeInfo_Free = 2132019106;
	public static int IDS_Str_Status_VolumeInfo_Reqd = 2132019107;
	public static int IDS_Str_Status_Volume_Disconnected = 2132019108;
	public static int IDS_Str_Status_Volume_Unknown = 2132019109;
	public static int IDS_Str_StopJobsBeforeClose = 2132019110;
	public static int IDS_Str_StopSync = 2132019111;
	public static int IDS_Str_Storage = 2132019112;
	public static int IDS_Str_SyncOnLogoffAsk = 2132019113;
	public static int IDS_Str_SyncOnLogoffJobs = 2132019114;
	public static int IDS_Str_SyncOnLogoffReason = 2132019115;
	public static int IDS_Str_Theme_Dark = 2132019116;
	public static int IDS_Str_Theme_Light = 2132019117;
	public static int IDS_Str_Theme_SysDefault = 2132019118;
	public static int IDS_Str_TitleAccountSync = 2132019119;
	public static int IDS_Str_TitleDeleteBackup = 2132019120;
	public static int IDS_Str_TitleDeleteGsData = 2132019121;
	public static int IDS_Str_TitleImportAllwaySync = 2132019122;
	public static int IDS_Str_TitleImportJobList = 2132019123;
	public static int IDS_Str_TitleResetState = 2132019124;
	public static int IDS_Str_ToLeft = 2132019125;
	public static int IDS_Str_ToRight = 2132019126;
	public static int IDS_Str_Total = 2132019127;
	public static int IDS_Str_TreeDisplayDensity = 2132019128;
	public static int IDS_Str_TreeItem = 2132019129;
	public static int IDS_Str_TreeL = 2132019130;
	public static int IDS_Str_TreeLDate = 2132019131;
	public static int IDS_Str_TreeLSize = 2132019132;
	public static int IDS_Str_TreeR = 2132019133;
	public static int IDS_Str_TreeRDate = 2132019134;
	public static int IDS_Str_TreeRSize = 2132019135;
	public static int IDS_Str_TreeStatus = 2132019136;
	public static int IDS_Str_Type = 2132019137;
	public static int IDS_Str_URL = 2132019138;
	public static int IDS_Str_Unattended = 2132019139;
	public static int IDS_Str_UpdateAvail_2 = 2132019140;
	public static int IDS_Str_Update_Ask = 2132019141;
	public static int IDS_Str_Update_Err_1 = 2132019142;
	public static int IDS_Str_Updates = 2132019143;
	public static int IDS_Str_Uploading = 2132019144;
	public static int IDS_Str_UseProxy_Auto = 2132019145;
	public static int IDS_Str_UseProxy_Manual = 2132019146;
	public static int IDS_Str_UseProxy_No = 2132019147;
	public static int IDS_Str_UserID = 2132019148;
	public static int IDS_Str_UserInterface = 2132019149;
	public static int IDS_Str_UserName = 2132019150;
	public static int IDS_Str_VarOptLegend = 2132019151;
	public static int IDS_Str_Variables = 2132019152;
	public static int IDS_Str_Ver_NoNewVersion = 2132019153;
	public static int IDS_Str_Ver_YesNewVersion = 2132019154;
	public static int IDS_Str_Version = 2132019155;
	public static int IDS_Str_WaitSyncAfterAnalyzeSec = 2132019156;
	public static int IDS_Str_Warn_HideToTray = 2132019157;
	public static int IDS_Str_WindowsIntegration = 2132019158;
	public static int IDS_Str_WorkerThreads = 2132019159;
	/**
	 * The prefix changes from IDS_Str_ to IDS_TT_, but numbering does not restart. It continues
	 * from 2132019159 to 2132019160, so the whole file is one unbroken sequence.
	 */
	public static int IDS_TT_ClearLogs = 2132019160;
	public static int IDS_TT_ClickToAnalyze = 2132019161;
	public static int IDS_TT_ClickToSynchronize = 2132019162;
	public static int IDS_TT_CloseLogs = 2132019163;
	public static int IDS_TT_NewJob = 2132019164;
	public static int IDS_TT_OpenLogs = 2132019165;
	public static int IDS_TT_SetLeftSyncFolder = 2132019166;
	public static int IDS_TT_SetRightSyncFolder = 2132019167;
	/**
	 * IDS_Ticket_ sorts after IDS_TT_ because uppercase 'T' (84) comes before lowercase 'i' (105).
	 */
	public static int IDS_Ticket_Btn_Copy = 2132019168;
	public static int IDS_Ticket_File_Desc = 2132019169;
	public static int IDS_Ticket_Instruction = 2132019170;
	public static int IDS_Ticket_NeedAccount = 2132019171;
	public static int IDS_TimeLimit = 2132019172;
	public static int IDS_Tip_About = 2132019173;
	public static int IDS_Tip_Analyze = 2132019174;
	public static int IDS_Tip_Auto = 2132019175;
	public static int IDS_Tip_CC_Accounts_Passwd = 2132019176;
	public static int IDS_Tip_CC_CompID = 2132019177;
	public static int IDS_Tip_CC_CompPIN = 2132019178;
	public static int IDS_Tip_CC_GsAcct_CompId = 2132019179;
	public static int IDS_Tip_CC_GsAcct_Passwd = 2132019180;
	public static int IDS_Tip_CC_GsAcct_UserId = 2132019181;
	public static int IDS_Tip_CC_Passwd = 2132019182;
	public static int IDS_Tip_CC_UserID = 2132019183;
	public static int IDS_Tip_Change_Way = 2132019184;
	public static int IDS_Tip_Encrypt_EmptyFolder = 2132019185;
	public static int IDS_Tip_Encrypt_FileAll = 2132019186;
	public static int IDS_Tip_Encrypt_FilePaths = 2132019187;
	public static int IDS_Tip_Encrypt_Password = 2132019188;
	public static int IDS_Tip_Encrypt_Test = 2132019189;
	public static int IDS_Tip_Filter_Del = 2132019190;
	public static int IDS_Tip_Filter_Edit = 2132019191;
	public static int IDS_Tip_Filter_New = 2132019192;
	public static int IDS_Tip_Filters = 2132019193;
	public static int IDS_Tip_JobGeneral = 2132019194;
	public static int IDS_Tip_OAuthBrowserPrivate = 2132019195;
	public static int IDS_Tip_Password = 2132019196;
	public static int IDS_Tip_Pause = 2132019197;
	public static int IDS_Tip_Paused = 2132019198;
	public static int IDS_Tip_RequestAcctPwdOnStart = 2132019199;
	public static int IDS_Tip_SavePwdsEncrd = 2132019200;
	public static int IDS_Tip_SelectMultiple = 2132019201;
	public static int IDS_Tip_SelectSingle = 2132019202;
	public static int IDS_Tip_Select_Direction = 2132019203;
	public static int IDS_Tip_Side_Cipher_AES256 = 2132019204;
	public static int IDS_Tip_Side_Cipher_ZipCrypto = 2132019205;
	public static int IDS_Tip_Side_Settings_Mode_CompEncr = 2132019206;
	public static int IDS_Tip_Side_Settings_Mode_NotUse = 2132019207;
	public static int IDS_Tip_Stop = 2132019208;
	public static int IDS_Tip_Sync = 2132019209;
	public static int IDS_Tip_TreeDisplayDensity = 2132019210;
	public static int IDS_Title_Auto = 2132019211;
	public static int IDS_Title_CloneJob = 2132019212;
	public static int IDS_Title_Filters = 2132019213;
	public static int IDS_Title_JobGeneral = 2132019214;
	public static int IDS_Title_JobLeftSide = 2132019215;
	public static int IDS_Title_JobList = 2132019216;
	public static int IDS_Title_JobName = 2132019217;
	public static int IDS_Title_JobRightSide = 2132019218;
	public static int IDS_Title_LastRunTime = 2132019219;
	public static int IDS_Title_LogWnd = 2132019220;
	public static int IDS_Title_Mac_UpdateWnd = 2132019221;
	public static int IDS_Title_Options = 2132019222;
	public static int IDS_Title_RenameGroup = 2132019223;
	public static int IDS_Title_RenameJob = 2132019224;
	public static int IDS_Title_Script = 2132019225;
	public static int IDS_Title_TaskName = 2132019226;
	public static int IDS_TreeDisplayDensity_Hi = 2132019227;
	public static int IDS_TreeDisplayDensity_Low = 2132019228;
	public static int IDS_TreeDisplayDensity_Med = 2132019229;
	public static int IDS_TreeToolbar_Clear = 2132019230;
	public static int IDS_TreeToolbar_Directions = 2132019231;
	public static int IDS_TreeToolbar_Directions_Explain = 2132019232;
	public static int IDS_TreeToolbar_File_Folder_Ops = 2132019233;
	public static int IDS_TreeToolbar_Filters = 2132019234;
	public static int IDS_TreeToolbar_Filters_Explain = 2132019235;
	public static int IDS_Uninstall_Approve = 2132019236;
	public static int IDS_Uninstall_DeletePvt = 2132019237;
	public static int IDS_Uninstall_Uninstall = 2132019238;
	public static int IDS_Uninstall_Uninstalling = 2132019239;
	/**
	 * This field keeps its listed name as the key. It sorts after IDS_Uninstall_Uninstalling
	 * because "Unins" < "Unint" ('s' is 115, 't' is 116).
	 */
	public static int IDS_Unintsall_PrivateWarn = 2132019240;
	/**
	 * IDS_VNC_ entries continue the same sequence. Nothing in the numbering separates them from
	 * the sync-related strings above.
	 */
	public static int IDS_VNC_AllMonitors = 2132019241;
	public static int IDS_VNC_Auth = 2132019242;
	public static int IDS_VNC_AuthEmptyPasswdError_Msg = 2132019243;
	public static int IDS_VNC_AuthError_Msg = 2132019244;
	public static int IDS_VNC_AuthMethod = 2132019245;
	public static int IDS_VNC_AuthMethod_Tip = 2132019246;
	public static int IDS_VNC_Authentication = 2132019247;
	public static int IDS_VNC_ClientOptions_Title = 2132019248;
	public static int IDS_VNC_ClientSessionInfo_Title = 2132019249;
	public static int IDS_VNC_ConnSetup_Caption = 2132019250;
	public static int IDS_VNC_ConnSetup_LockSession = 2132019251;
	public static int IDS_VNC_ConnSetup_StaticPort_Tip = 2132019252;
	public static int IDS_VNC_ConnSetup_Title = 2132019253;
	public static int IDS_VNC_ConnSetup_UseDynamicPort = 2132019254;
	public static int IDS_VNC_ConnSetup_UsePassword = 2132019255;
	public static int IDS_VNC_ConnSetup_UseServer = 2132019256;
	public static int IDS_VNC_CtrlAltDel_Tip = 2132019257;
	public static int IDS_VNC_DesktopName = 2132019258;
	public static int IDS_VNC_DesktopQuality = 2132019259;
	public static int IDS_VNC_DesktopSize = 2132019260;
	public static int IDS_VNC_Display = 2132019261;
	public static int IDS_VNC_DisplayResolution = 2132019262;
	public static int IDS_VNC_Encoding = 2132019263;
	public static int IDS_VNC_Encryption = 2132019264;
	public static int IDS_VNC_FullScreen = 2132019265;
	public static int IDS_VNC_HideOptions = 2132019266;
	public static int IDS_VNC_LimitSession = 2132019267;
	public static int IDS_VNC_LimitSystemLock = 2132019268;
	public static int IDS_VNC_LimitSystemSleep = 2132019269;
	public static int IDS_VNC_LimitTimeout = 2132019270;
	public static int IDS_VNC_LockSession_Tip = 2132019271;
	public static int IDS_VNC_MaximizeApp = 2132019272;
	public static int IDS_VNC_MinimizeApp = 2132019273;
	public static int IDS_VNC_MultipleMonitors = 2132019274;
	public static int IDS_VNC_MultipleMonitors_Tip = 2132019275;
	public static int IDS_VNC_Password = 2132019276;
	public static int IDS_VNC_Password_Tip = 2132019277;
	public static int IDS_VNC_Quality = 2132019278;
	public static int IDS_VNC_QualityServer = 2132019279;
	public static int IDS_VNC_Quality_Tip = 2132019280;
	public static int IDS_VNC_RFBVersion = 2132019281;
	public static int IDS_VNC_RestoreApp = 2132019282;
	public static int IDS_VNC_SavePassword = 2132019283;
	public static int IDS_VNC_Scale = 2132019284;
	public static int IDS_VNC_ScaleAutoOff_Tip = 2132019285;
	public static int IDS_VNC_ScaleAutoOn_Tip = 2132019286;
	public static int IDS_VNC_ScaleIn_Tip = 2132019287;
	public static int IDS_VNC_ScaleOut_Tip = 2132019288;
	public static int IDS_VNC_Scale_Tip = 2132019289;
	public static int IDS_VNC_SelectMonitor_Tip = 2132019290;
	public static int IDS_VNC_SelectedMonitorSize = 2132019291;
	public static int IDS_VNC_ServerLocation = 2132019292;
	public static int IDS_VNC_SessionEncoding = 2132019293;
	public static int IDS_VNC_SessionInfo_Tip = 2132019294;
	public static int IDS_VNC_SessionQuality = 2132019295;
	public static int IDS_VNC_SessionScale = 2132019296;
	public static int IDS_VNC_ShowOptions = 2132019297;
	public static int IDS_VNC_ToolbarPinOff_Tip = 2132019298;
	public static int IDS_VNC_ToolbarPinOn_Tip = 2132019299;
	public static int IDS_VNC_UserName = 2132019300;
	public static int IDS_VNC_UserName_Tip = 2132019301;
	public static int IDS_Warn_AllDelete = 2132019302;
	public static int IDS_Warn_AllExcluded = 2132019303;
	public static int IDS_Warn_AllNew = 2132019304;
	public static int IDS_Warn_Encrypt_Changed = 2132019305;
	public static int IDS_Warn_Encrypt_EmptyFolder = 2132019306;
	public static int IDS_Warn_GoodSync = 2132019307;
	public static int IDS_Warn_KeepGsData = 2132019308;
	public static int IDS_Warn_MoveGsData = 2132019309;
	/**
	 * Last and largest value. 2132019310 - 2132018996 = 314, so this file defines 315 consecutive
	 * identifiers. The maximum is below Integer.MAX_VALUE (2147483647), so every value fits in a
	 * signed int, and adding one more stays positive.
	 */
	public static int IDS_Warn_OneWayDeleteSource = 2132019310;

}

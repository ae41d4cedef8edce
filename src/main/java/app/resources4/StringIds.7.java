package app.resources4;

// This file shows part of the class StringIds, a holder of resource identifier constants.
// This part contains the later string, tooltip, title, VNC and warning identifiers.
public abstract class StringIds
{
	/**
	 * Holds only static int identifiers for string resources. The class is abstract, so it cannot
	 * be created with new, and every member is static, so none needs an instance.
	 */
	public static int IDS_Str_Schedule_Month = 0x7F14073C;
	public static int IDS_Str_ScriptOptLegend = 0x7F14073D;
	public static int IDS_Str_Sec = 0x7F14073E;
	public static int IDS_Str_Security = 0x7F14073F;
	public static int IDS_Str_Server = 0x7F140740;
	public static int IDS_Str_ServerAcctJobSync_Ask_Merge = 0x7F140741;
	public static int IDS_Str_ServerAcctJobSync_Ask_Off = 0x7F140742;
	public static int IDS_Str_ServerAcctJobSync_Ask_On = 0x7F140743;
	public static int IDS_Str_ServerAcctJobSync_Changes = 0x7F140744;
	public static int IDS_Str_ServerAcctJobSync_DeclareWinner = 0x7F140745;
	public static int IDS_Str_ServerAcctJobSync_SwitchExplain = 0x7F140746;
	public static int IDS_Str_ServerAddress = 0x7F140747;
	public static int IDS_Str_SharedByMe = 0x7F140748;
	public static int IDS_Str_SharedWithMe = 0x7F140749;
	public static int IDS_Str_ShowBalloon = 0x7F14074A;
	public static int IDS_Str_ShowBalloonAlways = 0x7F14074B;
	public static int IDS_Str_ShowBalloonOnError = 0x7F14074C;
	public static int IDS_Str_ShutdownOnFinish = 0x7F14074D;
	/**
	 * Names follow byte order, not dictionary order. 'SideStatus' comes before 'Side_' because 'S'
	 * (0x53) sorts below '_' (0x5F). Each value is one more than the value above it, so an entry
	 * placed out of this order would break the rising sequence.
	 */
	public static int IDS_Str_SideStatus_Complete = 0x7F14074E;
	public static int IDS_Str_SideStatus_ScanComplete = 0x7F14074F;
	public static int IDS_Str_Side_Analyze = 0x7F140750;
	/**
	 * The values follow name order, not meaning. A range from the AES256 entry to the ZipCrypto
	 * entry also takes in _Title, because alphabetical order puts it between the choices.
	 */
	public static int IDS_Str_Side_Cipher_AES256 = 0x7F140751;
	public static int IDS_Str_Side_Cipher_NotUse = 0x7F140752;
	public static int IDS_Str_Side_Cipher_Title = 0x7F140753;
	public static int IDS_Str_Side_Cipher_ZipCrypto = 0x7F140754;
	public static int IDS_Str_Side_Encryption = 0x7F140755;
	public static int IDS_Str_Side_Exotic = 0x7F140756;
	public static int IDS_Str_Side_FolderOptions_Help = 0x7F140757;
	public static int IDS_Str_Side_Settings_Mode_CompEncr = 0x7F140758;
	public static int IDS_Str_Side_Settings_Mode_NotUse = 0x7F140759;
	public static int IDS_Str_Side_Settings_Title = 0x7F14075A;
	public static int IDS_Str_SignedAppNeeded = 0x7F14075B;
	public static int IDS_Str_Size = 0x7F14075C;
	public static int IDS_Str_Snapshots = 0x7F14075D;
	public static int IDS_Str_SortBy = 0x7F14075E;
	public static int IDS_Str_Source = 0x7F14075F;
	public static int IDS_Str_SpeedLimit = 0x7F140760;
	public static int IDS_Str_SpeedLimits = 0x7F140761;
	public static int IDS_Str_Startup_Str_ChooseLR = 0x7F140762;
	public static int IDS_Str_Startup_Str_ClickAnalyze = 0x7F140763;
	public static int IDS_Str_Startup_Str_ClickApply = 0x7F140764;
	public static int IDS_Str_Startup_Str_ClickSync = 0x7F140765;
	public static int IDS_Str_Status_Advise_AnalyzeAttention = 0x7F140766;
	public static int IDS_Str_Status_Advise_AnalyzeConflict = 0x7F140767;
	public static int IDS_Str_Status_Advise_HaveConflicts = 0x7F140768;
	public static int IDS_Str_Status_Advise_HaveErrors = 0x7F140769;
	public static int IDS_Str_Status_Advise_SyncAttention = 0x7F14076A;
	public static int IDS_Str_Status_All = 0x7F14076B;
	public static int IDS_Str_Status_AnalysisCompleted = 0x7F14076C;
	public static int IDS_Str_Status_AnalysisStart = 0x7F14076D;
	public static int IDS_Str_Status_AnalysisStarted = 0x7F14076E;
	public static int IDS_Str_Status_AnalysisSummary = 0x7F14076F;
	public static int IDS_Str_Status_AnalyzeFinished_NoChanges = 0x7F140770;
	public static int IDS_Str_Status_AnalyzeFinished_ReadyToSync = 0x7F140771;
	public static int IDS_Str_Status_AnalyzeStopped = 0x7F140772;
	public static int IDS_Str_Status_Analyzing = 0x7F140773;
	public static int IDS_Str_Status_Changes = 0x7F140774;
	public static int IDS_Str_Status_CompareLeftToRight = 0x7F140775;
	public static int IDS_Str_Status_CompareOneSide = 0x7F140776;
	public static int IDS_Str_Status_ComputePrevVerSize = 0x7F140777;
	public static int IDS_Str_Status_Computing_Speed = 0x7F140778;
	public static int IDS_Str_Status_Conflicts = 0x7F140779;
	public static int IDS_Str_Status_ConflictsCnt = 0x7F14077A;
	public static int IDS_Str_Status_Connecting = 0x7F14077B;
	public static int IDS_Str_Status_ConnectingToFolder = 0x7F14077C;
	public static int IDS_Str_Status_CurrSideStats = 0x7F14077D;
	public static int IDS_Str_Status_Curr_Recycling = 0x7F14077E;
	public static int IDS_Str_Status_Current_Speed = 0x7F14077F;
	public static int IDS_Str_Status_Done_Files_Folders = 0x7F140780;
	public static int IDS_Str_Status_Elapsed_Time = 0x7F140781;
	public static int IDS_Str_Status_Errors = 0x7F140782;
	public static int IDS_Str_Status_ErrorsCnt = 0x7F140783;
	public static int IDS_Str_Status_FilesChangedCnt = 0x7F140784;
	public static int IDS_Str_Status_InSync = 0x7F140785;
	public static int IDS_Str_Status_JobScheduled = 0x7F140786;
	public static int IDS_Str_Status_Mac_GsRunnerSetUpSuccess = 0x7F140787;
	public static int IDS_Str_Status_Mac_TrayMenuMultiAnalyze = 0x7F140788;
	public static int IDS_Str_Status_NewStateFile = 0x7F140789;
	public static int IDS_Str_Status_NoConflicts = 0x7F14078A;
	public static int IDS_Str_Status_NoErrors = 0x7F14078B;
	public static int IDS_Str_Status_NoFiles = 0x7F14078C;
	public static int IDS_Str_Status_NotYetAnalyzed = 0x7F14078D;
	public static int IDS_Str_Status_OneSideStats = 0x7F14078E;
	public static int IDS_Str_Status_Paused = 0x7F14078F;
	public static int IDS_Str_Status_PostProcessing = 0x7F140790;
	public static int IDS_Str_Status_ReadEmbeddedStateFile = 0x7F140791;
	public static int IDS_Str_Status_ReadStateFile = 0x7F140792;
	public static int IDS_Str_Status_Remaining_Speed = 0x7F140793;
	public static int IDS_Str_Status_Resumed = 0x7F140794;
	public static int IDS_Str_Status_SaveStateFile = 0x7F140795;
	public static int IDS_Str_Status_Scanning = 0x7F140796;
	public static int IDS_Str_Status_SyncAttention = 0x7F140797;
	public static int IDS_Str_Status_SyncError = 0x7F140798;
	public static int IDS_Str_Status_SyncStart = 0x7F140799;
	public static int IDS_Str_Status_SyncStopped = 0x7F14079A;
	public static int IDS_Str_Status_SyncedCnt = 0x7F14079B;
	public static int IDS_Str_Status_SynchroCompleted = 0x7F14079C;
	public static int IDS_Str_Status_SynchroConflicts = 0x7F14079D;
	public static int IDS_Str_Status_SynchroErrors = 0x7F14079E;
	public static int IDS_Str_Status_SynchroStarted = 0x7F14079F;
	public static int IDS_Str_Status_SynchroSummary = 0x7F1407A0;
	public static int IDS_Str_Status_Syncing = 0x7F1407A1;
	public static int IDS_Str_Status_VolumeInfo_Free = 0x7F1407A2;
	public static int IDS_Str_Status_VolumeInfo_Reqd = 0x7F1407A3;
	public static int IDS_Str_Status_Volume_Disconnected = 0x7F1407A4;
	public static int IDS_Str_Status_Volume_Unknown = 0x7F1407A5;
	public static int IDS_Str_StopJobsBeforeClose = 0x7F1407A6;
	public static int IDS_Str_StopSync = 0x7F1407A7;
	public static int IDS_Str_Storage = 0x7F1407A8;
	public static int IDS_Str_SyncOnLogoffAsk = 0x7F1407A9;
	public static int IDS_Str_SyncOnLogoffJobs = 0x7F1407AA;
	public static int IDS_Str_SyncOnLogoffReason = 0x7F1407AB;
	/**
	 * Dark, Light and SysDefault are numbered alphabetically. A value's position says nothing
	 * about which theme is the default.
	 */
	public static int IDS_Str_Theme_Dark = 0x7F1407AC;
	public static int IDS_Str_Theme_Light = 0x7F1407AD;
	public static int IDS_Str_Theme_SysDefault = 0x7F1407AE;
	public static int IDS_Str_TitleAccountSync = 0x7F1407AF;
	public static int IDS_Str_TitleDeleteBackup = 0x7F1407B0;
	public static int IDS_Str_TitleDeleteGsData = 0x7F1407B1;
	public static int IDS_Str_TitleImportAllwaySync = 0x7F1407B2;
	public static int IDS_Str_TitleImportJobList = 0x7F1407B3;
	public static int IDS_Str_TitleResetState = 0x7F1407B4;
	public static int IDS_Str_ToLeft = 0x7F1407B5;
	public static int IDS_Str_ToRight = 0x7F1407B6;
	public static int IDS_Str_Total = 0x7F1407B7;
	public static int IDS_Str_TreeDisplayDensity = 0x7F1407B8;
	public static int IDS_Str_TreeItem = 0x7F1407B9;
	public static int IDS_Str_TreeL = 0x7F1407BA;
	public static int IDS_Str_TreeLDate = 0x7F1407BB;
	public static int IDS_Str_TreeLSize = 0x7F1407BC;
	public static int IDS_Str_TreeR = 0x7F1407BD;
	public static int IDS_Str_TreeRDate = 0x7F1407BE;
	public static int IDS_Str_TreeRSize = 0x7F1407BF;
	public static int IDS_Str_TreeStatus = 0x7F1407C0;
	public static int IDS_Str_Type = 0x7F1407C1;
	public static int IDS_Str_URL = 0x7F1407C2;
	public static int IDS_Str_Unattended = 0x7F1407C3;
	public static int IDS_Str_UpdateAvail_2 = 0x7F1407C4;
	public static int IDS_Str_Update_Ask = 0x7F1407C5;
	public static int IDS_Str_Update_Err_1 = 0x7F1407C6;
	public static int IDS_Str_Updates = 0x7F1407C7;
	public static int IDS_Str_Uploading = 0x7F1407C8;
	public static int IDS_Str_UseProxy_Auto = 0x7F1407C9;
	public static int IDS_Str_UseProxy_Manual = 0x7F1407CA;
	public static int IDS_Str_UseProxy_No = 0x7F1407CB;
	public static int IDS_Str_UserID = 0x7F1407CC;
	public static int IDS_Str_UserInterface = 0x7F1407CD;
	public static int IDS_Str_UserName = 0x7F1407CE;
	public static int IDS_Str_VarOptLegend = 0x7F1407CF;
	public static int IDS_Str_Variables = 0x7F1407D0;
	public static int IDS_Str_Ver_NoNewVersion = 0x7F1407D1;
	public static int IDS_Str_Ver_YesNewVersion = 0x7F1407D2;
	public static int IDS_Str_Version = 0x7F1407D3;
	public static int IDS_Str_WaitSyncAfterAnalyzeSec = 0x7F1407D4;
	public static int IDS_Str_Warn_HideToTray = 0x7F1407D5;
	public static int IDS_Str_WindowsIntegration = 0x7F1407D6;
	public static int IDS_Str_WorkerThreads = 0x7F1407D7;
	public static int IDS_TT_ClearLogs = 0x7F1407D8;
	public static int IDS_TT_ClickToAnalyze = 0x7F1407D9;
	public static int IDS_TT_ClickToSynchronize = 0x7F1407DA;
	public static int IDS_TT_CloseLogs = 0x7F1407DB;
	public static int IDS_TT_NewJob = 0x7F1407DC;
	public static int IDS_TT_OpenLogs = 0x7F1407DD;
	public static int IDS_TT_SetLeftSyncFolder = 0x7F1407DE;
	public static int IDS_TT_SetRightSyncFolder = 0x7F1407DF;
	/**
	 * Every uppercase letter sorts below every lowercase one, so 'TT' comes before 'Ticket' and
	 * 'TimeLimit'.
	 */
	public static int IDS_Ticket_Btn_Copy = 0x7F1407E0;
	public static int IDS_Ticket_File_Desc = 0x7F1407E1;
	public static int IDS_Ticket_Instruction = 0x7F1407E2;
	public static int IDS_Ticket_NeedAccount = 0x7F1407E3;
	public static int IDS_TimeLimit = 0x7F1407E4;
	public static int IDS_Tip_About = 0x7F1407E5;
	public static int IDS_Tip_Analyze = 0x7F1407E6;
	public static int IDS_Tip_Auto = 0x7F1407E7;
	public static int IDS_Tip_CC_Accounts_Passwd = 0x7F1407E8;
	public static int IDS_Tip_CC_CompID = 0x7F1407E9;
	public static int IDS_Tip_CC_CompPIN = 0x7F1407EA;
	public static int IDS_Tip_CC_GsAcct_CompId = 0x7F1407EB;
	public static int IDS_Tip_CC_GsAcct_Passwd = 0x7F1407EC;
	public static int IDS_Tip_CC_GsAcct_UserId = 0x7F1407ED;
	public static int IDS_Tip_CC_Passwd = 0x7F1407EE;
	public static int IDS_Tip_CC_UserID = 0x7F1407EF;
	public static int IDS_Tip_Change_Way = 0x7F1407F0;
	public static int IDS_Tip_Encrypt_EmptyFolder = 0x7F1407F1;
	public static int IDS_Tip_Encrypt_FileAll = 0x7F1407F2;
	public static int IDS_Tip_Encrypt_FilePaths = 0x7F1407F3;
	public static int IDS_Tip_Encrypt_Password = 0x7F1407F4;
	public static int IDS_Tip_Encrypt_Test = 0x7F1407F5;
	public static int IDS_Tip_Filter_Del = 0x7F1407F6;
	public static int IDS_Tip_Filter_Edit = 0x7F1407F7;
	public static int IDS_Tip_Filter_New = 0x7F1407F8;
	public static int IDS_Tip_Filters = 0x7F1407F9;
	public static int IDS_Tip_JobGeneral = 0x7F1407FA;
	public static int IDS_Tip_OAuthBrowserPrivate = 0x7F1407FB;
	public static int IDS_Tip_Password = 0x7F1407FC;
	public static int IDS_Tip_Pause = 0x7F1407FD;
	public static int IDS_Tip_Paused = 0x7F1407FE;
	public static int IDS_Tip_RequestAcctPwdOnStart = 0x7F1407FF;
	public static int IDS_Tip_SavePwdsEncrd = 0x7F140800;
	public static int IDS_Tip_SelectMultiple = 0x7F140801;
	public static int IDS_Tip_SelectSingle = 0x7F140802;
	public static int IDS_Tip_Select_Direction = 0x7F140803;
	public static int IDS_Tip_Side_Cipher_AES256 = 0x7F140804;
	public static int IDS_Tip_Side_Cipher_ZipCrypto = 0x7F140805;
	public static int IDS_Tip_Side_Settings_Mode_CompEncr = 0x7F140806;
	public static int IDS_Tip_Side_Settings_Mode_NotUse = 0x7F140807;
	public static int IDS_Tip_Stop = 0x7F140808;
	public static int IDS_Tip_Sync = 0x7F140809;
	public static int IDS_Tip_TreeDisplayDensity = 0x7F14080A;
	public static int IDS_Title_Auto = 0x7F14080B;
	public static int IDS_Title_CloneJob = 0x7F14080C;
	public static int IDS_Title_Filters = 0x7F14080D;
	public static int IDS_Title_JobGeneral = 0x7F14080E;
	public static int IDS_Title_JobLeftSide = 0x7F14080F;
	public static int IDS_Title_JobList = 0x7F140810;
	public static int IDS_Title_JobName = 0x7F140811;
	public static int IDS_Title_JobRightSide = 0x7F140812;
	public static int IDS_Title_LastRunTime = 0x7F140813;
	public static int IDS_Title_LogWnd = 0x7F140814;
	public static int IDS_Title_Mac_UpdateWnd = 0x7F140815;
	public static int IDS_Title_Options = 0x7F140816;
	public static int IDS_Title_RenameGroup = 0x7F140817;
	public static int IDS_Title_RenameJob = 0x7F140818;
	public static int IDS_Title_Script = 0x7F140819;
	public static int IDS_Title_TaskName = 0x7F14081A;
	/**
	 * Hi, Low and Med take 0x081B, 0x081C and 0x081D in alphabetical order. Comparing these
	 * identifiers does not rank the densities, since Med is numerically above Low.
	 */
	public static int IDS_TreeDisplayDensity_Hi = 0x7F14081B;
	public static int IDS_TreeDisplayDensity_Low = 0x7F14081C;
	public static int IDS_TreeDisplayDensity_Med = 0x7F14081D;
	public static int IDS_TreeToolbar_Clear = 0x7F14081E;
	public static int IDS_TreeToolbar_Directions = 0x7F14081F;
	public static int IDS_TreeToolbar_Directions_Explain = 0x7F140820;
	public static int IDS_TreeToolbar_File_Folder_Ops = 0x7F140821;
	public static int IDS_TreeToolbar_Filters = 0x7F140822;
	public static int IDS_TreeToolbar_Filters_Explain = 0x7F140823;
	public static int IDS_Uninstall_Approve = 0x7F140824;
	public static int IDS_Uninstall_DeletePvt = 0x7F140825;
	public static int IDS_Uninstall_Uninstall = 0x7F140826;
	public static int IDS_Uninstall_Uninstalling = 0x7F140827;
	public static int IDS_Unintsall_PrivateWarn = 0x7F140828;
	public static int IDS_VNC_AllMonitors = 0x7F140829;
	public static int IDS_VNC_Auth = 0x7F14082A;
	public static int IDS_VNC_AuthEmptyPasswdError_Msg = 0x7F14082B;
	public static int IDS_VNC_AuthError_Msg = 0x7F14082C;
	public static int IDS_VNC_AuthMethod = 0x7F14082D;
	public static int IDS_VNC_AuthMethod_Tip = 0x7F14082E;
	public static int IDS_VNC_Authentication = 0x7F14082F;
	public static int IDS_VNC_ClientOptions_Title = 0x7F140830;
	public static int IDS_VNC_ClientSessionInfo_Title = 0x7F140831;
	public static int IDS_VNC_ConnSetup_Caption = 0x7F140832;
	public static int IDS_VNC_ConnSetup_LockSession = 0x7F140833;
	public static int IDS_VNC_ConnSetup_StaticPort_Tip = 0x7F140834;
	public static int IDS_VNC_ConnSetup_Title = 0x7F140835;
	public static int IDS_VNC_ConnSetup_UseDynamicPort = 0x7F140836;
	public static int IDS_VNC_ConnSetup_UsePassword = 0x7F140837;
	public static int IDS_VNC_ConnSetup_UseServer = 0x7F140838;
	public static int IDS_VNC_CtrlAltDel_Tip = 0x7F140839;
	public static int IDS_VNC_DesktopName = 0x7F14083A;
	public static int IDS_VNC_DesktopQuality = 0x7F14083B;
	public static int IDS_VNC_DesktopSize = 0x7F14083C;
	public static int IDS_VNC_Display = 0x7F14083D;
	public static int IDS_VNC_DisplayResolution = 0x7F14083E;
	public static int IDS_VNC_Encoding = 0x7F14083F;
	public static int IDS_VNC_Encryption = 0x7F140840;
	public static int IDS_VNC_FullScreen = 0x7F140841;
	public static int IDS_VNC_HideOptions = 0x7F140842;
	public static int IDS_VNC_LimitSession = 0x7F140843;
	public static int IDS_VNC_LimitSystemLock = 0x7F140844;
	public static int IDS_VNC_LimitSystemSleep = 0x7F140845;
	public static int IDS_VNC_LimitTimeout = 0x7F140846;
	public static int IDS_VNC_LockSession_Tip = 0x7F140847;
	public static int IDS_VNC_MaximizeApp = 0x7F140848;
	public static int IDS_VNC_MinimizeApp = 0x7F140849;
	public static int IDS_VNC_MultipleMonitors = 0x7F14084A;
	public static int IDS_VNC_MultipleMonitors_Tip = 0x7F14084B;
	public static int IDS_VNC_Password = 0x7F14084C;
	public static int IDS_VNC_Password_Tip = 0x7F14084D;
	public static int IDS_VNC_Quality = 0x7F14084E;
	public static int IDS_VNC_QualityServer = 0x7F14084F;
	public static int IDS_VNC_Quality_Tip = 0x7F140850;
	public static int IDS_VNC_RFBVersion = 0x7F140851;
	public static int IDS_VNC_RestoreApp = 0x7F140852;
	public static int IDS_VNC_SavePassword = 0x7F140853;
	public static int IDS_VNC_Scale = 0x7F140854;
	public static int IDS_VNC_ScaleAutoOff_Tip = 0x7F140855;
	public static int IDS_VNC_ScaleAutoOn_Tip = 0x7F140856;
	public static int IDS_VNC_ScaleIn_Tip = 0x7F140857;
	public static int IDS_VNC_ScaleOut_Tip = 0x7F140858;
	public static int IDS_VNC_Scale_Tip = 0x7F140859;
	public static int IDS_VNC_SelectMonitor_Tip = 0x7F14085A;
	public static int IDS_VNC_SelectedMonitorSize = 0x7F14085B;
	public static int IDS_VNC_ServerLocation = 0x7F14085C;
	public static int IDS_VNC_SessionEncoding = 0x7F14085D;
	public static int IDS_VNC_SessionInfo_Tip = 0x7F14085E;
	public static int IDS_VNC_SessionQuality = 0x7F14085F;
	public static int IDS_VNC_SessionScale = 0x7F140860;
	public static int IDS_VNC_ShowOptions = 0x7F140861;
	public static int IDS_VNC_ToolbarPinOff_Tip = 0x7F140862;
	public static int IDS_VNC_ToolbarPinOn_Tip = 0x7F140863;
	public static int IDS_VNC_UserName = 0x7F140864;
	public static int IDS_VNC_UserName_Tip = 0x7F140865;
	public static int IDS_Warn_AllDelete = 0x7F140866;
	public static int IDS_Warn_AllExcluded = 0x7F140867;
	public static int IDS_Warn_AllNew = 0x7F140868;
	public static int IDS_Warn_Encrypt_Changed = 0x7F140869;
	public static int IDS_Warn_Encrypt_EmptyFolder = 0x7F14086A;
	public static int IDS_Warn_GoodSync = 0x7F14086B;
	public static int IDS_Warn_KeepGsData = 0x7F14086C;
	public static int IDS_Warn_MoveGsData = 0x7F14086D;
	/**
	 * The consecutive run ends here. 0x086E - 0x073C = 0x132 = 306, so 307 fields each step by
	 * exactly 1.
	 */
	public static int IDS_Warn_OneWayDeleteSource = 0x7F14086E;
	/**
	 * From here the values jump instead of stepping by 1: 0x086E to 0x08A0 is 0x32, which is 50.
	 * Neither a field count nor adding to a neighbour's value gives a valid identifier. Lowercase
	 * names start here because they sort after all the 'IDS_' names.
	 */
	public static int com_google_firebase_crashlytics_mapping_file_id = 0x7F1408A0;
	public static int com_google_firebase_crashlytics_version_control_info = 0x7F1408A1;
	/**
	 * Another gap: 0x08A1 to 0x08B8 is 23, and the next step to 0x08CA is 18.
	 */
	public static int default_web_client_id = 0x7F1408B8;
	public static int firebase_database_url = 0x7F1408CA;
	public static int gcm_defaultSenderId = 0x7F1408CB;
	public static int google_api_key = 0x7F1408CF;
	public static int google_app_id = 0x7F1408D0;
	public static int google_crash_reporting_api_key = 0x7F1408D1;
	public static int google_storage_bucket = 0x7F1408D2;
	/**
	 * The largest gap is here: 0x08D2 to 0x0943 is 0x71, which is 113. This is the highest value
	 * in the class.
	 */
	public static int project_id = 0x7F140943;
}

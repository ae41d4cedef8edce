package app.resources2;

// String resource IDs for the install, intro, iPhone, job status, license, log viewer, shares list,
// menu, message, radio option and remote connection strings.
public abstract class StringIds
{
    /**
     * Each value is exactly one more than the line before, and lines run in ASCII order of name.
     * For example, Part3 is 2132018385 and Part4 is 2132018386, up to RemoteSharingTipDlg_Title at
     * 2132018678, so there are 294 consecutive ids. No two names share a value, so an id always
     * maps back to a single string.
     */
    static public int IDS_Install_Legal_Part3 = 2132018385;
    static public int IDS_Install_Legal_Part4 = 2132018386;
    static public int IDS_Install_Portable_Title = 2132018387;
    static public int IDS_Install_RunnerGUI = 2132018388;
    static public int IDS_Install_RunnerService = 2132018389;
    static public int IDS_Install_ShowAllDrives = 2132018390;
    static public int IDS_Install_Start_2Go = 2132018391;
    static public int IDS_Install_Start_GoodSync = 2132018392;
    static public int IDS_Install_Welcome_Header = 2132018393;
    static public int IDS_Install_Welcome_Header_BsnsClient = 2132018394;
    static public int IDS_Install_Welcome_Header_CC_Runner = 2132018395;
    static public int IDS_Install_Welcome_Header_FileServer = 2132018396;
    static public int IDS_Install_Welcome_Header_MidServer = 2132018397;
    static public int IDS_Install_Welcome_Header_WD = 2132018398;
    /**
     * The FaceId and TouchId intros each have the same three parts: title, text and button text. A
     * screen choosing by biometric kind needs all three to exist for that kind.
     */
    static public int IDS_Intro_FaceId_ButtonText = 2132018399;
    static public int IDS_Intro_FaceId_Text = 2132018400;
    static public int IDS_Intro_FaceId_Title = 2132018401;
    static public int IDS_Intro_TouchId_ButtonText = 2132018402;
    static public int IDS_Intro_TouchId_Text = 2132018403;
    static public int IDS_Intro_TouchId_Title = 2132018404;
    static public int IDS_Iphone_Action_Copy_To_Clipboard = 2132018405;
    static public int IDS_Iphone_Action_Delete_Bookmark = 2132018406;
    static public int IDS_Iphone_Action_Forget_Password = 2132018407;
    static public int IDS_Iphone_Action_OpenAsText = 2132018408;
    static public int IDS_Iphone_Action_Replace_All = 2132018409;
    static public int IDS_Iphone_Action_Skip_All = 2132018410;
    static public int IDS_Iphone_Allow_Apps_To_Access_Vault = 2132018411;
    static public int IDS_Iphone_Available = 2132018412;
    /**
     * There are four BiometryChanged strings, one for each pairing of biometric kind (FaceId,
     * TouchId) with MP or Pin. The set is complete, so each pairing has its own message.
     */
    static public int IDS_Iphone_BiometryChangedFaceIdMP = 2132018413;
    static public int IDS_Iphone_BiometryChangedFaceIdPin = 2132018414;
    static public int IDS_Iphone_BiometryChangedTouchIdMP = 2132018415;
    static public int IDS_Iphone_BiometryChangedTouchIdPin = 2132018416;
    static public int IDS_Iphone_BiometryIsLockedMessage = 2132018417;
    static public int IDS_Iphone_Cache = 2132018418;
    static public int IDS_Iphone_Cache_Small_Files = 2132018419;
    static public int IDS_Iphone_ChangePIN = 2132018420;
    static public int IDS_Iphone_Clear_Files_Downloads_Message = 2132018421;
    static public int IDS_Iphone_Clear_Recycled = 2132018422;
    static public int IDS_Iphone_Clear_Recycled_Message = 2132018423;
    static public int IDS_Iphone_Confirm_Deleting_Account = 2132018424;
    static public int IDS_Iphone_ConnectAccount = 2132018425;
    static public int IDS_Iphone_ConnectionTestSuccessful = 2132018426;
    static public int IDS_Iphone_CopyRight = 2132018427;
    static public int IDS_Iphone_CreatePIN = 2132018428;
    static public int IDS_Iphone_Delete_Account = 2132018429;
    static public int IDS_Iphone_Delete_Account_Info = 2132018430;
    static public int IDS_Iphone_Delete_Account_Yes = 2132018431;
    static public int IDS_Iphone_Delete_All = 2132018432;
    static public int IDS_Iphone_Delete_Cached_Files_Message = 2132018433;
    static public int IDS_Iphone_Delete_Items_Message = 2132018434;
    static public int IDS_Iphone_Deselect_All = 2132018435;
    static public int IDS_Iphone_Downloading = 2132018436;
    static public int IDS_Iphone_Downloading_Cancel = 2132018437;
    static public int IDS_Iphone_Downloading_Now = 2132018438;
    static public int IDS_Iphone_Downloads2 = 2132018439;
    static public int IDS_Iphone_Empty_Downloads_Message = 2132018440;
    static public int IDS_Iphone_Empty_Folder = 2132018441;
    static public int IDS_Iphone_Empty_Folder_Message = 2132018442;
    static public int IDS_Iphone_Empty_Locations_Message = 2132018443;
    static public int IDS_Iphone_Empty_Password_Message = 2132018444;
    static public int IDS_Iphone_Empty_Vault_Message = 2132018445;
    static public int IDS_Iphone_EnterNewPassword_Prompt = 2132018446;
    static public int IDS_Iphone_EnterPIN = 2132018447;
    static public int IDS_Iphone_EnterPassword_Prompt = 2132018448;
    static public int IDS_Iphone_Enter_ComputerID_Message = 2132018449;
    static public int IDS_Iphone_Enter_Not_Empty_Name_Message = 2132018450;
    static public int IDS_Iphone_Enter_OTP = 2132018451;
    static public int IDS_Iphone_Error_Logs_Title = 2132018452;
    static public int IDS_Iphone_FileSystemNotFound = 2132018453;
    static public int IDS_Iphone_File_Delete_Message = 2132018454;
    static public int IDS_Iphone_File_Downloaded_Message = 2132018455;
    static public int IDS_Iphone_Files_Downloaded_Message = 2132018456;
    static public int IDS_Iphone_Folder_Delete_Message = 2132018457;
    static public int IDS_Iphone_Folder_Downloaded_Message = 2132018458;
    static public int IDS_Iphone_Folder_Exists_Message = 2132018459;
    static public int IDS_Iphone_Forbidden_Symbols_In_Folder_Name = 2132018460;
    static public int IDS_Iphone_GoodSync_Account = 2132018461;
    static public int IDS_Iphone_Item_Existing_Message = 2132018462;
    /**
     * Zero, One, Two, Few, Many and Other are the six CLDR plural category names. They sit here by
     * name, not by count. Other is the category every CLDR locale has, so it is the one that must
     * always exist.
     */
    static public int IDS_Iphone_Items_Few = 2132018463;
    static public int IDS_Iphone_Items_Many = 2132018464;
    static public int IDS_Iphone_Items_One = 2132018465;
    static public int IDS_Iphone_Items_Other = 2132018466;
    static public int IDS_Iphone_Items_Two = 2132018467;
    static public int IDS_Iphone_Items_Zero = 2132018468;
    static public int IDS_Iphone_Link_Delete_Message = 2132018469;
    static public int IDS_Iphone_Locations = 2132018470;
    static public int IDS_Iphone_LogOut_Message = 2132018471;
    static public int IDS_Iphone_LoginReason = 2132018472;
    static public int IDS_Iphone_LoginWithPassword = 2132018473;
    static public int IDS_Iphone_Move_Clone_Copy_To_Itself_Message = 2132018474;
    static public int IDS_Iphone_Need_Auth = 2132018475;
    static public int IDS_Iphone_Need_OAuth_Refresh = 2132018476;
    static public int IDS_Iphone_NoAuth_ConfirmChange = 2132018477;
    static public int IDS_Iphone_NoAuthorizationModeMessage = 2132018478;
    static public int IDS_Iphone_NoAuthorizationModeTitle = 2132018479;
    static public int IDS_Iphone_Open_Source = 2132018480;
    static public int IDS_Iphone_PINChangedMessage = 2132018481;
    static public int IDS_Iphone_PINChangedTitle = 2132018482;
    static public int IDS_Iphone_PINEnabledMessage = 2132018483;
    static public int IDS_Iphone_PINEnabledTitle = 2132018484;
    static public int IDS_Iphone_PasswordChangedMessage = 2132018485;
    static public int IDS_Iphone_Paste_From_Clipboard = 2132018486;
    static public int IDS_Iphone_Pin_ConfirmChange = 2132018487;
    /**
     * The timeout choices sort by text, so 15min comes before 1day and 30sec comes after 30min.
     * Field order gives no duration order, and any ordered list of these has to be built by value
     * elsewhere.
     */
    static public int IDS_Iphone_Prefs_15min = 2132018488;
    static public int IDS_Iphone_Prefs_1day = 2132018489;
    static public int IDS_Iphone_Prefs_1hour = 2132018490;
    static public int IDS_Iphone_Prefs_1min = 2132018491;
    static public int IDS_Iphone_Prefs_2min = 2132018492;
    static public int IDS_Iphone_Prefs_30min = 2132018493;
    static public int IDS_Iphone_Prefs_30sec = 2132018494;
    static public int IDS_Iphone_Prefs_5min = 2132018495;
    static public int IDS_Iphone_Prefs_8hours = 2132018496;
    static public int IDS_Iphone_Prefs_Account_Sync = 2132018497;
    static public int IDS_Iphone_Prefs_Change_PIN = 2132018498;
    static public int IDS_Iphone_Prefs_Change_Password = 2132018499;
    static public int IDS_Iphone_Prefs_Credentials = 2132018500;
    static public int IDS_Iphone_Prefs_Disable_Global_Discovery = 2132018501;
    static public int IDS_Iphone_Prefs_Disable_Global_Discovery_footer = 2132018502;
    static public int IDS_Iphone_Prefs_FaceID_Footer = 2132018503;
    static public int IDS_Iphone_Prefs_Face_ID = 2132018504;
    static public int IDS_Iphone_Prefs_GoodSync_Unlock_Mode = 2132018505;
    static public int IDS_Iphone_Prefs_Host_Port = 2132018506;
    /**
     * Immediately lands between the Host_Port and Lock_on_Close entries only because of name
     * order. It is not grouped with the timeout strings above.
     */
    static public int IDS_Iphone_Prefs_Immediately = 2132018507;
    static public int IDS_Iphone_Prefs_Lock_on_Close = 2132018508;
    /**
     * Only the Debug and Info log levels appear among these ids.
     */
    static public int IDS_Iphone_Prefs_LogLevel_Debug = 2132018509;
    static public int IDS_Iphone_Prefs_LogLevel_Info = 2132018510;
    static public int IDS_Iphone_Prefs_No_Authorization = 2132018511;
    static public int IDS_Iphone_Prefs_Photos_Current = 2132018512;
    static public int IDS_Iphone_Prefs_Photos_DownloadCloud = 2132018513;
    static public int IDS_Iphone_Prefs_Photos_Footer = 2132018514;
    static public int IDS_Iphone_Prefs_Photos_LogLevel_Title = 2132018515;
    static public int IDS_Iphone_Prefs_Photos_Original = 2132018516;
    static public int IDS_Iphone_Prefs_Photos_Title = 2132018517;
    static public int IDS_Iphone_Prefs_Photos_Unadjusted = 2132018518;
    static public int IDS_Iphone_Prefs_Photos_Version_Footer = 2132018519;
    static public int IDS_Iphone_Prefs_Photos_Version_Title = 2132018520;
    static public int IDS_Iphone_Prefs_TouchID_Footer = 2132018521;
    static public int IDS_Iphone_Prefs_Touch_ID = 2132018522;
    static public int IDS_Iphone_Prefs_Unlock_Mode = 2132018523;
    static public int IDS_Iphone_Prefs_Use_Proxy = 2132018524;
    static public int IDS_Iphone_Register = 2132018525;
    static public int IDS_Iphone_Registration = 2132018526;
    static public int IDS_Iphone_Repeat = 2132018527;
    static public int IDS_Iphone_Replace_Existing_Message = 2132018528;
    static public int IDS_Iphone_Replace_Existing_Question = 2132018529;
    static public int IDS_Iphone_Review = 2132018530;
    static public int IDS_Iphone_Save_to_Downloads = 2132018531;
    static public int IDS_Iphone_Select_Folder = 2132018532;
    static public int IDS_Iphone_Select_Items = 2132018533;
    static public int IDS_Iphone_Server_Address_Copied = 2132018534;
    static public int IDS_Iphone_Server_Connect_Wifi = 2132018535;
    static public int IDS_Iphone_Server_File_Access = 2132018536;
    static public int IDS_Iphone_Server_File_Access_Info = 2132018537;
    static public int IDS_Iphone_Server_Photo_Access = 2132018538;
    static public int IDS_Iphone_Server_Photo_Access_Settings = 2132018539;
    static public int IDS_Iphone_Server_Running_Message = 2132018540;
    static public int IDS_Iphone_Server_Start_Button = 2132018541;
    /**
     * The five server status names are ordered only by spelling. Their position says nothing about
     * which state follows which.
     */
    static public int IDS_Iphone_Server_Status_Connecting = 2132018542;
    static public int IDS_Iphone_Server_Status_Running = 2132018543;
    static public int IDS_Iphone_Server_Status_Starting = 2132018544;
    static public int IDS_Iphone_Server_Status_Stopped = 2132018545;
    static public int IDS_Iphone_Server_Status_Stopping = 2132018546;
    static public int IDS_Iphone_Server_Stop_Button = 2132018547;
    static public int IDS_Iphone_Server_Stopped_Message = 2132018548;
    static public int IDS_Iphone_Share_Extension_Title = 2132018549;
    static public int IDS_Iphone_Show_Hidden_Files = 2132018550;
    static public int IDS_Iphone_Show_Offline_Servers = 2132018551;
    static public int IDS_Iphone_Show_Thumbnails = 2132018552;
    static public int IDS_Iphone_Show_Thumbnails_On_Cached_Items = 2132018553;
    static public int IDS_Iphone_Stop_Server_Before_Deleting = 2132018554;
    static public int IDS_Iphone_Success = 2132018555;
    static public int IDS_Iphone_Support = 2132018556;
    static public int IDS_Iphone_SupportTicket_Message_Placeholder = 2132018557;
    static public int IDS_Iphone_SupportTicket_Send = 2132018558;
    static public int IDS_Iphone_SupportTicket_Subject_Placeholder = 2132018559;
    static public int IDS_Iphone_Used_Space = 2132018560;
    static public int IDS_Iphone_Vault = 2132018561;
    static public int IDS_Iphone_copy_suffix = 2132018562;
    static public int IDS_JobAutoAnalAndSync = 2132018563;
    /**
     * The job status strings are likewise ordered only by name. Analyzed precedes Analyzing, and
     * Synced precedes Syncing.
     */
    static public int IDS_JobStatus_Analyzed = 2132018564;
    static public int IDS_JobStatus_Analyzing = 2132018565;
    static public int IDS_JobStatus_Attention = 2132018566;
    static public int IDS_JobStatus_Conflicts = 2132018567;
    static public int IDS_JobStatus_ErrorTerm = 2132018568;
    static public int IDS_JobStatus_ErrorsNonTerm = 2132018569;
    static public int IDS_JobStatus_Idle = 2132018570;
    static public int IDS_JobStatus_Paused = 2132018571;
    static public int IDS_JobStatus_SpOpDone = 2132018572;
    static public int IDS_JobStatus_SpOpRunning = 2132018573;
    static public int IDS_JobStatus_Stopped = 2132018574;
    static public int IDS_JobStatus_Synced = 2132018575;
    static public int IDS_JobStatus_Syncing = 2132018576;
    static public int IDS_JobStatus_Waiting = 2132018577;
    /**
     * Job_Opt follows JobStatus because the underscore sorts after every letter in ASCII.
     */
    static public int IDS_Job_Opt_Encr_Pwd_Short = 2132018578;
    static public int IDS_Job_Opt_Title_Pwd_DontMatch = 2132018579;
    static public int IDS_LV_AppTitle = 2132018580;
    static public int IDS_LV_Err_CannotOpenFile2 = 2132018581;
    static public int IDS_LV_Err_NoLogFileFound = 2132018582;
    static public int IDS_LV_Err_ParseCmdLine = 2132018583;
    static public int IDS_LV_Err_UnknownFs = 2132018584;
    static public int IDS_LV_FindCaseSens = 2132018585;
    static public int IDS_LV_LogListTitle = 2132018586;
    static public int IDS_LV_MenuCopyAsText = 2132018587;
    static public int IDS_LV_MenuSelectFont = 2132018588;
    static public int IDS_LV_OpenLogDlg = 2132018589;
    static public int IDS_Label_JobType = 2132018590;
    static public int IDS_License_Activate_Link = 2132018591;
    /**
     * The license messages come in matching License and Trial groups, each with Expired and
     * Expires forms. Expired has Title and Text, and Expires has Title and InDays. TrialExpired
     * also has a Repeat entry with no License counterpart.
     */
    static public int IDS_License_LicenseExpired_Text = 2132018592;
    static public int IDS_License_LicenseExpired_Title = 2132018593;
    static public int IDS_License_LicenseExpires_InDays = 2132018594;
    static public int IDS_License_LicenseExpires_Title = 2132018595;
    static public int IDS_License_Msg_EnjoyTrial = 2132018596;
    static public int IDS_License_Msg_NeedAccount = 2132018597;
    static public int IDS_License_Msg_TrialOver = 2132018598;
    static public int IDS_License_PaidOnly_Text_GS = 2132018599;
    static public int IDS_License_PaidOnly_Text_WD = 2132018600;
    static public int IDS_License_PaidOnly_Title = 2132018601;
    static public int IDS_License_Renew_Button = 2132018602;
    /**
     * The benefits are numbered 1 to 4, and the digits keep them in that order under name sorting.
     * A fifth or later benefit would still sort correctly until a tenth one, since Benefit10 sorts
     * before Benefit2.
     */
    static public int IDS_License_SelfAdv_Benefit1 = 2132018603;
    static public int IDS_License_SelfAdv_Benefit2 = 2132018604;
    static public int IDS_License_SelfAdv_Benefit3 = 2132018605;
    static public int IDS_License_SelfAdv_Benefit4 = 2132018606;
    static public int IDS_License_SelfAdv_BsnsCaption = 2132018607;
    static public int IDS_License_SelfAdv_Caption = 2132018608;
    static public int IDS_License_SelfAdv_Renewal_Caption = 2132018609;
    static public int IDS_License_SelfAdv_Renewal_Text = 2132018610;
    static public int IDS_License_TrialExpired_Repeat = 2132018611;
    static public int IDS_License_TrialExpired_Text = 2132018612;
    static public int IDS_License_TrialExpired_Title = 2132018613;
    static public int IDS_License_TrialExpires_InDays = 2132018614;
    static public int IDS_License_TrialExpires_Title = 2132018615;
    static public int IDS_License_Updated_Expiration = 2132018616;
    static public int IDS_License_Updated_NewExpiration = 2132018617;
    static public int IDS_License_UpgradeNow_Button = 2132018618;
    static public int IDS_LinksOption = 2132018619;
    /**
     * The share list column headers pair From and To for Comp and User. Expiration, Quota and
     * ReadOnly stand alone.
     */
    static public int IDS_ListOfSharesDlg_Column_Expiration = 2132018620;
    static public int IDS_ListOfSharesDlg_Column_FromComp = 2132018621;
    static public int IDS_ListOfSharesDlg_Column_FromFolder = 2132018622;
    static public int IDS_ListOfSharesDlg_Column_FromUser = 2132018623;
    static public int IDS_ListOfSharesDlg_Column_Quota = 2132018624;
    static public int IDS_ListOfSharesDlg_Column_ReadOnly = 2132018625;
    static public int IDS_ListOfSharesDlg_Column_ToComp = 2132018626;
    static public int IDS_ListOfSharesDlg_Column_ToUser = 2132018627;
    static public int IDS_Lnk_Tutorial = 2132018628;
    static public int IDS_Manage_NeedAccount_Err = 2132018629;
    static public int IDS_Menu_Actions = 2132018630;
    static public int IDS_Menu_All = 2132018631;
    static public int IDS_Menu_Job = 2132018632;
    static public int IDS_Menu_Mac_AddFDAccess = 2132018633;
    static public int IDS_Menu_Mac_BringToFront = 2132018634;
    static public int IDS_Menu_Mac_HideArg = 2132018635;
    static public int IDS_Menu_Mac_HideOthers = 2132018636;
    static public int IDS_Menu_Mac_HideProgram = 2132018637;
    static public int IDS_Menu_Mac_OpenGSE = 2132018638;
    static public int IDS_Menu_Mac_Services = 2132018639;
    static public int IDS_Menu_Mac_ShowProgram = 2132018640;
    static public int IDS_Menu_Mac_Wipeout = 2132018641;
    static public int IDS_Menu_View_Other = 2132018642;
    static public int IDS_Msg_CompareCheckSum_Fast = 2132018643;
    static public int IDS_Msg_CompareCheckSum_Slow = 2132018644;
    static public int IDS_Msg_CompareCheckSum_Slow_DiffType = 2132018645;
    static public int IDS_Msg_CompareFileBodies_Slow = 2132018646;
    static public int IDS_Msg_Encr_Test_BadBody = 2132018647;
    static public int IDS_Msg_Encr_Test_Empty = 2132018648;
    static public int IDS_Msg_Encr_Test_List_Encrypted = 2132018649;
    static public int IDS_Msg_Encr_Test_Success = 2132018650;
    static public int IDS_Msg_JobGroupTimeTable = 2132018651;
    static public int IDS_Msg_NoGsData_Auto = 2132018652;
    static public int IDS_Msg_Override_BadState = 2132018653;
    static public int IDS_Msg_Override_Locks = 2132018654;
    static public int IDS_Msg_ProxyTestDone = 2132018655;
    static public int IDS_Name_DoBeforeLogout = 2132018656;
    static public int IDS_Name_DoOnFileChange = 2132018657;
    static public int IDS_Name_DoOnFoldersConnect = 2132018658;
    static public int IDS_Name_DoOnStart = 2132018659;
    static public int IDS_Name_DoPeriodically = 2132018660;
    static public int IDS_NewBookmarkDlg_PromptToEnter = 2132018661;
    static public int IDS_NewBookmarkDlg_Title = 2132018662;
    static public int IDS_Options_job_type = 2132018663;
    static public int IDS_ProAd_Title_General = 2132018664;
    /**
     * RFS_LANGUAGE sorts before Radio because uppercase F comes before lowercase a in ASCII. This
     * is the same rule that puts copy_suffix after every other Iphone name.
     */
    static public int IDS_RFS_LANGUAGE = 2132018665;
    static public int IDS_Radio_CopyAsIs = 2132018666;
    static public int IDS_Radio_DrillDown = 2132018667;
    static public int IDS_Radio_Ignore = 2132018668;
    static public int IDS_Radio_OneWayDeleteSource = 2132018669;
    /**
     * The RemoteConnectionDlg entries come before the RemoteSharingTipDlg entries by name. Within
     * each dialog, Title is not first, so a dialog's strings cannot be found by taking the first
     * id of a group.
     */
    static public int IDS_RemoteConnectionDlg_Msg = 2132018670;
    static public int IDS_RemoteConnectionDlg_RecMsg = 2132018671;
    static public int IDS_RemoteConnectionDlg_RecUrl = 2132018672;
    static public int IDS_RemoteConnectionDlg_Title = 2132018673;
    static public int IDS_RemoteConnectionDlg_Url = 2132018674;
    static public int IDS_RemoteSharingTipDlg_RemoteTip = 2132018675;
    static public int IDS_RemoteSharingTipDlg_TipMac = 2132018676;
    static public int IDS_RemoteSharingTipDlg_TipWindows = 2132018677;
    static public int IDS_RemoteSharingTipDlg_Title = 2132018678;
}

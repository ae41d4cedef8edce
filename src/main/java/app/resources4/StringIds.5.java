package app.resources4;

// String resource identifiers.
public abstract class StringIds
{
	/**
	 * Abstract class holding only static fields, read as StringIds.IDS_... with no instance. Each
	 * value is one more than the line above, and the names are in character-code order, so the
	 * table has no gaps or repeats: 295 ids running from 2132018390 to 2132018684. A name's offset
	 * from the first id is its position in that sort, for example IDS_Iphone_Items_Zero is
	 * 2132018468, offset 78. These fields are not final, so callers read the current value at run
	 * time rather than a copy fixed at compile time. They also cannot serve as case labels in a
	 * switch.
	 */
	public static int IDS_Install_ShowAllDrives		= 2132018390;
	public static int IDS_Install_Start_2Go			= 2132018391;
	public static int IDS_Install_Start_GoodSync	= 2132018392;
	public static int IDS_Install_Welcome_Header	= 2132018393;
	public static int IDS_Install_Welcome_Header_BsnsClient	= 2132018394;
	public static int IDS_Install_Welcome_Header_CC_Runner	= 2132018395;
	public static int IDS_Install_Welcome_Header_FileServer	= 2132018396;
	public static int IDS_Install_Welcome_Header_MidServer	= 2132018397;
	public static int IDS_Install_Welcome_Header_WD		= 2132018398;
	public static int IDS_Intro_FaceId_ButtonText	= 2132018399;
	public static int IDS_Intro_FaceId_Text			= 2132018400;
	public static int IDS_Intro_FaceId_Title		= 2132018401;
	public static int IDS_Intro_TouchId_ButtonText	= 2132018402;
	public static int IDS_Intro_TouchId_Text		= 2132018403;
	public static int IDS_Intro_TouchId_Title		= 2132018404;
	public static int IDS_Iphone_Action_Copy_To_Clipboard	= 2132018405;
	public static int IDS_Iphone_Action_Delete_Bookmark		= 2132018406;
	public static int IDS_Iphone_Action_Forget_Password		= 2132018407;
	public static int IDS_Iphone_Action_OpenAsText	= 2132018408;
	public static int IDS_Iphone_Action_Replace_All			= 2132018409;
	public static int IDS_Iphone_Action_Skip_All	= 2132018410;
	public static int IDS_Iphone_Allow_Apps_To_Access_Vault	= 2132018411;
	public static int IDS_Iphone_Available			= 2132018412;
	public static int IDS_Iphone_BiometryChangedFaceIdMP	= 2132018413;
	public static int IDS_Iphone_BiometryChangedFaceIdPin	= 2132018414;
	public static int IDS_Iphone_BiometryChangedTouchIdMP	= 2132018415;
	public static int IDS_Iphone_BiometryChangedTouchIdPin	= 2132018416;
	public static int IDS_Iphone_BiometryIsLockedMessage	= 2132018417;
	public static int IDS_Iphone_Cache				= 2132018418;
	public static int IDS_Iphone_Cache_Small_Files	= 2132018419;
	public static int IDS_Iphone_ChangePIN			= 2132018420;
	public static int IDS_Iphone_Clear_Files_Downloads_Message	= 2132018421;
	public static int IDS_Iphone_Clear_Recycled		= 2132018422;
	public static int IDS_Iphone_Clear_Recycled_Message		= 2132018423;
	public static int IDS_Iphone_Confirm_Deleting_Account	= 2132018424;
	public static int IDS_Iphone_ConnectAccount		= 2132018425;
	public static int IDS_Iphone_ConnectionTestSuccessful	= 2132018426;
	public static int IDS_Iphone_CopyRight			= 2132018427;
	public static int IDS_Iphone_CreatePIN			= 2132018428;
	public static int IDS_Iphone_Delete_Account		= 2132018429;
	public static int IDS_Iphone_Delete_Account_Info	= 2132018430;
	public static int IDS_Iphone_Delete_Account_Yes	= 2132018431;
	public static int IDS_Iphone_Delete_All			= 2132018432;
	public static int IDS_Iphone_Delete_Cached_Files_Message	= 2132018433;
	public static int IDS_Iphone_Delete_Items_Message	= 2132018434;
	public static int IDS_Iphone_Deselect_All		= 2132018435;
	public static int IDS_Iphone_Downloading		= 2132018436;
	public static int IDS_Iphone_Downloading_Cancel	= 2132018437;
	public static int IDS_Iphone_Downloading_Now	= 2132018438;
	public static int IDS_Iphone_Downloads2			= 2132018439;
	public static int IDS_Iphone_Empty_Downloads_Message	= 2132018440;
	public static int IDS_Iphone_Empty_Folder		= 2132018441;
	public static int IDS_Iphone_Empty_Folder_Message	= 2132018442;
	public static int IDS_Iphone_Empty_Locations_Message	= 2132018443;
	public static int IDS_Iphone_Empty_Password_Message	= 2132018444;
	public static int IDS_Iphone_Empty_Vault_Message	= 2132018445;
	public static int IDS_Iphone_EnterNewPassword_Prompt	= 2132018446;
	public static int IDS_Iphone_EnterPIN			= 2132018447;
	public static int IDS_Iphone_EnterPassword_Prompt	= 2132018448;
	public static int IDS_Iphone_Enter_ComputerID_Message	= 2132018449;
	public static int IDS_Iphone_Enter_Not_Empty_Name_Message	= 2132018450;
	public static int IDS_Iphone_Enter_OTP			= 2132018451;
	public static int IDS_Iphone_Error_Logs_Title	= 2132018452;
	public static int IDS_Iphone_FileSystemNotFound	= 2132018453;
	public static int IDS_Iphone_File_Delete_Message	= 2132018454;
	public static int IDS_Iphone_File_Downloaded_Message	= 2132018455;
	public static int IDS_Iphone_Files_Downloaded_Message	= 2132018456;
	public static int IDS_Iphone_Folder_Delete_Message	= 2132018457;
	public static int IDS_Iphone_Folder_Downloaded_Message	= 2132018458;
	public static int IDS_Iphone_Folder_Exists_Message	= 2132018459;
	public static int IDS_Iphone_Forbidden_Symbols_In_Folder_Name	= 2132018460;
	public static int IDS_Iphone_GoodSync_Account	= 2132018461;
	public static int IDS_Iphone_Item_Existing_Message	= 2132018462;
	/**
	 * The six Items entries are named after the plural categories zero, one, two, few, many and
	 * other. Their ids follow name order, with Few at 2132018463 and Zero at 2132018468, not count
	 * order. Code that picks one by a number must map the category to the field by name.
	 */
	public static int IDS_Iphone_Items_Few			= 2132018463;
	public static int IDS_Iphone_Items_Many			= 2132018464;
	public static int IDS_Iphone_Items_One			= 2132018465;
	public static int IDS_Iphone_Items_Other		= 2132018466;
	public static int IDS_Iphone_Items_Two			= 2132018467;
	public static int IDS_Iphone_Items_Zero			= 2132018468;
	public static int IDS_Iphone_Link_Delete_Message	= 2132018469;
	public static int IDS_Iphone_Locations			= 2132018470;
	public static int IDS_Iphone_LogOut_Message		= 2132018471;
	public static int IDS_Iphone_LoginReason		= 2132018472;
	public static int IDS_Iphone_LoginWithPassword	= 2132018473;
	public static int IDS_Iphone_Move_Clone_Copy_To_Itself_Message	= 2132018474;
	public static int IDS_Iphone_Need_Auth			= 2132018475;
	public static int IDS_Iphone_Need_OAuth_Refresh	= 2132018476;
	public static int IDS_Iphone_NoAuth_ConfirmChange	= 2132018477;
	public static int IDS_Iphone_NoAuthorizationModeMessage	= 2132018478;
	public static int IDS_Iphone_NoAuthorizationModeTitle	= 2132018479;
	public static int IDS_Iphone_Open_Source		= 2132018480;
	public static int IDS_Iphone_PINChangedMessage	= 2132018481;
	public static int IDS_Iphone_PINChangedTitle	= 2132018482;
	public static int IDS_Iphone_PINEnabledMessage	= 2132018483;
	public static int IDS_Iphone_PINEnabledTitle	= 2132018484;
	public static int IDS_Iphone_PasswordChangedMessage	= 2132018485;
	public static int IDS_Iphone_Paste_From_Clipboard	= 2132018486;
	public static int IDS_Iphone_Pin_ConfirmChange	= 2132018487;
	/**
	 * The refresh intervals sort by name, not by length. 15min is 2132018488, 1day is 2132018489
	 * and 30sec is 2132018494, so a list built in id order shows 15min, 1day, 1hour, 1min, 2min,
	 * 30min, 30sec, 5min, 8hours. To order by duration, order the fields explicitly.
	 */
	public static int IDS_Iphone_Prefs_15min		= 2132018488;
	public static int IDS_Iphone_Prefs_1day			= 2132018489;
	public static int IDS_Iphone_Prefs_1hour		= 2132018490;
	public static int IDS_Iphone_Prefs_1min			= 2132018491;
	public static int IDS_Iphone_Prefs_2min			= 2132018492;
	public static int IDS_Iphone_Prefs_30min		= 2132018493;
	public static int IDS_Iphone_Prefs_30sec		= 2132018494;
	public static int IDS_Iphone_Prefs_5min			= 2132018495;
	public static int IDS_Iphone_Prefs_8hours		= 2132018496;
	public static int IDS_Iphone_Prefs_Account_Sync	= 2132018497;
	public static int IDS_Iphone_Prefs_Change_PIN	= 2132018498;
	public static int IDS_Iphone_Prefs_Change_Password	= 2132018499;
	public static int IDS_Iphone_Prefs_Credentials	= 2132018500;
	public static int IDS_Iphone_Prefs_Disable_Global_Discovery	= 2132018501;
	public static int IDS_Iphone_Prefs_Disable_Global_Discovery_footer	= 2132018502;
	public static int IDS_Iphone_Prefs_FaceID_Footer	= 2132018503;
	public static int IDS_Iphone_Prefs_Face_ID		= 2132018504;
	public static int IDS_Iphone_Prefs_GoodSync_Unlock_Mode	= 2132018505;
	public static int IDS_Iphone_Prefs_Host_Port	= 2132018506;
	public static int IDS_Iphone_Prefs_Immediately	= 2132018507;
	public static int IDS_Iphone_Prefs_Lock_on_Close	= 2132018508;
	public static int IDS_Iphone_Prefs_LogLevel_Debug	= 2132018509;
	public static int IDS_Iphone_Prefs_LogLevel_Info	= 2132018510;
	public static int IDS_Iphone_Prefs_No_Authorization	= 2132018511;
	public static int IDS_Iphone_Prefs_Photos_Current	= 2132018512;
	public static int IDS_Iphone_Prefs_Photos_DownloadCloud	= 2132018513;
	public static int IDS_Iphone_Prefs_Photos_Footer	= 2132018514;
	public static int IDS_Iphone_Prefs_Photos_LogLevel_Title	= 2132018515;
	public static int IDS_Iphone_Prefs_Photos_Original	= 2132018516;
	public static int IDS_Iphone_Prefs_Photos_Title	= 2132018517;
	public static int IDS_Iphone_Prefs_Photos_Unadjusted	= 2132018518;
	public static int IDS_Iphone_Prefs_Photos_Version_Footer	= 2132018519;
	public static int IDS_Iphone_Prefs_Photos_Version_Title	= 2132018520;
	public static int IDS_Iphone_Prefs_TouchID_Footer	= 2132018521;
	public static int IDS_Iphone_Prefs_Touch_ID		= 2132018522;
	public static int IDS_Iphone_Prefs_Unlock_Mode	= 2132018523;
	public static int IDS_Iphone_Prefs_Use_Proxy	= 2132018524;
	public static int IDS_Iphone_Register			= 2132018525;
	public static int IDS_Iphone_Registration		= 2132018526;
	public static int IDS_Iphone_Repeat				= 2132018527;
	public static int IDS_Iphone_Replace_Existing_Message	= 2132018528;
	public static int IDS_Iphone_Replace_Existing_Question	= 2132018529;
	public static int IDS_Iphone_Review				= 2132018530;
	public static int IDS_Iphone_Save_to_Downloads	= 2132018531;
	public static int IDS_Iphone_Select_Folder		= 2132018532;
	public static int IDS_Iphone_Select_Items		= 2132018533;
	public static int IDS_Iphone_Server_Address_Copied	= 2132018534;
	public static int IDS_Iphone_Server_Connect_Wifi	= 2132018535;
	public static int IDS_Iphone_Server_File_Access	= 2132018536;
	public static int IDS_Iphone_Server_File_Access_Info	= 2132018537;
	public static int IDS_Iphone_Server_Photo_Access	= 2132018538;
	public static int IDS_Iphone_Server_Photo_Access_Settings	= 2132018539;
	public static int IDS_Iphone_Server_Running_Message	= 2132018540;
	public static int IDS_Iphone_Server_Start_Button	= 2132018541;
	/**
	 * The five server states also sort by name. Connecting is 2132018542, Running 543, Starting
	 * 544, Stopped 545 and Stopping 546, so the ids do not follow the start and stop sequence.
	 * Comparing two of these ids says nothing about which state comes first.
	 */
	public static int IDS_Iphone_Server_Status_Connecting	= 2132018542;
	public static int IDS_Iphone_Server_Status_Running	= 2132018543;
	public static int IDS_Iphone_Server_Status_Starting	= 2132018544;
	public static int IDS_Iphone_Server_Status_Stopped	= 2132018545;
	public static int IDS_Iphone_Server_Status_Stopping	= 2132018546;
	public static int IDS_Iphone_Server_Stop_Button	= 2132018547;
	public static int IDS_Iphone_Server_Stopped_Message	= 2132018548;
	public static int IDS_Iphone_Share_Extension_Title	= 2132018549;
	public static int IDS_Iphone_Show_Hidden_Files	= 2132018550;
	public static int IDS_Iphone_Show_Offline_Servers	= 2132018551;
	public static int IDS_Iphone_Show_Thumbnails	= 2132018552;
	public static int IDS_Iphone_Show_Thumbnails_On_Cached_Items	= 2132018553;
	public static int IDS_Iphone_Stop_Server_Before_Deleting	= 2132018554;
	public static int IDS_Iphone_Success			= 2132018555;
	public static int IDS_Iphone_Support			= 2132018556;
	public static int IDS_Iphone_SupportTicket_Message_Placeholder	= 2132018557;
	public static int IDS_Iphone_SupportTicket_Send	= 2132018558;
	public static int IDS_Iphone_SupportTicket_Subject_Placeholder	= 2132018559;
	public static int IDS_Iphone_Used_Space			= 2132018560;
	public static int IDS_Iphone_Vault				= 2132018561;
	/**
	 * The lowercase 'c' puts this entry after IDS_Iphone_Vault, since lowercase letters sort after
	 * all uppercase ones.
	 */
	public static int IDS_Iphone_copy_suffix		= 2132018562;
	public static int IDS_JobAutoAnalAndSync		= 2132018563;
	/**
	 * The job status ids run alphabetically from Analyzed 2132018564 to Waiting 2132018577. Their
	 * order does not rank the statuses by severity or by lifecycle.
	 */
	public static int IDS_JobStatus_Analyzed		= 2132018564;
	public static int IDS_JobStatus_Analyzing		= 2132018565;
	public static int IDS_JobStatus_Attention		= 2132018566;
	public static int IDS_JobStatus_Conflicts		= 2132018567;
	public static int IDS_JobStatus_ErrorTerm		= 2132018568;
	public static int IDS_JobStatus_ErrorsNonTerm	= 2132018569;
	public static int IDS_JobStatus_Idle			= 2132018570;
	public static int IDS_JobStatus_Paused			= 2132018571;
	public static int IDS_JobStatus_SpOpDone		= 2132018572;
	public static int IDS_JobStatus_SpOpRunning		= 2132018573;
	public static int IDS_JobStatus_Stopped			= 2132018574;
	public static int IDS_JobStatus_Synced			= 2132018575;
	public static int IDS_JobStatus_Syncing			= 2132018576;
	public static int IDS_JobStatus_Waiting			= 2132018577;
	/**
	 * These come after every IDS_JobStatus_ name because 'S' sorts before '_' in character-code
	 * order.
	 */
	public static int IDS_Job_Opt_Encr_Pwd_Short	= 2132018578;
	public static int IDS_Job_Opt_Title_Pwd_DontMatch	= 2132018579;
	/**
	 * IDS_LV_ names sort before IDS_Label_JobType because uppercase 'V' precedes lowercase 'a'.
	 * IDS_RFS_LANGUAGE sits before IDS_Radio_ for the same reason.
	 */
	public static int IDS_LV_AppTitle				= 2132018580;
	public static int IDS_LV_Err_CannotOpenFile2	= 2132018581;
	public static int IDS_LV_Err_NoLogFileFound		= 2132018582;
	public static int IDS_LV_Err_ParseCmdLine		= 2132018583;
	public static int IDS_LV_Err_UnknownFs			= 2132018584;
	public static int IDS_LV_FindCaseSens			= 2132018585;
	public static int IDS_LV_LogListTitle			= 2132018586;
	public static int IDS_LV_MenuCopyAsText			= 2132018587;
	public static int IDS_LV_MenuSelectFont			= 2132018588;
	public static int IDS_LV_OpenLogDlg				= 2132018589;
	public static int IDS_Label_JobType				= 2132018590;
	public static int IDS_License_Activate_Link		= 2132018591;
	public static int IDS_License_LicenseExpired_Text	= 2132018592;
	public static int IDS_License_LicenseExpired_Title	= 2132018593;
	public static int IDS_License_LicenseExpires_InDays	= 2132018594;
	public static int IDS_License_LicenseExpires_Title	= 2132018595;
	public static int IDS_License_Msg_EnjoyTrial	= 2132018596;
	public static int IDS_License_Msg_NeedAccount	= 2132018597;
	public static int IDS_License_Msg_TrialOver		= 2132018598;
	public static int IDS_License_PaidOnly_Text_GS	= 2132018599;
	public static int IDS_License_PaidOnly_Text_WD	= 2132018600;
	public static int IDS_License_PaidOnly_Title	= 2132018601;
	public static int IDS_License_Renew_Button		= 2132018602;
	/**
	 * Benefit1 to Benefit4 hold 2132018603 through 2132018606. They are consecutive only because
	 * their names sort next to each other.
	 */
	public static int IDS_License_SelfAdv_Benefit1	= 2132018603;
	public static int IDS_License_SelfAdv_Benefit2	= 2132018604;
	public static int IDS_License_SelfAdv_Benefit3	= 2132018605;
	public static int IDS_License_SelfAdv_Benefit4	= 2132018606;
	public static int IDS_License_SelfAdv_BsnsCaption	= 2132018607;
	public static int IDS_License_SelfAdv_Caption	= 2132018608;
	public static int IDS_License_SelfAdv_Renewal_Caption	= 2132018609;
	public static int IDS_License_SelfAdv_Renewal_Text	= 2132018610;
	public static int IDS_License_TrialExpired_Repeat	= 2132018611;
	public static int IDS_License_TrialExpired_Text	= 2132018612;
	public static int IDS_License_TrialExpired_Title	= 2132018613;
	public static int IDS_License_TrialExpires_InDays	= 2132018614;
	public static int IDS_License_TrialExpires_Title	= 2132018615;
	public static int IDS_License_Updated_Expiration	= 2132018616;
	public static int IDS_License_Updated_NewExpiration		= 2132018617;
	public static int IDS_License_UpgradeNow_Button	= 2132018618;
	public static int IDS_LinksOption				= 2132018619;
	public static int IDS_ListOfSharesDlg_Column_Expiration	= 2132018620;
	public static int IDS_ListOfSharesDlg_Column_FromComp	= 2132018621;
	public static int IDS_ListOfSharesDlg_Column_FromFolder	= 2132018622;
	public static int IDS_ListOfSharesDlg_Column_FromUser	= 2132018623;
	public static int IDS_ListOfSharesDlg_Column_Quota	= 2132018624;
	public static int IDS_ListOfSharesDlg_Column_ReadOnly	= 2132018625;
	public static int IDS_ListOfSharesDlg_Column_ToComp		= 2132018626;
	public static int IDS_ListOfSharesDlg_Column_ToUser	= 2132018627;
	public static int IDS_Lnk_Tutorial				= 2132018628;
	public static int IDS_Manage_NeedAccount_Err	= 2132018629;
	public static int IDS_Menu_Actions				= 2132018630;
	public static int IDS_Menu_All					= 2132018631;
	public static int IDS_Menu_Job					= 2132018632;
	public static int IDS_Menu_Mac_AddFDAccess		= 2132018633;
	public static int IDS_Menu_Mac_BringToFront		= 2132018634;
	public static int IDS_Menu_Mac_HideArg			= 2132018635;
	public static int IDS_Menu_Mac_HideOthers		= 2132018636;
	public static int IDS_Menu_Mac_HideProgram		= 2132018637;
	public static int IDS_Menu_Mac_OpenGSE			= 2132018638;
	public static int IDS_Menu_Mac_Services			= 2132018639;
	public static int IDS_Menu_Mac_ShowProgram		= 2132018640;
	public static int IDS_Menu_Mac_Wipeout			= 2132018641;
	public static int IDS_Menu_View_Other			= 2132018642;
	public static int IDS_Msg_CompareCheckSum_Fast	= 2132018643;
	public static int IDS_Msg_CompareCheckSum_Slow	= 2132018644;
	public static int IDS_Msg_CompareCheckSum_Slow_DiffType	= 2132018645;
	public static int IDS_Msg_CompareFileBodies_Slow	= 2132018646;
	public static int IDS_Msg_Encr_Test_BadBody		= 2132018647;
	public static int IDS_Msg_Encr_Test_Empty		= 2132018648;
	public static int IDS_Msg_Encr_Test_List_Encrypted	= 2132018649;
	public static int IDS_Msg_Encr_Test_Success		= 2132018650;
	public static int IDS_Msg_JobGroupTimeTable		= 2132018651;
	public static int IDS_Msg_NoGsData_Auto			= 2132018652;
	public static int IDS_Msg_Override_BadState		= 2132018653;
	public static int IDS_Msg_Override_Locks		= 2132018654;
	public static int IDS_Msg_ProxyTestDone			= 2132018655;
	public static int IDS_Name_DoBeforeLogout		= 2132018656;
	public static int IDS_Name_DoOnFileChange		= 2132018657;
	public static int IDS_Name_DoOnFoldersConnect	= 2132018658;
	public static int IDS_Name_DoOnStart			= 2132018659;
	public static int IDS_Name_DoPeriodically		= 2132018660;
	public static int IDS_NewBookmarkDlg_PromptToEnter	= 2132018661;
	public static int IDS_NewBookmarkDlg_Title		= 2132018662;
	public static int IDS_Options_job_type			= 2132018663;
	public static int IDS_ProAd_Title_General		= 2132018664;
	public static int IDS_RFS_LANGUAGE				= 2132018665;
	public static int IDS_Radio_CopyAsIs			= 2132018666;
	public static int IDS_Radio_DrillDown			= 2132018667;
	public static int IDS_Radio_Ignore				= 2132018668;
	public static int IDS_Radio_OneWayDeleteSource	= 2132018669;
	public static int IDS_RemoteConnectionDlg_Msg	= 2132018670;
	public static int IDS_RemoteConnectionDlg_RecMsg	= 2132018671;
	public static int IDS_RemoteConnectionDlg_RecUrl	= 2132018672;
	public static int IDS_RemoteConnectionDlg_Title	= 2132018673;
	public static int IDS_RemoteConnectionDlg_Url	= 2132018674;
	public static int IDS_RemoteSharingTipDlg_RemoteTip	= 2132018675;
	public static int IDS_RemoteSharingTipDlg_TipMac	= 2132018676;
	public static int IDS_RemoteSharingTipDlg_TipWindows	= 2132018677;
	public static int IDS_RemoteSharingTipDlg_Title	= 2132018678;
	public static int IDS_RemoveShareDlg_AskToRemove	= 2132018679;
	public static int IDS_RemoveShareDlg_FromComp	= 2132018680;
	public static int IDS_RemoveShareDlg_FromFolder	= 2132018681;
	public static int IDS_RemoveShareDlg_Title		= 2132018682;
	public static int IDS_RemoveShareDlg_ToUser		= 2132018683;
	public static int IDS_SMTP_options				= 2132018684;

}

package app.resources2;

/**
 * Android and Browse string resource identifiers.
 */
public abstract class StringIds
{
	// Android
	public static int IDS_Android_select_file                             = 2132017471;
	/**
	 * Values rise by exactly one per entry, in case-sensitive ASCII order of the names. The entry
	 * above this one is 2132017471 and the last in the file is 2132017769, which makes 299 ids
	 * with no gap. Inserting a name in the middle means every later value moves up by one to keep
	 * the run unbroken. A skipped or repeated number would leave a name out of step with its
	 * position. The fields are static but not final, so they are not compile-time constants. They
	 * cannot be switch case labels and are not inlined into callers. Any code may reassign one at
	 * run time, and every later read sees the new value. The class is abstract with no abstract
	 * members, so it is only ever used through these statics.
	 */
	public static int IDS_Android_select_files                            = 2132017472;
	public static int IDS_Android_select_first_start_date                 = 2132017473;
	public static int IDS_Android_select_first_start_time                 = 2132017474;
	public static int IDS_Android_select_regularity                       = 2132017475;
	public static int IDS_Android_select_view                             = 2132017476;
	public static int IDS_Android_select_writable_folder                  = 2132017477;
	public static int IDS_Android_selected_count                          = 2132017478;
	public static int IDS_Android_send_email                              = 2132017479;
	public static int IDS_Android_send_logs                               = 2132017480;
	public static int IDS_Android_send_logs_after_crash                   = 2132017481;
	public static int IDS_Android_send_sms                                = 2132017482;
	public static int IDS_Android_send_ticket_after_crash                 = 2132017483;
	public static int IDS_Android_send_ticket_to_support                  = 2132017484;
	public static int IDS_Android_server_description                      = 2132017485;
	public static int IDS_Android_server_error                            = 2132017486;
	public static int IDS_Android_server_not_authorized                   = 2132017487;
	public static int IDS_Android_server_restarting                       = 2132017488;
	public static int IDS_Android_server_widget_description               = 2132017489;
	public static int IDS_Android_servers_is_empty_message                = 2132017490;
	public static int IDS_Android_set_cache_size_limit_dialog_title       = 2132017491;
	public static int IDS_Android_set_cache_size_limit_title              = 2132017492;
	public static int IDS_Android_share_description                       = 2132017493;
	public static int IDS_Android_share_folder_message                    = 2132017494;
	public static int IDS_Android_share_folder_success                    = 2132017495;
	public static int IDS_Android_share_folder_user_not_signed_in_warning = 2132017496;
	public static int IDS_Android_share_via_gs                            = 2132017497;
	public static int IDS_Android_sharing_failed                          = 2132017498;
	public static int IDS_Android_short_Tip_MyNetwork                     = 2132017499;
	public static int IDS_Android_show_app_logs                           = 2132017500;
	public static int IDS_Android_show_hide_playlist                      = 2132017501;
	public static int IDS_Android_show_system_logs                        = 2132017502;
	public static int IDS_Android_siblib_ver                              = 2132017503;
	public static int IDS_Android_sign_in_device_name_hint                = 2132017504;
	public static int IDS_Android_smb_path_inaccessible                   = 2132017505;
	public static int IDS_Android_sort_by_extension                       = 2132017506;
	public static int IDS_Android_sort_order_ascending                    = 2132017507;
	public static int IDS_Android_sort_order_descending                   = 2132017508;
	public static int IDS_Android_started                                 = 2132017509;
	public static int IDS_Android_starting_now                            = 2132017510;
	public static int IDS_Android_status_cancelled                        = 2132017511;
	public static int IDS_Android_status_error                            = 2132017512;
	public static int IDS_Android_status_executing                        = 2132017513;
	public static int IDS_Android_status_pending                          = 2132017514;
	public static int IDS_Android_status_success                          = 2132017515;
	public static int IDS_Android_status_user_requred                     = 2132017516;
	public static int IDS_Android_stopped_now                             = 2132017517;
	public static int IDS_Android_stopping_now                            = 2132017518;
	public static int IDS_Android_storage_permissions_fallback            = 2132017519;
	public static int IDS_Android_storage_permissions_reason              = 2132017520;
	public static int IDS_Android_stream                                  = 2132017521;
	public static int IDS_Android_streaming_file                          = 2132017522;
	public static int IDS_Android_support_ticket_message_hint             = 2132017523;
	public static int IDS_Android_support_ticket_subject_hint             = 2132017524;
	public static int IDS_Android_sync_accounts                           = 2132017525;
	public static int IDS_Android_sync_accounts_with_cc                   = 2132017526;
	public static int IDS_Android_sync_accounts_with_gs                   = 2132017527;
	public static int IDS_Android_take_newer                              = 2132017528;
	public static int IDS_Android_task_manager                            = 2132017529;
	public static int IDS_Android_thirty_min                              = 2132017530;
	public static int IDS_Android_ticket_submitted                        = 2132017531;
	public static int IDS_Android_uncache_all_tracks_question             = 2132017532;
	public static int IDS_Android_unlock_goodsync                         = 2132017533;
	public static int IDS_Android_unnamed                                 = 2132017534;
	public static int IDS_Android_update_available                        = 2132017535;
	public static int IDS_Android_update_downloading                      = 2132017536;
	public static int IDS_Android_update_ready_to_install                 = 2132017537;
	public static int IDS_Android_usage_description                       = 2132017538;
	public static int IDS_Android_use_system_proxy_settings               = 2132017539;
	public static int IDS_Android_use_system_root_ca                      = 2132017540;
	public static int IDS_Android_user_account                            = 2132017541;
	public static int IDS_Android_user_account_error                      = 2132017542;
	public static int IDS_Android_user_id_or_email                        = 2132017543;
	public static int IDS_Android_valid_device_name_required              = 2132017544;
	public static int IDS_Android_valid_email_or_id_required              = 2132017545;
	public static int IDS_Android_valid_email_required                    = 2132017546;
	public static int IDS_Android_valid_password_required                 = 2132017547;
	public static int IDS_Android_valid_user_name_required                = 2132017548;
	public static int IDS_Android_view_send_logs                          = 2132017549;
	public static int IDS_Android_wifi_not_available                      = 2132017550;
	public static int IDS_Android_wrong_server_address                    = 2132017551;
	public static int IDS_Android_your_name                               = 2132017552;

	// Ask
	public static int IDS_Ask_Delete_Create_Folder = 2132017553;
	/**
	 * Numbering carries straight across group headings. The last Android entry is 2132017552, so
	 * the Ask group opens at 2132017553 and this entry is 2132017554.
	 */
	public static int IDS_Ask_Fast1WayDelete       = 2132017554;

	// Browse account
	public static int IDS_Browse_Account_Authorization          = 2132017555;
	/**
	 * This block runs from 2132017555 to 2132017590, 36 entries. OAuthRepeatAuth sorts before
	 * OAuth_GoogleSignIn because 'R' (0x52) is below '_' (0x5F), which is why the underscore names
	 * close the OAuth run.
	 */
	public static int IDS_Browse_Account_Azure_InitPath_Cap     = 2132017556;
	public static int IDS_Browse_Account_Azure_InitPath_Tip     = 2132017557;
	public static int IDS_Browse_Account_DavRoot                = 2132017558;
	public static int IDS_Browse_Account_DavRootTip             = 2132017559;
	public static int IDS_Browse_Account_GCP_InitPath_Str       = 2132017560;
	public static int IDS_Browse_Account_GCP_InitPath_Tip       = 2132017561;
	public static int IDS_Browse_Account_GCP_PvtKey_Str         = 2132017562;
	public static int IDS_Browse_Account_GCP_PvtKey_Tip         = 2132017563;
	public static int IDS_Browse_Account_GCP_UserID_Str         = 2132017564;
	public static int IDS_Browse_Account_GCP_UserID_Tip         = 2132017565;
	public static int IDS_Browse_Account_HomeFolderTip          = 2132017566;
	public static int IDS_Browse_Account_InitialPath            = 2132017567;
	public static int IDS_Browse_Account_InitialPathTip         = 2132017568;
	public static int IDS_Browse_Account_Key                    = 2132017569;
	public static int IDS_Browse_Account_OAuthConnectApp        = 2132017570;
	public static int IDS_Browse_Account_OAuthConnected         = 2132017571;
	public static int IDS_Browse_Account_OAuthDisconnectApp     = 2132017572;
	public static int IDS_Browse_Account_OAuthInProgress        = 2132017573;
	public static int IDS_Browse_Account_OAuthNeeded2           = 2132017574;
	public static int IDS_Browse_Account_OAuthRepeatAuth        = 2132017575;
	public static int IDS_Browse_Account_OAuth_GoogleSignIn     = 2132017576;
	public static int IDS_Browse_Account_OAuth_ReGoogleSignIn   = 2132017577;
	public static int IDS_Browse_Account_PrivateBrowserMode     = 2132017578;
	public static int IDS_Browse_Account_RevokeConfirm          = 2132017579;
	public static int IDS_Browse_Account_RevokeDone             = 2132017580;
	public static int IDS_Browse_Account_S3_InitPath_Cap        = 2132017581;
	public static int IDS_Browse_Account_S3_InitPath_Tip        = 2132017582;
	public static int IDS_Browse_Account_SaveAnyway             = 2132017583;
	public static int IDS_Browse_Account_ShareName              = 2132017584;
	public static int IDS_Browse_Account_ShareNameTip           = 2132017585;
	public static int IDS_Browse_Account_TestFail               = 2132017586;
	public static int IDS_Browse_Account_Tip_DisplayName        = 2132017587;
	public static int IDS_Browse_Account_Tip_ServerAddress      = 2132017588;
	public static int IDS_Browse_Account_Tip_UserID             = 2132017589;
	public static int IDS_Browse_Account_URL                    = 2132017590;

	// Browse buttons
	public static int IDS_Browse_Btn_AFP               = 2132017591;
	/**
	 * Buttons run from 2132017591 to 2132017623. pCloud is last because every lowercase letter
	 * sorts after all uppercase ones. Renaming an entry so that its case changes would move it
	 * within the order.
	 */
	public static int IDS_Browse_Btn_AmazonS3          = 2132017592;
	public static int IDS_Browse_Btn_AzureFiles        = 2132017593;
	public static int IDS_Browse_Btn_Backblaze         = 2132017594;
	public static int IDS_Browse_Btn_BoxCom            = 2132017595;
	public static int IDS_Browse_Btn_Dropbox           = 2132017596;
	public static int IDS_Browse_Btn_FTP               = 2132017597;
	public static int IDS_Browse_Btn_GAllDrive         = 2132017598;
	public static int IDS_Browse_Btn_GCloudStor        = 2132017599;
	public static int IDS_Browse_Btn_GCloud_S3         = 2132017600;
	public static int IDS_Browse_Btn_GDrive            = 2132017601;
	public static int IDS_Browse_Btn_GNativeDocs       = 2132017602;
	public static int IDS_Browse_Btn_GPhotos           = 2132017603;
	public static int IDS_Browse_Btn_GSConnect         = 2132017604;
	public static int IDS_Browse_Btn_GTeamDrive        = 2132017605;
	public static int IDS_Browse_Btn_GsStorage         = 2132017606;
	public static int IDS_Browse_Btn_ICloudDrive       = 2132017607;
	public static int IDS_Browse_Btn_ICloudPhotos      = 2132017608;
	public static int IDS_Browse_Btn_MTP               = 2132017609;
	public static int IDS_Browse_Btn_Mega              = 2132017610;
	public static int IDS_Browse_Btn_MsGraph           = 2132017611;
	public static int IDS_Browse_Btn_NewFolder_Tip     = 2132017612;
	public static int IDS_Browse_Btn_Nokl              = 2132017613;
	public static int IDS_Browse_Btn_OneFile           = 2132017614;
	public static int IDS_Browse_Btn_SecureFTP         = 2132017615;
	public static int IDS_Browse_Btn_SibSMB            = 2132017616;
	public static int IDS_Browse_Btn_ThisComputer      = 2132017617;
	public static int IDS_Browse_Btn_Unknown           = 2132017618;
	public static int IDS_Browse_Btn_WDNAS             = 2132017619;
	public static int IDS_Browse_Btn_WebDav            = 2132017620;
	public static int IDS_Browse_Btn_WindowsAzure      = 2132017621;
	public static int IDS_Browse_Btn_WindowsSmb        = 2132017622;
	public static int IDS_Browse_Btn_pCloud            = 2132017623;

	// Browse hints
	public static int IDS_Browse_Hint_Apply              = 2132017624;
	/**
	 * Hints run from 2132017624 to 2132017638, 15 entries in all.
	 */
	public static int IDS_Browse_Hint_BadLeft            = 2132017625;
	public static int IDS_Browse_Hint_BadRight           = 2132017626;
	public static int IDS_Browse_Hint_LeftSideBusy       = 2132017627;
	public static int IDS_Browse_Hint_Reason_NoFiles     = 2132017628;
	public static int IDS_Browse_Hint_Reason_NoFolders   = 2132017629;
	public static int IDS_Browse_Hint_Reason_NotAFolder  = 2132017630;
	public static int IDS_Browse_Hint_Reason_VirtFolder  = 2132017631;
	public static int IDS_Browse_Hint_RightSideBusy      = 2132017632;
	public static int IDS_Browse_Hint_SameFolder         = 2132017633;
	public static int IDS_Browse_Hint_SelectLeft         = 2132017634;
	public static int IDS_Browse_Hint_SelectRight        = 2132017635;
	public static int IDS_Browse_Hint_SubFolder          = 2132017636;
	public static int IDS_Browse_Hint_WD_Restricted      = 2132017637;
	public static int IDS_Browse_Hint_Wait               = 2132017638;

	/**
	 * Headings do not mark every group. This Mac pair and the entries that follow have none, yet
	 * their values still continue from 2132017638 to 2132017639.
	 */
	public static int IDS_Browse_Mac_Str_UnmountOnDisc = 2132017639;
	public static int IDS_Browse_Mac_Tip_UnmountOnDisc = 2132017640;

	// Browse multi-select leave
	public static int IDS_Browse_MultiLeave_Text  = 2132017641;
	public static int IDS_Browse_MultiLeave_Title = 2132017642;

	public static int IDS_Browse_MultiSelect      = 2132017643;
	public static int IDS_Browse_NewFolder_Prompt_1 = 2132017644;
	public static int IDS_Browse_PortableGsDisk   = 2132017645;
	public static int IDS_Browse_ShowFiles        = 2132017646;
	public static int IDS_Browse_Status_Connecting  = 2132017647;
	public static int IDS_Browse_Status_Listing     = 2132017648;
	public static int IDS_Browse_Str_AccountDetails = 2132017649;
	/**
	 * Account_ModTime follows AccountDetails because 'D' sorts before '_'. The underscore form
	 * therefore lands after the run-together name despite looking like a prefix of it.
	 */
	public static int IDS_Browse_Str_Account_ModTime = 2132017650;
	public static int IDS_Browse_Str_Account_Name    = 2132017651;

	public static int IDS_Browse_Str_ActiveMode = 2132017652;

	public static int IDS_Browse_Str_AmazonS3_Passwd = 2132017653;
	public static int IDS_Browse_Str_AmazonS3_UserID = 2132017654;

	public static int IDS_Browse_Str_AzureGovCloud = 2132017655;
	public static int IDS_Browse_Str_Backblaze_Passwd = 2132017656;
	public static int IDS_Browse_Str_Backblaze_UserID = 2132017657;
	public static int IDS_Browse_Str_CacheFileModTime = 2132017658;
	public static int IDS_Browse_Str_ClientCert       = 2132017659;
	public static int IDS_Browse_Str_CnICloud         = 2132017660;
	public static int IDS_Browse_Str_DelBmk_Confirm   = 2132017661;
	public static int IDS_Browse_Str_DelBmk_Used      = 2132017662;
	public static int IDS_Browse_Str_Delete_Confirm   = 2132017663;
	public static int IDS_Browse_Str_Delete_Used      = 2132017664;

	public static int IDS_Browse_Str_DirectGstp         = 2132017665;
	public static int IDS_Browse_Str_ExportNativeDocs   = 2132017666;
	public static int IDS_Browse_Str_FatLike            = 2132017667;
	public static int IDS_Browse_Str_FtpListLa          = 2132017668;
	public static int IDS_Browse_Str_GCloud_S3_Passwd   = 2132017669;
	public static int IDS_Browse_Str_GCloud_S3_UserID   = 2132017670;
	public static int IDS_Browse_Str_GeoLocation        = 2132017671;
	public static int IDS_Browse_Str_Graph_DirectoryRead = 2132017672;
	public static int IDS_Browse_Str_Graph_GroupRead    = 2132017673;
	public static int IDS_Browse_Str_Graph_National     = 2132017674;
	public static int IDS_Browse_Str_Graph_Tenant       = 2132017675;
	public static int IDS_Browse_Str_GstpPlainDirect    = 2132017676;
	public static int IDS_Browse_Str_HostBasedAddr      = 2132017677;
	public static int IDS_Browse_Str_IgnoreBadCerts     = 2132017678;
	public static int IDS_Browse_Str_IgnoreHostKeys     = 2132017679;
	public static int IDS_Browse_Str_ImplicitMode       = 2132017680;
	public static int IDS_Browse_Str_InfrequentAccess   = 2132017681;
	public static int IDS_Browse_Str_Mega_UserID        = 2132017682;
	public static int IDS_Browse_Str_MoveLevelOnly      = 2132017683;
	public static int IDS_Browse_Str_NativeFiles        = 2132017684;
	public static int IDS_Browse_Str_OAuth2Interact     = 2132017685;
	public static int IDS_Browse_Str_OAuth2Message      = 2132017686;
	public static int IDS_Browse_Str_OneFileTarget      = 2132017687;
	public static int IDS_Browse_Str_PreferCompressed   = 2132017688;
	public static int IDS_Browse_Str_PreferDecrypted    = 2132017689;
	public static int IDS_Browse_Str_PreferEncrypted    = 2132017690;
	public static int IDS_Browse_Str_PreferUncompressed = 2132017691;
	public static int IDS_Browse_Str_PrivKey            = 2132017692;
	public static int IDS_Browse_Str_PrivKeyFile        = 2132017693;
	public static int IDS_Browse_Str_PrivKeyLoad        = 2132017694;
	public static int IDS_Browse_Str_Redundancy         = 2132017695;
	public static int IDS_Browse_Str_RequireCheckSum    = 2132017696;
	public static int IDS_Browse_Str_S3StorageClass     = 2132017697;
	public static int IDS_Browse_Str_SecureFTP_Passwd   = 2132017698;
	public static int IDS_Browse_Str_SecureMode         = 2132017699;
	public static int IDS_Browse_Str_ServerEncrKey      = 2132017700;
	public static int IDS_Browse_Str_ServerEncrypt      = 2132017701;
	public static int IDS_Browse_Str_SessionReuse       = 2132017702;
	public static int IDS_Browse_Str_SpecifyACP         = 2132017703;
	public static int IDS_Browse_Str_StorageClass       = 2132017704;
	public static int IDS_Browse_Str_UTF8_encoding      = 2132017705;
	public static int IDS_Browse_Str_UploadChunksThreads = 2132017706;
	/**
	 * UsGovCloud sorts before UseEPSV_FTP because uppercase 'G' comes before lowercase 'e' in
	 * ASCII. For the same reason, UTF8_encoding sorts ahead of UploadChunksThreads, since 'T'
	 * comes before 'p'.
	 */
	public static int IDS_Browse_Str_UsGovCloud         = 2132017707;
	public static int IDS_Browse_Str_UseEPSV_FTP        = 2132017708;
	public static int IDS_Browse_Str_UseMDTM_FTP        = 2132017709;
	public static int IDS_Browse_Str_UseMLSD_FTP        = 2132017710;
	public static int IDS_Browse_Str_Use_Proxy          = 2132017711;
	public static int IDS_Browse_Str_WinInet            = 2132017712;
	public static int IDS_Browse_Str_WindowsAzure_Passwd = 2132017713;
	public static int IDS_Browse_Str_WindowsAzure_UserID = 2132017714;
	/**
	 * The prefix changes from Str to other Browse names here with no heading, and the values
	 * continue at 2132017715. Str sorts before SureAboutChange because 't' comes before 'u', and
	 * SyncFolderRoot follows because 'u' comes before 'y'.
	 */
	public static int IDS_Browse_SureAboutChange  = 2132017715;
	public static int IDS_Browse_SyncFolderRoot   = 2132017716;
	public static int IDS_Browse_SyncFolderRootShort = 2132017717;
	/**
	 * Tip entries pair with Str entries by name suffix only. Str_ActiveMode is 2132017652 and
	 * Tip_ActiveMode is 2132017723, a gap of 71. Str_AmazonS3_Passwd is 2132017653 and
	 * Tip_AmazonS3_Passwd is 2132017725, a gap of 72. The offset between partners is not constant,
	 * because the two sets hold different names, so one id cannot be derived from the other by
	 * adding a fixed amount.
	 */
	public static int IDS_Browse_Tip_AFP = 2132017718;
	public static int IDS_Browse_Tip_AFP_UserID = 2132017719;
	public static int IDS_Browse_Tip_Account_ModTime = 2132017720;
	public static int IDS_Browse_Tip_Account_Name = 2132017721;
	public static int IDS_Browse_Tip_Account_Url = 2132017722;
	public static int IDS_Browse_Tip_ActiveMode = 2132017723;
	public static int IDS_Browse_Tip_AmazonS3 = 2132017724;
	public static int IDS_Browse_Tip_AmazonS3_Passwd = 2132017725;
	public static int IDS_Browse_Tip_AmazonS3_UserID = 2132017726;
	public static int IDS_Browse_Tip_AzureFiles = 2132017727;
	public static int IDS_Browse_Tip_AzureGovCloud = 2132017728;
	public static int IDS_Browse_Tip_Backblaze = 2132017729;
	public static int IDS_Browse_Tip_Backblaze_Passwd = 2132017730;
	public static int IDS_Browse_Tip_Backblaze_UserID = 2132017731;
	public static int IDS_Browse_Tip_BoxCom = 2132017732;
	public static int IDS_Browse_Tip_CacheFileModTime = 2132017733;
	public static int IDS_Browse_Tip_ClientCert = 2132017734;
	public static int IDS_Browse_Tip_CnICloud = 2132017735;
	public static int IDS_Browse_Tip_DirectGstp = 2132017736;
	public static int IDS_Browse_Tip_Dropbox = 2132017737;
	public static int IDS_Browse_Tip_Exclude = 2132017738;
	public static int IDS_Browse_Tip_ExportNativeDocs = 2132017739;
	public static int IDS_Browse_Tip_FTP = 2132017740;
	public static int IDS_Browse_Tip_FTP_Passwd = 2132017741;
	public static int IDS_Browse_Tip_FTP_UserID = 2132017742;
	public static int IDS_Browse_Tip_FatLike = 2132017743;
	public static int IDS_Browse_Tip_FtpListLa = 2132017744;
	public static int IDS_Browse_Tip_GAllDrive = 2132017745;
	/**
	 * GCSGeoLocation precedes GCloudStor because uppercase 'S' sorts before lowercase 'l'.
	 * Ordering by eye, ignoring case, would swap them.
	 */
	public static int IDS_Browse_Tip_GCSGeoLocation = 2132017746;
	public static int IDS_Browse_Tip_GCloudStor = 2132017747;
	public static int IDS_Browse_Tip_GCloud_S3 = 2132017748;
	public static int IDS_Browse_Tip_GCloud_S3_Passwd = 2132017749;
	public static int IDS_Browse_Tip_GCloud_S3_UserID = 2132017750;
	public static int IDS_Browse_Tip_GDrive = 2132017751;
	public static int IDS_Browse_Tip_GNativeDocs = 2132017752;
	public static int IDS_Browse_Tip_GPhotos = 2132017753;
	public static int IDS_Browse_Tip_GSConnect = 2132017754;
	public static int IDS_Browse_Tip_GTeamDrive = 2132017755;
	public static int IDS_Browse_Tip_GeoLocation = 2132017756;
	public static int IDS_Browse_Tip_Graph_DirectoryRead = 2132017757;
	public static int IDS_Browse_Tip_Graph_GroupRead = 2132017758;
	public static int IDS_Browse_Tip_Graph_National = 2132017759;
	public static int IDS_Browse_Tip_Graph_Tenant = 2132017760;
	public static int IDS_Browse_Tip_GsStorage = 2132017761;
	public static int IDS_Browse_Tip_GstpPlainDirect = 2132017762;
	public static int IDS_Browse_Tip_Gstp_Email = 2132017763;
	public static int IDS_Browse_Tip_Gstp_UserID = 2132017764;
	public static int IDS_Browse_Tip_HostBasedAddr = 2132017765;
	public static int IDS_Browse_Tip_ICloudDrive = 2132017766;
	public static int IDS_Browse_Tip_ICloudPhotos = 2132017767;
	public static int IDS_Browse_Tip_IgnoreBadCerts = 2132017768;
	/**
	 * This is the highest value, 2132017769. It stays positive and below Integer.MAX_VALUE
	 * (2147483647), so every id fits a signed int with about 15.4 million to spare.
	 */
	public static int IDS_Browse_Tip_IgnoreHostKeys = 2132017769;
}

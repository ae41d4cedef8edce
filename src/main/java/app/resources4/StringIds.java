package app.resources4;

/**
 * Holds one integer id per string key, named IDS_ plus a group and a key. The fields are public
 * static but not final, so they are not compile-time constants. javac does not copy their values
 * into the classes that read them, and they cannot be used as case labels in a switch; branching
 * on them has to compare values. Any code can reassign them, and since they are not volatile, a
 * write made after class initialization reaches other threads only through some other
 * happens-before edge, such as a lock. Being abstract, the class cannot be created with new, and
 * every member is static.
 */
@SuppressWarnings("unused") public abstract class StringIds
{

    /**
     * The ids are contiguous and strictly increasing, with no gaps or repeats. Each one equals
     * 2132017152 plus the field's zero-based position in this list. For example, IDS_Act_Title is
     * the ninth field, so its id is 2132017152 + 8 = 2132017160. The last field,
     * IDS_Android_select_file, is 2132017471, which gives 320 ids in all. Because no value
     * repeats, an id maps back to exactly one name here. Names are sorted in ASCII order, and ids
     * follow that order. Inserting a key in sorted position means renumbering every field after it
     * to keep the run contiguous. A key given 2132017472 at the end leaves existing values
     * unchanged and still fits well inside int's maximum of 2147483647.
     */
    public static int IDS_Act_Finish_Connect = 2132017152;
    public static int IDS_Act_Finish_Fail = 2132017153;
    public static int IDS_Act_Finish_Success = 2132017154;
    public static int IDS_Act_LicenseChanged = 2132017155;
    public static int IDS_Act_LicenseType = 2132017156;
    public static int IDS_Act_Msg_AcctSetup_Mac = 2132017157;
    public static int IDS_Act_Msg_AcctSetup_Win = 2132017158;
    public static int IDS_Act_Msg_NeedAccount = 2132017159;
    public static int IDS_Act_Title = 2132017160;
    public static int IDS_Act_User_Account_Btn = 2132017161;
    public static int IDS_Act_User_Account_Tip = 2132017162;
    public static int IDS_Act_User_Acct_Email = 2132017163;
    public static int IDS_Act_User_Manage_Link = 2132017164;
    public static int IDS_Act_User_ToChange = 2132017165;
    public static int IDS_Act_User_ViaBrowser_Btn = 2132017166;
    public static int IDS_Act_User_ViaBrowser_Tip = 2132017167;
    public static int IDS_Act_ViaBrowser_ActCode_Txt = 2132017168;
    public static int IDS_Act_ViaBrowser_ActReq_Text = 2132017169;
    public static int IDS_Act_ViaBrowser_Copy = 2132017170;
    public static int IDS_Act_ViaBrowser_Txt = 2132017171;
    /**
     * The AddShareDlg keys run from 2132017172 to 2132017183, twelve ids. They sort after the Act
     * keys because "Add" follows "Act" ('d' after 'c').
     */
    public static int IDS_AddShareDlg_AskToInvite = 2132017172;
    public static int IDS_AddShareDlg_Computer = 2132017173;
    public static int IDS_AddShareDlg_Confirmation = 2132017174;
    public static int IDS_AddShareDlg_Err_SameUser = 2132017175;
    public static int IDS_AddShareDlg_Folder = 2132017176;
    public static int IDS_AddShareDlg_InvalidFolder = 2132017177;
    public static int IDS_AddShareDlg_LocalFolder = 2132017178;
    public static int IDS_AddShareDlg_RemoteFolder = 2132017179;
    public static int IDS_AddShareDlg_RemoteSharingTip = 2132017180;
    public static int IDS_AddShareDlg_SelectFolder = 2132017181;
    public static int IDS_AddShareDlg_Title = 2132017182;
    public static int IDS_AddShareDlg_WithUserEmail = 2132017183;
    public static int IDS_AddStorageDlg_Btn_Request = 2132017184;
    public static int IDS_AddStorageDlg_Confirmation = 2132017185;
    public static int IDS_AddStorageDlg_Header = 2132017186;
    public static int IDS_AddStorageDlg_NoAccount_Msg = 2132017187;
    /**
     * The three NoAccount prompts hold consecutive ids, so Prompt_1 + 2 equals Prompt_3
     * (2132017188 + 2 = 2132017190). Arithmetic like that holds only while the three stay adjacent
     * and are renumbered together.
     */
    public static int IDS_AddStorageDlg_NoAccount_Prompt_1 = 2132017188;
    public static int IDS_AddStorageDlg_NoAccount_Prompt_2 = 2132017189;
    public static int IDS_AddStorageDlg_NoAccount_Prompt_3 = 2132017190;
    public static int IDS_AddStorageDlg_NoStorageYet = 2132017191;
    public static int IDS_AddStorageDlg_PromptToSelectSize = 2132017192;
    /**
     * AdvancedAuto sorts after every AddStorageDlg key because 'v' follows 'd'. It also sorts
     * before AfterJobFinish because 'd' precedes 'f' in the second letter.
     */
    public static int IDS_AdvancedAuto = 2132017193;
    public static int IDS_AfterJobFinish = 2132017194;
    /**
     * Each Left/Right pair sits on adjacent ids: File is 2132017195/2132017196 and Folder is
     * 2132017197/2132017198. Right is therefore always Left + 1 while both keep their places.
     */
    public static int IDS_AnalyzeFileCount_Left = 2132017195;
    public static int IDS_AnalyzeFileCount_Right = 2132017196;
    public static int IDS_AnalyzeFolderCount_Left = 2132017197;
    public static int IDS_AnalyzeFolderCount_Right = 2132017198;
    /**
     * The Android group runs from here, 2132017199, to the end at 2132017471, which is 273 ids and
     * most of the list. ASCII order puts uppercase before lowercase. That is why
     * account_HomeFolder (2132017199) comes before account_added (2132017200), and why this group
     * follows AnalyzeFolderCount ("Ana" before "And").
     */
    public static int IDS_Android_account_HomeFolder = 2132017199;
    public static int IDS_Android_account_added = 2132017200;
    public static int IDS_Android_account_type = 2132017201;
    public static int IDS_Android_accounts = 2132017202;
    public static int IDS_Android_accounts_password = 2132017203;
    public static int IDS_Android_accurate_file_size = 2132017204;
    public static int IDS_Android_action_add_cloud_storage = 2132017205;
    public static int IDS_Android_action_stream = 2132017206;
    public static int IDS_Android_activity_ticket_creation_title = 2132017207;
    public static int IDS_Android_add_account = 2132017208;
    public static int IDS_Android_all_files_access_reason = 2132017209;
    public static int IDS_Android_allow = 2132017210;
    public static int IDS_Android_allow_bad_certs = 2132017211;
    public static int IDS_Android_allow_start_on_boot = 2132017212;
    public static int IDS_Android_android_ver = 2132017213;
    public static int IDS_Android_app_crashed = 2132017214;
    public static int IDS_Android_app_installation_cancelled = 2132017215;
    public static int IDS_Android_app_installation_conflict = 2132017216;
    public static int IDS_Android_app_installed = 2132017217;
    public static int IDS_Android_application = 2132017218;
    public static int IDS_Android_archiving_logs_to_send = 2132017219;
    public static int IDS_Android_ask_alarms_permission = 2132017220;
    public static int IDS_Android_authorize_account = 2132017221;
    public static int IDS_Android_authorize_afp = 2132017222;
    public static int IDS_Android_authorize_smb = 2132017223;
    public static int IDS_Android_backspace_content_description = 2132017224;
    public static int IDS_Android_bookmark_location = 2132017225;
    public static int IDS_Android_bookmark_name = 2132017226;
    public static int IDS_Android_bookmark_name_is_empty = 2132017227;
    public static int IDS_Android_build_txt = 2132017228;
    public static int IDS_Android_cache_all_tracks_question = 2132017229;
    public static int IDS_Android_cache_cleared = 2132017230;
    public static int IDS_Android_cache_increased_to_mb = 2132017231;
    public static int IDS_Android_cache_track_before_playing = 2132017232;
    public static int IDS_Android_caching = 2132017233;
    public static int IDS_Android_caching_started = 2132017234;
    public static int IDS_Android_cancel_caching_all_tracks_question = 2132017235;
    public static int IDS_Android_cannot_authorize_account = 2132017236;
    public static int IDS_Android_cannot_compress_folder = 2132017237;
    public static int IDS_Android_cannot_connect_to_goodsync = 2132017238;
    public static int IDS_Android_cannot_connect_to_gscc = 2132017239;
    public static int IDS_Android_cannot_decrypt_folder = 2132017240;
    public static int IDS_Android_cannot_encrypt_folder = 2132017241;
    public static int IDS_Android_cannot_increase_cache = 2132017242;
    public static int IDS_Android_cannot_install_app = 2132017243;
    public static int IDS_Android_cannot_install_app_incompatible = 2132017244;
    public static int IDS_Android_cannot_install_app_invalid = 2132017245;
    public static int IDS_Android_cannot_install_app_storage = 2132017246;
    public static int IDS_Android_cannot_open_file = 2132017247;
    public static int IDS_Android_cant_cache_image = 2132017248;
    public static int IDS_Android_cant_render_image = 2132017249;
    public static int IDS_Android_change_account = 2132017250;
    public static int IDS_Android_change_device_id_dialog_title = 2132017251;
    public static int IDS_Android_change_view = 2132017252;
    public static int IDS_Android_check_content_description = 2132017253;
    public static int IDS_Android_choose_logs_to_send = 2132017254;
    public static int IDS_Android_clear_cache_title = 2132017255;
    public static int IDS_Android_clear_settings = 2132017256;
    public static int IDS_Android_click_to_add_account = 2132017257;
    public static int IDS_Android_compact_list_view = 2132017258;
    public static int IDS_Android_company_id = 2132017259;
    public static int IDS_Android_compare = 2132017260;
    public static int IDS_Android_compressing_folder_ellipsis = 2132017261;
    public static int IDS_Android_computing = 2132017262;
    public static int IDS_Android_configuration_title = 2132017263;
    public static int IDS_Android_connection_established_message = 2132017264;
    public static int IDS_Android_connections_to = 2132017265;
    public static int IDS_Android_contact_support = 2132017266;
    public static int IDS_Android_create_a_copy_action = 2132017267;
    public static int IDS_Android_create_support_ticket = 2132017268;
    public static int IDS_Android_creating_account_cancelled = 2132017269;
    public static int IDS_Android_creating_existing_account = 2132017270;
    public static int IDS_Android_creating_folder = 2132017271;
    public static int IDS_Android_current_task_secondary_info = 2132017272;
    public static int IDS_Android_delete_account_question = 2132017273;
    public static int IDS_Android_delete_account_warning = 2132017274;
    public static int IDS_Android_delete_bookmark_question = 2132017275;
    public static int IDS_Android_delete_file_confirmation_message = 2132017276;
    public static int IDS_Android_delete_files_confirmation_message = 2132017277;
    public static int IDS_Android_delete_folder_confirmation_message = 2132017278;
    public static int IDS_Android_deleting_failed = 2132017279;
    public static int IDS_Android_deleting_started = 2132017280;
    public static int IDS_Android_describe_your_problem = 2132017281;
    public static int IDS_Android_device_id = 2132017282;
    public static int IDS_Android_device_id_caption = 2132017283;
    public static int IDS_Android_device_storage = 2132017284;
    public static int IDS_Android_do_this_for_all_conflicts_option = 2132017285;
    public static int IDS_Android_do_you_want_to_change_account = 2132017286;
    public static int IDS_Android_do_you_want_to_clear_settings = 2132017287;
    public static int IDS_Android_do_you_want_to_sign_out_account = 2132017288;
    public static int IDS_Android_document_partition_exists = 2132017289;
    public static int IDS_Android_downloading_failed = 2132017290;
    public static int IDS_Android_downloading_started = 2132017291;
    public static int IDS_Android_email_or_user_id_field_hint = 2132017292;
    public static int IDS_Android_empty_company_id = 2132017293;
    public static int IDS_Android_empty_user_name = 2132017294;
    public static int IDS_Android_enable_biometrics_to_lock = 2132017295;
    public static int IDS_Android_encrypted_title = 2132017296;
    public static int IDS_Android_encrypting_folder_ellipsis = 2132017297;
    public static int IDS_Android_enter_encryption_password = 2132017298;
    public static int IDS_Android_enter_file_name = 2132017299;
    public static int IDS_Android_enter_folder_name = 2132017300;
    public static int IDS_Android_enter_new_name = 2132017301;
    public static int IDS_Android_error_device_name_empty = 2132017302;
    public static int IDS_Android_error_empty_file_name = 2132017303;
    public static int IDS_Android_error_file_already_exist = 2132017304;
    public static int IDS_Android_error_file_name_contains_wrong_symbols = 2132017305;
    public static int IDS_Android_error_unknown = 2132017306;
    public static int IDS_Android_establishing_connection_message = 2132017307;
    public static int IDS_Android_faq_title = 2132017308;
    public static int IDS_Android_feature_is_not_available_on_tv = 2132017309;
    public static int IDS_Android_feature_is_not_supported = 2132017310;
    public static int IDS_Android_feature_not_available_now = 2132017311;
    public static int IDS_Android_file_conflict = 2132017312;
    public static int IDS_Android_file_is_larger_than_cache = 2132017313;
    public static int IDS_Android_file_operations = 2132017314;
    public static int IDS_Android_file_saved_snackback_action = 2132017315;
    public static int IDS_Android_file_saved_snackback_title = 2132017316;
    public static int IDS_Android_file_server = 2132017317;
    public static int IDS_Android_file_task_error_conflict = 2132017318;
    public static int IDS_Android_folder_icon = 2132017319;
    public static int IDS_Android_folders_in = 2132017320;
    public static int IDS_Android_four_hours = 2132017321;
    public static int IDS_Android_fs_account_name_empty_error = 2132017322;
    public static int IDS_Android_fs_prop_private_key_error = 2132017323;
    public static int IDS_Android_fs_prop_sftp_user_id_hint = 2132017324;
    public static int IDS_Android_getting_info_description = 2132017325;
    public static int IDS_Android_goodsync_error = 2132017326;
    public static int IDS_Android_google_play_title = 2132017327;
    public static int IDS_Android_grant_access = 2132017328;
    public static int IDS_Android_grant_access_to_folder = 2132017329;
    public static int IDS_Android_grant_access_to_storage_in_settings = 2132017330;
    public static int IDS_Android_grant_permission = 2132017331;
    public static int IDS_Android_grant_permission_in_settings = 2132017332;
    public static int IDS_Android_grid_view = 2132017333;
    /**
     * The trailing 2 is part of the key name. No field named without it appears in this class.
     */
    public static int IDS_Android_gs_server_title2 = 2132017334;
    public static int IDS_Android_guest_mode = 2132017335;
    public static int IDS_Android_home = 2132017336;
    public static int IDS_Android_home_folders_title = 2132017337;
    public static int IDS_Android_host = 2132017338;
    public static int IDS_Android_hours = 2132017339;
    public static int IDS_Android_ignore_battery_optimizations_reason = 2132017340;
    public static int IDS_Android_image_caching_cancelled = 2132017341;
    public static int IDS_Android_image_too_large = 2132017342;
    public static int IDS_Android_incorrect_password = 2132017343;
    public static int IDS_Android_increase = 2132017344;
    public static int IDS_Android_increase_cache_consent = 2132017345;
    public static int IDS_Android_info = 2132017346;
    public static int IDS_Android_instructions_line = 2132017347;
    public static int IDS_Android_keep_original_file = 2132017348;
    public static int IDS_Android_language_pref_title = 2132017349;
    public static int IDS_Android_learn_more_title = 2132017350;
    public static int IDS_Android_list_view = 2132017351;
    public static int IDS_Android_log_file_is_too_large = 2132017352;
    public static int IDS_Android_login_to_contact = 2132017353;
    public static int IDS_Android_long_stopping_details = 2132017354;
    public static int IDS_Android_long_stopping_message = 2132017355;
    public static int IDS_Android_manual_enter = 2132017356;
    public static int IDS_Android_market_ver = 2132017357;
    public static int IDS_Android_max_number = 2132017358;
    public static int IDS_Android_menu_change_config = 2132017359;
    public static int IDS_Android_min_cache_size = 2132017360;
    public static int IDS_Android_min_cached_image_size = 2132017361;
    public static int IDS_Android_minutes = 2132017362;
    public static int IDS_Android_multiple_files = 2132017363;
    public static int IDS_Android_navigate_up = 2132017364;
    public static int IDS_Android_need_fs_account_auth = 2132017365;
    public static int IDS_Android_never_ask_again = 2132017366;
    public static int IDS_Android_never_warn_again = 2132017367;
    public static int IDS_Android_no_app_to_open_file = 2132017368;
    public static int IDS_Android_no_app_to_perform_action = 2132017369;
    public static int IDS_Android_no_email_apps_to_send_logs = 2132017370;
    public static int IDS_Android_no_tasks = 2132017371;
    public static int IDS_Android_not_applicable_abbreviation = 2132017372;
    public static int IDS_Android_nothing_to_serve = 2132017373;
    /**
     * The channel keys sort by the text after "channel_": audio, file_streaming, name,
     * server_name. That gives them 2132017374 through 2132017377 in that order.
     */
    public static int IDS_Android_notification_channel_audio_name = 2132017374;
    public static int IDS_Android_notification_channel_file_streaming_name = 2132017375;
    public static int IDS_Android_notification_channel_name = 2132017376;
    public static int IDS_Android_notification_channel_server_name = 2132017377;
    public static int IDS_Android_notifications_permission_reason = 2132017378;
    public static int IDS_Android_oauth_in_progress = 2132017379;
    public static int IDS_Android_one_hour = 2132017380;
    public static int IDS_Android_only_on_wifi = 2132017381;
    public static int IDS_Android_open_folder = 2132017382;
    public static int IDS_Android_open_with = 2132017383;
    public static int IDS_Android_operations = 2132017384;
    public static int IDS_Android_otp_incorrect = 2132017385;
    public static int IDS_Android_overwrite_dialog_message = 2132017386;
    public static int IDS_Android_overwrite_dialog_title = 2132017387;
    public static int IDS_Android_partition_content_description = 2132017388;
    public static int IDS_Android_partition_is_not_writable = 2132017389;
    public static int IDS_Android_password_hint = 2132017390;
    /**
     * The base key and its two numbered variants are adjacent, at 2132017391, 2132017392 and
     * 2132017393. The numbered ones sort after the base because the base name is a prefix of
     * theirs.
     */
    public static int IDS_Android_path_inaccessible = 2132017391;
    public static int IDS_Android_path_inaccessible_in_android_11 = 2132017392;
    public static int IDS_Android_path_inaccessible_in_android_13 = 2132017393;
    public static int IDS_Android_pick_writable_folder = 2132017394;
    public static int IDS_Android_pick_writable_folder_message = 2132017395;
    public static int IDS_Android_pin_lock_incorrect_repeat_hint = 2132017396;
    public static int IDS_Android_pin_lock_incorrect_unlock_hint = 2132017397;
    public static int IDS_Android_pin_lock_repeat_hint = 2132017398;
    public static int IDS_Android_pin_lock_select_hint = 2132017399;
    public static int IDS_Android_pin_lock_unlock_hint = 2132017400;
    public static int IDS_Android_playback_error = 2132017401;
    public static int IDS_Android_pref_auto_cache_audio_summary = 2132017402;
    public static int IDS_Android_pref_auto_cache_audio_title = 2132017403;
    public static int IDS_Android_pref_autostart_on_boot_title = 2132017404;
    public static int IDS_Android_pref_autostart_on_boot_warning = 2132017405;
    public static int IDS_Android_pref_autostart_on_open_title = 2132017406;
    public static int IDS_Android_pref_biometrics_disabled_summary = 2132017407;
    public static int IDS_Android_pref_biometrics_enabled_summary = 2132017408;
    public static int IDS_Android_pref_biometrics_lock_title = 2132017409;
    public static int IDS_Android_pref_biometrics_not_enrolled_summary = 2132017410;
    public static int IDS_Android_pref_cache_size_limit_summary = 2132017411;
    public static int IDS_Android_pref_clear_audio_cache_message = 2132017412;
    public static int IDS_Android_pref_clear_audio_cache_title = 2132017413;
    public static int IDS_Android_pref_clear_audio_cache_warning = 2132017414;
    public static int IDS_Android_pref_clear_cache_summary = 2132017415;
    public static int IDS_Android_pref_filtering_log_level_title = 2132017416;
    public static int IDS_Android_pref_image_cache_limit_dialog_title = 2132017417;
    public static int IDS_Android_pref_image_cache_limit_summary = 2132017418;
    public static int IDS_Android_pref_image_cache_limit_title = 2132017419;
    public static int IDS_Android_pref_image_cache_policy_title = 2132017420;
    public static int IDS_Android_pref_media_buffer_length_dialog_title = 2132017421;
    public static int IDS_Android_pref_media_buffer_length_summary = 2132017422;
    public static int IDS_Android_pref_media_buffer_length_title = 2132017423;
    public static int IDS_Android_pref_media_hw_decoding_summary = 2132017424;
    public static int IDS_Android_pref_media_hw_decoding_title = 2132017425;
    public static int IDS_Android_pref_only_wifi_summary = 2132017426;
    public static int IDS_Android_pref_only_wifi_title = 2132017427;
    public static int IDS_Android_pref_parallel_tasks_max_title = 2132017428;
    public static int IDS_Android_pref_password_lock_summary = 2132017429;
    public static int IDS_Android_pref_password_lock_title = 2132017430;
    public static int IDS_Android_pref_pin_disabled_summary = 2132017431;
    public static int IDS_Android_pref_pin_lock_summary = 2132017432;
    public static int IDS_Android_pref_pin_lock_title = 2132017433;
    public static int IDS_Android_pref_proxy_title = 2132017434;
    public static int IDS_Android_pref_root_enabled_summary = 2132017435;
    public static int IDS_Android_pref_root_enabled_title = 2132017436;
    public static int IDS_Android_pref_scheduled_start_summary = 2132017437;
    public static int IDS_Android_pref_scheduled_start_title = 2132017438;
    public static int IDS_Android_pref_security_screen_summary = 2132017439;
    public static int IDS_Android_pref_serve_only_writable_folders_summary = 2132017440;
    public static int IDS_Android_pref_serve_only_writable_folders_title = 2132017441;
    public static int IDS_Android_pref_server_lifetime_title = 2132017442;
    public static int IDS_Android_pref_server_stop_after_fop_title = 2132017443;
    public static int IDS_Android_pref_show_server_description_title = 2132017444;
    public static int IDS_Android_pref_theme_title = 2132017445;
    public static int IDS_Android_preparing_to_stream_file = 2132017446;
    public static int IDS_Android_primary_account_not_deleted = 2132017447;
    public static int IDS_Android_quota_title = 2132017448;
    public static int IDS_Android_rate_dialog_text = 2132017449;
    public static int IDS_Android_rate_gs = 2132017450;
    public static int IDS_Android_reading_log_file = 2132017451;
    public static int IDS_Android_reading_logs = 2132017452;
    public static int IDS_Android_release_notes_title = 2132017453;
    public static int IDS_Android_reload = 2132017454;
    public static int IDS_Android_remind_me_later = 2132017455;
    public static int IDS_Android_rename_bookmark_action = 2132017456;
    public static int IDS_Android_renaming_file = 2132017457;
    public static int IDS_Android_replace_with = 2132017458;
    public static int IDS_Android_request_gs_storage_message = 2132017459;
    public static int IDS_Android_required_access_to_storage = 2132017460;
    public static int IDS_Android_revoke_access_to_folders = 2132017461;
    public static int IDS_Android_root_enabling_body = 2132017462;
    public static int IDS_Android_root_enabling_title = 2132017463;
    public static int IDS_Android_runner_error = 2132017464;
    public static int IDS_Android_runner_id = 2132017465;
    public static int IDS_Android_running_now = 2132017466;
    public static int IDS_Android_same_file_name = 2132017467;
    public static int IDS_Android_saving_file = 2132017468;
    public static int IDS_Android_scroll_to_end = 2132017469;
    public static int IDS_Android_search = 2132017470;
    /**
     * This is the highest id in the class. A new key sorted past this name, or appended, takes
     * 2132017472 without disturbing any earlier value.
     */
    public static int IDS_Android_select_file = 2132017471;
}

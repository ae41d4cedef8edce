/*
 * Gives each named user-interface string an int id through public static int fields on a single
 * class, which has no methods, no constructors and no other state. Callers read a field by name,
 * such as StringIds.IDS_Btn_Ok, and get a number back; the class holds ids only, never text. Read
 * top to bottom, the IDS_ fields climb by one from 2132017152 in case-sensitive name order. They
 * are written in decimal up to 2132019003 and in hexadecimal from 0x7F14073C, which is the very
 * next value. Ten fields without the IDS_ prefix close the class with larger values that skip
 * ahead. No call order matters, because every field has an initializer that runs when the class is
 * initialized.
 */
package app.resources4;

/**
 * Because the class is abstract, new StringIds() does not compile, and no instance is needed:
 * every field is read through the class name. A subclass would not get copies of the fields; it
 * would see these same static fields. The "unused" suppression asks tools that know that token not
 * to warn about fields that no code in view reads, which in a table of this size would otherwise
 * cover most entries.
 */
@SuppressWarnings("unused") public abstract class StringIds
{

    /**
     * None of the fields is final, so none is a compile-time constant. As a result javac does not
     * inline the value into other classes, each read fetches the current value from this class at
     * run time, a switch case label cannot name these fields, and an assignment anywhere would
     * change what every later reader gets. This first id, 2132017152, equals 0x7F140000. Later
     * comments give offsets counted from it: for example, 2132017172 is offset 20, or 0x7F140014.
     */
    public static int IDS_Act_Finish_Connect = 2132017152;
    public static int IDS_Act_Finish_Fail = 2132017153;
    public static int IDS_Act_Finish_Success = 2132017154;
    public static int IDS_Act_LicenseChanged = 2132017155;
    public static int IDS_Act_LicenseType = 2132017156;
    /**
     * The _Mac and _Win entries differ only in their last word, so name order places them next to
     * each other: 2132017157 is offset 5 (0x7F140005) and the _Win entry is offset 6. They are
     * adjacent only because of the sort. A name that sorts between them would push the second one
     * up by one, along with everything after it.
     */
    public static int IDS_Act_Msg_AcctSetup_Mac = 2132017157;
    public static int IDS_Act_Msg_AcctSetup_Win = 2132017158;
    public static int IDS_Act_Msg_NeedAccount = 2132017159;
    public static int IDS_Act_Title = 2132017160;
    /**
     * Act_User_Account_Btn comes before Act_User_Acct_Email because their names differ first at
     * 'o' against 't'. So offsets 9 and 10 go to the two Account_ entries and offset 11 to
     * Acct_Email. The Act_ prefix fills offsets 0 to 19, twenty fields in all, before the
     * AddShareDlg_ names start at offset 20.
     */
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
     * The AddShareDlg_ group runs from offset 20 (0x7F140014) to offset 31 (0x7F14001F), twelve
     * fields. Its last member, WithUserEmail, ends at offset 31, and AddStorageDlg_ then starts at
     * offset 32. "AddSh" sorts before "AddSt" because 'h' precedes 't', so the share group comes
     * first.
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
    /**
     * The AddStorageDlg_ ids start at offset 32, which is 0x7F140020, and end at offset 40 with
     * PromptToSelectSize. That makes nine consecutive fields. The three numbered NoAccount prompts
     * sit in the middle of the run at offsets 36, 37 and 38.
     */
    public static int IDS_AddStorageDlg_Btn_Request = 2132017184;
    public static int IDS_AddStorageDlg_Confirmation = 2132017185;
    public static int IDS_AddStorageDlg_Header = 2132017186;
    public static int IDS_AddStorageDlg_NoAccount_Msg = 2132017187;
    /**
     * The numbered prompts _1, _2 and _3 land on consecutive offsets 36, 37 and 38 only because
     * single digits sort in numeric order. The names are compared character by character, so a _10
     * entry would sort between _1 and _2, and the ids would stop following the numbers.
     */
    public static int IDS_AddStorageDlg_NoAccount_Prompt_1 = 2132017188;
    public static int IDS_AddStorageDlg_NoAccount_Prompt_2 = 2132017189;
    public static int IDS_AddStorageDlg_NoAccount_Prompt_3 = 2132017190;
    public static int IDS_AddStorageDlg_NoStorageYet = 2132017191;
    public static int IDS_AddStorageDlg_PromptToSelectSize = 2132017192;
    /**
     * AdvancedAuto is offset 41. It follows every AddStorageDlg_ name because "Adv" beats "Add" at
     * the third letter ('v' comes after 'd'). It precedes AfterJobFinish at offset 42 because 'd'
     * comes before 'f'.
     */
    public static int IDS_AdvancedAuto = 2132017193;
    public static int IDS_AfterJobFinish = 2132017194;
    /**
     * The Left and Right variants of each Analyze count sit side by side: FileCount_Left is offset
     * 43, FileCount_Right 44, FolderCount_Left 45 and FolderCount_Right 46. Left always comes
     * before Right here because 'L' precedes 'R'. Pairing depends on the two names sharing
     * everything up to that letter.
     */
    public static int IDS_AnalyzeFileCount_Left = 2132017195;
    public static int IDS_AnalyzeFileCount_Right = 2132017196;
    public static int IDS_AnalyzeFolderCount_Left = 2132017197;
    public static int IDS_AnalyzeFolderCount_Right = 2132017198;
    /**
     * The Android_ names form the largest prefix group. It runs from offset 47 (0x7F14002F) to
     * offset 400 (0x7F140190), which is 354 fields. Within it the order is case-sensitive:
     * account_HomeFolder comes before account_added because 'H' (72) is less than 'a' (97), so
     * capitalized words sort ahead of lower-case ones that share a prefix.
     */
    public static int IDS_Android_account_HomeFolder = 2132017199;
    public static int IDS_Android_account_added = 2132017200;
    /**
     * account_type is offset 49, and accounts is offset 50. The underscore (95) sorts before 's'
     * (115), so "account_" names come before "accounts" names even though "account" is shorter in
     * both. The same rule decides many other pairs below.
     */
    public static int IDS_Android_account_type = 2132017201;
    public static int IDS_Android_accounts = 2132017202;
    /**
     * A name that is a whole prefix of another sorts first: accounts is offset 50 and
     * accounts_password is offset 51. Suffixed variants therefore follow their base entry. Here
     * they happen to be adjacent, because no other name fits between them.
     */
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
    /**
     * The base entry cannot_install_app is offset 91 (0x5B). Its three suffixed forms follow in
     * letter order: _incompatible at 92, _invalid at 93 and _storage at 94. Adding a fourth suffix
     * such as _network would insert it between _invalid and _storage, shifting _storage and
     * everything after it.
     */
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
    /**
     * delete_file_confirmation_message is offset 124, delete_files_confirmation_message 125 and
     * delete_folder_confirmation_message 126. "file_" beats "files" because the underscore (95)
     * sorts before 's' (115). The underscore also sorts after every capital letter and before
     * every lower-case one, and the rest of the class follows that rule.
     */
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
    /**
     * Entries named after durations are spread out by name, not grouped by length: four_hours is
     * offset 169 (0xA9), hours 187 (0xBB), minutes 210 (0xD2), one_hour 228 (0xE4) and thirty_min
     * 378 (0x17A). Nothing in the ids gives an ascending time order. Code wanting that order has
     * to list the fields itself.
     */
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
    public static int IDS_Android_path_inaccessible = 2132017391;
    /**
     * The two version-suffixed entries are offsets 240 (0xF0) and 241 (0xF1). _11 comes before _13
     * because '1' sorts before '3' at the last character. After the shared prefix
     * path_inaccessible they follow their base entry at 239. Plain path_inaccessible is shorter,
     * so it comes first.
     */
    public static int IDS_Android_path_inaccessible_in_android_11 = 2132017392;
    public static int IDS_Android_path_inaccessible_in_android_13 = 2132017393;
    public static int IDS_Android_pick_writable_folder = 2132017394;
    public static int IDS_Android_pick_writable_folder_message = 2132017395;
    /**
     * The five pin_lock hints fill offsets 244 to 248 in letter order: incorrect_repeat,
     * incorrect_unlock, repeat, select, unlock. The two "incorrect" forms come before the plain
     * repeat and unlock forms because 'i' precedes 'r' and 'u'. So a hint's id is not its plain
     * form plus a fixed step.
     */
    public static int IDS_Android_pin_lock_incorrect_repeat_hint = 2132017396;
    public static int IDS_Android_pin_lock_incorrect_unlock_hint = 2132017397;
    public static int IDS_Android_pin_lock_repeat_hint = 2132017398;
    public static int IDS_Android_pin_lock_select_hint = 2132017399;
    public static int IDS_Android_pin_lock_unlock_hint = 2132017400;
    public static int IDS_Android_playback_error = 2132017401;
    /**
     * The pref_ entries run from offset 250 (0xFA) for pref_auto_cache_audio_summary to offset 293
     * (0x125) for pref_theme_title, which is 44 consecutive fields. Within a setting, _summary,
     * _title and _warning variants sort in that order because 's' < 't' < 'w'.
     */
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
    /**
     * pref_proxy_title is offset 282. The related use_system_proxy_settings entry lands at offset
     * 387 because it starts with "use". Names that mention the same subject are not grouped unless
     * they share a leading prefix.
     */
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
    public static int IDS_Android_select_file = 2132017471;

    /**
     * The blank line before this field has no effect on values. Numbering picks up at 2132017472,
     * offset 320 (0x7F140140), exactly one past select_file. Only the written literals set ids,
     * not spacing or indentation, which changes several times in this class.
     */
    public static int IDS_Android_select_files                       = 2132017472;
    public static int IDS_Android_select_first_start_date            = 2132017473;
    public static int IDS_Android_select_first_start_time            = 2132017474;
    public static int IDS_Android_select_regularity                  = 2132017475;
    public static int IDS_Android_select_view                        = 2132017476;
    public static int IDS_Android_select_writable_folder             = 2132017477;
    public static int IDS_Android_selected_count                     = 2132017478;
    public static int IDS_Android_send_email                         = 2132017479;
    public static int IDS_Android_send_logs                          = 2132017480;
    public static int IDS_Android_send_logs_after_crash              = 2132017481;
    public static int IDS_Android_send_sms                           = 2132017482;
    public static int IDS_Android_send_ticket_after_crash            = 2132017483;
    public static int IDS_Android_send_ticket_to_support             = 2132017484;
    public static int IDS_Android_server_description                 = 2132017485;
    public static int IDS_Android_server_error                       = 2132017486;
    public static int IDS_Android_server_not_authorized              = 2132017487;
    public static int IDS_Android_server_restarting                  = 2132017488;
    public static int IDS_Android_server_widget_description          = 2132017489;
    public static int IDS_Android_servers_is_empty_message           = 2132017490;
    public static int IDS_Android_set_cache_size_limit_dialog_title  = 2132017491;
    public static int IDS_Android_set_cache_size_limit_title         = 2132017492;
    public static int IDS_Android_share_description                  = 2132017493;
    public static int IDS_Android_share_folder_message               = 2132017494;
    public static int IDS_Android_share_folder_success               = 2132017495;
    public static int IDS_Android_share_folder_user_not_signed_in_warning = 2132017496;
    public static int IDS_Android_share_via_gs                       = 2132017497;
    public static int IDS_Android_sharing_failed                     = 2132017498;
    public static int IDS_Android_short_Tip_MyNetwork                = 2132017499;
    public static int IDS_Android_show_app_logs                      = 2132017500;
    public static int IDS_Android_show_hide_playlist                 = 2132017501;
    public static int IDS_Android_show_system_logs                   = 2132017502;
    public static int IDS_Android_siblib_ver                         = 2132017503;
    public static int IDS_Android_sign_in_device_name_hint           = 2132017504;
    public static int IDS_Android_smb_path_inaccessible              = 2132017505;
    public static int IDS_Android_sort_by_extension                  = 2132017506;
    public static int IDS_Android_sort_order_ascending               = 2132017507;
    public static int IDS_Android_sort_order_descending              = 2132017508;
    public static int IDS_Android_started                            = 2132017509;
    public static int IDS_Android_starting_now                       = 2132017510;
    /**
     * The six status_ names take offsets 359 to 364 (0x167 to 0x16C) in letter order: cancelled,
     * error, executing, pending, success, user_requred. Any other order the states might have
     * elsewhere is not reflected in the ids, so comparing two of these ids says nothing beyond
     * name order.
     */
    public static int IDS_Android_status_cancelled                   = 2132017511;
    public static int IDS_Android_status_error                       = 2132017512;
    public static int IDS_Android_status_executing                   = 2132017513;
    public static int IDS_Android_status_pending                     = 2132017514;
    public static int IDS_Android_status_success                     = 2132017515;
    public static int IDS_Android_status_user_requred                = 2132017516;
    /**
     * stopped_now is offset 365 and stopping_now is 366. "stopp" is shared, and then 'e' beats
     * 'i'. The starting_now/started pair just above follows the same rule: started is offset 357
     * and starting_now 358.
     */
    public static int IDS_Android_stopped_now                        = 2132017517;
    public static int IDS_Android_stopping_now                       = 2132017518;
    public static int IDS_Android_storage_permissions_fallback       = 2132017519;
    public static int IDS_Android_storage_permissions_reason         = 2132017520;
    public static int IDS_Android_stream                             = 2132017521;
    public static int IDS_Android_streaming_file                     = 2132017522;
    public static int IDS_Android_support_ticket_message_hint        = 2132017523;
    public static int IDS_Android_support_ticket_subject_hint        = 2132017524;
    public static int IDS_Android_sync_accounts                      = 2132017525;
    public static int IDS_Android_sync_accounts_with_cc              = 2132017526;
    public static int IDS_Android_sync_accounts_with_gs              = 2132017527;
    public static int IDS_Android_take_newer                         = 2132017528;
    public static int IDS_Android_task_manager                       = 2132017529;
    public static int IDS_Android_thirty_min                         = 2132017530;
    public static int IDS_Android_ticket_submitted                   = 2132017531;
    public static int IDS_Android_uncache_all_tracks_question        = 2132017532;
    public static int IDS_Android_unlock_goodsync                    = 2132017533;
    public static int IDS_Android_unnamed                            = 2132017534;
    /**
     * The three update_ entries fill offsets 383 to 385: available, downloading, ready_to_install.
     * They are adjacent because no other Android_ name starts with "update". A future entry such
     * as update_failed would sit between downloading and ready_to_install.
     */
    public static int IDS_Android_update_available                   = 2132017535;
    public static int IDS_Android_update_downloading                 = 2132017536;
    public static int IDS_Android_update_ready_to_install            = 2132017537;
    public static int IDS_Android_usage_description                  = 2132017538;
    public static int IDS_Android_use_system_proxy_settings          = 2132017539;
    public static int IDS_Android_use_system_root_ca                 = 2132017540;
    public static int IDS_Android_user_account                       = 2132017541;
    public static int IDS_Android_user_account_error                 = 2132017542;
    /**
     * user_id_or_email is offset 391. The five valid_*_required entries then take offsets 392 to
     * 396 (device_name, email_or_id, email, password, user_name). "email_or_id" comes before
     * "email_required" because at the sixth letter '_' is compared with '_', and then 'o' with
     * 'r'.
     */
    public static int IDS_Android_user_id_or_email                   = 2132017543;
    public static int IDS_Android_valid_device_name_required         = 2132017544;
    public static int IDS_Android_valid_email_or_id_required         = 2132017545;
    public static int IDS_Android_valid_email_required               = 2132017546;
    public static int IDS_Android_valid_password_required            = 2132017547;
    public static int IDS_Android_valid_user_name_required           = 2132017548;
    public static int IDS_Android_view_send_logs                     = 2132017549;
    public static int IDS_Android_wifi_not_available                 = 2132017550;
    public static int IDS_Android_wrong_server_address               = 2132017551;
    /**
     * your_name is the last Android_ entry, at offset 400 (0x7F140190). Combined with the first at
     * 47, that accounts for 354 fields. The next prefix, Ask_, follows because "Ask" beats "And"
     * at the second letter ('s' > 'n').
     */
    public static int IDS_Android_your_name                          = 2132017552;

    /**
     * Ask_Delete_Create_Folder is offset 401 (0x191) and Ask_Fast1WayDelete is 402. These are the
     * only two Ask_ names. The blank lines on either side are only visual, since Browse_ resumes
     * at 403 with no gap in values.
     */
    public static int IDS_Ask_Delete_Create_Folder   = 2132017553;
    public static int IDS_Ask_Fast1WayDelete         = 2132017554;

    /**
     * The Browse_ prefix is the second-largest group. It runs from offset 403 (0x193) to offset
     * 675 (0x2A3), 273 fields, and is split into Account_, Btn_, Hint_, Mac_, Str_ and Tip_
     * subgroups by their second word. Some entries fall outside those subgroups, such as
     * MultiLeave_ and SyncFolderRoot.
     */
    public static int IDS_Browse_Account_Authorization           = 2132017555;
    public static int IDS_Browse_Account_Azure_InitPath_Cap      = 2132017556;
    public static int IDS_Browse_Account_Azure_InitPath_Tip      = 2132017557;
    public static int IDS_Browse_Account_DavRoot                 = 2132017558;
    public static int IDS_Browse_Account_DavRootTip              = 2132017559;
    /**
     * The GCP_ entries pair a _Str with a _Tip for each of InitPath, PvtKey and UserID, at offsets
     * 408 to 413. Because 'S' precedes 'T', each _Str id is one less than its _Tip id. This holds
     * only inside these triples: the separate Browse_Str_ and Browse_Tip_ groups below do not keep
     * a fixed distance.
     */
    public static int IDS_Browse_Account_GCP_InitPath_Str        = 2132017560;
    public static int IDS_Browse_Account_GCP_InitPath_Tip        = 2132017561;
    public static int IDS_Browse_Account_GCP_PvtKey_Str          = 2132017562;
    public static int IDS_Browse_Account_GCP_PvtKey_Tip          = 2132017563;
    public static int IDS_Browse_Account_GCP_UserID_Str          = 2132017564;
    public static int IDS_Browse_Account_GCP_UserID_Tip          = 2132017565;
    public static int IDS_Browse_Account_HomeFolderTip           = 2132017566;
    public static int IDS_Browse_Account_InitialPath             = 2132017567;
    public static int IDS_Browse_Account_InitialPathTip          = 2132017568;
    public static int IDS_Browse_Account_Key                     = 2132017569;
    public static int IDS_Browse_Account_OAuthConnectApp         = 2132017570;
    public static int IDS_Browse_Account_OAuthConnected          = 2132017571;
    public static int IDS_Browse_Account_OAuthDisconnectApp      = 2132017572;
    public static int IDS_Browse_Account_OAuthInProgress         = 2132017573;
    public static int IDS_Browse_Account_OAuthNeeded2            = 2132017574;
    public static int IDS_Browse_Account_OAuthRepeatAuth         = 2132017575;
    /**
     * OAuth_GoogleSignIn is offset 424 and OAuth_ReGoogleSignIn 425. They follow OAuthRepeatAuth
     * at 423 because after "OAuth" the capital 'R' (82) sorts before the underscore (95). So every
     * OAuth name without an underscore at that point comes ahead of both sign-in entries.
     */
    public static int IDS_Browse_Account_OAuth_GoogleSignIn      = 2132017576;
    public static int IDS_Browse_Account_OAuth_ReGoogleSignIn    = 2132017577;
    public static int IDS_Browse_Account_PrivateBrowserMode      = 2132017578;
    public static int IDS_Browse_Account_RevokeConfirm           = 2132017579;
    public static int IDS_Browse_Account_RevokeDone              = 2132017580;
    public static int IDS_Browse_Account_S3_InitPath_Cap         = 2132017581;
    public static int IDS_Browse_Account_S3_InitPath_Tip         = 2132017582;
    public static int IDS_Browse_Account_SaveAnyway              = 2132017583;
    public static int IDS_Browse_Account_ShareName               = 2132017584;
    public static int IDS_Browse_Account_ShareNameTip            = 2132017585;
    public static int IDS_Browse_Account_TestFail                = 2132017586;
    public static int IDS_Browse_Account_Tip_DisplayName         = 2132017587;
    public static int IDS_Browse_Account_Tip_ServerAddress       = 2132017588;
    public static int IDS_Browse_Account_Tip_UserID              = 2132017589;
    public static int IDS_Browse_Account_URL                     = 2132017590;
    /**
     * Browse_Btn_ covers offsets 439 to 471 (0x1B7 to 0x1D7), 33 fields. Btn_pCloud comes last
     * even though 'p' would be early in a case-blind sort, because a lower-case letter sorts after
     * all capitals. Btn_WindowsSmb at 470 therefore sits just before it.
     */
    public static int IDS_Browse_Btn_AFP                         = 2132017591;
    public static int IDS_Browse_Btn_AmazonS3                    = 2132017592;
    public static int IDS_Browse_Btn_AzureFiles                  = 2132017593;
    public static int IDS_Browse_Btn_Backblaze                   = 2132017594;
    public static int IDS_Browse_Btn_BoxCom                      = 2132017595;
    public static int IDS_Browse_Btn_Dropbox                     = 2132017596;
    public static int IDS_Browse_Btn_FTP                         = 2132017597;
    public static int IDS_Browse_Btn_GAllDrive                   = 2132017598;
    public static int IDS_Browse_Btn_GCloudStor                  = 2132017599;
    public static int IDS_Browse_Btn_GCloud_S3                   = 2132017600;
    public static int IDS_Browse_Btn_GDrive                      = 2132017601;
    public static int IDS_Browse_Btn_GNativeDocs                 = 2132017602;
    public static int IDS_Browse_Btn_GPhotos                     = 2132017603;
    public static int IDS_Browse_Btn_GSConnect                   = 2132017604;
    public static int IDS_Browse_Btn_GTeamDrive                  = 2132017605;
    public static int IDS_Browse_Btn_GsStorage                   = 2132017606;
    public static int IDS_Browse_Btn_ICloudDrive                 = 2132017607;
    public static int IDS_Browse_Btn_ICloudPhotos                = 2132017608;
    public static int IDS_Browse_Btn_MTP                         = 2132017609;
    public static int IDS_Browse_Btn_Mega                        = 2132017610;
    public static int IDS_Browse_Btn_MsGraph                     = 2132017611;
    public static int IDS_Browse_Btn_NewFolder_Tip               = 2132017612;
    public static int IDS_Browse_Btn_Nokl                        = 2132017613;
    public static int IDS_Browse_Btn_OneFile                     = 2132017614;
    public static int IDS_Browse_Btn_SecureFTP                   = 2132017615;
    public static int IDS_Browse_Btn_SibSMB                      = 2132017616;
    public static int IDS_Browse_Btn_ThisComputer                = 2132017617;
    public static int IDS_Browse_Btn_Unknown                     = 2132017618;
    public static int IDS_Browse_Btn_WDNAS                       = 2132017619;
    public static int IDS_Browse_Btn_WebDav                      = 2132017620;
    public static int IDS_Browse_Btn_WindowsAzure                = 2132017621;
    public static int IDS_Browse_Btn_WindowsSmb                  = 2132017622;
    public static int IDS_Browse_Btn_pCloud                      = 2132017623;
    /**
     * Browse_Hint_ takes offsets 472 to 486, fifteen fields, starting at 0x1D8. The Reason_
     * entries NoFiles, NoFolders, NotAFolder and VirtFolder sit at 476 to 479. NoFiles comes
     * before NotAFolder because the capital 'F' is below the lower-case 't'.
     */
    public static int IDS_Browse_Hint_Apply                      = 2132017624;
    public static int IDS_Browse_Hint_BadLeft                    = 2132017625;
    public static int IDS_Browse_Hint_BadRight                   = 2132017626;
    public static int IDS_Browse_Hint_LeftSideBusy               = 2132017627;
    public static int IDS_Browse_Hint_Reason_NoFiles             = 2132017628;
    public static int IDS_Browse_Hint_Reason_NoFolders           = 2132017629;
    public static int IDS_Browse_Hint_Reason_NotAFolder          = 2132017630;
    public static int IDS_Browse_Hint_Reason_VirtFolder          = 2132017631;
    public static int IDS_Browse_Hint_RightSideBusy              = 2132017632;
    public static int IDS_Browse_Hint_SameFolder                 = 2132017633;
    public static int IDS_Browse_Hint_SelectLeft                 = 2132017634;
    public static int IDS_Browse_Hint_SelectRight                = 2132017635;
    public static int IDS_Browse_Hint_SubFolder                  = 2132017636;
    public static int IDS_Browse_Hint_WD_Restricted              = 2132017637;
    public static int IDS_Browse_Hint_Wait                       = 2132017638;
    /**
     * The Mac_Str_ and Mac_Tip_ forms of UnmountOnDisc are offsets 487 and 488. This is one of the
     * few places where a Str/Tip pair is adjacent, because they share the Mac_ prefix rather than
     * being split into the Browse_Str_ and Browse_Tip_ subgroups.
     */
    public static int IDS_Browse_Mac_Str_UnmountOnDisc           = 2132017639;
    public static int IDS_Browse_Mac_Tip_UnmountOnDisc           = 2132017640;
    public static int IDS_Browse_MultiLeave_Text                 = 2132017641;
    public static int IDS_Browse_MultiLeave_Title                = 2132017642;
    public static int IDS_Browse_MultiSelect                     = 2132017643;
    public static int IDS_Browse_NewFolder_Prompt_1              = 2132017644;
    public static int IDS_Browse_PortableGsDisk                  = 2132017645;
    public static int IDS_Browse_ShowFiles                       = 2132017646;
    public static int IDS_Browse_Status_Connecting               = 2132017647;
    public static int IDS_Browse_Status_Listing                  = 2132017648;
    /**
     * Browse_Str_ runs from offset 497 (0x1F1) to offset 562 (0x232), 66 fields. Its entries
     * usually have a counterpart in Browse_Tip_, but the distance varies. Str_ActiveMode is 500
     * and Tip_ActiveMode is 571, a gap of 71. Str_AmazonS3_Passwd is 501 and Tip_AmazonS3_Passwd
     * is 573, a gap of 72. A Tip_ id cannot be computed from a Str_ id.
     */
    public static int IDS_Browse_Str_AccountDetails              = 2132017649;
    public static int IDS_Browse_Str_Account_ModTime             = 2132017650;
    public static int IDS_Browse_Str_Account_Name                = 2132017651;
    public static int IDS_Browse_Str_ActiveMode                  = 2132017652;
    /**
     * For each storage service the _Passwd entry comes before _UserID because 'P' precedes 'U'.
     * AmazonS3_Passwd is 501 and AmazonS3_UserID 502. Backblaze, GCloud_S3 and WindowsAzure keep
     * the same relative order.
     */
    public static int IDS_Browse_Str_AmazonS3_Passwd             = 2132017653;
    public static int IDS_Browse_Str_AmazonS3_UserID             = 2132017654;
    public static int IDS_Browse_Str_AzureGovCloud               = 2132017655;
    public static int IDS_Browse_Str_Backblaze_Passwd            = 2132017656;
    public static int IDS_Browse_Str_Backblaze_UserID            = 2132017657;
    public static int IDS_Browse_Str_CacheFileModTime            = 2132017658;
    public static int IDS_Browse_Str_ClientCert                  = 2132017659;
    public static int IDS_Browse_Str_CnICloud                    = 2132017660;
    public static int IDS_Browse_Str_DelBmk_Confirm              = 2132017661;
    public static int IDS_Browse_Str_DelBmk_Used                 = 2132017662;
    public static int IDS_Browse_Str_Delete_Confirm              = 2132017663;
    public static int IDS_Browse_Str_Delete_Used                 = 2132017664;
    public static int IDS_Browse_Str_DirectGstp                  = 2132017665;
    public static int IDS_Browse_Str_ExportNativeDocs            = 2132017666;
    public static int IDS_Browse_Str_FatLike                     = 2132017667;
    public static int IDS_Browse_Str_FtpListLa                   = 2132017668;
    public static int IDS_Browse_Str_GCloud_S3_Passwd            = 2132017669;
    public static int IDS_Browse_Str_GCloud_S3_UserID            = 2132017670;
    public static int IDS_Browse_Str_GeoLocation                 = 2132017671;
    public static int IDS_Browse_Str_Graph_DirectoryRead         = 2132017672;
    public static int IDS_Browse_Str_Graph_GroupRead             = 2132017673;
    public static int IDS_Browse_Str_Graph_National              = 2132017674;
    public static int IDS_Browse_Str_Graph_Tenant                = 2132017675;
    public static int IDS_Browse_Str_GstpPlainDirect             = 2132017676;
    public static int IDS_Browse_Str_HostBasedAddr               = 2132017677;
    public static int IDS_Browse_Str_IgnoreBadCerts              = 2132017678;
    public static int IDS_Browse_Str_IgnoreHostKeys              = 2132017679;
    public static int IDS_Browse_Str_ImplicitMode                = 2132017680;
    public static int IDS_Browse_Str_InfrequentAccess            = 2132017681;
    public static int IDS_Browse_Str_Mega_UserID                 = 2132017682;
    public static int IDS_Browse_Str_MoveLevelOnly               = 2132017683;
    public static int IDS_Browse_Str_NativeFiles                 = 2132017684;
    public static int IDS_Browse_Str_OAuth2Interact              = 2132017685;
    public static int IDS_Browse_Str_OAuth2Message               = 2132017686;
    public static int IDS_Browse_Str_OneFileTarget               = 2132017687;
    public static int IDS_Browse_Str_PreferCompressed            = 2132017688;
    public static int IDS_Browse_Str_PreferDecrypted             = 2132017689;
    public static int IDS_Browse_Str_PreferEncrypted             = 2132017690;
    public static int IDS_Browse_Str_PreferUncompressed          = 2132017691;
    public static int IDS_Browse_Str_PrivKey                     = 2132017692;
    public static int IDS_Browse_Str_PrivKeyFile                 = 2132017693;
    public static int IDS_Browse_Str_PrivKeyLoad                 = 2132017694;
    public static int IDS_Browse_Str_Redundancy                  = 2132017695;
    public static int IDS_Browse_Str_RequireCheckSum             = 2132017696;
    public static int IDS_Browse_Str_S3StorageClass              = 2132017697;
    public static int IDS_Browse_Str_SecureFTP_Passwd            = 2132017698;
    public static int IDS_Browse_Str_SecureMode                  = 2132017699;
    public static int IDS_Browse_Str_ServerEncrKey               = 2132017700;
    public static int IDS_Browse_Str_ServerEncrypt               = 2132017701;
    public static int IDS_Browse_Str_SessionReuse                = 2132017702;
    public static int IDS_Browse_Str_SpecifyACP                  = 2132017703;
    public static int IDS_Browse_Str_StorageClass                = 2132017704;
    public static int IDS_Browse_Str_UTF8_encoding               = 2132017705;
    public static int IDS_Browse_Str_UploadChunksThreads         = 2132017706;
    public static int IDS_Browse_Str_UsGovCloud                  = 2132017707;
    public static int IDS_Browse_Str_UseEPSV_FTP                 = 2132017708;
    public static int IDS_Browse_Str_UseMDTM_FTP                 = 2132017709;
    public static int IDS_Browse_Str_UseMLSD_FTP                 = 2132017710;
    public static int IDS_Browse_Str_Use_Proxy                   = 2132017711;
    public static int IDS_Browse_Str_WinInet                     = 2132017712;
    public static int IDS_Browse_Str_WindowsAzure_Passwd         = 2132017713;
    public static int IDS_Browse_Str_WindowsAzure_UserID         = 2132017714;
    public static int IDS_Browse_SureAboutChange                 = 2132017715;
    public static int IDS_Browse_SyncFolderRoot                  = 2132017716;
    public static int IDS_Browse_SyncFolderRootShort             = 2132017717;
    /**
     * Browse_Tip_ starts at offset 566 (0x236) and ends with Tip_pCloud_UserID at 670 (0x29E), 105
     * fields. That is more than the Str_ group because some tips, such as Tip_Exclude and
     * Tip_Include, have no Str_ twin.
     */
    public static int IDS_Browse_Tip_AFP                         = 2132017718;
    public static int IDS_Browse_Tip_AFP_UserID                  = 2132017719;
    public static int IDS_Browse_Tip_Account_ModTime             = 2132017720;
    public static int IDS_Browse_Tip_Account_Name                = 2132017721;
    public static int IDS_Browse_Tip_Account_Url                 = 2132017722;
    public static int IDS_Browse_Tip_ActiveMode                  = 2132017723;
    public static int IDS_Browse_Tip_AmazonS3                    = 2132017724;
    public static int IDS_Browse_Tip_AmazonS3_Passwd             = 2132017725;
    public static int IDS_Browse_Tip_AmazonS3_UserID             = 2132017726;
    public static int IDS_Browse_Tip_AzureFiles                  = 2132017727;
    public static int IDS_Browse_Tip_AzureGovCloud               = 2132017728;
    public static int IDS_Browse_Tip_Backblaze                   = 2132017729;
    public static int IDS_Browse_Tip_Backblaze_Passwd            = 2132017730;
    public static int IDS_Browse_Tip_Backblaze_UserID            = 2132017731;
    public static int IDS_Browse_Tip_BoxCom                      = 2132017732;
    public static int IDS_Browse_Tip_CacheFileModTime            = 2132017733;
    public static int IDS_Browse_Tip_ClientCert                  = 2132017734;
    public static int IDS_Browse_Tip_CnICloud                    = 2132017735;
    public static int IDS_Browse_Tip_DirectGstp                  = 2132017736;
    public static int IDS_Browse_Tip_Dropbox                     = 2132017737;
    public static int IDS_Browse_Tip_Exclude                     = 2132017738;
    public static int IDS_Browse_Tip_ExportNativeDocs            = 2132017739;
    public static int IDS_Browse_Tip_FTP                         = 2132017740;
    public static int IDS_Browse_Tip_FTP_Passwd                  = 2132017741;
    public static int IDS_Browse_Tip_FTP_UserID                  = 2132017742;
    public static int IDS_Browse_Tip_FatLike                     = 2132017743;
    public static int IDS_Browse_Tip_FtpListLa                   = 2132017744;
    public static int IDS_Browse_Tip_GAllDrive                   = 2132017745;
    public static int IDS_Browse_Tip_GCSGeoLocation              = 2132017746;
    public static int IDS_Browse_Tip_GCloudStor                  = 2132017747;
    public static int IDS_Browse_Tip_GCloud_S3                   = 2132017748;
    public static int IDS_Browse_Tip_GCloud_S3_Passwd            = 2132017749;
    public static int IDS_Browse_Tip_GCloud_S3_UserID            = 2132017750;
    public static int IDS_Browse_Tip_GDrive                      = 2132017751;
    public static int IDS_Browse_Tip_GNativeDocs                 = 2132017752;
    public static int IDS_Browse_Tip_GPhotos                     = 2132017753;
    public static int IDS_Browse_Tip_GSConnect                   = 2132017754;
    public static int IDS_Browse_Tip_GTeamDrive                  = 2132017755;
    public static int IDS_Browse_Tip_GeoLocation                 = 2132017756;
    public static int IDS_Browse_Tip_Graph_DirectoryRead         = 2132017757;
    public static int IDS_Browse_Tip_Graph_GroupRead             = 2132017758;
    public static int IDS_Browse_Tip_Graph_National              = 2132017759;
    public static int IDS_Browse_Tip_Graph_Tenant                = 2132017760;
    public static int IDS_Browse_Tip_GsStorage                   = 2132017761;
    public static int IDS_Browse_Tip_GstpPlainDirect             = 2132017762;
    public static int IDS_Browse_Tip_Gstp_Email                  = 2132017763;
    public static int IDS_Browse_Tip_Gstp_UserID                 = 2132017764;
    public static int IDS_Browse_Tip_HostBasedAddr               = 2132017765;
    public static int IDS_Browse_Tip_ICloudDrive                 = 2132017766;
    public static int IDS_Browse_Tip_ICloudPhotos                = 2132017767;
    public static int IDS_Browse_Tip_IgnoreBadCerts              = 2132017768;
    public static int IDS_Browse_Tip_IgnoreHostKeys              = 2132017769;
    public static int IDS_Browse_Tip_ImplicitMode                = 2132017770;
    public static int IDS_Browse_Tip_Include                     = 2132017771;

    /**
     * After the blank line numbering continues at offset 620 (0x26C), one past Tip_Include at 619.
     * The change in alignment style from this point on has no effect on values.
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
    public static int IDS_Browse_Tip_pCloud = 2132017821;
    /**
     * Tip_pCloud_UserID is offset 670 (0x29E) and the last Tip_ entry. Tip_pCloud sits at 669 just
     * before it. The lower-case 'p' pushes both past every capitalised Tip_ name, including
     * Tip_WindowsSmb at 668.
     */
    public static int IDS_Browse_Tip_pCloud_UserID = 2132017822;
    public static int IDS_Browse_UnlistedServer_Capt = 2132017823;
    public static int IDS_Browse_UnlistedServer_Title = 2132017824;
    public static int IDS_Browse_UsePortablePath = 2132017825;
    public static int IDS_Browse_UseUNC_Path = 2132017826;
    /**
     * Browse_Warn_SMB_Offline is offset 675 (0x2A3), the last of the 273 Browse_ fields. Btn_Abort
     * follows at 676 because "Btn" beats "Browse" only after "B"; 'r' (114) against 't' (116) puts
     * Browse first.
     */
    public static int IDS_Browse_Warn_SMB_Offline = 2132017827;
    /**
     * Btn_ spans offsets 676 to 723 (0x2A4 to 0x2D3), 48 fields. Btn_Back (683) and Cmd_Back (810)
     * are separate ids with nothing linking them. Code that needs one particular text has to name
     * the field for it rather than a related one.
     */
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
    /**
     * Btn_No is offset 708 (0x2C4) and Btn_Ok 709 (0x2C5). Btn_Yes lands at 723, fifteen places
     * after Btn_Ok, because letter order puts it last. Answer buttons that appear together are
     * therefore not consecutive ids.
     */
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
     * ChangeDirectionTo is offset 724 and Check_DeleteEmptyFolders 725. Chk_ starts at 726 because
     * "Che" beats "Chk" ('e' before 'k'), and "Cha" beats both. Check_ is a single entry apart
     * from the Chk_ run.
     */
    public static int IDS_ChangeDirectionTo = 2132017876;
    public static int IDS_Check_DeleteEmptyFolders = 2132017877;
    /**
     * Chk_ covers offsets 726 to 799, 74 fields. Most have a Help_ twin, but the distance drifts.
     * Chk_AddShareInCtxMenu 726 and Help_AddShareInCtxMenu 1086 are 360 apart. Chk_AutoHideMiniWin
     * 728 and Help_AutoHideMiniWin 1089 are 361 apart, because Help_AutoClear has no Chk_ twin and
     * sits between them.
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
    /**
     * CompareACL is offset 736, CompareACL_Mac 737, CompareAttrs 738 and CompareAttrs_Unix 739.
     * ACL comes before Attrs because capital 'C' is below lower-case 't'. Each suffixed variant
     * directly follows its base name because no other name shares that prefix.
     */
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
    /**
     * Chk_DoBeforeLogout is offset 758. Matching entries appear as Help_DoBeforeLogout at 1123 and
     * Name_DoBeforeLogout at 1504. The three prefixes place related texts in three distant parts
     * of the range, so each must be named separately.
     */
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
     * Cmd_ begins at offset 800, which is 0x320 exactly. It ends with Cmd_Zoom at 973 (0x3CD), 174
     * fields. It is split by a blank line that does not change numbering.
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
    public static int IDS_Cmd_Copy_All = 2132017979;
    public static int IDS_Cmd_CreateTicket = 2132017980;
    public static int IDS_Cmd_Cut = 2132017981;
    public static int IDS_Cmd_Decline = 2132017982;
    public static int IDS_Cmd_Delete = 2132017983;
    public static int IDS_Cmd_DeleteBothFolders = 2132017984;
    public static int IDS_Cmd_DeleteLFolder = 2132017985;
    /**
     * DeleteLeftToRight is offset 834, DeleteRFolder 835 and DeleteRightToLeft 836. After
     * "DeleteR" the capital 'F' beats lower-case 'i', so the right-folder entry splits the
     * right-to-left one from its left-to-right twin.
     */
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
    public static int IDS_Cmd_RightSideOpts = 2132018081;

  /**
   * Numbering resumes at offset 930 (0x3A2), one past Cmd_RightSideOpts at 929. Indentation
   * changes here from four spaces to two, which affects nothing in the values.
   */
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
  /**
   * SyncAccount_Analyze is offset 955, SyncAccount_OnOff 956 and SyncAccount_Once 957. "OnOff"
   * beats "Once" because capital 'O' (79) is below lower-case 'c' (99), although a case-blind sort
   * would reverse them.
   */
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
  public static int IDS_Cmd_ViewLog = 2132018119;
  /**
   * View_FullWindow is offset 968. It comes after ViewJobFilter (966) and ViewLog (967) because
   * the underscore sorts after capital letters. View_MiniWindow and View_TrayIcon follow at 969
   * and 970.
   */
  public static int IDS_Cmd_View_FullWindow = 2132018120;
  public static int IDS_Cmd_View_MiniWindow = 2132018121;
  public static int IDS_Cmd_View_TrayIcon = 2132018122;
  public static int IDS_Cmd_Window = 2132018123;
  public static int IDS_Cmd_Windows = 2132018124;
  public static int IDS_Cmd_Zoom = 2132018125;
  /**
   * ConflictResolutionOption is offset 974 (0x3CE), just after Cmd_Zoom at 973. The Edit_Search
   * entries then fill offsets 975 to 980: "Con" beats "Edi" at the first letter, and "Cmd" beats
   * "Con" at the second ('m' before 'o').
   */
  public static int IDS_ConflictResolutionOption = 2132018126;
  public static int IDS_Edit_Search = 2132018127;
  public static int IDS_Edit_Search_Clear = 2132018128;
  public static int IDS_Edit_Search_Find_Next = 2132018129;
  public static int IDS_Edit_Search_Find_Prev = 2132018130;
  public static int IDS_Edit_Search_Show_DropDown = 2132018131;
  public static int IDS_Edit_Search_Tooltip = 2132018132;
  /**
   * ExplorerDlg_ names (981 to 983) come before Explorer_ names (984 onward) because capital 'D'
   * (68) is below the underscore (95). Under a different rule they would be interleaved.
   */
  public static int IDS_ExplorerDlg_NewFolderBadName = 2132018133;
  public static int IDS_ExplorerDlg_NewFolderNameExists = 2132018134;
  public static int IDS_ExplorerDlg_NewFolderName_Tip = 2132018135;
  /**
   * Explorer_1Tree is offset 984 and Explorer_2Trees 985. Digits sort before all letters, so these
   * two lead the Explorer_ group ahead of And_N_More_Items at 986.
   */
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
  /**
   * The five FreeLimit_ entries fill offsets 1016 to 1020 (0x3F8 to 0x3FC). WDFileSystem comes
   * before WDJobCount because 'F' precedes 'J'.
   */
  public static int IDS_FreeLimit_AutoRun = 2132018168;
  public static int IDS_FreeLimit_ItemCount = 2132018169;
  public static int IDS_FreeLimit_JobCount = 2132018170;
  public static int IDS_FreeLimit_WDFileSystem = 2132018171;
  public static int IDS_FreeLimit_WDJobCount = 2132018172;
  /**
   * GsConnSetup_ runs from offset 1021 (0x3FD) to offset 1080 (0x438), 60 fields. The Err entries
   * sit together at 1033 to 1041 only because they share the "Err" prefix.
   */
  public static int IDS_GsConnSetup_CompleteStartBtn = 2132018173;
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
  /**
   * The nine Err entries, BadEmail through UserNameShort, fill offsets 1033 to 1041 in letter
   * order. ErrPasswordMatch (1038) comes before ErrPasswordShort (1039). ErrUserNameLong (1040)
   * comes before ErrUserNameShort (1041).
   */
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
  /**
   * GsRunnerSetup_ is five fields at offsets 1081 to 1085 (0x439 to 0x43D). They follow all
   * GsConnSetup_ names because 'R' sorts after 'C', and Help_ begins right after at 1086.
   */
  public static int IDS_GsRunnerSetup_CannotStart = 2132018233;
  public static int IDS_GsRunnerSetup_Request = 2132018234;
  public static int IDS_GsRunnerSetup_ThisWinUser = 2132018235;
  public static int IDS_GsRunnerSetup_WinNote = 2132018236;
  public static int IDS_GsRunnerSetup_WindowTitle = 2132018237;
  /**
   * Help_ covers offsets 1086 to 1204 (0x43E to 0x4B4), 119 fields, the largest group after
   * Android_, Browse_, Iphone_ and Str_. Entries added to it must keep name order, or the ids stop
   * matching their position.
   */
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
  public static int IDS_Help_DelPropagate = 2132018270;
  public static int IDS_Help_DeleteEmptyFolders = 2132018271;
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
  /**
   * Help_Links_CopyAsIs, DrillDown and Ignore are offsets 1143 to 1145. Radio_CopyAsIs, DrillDown
   * and Ignore sit at 1514 to 1516, exactly 371 higher. Each trio keeps the same internal order
   * because the suffixes are identical and nothing else sorts between them.
   */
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
  /**
   * The eight Help_SMTP_ entries (1172 to 1179) and the eight Str_SMTP_ entries after Str_SMTP
   * (1834 to 1841) use the same suffixes in the same order: Enable, Host, Passwd, Port, Secure,
   * SenderEmail, StartTls, UserID. Within each group the two runs are 662 apart.
   */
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
  /**
   * Help_UseProxy_Auto is offset 1197 (0x4AD) and Help_UseProxy_Manual 1198. The Str_UseProxy_ set
   * appears later at 0x7C9 to 0x7CB and includes a third entry, No, with no Help_ twin.
   */
  public static int IDS_Help_UseProxy_Auto = 2132018349;
  public static int IDS_Help_UseProxy_Manual = 2132018350;
  public static int IDS_Help_UseRecursiveList = 2132018351;
  public static int IDS_Help_UseSafeCopy = 2132018352;
  public static int IDS_Help_WaitForLocks = 2132018353;
  public static int IDS_Help_WaitSyncAfterAnalyzeSec = 2132018354;
  public static int IDS_Help_Warn_TimeOutOfRange = 2132018355;
  public static int IDS_Help_WorkerThreads = 2132018356;
  /**
   * The seven Hint_ entries take offsets 1205 to 1211. Hint_No_Changes (1209) comes after
   * Hint_NoJobs (1208) because, after "No", the capital 'J' beats the underscore.
   */
  public static int IDS_Hint_Click_Analyze = 2132018357;
  public static int IDS_Hint_EmptyTree = 2132018358;
  public static int IDS_Hint_Job_under_Runner = 2132018359;
  public static int IDS_Hint_NoJobs = 2132018360;
  public static int IDS_Hint_No_Changes = 2132018361;
  public static int IDS_Hint_Select_Paths = 2132018362;
  public static int IDS_Hint_Waiting_To_Run = 2132018363;
  /**
   * IPhone_PIN_ uses a capital P, so its seven entries (1212 to 1218) sort ahead of Info_ and
   * Install_. The differently cased Iphone_ group does not start until 1253, so the two spellings
   * form separate groups.
   */
  public static int IDS_IPhone_PIN_ConfirmationText = 2132018364;
  public static int IDS_IPhone_PIN_LockedOutString = 2132018365;
  public static int IDS_IPhone_PIN_NotMatchedText = 2132018366;
  public static int IDS_IPhone_PIN_PluralAttemptsLeftString = 2132018367;
  public static int IDS_IPhone_PIN_Setup = 2132018368;
  public static int IDS_IPhone_PIN_Setup_Title = 2132018369;
  public static int IDS_IPhone_PIN_SingleAttemptLeftString = 2132018370;
  /**
   * Info_Update_Avail, Available and Click_To_Download are offsets 1219 to 1221. Avail comes first
   * because it is a prefix of Available. Install_ starts at 1222 because "Inf" beats "Ins".
   */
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
  /**
   * The four Legal_Part entries are offsets 1231 to 1234. Like the numbered prompts earlier, they
   * stay in numeric order only while each number has one digit.
   */
  public static int IDS_Install_Legal_Part1 = 2132018383;
  public static int IDS_Install_Legal_Part2 = 2132018384;
  public static int IDS_Install_Legal_Part3 = 2132018385;
  public static int IDS_Install_Legal_Part4 = 2132018386;
  public static int IDS_Install_Portable_Title = 2132018387;
  public static int IDS_Install_RunnerGUI = 2132018388;
  public static int IDS_Install_RunnerService = 2132018389;

	/**
	 * After the blank line values continue at offset 1238 (0x4D6). The Install_ prefix, split by
	 * that gap, ends with Welcome_Header_WD at 1246, making 25 Install_ fields in total.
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
	/**
	 * Intro_FaceId_ and Intro_TouchId_ each give ButtonText, Text and Title at offsets 1247 to
	 * 1252. Because "Intro" beats "Iphone" ('n' before 'p'), they sit between Install_ and the
	 * Iphone_ group.
	 */
	public static int IDS_Intro_FaceId_ButtonText	= 2132018399;
	public static int IDS_Intro_FaceId_Text			= 2132018400;
	public static int IDS_Intro_FaceId_Title		= 2132018401;
	public static int IDS_Intro_TouchId_ButtonText	= 2132018402;
	public static int IDS_Intro_TouchId_Text		= 2132018403;
	public static int IDS_Intro_TouchId_Title		= 2132018404;
	/**
	 * The Iphone_ group runs from offset 1253 (0x4E5) to offset 1410 (0x582), 158 fields, in
	 * case-sensitive order. Iphone_copy_suffix closes it because it is the only Iphone_ name whose
	 * next word starts with a lower-case letter.
	 */
	public static int IDS_Iphone_Action_Copy_To_Clipboard	= 2132018405;
	public static int IDS_Iphone_Action_Delete_Bookmark		= 2132018406;
	public static int IDS_Iphone_Action_Forget_Password		= 2132018407;
	public static int IDS_Iphone_Action_OpenAsText	= 2132018408;
	public static int IDS_Iphone_Action_Replace_All			= 2132018409;
	public static int IDS_Iphone_Action_Skip_All	= 2132018410;
	public static int IDS_Iphone_Allow_Apps_To_Access_Vault	= 2132018411;
	public static int IDS_Iphone_Available			= 2132018412;
	/**
	 * The BiometryChanged entries sit at offsets 1261 to 1264 in this order: FaceIdMP, FaceIdPin,
	 * TouchIdMP, TouchIdPin. "MP" beats "Pin" at the first letter ('M' before 'P'), so both
	 * suffixes have the same order under each prefix.
	 */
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
	 * The six Items_ entries are offsets 1311 to 1316 (0x51F to 0x524), in the order Few, Many,
	 * One, Other, Two, Zero. That is letter order, not count order. Code that picks one of them
	 * has to map each case to its own field.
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
	 * The Prefs_ time entries fill offsets 1336 to 1344 (0x538 to 0x540): 15min, 1day, 1hour,
	 * 1min, 2min, 30min, 30sec, 5min, 8hours. "15min" comes first because '5' beats 'd' at the
	 * second character, so the ids do not follow duration.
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
	/**
	 * Prefs_LogLevel_Debug is offset 1357 and Prefs_LogLevel_Info 1358.
	 * Prefs_Photos_LogLevel_Title sits far away at 1363 because it is filed under Photos.
	 */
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
	 * Server_Status_ Connecting, Running, Starting, Stopped and Stopping fill offsets 1390 to
	 * 1394. As with the Android_ status entries, their ids are in letter order, so comparing two
	 * ids says nothing about which state comes first.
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
	public static int IDS_Iphone_copy_suffix		= 2132018562;
	/**
	 * JobAutoAnalAndSync is offset 1411. JobStatus_ follows at 1412, and Job_Opt_ comes after
	 * every JobStatus_ name because the underscore sorts after capital 'S'.
	 */
	public static int IDS_JobAutoAnalAndSync		= 2132018563;
	/**
	 * The fourteen JobStatus_ ids run from 1412 (0x584) to 1425 (0x591). ErrorTerm (1416) comes
	 * before ErrorsNonTerm (1417) because capital 'T' (84) is below lower-case 's' (115).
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
	public static int IDS_Job_Opt_Encr_Pwd_Short	= 2132018578;
	public static int IDS_Job_Opt_Title_Pwd_DontMatch	= 2132018579;
	/**
	 * The LV_ entries take offsets 1428 to 1437. They come before Label_JobType at 1438 because
	 * capital 'V' is below lower-case 'a'. License_ starts right after at 1439.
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
	/**
	 * License_ runs from 1439 (0x59F) to 1466, 28 fields. LicenseExpires_InDays (1442) and
	 * TrialExpires_InDays (1462) share their suffix but are 20 apart, separated by the names
	 * between them.
	 */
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
	 * SelfAdv_Benefit1 through Benefit4 fill offsets 1451 to 1454. BsnsCaption at 1455 follows
	 * them because 'e' in "Benefit" beats 's' in "Bsns", and Caption at 1456 comes after
	 * BsnsCaption because 'B' precedes 'C'.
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
	/**
	 * The eight ListOfSharesDlg_Column_ entries take offsets 1468 to 1475. Lnk_Tutorial at 1476
	 * follows because "Lnk" beats "Lis" at the second letter ('n' after 'i'), and Manage_ comes
	 * next at 1477.
	 */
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
	/**
	 * The Menu_ entries fill offsets 1478 to 1490, thirteen fields. Menu_Mac_ names sit between
	 * Menu_Job and Menu_View_Other because of letter order, not menu structure.
	 */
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
	/**
	 * Msg_ runs from 1491 to 1503. CompareCheckSum_Slow (1492) and CompareCheckSum_Slow_DiffType
	 * (1493) stay adjacent because one name is a prefix of the other.
	 */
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
	/**
	 * The five Name_Do entries are offsets 1504 to 1508. Their Chk_ and Help_ counterparts sit
	 * hundreds of places away, for example Chk_DoOnStart at 764 and Help_DoOnStart at 1128.
	 */
	public static int IDS_Name_DoBeforeLogout		= 2132018656;
	public static int IDS_Name_DoOnFileChange		= 2132018657;
	public static int IDS_Name_DoOnFoldersConnect	= 2132018658;
	public static int IDS_Name_DoOnStart			= 2132018659;
	public static int IDS_Name_DoPeriodically		= 2132018660;
	public static int IDS_NewBookmarkDlg_PromptToEnter	= 2132018661;
	public static int IDS_NewBookmarkDlg_Title		= 2132018662;
	public static int IDS_Options_job_type			= 2132018663;
	public static int IDS_ProAd_Title_General		= 2132018664;
	/**
	 * RFS_LANGUAGE is offset 1513. It comes before Radio_ (1514) because capital 'F' is below
	 * lower-case 'a'. The all-capitals name does not change this rule.
	 */
	public static int IDS_RFS_LANGUAGE				= 2132018665;
	public static int IDS_Radio_CopyAsIs			= 2132018666;
	public static int IDS_Radio_DrillDown			= 2132018667;
	public static int IDS_Radio_Ignore				= 2132018668;
	public static int IDS_Radio_OneWayDeleteSource	= 2132018669;
	/**
	 * RemoteConnectionDlg_ uses offsets 1518 to 1522. RecMsg and RecUrl come before Title and Url
	 * because capital 'R' beats 'T' and 'U'.
	 */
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
	/**
	 * SMTP_options is offset 1532. It comes before Search_ (1533) because capital 'M' is below
	 * lower-case 'e', even though "Search" would come first without case sensitivity.
	 */
	public static int IDS_SMTP_options				= 2132018684;

	public static int IDS_Search_Backward = 2132018685;
	public static int IDS_Search_Case_Sensitive = 2132018686;
	public static int IDS_Search_Forward = 2132018687;
	public static int IDS_Search_Look_Files_Only = 2132018688;

	/**
	 * Server_EnableWebUiOnPort is offset 1537 and Server_Logs 1538. SpeedLimit follows at 1539.
	 * Str_SpeedLimit (0x760, offset 1888) and Help_SpeedLimit (1194) are separate ids for related
	 * names.
	 */
	public static int IDS_Server_EnableWebUiOnPort = 2132018689;
	public static int IDS_Server_Logs = 2132018690;
	public static int IDS_SpeedLimit = 2132018691;
	/**
	 * Str_Account is offset 1540 (0x604) and opens the Str_ prefix. That prefix runs to
	 * Str_WorkerThreads at 0x7D7 (offset 2007), 468 fields, and crosses the switch from decimal to
	 * hexadecimal notation.
	 */
	public static int IDS_Str_Account = 2132018692;

	/**
	 * The eleven AccountSync_ entries take offsets 1541 to 1551, right after the bare Str_Account.
	 * A name that is a prefix comes first, and nothing sorts between "Account" and "AccountSync".
	 */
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

	/**
	 * These entries continue from 1552 (0x610) to AutoUnattended at 1569. AskDeleteItem1 and
	 * AskDeleteJob1 are offsets 1560 and 1562, with AskDeleteItem3 between them.
	 */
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

	/**
	 * BadGroupName1 to 3 and BadJobName1 to 3 fill offsets 1570 to 1575. Each trio is consecutive,
	 * and the Job trio starts three above the Group trio.
	 */
	public static int IDS_Str_BadGroupName1 = 2132018722;
	public static int IDS_Str_BadGroupName2 = 2132018723;
	public static int IDS_Str_BadGroupName3 = 2132018724;
	public static int IDS_Str_BadJobName1 = 2132018725;
	public static int IDS_Str_BadJobName2 = 2132018726;
	public static int IDS_Str_BadJobName3 = 2132018727;
	public static int IDS_Str_Bookmarks = 2132018728;
	public static int IDS_Str_BrowseMode = 2132018729;
	/**
	 * ByDate, ByName, ByOwner, BySize and ByType take offsets 1578 to 1582. SortBy, at 0x75E
	 * (offset 1886), is far away, because "So" sorts well after "By".
	 */
	public static int IDS_Str_ByDate = 2132018730;
	public static int IDS_Str_ByName = 2132018731;
	public static int IDS_Str_ByOwner = 2132018732;
	public static int IDS_Str_BySize = 2132018733;
	public static int IDS_Str_ByType = 2132018734;
	/**
	 * The size units are spread apart: Bytes1 is offset 1583 (0x62F), Gigabytes1 1662 (0x67E),
	 * Kilobytes1 1691 (0x69B) and Megabytes1 1727 (0x6BF). Their id order is B, G, K, M, not size
	 * order, so code choosing a unit cannot move to the next unit by adding one.
	 */
	public static int IDS_Str_Bytes1 = 2132018735;

	/**
	 * The sixteen CC_ entries run from 1584 to 1599. Their Tip_CC_ twins sit at 0x7E8 to 0x7EF
	 * (2024 to 2031), but the distance varies: CC_CompID is 1587 against Tip 2025 (438 apart),
	 * while CC_UserID is 1599 against Tip 2031 (432 apart).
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
	/**
	 * ColumnAnalyze, ColumnLPath, ColumnRPath, ColumnStatus and ColumnSync fill offsets 1602 to
	 * 1606. LPath and RPath are adjacent because 'L' and 'R' have nothing between them in this
	 * list.
	 */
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

	/**
	 * The D names take offsets 1618 to 1626. Delay (1619) comes before Deleted (1620) because 'a'
	 * beats 'e' at the third letter.
	 */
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
	/**
	 * The ExclBy_ reasons fill offsets 1636 to 1642: ChildOfExcl, EmptyFolder, FolderAbove,
	 * MatchName, NoMatchName, NoPropDels, SyncFolder. NoMatchName comes before NoPropDels because
	 * 'M' beats 'P'.
	 */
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
	 * FTP_ProxyTitle is offset 1645. It comes before File (1646) because capital 'T' is below
	 * lower-case 'i'. FileDetails and FileHistory follow at 1647 and 1648 because they have File
	 * as a prefix.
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
	public static int IDS_Str_Filter_DummyText = 2132018806;
	public static int IDS_Str_FiltersChooseFiles = 2132018807;
	public static int IDS_Str_Folder = 2132018808;

	/**
	 * Freq_Daily, Hourly, Monthly and Weekly take offsets 1657 to 1660, which happens to match
	 * period length. That is only because the first letters D, H, M, W are in that order.
	 */
	public static int IDS_Str_Freq_Daily = 2132018809;
	public static int IDS_Str_Freq_Hourly = 2132018810;
	public static int IDS_Str_Freq_Monthly = 2132018811;
	public static int IDS_Str_Freq_Weekly = 2132018812;
	public static int IDS_Str_General = 2132018813;
	public static int IDS_Str_Gigabytes1 = 2132018814;
	public static int IDS_Str_Group = 2132018815;
	public static int IDS_Str_GroupName = 2132018816;
	public static int IDS_Str_GroupNameExists = 2132018817;
	public static int IDS_Str_Group_AllJobs = 2132018818;
	public static int IDS_Str_Group_BackupJobs = 2132018819;
	public static int IDS_Str_Group_SyncJobs = 2132018820;
	public static int IDS_Str_Groups = 2132018821;
	public static int IDS_Str_GroupsInitial = 2132018822;

	public static int IDS_Str_HidingToTray = 2132018823;
	public static int IDS_Str_HomeFolder = 2132018824;
	/**
	 * Str_Hour is offset 1673 (0x689), Str_Min is 1728 (0x6C0) and Str_Sec is 0x73E (1854). The
	 * three time units are far apart, in letter order.
	 */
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

	/**
	 * JobType is offset 1684 (0x694). Its six suffixed forms follow through 0x69A: Backup,
	 * LeftToRight, RightToLeft, Sync, Template, TwoWay. Kilobytes1 then takes 0x69B.
	 */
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
	/**
	 * Str_Left is offset 1694 (0x69E) and Str_Right is 1829 (0x725). The LeftAndRight, LeftFolder,
	 * LeftSideWins and LeftToRight entries follow Left at 1695 to 1698 because Left is their
	 * shared prefix.
	 */
	public static int IDS_Str_Left = 2132018846;

	public static int IDS_Str_LeftAndRight = 2132018847;
	public static int IDS_Str_LeftFolder = 2132018848;
	public static int IDS_Str_LeftSideWins = 2132018849;
	public static int IDS_Str_LeftToRight = 2132018850;
	public static int IDS_Str_License = 2132018851;
	public static int IDS_Str_LicenseAgreement = 2132018852;

	public static int IDS_Str_LimitChanges = 2132018853;
	public static int IDS_Str_Location = 2132018854;
	/**
	 * LogCritical, LogDebug, LogError and LogInfo are offsets 1703, 1704, 1707 and 1709.
	 * LogDetailLevel, LogDetails and LogFolderGlobal sit between them, so those four do not form a
	 * block of their own. Logs comes last at 1712 because 's' comes after every capital letter.
	 */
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

	/**
	 * The Mac_ entries take offsets 1713 to 1725. The four StartupScreen_ names stay together at
	 * 1717 to 1720 because they share that prefix.
	 */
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

	/**
	 * Msg_ under Str_ is split by a blank line. Offsets 1735 to 1770 come before it and 1771 to
	 * 1785 after, 51 fields in all. The ten Action_ entries at the start fill 1735 to 1744.
	 */
	public static int IDS_Str_Msg_Action_CopyNew = 2132018887;
	public static int IDS_Str_Msg_Action_CopyOver = 2132018888;
	public static int IDS_Str_Msg_Action_CopyTime = 2132018889;
	public static int IDS_Str_Msg_Action_CreateFolder = 2132018890;
	public static int IDS_Str_Msg_Action_DeleteFile = 2132018891;
	public static int IDS_Str_Msg_Action_DeleteFolder = 2132018892;
	public static int IDS_Str_Msg_Action_DeleteLink = 2132018893;
	public static int IDS_Str_Msg_Action_MoveFile = 2132018894;
	/**
	 * MoveFile is offset 1742 and MoveFileDone 1743. MoveFolder comes next at 1744 because
	 * MoveFile is a prefix of MoveFileDone, and both come before the 'o' in Folder.
	 */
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

	/**
	 * The N names run from Str_Name at 1786 (0x6FA) to Str_NoSize at 1794. New_Group (1792)
	 * follows NewJob_Header (1791) and comes before NewerFileWins (1793), because the underscore
	 * sorts after capital letters and before lower-case ones.
	 */
	public static int IDS_Str_Name = 2132018938;
	public static int IDS_Str_NeedSyncNode = 2132018939;
	public static int IDS_Str_NeedSyncTree = 2132018940;
	public static int IDS_Str_NewJob = 2132018941;
	public static int IDS_Str_NewJob_Descr = 2132018942;
	public static int IDS_Str_NewJob_Header = 2132018943;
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

	/**
	 * The five Proxy entries are offsets 1809 to 1813. Bare Proxy comes first, then Host, Passwd,
	 * Port and UserID. Passwd comes before Port because 'a' beats 'o'.
	 */
	public static int IDS_Str_Proxy = 2132018961;
	public static int IDS_Str_ProxyHost = 2132018962;
	public static int IDS_Str_ProxyPasswd = 2132018963;
	public static int IDS_Str_ProxyPort = 2132018964;
	public static int IDS_Str_ProxyUserID = 2132018965;

	/**
	 * The nine RDC_ entries fill offsets 1814 to 1822 (0x716 to 0x71E). Cannot_Start comes before
	 * the eight Error_ names because 'C' precedes 'E'.
	 */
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

	/**
	 * SSL_UseSystemCerts is offset 1842 and SSL_Warn_UseSystemCerts 1843. They come after the
	 * SMTP_ run, since 'S' beats 'M' at the second letter.
	 */
	public static int IDS_Str_SSL_UseSystemCerts = 2132018994;
	public static int IDS_Str_SSL_Warn_UseSystemCerts = 2132018995;

	public static int IDS_Str_SchedConfig = 2132018996;

	public static int IDS_Str_ScheduleFor = 2132018997;

	/**
	 * Schedule_DOM (1846, 0x736) through Schedule_Minute (1851, 0x73B) are written in decimal.
	 * Schedule_Month right after is written in hexadecimal. The group is still consecutive across
	 * that switch.
	 */
	public static int IDS_Str_Schedule_DOM = 2132018998;
	public static int IDS_Str_Schedule_DOW = 2132018999;
	public static int IDS_Str_Schedule_Explain = 2132019000;
	public static int IDS_Str_Schedule_Hour = 2132019001;
	public static int IDS_Str_Schedule_Line1 = 2132019002;
	public static int IDS_Str_Schedule_Minute = 2132019003;

	/**
	 * From here on the ids are hexadecimal literals, but the sequence does not break: 0x7F14073C
	 * is 2132017152 + 1852 = 2132019004, exactly one more than Schedule_Minute. Java treats both
	 * notations as the same int type, so mixing them changes nothing at run time.
	 */
	public static int IDS_Str_Schedule_Month = 0x7F14073C;
	public static int IDS_Str_ScriptOptLegend = 0x7F14073D;
	public static int IDS_Str_Sec = 0x7F14073E;
	public static int IDS_Str_Security = 0x7F14073F;
	public static int IDS_Str_Server = 0x7F140740;
	/**
	 * The six ServerAcctJobSync_ entries take 0x741 to 0x746. Ask_Merge, Ask_Off and Ask_On come
	 * first, then Changes, DeclareWinner and SwitchExplain. Ask_Off comes before Ask_On because
	 * 'f' beats 'n'.
	 */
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
	public static int IDS_Str_SideStatus_Complete = 0x7F14074E;
	public static int IDS_Str_SideStatus_ScanComplete = 0x7F14074F;
	public static int IDS_Str_Side_Analyze = 0x7F140750;
	/**
	 * Side_Cipher_AES256, NotUse, Title and ZipCrypto take 0x751 to 0x754. Their Tip_Side_Cipher_
	 * twins are 0xB3 (179) higher for AES256 and 0xB1 for ZipCrypto, so the gap is not fixed.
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
	/**
	 * The Str_Status_ entries run from 0x766 to 0x7A5, 64 fields, and the five Advise_ names lead
	 * them. Status_Mac_ entries sit in the middle at 0x787 and 0x788 because 'M' falls between 'J'
	 * and 'N'.
	 */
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
	/**
	 * VolumeInfo_Free and VolumeInfo_Reqd (0x7A2, 0x7A3) come before Volume_Disconnected and
	 * Volume_Unknown (0x7A4, 0x7A5). After "Volume", capital 'I' is below the underscore.
	 */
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
	 * Theme_Dark, Theme_Light and Theme_SysDefault take 0x7AC to 0x7AE, which is 2132019116 to
	 * 2132019118 in decimal.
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
	/**
	 * TreeDisplayDensity is 0x7B8, Tip_TreeDisplayDensity 0x80A, and TreeDisplayDensity_Hi, _Low
	 * and _Med 0x81B to 0x81D. The three levels are in letter order Hi, Low, Med, not their own
	 * order.
	 */
	public static int IDS_Str_TreeDisplayDensity = 0x7F1407B8;
	public static int IDS_Str_TreeItem = 0x7F1407B9;
	/**
	 * The left and right column names here line up exactly: TreeL 0x7BA, TreeLDate 0x7BB and
	 * TreeLSize 0x7BC, against TreeR 0x7BD, TreeRDate 0x7BE and TreeRSize 0x7BF. Each right id is
	 * its left id plus 3. That holds only while no name sorts between TreeLSize and TreeR.
	 */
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
	/**
	 * Ver_NoNewVersion is 0x7D1 and Ver_YesNewVersion is 0x7D2. Version follows at 0x7D3, because
	 * the underscore beats lower-case 's'.
	 */
	public static int IDS_Str_Ver_NoNewVersion = 0x7F1407D1;
	public static int IDS_Str_Ver_YesNewVersion = 0x7F1407D2;
	public static int IDS_Str_Version = 0x7F1407D3;
	public static int IDS_Str_WaitSyncAfterAnalyzeSec = 0x7F1407D4;
	public static int IDS_Str_Warn_HideToTray = 0x7F1407D5;
	public static int IDS_Str_WindowsIntegration = 0x7F1407D6;
	public static int IDS_Str_WorkerThreads = 0x7F1407D7;
	/**
	 * The eight TT_ entries take 0x7D8 to 0x7DF (2132019160 to 2132019167). They come before
	 * Ticket_ because capital 'T' is below lower-case 'i', so these uppercase-prefixed names sort
	 * ahead of Ticket_, TimeLimit and Tip_.
	 */
	public static int IDS_TT_ClearLogs = 0x7F1407D8;
	public static int IDS_TT_ClickToAnalyze = 0x7F1407D9;
	public static int IDS_TT_ClickToSynchronize = 0x7F1407DA;
	public static int IDS_TT_CloseLogs = 0x7F1407DB;
	public static int IDS_TT_NewJob = 0x7F1407DC;
	public static int IDS_TT_OpenLogs = 0x7F1407DD;
	public static int IDS_TT_SetLeftSyncFolder = 0x7F1407DE;
	public static int IDS_TT_SetRightSyncFolder = 0x7F1407DF;
	public static int IDS_Ticket_Btn_Copy = 0x7F1407E0;
	public static int IDS_Ticket_File_Desc = 0x7F1407E1;
	public static int IDS_Ticket_Instruction = 0x7F1407E2;
	public static int IDS_Ticket_NeedAccount = 0x7F1407E3;
	/**
	 * TimeLimit is 0x7E4. It comes between the Ticket_ entries and Tip_ because "Tim" beats "Tip"
	 * ('m' before 'p') and comes after "Tic" ('c' before 'm').
	 */
	public static int IDS_TimeLimit = 0x7F1407E4;
	/**
	 * Tip_ runs from 0x7E5 to 0x80A, 38 fields. Tip_SavePwdsEncrd lands on 0x7F140800, which is
	 * 2132017152 + 2048 = 2132019200.
	 */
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
	/**
	 * Tip_Side_Settings_Mode_CompEncr is 0x806, and the Str_ twin is 0x758, a gap of 0xAE (174).
	 * Tip_Side_Cipher_AES256 is 0x804 against Str_ 0x751, a gap of 0xB3 (179). A Tip_ id cannot be
	 * derived from its Str_ id.
	 */
	public static int IDS_Tip_Side_Cipher_AES256 = 0x7F140804;
	public static int IDS_Tip_Side_Cipher_ZipCrypto = 0x7F140805;
	public static int IDS_Tip_Side_Settings_Mode_CompEncr = 0x7F140806;
	public static int IDS_Tip_Side_Settings_Mode_NotUse = 0x7F140807;
	public static int IDS_Tip_Stop = 0x7F140808;
	public static int IDS_Tip_Sync = 0x7F140809;
	public static int IDS_Tip_TreeDisplayDensity = 0x7F14080A;
	/**
	 * Title_ covers 0x80B to 0x81A, sixteen fields. These are separate from the Str_Title entries
	 * at 0x7AF to 0x7B4, because "Str_" and "Title_" sort in different places.
	 */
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
	public static int IDS_TreeDisplayDensity_Hi = 0x7F14081B;
	public static int IDS_TreeDisplayDensity_Low = 0x7F14081C;
	public static int IDS_TreeDisplayDensity_Med = 0x7F14081D;
	/**
	 * The six TreeToolbar_ entries fill 0x81E to 0x823. Each _Explain form directly follows its
	 * base name (Directions at 0x81F, Directions_Explain at 0x820).
	 */
	public static int IDS_TreeToolbar_Clear = 0x7F14081E;
	public static int IDS_TreeToolbar_Directions = 0x7F14081F;
	public static int IDS_TreeToolbar_Directions_Explain = 0x7F140820;
	public static int IDS_TreeToolbar_File_Folder_Ops = 0x7F140821;
	public static int IDS_TreeToolbar_Filters = 0x7F140822;
	public static int IDS_TreeToolbar_Filters_Explain = 0x7F140823;
	/**
	 * Uninstall_ takes 0x824 to 0x827. Unintsall_PrivateWarn sits at 0x828 after them because its
	 * fifth letter, 't', beats 's'. Nothing ties the ids to the spelling beyond that sort.
	 */
	public static int IDS_Uninstall_Approve = 0x7F140824;
	public static int IDS_Uninstall_DeletePvt = 0x7F140825;
	public static int IDS_Uninstall_Uninstall = 0x7F140826;
	public static int IDS_Uninstall_Uninstalling = 0x7F140827;
	public static int IDS_Unintsall_PrivateWarn = 0x7F140828;
	/**
	 * VNC_ covers 0x829 to 0x865, 61 fields. The ConnSetup_ names stay together at 0x832 to 0x838
	 * because they share that prefix.
	 */
	public static int IDS_VNC_AllMonitors = 0x7F140829;
	public static int IDS_VNC_Auth = 0x7F14082A;
	/**
	 * AuthEmptyPasswdError_Msg is 0x82B and AuthError_Msg is 0x82C. "AuthEm" beats "AuthEr"
	 * because 'm' precedes 'r'.
	 */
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
	/**
	 * ScaleAutoOff_Tip, ScaleAutoOn_Tip, ScaleIn_Tip, ScaleOut_Tip and Scale_Tip take 0x855 to
	 * 0x859. Scale_Tip comes last because after "Scale" the underscore sorts after every capital
	 * letter.
	 */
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
	/**
	 * The Warn_ group closes the IDS_ range with nine fields from 0x866 to 0x86E.
	 */
	public static int IDS_Warn_AllDelete = 0x7F140866;
	public static int IDS_Warn_AllExcluded = 0x7F140867;
	public static int IDS_Warn_AllNew = 0x7F140868;
	public static int IDS_Warn_Encrypt_Changed = 0x7F140869;
	public static int IDS_Warn_Encrypt_EmptyFolder = 0x7F14086A;
	public static int IDS_Warn_GoodSync = 0x7F14086B;
	public static int IDS_Warn_KeepGsData = 0x7F14086C;
	public static int IDS_Warn_MoveGsData = 0x7F14086D;
	/**
	 * This is the last IDS_ entry: 0x7F14086E, which is 2132017152 + 2158 = 2132019310. Offsets 0
	 * through 2158 give 2159 IDS_ fields.
	 */
	public static int IDS_Warn_OneWayDeleteSource = 0x7F14086E;
	/**
	 * The remaining fields drop the IDS_ prefix and skip ahead. 0x7F1408A0 is 2132019360, so 0x86F
	 * to 0x89F, 49 values, are not used by any field in this class. These names sort after every
	 * IDS_ name because lower-case letters come after 'I'.
	 */
	public static int com_google_firebase_crashlytics_mapping_file_id = 0x7F1408A0;
	/**
	 * 0x8A1 (2132019361) is one more than the previous entry. This is the only pair among the
	 * closing fields, apart from the gcm_/firebase_ pair and the google_ run, where the values are
	 * consecutive.
	 */
	public static int com_google_firebase_crashlytics_version_control_info = 0x7F1408A1;
	/**
	 * 0x8B8 is 2132019384. The 22 values 0x8A2 to 0x8B7 are not used by any field in this class.
	 */
	public static int default_web_client_id = 0x7F1408B8;
	/**
	 * 0x8CA is 2132019402. The 17 values 0x8B9 to 0x8C9 are not used here.
	 */
	public static int firebase_database_url = 0x7F1408CA;
	public static int gcm_defaultSenderId = 0x7F1408CB;
	/**
	 * 0x8CF is 2132019407, after the three unused values 0x8CC to 0x8CE. Like every field here, it
	 * holds an int id, not text.
	 */
	public static int google_api_key = 0x7F1408CF;
	/**
	 * The google_ names take 0x8CF to 0x8D2 in letter order: api_key, app_id,
	 * crash_reporting_api_key, storage_bucket. "api" beats "app" because 'i' precedes 'p'.
	 */
	public static int google_app_id = 0x7F1408D0;
	public static int google_crash_reporting_api_key = 0x7F1408D1;
	public static int google_storage_bucket = 0x7F1408D2;
	/**
	 * 0x7F140943 is 2132019523, the largest value in the class. It comes after 112 unused values
	 * from 0x8D3 to 0x942.
	 */
	public static int project_id = 0x7F140943;
}

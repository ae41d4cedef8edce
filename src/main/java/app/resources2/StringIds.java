/*
 * Maps string names to int ids. Every member is a static int field of an abstract class that has
 * no methods, so callers read a value as StringIds.NAME and never create an instance. The values
 * start at 2132017152, which is 0x7f140000, and rise with the plain character order of the field
 * names, ending at 2132019310, which is 0x7f14086e. One stretch is written in hex and the rest in
 * decimal, which stores the same kind of int either way. The fields are not final, so they are not
 * compile-time constants: a switch case label cannot name them, and assigning to one changes the
 * value every later reader of the class sees.
 */
package app.resources2;

// String resource ids.
public abstract class StringIds
{
	/**
	 * The smallest value in the class. 2132017152 is exactly 0x7f140000, so its lower 16 bits are
	 * zero, and every entry after it counts up from here. Any id can be turned into its position
	 * by subtracting this number. For example, IDS_Act_Finish_Fail on the next line gives
	 * 2132017153 - 2132017152 = 1.
	 */
	public static int IDS_Act_Finish_Connect = 2132017152;
	/**
	 * Connect, Fail and Success take 0, 1 and 2 above the base because 'C' < 'F' < 'S' in
	 * character order, not because of any link between their meanings. If a name were inserted
	 * between two of these, every value after it would have to move up by one for the run to stay
	 * in name order.
	 */
	public static int IDS_Act_Finish_Fail = 2132017153;
	public static int IDS_Act_Finish_Success = 2132017154;
	/**
	 * LicenseChanged (2132017155) comes before LicenseType (2132017156) because at the first
	 * differing character 'C' (67) is less than 'T' (84). The lines follow the same name order as
	 * the values, so reading the next line normally gives the next number.
	 */
	public static int IDS_Act_LicenseChanged = 2132017155;
	public static int IDS_Act_LicenseType = 2132017156;
	/**
	 * The _Mac and _Win variants sit side by side at 2132017157 and 2132017158. They share the
	 * prefix IDS_Act_Msg_AcctSetup_ and differ first at 'M' (77) against 'W' (87). Code that picks
	 * one of the two by platform has to name each field explicitly, since nothing in the values
	 * marks which platform an id belongs to.
	 */
	public static int IDS_Act_Msg_AcctSetup_Mac = 2132017157;
	public static int IDS_Act_Msg_AcctSetup_Win = 2132017158;
	public static int IDS_Act_Msg_NeedAccount = 2132017159;
	public static int IDS_Act_Title = 2132017160;
	/**
	 * Order inside User_Acc… shows that comparison runs character by character. User_Account_Btn
	 * and User_Account_Tip (2132017161, 2132017162) come before User_Acct_Email (2132017163)
	 * because at the fourth letter after "Acc" 'o' (111) is less than 't' (116). Length and word
	 * meaning play no part.
	 */
	public static int IDS_Act_User_Account_Btn = 2132017161;
	public static int IDS_Act_User_Account_Tip = 2132017162;
	public static int IDS_Act_User_Acct_Email = 2132017163;
	public static int IDS_Act_User_Manage_Link = 2132017164;
	public static int IDS_Act_User_ToChange = 2132017165;
	public static int IDS_Act_User_ViaBrowser_Btn = 2132017166;
	public static int IDS_Act_User_ViaBrowser_Tip = 2132017167;
	/**
	 * ActCode_Txt (2132017168) precedes ActReq_Text (2132017169) because 'C' (67) < 'R' (82). Copy
	 * and Txt then follow, at 2132017170 and 2132017171. Suffixes such as _Txt and _Text are
	 * different names with different ids, and nothing here links one to the other.
	 */
	public static int IDS_Act_ViaBrowser_ActCode_Txt = 2132017168;
	public static int IDS_Act_ViaBrowser_ActReq_Text = 2132017169;
	public static int IDS_Act_ViaBrowser_Copy = 2132017170;
	public static int IDS_Act_ViaBrowser_Txt = 2132017171;
	/**
	 * The prefix changes from IDS_Act_ to IDS_AddShareDlg_, but the count carries on: 2132017172
	 * is 20 above the base. "Act" sorts before "Add" because 'c' (99) < 'd' (100). No value here
	 * tells which dialog or group a field belongs to.
	 */
	public static int IDS_AddShareDlg_AskToInvite = 2132017172;
	public static int IDS_AddShareDlg_Computer = 2132017173;
	public static int IDS_AddShareDlg_Confirmation = 2132017174;
	/**
	 * Err_SameUser (2132017175) falls between Confirmation and Folder by name alone. "Co" < "Er" <
	 * "Fo" gives values 174, 175 and 176 above 2132017000. An error id therefore lies within the
	 * same numeric run as plain labels and can't be told apart from them by range.
	 */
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
	 * AddStorageDlg_ follows AddShareDlg_ because in "AddSh" against "AddSt", 'h' (104) < 't'
	 * (116). Its first field, Btn_Request, is 2132017184, which is 32 above the base, or
	 * 0x7f140020.
	 */
	public static int IDS_AddStorageDlg_Btn_Request = 2132017184;
	public static int IDS_AddStorageDlg_Confirmation = 2132017185;
	public static int IDS_AddStorageDlg_Header = 2132017186;
	public static int IDS_AddStorageDlg_NoAccount_Msg = 2132017187;
	/**
	 * The three numbered prompts take 2132017188, 2132017189 and 2132017190 in digit order. Digits
	 * are compared as characters, not as numbers. A name ending _10 would therefore sort between
	 * _1 and _2 and shift _2 and _3 up by one, rather than landing after _3.
	 */
	public static int IDS_AddStorageDlg_NoAccount_Prompt_1 = 2132017188;
	public static int IDS_AddStorageDlg_NoAccount_Prompt_2 = 2132017189;
	public static int IDS_AddStorageDlg_NoAccount_Prompt_3 = 2132017190;
	public static int IDS_AddStorageDlg_NoStorageYet = 2132017191;
	public static int IDS_AddStorageDlg_PromptToSelectSize = 2132017192;
	/**
	 * AdvancedAuto (2132017193) comes after the AddStorageDlg_ entries because in "Add" against
	 * "Adv", 'd' (100) < 'v' (118). It is followed by AfterJobFinish, since 'd' < 'f'.
	 */
	public static int IDS_AdvancedAuto = 2132017193;
	public static int IDS_AfterJobFinish = 2132017194;
	/**
	 * Left precedes Right for both the file count pair (195, 196) and the folder count pair (197,
	 * 198), as 'L' (76) < 'R' (82). File comes before Folder because 'i' (105) < 'o' (111). So the
	 * four values run 2132017195 to 2132017198.
	 */
	public static int IDS_AnalyzeFileCount_Left = 2132017195;
	public static int IDS_AnalyzeFileCount_Right = 2132017196;
	public static int IDS_AnalyzeFolderCount_Left = 2132017197;
	public static int IDS_AnalyzeFolderCount_Right = 2132017198;
	/**
	 * account_HomeFolder (2132017199) sorts ahead of account_added (2132017200) even though 'a'
	 * starts the alphabet. The capital 'H' is 72 and the small 'a' is 97, and the comparison uses
	 * character codes, not letters without case.
	 */
	public static int IDS_Android_account_HomeFolder = 2132017199;
	public static int IDS_Android_account_added = 2132017200;
	public static int IDS_Android_account_type = 2132017201;
	/**
	 * accounts (2132017202) follows account_type (2132017201) because after the common "account"
	 * the next characters are '_' (95) and 's' (115). The underscore sits between the capitals (65
	 * to 90) and the small letters (97 to 122), which decides many placements in this table.
	 */
	public static int IDS_Android_accounts = 2132017202;
	public static int IDS_Android_accounts_password = 2132017203;
	public static int IDS_Android_accurate_file_size = 2132017204;
	public static int IDS_Android_action_add_cloud_storage = 2132017205;
	public static int IDS_Android_action_stream = 2132017206;
	public static int IDS_Android_activity_ticket_creation_title = 2132017207;
	public static int IDS_Android_add_account = 2132017208;
	/**
	 * all_files_access_reason (2132017209) sorts before allow (2132017210): at the fourth
	 * character '_' (95) beats 'o' (111). Then allow, allow_bad_certs and allow_start_on_boot
	 * follow, because a name that is a prefix of another comes first, and 'b' < 's'.
	 */
	public static int IDS_Android_all_files_access_reason = 2132017209;
	public static int IDS_Android_allow = 2132017210;
	public static int IDS_Android_allow_bad_certs = 2132017211;
	public static int IDS_Android_allow_start_on_boot = 2132017212;
	public static int IDS_Android_android_ver = 2132017213;
	public static int IDS_Android_app_crashed = 2132017214;
	public static int IDS_Android_app_installation_cancelled = 2132017215;
	public static int IDS_Android_app_installation_conflict = 2132017216;
	public static int IDS_Android_app_installed = 2132017217;
	/**
	 * application (2132017218) follows app_installed (2132017217) because '_' (95) < 'l' (108). So
	 * app_installation_cancelled, app_installation_conflict and app_installed all come before
	 * application, even though "application" shares the first three letters.
	 */
	public static int IDS_Android_application = 2132017218;
	public static int IDS_Android_archiving_logs_to_send = 2132017219;
	public static int IDS_Android_ask_alarms_permission = 2132017220;
	public static int IDS_Android_authorize_account = 2132017221;
	/**
	 * authorize_account, authorize_afp and authorize_smb take 2132017221 to 2132017223, ordered by
	 * "ac" < "af" < "sm". A lookup that wants the id for a given protocol must name the field
	 * directly, because the ids carry no numeric pattern tied to protocol.
	 */
	public static int IDS_Android_authorize_afp = 2132017222;
	public static int IDS_Android_authorize_smb = 2132017223;
	public static int IDS_Android_backspace_content_description = 2132017224;
	public static int IDS_Android_bookmark_location = 2132017225;
	public static int IDS_Android_bookmark_name = 2132017226;
	public static int IDS_Android_bookmark_name_is_empty = 2132017227;
	public static int IDS_Android_build_txt = 2132017228;
	/**
	 * The five names that begin "cache_" (2132017229 to 2132017232) come before caching and
	 * caching_started (2132017233, 2132017234). At the fifth character 'e' (101) is less than 'i'
	 * (105). cancel_caching_all_tracks_question then comes at 2132017235, since "cac" < "can".
	 */
	public static int IDS_Android_cache_all_tracks_question = 2132017229;
	public static int IDS_Android_cache_cleared = 2132017230;
	public static int IDS_Android_cache_increased_to_mb = 2132017231;
	public static int IDS_Android_cache_track_before_playing = 2132017232;
	public static int IDS_Android_caching = 2132017233;
	public static int IDS_Android_caching_started = 2132017234;
	public static int IDS_Android_cancel_caching_all_tracks_question = 2132017235;
	public static int IDS_Android_cannot_authorize_account = 2132017236;
	public static int IDS_Android_cannot_compress_folder = 2132017237;
	/**
	 * goodsync and gscc differ first at the second letter of the final word, 'o' (111) against 's'
	 * (115). That gives 2132017238 and 2132017239.
	 */
	public static int IDS_Android_cannot_connect_to_goodsync = 2132017238;
	public static int IDS_Android_cannot_connect_to_gscc = 2132017239;
	public static int IDS_Android_cannot_decrypt_folder = 2132017240;
	public static int IDS_Android_cannot_encrypt_folder = 2132017241;
	public static int IDS_Android_cannot_increase_cache = 2132017242;
	/**
	 * cannot_install_app (2132017243) comes first because it is a prefix of the three longer
	 * names. Of those, _incompatible (244) precedes _invalid (245) on 'c' < 'v', and _storage
	 * (246) comes last.
	 */
	public static int IDS_Android_cannot_install_app = 2132017243;
	public static int IDS_Android_cannot_install_app_incompatible = 2132017244;
	public static int IDS_Android_cannot_install_app_invalid = 2132017245;
	public static int IDS_Android_cannot_install_app_storage = 2132017246;
	/**
	 * cannot_open_file (2132017247) sorts before cant_cache_image (2132017248) because "canno" and
	 * "cant_" first differ at 'n' (110) < 't' (116). The spelling of a word changes where its id
	 * falls, so renaming a field to a variant spelling would move it in the run.
	 */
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
	/**
	 * compact_list_view, company_id and compare take 2132017258 to 2132017260. All three share
	 * "compa", and their next characters 'c' < 'n' < 'r' set the order.
	 */
	public static int IDS_Android_compact_list_view = 2132017258;
	public static int IDS_Android_company_id = 2132017259;
	public static int IDS_Android_compare = 2132017260;
	/**
	 * compressing_folder_ellipsis (2132017261) and computing (2132017262) differ first at 'r'
	 * (114) against 'u' (117).
	 */
	public static int IDS_Android_compressing_folder_ellipsis = 2132017261;
	public static int IDS_Android_computing = 2132017262;
	public static int IDS_Android_configuration_title = 2132017263;
	public static int IDS_Android_connection_established_message = 2132017264;
	public static int IDS_Android_connections_to = 2132017265;
	public static int IDS_Android_contact_support = 2132017266;
	public static int IDS_Android_create_a_copy_action = 2132017267;
	/**
	 * create_a_copy_action and create_support_ticket (2132017267, 268) come before
	 * creating_account_cancelled (269). "create" and "creati" differ at 'e' (101) < 'i' (105). The
	 * noun and the gerund forms do not sit in any grouped order.
	 */
	public static int IDS_Android_create_support_ticket = 2132017268;
	public static int IDS_Android_creating_account_cancelled = 2132017269;
	public static int IDS_Android_creating_existing_account = 2132017270;
	public static int IDS_Android_creating_folder = 2132017271;
	public static int IDS_Android_current_task_secondary_info = 2132017272;
	public static int IDS_Android_delete_account_question = 2132017273;
	public static int IDS_Android_delete_account_warning = 2132017274;
	public static int IDS_Android_delete_bookmark_question = 2132017275;
	/**
	 * delete_file_confirmation_message (2132017276) precedes delete_files_confirmation_message
	 * (2132017277) because '_' (95) < 's' (115). The singular and plural names are separate ids
	 * one apart, and code that picks between them by count must name each field.
	 */
	public static int IDS_Android_delete_file_confirmation_message = 2132017276;
	public static int IDS_Android_delete_files_confirmation_message = 2132017277;
	public static int IDS_Android_delete_folder_confirmation_message = 2132017278;
	public static int IDS_Android_deleting_failed = 2132017279;
	public static int IDS_Android_deleting_started = 2132017280;
	public static int IDS_Android_describe_your_problem = 2132017281;
	/**
	 * device_id (2132017282), device_id_caption (283) and device_storage (284): the bare device_id
	 * is a prefix of device_id_caption and so comes first, and "device_i" < "device_s".
	 */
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
	/**
	 * email_or_user_id_field_hint (2132017292) comes before empty_company_id (293) because "ema" <
	 * "emp", and enable_biometrics_to_lock (295) comes after both because 'm' < 'n'.
	 */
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
	/**
	 * The error_ names run from 2132017302 to 2132017306 in the order device, empty, file_already,
	 * file_name, unknown. error_file_already_exist precedes error_file_name_contains_wrong_symbols
	 * since 'a' < 'n'.
	 */
	public static int IDS_Android_error_device_name_empty = 2132017302;
	public static int IDS_Android_error_empty_file_name = 2132017303;
	public static int IDS_Android_error_file_already_exist = 2132017304;
	public static int IDS_Android_error_file_name_contains_wrong_symbols = 2132017305;
	public static int IDS_Android_error_unknown = 2132017306;
	public static int IDS_Android_establishing_connection_message = 2132017307;
	public static int IDS_Android_faq_title = 2132017308;
	/**
	 * feature_is_not_available_on_tv (2132017309) and feature_is_not_supported (310) come before
	 * feature_not_available_now (311). After "feature_" the next letters are 'i' (105) against 'n'
	 * (110).
	 */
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
	 * four_hours (2132017321) follows folders_in (320) because "fol" < "fou".
	 * fs_account_name_empty_error (322) follows four_hours because 'o' (111) < 's' (115).
	 * Time-span names such as four_hours, one_hour and thirty_min are spread through the run by
	 * spelling, not gathered together.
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
	/**
	 * hours (2132017339) sorts after host (338) because 'u' (117) > 's' (115) at the third
	 * character.
	 */
	public static int IDS_Android_hours = 2132017339;
	public static int IDS_Android_ignore_battery_optimizations_reason = 2132017340;
	public static int IDS_Android_image_caching_cancelled = 2132017341;
	public static int IDS_Android_image_too_large = 2132017342;
	/**
	 * incorrect_password (2132017343) precedes increase (344) since "inco" < "incr". increase then
	 * precedes increase_cache_consent (345) as its prefix.
	 */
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
	/**
	 * min_cache_size (2132017360) comes before min_cached_image_size (361) because '_' (95) < 'd'
	 * (100). minutes (362) comes after both because after "min" the underscore is less than 'u'.
	 */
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
	 * The four notification_channel_ names go audio, file_streaming, name, server (2132017374 to
	 * 377) by first letter. notifications_permission_reason (378) follows them because after
	 * "notification" '_' (95) < 's' (115).
	 */
	public static int IDS_Android_notification_channel_audio_name = 2132017374;
	public static int IDS_Android_notification_channel_file_streaming_name = 2132017375;
	public static int IDS_Android_notification_channel_name = 2132017376;
	public static int IDS_Android_notification_channel_server_name = 2132017377;
	public static int IDS_Android_notifications_permission_reason = 2132017378;
	public static int IDS_Android_oauth_in_progress = 2132017379;
	/**
	 * one_hour (2132017380) sorts ahead of only_on_wifi (381) on 'e' (101) < 'l' (108).
	 */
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
	 * path_inaccessible (2132017391) comes before its two _in_android_ variants as their prefix.
	 * Between _11 (392) and _13 (393) the order comes from '1' < '3' compared as characters.
	 */
	public static int IDS_Android_path_inaccessible = 2132017391;
	public static int IDS_Android_path_inaccessible_in_android_11 = 2132017392;
	public static int IDS_Android_path_inaccessible_in_android_13 = 2132017393;
	public static int IDS_Android_pick_writable_folder = 2132017394;
	public static int IDS_Android_pick_writable_folder_message = 2132017395;
	/**
	 * The five pin_lock_ hints occupy 2132017396 to 2132017400, ordered incorrect_repeat,
	 * incorrect_unlock, repeat, select, unlock. "incorrect_r" < "incorrect_u" and 'i' < 'r' < 's'
	 * < 'u'.
	 */
	public static int IDS_Android_pin_lock_incorrect_repeat_hint = 2132017396;
	public static int IDS_Android_pin_lock_incorrect_unlock_hint = 2132017397;
	public static int IDS_Android_pin_lock_repeat_hint = 2132017398;
	public static int IDS_Android_pin_lock_select_hint = 2132017399;
	public static int IDS_Android_pin_lock_unlock_hint = 2132017400;
	public static int IDS_Android_playback_error = 2132017401;
	/**
	 * The pref_ names run unbroken from 2132017402 (pref_auto_cache_audio_summary) to 2132017444
	 * (pref_show_server_description_title). A _summary name and its _title partner are separate
	 * ids, and which comes first depends only on 's' (115) < 't' (116), so _summary lands just
	 * before _title wherever the rest of the two names match.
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
	/**
	 * pref_theme_title (2132017445) is the last pref_ entry. preparing_to_stream_file (446)
	 * follows because "pref" and "prep" differ at 'f' (102) < 'p' (112).
	 */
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
	/**
	 * rename_bookmark_action (2132017456) precedes renaming_file (457), since "rename" and
	 * "renami" differ at 'e' (101) < 'i' (105).
	 */
	public static int IDS_Android_rename_bookmark_action = 2132017456;
	public static int IDS_Android_renaming_file = 2132017457;
	public static int IDS_Android_replace_with = 2132017458;
	public static int IDS_Android_request_gs_storage_message = 2132017459;
	public static int IDS_Android_required_access_to_storage = 2132017460;
	public static int IDS_Android_revoke_access_to_folders = 2132017461;
	public static int IDS_Android_root_enabling_body = 2132017462;
	public static int IDS_Android_root_enabling_title = 2132017463;
	/**
	 * runner_error and runner_id (2132017464, 465) come before running_now (466) because at the
	 * sixth character 'e' (101) < 'i' (105).
	 */
	public static int IDS_Android_runner_error = 2132017464;
	public static int IDS_Android_runner_id = 2132017465;
	public static int IDS_Android_running_now = 2132017466;
	public static int IDS_Android_same_file_name = 2132017467;
	public static int IDS_Android_saving_file = 2132017468;
	/**
	 * scroll_to_end (2132017469) then search (470), by "sc" < "se". The next name, select_file,
	 * continues at 2132017471, which is 0x7f14013f or 319 above the base.
	 */
	public static int IDS_Android_scroll_to_end = 2132017469;
	public static int IDS_Android_search = 2132017470;

	// Android
	public static int IDS_Android_select_file                             = 2132017471;
	/**
	 * select_files (2132017472) follows select_file because a name that is a prefix of another
	 * sorts first.
	 */
	public static int IDS_Android_select_files                            = 2132017472;
	public static int IDS_Android_select_first_start_date                 = 2132017473;
	public static int IDS_Android_select_first_start_time                 = 2132017474;
	public static int IDS_Android_select_regularity                       = 2132017475;
	public static int IDS_Android_select_view                             = 2132017476;
	public static int IDS_Android_select_writable_folder                  = 2132017477;
	/**
	 * selected_count (2132017478) comes after every select_ name because after "select" the
	 * underscore (95) is less than 'e' (101).
	 */
	public static int IDS_Android_selected_count                          = 2132017478;
	public static int IDS_Android_send_email                              = 2132017479;
	public static int IDS_Android_send_logs                               = 2132017480;
	/**
	 * send_logs_after_crash (2132017481) follows send_logs (480) as its extension. send_sms (482)
	 * follows because 'l' < 's'. The send_ticket_ names come next, at 483 and 484.
	 */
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
	/**
	 * share_folder_user_not_signed_in_warning (2132017496) and share_via_gs (497) come before
	 * sharing_failed (498), since "share" and "shari" differ at 'e' (101) < 'i' (105).
	 */
	public static int IDS_Android_share_folder_user_not_signed_in_warning = 2132017496;
	public static int IDS_Android_share_via_gs                            = 2132017497;
	public static int IDS_Android_sharing_failed                          = 2132017498;
	/**
	 * short_Tip_MyNetwork (2132017499) sits between sharing_failed and show_app_logs because "sha"
	 * < "sho" and "shor" < "show". The capital T inside it plays no part, since the order is
	 * settled earlier in the name.
	 */
	public static int IDS_Android_short_Tip_MyNetwork                     = 2132017499;
	public static int IDS_Android_show_app_logs                           = 2132017500;
	public static int IDS_Android_show_hide_playlist                      = 2132017501;
	public static int IDS_Android_show_system_logs                        = 2132017502;
	public static int IDS_Android_siblib_ver                              = 2132017503;
	public static int IDS_Android_sign_in_device_name_hint                = 2132017504;
	public static int IDS_Android_smb_path_inaccessible                   = 2132017505;
	public static int IDS_Android_sort_by_extension                       = 2132017506;
	/**
	 * ascending and descending take 2132017507 and 2132017508 by 'a' < 'd'. Code that flips sort
	 * direction has to name both fields, since the ids are not spaced in any way tied to
	 * direction.
	 */
	public static int IDS_Android_sort_order_ascending                    = 2132017507;
	public static int IDS_Android_sort_order_descending                   = 2132017508;
	public static int IDS_Android_started                                 = 2132017509;
	public static int IDS_Android_starting_now                            = 2132017510;
	/**
	 * The status_ names take 2132017511 to 2132017516 in the order cancelled, error, executing,
	 * pending, success, user_requred. A caller mapping a task state to one of these has to name
	 * each field, because the order here is only alphabetical.
	 */
	public static int IDS_Android_status_cancelled                        = 2132017511;
	public static int IDS_Android_status_error                            = 2132017512;
	public static int IDS_Android_status_executing                        = 2132017513;
	public static int IDS_Android_status_pending                          = 2132017514;
	public static int IDS_Android_status_success                          = 2132017515;
	/**
	 * stopped_now (2132017517) and stopping_now (518) follow the status_ names because "sta" <
	 * "sto", and they are ordered between themselves by 'e' (101) < 'i' (105).
	 */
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
	/**
	 * thirty_min (2132017530) precedes ticket_submitted (531) on 'h' (104) < 'i' (105).
	 */
	public static int IDS_Android_thirty_min                              = 2132017530;
	public static int IDS_Android_ticket_submitted                        = 2132017531;
	public static int IDS_Android_uncache_all_tracks_question             = 2132017532;
	public static int IDS_Android_unlock_goodsync                         = 2132017533;
	public static int IDS_Android_unnamed                                 = 2132017534;
	/**
	 * update_available, update_downloading and update_ready_to_install hold 2132017535 to 537,
	 * ordered a, d, r.
	 */
	public static int IDS_Android_update_available                        = 2132017535;
	public static int IDS_Android_update_downloading                      = 2132017536;
	public static int IDS_Android_update_ready_to_install                 = 2132017537;
	public static int IDS_Android_usage_description                       = 2132017538;
	public static int IDS_Android_use_system_proxy_settings               = 2132017539;
	public static int IDS_Android_use_system_root_ca                      = 2132017540;
	public static int IDS_Android_user_account                            = 2132017541;
	public static int IDS_Android_user_account_error                      = 2132017542;
	public static int IDS_Android_user_id_or_email                        = 2132017543;
	/**
	 * The five valid_…_required names run 2132017544 to 548 as device_name, email_or_id, email,
	 * password, user_name. valid_email_or_id_required precedes valid_email_required because after
	 * "email" '_' (95) < 'r' (114).
	 */
	public static int IDS_Android_valid_device_name_required              = 2132017544;
	public static int IDS_Android_valid_email_or_id_required              = 2132017545;
	public static int IDS_Android_valid_email_required                    = 2132017546;
	public static int IDS_Android_valid_password_required                 = 2132017547;
	public static int IDS_Android_valid_user_name_required                = 2132017548;
	public static int IDS_Android_view_send_logs                          = 2132017549;
	public static int IDS_Android_wifi_not_available                      = 2132017550;
	public static int IDS_Android_wrong_server_address                    = 2132017551;
	/**
	 * your_name, at 2132017552, is the last IDS_Android_ entry. 2132017552 is 400 above the base.
	 * The IDS_Ask_ names then continue at 2132017553 with no break in the count.
	 */
	public static int IDS_Android_your_name                               = 2132017552;

	// Ask
	public static int IDS_Ask_Delete_Create_Folder = 2132017553;
	/**
	 * Fast1WayDelete (2132017554) follows Delete_Create_Folder (553) because 'D' < 'F'. The digit
	 * inside the name does not affect this pair.
	 */
	public static int IDS_Ask_Fast1WayDelete       = 2132017554;

	// Browse account
	public static int IDS_Browse_Account_Authorization          = 2132017555;
	/**
	 * Azure_InitPath_Cap (2132017556) follows Authorization (2132017555, 0x7f140193) because "Au"
	 * and "Az" differ at 'u' (117) < 'z' (122). Cap and Tip then follow in that order, as 'C' <
	 * 'T'.
	 */
	public static int IDS_Browse_Account_Azure_InitPath_Cap     = 2132017556;
	public static int IDS_Browse_Account_Azure_InitPath_Tip     = 2132017557;
	/**
	 * DavRoot (2132017558) comes just before DavRootTip (559) because it is that name's prefix.
	 */
	public static int IDS_Browse_Account_DavRoot                = 2132017558;
	public static int IDS_Browse_Account_DavRootTip             = 2132017559;
	/**
	 * The GCP_ entries take 2132017560 to 565 in the order InitPath, PvtKey, UserID, as 'I' < 'P'
	 * < 'U'. Inside each pair _Str comes before _Tip on 'S' < 'T'.
	 */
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
	/**
	 * OAuthConnectApp (2132017570) precedes OAuthConnected (571) because 'A' (65) < 'e' (101). The
	 * run then goes through OAuthRepeatAuth (575) before OAuth_GoogleSignIn (576), since 'R' (82)
	 * < '_' (95).
	 */
	public static int IDS_Browse_Account_OAuthConnectApp        = 2132017570;
	public static int IDS_Browse_Account_OAuthConnected         = 2132017571;
	public static int IDS_Browse_Account_OAuthDisconnectApp     = 2132017572;
	public static int IDS_Browse_Account_OAuthInProgress        = 2132017573;
	public static int IDS_Browse_Account_OAuthNeeded2           = 2132017574;
	public static int IDS_Browse_Account_OAuthRepeatAuth        = 2132017575;
	public static int IDS_Browse_Account_OAuth_GoogleSignIn     = 2132017576;
	public static int IDS_Browse_Account_OAuth_ReGoogleSignIn   = 2132017577;
	/**
	 * PrivateBrowserMode (2132017578), RevokeConfirm (579) and RevokeDone (580) come before
	 * S3_InitPath_Cap (581) by 'P' < 'R' < 'S'.
	 */
	public static int IDS_Browse_Account_PrivateBrowserMode     = 2132017578;
	public static int IDS_Browse_Account_RevokeConfirm          = 2132017579;
	public static int IDS_Browse_Account_RevokeDone             = 2132017580;
	public static int IDS_Browse_Account_S3_InitPath_Cap        = 2132017581;
	public static int IDS_Browse_Account_S3_InitPath_Tip        = 2132017582;
	/**
	 * SaveAnyway (2132017583) follows the S3_ pair because '3' (51) < 'a' (97): in this table a
	 * digit sorts ahead of every letter.
	 */
	public static int IDS_Browse_Account_SaveAnyway             = 2132017583;
	public static int IDS_Browse_Account_ShareName              = 2132017584;
	public static int IDS_Browse_Account_ShareNameTip           = 2132017585;
	public static int IDS_Browse_Account_TestFail               = 2132017586;
	public static int IDS_Browse_Account_Tip_DisplayName        = 2132017587;
	public static int IDS_Browse_Account_Tip_ServerAddress      = 2132017588;
	public static int IDS_Browse_Account_Tip_UserID             = 2132017589;
	/**
	 * URL, at 2132017590, is the last Browse_Account_ entry. The Browse_Btn_ names start right
	 * after, at 2132017591 (0x7f1401b7), because "Ac" < "Bt".
	 */
	public static int IDS_Browse_Account_URL                    = 2132017590;

	// Browse buttons
	public static int IDS_Browse_Btn_AFP               = 2132017591;
	/**
	 * AmazonS3 (2132017592) follows AFP because 'F' (70) < 'm' (109). A fully capitalised name can
	 * therefore land before a mixed-case one with the same first letter.
	 */
	public static int IDS_Browse_Btn_AmazonS3          = 2132017592;
	public static int IDS_Browse_Btn_AzureFiles        = 2132017593;
	public static int IDS_Browse_Btn_Backblaze         = 2132017594;
	public static int IDS_Browse_Btn_BoxCom            = 2132017595;
	public static int IDS_Browse_Btn_Dropbox           = 2132017596;
	public static int IDS_Browse_Btn_FTP               = 2132017597;
	/**
	 * Among the G… buttons, GCloudStor (2132017599) precedes GCloud_S3 (600) because 'S' (83) <
	 * '_' (95), and GsStorage (606) comes after GTeamDrive (605) because 'T' (84) < 's' (115).
	 */
	public static int IDS_Browse_Btn_GAllDrive         = 2132017598;
	public static int IDS_Browse_Btn_GCloudStor        = 2132017599;
	public static int IDS_Browse_Btn_GCloud_S3         = 2132017600;
	public static int IDS_Browse_Btn_GDrive            = 2132017601;
	public static int IDS_Browse_Btn_GNativeDocs       = 2132017602;
	public static int IDS_Browse_Btn_GPhotos           = 2132017603;
	public static int IDS_Browse_Btn_GSConnect         = 2132017604;
	public static int IDS_Browse_Btn_GTeamDrive        = 2132017605;
	public static int IDS_Browse_Btn_GsStorage         = 2132017606;
	/**
	 * ICloudDrive and ICloudPhotos (2132017607, 608) are followed by MTP (609), Mega (610) and
	 * MsGraph (611). "MT" precedes "Me" because 'T' (84) < 'e' (101).
	 */
	public static int IDS_Browse_Btn_ICloudDrive       = 2132017607;
	public static int IDS_Browse_Btn_ICloudPhotos      = 2132017608;
	public static int IDS_Browse_Btn_MTP               = 2132017609;
	public static int IDS_Browse_Btn_Mega              = 2132017610;
	public static int IDS_Browse_Btn_MsGraph           = 2132017611;
	/**
	 * NewFolder_Tip (2132017612) lies between the service buttons by name. "Ne" < "No" puts it
	 * before Nokl, so an id range taken over this group would include it as well.
	 */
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
	/**
	 * pCloud (2132017623) is the last Browse_Btn_ entry because its lowercase 'p' (112) is higher
	 * than every capital that starts the others. Browse_Hint_Apply follows at 2132017624
	 * (0x7f1401d8).
	 */
	public static int IDS_Browse_Btn_pCloud            = 2132017623;

	// Browse hints
	public static int IDS_Browse_Hint_Apply              = 2132017624;
	/**
	 * BadLeft and BadRight (2132017625, 626) keep 'L' < 'R'. LeftSideBusy (627) follows on "B" <
	 * "L". The four Reason_ names (628 to 631) then come before RightSideBusy (632) because "Re" <
	 * "Ri".
	 */
	public static int IDS_Browse_Hint_BadLeft            = 2132017625;
	public static int IDS_Browse_Hint_BadRight           = 2132017626;
	public static int IDS_Browse_Hint_LeftSideBusy       = 2132017627;
	public static int IDS_Browse_Hint_Reason_NoFiles     = 2132017628;
	public static int IDS_Browse_Hint_Reason_NoFolders   = 2132017629;
	public static int IDS_Browse_Hint_Reason_NotAFolder  = 2132017630;
	public static int IDS_Browse_Hint_Reason_VirtFolder  = 2132017631;
	public static int IDS_Browse_Hint_RightSideBusy      = 2132017632;
	/**
	 * SameFolder (2132017633), SelectLeft, SelectRight and SubFolder run up to 636. WD_Restricted
	 * (637) precedes Wait (638) because 'D' (68) < 'a' (97).
	 */
	public static int IDS_Browse_Hint_SameFolder         = 2132017633;
	public static int IDS_Browse_Hint_SelectLeft         = 2132017634;
	public static int IDS_Browse_Hint_SelectRight        = 2132017635;
	public static int IDS_Browse_Hint_SubFolder          = 2132017636;
	public static int IDS_Browse_Hint_WD_Restricted      = 2132017637;
	public static int IDS_Browse_Hint_Wait               = 2132017638;

	/**
	 * Browse_Mac_ follows Browse_Hint_ on 'H' < 'M'. Str_UnmountOnDisc (2132017639) and
	 * Tip_UnmountOnDisc (640) differ first at 'S' < 'T'.
	 */
	public static int IDS_Browse_Mac_Str_UnmountOnDisc = 2132017639;
	public static int IDS_Browse_Mac_Tip_UnmountOnDisc = 2132017640;

	// Browse multi-select leave
	public static int IDS_Browse_MultiLeave_Text  = 2132017641;
	/**
	 * MultiLeave_Title (2132017642) follows MultiLeave_Text (641) because 'e' (101) < 'i' (105) at
	 * the second letter of the last word.
	 */
	public static int IDS_Browse_MultiLeave_Title = 2132017642;

	/**
	 * MultiSelect (2132017643) follows the MultiLeave_ pair because 'L' (76) < 'S' (83).
	 * NewFolder_Prompt_1 and PortableGsDisk then follow on 'M' < 'N' < 'P'.
	 */
	public static int IDS_Browse_MultiSelect      = 2132017643;
	public static int IDS_Browse_NewFolder_Prompt_1 = 2132017644;
	public static int IDS_Browse_PortableGsDisk   = 2132017645;
	public static int IDS_Browse_ShowFiles        = 2132017646;
	/**
	 * Status_Connecting and Status_Listing (2132017647, 648) come before every Browse_Str_ name
	 * because "Sta" < "Str".
	 */
	public static int IDS_Browse_Status_Connecting  = 2132017647;
	public static int IDS_Browse_Status_Listing     = 2132017648;
	/**
	 * Str_AccountDetails (2132017649) sorts before Str_Account_ModTime (650) because after
	 * "Account" the capital 'D' (68) is less than '_' (95).
	 */
	public static int IDS_Browse_Str_AccountDetails = 2132017649;
	public static int IDS_Browse_Str_Account_ModTime = 2132017650;
	public static int IDS_Browse_Str_Account_Name    = 2132017651;

	/**
	 * ActiveMode (2132017652) follows the Account_ names since "Acc" < "Act".
	 */
	public static int IDS_Browse_Str_ActiveMode = 2132017652;

	/**
	 * AmazonS3_Passwd (2132017653) comes before AmazonS3_UserID (654) on 'P' (80) < 'U' (85).
	 * Backblaze_, GCloud_S3_ and WindowsAzure_ below keep the same Passwd-then-UserID order for
	 * the same reason.
	 */
	public static int IDS_Browse_Str_AmazonS3_Passwd = 2132017653;
	public static int IDS_Browse_Str_AmazonS3_UserID = 2132017654;

	public static int IDS_Browse_Str_AzureGovCloud = 2132017655;
	public static int IDS_Browse_Str_Backblaze_Passwd = 2132017656;
	public static int IDS_Browse_Str_Backblaze_UserID = 2132017657;
	/**
	 * CacheFileModTime (2132017658), ClientCert (659) and CnICloud (660) follow "Ca" < "Cl" <
	 * "Cn". DelBmk_Confirm and DelBmk_Used (661, 662) then precede Delete_Confirm (663) because
	 * 'B' (66) < 'e' (101).
	 */
	public static int IDS_Browse_Str_CacheFileModTime = 2132017658;
	public static int IDS_Browse_Str_ClientCert       = 2132017659;
	public static int IDS_Browse_Str_CnICloud         = 2132017660;
	public static int IDS_Browse_Str_DelBmk_Confirm   = 2132017661;
	public static int IDS_Browse_Str_DelBmk_Used      = 2132017662;
	public static int IDS_Browse_Str_Delete_Confirm   = 2132017663;
	public static int IDS_Browse_Str_Delete_Used      = 2132017664;

	/**
	 * DirectGstp (2132017665) through FtpListLa (668) follow D < E < F. FatLike precedes FtpListLa
	 * because 'a' (97) < 't' (116).
	 */
	public static int IDS_Browse_Str_DirectGstp         = 2132017665;
	public static int IDS_Browse_Str_ExportNativeDocs   = 2132017666;
	public static int IDS_Browse_Str_FatLike            = 2132017667;
	public static int IDS_Browse_Str_FtpListLa          = 2132017668;
	public static int IDS_Browse_Str_GCloud_S3_Passwd   = 2132017669;
	public static int IDS_Browse_Str_GCloud_S3_UserID   = 2132017670;
	public static int IDS_Browse_Str_GeoLocation        = 2132017671;
	/**
	 * The Graph_ names (2132017672 to 675) come before GstpPlainDirect (676) because "Gr" < "Gs".
	 */
	public static int IDS_Browse_Str_Graph_DirectoryRead = 2132017672;
	public static int IDS_Browse_Str_Graph_GroupRead    = 2132017673;
	public static int IDS_Browse_Str_Graph_National     = 2132017674;
	public static int IDS_Browse_Str_Graph_Tenant       = 2132017675;
	public static int IDS_Browse_Str_GstpPlainDirect    = 2132017676;
	public static int IDS_Browse_Str_HostBasedAddr      = 2132017677;
	public static int IDS_Browse_Str_IgnoreBadCerts     = 2132017678;
	public static int IDS_Browse_Str_IgnoreHostKeys     = 2132017679;
	/**
	 * ImplicitMode (2132017680) precedes InfrequentAccess (681) on 'm' (109) < 'n' (110).
	 */
	public static int IDS_Browse_Str_ImplicitMode       = 2132017680;
	public static int IDS_Browse_Str_InfrequentAccess   = 2132017681;
	public static int IDS_Browse_Str_Mega_UserID        = 2132017682;
	public static int IDS_Browse_Str_MoveLevelOnly      = 2132017683;
	public static int IDS_Browse_Str_NativeFiles        = 2132017684;
	public static int IDS_Browse_Str_OAuth2Interact     = 2132017685;
	public static int IDS_Browse_Str_OAuth2Message      = 2132017686;
	public static int IDS_Browse_Str_OneFileTarget      = 2132017687;
	/**
	 * The four Prefer… names (2132017688 to 691) run Compressed, Decrypted, Encrypted,
	 * Uncompressed by first letter. Paired opposites such as Compressed and Uncompressed therefore
	 * do not sit next to each other.
	 */
	public static int IDS_Browse_Str_PreferCompressed   = 2132017688;
	public static int IDS_Browse_Str_PreferDecrypted    = 2132017689;
	public static int IDS_Browse_Str_PreferEncrypted    = 2132017690;
	public static int IDS_Browse_Str_PreferUncompressed = 2132017691;
	/**
	 * PrivKey, PrivKeyFile and PrivKeyLoad hold 2132017692 to 694: the bare name first as the
	 * prefix, then 'F' < 'L'.
	 */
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
	/**
	 * UTF8_encoding (2132017705) comes before UploadChunksThreads (706) because 'T' (84) < 'p'
	 * (112). UsGovCloud (707) then precedes UseEPSV_FTP (708) because 'G' (71) < 'e' (101).
	 */
	public static int IDS_Browse_Str_UTF8_encoding      = 2132017705;
	public static int IDS_Browse_Str_UploadChunksThreads = 2132017706;
	public static int IDS_Browse_Str_UsGovCloud         = 2132017707;
	public static int IDS_Browse_Str_UseEPSV_FTP        = 2132017708;
	public static int IDS_Browse_Str_UseMDTM_FTP        = 2132017709;
	public static int IDS_Browse_Str_UseMLSD_FTP        = 2132017710;
	public static int IDS_Browse_Str_Use_Proxy          = 2132017711;
	/**
	 * WinInet (2132017712) precedes WindowsAzure_Passwd (713) because after "Win" the capital 'I'
	 * (73) is less than 'd' (100).
	 */
	public static int IDS_Browse_Str_WinInet            = 2132017712;
	public static int IDS_Browse_Str_WindowsAzure_Passwd = 2132017713;
	public static int IDS_Browse_Str_WindowsAzure_UserID = 2132017714;
	/**
	 * SureAboutChange (2132017715) follows every Browse_Str_ name because "Str" < "Sur", and comes
	 * before SyncFolderRoot because 'u' (117) < 'y' (121).
	 */
	public static int IDS_Browse_SureAboutChange  = 2132017715;
	/**
	 * SyncFolderRoot (2132017716) is the prefix of SyncFolderRootShort (717) and so comes first.
	 * Browse_Tip_AFP follows at 718 on "Sy" < "Ti".
	 */
	public static int IDS_Browse_SyncFolderRoot   = 2132017716;
	public static int IDS_Browse_SyncFolderRootShort = 2132017717;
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
	/**
	 * BoxCom (2132017732) follows Backblaze_UserID (731) because "Ba" < "Bo". CacheFileModTime,
	 * ClientCert and CnICloud then mirror their Browse_Str_ counterparts in order, but with values
	 * 75 higher.
	 */
	public static int IDS_Browse_Tip_BoxCom = 2132017732;
	public static int IDS_Browse_Tip_CacheFileModTime = 2132017733;
	public static int IDS_Browse_Tip_ClientCert = 2132017734;
	public static int IDS_Browse_Tip_CnICloud = 2132017735;
	public static int IDS_Browse_Tip_DirectGstp = 2132017736;
	public static int IDS_Browse_Tip_Dropbox = 2132017737;
	/**
	 * Exclude (2132017738) precedes ExportNativeDocs (739) because "Exc" < "Exp". Tip_Include, the
	 * matching entry, is far away at 0x7f14026b because 'E' and 'I' are far apart in the alphabet.
	 */
	public static int IDS_Browse_Tip_Exclude = 2132017738;
	public static int IDS_Browse_Tip_ExportNativeDocs = 2132017739;
	public static int IDS_Browse_Tip_FTP = 2132017740;
	public static int IDS_Browse_Tip_FTP_Passwd = 2132017741;
	public static int IDS_Browse_Tip_FTP_UserID = 2132017742;
	public static int IDS_Browse_Tip_FatLike = 2132017743;
	public static int IDS_Browse_Tip_FtpListLa = 2132017744;
	/**
	 * GCSGeoLocation (2132017746) sits between GAllDrive and GCloudStor because after "GC" the
	 * capital 'S' (83) is less than 'l' (108).
	 */
	public static int IDS_Browse_Tip_GAllDrive = 2132017745;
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
	/**
	 * GeoLocation (2132017756) follows GTeamDrive (755) on 'T' (84) < 'e' (101). GstpPlainDirect
	 * (762) then precedes Gstp_Email (763) because 'P' (80) < '_' (95).
	 */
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
	 * IgnoreHostKeys holds 2132017769, which is 0x7f140269. The next line continues at 0x7f14026a,
	 * so the switch from decimal to hex literals does not break the count.
	 */
	public static int IDS_Browse_Tip_IgnoreHostKeys = 2132017769;

    /**
     * Each value is one more than the one on the previous line, for example 0x7f14026a here and
     * 0x7f14026b on the next line. Every field shares the upper half 0x7f14, and no two fields
     * hold the same value.
     */
    public static int IDS_Browse_Tip_ImplicitMode = 0x7f14026a;
    /**
     * Include is 0x7f14026b, which is 2132017771 in decimal.
     */
    public static int IDS_Browse_Tip_Include = 0x7f14026b;
    public static int IDS_Browse_Tip_InfrequentAccess = 0x7f14026c;
    /**
     * MTP (0x7f14026d) comes before Mega because 'T' (84) < 'e' (101), the same placement as among
     * the Browse_Btn_ names.
     */
    public static int IDS_Browse_Tip_MTP = 0x7f14026d;
    /**
     * The fields are sorted by name in plain character order, and the values rise in that same
     * order. A shorter name sorts before a longer one that starts with it, so Mega gets 0x7f14026e
     * and Mega_UserID gets 0x7f14026f. A field added in name order would put the numbering out of
     * step with its neighbours unless every later value moved up by one.
     */
    public static int IDS_Browse_Tip_Mega = 0x7f14026e;
    public static int IDS_Browse_Tip_Mega_UserID = 0x7f14026f;
    /**
     * MoveLevelOnly (0x7f140270), MsGraph (0x271) and MultiSelectRoot (0x272) follow "Mo" < "Ms" <
     * "Mu".
     */
    public static int IDS_Browse_Tip_MoveLevelOnly = 0x7f140270;
    public static int IDS_Browse_Tip_MsGraph = 0x7f140271;
    public static int IDS_Browse_Tip_MultiSelectRoot = 0x7f140272;
    public static int IDS_Browse_Tip_NativeFiles = 0x7f140273;
    public static int IDS_Browse_Tip_Nokl = 0x7f140274;
    /**
     * OneFile (0x7f140275) is the prefix of OneFileTarget (0x276) and comes first.
     */
    public static int IDS_Browse_Tip_OneFile = 0x7f140275;
    public static int IDS_Browse_Tip_OneFileTarget = 0x7f140276;
    public static int IDS_Browse_Tip_PreferCompressed = 0x7f140277;
    public static int IDS_Browse_Tip_PreferDecrypted = 0x7f140278;
    public static int IDS_Browse_Tip_PreferEncrypted = 0x7f140279;
    public static int IDS_Browse_Tip_PreferUncompressed = 0x7f14027a;
    public static int IDS_Browse_Tip_PrivKey = 0x7f14027b;
    public static int IDS_Browse_Tip_Redundancy = 0x7f14027c;
    public static int IDS_Browse_Tip_RequireCheckSum = 0x7f14027d;
    /**
     * S3Addr (0x7f14027e) and S3StorageClass (0x27f) come before SMB_UserID (0x280) because '3'
     * (51) < 'M' (77). SecureFTP (0x281) follows SMB because 'M' (77) < 'e' (101).
     */
    public static int IDS_Browse_Tip_S3Addr = 0x7f14027e;
    public static int IDS_Browse_Tip_S3StorageClass = 0x7f14027f;
    public static int IDS_Browse_Tip_SMB_UserID = 0x7f140280;
    public static int IDS_Browse_Tip_SecureFTP = 0x7f140281;
    public static int IDS_Browse_Tip_SecureFTP_Passwd = 0x7f140282;
    public static int IDS_Browse_Tip_SecureFTP_UserID = 0x7f140283;
    public static int IDS_Browse_Tip_SecureMode = 0x7f140284;
    /**
     * SelectedSameDisk (0x7f140285) follows SecureMode (0x284) because "Sec" < "Sel".
     */
    public static int IDS_Browse_Tip_SelectedSameDisk = 0x7f140285;
    public static int IDS_Browse_Tip_ServerEncrKey = 0x7f140286;
    public static int IDS_Browse_Tip_ServerEncrypt = 0x7f140287;
    public static int IDS_Browse_Tip_SessionReuse = 0x7f140288;
    public static int IDS_Browse_Tip_SibSMB = 0x7f140289;
    public static int IDS_Browse_Tip_SpecifyACP = 0x7f14028a;
    public static int IDS_Browse_Tip_StorageClass = 0x7f14028b;
    /**
     * ThisComputer is 0x7f14028c, which is 652 above the base.
     */
    public static int IDS_Browse_Tip_ThisComputer = 0x7f14028c;
    /**
     * Uppercase letters sort before lowercase ones here. That is why UTF8_encoding, with 'T' as
     * its second letter, gets 0x7f14028d, one below Unknown with 'n'.
     */
    public static int IDS_Browse_Tip_UTF8_encoding = 0x7f14028d;
    public static int IDS_Browse_Tip_Unknown = 0x7f14028e;
    /**
     * UploadChunksThreads (0x7f14028f) precedes UsGovCloud (0x290) because 'p' (112) < 's' (115).
     * UsGovCloud precedes UseEPSV_FTP (0x291) on 'G' (71) < 'e' (101).
     */
    public static int IDS_Browse_Tip_UploadChunksThreads = 0x7f14028f;
    public static int IDS_Browse_Tip_UsGovCloud = 0x7f140290;
    public static int IDS_Browse_Tip_UseEPSV_FTP = 0x7f140291;
    public static int IDS_Browse_Tip_UseMDTM_FTP = 0x7f140292;
    public static int IDS_Browse_Tip_UseMLSD_FTP = 0x7f140293;
    /**
     * Use_Proxy (0x7f140294) comes after UseMLSD_FTP (0x293) because '_' (95) is greater than 'M'
     * (77).
     */
    public static int IDS_Browse_Tip_Use_Proxy = 0x7f140294;
    public static int IDS_Browse_Tip_WDNAS = 0x7f140295;
    public static int IDS_Browse_Tip_WebDav = 0x7f140296;
    public static int IDS_Browse_Tip_WinInet = 0x7f140297;
    /**
     * WinSMB_UserID (0x7f140298) lies between WinInet (0x297) and WindowsAzure (0x299): after
     * "Win" the capitals 'I' (73) and 'S' (83) both beat 'd' (100).
     */
    public static int IDS_Browse_Tip_WinSMB_UserID = 0x7f140298;
    public static int IDS_Browse_Tip_WindowsAzure = 0x7f140299;
    public static int IDS_Browse_Tip_WindowsAzure_Passwd = 0x7f14029a;
    public static int IDS_Browse_Tip_WindowsAzure_UserID = 0x7f14029b;
    public static int IDS_Browse_Tip_WindowsSmb = 0x7f14029c;
    /**
     * For the same reason, names starting with a lowercase letter come after every uppercase one
     * in their group. Here pCloud follows WindowsSmb and gets 0x7f14029d.
     */
    public static int IDS_Browse_Tip_pCloud = 0x7f14029d;
    /**
     * pCloud_UserID (0x7f14029e) follows pCloud because pCloud is its prefix. 0x29e is 670, so the
     * value is 2132017822.
     */
    public static int IDS_Browse_Tip_pCloud_UserID = 0x7f14029e;
    /**
     * The numbering does not restart when the name prefix changes. This group carries on at
     * 0x7f14029f from the Tip entries above.
     */
    public static int IDS_Browse_UnlistedServer_Capt = 0x7f14029f;
    /**
     * UnlistedServer_Title (0x7f1402a0) follows _Capt (0x29f) on 'C' < 'T'. UsePortablePath
     * (0x2a1) and UseUNC_Path (0x2a2) follow "Un" < "Us" and then 'P' < 'U'.
     */
    public static int IDS_Browse_UnlistedServer_Title = 0x7f1402a0;
    public static int IDS_Browse_UsePortablePath = 0x7f1402a1;
    public static int IDS_Browse_UseUNC_Path = 0x7f1402a2;
    /**
     * Warn_SMB_Offline (0x7f1402a3) is the last Browse_ entry. IDS_Btn_ comes next because "Br" <
     * "Bt".
     */
    public static int IDS_Browse_Warn_SMB_Offline = 0x7f1402a3;
    /**
     * Button entries continue the same run from 0x7f1402a4. Which group an entry belongs to can
     * only be told from its name, never from its value.
     */
    public static int IDS_Btn_Abort = 0x7f1402a4;
    /**
     * AccountSync_Off (0x7f1402a5) precedes AccountSync_On (0x2a6) on 'f' (102) < 'n' (110). The
     * two states are separate ids, and one cannot be reached from the other by arithmetic that the
     * code keeps.
     */
    public static int IDS_Btn_AccountSync_Off = 0x7f1402a5;
    public static int IDS_Btn_AccountSync_On = 0x7f1402a6;
    public static int IDS_Btn_Add = 0x7f1402a7;
    public static int IDS_Btn_Analyze = 0x7f1402a8;
    public static int IDS_Btn_Apply = 0x7f1402a9;
    /**
     * Auto (0x7f1402aa), Back (0x2ab) and Browse (0x2ac) follow "Au" < "Ba" < "Br". Back and
     * Browse also have Cmd_ twins, at 0x32a and 0x32c.
     */
    public static int IDS_Btn_Auto = 0x7f1402aa;
    public static int IDS_Btn_Back = 0x7f1402ab;
    public static int IDS_Btn_Browse = 0x7f1402ac;
    /**
     * IDS_Btn_Cancel (0x7f1402ad) and IDS_Cmd_Cancel (0x7f14032e) hold different values. The same
     * holds for Back, Browse, Next, Analyze and Pause in both groups. Comparing an id against the
     * wrong one of a pair never matches.
     */
    public static int IDS_Btn_Cancel = 0x7f1402ad;
    /**
     * Change through CreateNewGroup (0x7f1402ae to 0x2b4) follow "Ch" < "Cl" < "Co" < "Cr".
     * Create, CreateNew and CreateNewGroup come out in prefix order.
     */
    public static int IDS_Btn_Change = 0x7f1402ae;
    public static int IDS_Btn_Clear = 0x7f1402af;
    public static int IDS_Btn_Continue = 0x7f1402b0;
    public static int IDS_Btn_CopyErrToClipboard = 0x7f1402b1;
    public static int IDS_Btn_Create = 0x7f1402b2;
    public static int IDS_Btn_CreateNew = 0x7f1402b3;
    public static int IDS_Btn_CreateNewGroup = 0x7f1402b4;
    /**
     * Delete_Create_Folder (0x7f1402b5) shares its tail with IDS_Ask_Delete_Create_Folder
     * (2132017553) and IDS_Help_Delete_Create_Folder (2132018272), but the three are separate ids
     * far apart.
     */
    public static int IDS_Btn_Delete_Create_Folder = 0x7f1402b5;
    public static int IDS_Btn_Done = 0x7f1402b6;
    /**
     * Encrypt_EmptyFolder (0x7f1402b7) and Encrypt_Test (0x2b8) follow 'E' < 'T'.
     * Tip_Encrypt_EmptyFolder and Warn_Encrypt_EmptyFolder are other ids further on.
     */
    public static int IDS_Btn_Encrypt_EmptyFolder = 0x7f1402b7;
    public static int IDS_Btn_Encrypt_Test = 0x7f1402b8;
    public static int IDS_Btn_Finish = 0x7f1402b9;
    public static int IDS_Btn_Go = 0x7f1402ba;
    public static int IDS_Btn_Ignore = 0x7f1402bb;
    public static int IDS_Btn_Less = 0x7f1402bc;
    public static int IDS_Btn_Mac_Check = 0x7f1402bd;
    public static int IDS_Btn_Mac_Install = 0x7f1402be;
    public static int IDS_Btn_Mac_OpenSPSecPriv = 0x7f1402bf;
    public static int IDS_Btn_Mac_Remove = 0x7f1402c0;
    public static int IDS_Btn_Mac_Update = 0x7f1402c1;
    /**
     * More (0x7f1402c2) follows the five Mac_ buttons because "Ma" < "Mo". Next (0x2c3) follows on
     * 'M' < 'N'.
     */
    public static int IDS_Btn_More = 0x7f1402c2;
    public static int IDS_Btn_Next = 0x7f1402c3;
    /**
     * No (0x7f1402c4), Ok (0x2c5) and Overwrite (0x2c6): 'N' < 'O', then "Ok" < "Ov" because 'k'
     * (107) < 'v' (118).
     */
    public static int IDS_Btn_No = 0x7f1402c4;
    public static int IDS_Btn_Ok = 0x7f1402c5;
    public static int IDS_Btn_Overwrite = 0x7f1402c6;
    public static int IDS_Btn_Pause = 0x7f1402c7;
    /**
     * Resume (0x7f1402c8) precedes Retry (0x2c9) because "Res" < "Ret".
     */
    public static int IDS_Btn_Resume = 0x7f1402c8;
    public static int IDS_Btn_Retry = 0x7f1402c9;
    public static int IDS_Btn_Save = 0x7f1402ca;
    /**
     * SelectMultiple and SelectSingle (0x7f1402cb, 0x2cc) come before ShowJobOptions and
     * Side_FolderOptions because "Se" < "Sh" < "Si". Skip, Stop and SyncRun follow through 0x2d1.
     */
    public static int IDS_Btn_SelectMultiple = 0x7f1402cb;
    public static int IDS_Btn_SelectSingle = 0x7f1402cc;
    public static int IDS_Btn_ShowJobOptions = 0x7f1402cd;
    public static int IDS_Btn_Side_FolderOptions = 0x7f1402ce;
    public static int IDS_Btn_Skip = 0x7f1402cf;
    public static int IDS_Btn_Stop = 0x7f1402d0;
    public static int IDS_Btn_SyncRun = 0x7f1402d1;
    /**
     * Try (0x7f1402d2) and Yes (0x2d3) close the Btn_ group. ChangeDirectionTo continues at 0x2d4
     * because "Bt" < "Ch".
     */
    public static int IDS_Btn_Try = 0x7f1402d2;
    public static int IDS_Btn_Yes = 0x7f1402d3;
    public static int IDS_ChangeDirectionTo = 0x7f1402d4;
    /**
     * Check_DeleteEmptyFolders (0x7f1402d5) follows ChangeDirectionTo because "Cha" < "Che", and
     * precedes every Chk_ name because 'e' (101) < 'k' (107).
     */
    public static int IDS_Check_DeleteEmptyFolders = 0x7f1402d5;
    public static int IDS_Chk_AddShareInCtxMenu = 0x7f1402d6;
    public static int IDS_Chk_AutoChkVer = 0x7f1402d7;
    public static int IDS_Chk_AutoHideMiniWin = 0x7f1402d8;
    public static int IDS_Chk_AutoInstallVer = 0x7f1402d9;
    public static int IDS_Chk_AutoScroll = 0x7f1402da;
    public static int IDS_Chk_AutoStart = 0x7f1402db;
    public static int IDS_Chk_CalcReqSpace = 0x7f1402dc;
    public static int IDS_Chk_CleanupBakFiles = 0x7f1402dd;
    public static int IDS_Chk_CleanupOldGens = 0x7f1402de;
    public static int IDS_Chk_CleanupPastVersions = 0x7f1402df;
    /**
     * CompareACL (0x7f1402e0), CompareACL_Mac (0x2e1), CompareAttrs (0x2e2): after "CompareA" the
     * capital 'C' (67) beats 't' (116), so both ACL names precede Attrs.
     */
    public static int IDS_Chk_CompareACL = 0x7f1402e0;
    public static int IDS_Chk_CompareACL_Mac = 0x7f1402e1;
    public static int IDS_Chk_CompareAttrs = 0x7f1402e2;
    public static int IDS_Chk_CompareAttrs_Unix = 0x7f1402e3;
    /**
     * CompareCheckSumAll and CompareCheckSumSide (0x7f1402e4, 0x2e5) take 'A' < 'S'.
     * CompareExtendedAttrs, CompareFileSizeTime and CompareOwner follow through 0x2e8.
     */
    public static int IDS_Chk_CompareCheckSumAll = 0x7f1402e4;
    public static int IDS_Chk_CompareCheckSumSide = 0x7f1402e5;
    public static int IDS_Chk_CompareExtendedAttrs = 0x7f1402e6;
    public static int IDS_Chk_CompareFileSizeTime = 0x7f1402e7;
    public static int IDS_Chk_CompareOwner = 0x7f1402e8;
    /**
     * The Copy… names from CopyACL (0x7f1402e9) to CopyOwner (0x2f1) repeat the Compare… order
     * where the suffixes match, but CopyCreateTime and CopyLocked have no Compare partner and push
     * the others apart.
     */
    public static int IDS_Chk_CopyACL = 0x7f1402e9;
    public static int IDS_Chk_CopyACL_Mac = 0x7f1402ea;
    public static int IDS_Chk_CopyAttrs = 0x7f1402eb;
    public static int IDS_Chk_CopyAttrs_Unix = 0x7f1402ec;
    public static int IDS_Chk_CopyCreateTime = 0x7f1402ed;
    public static int IDS_Chk_CopyExtendedAttrs = 0x7f1402ee;
    public static int IDS_Chk_CopyLocked = 0x7f1402ef;
    public static int IDS_Chk_CopyOrigFileNames = 0x7f1402f0;
    public static int IDS_Chk_CopyOwner = 0x7f1402f1;
    public static int IDS_Chk_CreateNewFolder = 0x7f1402f2;
    public static int IDS_Chk_DelPropagate = 0x7f1402f3;
    public static int IDS_Chk_DesktopShortcuts = 0x7f1402f4;
    public static int IDS_Chk_DetectsMovesRenames = 0x7f1402f5;
    /**
     * DoBeforeLogout (0x7f1402f6) is followed by the three DoNot names before the DoOn names,
     * because 'N' (78) < 'O' (79). Within DoNot, "DoNotA" < "DoNotSh" < "DoNotSy".
     */
    public static int IDS_Chk_DoBeforeLogout = 0x7f1402f6;
    public static int IDS_Chk_DoNotAsk = 0x7f1402f7;
    public static int IDS_Chk_DoNotShowAgain = 0x7f1402f8;
    public static int IDS_Chk_DoNotSyncChangedFiles = 0x7f1402f9;
    public static int IDS_Chk_DoOnFileChange = 0x7f1402fa;
    public static int IDS_Chk_DoOnFoldersConnect = 0x7f1402fb;
    /**
     * DoOnGsStart (0x7f1402fc) precedes DoOnStart (0x2fd) because after "DoOn" 'G' (71) < 'S'
     * (83).
     */
    public static int IDS_Chk_DoOnGsStart = 0x7f1402fc;
    public static int IDS_Chk_DoOnStart = 0x7f1402fd;
    public static int IDS_Chk_DoPeriodically = 0x7f1402fe;
    /**
     * Encrypt_FilePaths is 0x7f1402ff. The next entry moves to 0x7f140300, so the lower half
     * passes from 0x02ff to 0x0300 and the upper half stays 0x7f14.
     */
    public static int IDS_Chk_Encrypt_FilePaths = 0x7f1402ff;
    /**
     * Password and Password2 are two separate entries with consecutive values 0x7f140300 and
     * 0x7f140301.
     */
    public static int IDS_Chk_Encrypt_Password = 0x7f140300;
    public static int IDS_Chk_Encrypt_Password2 = 0x7f140301;
    /**
     * The four Exclude… names (0x7f140302 to 0x305) run EmptyFolders, Hidden, System, Temp by
     * first letter.
     */
    public static int IDS_Chk_ExcludeEmptyFolders = 0x7f140302;
    public static int IDS_Chk_ExcludeHidden = 0x7f140303;
    public static int IDS_Chk_ExcludeSystem = 0x7f140304;
    public static int IDS_Chk_ExcludeTemp = 0x7f140305;
    /**
     * Fast1WayNoState (0x7f140306) precedes FastPreAnalyze (0x307) because '1' (49) < 'P' (80).
     */
    public static int IDS_Chk_Fast1WayNoState = 0x7f140306;
    public static int IDS_Chk_FastPreAnalyze = 0x7f140307;
    public static int IDS_Chk_IgnoreChangesOnDestSide = 0x7f140308;
    public static int IDS_Chk_KeepAutoOptions = 0x7f140309;
    public static int IDS_Chk_Mac_AutoStart = 0x7f14030a;
    public static int IDS_Chk_Mac_PreventSleep = 0x7f14030b;
    public static int IDS_Chk_Mac_SibSmb_Option = 0x7f14030c;
    public static int IDS_Chk_Mac_StartGoodSyncInTrayMode = 0x7f14030d;
    /**
     * NoGsData_Side (0x7f14030e), OAuthBrowserPrivate (0x30f) and RequestAcctPwdOnStart (0x310)
     * follow N < O < R.
     */
    public static int IDS_Chk_NoGsData_Side = 0x7f14030e;
    public static int IDS_Chk_OAuthBrowserPrivate = 0x7f14030f;
    public static int IDS_Chk_RequestAcctPwdOnStart = 0x7f140310;
    public static int IDS_Chk_ResolveWeakConflicts = 0x7f140311;
    public static int IDS_Chk_SaveBakFiles = 0x7f140312;
    public static int IDS_Chk_SavePastVersions = 0x7f140313;
    public static int IDS_Chk_SavePwdsEncrd = 0x7f140314;
    public static int IDS_Chk_ShowSysTray = 0x7f140315;
    public static int IDS_Chk_ShowSystemGroups = 0x7f140316;
    public static int IDS_Chk_SibSmb_Option = 0x7f140317;
    public static int IDS_Chk_SnapshotBeforeSync = 0x7f140318;
    public static int IDS_Chk_SortNamesByAlpha = 0x7f140319;
    /**
     * TrayIcon (0x7f14031a) through Warn_TimeOutOfRange (0x31f) follow T < U < W. WaitForLocks
     * precedes Warn_ on 'i' (105) < 'r' (114).
     */
    public static int IDS_Chk_TrayIcon = 0x7f14031a;
    public static int IDS_Chk_UberUnlockedUploads = 0x7f14031b;
    public static int IDS_Chk_UseRecursiveList = 0x7f14031c;
    public static int IDS_Chk_UseSafeCopy = 0x7f14031d;
    public static int IDS_Chk_WaitForLocks = 0x7f14031e;
    public static int IDS_Chk_Warn_TimeOutOfRange = 0x7f14031f;
    /**
     * The Cmd group begins at 0x7f140320, straight after the last Chk value 0x7f14031f.
     */
    public static int IDS_Cmd_About = 0x7f140320;
    /**
     * Accept (0x7f140321) follows About because "Ab" < "Ac". AccountSync and ActivateLicense
     * follow on "Acco" < "Acti".
     */
    public static int IDS_Cmd_Accept = 0x7f140321;
    public static int IDS_Cmd_AccountSync = 0x7f140322;
    public static int IDS_Cmd_ActivateLicense = 0x7f140323;
    /**
     * Analyze (0x7f140324) comes first as the prefix. AnalyzeAll, AnalyzeAndSyncAll and
     * AnalyzeAndSyncThis come next, and the two Analyze_Comp_ names (0x328, 0x329) come last
     * because '_' (95) sorts after 'A' (65).
     */
    public static int IDS_Cmd_Analyze = 0x7f140324;
    public static int IDS_Cmd_AnalyzeAll = 0x7f140325;
    public static int IDS_Cmd_AnalyzeAndSyncAll = 0x7f140326;
    public static int IDS_Cmd_AnalyzeAndSyncThis = 0x7f140327;
    public static int IDS_Cmd_Analyze_Comp_Body = 0x7f140328;
    public static int IDS_Cmd_Analyze_Comp_MD5 = 0x7f140329;
    public static int IDS_Cmd_Back = 0x7f14032a;
    public static int IDS_Cmd_Bookmark = 0x7f14032b;
    public static int IDS_Cmd_Browse = 0x7f14032c;
    public static int IDS_Cmd_BuyLicense = 0x7f14032d;
    /**
     * Cmd_Cancel at 0x7f14032e is 814 above the base, and Btn_Cancel at 0x2ad is 685 above it, so
     * the pair is 129 apart. No offset is shared among such pairs: Cmd_Back at 0x32a and Btn_Back
     * at 0x2ab are 127 apart.
     */
    public static int IDS_Cmd_Cancel = 0x7f14032e;
    public static int IDS_Cmd_CheckUpdates = 0x7f14032f;
    public static int IDS_Cmd_Clone = 0x7f140330;
    public static int IDS_Cmd_Close = 0x7f140331;
    public static int IDS_Cmd_Compress = 0x7f140332;
    /**
     * Copy (0x7f140333) through CopyTimeRightToLeft (0x33a) are ordered by the word after Copy.
     * Copy_All lands last at 0x33b because '_' (95) is higher than 'T' (84).
     */
    public static int IDS_Cmd_Copy = 0x7f140333;
    public static int IDS_Cmd_CopyLeftToRight = 0x7f140334;
    public static int IDS_Cmd_CopyRightToLeft = 0x7f140335;
    public static int IDS_Cmd_CopyStateLeftToRight = 0x7f140336;
    public static int IDS_Cmd_CopyStateRightToLeft = 0x7f140337;
    public static int IDS_Cmd_CopyStateSyncTail = 0x7f140338;
    public static int IDS_Cmd_CopyTimeLeftToRight = 0x7f140339;
    public static int IDS_Cmd_CopyTimeRightToLeft = 0x7f14033a;
    public static int IDS_Cmd_Copy_All = 0x7f14033b;
    public static int IDS_Cmd_CreateTicket = 0x7f14033c;
    public static int IDS_Cmd_Cut = 0x7f14033d;
    public static int IDS_Cmd_Decline = 0x7f14033e;
    /**
     * Delete (0x7f14033f), DeleteBothFolders, then DeleteLFolder (0x341) before DeleteLeftToRight
     * (0x342): after "DeleteL" the capital 'F' (70) beats 'e' (101). The R pair at 0x343 and 0x344
     * follows the same rule.
     */
    public static int IDS_Cmd_Delete = 0x7f14033f;
    public static int IDS_Cmd_DeleteBothFolders = 0x7f140340;
    public static int IDS_Cmd_DeleteLFolder = 0x7f140341;
    public static int IDS_Cmd_DeleteLeftToRight = 0x7f140342;
    public static int IDS_Cmd_DeleteRFolder = 0x7f140343;
    public static int IDS_Cmd_DeleteRightToLeft = 0x7f140344;
    public static int IDS_Cmd_DoNotCopy = 0x7f140345;
    public static int IDS_Cmd_Download = 0x7f140346;
    public static int IDS_Cmd_Edit = 0x7f140347;
    public static int IDS_Cmd_EnableAuto = 0x7f140348;
    public static int IDS_Cmd_Encrypt = 0x7f140349;
    public static int IDS_Cmd_Exit = 0x7f14034a;
    public static int IDS_Cmd_Expand = 0x7f14034b;
    public static int IDS_Cmd_ExportJobsList = 0x7f14034c;
    public static int IDS_Cmd_ExportSelJobsList = 0x7f14034d;
    /**
     * FAQ (0x7f14034e) precedes File (0x34f) because 'A' (65) < 'i' (105). Find, FindAll, FindNext
     * and FindPrev follow in prefix order.
     */
    public static int IDS_Cmd_FAQ = 0x7f14034e;
    public static int IDS_Cmd_File = 0x7f14034f;
    public static int IDS_Cmd_Find = 0x7f140350;
    public static int IDS_Cmd_FindAll = 0x7f140351;
    public static int IDS_Cmd_FindNext = 0x7f140352;
    public static int IDS_Cmd_FindPrev = 0x7f140353;
    public static int IDS_Cmd_Goto = 0x7f140354;
    public static int IDS_Cmd_GsAccountManage = 0x7f140355;
    public static int IDS_Cmd_GsAccountSetup = 0x7f140356;
    public static int IDS_Cmd_Help = 0x7f140357;
    public static int IDS_Cmd_Hide = 0x7f140358;
    public static int IDS_Cmd_ImportAll = 0x7f140359;
    public static int IDS_Cmd_ImportAllwaySyncJobs = 0x7f14035a;
    public static int IDS_Cmd_ImportJobsList = 0x7f14035b;
    public static int IDS_Cmd_ImportNJobs = 0x7f14035c;
    /**
     * The Item… entries (0x7f14035d to 0x372) sort by the letters after "Item": B, C, D, E, I, L,
     * R. Numbered suffixes such as Mul1 and Multi1 do not form a series of their own.
     */
    public static int IDS_Cmd_ItemBDeleteMul1 = 0x7f14035d;
    public static int IDS_Cmd_ItemCompare = 0x7f14035e;
    public static int IDS_Cmd_ItemDeleteBoth = 0x7f14035f;
    public static int IDS_Cmd_ItemExcludeAllFiles1 = 0x7f140360;
    public static int IDS_Cmd_ItemExcludeAllFolders1 = 0x7f140361;
    public static int IDS_Cmd_ItemExcludeAllMask1 = 0x7f140362;
    public static int IDS_Cmd_ItemExcludeAllMaskMulti1 = 0x7f140363;
    public static int IDS_Cmd_ItemExcludeAllMulti1 = 0x7f140364;
    public static int IDS_Cmd_ItemExcludeFile1 = 0x7f140365;
    public static int IDS_Cmd_ItemExcludeFolder1 = 0x7f140366;
    public static int IDS_Cmd_ItemExcludeMulti1 = 0x7f140367;
    /**
     * IncludeAllMask1 (0x7f140368) precedes IncludeAllMaskMulti2 (0x369) because '1' (49) < 'M'
     * (77).
     */
    public static int IDS_Cmd_ItemIncludeAllMask1 = 0x7f140368;
    public static int IDS_Cmd_ItemIncludeAllMaskMulti2 = 0x7f140369;
    public static int IDS_Cmd_ItemIncludeFile1 = 0x7f14036a;
    public static int IDS_Cmd_ItemIncludeFolder1 = 0x7f14036b;
    public static int IDS_Cmd_ItemIncludeMulti1 = 0x7f14036c;
    public static int IDS_Cmd_ItemLDelete = 0x7f14036d;
    public static int IDS_Cmd_ItemLDeleteMul1 = 0x7f14036e;
    public static int IDS_Cmd_ItemLOpen = 0x7f14036f;
    public static int IDS_Cmd_ItemRDelete = 0x7f140370;
    public static int IDS_Cmd_ItemRDeleteMul1 = 0x7f140371;
    public static int IDS_Cmd_ItemROpen = 0x7f140372;
    /**
     * The Job… commands run from JobCleanupRecycled (0x7f140373) to JobSwapSides (0x37e).
     * JobOpenLogLeft and JobOpenLogRight (0x378, 0x379) follow 'L' < 'R'.
     */
    public static int IDS_Cmd_JobCleanupRecycled = 0x7f140373;
    public static int IDS_Cmd_JobDeleteBackup = 0x7f140374;
    public static int IDS_Cmd_JobDeleteGsData = 0x7f140375;
    public static int IDS_Cmd_JobListOfChanges = 0x7f140376;
    public static int IDS_Cmd_JobNew = 0x7f140377;
    public static int IDS_Cmd_JobOpenLogLeft = 0x7f140378;
    public static int IDS_Cmd_JobOpenLogRight = 0x7f140379;
    public static int IDS_Cmd_JobOptions = 0x7f14037a;
    public static int IDS_Cmd_JobRemoveFromGroup = 0x7f14037b;
    public static int IDS_Cmd_JobResetState = 0x7f14037c;
    public static int IDS_Cmd_JobSaveTemplate = 0x7f14037d;
    public static int IDS_Cmd_JobSwapSides = 0x7f14037e;
    /**
     * LeftSideOpts (0x7f14037f), then LogOut (0x380), then the four Mac_ commands: "Le" < "Lo" <
     * "Ma".
     */
    public static int IDS_Cmd_LeftSideOpts = 0x7f14037f;
    public static int IDS_Cmd_LogOut = 0x7f140380;
    public static int IDS_Cmd_Mac_MakeGSDataInVisible = 0x7f140381;
    public static int IDS_Cmd_Mac_MakeGSDataVisible = 0x7f140382;
    public static int IDS_Cmd_Mac_ShowLeftTrashBin = 0x7f140383;
    public static int IDS_Cmd_Mac_ShowRightTrashBin = 0x7f140384;
    /**
     * Manual (0x7f140385) follows the Mac_ commands because "Mac" < "Man", and precedes Minimize
     * and Move.
     */
    public static int IDS_Cmd_Manual = 0x7f140385;
    public static int IDS_Cmd_Minimize = 0x7f140386;
    public static int IDS_Cmd_Move = 0x7f140387;
    /**
     * NameCaseLeftToRight and NameCaseRightToLeft (0x7f140388, 0x389) come before New (0x38a)
     * because "Na" < "Ne".
     */
    public static int IDS_Cmd_NameCaseLeftToRight = 0x7f140388;
    public static int IDS_Cmd_NameCaseRightToLeft = 0x7f140389;
    public static int IDS_Cmd_New = 0x7f14038a;
    public static int IDS_Cmd_NewFolder = 0x7f14038b;
    public static int IDS_Cmd_Next = 0x7f14038c;
    public static int IDS_Cmd_Open = 0x7f14038d;
    public static int IDS_Cmd_OpenJobLeft = 0x7f14038e;
    public static int IDS_Cmd_OpenJobRight = 0x7f14038f;
    public static int IDS_Cmd_OpenLFolder = 0x7f140390;
    public static int IDS_Cmd_OpenRFolder = 0x7f140391;
    /**
     * Paste (0x7f140392) precedes Pause (0x393) because 's' (115) < 'u' (117). Cmd_Pause is 204
     * above Btn_Pause (0x2c7).
     */
    public static int IDS_Cmd_Paste = 0x7f140392;
    public static int IDS_Cmd_Pause = 0x7f140393;
    public static int IDS_Cmd_Preferences = 0x7f140394;
    public static int IDS_Cmd_ProgOptions = 0x7f140395;
    public static int IDS_Cmd_Properties = 0x7f140396;
    public static int IDS_Cmd_Quit = 0x7f140397;
    /**
     * Recommended (0x7f140398), Redo, Refresh, Remove and Rename run up to 0x39c by "Rec" < "Red"
     * < "Ref" < "Rem" < "Ren".
     */
    public static int IDS_Cmd_Recommended = 0x7f140398;
    public static int IDS_Cmd_Redo = 0x7f140399;
    public static int IDS_Cmd_Refresh = 0x7f14039a;
    public static int IDS_Cmd_Remove = 0x7f14039b;
    public static int IDS_Cmd_Rename = 0x7f14039c;
    /**
     * This is the highest value, 0x7f14039d. Counting from 0x7f14026a gives 0x39d - 0x26a = 0x133,
     * which is 307 steps, so the class holds 308 distinct ids in an unbroken run. Any value in
     * that range maps to exactly one field here.
     */
    public static int IDS_Cmd_RenameMove_LtoR = 0x7f14039d;

    /**
     * 2132018078 is 0x7f14039e, one above RenameMove_LtoR (0x7f14039d). The count therefore runs
     * on past the hex-written stretch, and values above 0x7f14039d keep mapping to further fields
     * below.
     */
    public static int IDS_Cmd_RenameMove_RtoL = 2132018078;
    public static int IDS_Cmd_RenewLicense = 2132018079;
    public static int IDS_Cmd_Replace = 2132018080;
    /**
     * RightSideOpts (2132018081) follows Replace (2132018080) because "Rep" < "Rig".
     * RunnerServiceSetup follows on "Ri" < "Ru".
     */
    public static int IDS_Cmd_RightSideOpts = 2132018081;
    public static int IDS_Cmd_RunnerServiceSetup = 2132018082;
    public static int IDS_Cmd_Save = 2132018083;
    public static int IDS_Cmd_Select = 2132018084;
    public static int IDS_Cmd_SelectAll = 2132018085;
    /**
     * ServerControlPanel (2132018086) precedes Settings (087) because "Ser" < "Set".
     */
    public static int IDS_Cmd_ServerControlPanel = 2132018086;
    public static int IDS_Cmd_Settings = 2132018087;
    public static int IDS_Cmd_Share = 2132018088;
    public static int IDS_Cmd_Show = 2132018089;
    public static int IDS_Cmd_ShowAll = 2132018090;
    /**
     * ShowChanges and ShowChangesToSync (2132018091, 092) precede ShowConflict (093), since "Ch" <
     * "Co". ShowConflict precedes ShowCountableChanges (094) because 'n' (110) < 'u' (117).
     */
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
    /**
     * Sync (2132018106) comes first as the prefix, then the three SyncAccount_ names, where OnOff
     * (108) precedes Once (109) because capital 'O' (79) < 'c' (99). SyncAll (110) follows because
     * "SyncAc" < "SyncAl".
     */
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
    public static int IDS_Cmd_ViewLog = 2132018119;
    /**
     * View_FullWindow (2132018120) follows ViewLog (119) because '_' (95) > 'L' (76).
     * View_MiniWindow and View_TrayIcon follow by first letter.
     */
    public static int IDS_Cmd_View_FullWindow = 2132018120;
    public static int IDS_Cmd_View_MiniWindow = 2132018121;
    public static int IDS_Cmd_View_TrayIcon = 2132018122;
    /**
     * Window (2132018123) is the prefix of Windows (124) and comes first. Zoom (125) closes the
     * Cmd_ group.
     */
    public static int IDS_Cmd_Window = 2132018123;
    public static int IDS_Cmd_Windows = 2132018124;
    public static int IDS_Cmd_Zoom = 2132018125;

    /**
     * ConflictResolutionOption (2132018126) follows every Cmd_ name because "Cm" < "Co", and sits
     * alone before Edit_Search.
     */
    public static int IDS_ConflictResolutionOption = 2132018126;

    /**
     * Edit_Search (2132018127) comes first as the prefix of the five Edit_Search_ names that
     * follow, which run to 132 in order Clear, Find_Next, Find_Prev, Show_DropDown, Tooltip.
     */
    public static int IDS_Edit_Search = 2132018127;
    public static int IDS_Edit_Search_Clear = 2132018128;
    public static int IDS_Edit_Search_Find_Next = 2132018129;
    public static int IDS_Edit_Search_Find_Prev = 2132018130;
    public static int IDS_Edit_Search_Show_DropDown = 2132018131;
    public static int IDS_Edit_Search_Tooltip = 2132018132;

    /**
     * The three ExplorerDlg_ names (2132018133 to 135) precede Explorer_1Tree because 'D' (68) <
     * '_' (95). Explorer_1Tree and Explorer_2Trees come before And_N_More_Items because digits
     * sort below letters.
     */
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
    /**
     * OpVNC (2132018160) precedes Op_From (161) because 'V' (86) < '_' (95), so the Op… names with
     * a capital after "Op" come before the underscored ones.
     */
    public static int IDS_Explorer_Op_From = 2132018161;
    public static int IDS_Explorer_Op_To = 2132018162;
    public static int IDS_Explorer_Permanently_Delete = 2132018163;
    public static int IDS_Explorer_Show_Checkboxes = 2132018164;
    public static int IDS_Explorer_Tasks_Close_Question = 2132018165;
    public static int IDS_Explorer_Tasks_Question = 2132018166;
    public static int IDS_Explorer_UnnamedBmkList = 2132018167;

    /**
     * The five FreeLimit_ names take 2132018168 to 172. WDFileSystem precedes WDJobCount on 'F' <
     * 'J', and both follow JobCount because 'J' < 'W'.
     */
    public static int IDS_FreeLimit_AutoRun = 2132018168;
    public static int IDS_FreeLimit_ItemCount = 2132018169;
    public static int IDS_FreeLimit_JobCount = 2132018170;
    public static int IDS_FreeLimit_WDFileSystem = 2132018171;
    public static int IDS_FreeLimit_WDJobCount = 2132018172;

    /**
     * CompleteStartBtn (2132018173) and CompleteTitle (174) precede CompletedTitle (175) because
     * after "Complete" the capitals 'S' and 'T' are less than 'd' (100).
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
     * The Err… names run 2132018185 to 193. ErrBadEmail precedes ErrInvalidEmail on 'B' < 'I'.
     * ErrUserNameLong precedes ErrUserNameShort on 'L' < 'S'.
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
    /**
     * NoMediator_AdminPassword (2132018201), AdminUser (202), AdminUser_Tip (203): 'P' < 'U', then
     * the prefix rule.
     */
    public static int IDS_GsConnSetup_NoMediator_AdminPassword = 2132018201;
    public static int IDS_GsConnSetup_NoMediator_AdminUser = 2132018202;
    public static int IDS_GsConnSetup_NoMediator_AdminUser_Tip = 2132018203;
    /**
     * The three OTP_ names (2132018204 to 206) come before Password (207) because 'O' < 'P'.
     * Inside them, "Ca" < "Ot" < "Ti".
     */
    public static int IDS_GsConnSetup_OTP_Caption = 2132018204;
    public static int IDS_GsConnSetup_OTP_OtherAppTitle = 2132018205;
    public static int IDS_GsConnSetup_OTP_Title = 2132018206;
    public static int IDS_GsConnSetup_Password = 2132018207;
    /**
     * PasswordMinLen (2132018208) and PasswordMinSpecSym (209) precede Password_Tip (210) because
     * 'M' (77) < '_' (95).
     */
    public static int IDS_GsConnSetup_PasswordMinLen = 2132018208;
    public static int IDS_GsConnSetup_PasswordMinSpecSym = 2132018209;
    public static int IDS_GsConnSetup_Password_Tip = 2132018210;
    public static int IDS_GsConnSetup_ProxyTitle = 2132018211;
    public static int IDS_GsConnSetup_ServeFiles = 2132018212;
    public static int IDS_GsConnSetup_ServeFiles_Tip = 2132018213;
    public static int IDS_GsConnSetup_ServerCaption = 2132018214;
    public static int IDS_GsConnSetup_ServerTitle = 2132018215;
    public static int IDS_GsConnSetup_SignUp = 2132018216;
    /**
     * The St… modes run from StLocalOnlyMode (2132018217) to StServerMode (222), and StartServer
     * (223) comes after them because capital 'S' (83) < 'a' (97). StOfflineMode_Tip precedes
     * StOfflinerActMode on 'M' < 'r'.
     */
    public static int IDS_GsConnSetup_StLocalOnlyMode = 2132018217;
    public static int IDS_GsConnSetup_StNoDiscoveryMode = 2132018218;
    public static int IDS_GsConnSetup_StNoDiscovery_Tip = 2132018219;
    public static int IDS_GsConnSetup_StOfflineMode_Tip = 2132018220;
    public static int IDS_GsConnSetup_StOfflinerActMode = 2132018221;
    public static int IDS_GsConnSetup_StServerMode = 2132018222;
    public static int IDS_GsConnSetup_StartServer = 2132018223;
    /**
     * UserID (2132018224) precedes UserIdKey (225) because 'D' (68) < 'd' (100).
     */
    public static int IDS_GsConnSetup_UserID = 2132018224;
    public static int IDS_GsConnSetup_UserIdKey = 2132018225;
    /**
     * WinNote, WinPassword, WinPassword_Tip and WinUser (2132018226 to 229) all precede
     * WindowTitle (230), since after "Win" every capital beats 'd'.
     */
    public static int IDS_GsConnSetup_WinNote = 2132018226;
    public static int IDS_GsConnSetup_WinPassword = 2132018227;
    public static int IDS_GsConnSetup_WinPassword_Tip = 2132018228;
    public static int IDS_GsConnSetup_WinUser = 2132018229;
    public static int IDS_GsConnSetup_WindowTitle = 2132018230;
    public static int IDS_GsConnSetup_YourName = 2132018231;
    public static int IDS_GsConnSetup_YourName_Tip = 2132018232;

    /**
     * GsRunnerSetup_ (2132018233 to 237) follows GsConnSetup_ because 'C' < 'R'. The WinNote and
     * WindowTitle names here are separate ids from the GsConnSetup_ ones with the same tail.
     */
    public static int IDS_GsRunnerSetup_CannotStart = 2132018233;
    public static int IDS_GsRunnerSetup_Request = 2132018234;
    public static int IDS_GsRunnerSetup_ThisWinUser = 2132018235;
    public static int IDS_GsRunnerSetup_WinNote = 2132018236;
    public static int IDS_GsRunnerSetup_WindowTitle = 2132018237;

    /**
     * Help_AddShareInCtxMenu is 2132018238, which is 0x7f14043e, 1086 above the base.
     */
    public static int IDS_Help_AddShareInCtxMenu = 2132018238;
    public static int IDS_Help_AutoChkVer = 2132018239;
    public static int IDS_Help_AutoClear = 2132018240;
    public static int IDS_Help_AutoHideMiniWin = 2132018241;
    public static int IDS_Help_AutoInstallVer = 2132018242;
    public static int IDS_Help_AutoJobsQuant = 2132018243;
    public static int IDS_Help_AutoStart = 2132018244;
    /**
     * AutoStart (2132018244) precedes AutoStartDelay (245) as its prefix, and AutoUnattended (246)
     * follows on 'S' < 'U'.
     */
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
     * This line holds 2132018271 and the next holds 2132018270, so here the values do not rise
     * line by line. By name DelPropagate sorts first ('P' 80 < 'e' 101), which matches the values,
     * so the values keep name order while these two lines are swapped.
     */
    public static int IDS_Help_DeleteEmptyFolders = 2132018271;
    /**
     * DelPropagate takes 2132018270, one above CreateNewFolder (2132018269) two lines up. Adding
     * one to the value on the line above would give the wrong id for this field and for
     * DeleteEmptyFolders.
     */
    public static int IDS_Help_DelPropagate = 2132018270;
    /**
     * Delete_Create_Folder (2132018272) follows DeleteEmptyFolders because after "Delete" the
     * capital 'E' (69) is less than '_' (95). From here on the lines and values climb together
     * again.
     */
    public static int IDS_Help_Delete_Create_Folder = 2132018272;
    public static int IDS_Help_DesktopShortcuts = 2132018273;
    public static int IDS_Help_DetectsMovesRenames = 2132018274;
    public static int IDS_Help_DoBeforeLogout = 2132018275;
    public static int IDS_Help_DoNotSyncChangedFiles = 2132018276;
    public static int IDS_Help_DoOnFileChange = 2132018277;
    public static int IDS_Help_DoOnFoldersConnect = 2132018278;
    /**
     * DoOnSchedule (2132018279) precedes DoOnStart (280) because "Sc" < "St". Chk_ has no
     * DoOnSchedule entry, so the Help_ and Chk_ runs do not line up by offset.
     */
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
     * Links_CopyAsIs, Links_DrillDown and Links_Ignore take 2132018295 to 297 by C < D < I,
     * matching the Radio_ names CopyAsIs, DrillDown and Ignore that follow much later.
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
    /**
     * ProxyAuth, ProxyHost, ProxyPort and ProxyTest (2132018316 to 319) follow A < H < P < T.
     */
    public static int IDS_Help_ProxyAuth = 2132018316;
    public static int IDS_Help_ProxyHost = 2132018317;
    public static int IDS_Help_ProxyPort = 2132018318;
    public static int IDS_Help_ProxyTest = 2132018319;
    public static int IDS_Help_ReconnectSeconds = 2132018320;
    public static int IDS_Help_RenameLosingFile = 2132018321;
    public static int IDS_Help_ResolveConflicts = 2132018322;
    public static int IDS_Help_ResolveWeakConflicts = 2132018323;
    /**
     * The SMTP_ names (2132018324 to 331) come before SaveBakFiles (332) because capital 'M' (77)
     * < 'a' (97).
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
    /**
     * SaveOldGensMonths (2132018333), SavePastDays, SavePastVersions and SavePrevDays (336) follow
     * "SaveO" < "SavePa" < "SavePr", with Days before Versions.
     */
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
     * UseProxy_Auto and UseProxy_Manual (2132018349, 350) come before UseRecursiveList (351)
     * because 'P' < 'R'.
     */
    public static int IDS_Help_UseProxy_Auto = 2132018349;
    public static int IDS_Help_UseProxy_Manual = 2132018350;
    public static int IDS_Help_UseRecursiveList = 2132018351;
    public static int IDS_Help_UseSafeCopy = 2132018352;
    public static int IDS_Help_WaitForLocks = 2132018353;
    public static int IDS_Help_WaitSyncAfterAnalyzeSec = 2132018354;
    public static int IDS_Help_Warn_TimeOutOfRange = 2132018355;
    /**
     * WorkerThreads (2132018356) is the last Help_ entry. Hint_ starts at 357 because "He" < "Hi".
     */
    public static int IDS_Help_WorkerThreads = 2132018356;

    /**
     * NoJobs (2132018360) precedes No_Changes (361) because 'J' (74) < '_' (95). Select_Paths and
     * Waiting_To_Run close the group.
     */
    public static int IDS_Hint_Click_Analyze = 2132018357;
    public static int IDS_Hint_EmptyTree = 2132018358;
    public static int IDS_Hint_Job_under_Runner = 2132018359;
    public static int IDS_Hint_NoJobs = 2132018360;
    public static int IDS_Hint_No_Changes = 2132018361;
    public static int IDS_Hint_Select_Paths = 2132018362;
    public static int IDS_Hint_Waiting_To_Run = 2132018363;

    /**
     * IDS_IPhone_ (2132018364 to 370) precedes IDS_Info_, IDS_Install_, IDS_Intro_ and
     * IDS_Iphone_. After "I" the capital 'P' (80) is less than 'n' (110) and 'p' (112). So the two
     * spellings IPhone and Iphone are far apart.
     */
    public static int IDS_IPhone_PIN_ConfirmationText = 2132018364;
    public static int IDS_IPhone_PIN_LockedOutString = 2132018365;
    public static int IDS_IPhone_PIN_NotMatchedText = 2132018366;
    /**
     * PluralAttemptsLeftString (2132018367), Setup (368), Setup_Title (369),
     * SingleAttemptLeftString (370): "Se" < "Si", and Setup is the prefix of Setup_Title.
     */
    public static int IDS_IPhone_PIN_PluralAttemptsLeftString = 2132018367;
    public static int IDS_IPhone_PIN_Setup = 2132018368;
    public static int IDS_IPhone_PIN_Setup_Title = 2132018369;
    public static int IDS_IPhone_PIN_SingleAttemptLeftString = 2132018370;

    /**
     * Info_Update_Avail (2132018371) is the prefix of Info_Update_Available (372).
     * Info_Update_Click_To_Download follows on 'A' < 'C'.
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
     * Legal_Part1 and Legal_Part2 take 2132018383 and 384. Part3 and Part4 continue at 385 and 386
     * on the lines below, despite the change of modifier order.
     */
    public static int IDS_Install_Legal_Part1 = 2132018383;
    public static int IDS_Install_Legal_Part2 = 2132018384;

    /**
     * static public and public static are the same modifiers in either order, so this stretch
     * behaves like the rest. 2132018385 is 0x7f1404d1.
     */
    static public int IDS_Install_Legal_Part3 = 2132018385;
    static public int IDS_Install_Legal_Part4 = 2132018386;
    static public int IDS_Install_Portable_Title = 2132018387;
    static public int IDS_Install_RunnerGUI = 2132018388;
    static public int IDS_Install_RunnerService = 2132018389;
    static public int IDS_Install_ShowAllDrives = 2132018390;
    /**
     * Start_2Go (2132018391) precedes Start_GoodSync (392) because '2' (50) < 'G' (71).
     */
    static public int IDS_Install_Start_2Go = 2132018391;
    static public int IDS_Install_Start_GoodSync = 2132018392;
    /**
     * Welcome_Header (2132018393) is the prefix of the five Welcome_Header_ names, which follow
     * through 398 in the order BsnsClient, CC_Runner, FileServer, MidServer, WD.
     */
    static public int IDS_Install_Welcome_Header = 2132018393;
    static public int IDS_Install_Welcome_Header_BsnsClient = 2132018394;
    static public int IDS_Install_Welcome_Header_CC_Runner = 2132018395;
    static public int IDS_Install_Welcome_Header_FileServer = 2132018396;
    static public int IDS_Install_Welcome_Header_MidServer = 2132018397;
    static public int IDS_Install_Welcome_Header_WD = 2132018398;
    /**
     * The Intro_ names (2132018399 to 404) put FaceId before TouchId on 'F' < 'T', each with
     * ButtonText, Text, Title in that order.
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
    static public int IDS_Iphone_BiometryChangedFaceIdMP = 2132018413;
    static public int IDS_Iphone_BiometryChangedFaceIdPin = 2132018414;
    static public int IDS_Iphone_BiometryChangedTouchIdMP = 2132018415;
    static public int IDS_Iphone_BiometryChangedTouchIdPin = 2132018416;
    static public int IDS_Iphone_BiometryIsLockedMessage = 2132018417;
    /**
     * Cache (2132018418) precedes Cache_Small_Files (419) as its prefix. ChangePIN (420) follows
     * because "Ca" < "Ch".
     */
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
    /**
     * EnterNewPassword_Prompt (2132018446), EnterPIN (447), EnterPassword_Prompt (448),
     * Enter_ComputerID_Message (449): 'N' < 'P', then 'I' (73) < 'a' (97), then 'P' (80) < '_'
     * (95).
     */
    static public int IDS_Iphone_EnterNewPassword_Prompt = 2132018446;
    static public int IDS_Iphone_EnterPIN = 2132018447;
    static public int IDS_Iphone_EnterPassword_Prompt = 2132018448;
    static public int IDS_Iphone_Enter_ComputerID_Message = 2132018449;
    static public int IDS_Iphone_Enter_Not_Empty_Name_Message = 2132018450;
    static public int IDS_Iphone_Enter_OTP = 2132018451;
    static public int IDS_Iphone_Error_Logs_Title = 2132018452;
    /**
     * FileSystemNotFound (2132018453) precedes File_Delete_Message (454) because 'S' (83) < '_'
     * (95). Files_Downloaded_Message (456) follows File_Downloaded_Message (455) because '_' (95)
     * < 's' (115).
     */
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
     * The Items_ names take 2132018463 to 468 in letter order Few, Many, One, Other, Two, Zero. A
     * caller choosing one by count must map each count to a field itself, since the values don't
     * follow count order.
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
    /**
     * NoAuth_ConfirmChange (2132018477) precedes NoAuthorizationModeMessage (478) because '_' (95)
     * < 'o' (111).
     */
    static public int IDS_Iphone_NoAuth_ConfirmChange = 2132018477;
    static public int IDS_Iphone_NoAuthorizationModeMessage = 2132018478;
    static public int IDS_Iphone_NoAuthorizationModeTitle = 2132018479;
    static public int IDS_Iphone_Open_Source = 2132018480;
    /**
     * PINChangedMessage (2132018481) through PINEnabledTitle (484) come before
     * PasswordChangedMessage (485) on capital 'I' (73) < 'a' (97). Pin_ConfirmChange (487) follows
     * Paste_From_Clipboard because "Pa" < "Pi".
     */
    static public int IDS_Iphone_PINChangedMessage = 2132018481;
    static public int IDS_Iphone_PINChangedTitle = 2132018482;
    static public int IDS_Iphone_PINEnabledMessage = 2132018483;
    static public int IDS_Iphone_PINEnabledTitle = 2132018484;
    static public int IDS_Iphone_PasswordChangedMessage = 2132018485;
    static public int IDS_Iphone_Paste_From_Clipboard = 2132018486;
    static public int IDS_Iphone_Pin_ConfirmChange = 2132018487;
    /**
     * The Prefs_ durations go 15min, 1day, 1hour, 1min, 2min, 30min, 30sec, 5min, 8hours
     * (2132018488 to 496). "15min" precedes "1day" because '5' (53) < 'd' (100), so the values do
     * not follow duration.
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
    /**
     * FaceID_Footer (2132018503) precedes Face_ID (504) because 'I' (73) < '_' (95).
     * TouchID_Footer and Touch_ID at 521 and 522 follow the same rule.
     */
    static public int IDS_Iphone_Prefs_FaceID_Footer = 2132018503;
    static public int IDS_Iphone_Prefs_Face_ID = 2132018504;
    static public int IDS_Iphone_Prefs_GoodSync_Unlock_Mode = 2132018505;
    static public int IDS_Iphone_Prefs_Host_Port = 2132018506;
    static public int IDS_Iphone_Prefs_Immediately = 2132018507;
    static public int IDS_Iphone_Prefs_Lock_on_Close = 2132018508;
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
    /**
     * Register (2132018525) is the prefix of Registration (526). Repeat, the two Replace_Existing_
     * names and Review follow through 530.
     */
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
     * The Server_Status_ names (2132018542 to 546) run Connecting, Running, Starting, Stopped,
     * Stopping. Stopped precedes Stopping on 'e' < 'i'.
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
    /**
     * copy_suffix (2132018562) is the last Iphone_ entry because its lowercase 'c' (99) is higher
     * than every capital that starts the others.
     */
    static public int IDS_Iphone_copy_suffix = 2132018562;
    /**
     * JobAutoAnalAndSync (2132018563) precedes the JobStatus_ names because 'A' < 'S'. The
     * JobStatus_ names take 564 to 577 in letter order.
     */
    static public int IDS_JobAutoAnalAndSync = 2132018563;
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
     * Job_Opt_Encr_Pwd_Short (2132018578) follows every JobStatus_ name because 'S' (83) < '_'
     * (95).
     */
    static public int IDS_Job_Opt_Encr_Pwd_Short = 2132018578;
    static public int IDS_Job_Opt_Title_Pwd_DontMatch = 2132018579;
    /**
     * LV_AppTitle (2132018580) begins a group that precedes Label_JobType (590) because 'V' (86) <
     * 'a' (97).
     */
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
    static public int IDS_License_LicenseExpired_Text = 2132018592;
    static public int IDS_License_LicenseExpired_Title = 2132018593;
    /**
     * LicenseExpires_InDays (2132018594) precedes LicenseExpires_Title (595) on 'I' < 'T'. The
     * same holds for TrialExpires_ at 614 and 615.
     */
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
     * SelfAdv_Benefit1 to Benefit4 take 2132018603 to 606 in digit order. A fifth one ending in 10
     * would land between 1 and 2.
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
    /**
     * LinksOption (2132018619) follows License_UpgradeNow_Button because "Lic" < "Lin", and
     * precedes ListOfSharesDlg_ since 'k' (107) < 's' (115). Lnk_Tutorial (628) comes after both
     * because "Li" < "Ln".
     */
    static public int IDS_LinksOption = 2132018619;
    static public int IDS_ListOfSharesDlg_Column_Expiration = 2132018620;
    static public int IDS_ListOfSharesDlg_Column_FromComp = 2132018621;
    static public int IDS_ListOfSharesDlg_Column_FromFolder = 2132018622;
    static public int IDS_ListOfSharesDlg_Column_FromUser = 2132018623;
    static public int IDS_ListOfSharesDlg_Column_Quota = 2132018624;
    static public int IDS_ListOfSharesDlg_Column_ReadOnly = 2132018625;
    static public int IDS_ListOfSharesDlg_Column_ToComp = 2132018626;
    static public int IDS_ListOfSharesDlg_Column_ToUser = 2132018627;
    static public int IDS_Lnk_Tutorial = 2132018628;
    /**
     * Manage_NeedAccount_Err (2132018629) precedes Menu_ on "Ma" < "Me". Menu_Actions, Menu_All
     * and Menu_Job then come before the Menu_Mac_ names because "Ac" < "Al" < "J" < "M".
     */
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
    /**
     * The Msg_ names run from CompareCheckSum_Fast (2132018643) to ProxyTestDone (655).
     * CompareCheckSum_Slow and _Slow_DiffType keep prefix order at 644 and 645.
     */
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
     * RFS_LANGUAGE (2132018665) follows ProAd_Title_General because "Pr" < "RF" ('P' < 'R'). It
     * precedes the Radio_ names because 'F' (70) < 'a' (97).
     */
    static public int IDS_RFS_LANGUAGE = 2132018665;
    static public int IDS_Radio_CopyAsIs = 2132018666;
    static public int IDS_Radio_DrillDown = 2132018667;
    static public int IDS_Radio_Ignore = 2132018668;
    static public int IDS_Radio_OneWayDeleteSource = 2132018669;
    /**
     * The RemoteConnectionDlg_ names (2132018670 to 674) come before RemoteSharingTipDlg_ on 'C' <
     * 'S'. Inside them, "RecM" < "RecU" < "T" < "U".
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

    /**
     * The modifier order is back to public static, which makes no difference. RemoveShareDlg_
     * (2132018679) follows RemoteSharingTipDlg_ because "Remot" < "Remov".
     */
    public static int IDS_RemoveShareDlg_AskToRemove = 2132018679;
    public static int IDS_RemoveShareDlg_FromComp = 2132018680;
    public static int IDS_RemoveShareDlg_FromFolder = 2132018681;
    public static int IDS_RemoveShareDlg_Title = 2132018682;
    public static int IDS_RemoveShareDlg_ToUser = 2132018683;
    /**
     * SMTP_options (2132018684) precedes Search_ on 'M' (77) < 'e' (101). Help_SMTP_ and Str_SMTP_
     * are other ids in their own groups.
     */
    public static int IDS_SMTP_options = 2132018684;
    public static int IDS_Search_Backward = 2132018685;
    public static int IDS_Search_Case_Sensitive = 2132018686;
    public static int IDS_Search_Forward = 2132018687;
    public static int IDS_Search_Look_Files_Only = 2132018688;
    public static int IDS_Server_EnableWebUiOnPort = 2132018689;
    public static int IDS_Server_Logs = 2132018690;
    public static int IDS_SpeedLimit = 2132018691;
    public static int IDS_Str_Account = 2132018692;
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
    public static int IDS_Str_AdditionalInfo = 2132018704;
    public static int IDS_Str_Advanced = 2132018705;
    public static int IDS_Str_AdvancedOptions = 2132018706;
    public static int IDS_Str_AllwaySync_Note = 2132018707;
    public static int IDS_Str_Always = 2132018708;
    public static int IDS_Str_AskDeleteBackup = 2132018709;
    public static int IDS_Str_AskDeleteGroup = 2132018710;
    public static int IDS_Str_AskDeleteGsData = 2132018711;
    /**
     * AskDeleteItem1 (2132018712) and AskDeleteItem3 (713) are consecutive values. The digit in
     * the name tells nothing about the numeric distance between them.
     */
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
     * BadGroupName1 to 3 (2132018722 to 724) precede BadJobName1 to 3 (725 to 727) because 'G' <
     * 'J'.
     */
    public static int IDS_Str_BadGroupName1 = 2132018722;
    public static int IDS_Str_BadGroupName2 = 2132018723;
    public static int IDS_Str_BadGroupName3 = 2132018724;
    public static int IDS_Str_BadJobName1 = 2132018725;
    public static int IDS_Str_BadJobName2 = 2132018726;
    public static int IDS_Str_BadJobName3 = 2132018727;
    public static int IDS_Str_Bookmarks = 2132018728;
    public static int IDS_Str_BrowseMode = 2132018729;
    public static int IDS_Str_ByDate = 2132018730;
    public static int IDS_Str_ByName = 2132018731;
    public static int IDS_Str_ByOwner = 2132018732;
    public static int IDS_Str_BySize = 2132018733;
    public static int IDS_Str_ByType = 2132018734;
    public static int IDS_Str_Bytes1 = 2132018735;
    /**
     * CC_Accounts_Passwd (2132018736) precedes CC_AdminCredsNeed (737) because "Acc" < "Adm". The
     * CC_ group runs to CC_UserID at 751.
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
    /**
     * ServiceSysUserMac (2132018749) follows ServiceSysUser as its extension.
     */
    public static int IDS_Str_CC_ServiceSysUserMac = 2132018749;
    public static int IDS_Str_CC_UseGsAcct = 2132018750;
    public static int IDS_Str_CC_UserID = 2132018751;
    /**
     * CallingProgramEmail (2132018752) comes after the whole CC_ group because capital 'C' (67) <
     * 'a' (97).
     */
    public static int IDS_Str_CallingProgramEmail = 2132018752;
    public static int IDS_Str_ChangedAgain = 2132018753;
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
    /**
     * CreTime (2132018767) precedes Creating (768) because 'T' (84) < 'a' (97).
     */
    public static int IDS_Str_CreTime = 2132018767;
    public static int IDS_Str_Creating = 2132018768;
    public static int IDS_Str_Credentials = 2132018769;
    public static int IDS_Str_Date = 2132018770;
    public static int IDS_Str_Delay = 2132018771;
    public static int IDS_Str_Deleted = 2132018772;
    public static int IDS_Str_Deleting = 2132018773;
    public static int IDS_Str_Destination = 2132018774;
    public static int IDS_Str_DisplayName = 2132018775;
    public static int IDS_Str_DoNotCopy = 2132018776;
    public static int IDS_Str_DoNotShowBalloon = 2132018777;
    public static int IDS_Str_DoOnSchedule = 2132018778;
    /**
     * EMail (2132018779) precedes Edit (780) and Empty (781) because 'M' (77) < 'd' (100).
     */
    public static int IDS_Str_EMail = 2132018779;
    public static int IDS_Str_Edit = 2132018780;
    public static int IDS_Str_Empty = 2132018781;
    public static int IDS_Str_EmptyFolder = 2132018782;
    public static int IDS_Str_Encrypt_FileAll = 2132018783;
    public static int IDS_Str_Encrypted = 2132018784;
    public static int IDS_Str_Encrypting = 2132018785;
    public static int IDS_Str_Errors = 2132018786;
    public static int IDS_Str_ErrorsConflicts = 2132018787;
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
     * FTP_ProxyTitle (2132018797) precedes File (798) on 'T' (84) < 'i' (105).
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
     * Freq_Daily, Freq_Hourly, Freq_Monthly and Freq_Weekly (2132018809 to 812) go D, H, M, W.
     * Monthly lands between Hourly and Weekly, so the values don't track the length of the period.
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
    /**
     * JobTreeColName (2132018835) precedes JobType (836) on 'r' (114) < 'y' (121). The six
     * JobType_ names follow JobType as its extensions.
     */
    public static int IDS_Str_JobTreeColName = 2132018835;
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
     * LogDetailLevel (2132018857) precedes LogDetails (858) because after "LogDetail" 'L' (76) <
     * 's' (115).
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
     * The Msg_Action_ names (2132018887 to 896) go CopyNew, CopyOver, CopyTime, CreateFolder, then
     * DeleteFile, DeleteFolder, DeleteLink, then MoveFile, MoveFileDone, MoveFolder.
     */
    public static int IDS_Str_Msg_Action_CopyNew = 2132018887;
    public static int IDS_Str_Msg_Action_CopyOver = 2132018888;
    public static int IDS_Str_Msg_Action_CopyTime = 2132018889;
    public static int IDS_Str_Msg_Action_CreateFolder = 2132018890;
    public static int IDS_Str_Msg_Action_DeleteFile = 2132018891;
    public static int IDS_Str_Msg_Action_DeleteFolder = 2132018892;
    public static int IDS_Str_Msg_Action_DeleteLink = 2132018893;
    public static int IDS_Str_Msg_Action_MoveFile = 2132018894;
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
    /**
     * OldNewRounding_TimeShift (2132018926) and OldNewWholeHour_TimeShift (927) precede
     * OlderFileVsNewer (928) because 'N' (78) < 'e' (101).
     */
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
    public static int IDS_Str_Name = 2132018938;
    public static int IDS_Str_NeedSyncNode = 2132018939;
    public static int IDS_Str_NeedSyncTree = 2132018940;
    public static int IDS_Str_NewJob = 2132018941;
    public static int IDS_Str_NewJob_Descr = 2132018942;
    public static int IDS_Str_NewJob_Header = 2132018943;
    /**
     * New_Group (2132018944) follows NewJob_Header (943) because 'J' (74) < '_' (95), and precedes
     * NewerFileWins (945) because '_' (95) < 'e' (101).
     */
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
    public static int IDS_Str_Proxy = 2132018961;
    public static int IDS_Str_ProxyHost = 2132018962;
    public static int IDS_Str_ProxyPasswd = 2132018963;
    public static int IDS_Str_ProxyPort = 2132018964;
    public static int IDS_Str_ProxyUserID = 2132018965;
    /**
     * The RDC_ names (2132018966 to 974) put RDC_Cannot_Start before the eight RDC_Error_ names
     * because "Ca" < "Er".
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
    /**
     * SMTP (2132018985) is the prefix of the eight SMTP_ names, which follow through 993.
     * SSL_UseSystemCerts and SSL_Warn_UseSystemCerts (994, 995) come next because 'M' < 'S'.
     */
    public static int IDS_Str_SMTP = 2132018985;
    public static int IDS_Str_SMTP_Enable = 2132018986;
    public static int IDS_Str_SMTP_Host = 2132018987;
    public static int IDS_Str_SMTP_Passwd = 2132018988;
    public static int IDS_Str_SMTP_Port = 2132018989;
    public static int IDS_Str_SMTP_Secure = 2132018990;
    public static int IDS_Str_SMTP_SenderEmail = 2132018991;
    public static int IDS_Str_SMTP_StartTls = 2132018992;
    public static int IDS_Str_SMTP_UserID = 2132018993;
    public static int IDS_Str_SSL_UseSystemCerts = 2132018994;
    public static int IDS_Str_SSL_Warn_UseSystemCerts = 2132018995;


	/**
	 * SchedConfig (2132018996) follows SSL_Warn_UseSystemCerts because capital 'S' (83) < 'c'
	 * (99). The change back to tab indentation has no effect on the value.
	 */
	public static int IDS_Str_SchedConfig = 2132018996;
	public static int IDS_Str_ScheduleFor = 2132018997;
	public static int IDS_Str_Schedule_DOM = 2132018998;
	public static int IDS_Str_Schedule_DOW = 2132018999;
	public static int IDS_Str_Schedule_Explain = 2132019000;
	public static int IDS_Str_Schedule_Hour = 2132019001;
	/**
	 * Schedule_Line1 (2132019002) falls between Schedule_Hour and Schedule_Minute on 'H' < 'L' <
	 * 'M'.
	 */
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
	/**
	 * ShowBalloon (2132019018) is the prefix of ShowBalloonAlways (019) and ShowBalloonOnError
	 * (020).
	 */
	public static int IDS_Str_ShowBalloonAlways = 2132019019;
	public static int IDS_Str_ShowBalloonOnError = 2132019020;
	public static int IDS_Str_ShutdownOnFinish = 2132019021;
	/**
	 * SideStatus_Complete and SideStatus_ScanComplete (2132019022, 023) precede Side_Analyze (024)
	 * because 'S' (83) < '_' (95).
	 */
	public static int IDS_Str_SideStatus_Complete = 2132019022;
	public static int IDS_Str_SideStatus_ScanComplete = 2132019023;
	public static int IDS_Str_Side_Analyze = 2132019024;
	/**
	 * Side_Cipher_AES256 (2132019025), NotUse, Title, ZipCrypto (028) follow A < N < T < Z, so
	 * Title sits between the cipher choices.
	 */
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
	/**
	 * ConflictsCnt (2132019066) follows Conflicts as its extension. ErrorsCnt at 075 stands in the
	 * same place after Errors.
	 */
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
	/**
	 * VolumeInfo_Free (2132019106) and VolumeInfo_Reqd (107) precede Volume_Disconnected (108)
	 * because 'I' (73) < '_' (95).
	 */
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
	/**
	 * Theme_Dark, Theme_Light and Theme_SysDefault take 2132019116 to 118 by D < L < S.
	 */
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
	/**
	 * TreeL (2132019130), TreeLDate, TreeLSize, then TreeR (133), TreeRDate, TreeRSize: each
	 * side's bare name is the prefix of its Date and Size forms.
	 */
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
	/**
	 * UpdateAvail_2 (2132019140) precedes Update_Ask (141) because 'A' (65) < '_' (95). Updates
	 * (143) comes after Update_Err_1 (142) because '_' (95) < 's' (115).
	 */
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
	 * TT_ClearLogs (2132019160) begins a group that precedes Ticket_ because 'T' (84) < 'i' (105).
	 */
	public static int IDS_TT_ClearLogs = 2132019160;
	public static int IDS_TT_ClickToAnalyze = 2132019161;
	public static int IDS_TT_ClickToSynchronize = 2132019162;
	public static int IDS_TT_CloseLogs = 2132019163;
	public static int IDS_TT_NewJob = 2132019164;
	public static int IDS_TT_OpenLogs = 2132019165;
	public static int IDS_TT_SetLeftSyncFolder = 2132019166;
	public static int IDS_TT_SetRightSyncFolder = 2132019167;
	public static int IDS_Ticket_Btn_Copy = 2132019168;
	public static int IDS_Ticket_File_Desc = 2132019169;
	public static int IDS_Ticket_Instruction = 2132019170;
	public static int IDS_Ticket_NeedAccount = 2132019171;
	public static int IDS_TimeLimit = 2132019172;
	/**
	 * Tip_About (2132019173) follows TimeLimit because "Tim" < "Tip". The Tip_ names run to 210.
	 */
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
	/**
	 * Tip_Filter_Del, Tip_Filter_Edit and Tip_Filter_New (2132019190 to 192) precede Tip_Filters
	 * (193) because '_' (95) < 's' (115).
	 */
	public static int IDS_Tip_Filter_Del = 2132019190;
	public static int IDS_Tip_Filter_Edit = 2132019191;
	public static int IDS_Tip_Filter_New = 2132019192;
	public static int IDS_Tip_Filters = 2132019193;
	public static int IDS_Tip_JobGeneral = 2132019194;
	public static int IDS_Tip_OAuthBrowserPrivate = 2132019195;
	public static int IDS_Tip_Password = 2132019196;
	/**
	 * Tip_Pause (2132019197) is the prefix of Tip_Paused (198).
	 */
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
	/**
	 * TreeDisplayDensity_Hi, _Low and _Med take 2132019227 to 229 by letter, which puts Low
	 * between Hi and Med.
	 */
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
	 * Unintsall_PrivateWarn (2132019240) follows every Uninstall_ name because "Unins" < "Unint".
	 */
	public static int IDS_Unintsall_PrivateWarn = 2132019240;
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
	/**
	 * ScaleAutoOff_Tip (2132019285) to ScaleOut_Tip (288) all precede Scale_Tip (289) because each
	 * capital after "Scale" is below '_' (95).
	 */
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
	/**
	 * ToolbarPinOff_Tip (2132019298) precedes ToolbarPinOn_Tip (299) on 'f' < 'n', matching the
	 * Off-then-On order of Btn_AccountSync_.
	 */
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
	 * The highest value in the class, 2132019310, which is 0x7f14086e or 2158 above the base. The
	 * lower half can grow to 0xffff before the upper half 0x7f14 would change.
	 */
	public static int IDS_Warn_OneWayDeleteSource = 2132019310;
}

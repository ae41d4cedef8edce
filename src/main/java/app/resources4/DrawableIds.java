/*
 * Holds a flat table of int identifiers, one per named graphic, as static fields that other code
 * reads directly without creating an instance. Nothing here computes or checks a value, and each
 * field is a literal. In declaration order the values rise strictly, so no two fields share an
 * identifier. Every value shares the same upper sixteen bits, 0x7f08, and differs only in the low
 * half, with gaps where a number is skipped.
 */
package app.resources4;

/**
 * Declared abstract with no abstract members and only the implicit constructor, so it cannot be
 * instantiated with new, and all access goes through the static fields. A subclass could still be
 * declared, but reading a field through it reaches the same static storage, not a copy.
 */
public abstract class DrawableIds {

    /**
     * The fields are public, static and not final, so any code can reassign them at run time and
     * every reader sees the change. Because they are not constant expressions, they cannot serve
     * as case labels in a switch statement and are read at run time rather than folded in at
     * compile time. This first value, 0x7f08008f, is the lowest in the table.
     */
    public static int accounts_bg = 0x7f08008f;
    /**
     * Values are not consecutive: app_logo is 0x7f080096, seven above accounts_bg at 0x7f08008f,
     * so no field in this class holds any of the numbers between them.
     */
    public static int app_logo = 0x7f080096;
    public static int banner_tv = 0x7f080099;
    public static int bg_bottom_sheet_dialog_fragment = 0x7f08009a;
    /**
     * The dark variant holds its own literal, 0x7f08009b, one above the plain field at 0x7f08009a.
     * Nothing in this class links the two, so a caller choosing by theme must name the field it
     * wants rather than derive one value from the other.
     */
    public static int bg_bottom_sheet_dialog_fragment_dark = 0x7f08009b;
    public static int bg_input_text = 0x7f08009c;
    public static int bg_input_text_layout_error = 0x7f08009d;
    /**
     * 0x7f08009e is skipped between bg_input_text_layout_error at 0x7f08009d and this field at
     * 0x7f08009f, another gap in the numbering.
     */
    public static int bg_now_playing = 0x7f08009f;
    public static int bg_rounded = 0x7f0800a0;
    public static int bg_server_widget = 0x7f0800a1;
    public static int bg_splash = 0x7f0800a2;
    public static int bg_widget_button = 0x7f0800a3;
    public static int bottom_navigation_item_selector = 0x7f0800a4;
    /**
     * A wider gap opens here: change_state at 0x7f0800ad follows bottom_navigation_item_selector
     * at 0x7f0800a4, leaving eight unused values, 0xa5 through 0xac in the low half.
     */
    public static int change_state = 0x7f0800ad;
    public static int circle_shape = 0x7f0800ae;
    public static int circular_progress_bar = 0x7f0800af;
    public static int circular_progress_bar_dark = 0x7f0800b0;
    public static int cursor_black = 0x7f0800c4;
    /**
     * The next jump runs from cursor_black at 0x7f0800c4 to this field at 0x7f0800ce, so nine
     * values, 0xc5 through 0xcd, have no field here.
     */
    public static int ic_adaptive_launcher_background = 0x7f0800ce;
    public static int ic_adaptive_launcher_foreground = 0x7f0800cf;
    public static int ic_add = 0x7f0800d0;
    public static int ic_amazon = 0x7f0800d1;
    public static int ic_app_logo = 0x7f0800d2;
    public static int ic_arrow_back_black_24dp = 0x7f0800d4;
    public static int ic_arrow_back_white_24dp = 0x7f0800d5;
    public static int ic_arrow_downward = 0x7f0800d7;
    public static int ic_arrow_dropdown = 0x7f0800d8;
    public static int ic_arrow_upward = 0x7f0800d9;
    public static int ic_audio_file_24dp = 0x7f0800da;
    public static int ic_azure = 0x7f0800db;
    public static int ic_backspace_black_24dp = 0x7f0800dc;
    public static int ic_biometric = 0x7f0800dd;
    public static int ic_blackblaze = 0x7f0800de;
    public static int ic_bookmark = 0x7f0800df;
    public static int ic_bookmark_star = 0x7f0800e0;
    public static int ic_box = 0x7f0800e1;
    public static int ic_check_accent_24dp = 0x7f0800e8;
    public static int ic_check_normal_24dp = 0x7f0800e9;
    public static int ic_check_white_24dp = 0x7f0800ea;
    public static int ic_checkbox_off = 0x7f0800eb;
    public static int ic_checkbox_on = 0x7f0800ec;
    public static int ic_chevron_right_black = 0x7f0800ed;
    public static int ic_chevron_right_white_16dp = 0x7f0800ee;
    public static int ic_clear_all = 0x7f0800ef;
    public static int ic_clear_white_24dp = 0x7f0800f1;
    public static int ic_close_24dp = 0x7f0800f3;
    public static int ic_close_white = 0x7f0800f4;
    public static int ic_cloud_24dp = 0x7f0800f6;
    public static int ic_compact_file_list = 0x7f0800f7;
    public static int ic_computer_white_24dp = 0x7f0800f8;
    public static int ic_copy = 0x7f0800f9;
    public static int ic_copy_white_24dp = 0x7f0800fa;
    public static int ic_create_new_folder_gray_24dp = 0x7f0800fb;
    public static int ic_css_file_24dp = 0x7f0800fc;
    public static int ic_cut = 0x7f0800fd;
    public static int ic_cut_white_24dp = 0x7f0800fe;
    public static int ic_default_album_cover = 0x7f0800ff;
    public static int ic_delete = 0x7f080100;
    public static int ic_delete_white_24dp = 0x7f080101;
    public static int ic_device = 0x7f080102;
    public static int ic_dll_file_24dp = 0x7f080103;
    public static int ic_doc_file_24dp = 0x7f080104;
    public static int ic_done_white_24dp = 0x7f080105;
    public static int ic_download = 0x7f080106;
    public static int ic_download_white_24dp = 0x7f080107;
    public static int ic_dropbox = 0x7f080108;
    public static int ic_edit_black_24dp = 0x7f080109;
    public static int ic_exe_file_24dp = 0x7f08010a;
    public static int ic_exit_to_app_control_24dp = 0x7f08010b;
    public static int ic_expand_less_black_24dp = 0x7f08010c;
    public static int ic_expand_more_black_24dp = 0x7f08010d;
    public static int ic_explorer_24dp = 0x7f08010e;
    public static int ic_feedback_white_18dp = 0x7f08010f;
    public static int ic_file_control_24dp = 0x7f080110;
    public static int ic_file_grid = 0x7f080111;
    public static int ic_file_list = 0x7f080112;
    public static int ic_folder = 0x7f080113;
    public static int ic_folder_24dp = 0x7f080114;
    public static int ic_folder_open_control_24dp = 0x7f080115;
    public static int ic_fs_afpd = 0x7f080116;
    public static int ic_fs_gcs = 0x7f080117;
    public static int ic_fs_icloud = 0x7f080118;
    public static int ic_fs_iphotos = 0x7f080119;
    public static int ic_fs_onefile = 0x7f08011a;
    public static int ic_fs_pcloud = 0x7f08011b;
    public static int ic_ftp = 0x7f08011c;
    public static int ic_g_drive = 0x7f08011d;
    public static int ic_g_photos = 0x7f08011e;
    public static int ic_grid_on_gray_24dp = 0x7f08011f;
    public static int ic_gs_connect = 0x7f080120;
    public static int ic_gs_explorer_name = 0x7f080121;
    public static int ic_gs_explorer_name_white = 0x7f080122;
    public static int ic_home_white_24dp = 0x7f080123;
    public static int ic_htm_file_24dp = 0x7f080124;
    public static int ic_image_file_24dp = 0x7f080125;
    public static int ic_info_outline_white_24dp = 0x7f080126;
    public static int ic_js_file_24dp = 0x7f080127;
    public static int ic_launcher_foreground_bw = 0x7f080129;
    public static int ic_link_control_24dp = 0x7f08012a;
    public static int ic_list_on_black_24dp = 0x7f08012b;
    public static int ic_lock = 0x7f08012c;
    public static int ic_logo_title = 0x7f08012d;
    public static int ic_mail_white_24dp = 0x7f080131;
    public static int ic_media_next_black = 0x7f080132;
    public static int ic_media_prev_black = 0x7f080133;
    public static int ic_mega = 0x7f080134;
    public static int ic_menu_black_24dp = 0x7f080135;
    public static int ic_more_vert_white_18dp = 0x7f080136;
    public static int ic_move_white_24dp = 0x7f080137;
    public static int ic_mtp = 0x7f080138;
    /**
     * After ic_mtp at 0x7f080138 this field is 0x7f08013d, skipping 0x139 through 0x13c;
     * alphabetical order by name and rising order by value still agree across the gap.
     */
    public static int ic_now_playing = 0x7f08013d;
    public static int ic_onedrive = 0x7f08013e;
    public static int ic_onefile = 0x7f08013f;
    public static int ic_open_with_24dp = 0x7f080140;
    public static int ic_operations_24dp = 0x7f080141;
    public static int ic_paste_gray_24dp = 0x7f080142;
    public static int ic_pause = 0x7f080143;
    public static int ic_pdf_file_24dp = 0x7f080144;
    public static int ic_phone_android_black_24dp = 0x7f080145;
    public static int ic_play = 0x7f080146;
    public static int ic_playlist_closed = 0x7f080147;
    public static int ic_playlist_opened = 0x7f080148;
    public static int ic_power_white_24dp = 0x7f080149;
    public static int ic_ppt_file_24dp = 0x7f08014a;
    public static int ic_rar_file_24dp = 0x7f08014b;
    public static int ic_refresh_gray_24dp = 0x7f08014c;
    public static int ic_rename_white_24dp = 0x7f08014d;
    public static int ic_schedule_black_24dp = 0x7f08014e;
    public static int ic_sd_card = 0x7f08014f;
    public static int ic_sd_card_black_24dp = 0x7f080150;
    public static int ic_search_grey_24dp = 0x7f080152;
    public static int ic_search_white_24dp = 0x7f080153;
    public static int ic_send_black_24dp = 0x7f080154;
    public static int ic_server_linux = 0x7f080155;
    public static int ic_server_mac = 0x7f080156;
    public static int ic_server_phone = 0x7f080157;
    public static int ic_server_tv = 0x7f080158;
    public static int ic_server_unknown = 0x7f080159;
    public static int ic_server_windows = 0x7f08015a;
    public static int ic_settings_control_24dp = 0x7f08015b;
    public static int ic_settings_white_24dp = 0x7f08015c;
    public static int ic_sftp = 0x7f08015d;
    public static int ic_share = 0x7f08015e;
    public static int ic_share_24dp = 0x7f08015f;
    public static int ic_smb = 0x7f080160;
    public static int ic_stream_to = 0x7f080161;
    public static int ic_time = 0x7f080162;
    public static int ic_two_arrows = 0x7f080163;
    public static int ic_txt_file_24dp = 0x7f080164;
    public static int ic_unknown_file_24dp = 0x7f080165;
    public static int ic_upload_gray_24dp = 0x7f080166;
    public static int ic_upload_white_24dp = 0x7f080167;
    public static int ic_vault_24dp = 0x7f080168;
    public static int ic_vector_file_24dp = 0x7f080169;
    public static int ic_video_file_24dp = 0x7f08016a;
    public static int ic_webdaw = 0x7f08016b;
    public static int ic_xls_file_24dp = 0x7f08016c;
    public static int ic_xml_file_24dp = 0x7f08016d;
    public static int ic_zip = 0x7f08016e;
    public static int ic_zip_file_24dp = 0x7f08016f;
    public static int log_bg_rounded_rectangle = 0x7f080171;
    public static int log_bg_rounded_rectangle_dark = 0x7f080172;
    /**
     * This is the largest jump in the table: progress_circular at 0x7f0801bc sits 74 above
     * log_bg_rounded_rectangle_dark at 0x7f080172, since 0x1bc is 444 and 0x172 is 370.
     */
    public static int progress_circular = 0x7f0801bc;
    public static int scrollbar_thumb = 0x7f0801bd;
    public static int scrollbar_track = 0x7f0801be;
    /**
     * The dark and light selection backgrounds sit at adjacent values, 0x7f0801bf and 0x7f0801c0.
     * As with the other pairs, they are related only by position, and no code here ties them
     * together.
     */
    public static int selected_button_background_dark = 0x7f0801bf;
    public static int selected_button_background_light = 0x7f0801c0;
    public static int selected_button_border_background_dark = 0x7f0801c1;
    public static int selected_button_border_background_light = 0x7f0801c2;
    public static int selected_button_borderless_background = 0x7f0801c3;
    public static int selected_item_background_dark = 0x7f0801c4;
    public static int selected_item_background_light = 0x7f0801c5;
    public static int server_bg = 0x7f0801c6;
    public static int server_widget_preview = 0x7f0801c7;
    /**
     * view_border at 0x7f0801cb follows server_widget_preview at 0x7f0801c7, skipping three
     * values. view_border_accent_dark at 0x7f0801cd is the highest identifier in the class, so
     * every value lies between 0x7f08008f and 0x7f0801cd inclusive.
     */
    public static int view_border = 0x7f0801cb;
    public static int view_border_accent = 0x7f0801cc;
    public static int view_border_accent_dark = 0x7f0801cd;

}

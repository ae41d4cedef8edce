/*
 * Holds the layout ids as compile-time int constants for code that refers to layouts by number.
 * Each field is static final with a constant value, so Java copies the number into every class
 * that reads it. A changed value therefore reaches those classes only when they are compiled
 * again.
 */
package app.resources4;

/**
 * Layout ids. A layout of src/main/res/layout gets the number written here (tools/public-xml.py pins
 * it at build time); the numbers of the generated bindings' inflate calls are kept, the others are
 * free numbers from 0x7f0d0100 up. A new layout that code reads through this table gets a line here.
 */
public final class LayoutIds {
    /**
     * The ids below 0x7f0d0100 are the kept numbers. They sit out of number order among the
     * others, as d_overwrite_resolver at 0x7f0d0037 does further down.
     */
    public static final int a_browser = 0x7f0d0001;
    public static final int a_fragment_container = 0x7f0d0002;
    public static final int a_fragment_container_with_toolbar = 0x7f0d0003;
    /**
     * From here the free numbers are handed out one by one in the names' alphabetical order,
     * skipping the kept ones: a_image_viewer takes 0x7f0d0100, a_navigable takes 0x7f0d0101, and
     * so on without gaps.
     */
    public static final int a_image_viewer = 0x7f0d0100;
    public static final int a_navigable = 0x7f0d0101;
    public static final int a_pdf_viewer = 0x7f0d0102;
    public static final int a_startup = 0x7f0d0103;
    public static final int a_text_viewer = 0x7f0d0104;
    public static final int d_base = 0x7f0d0105;
    public static final int d_bottom_action = 0x7f0d0106;
    public static final int d_bottom_file_menu = 0x7f0d0107;
    public static final int d_bottom_file_systems = 0x7f0d0108;
    public static final int d_change_account_name = 0x7f0d0109;
    public static final int d_fullscreen_base = 0x7f0d010a;
    public static final int d_otp = 0x7f0d010b;
    /**
     * Between d_otp at 0x7f0d010b and d_rate at 0x7f0d010c the kept numbers keep their own values,
     * so the free sequence continues unbroken at d_rate.
     */
    public static final int d_overwrite_resolver = 0x7f0d0037;
    public static final int d_password = 0x7f0d0038;
    public static final int d_progress = 0x7f0d003b;
    public static final int d_proxy_settings = 0x7f0d003c;
    public static final int d_rate = 0x7f0d010c;
    public static final int d_request_otp = 0x7f0d010d;
    public static final int d_select_new_name = 0x7f0d010e;
    public static final int design_layout_snackbar_include = 0x7f0d010f;
    public static final int error_dialog = 0x7f0d0110;
    public static final int f_about = 0x7f0d0111;
    public static final int f_auth_basic = 0x7f0d0112;
    public static final int f_create_support_ticket = 0x7f0d0113;
    public static final int f_device_name = 0x7f0d0114;
    public static final int f_fs_account_azure_blobs = 0x7f0d0115;
    public static final int f_fs_account_ftps = 0x7f0d0116;
    public static final int f_fs_account_icloud = 0x7f0d0117;
    public static final int f_fs_account_mega = 0x7f0d0118;
    public static final int f_fs_account_sftp = 0x7f0d0119;
    public static final int f_recycler_view = 0x7f0d011a;
    public static final int f_registration = 0x7f0d0055;
    public static final int f_remote_file_systems = 0x7f0d0056;
    public static final int f_server = 0x7f0d011b;
    public static final int f_sign_in = 0x7f0d0058;
    public static final int f_unlocker_password = 0x7f0d011c;
    public static final int f_welcome = 0x7f0d011d;
    public static final int gs_server_widget = 0x7f0d011e;
    public static final int l_remote_file_system = 0x7f0d011f;
    public static final int mtrl_layout_snackbar_include = 0x7f0d0120;
    public static final int v_bottom_file_systems_item = 0x7f0d0121;
    public static final int v_bottom_sheet_file_menu_item = 0x7f0d0122;
    public static final int v_browser_file_item = 0x7f0d0123;
    public static final int v_browser_file_item_grid = 0x7f0d0124;
    public static final int v_browser_file_item_photo = 0x7f0d0125;
    public static final int v_compact_list_browser_file_item = 0x7f0d0126;
    public static final int v_connected_user = 0x7f0d0127;
    public static final int v_gallery_image = 0x7f0d0128;
    public static final int v_memory_partition_item = 0x7f0d0129;
    public static final int v_path_item = 0x7f0d012a;
    public static final int v_pdf_page_image = 0x7f0d012b;
    public static final int v_playlist_cover = 0x7f0d012c;
    public static final int v_remote_server_item = 0x7f0d012d;
    /**
     * The free run ends here at 0x7f0d012e, after 47 numbers from 0x7f0d0100, so the next unused
     * free number is 0x7f0d012f. Every value in the table is distinct.
     */
    public static final int v_server_partition = 0x7f0d012e;

    /**
     * The private constructor keeps the table from being instantiated, since it holds only static
     * fields.
     */
    private LayoutIds() {
    }
}

/*
 * Holds named integer identifiers for styles and themes as static int fields, read by name from
 * elsewhere in the program; nothing here computes or checks them. Every value is distinct within
 * this class. The fields are declared in character-code order of their names, not in order of
 * value. Because the fields are not final, they are not compile-time constants, so callers read
 * the current field value at run time instead of having the number copied into their own code.
 */
package app.resources4;

/**
 * Abstract and with only static fields, so it cannot be instantiated directly and is used only
 * through those fields.
 */
public abstract class StyleResources {

    /**
     * The first run is contiguous: AlertDialog_Button through AlertDialog_Title take 2132082690 to
     * 2132082695, one apart in declaration order.
     */
    public static int AlertDialog_Button = 2132082690;

    public static int AlertDialog_Message = 2132082691;

    public static int AlertDialog_Theme = 2132082692;

    public static int AlertDialog_Theme_Dark = 2132082693;

    public static int AlertDialog_Theme_Light = 2132082694;

    public static int AlertDialog_Title = 2132082695;

    /**
     * Values are not dense across the class: after AlertDialog_Title at 2132082695 this one is
     * 2132082705, a gap of ten. Code that derives one identifier from a neighbour by adding an
     * offset can land on a value not declared here. From here the values rise by one per field up
     * to Bar_Top at 2132082756.
     */
    public static int AppButtonBorderless = 2132082705;

    public static int AppButtonBorderless_16 = 2132082706;

    public static int AppButtonBorderless_16_Accent = 2132082707;

    public static int AppButtonBorderless_16_Accent_Margin8 = 2132082708;

    public static int AppDialogButton = 2132082709;

    public static int AppDialogChevron = 2132082710;

    public static int AppDialogTitle = 2132082711;

    public static int AppPreferenceFragmentCompatStyle = 2132082712;

    public static int AppTextView = 2132082713;

    public static int AppTextView_14 = 2132082714;

    public static int AppTextView_14_Hint = 2132082715;

    public static int AppTextView_14_Hint_OneLine = 2132082716;

    public static int AppTextView_14_Hint_OneLine_Margin16 = 2132082717;

    public static int AppTextView_14_Sans = 2132082718;

    public static int AppTextView_14_Sans_TwoLine = 2132082719;

    public static int AppTextView_14_Sans_TwoLine_EndEllipsize = 2132082720;

    public static int AppTextView_14_Secondary = 2132082721;

    public static int AppTextView_14_Secondary_OneLine = 2132082722;

    public static int AppTextView_14_Secondary_OneLine_EndEllipsize = 2132082723;

    public static int AppTextView_14_Secondary_Sans = 2132082724;

    public static int AppTextView_14_Secondary_Sans_OneLine = 2132082725;

    public static int AppTextView_14_Secondary_Sans_OneLine_EndEllipsize = 2132082726;

    public static int AppTextView_14_Secondary_Sans_TwoLine = 2132082727;

    public static int AppTextView_14_Secondary_Sans_TwoLine_EndEllipsize = 2132082728;

    public static int AppTextView_16 = 2132082729;

    public static int AppTextView_16_Bold = 2132082730;

    public static int AppTextView_16_Hint = 2132082731;

    public static int AppTextView_16_Hint_OneLine = 2132082732;

    public static int AppTextView_16_Link = 2132082733;

    public static int AppTextView_16_Margin16 = 2132082734;

    public static int AppTextView_16_Margin16_OneLine = 2132082735;

    public static int AppTextView_16_Margin16_OneLine_EndEllipsize = 2132082736;

    public static int AppTextView_16_Margin16_OneLine_StartEllipsize = 2132082737;

    public static int AppTextView_16_OneLine = 2132082738;

    public static int AppTextView_16_Sans = 2132082739;

    public static int AppTextView_16_Sans_OneLine = 2132082740;

    public static int AppTextView_16_Sans_OneLine_EndEllipsize = 2132082741;

    public static int AppTextView_16_Secondary = 2132082742;

    public static int AppTextView_16_Secondary_OneLine = 2132082743;

    public static int AppTextView_18 = 2132082744;

    public static int AppTextView_18_Bold = 2132082745;

    public static int AppTextView_18_Margin16 = 2132082746;

    public static int AppTextView_18_Margin8 = 2132082747;

    public static int AppTextView_18_OneLine = 2132082748;

    public static int AppTextView_18_Secondary = 2132082749;

    public static int AppTextView_18_TwoLines = 2132082750;

    public static int AppTextView_20 = 2132082751;

    public static int AppTextView_20_Margin8 = 2132082752;

    public static int AppWidget_Container = 2132082753;

    public static int AppWidget_Theme = 2132082754;

    public static int Bar_Bottom = 2132082755;

    public static int Bar_Top = 2132082756;

    /**
     * Another jump: 2132083033 is 277 above Bar_Top, and the values skip again at BottomSheet
     * (2132083039) and DocumentViewerTheme (2132083049).
     */
    public static int BaseBottomSheetDialog = 2132083033;

    public static int BottomSheet = 2132083039;

    public static int BottomSheetDialogTheme = 2132083040;

    public static int BrowserItemMenuImageView = 2132083041;

    public static int BrowserTheme = 2132083042;

    public static int Button_Filled = 2132083043;

    public static int Button_Outlined = 2132083044;

    public static int Button_Text = 2132083045;

    public static int DocumentViewerTheme = 2132083049;

    public static int FileList = 2132083050;

    public static int FileList_ListableItem = 2132083051;

    public static int FileList_ListableItemIcon = 2132083052;

    public static int FileList_ListableItemText = 2132083053;

    /**
     * Field order and value order part here. This field holds 2132083055 while the next,
     * FileList_ListableItemText_Subtitle, holds 2132083054, because the name order puts 'C' before
     * '_'.
     */
    public static int FileList_ListableItemTextContainer = 2132083055;

    public static int FileList_ListableItemText_Subtitle = 2132083054;

    public static int FullscreenDialogTheme_Dark = 2132083056;

    public static int FullscreenDialogTheme_Light = 2132083057;

    public static int FullscreenTheme_Dark = 2132083058;

    public static int FullscreenTheme_Light = 2132083059;

    public static int GsBaseDialogButton = 2132083060;

    public static int GsBaseFullscreenDialogTheme_Light = 2132083061;

    public static int GsEditText = 2132083062;

    public static int GsEditText_Password = 2132083063;

    public static int GsNav_Login = 2132083064;

    public static int GsTextInputLayoutStyle = 2132083065;

    public static int GsUserAuthInputLayoutStyle = 2132083066;

    public static int MaterialTextInputEditText = 2132083087;

    public static int NavigationDrawerMenuItemIcon = 2132083088;

    public static int NavigationDrawerSectionTitle = 2132083089;

    public static int OverwriteDialogDateTextView = 2132083090;

    public static int OverwriteDialogDescriptionTextView = 2132083091;

    public static int OverwriteDialogFileTitleTextView = 2132083092;

    public static int OverwriteDialogFilenameTextView = 2132083093;

    public static int OverwriteDialogImageView = 2132083094;

    public static int OverwriteDialogSizeTextView = 2132083095;

    public static int PinCodeButton = 2132083096;

    public static int PinCodeDigit = 2132083097;

    public static int PopupMenuStyle = 2132083112;

    public static int SeekBar = 2132083161;

    public static int SelectableContainerLayout = 2132083162;

    public static int TextInput = 2132083350;

    public static int TextInput_Checkbox = 2132083351;

    public static int TextInput_EditText = 2132083352;

    public static int TextInput_Layout = 2132083353;

    /**
     * The same split as the FileList pair: this field (2132083578) is declared before
     * Theme_GSAppTheme_Dark (2132083382) because 'O' sorts before '_'. As a result, the largest
     * value among the names that start with a capital letter sits here, not at the end of that
     * group.
     */
    public static int ThemeOverlayTextInputEditText = 2132083578;

    public static int Theme_GSAppTheme_Dark = 2132083382;

    public static int Theme_GSAppTheme_Light = 2132083383;

    /**
     * Names that start with a lower-case letter follow all the capitalised ones, since lower-case
     * letters have higher character codes. From here to login_divider the values run from
     * 2132083963 to 2132083995 without gaps.
     */
    public static int gsBottomBar_Dark = 2132083963;

    public static int gsBottomBar_Light = 2132083964;

    public static int gsCheckBox_Dark = 2132083965;

    public static int gsCheckBox_Light = 2132083966;

    public static int gsErrorAppearance = 2132083967;

    public static int gsOtpEdText = 2132083968;

    public static int gsOtpTitle = 2132083969;

    public static int gsSelectableButton = 2132083970;

    public static int gsSelectableButtonBorder = 2132083971;

    public static int gsSelectableButtonBorderless = 2132083972;

    public static int gsToolbar_Dark = 2132083973;

    public static int gsToolbar_Light = 2132083974;

    public static int gs_LL_inner = 2132083975;

    public static int gs_LL_land = 2132083976;

    public static int gs_LL_land_inner = 2132083977;

    public static int gs_LL_style = 2132083978;

    public static int gs_capture_layout = 2132083979;

    public static int gs_cb = 2132083980;

    public static int gs_cb_LL = 2132083981;

    public static int gs_edit_img = 2132083982;

    public static int gs_helptext = 2132083983;

    public static int gs_relative_layout = 2132083984;

    public static int gs_textView = 2132083985;

    public static int gs_textView_lbl = 2132083986;

    public static int gs_textView_lbl_land = 2132083987;

    public static int gs_text_input_ro = 2132083988;

    public static int gs_text_input_ro_multy_line = 2132083989;

    public static int gs_toast_img = 2132083990;

    public static int gs_toast_style = 2132083991;

    public static int gs_toast_txt = 2132083992;

    public static int gs_vertext = 2132083993;

    public static int gs_vertext_land = 2132083994;

    /**
     * The last field holds the largest value in the class, 2132083995. Given the two inversions
     * above, a search by value must not assume the fields are in ascending order.
     */
    public static int login_divider = 2132083995;

}

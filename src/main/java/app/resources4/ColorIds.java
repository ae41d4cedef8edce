/*
 * Holds named int values for colours as public static fields reached through the class name,
 * grouped loosely by prefix: accent, brand, day and night, text and background, and gs-prefixed
 * entries. The fields are not final, so each read fetches the value at run time instead of a
 * compiler-inlined copy.
 */
package app.resources4;

/**
 * Abstract, so it cannot be instantiated directly; only its static fields are used.
 */
public abstract class ColorIds {

	public static int accent = 2131099673;

	public static int accent_20 = 2131099674;

	public static int accent_80 = 2131099675;

	public static int accent_dark = 2131099676;

	public static int accent_selected = 2131099679;

	public static int accent_selected_dark = 2131099680;

	public static int bg_about_logo = 2131099687;

	public static int bg_white_progress = 2131099688;

	public static int gs_toast_shadow_color = 2131099819;

	public static int gs_toast_text_color = 2131099820;

	public static int hollow_button_selected = 2131099830;

	public static int filled_button_border_dark = 2131099801;

	public static int hollow_button_border_dark = 2131099829;

	public static int black = 2131099690;

	public static int black_button_tint = 2131099691;

	public static int black_opacity_54 = 2131099692;

	/**
	 * The gsEditText entries come in Light and Dark pairs, and within each pair the Dark value is
	 * one lower than the Light value, the reverse of the _dark pairs further down.
	 */
	public static int gsEditTextBackgroundLight = 2131099807;

	public static int gsEditTextBackgroundDark = 2131099806;

	public static int gsEditTextHintLight = 2131099809;

	public static int gsEditTextHintDark = 2131099808;

	/**
	 * The brand shades hold six consecutive values from brand_100 up to brand_900.
	 */
	public static int brand_100 = 2131099696;

	public static int brand_200 = 2131099697;

	public static int brand_600 = 2131099698;

	public static int brand_700 = 2131099699;

	public static int brand_800 = 2131099700;

	public static int brand_900 = 2131099701;

	/**
	 * The day entries and the night entries below each use the same twelve suffixes as the new
	 * entries in AttrIds, and within each group the values rise in alphabetical order of suffix,
	 * so dayBackground is lowest and daySystemBars highest.
	 */
	public static int dayBackground = 2131099732;

	public static int dayPrimary = 2131099736;

	public static int daySecondary = 2131099739;

	public static int daySecondaryDark = 2131099740;

	public static int dayOnPrimary = 2131099733;

	public static int dayOnPrimaryVariant = 2131099734;

	public static int dayOnSecondary = 2131099735;

	public static int dayPrimaryDark = 2131099737;

	public static int dayPrimaryLight = 2131099738;

	public static int daySecondaryLight = 2131099741;

	public static int daySurface = 2131099742;

	public static int daySystemBars = 2131099743;

	/**
	 * Night values sit in a separate band from the day ones, from nightBackground to
	 * nightSystemBars, directly after navigationBarColorLight.
	 */
	public static int nightPrimaryDark = 2131100491;

	public static int nightSecondaryLight = 2131100495;

	public static int nightSurface = 2131100496;

	public static int nightSystemBars = 2131100497;

	public static int nightBackground = 2131100486;

	public static int nightPrimary = 2131100490;

	public static int nightSecondary = 2131100493;

	public static int nightSecondaryDark = 2131100494;

	public static int nightOnPrimary = 2131100487;

	public static int nightOnPrimaryVariant = 2131100488;

	public static int nightOnSecondary = 2131100489;

	public static int nightPrimaryLight = 2131100492;

	public static int divider = 2131099792;

	public static int edit_text_stroke_color = 2131099797;

	public static int error = 2131099798;

	/**
	 * Names ending in _dark pair with the same name without the suffix, as grid_text_background
	 * here or hint_text below, and in each such pair the dark value is the higher one.
	 */
	public static int grid_text_background = 2131099804;

	public static int grid_text_background_dark = 2131099805;

	public static int hint_text = 2131099827;

	public static int hint_text_dark = 2131099828;

	public static int navigationBarColorLight = 2131100485;

	public static int otpDialog = 2131100501;

	public static int primary = 2131100503;

	public static int primary_dark = 2131100504;

	public static int primary_text = 2131100509;

	public static int primary_text_dark = 2131100512;

	public static int red = 2131100517;

	public static int secondary_text = 2131100521;

	public static int secondary_text_dark = 2131100524;

	public static int selected_item_background_dark = 2131100529;

	public static int selected_item_background_light_color = 2131100530;

	public static int selection_mode_primary_text_selector = 2131100531;

	public static int selection_mode_primary_text_selector_dark = 2131100532;

	public static int text_light_disabled = 2131100539;

	public static int text_light_disabled_dark = 2131100540;

	public static int white = 2131100548;

	/**
	 * These gs_ entries run consecutively together with gs_toast_shadow_color and
	 * gs_toast_text_color declared near the top, which take the two values between gs_text_color
	 * and gs_toolbar_bg.
	 */
	public static int gs_about_dlg_bg = 2131099810;

	public static int gs_about_link_color = 2131099811;

	public static int gs_background_color = 2131099812;

	public static int gs_background_color_dark = 2131099813;

	public static int gs_btn_text_color = 2131099814;

	public static int gs_divider = 2131099815;

	public static int gs_login_text_color = 2131099816;

	public static int gs_secondary_text_color = 2131099817;

	public static int gs_text_color = 2131099818;

	public static int gs_toolbar_bg = 2131099821;

	public static int gs_toolbar_bg_dark = 2131099822;

	public static int gs_toolbar_text = 2131099823;

	public static int gs_version_color = 2131099824;

}

/*
 * Holds named int values for theme attributes as public static fields reached through the class
 * name. The fields are not final, so readers see whatever value a field holds at run time rather
 * than a copy inlined by the compiler.
 */
package app.resources4;

/**
 * Abstract, so it cannot be instantiated directly; it exists only to group the static fields.
 */
public abstract class AttrIds {

	public static int textLightDisabled = 2130969869;

	public static int accentTextSelector = 2130968578;

	public static int bottomSheetBackground = 2130968712;

	public static int selectedItemBackground = 2130969668;

	public static int circularProgressBackground = 2130968804;

	public static int logRoundedRectangleBackground = 2130969388;

	/**
	 * The gs entries from here to gsToolbarStyle hold consecutive values that rise in alphabetical
	 * order of their names, not in the order they are declared.
	 */
	public static int gsAccent = 2130969168;

	public static int gsAccentSelected = 2130969169;

	public static int gsBackground = 2130969170;

	public static int gsBottomBarBackground = 2130969171;

	public static int gsBottomBarStyle = 2130969172;

	public static int gsCheckBoxStyle = 2130969173;

	public static int gsControlMainColor = 2130969174;

	public static int gsControlPrimaryColor = 2130969175;

	public static int gsEditTextBackground = 2130969176;

	public static int gsEditTextHint = 2130969177;

	public static int gsFilledButtonBorder = 2130969178;

	public static int gsGridBackground = 2130969179;

	public static int gsGridTextBackground = 2130969180;

	public static int gsHintText = 2130969181;

	public static int gsHollowButtonBorder = 2130969182;

	public static int gsListBackground = 2130969183;

	public static int gsMainLabel = 2130969184;

	public static int gsPrimarySelectedText = 2130969185;

	public static int gsPrimaryText = 2130969186;

	public static int gsSearchViewTheme = 2130969187;

	public static int gsSecondaryText = 2130969188;

	public static int gsSelectedBackGroundColor = 2130969189;

	public static int gsStatusBarColor = 2130969190;

	public static int gsToolbarBackground = 2130969191;

	public static int gsToolbarStyle = 2130969192;

	/**
	 * The twelve new entries also ascend alphabetically, from newBackground lowest to
	 * newSystemBars highest, so declaration order says nothing about value order.
	 */
	public static int newPrimary = 2130969534;

	public static int newPrimaryDark = 2130969535;

	public static int newPrimaryLight = 2130969536;

	public static int newSecondary = 2130969537;

	public static int newSecondaryDark = 2130969538;

	public static int newSecondaryLight = 2130969539;

	public static int newBackground = 2130969530;

	public static int newSurface = 2130969540;

	public static int newOnPrimary = 2130969531;

	public static int newOnPrimaryVariant = 2130969532;

	public static int newOnSecondary = 2130969533;

	public static int newSystemBars = 2130969541;

	/**
	 * selectButtonBackground, selectedButtonBorderBackground and selectedItemBackground stay
	 * distinct though their names are close; each value appears only once in this class.
	 */
	public static int selectButtonBackground = 2130969663;

	public static int selectedButtonBorderBackground = 2130969667;

	public static int viewBorderAccent = 2130969971;

}

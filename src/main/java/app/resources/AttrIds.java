/*
 * Holds int identifiers as non-final public static fields, read through the class name. Fields are
 * listed in name order, and their values rise with that order.
 */
package app.resources;

public abstract class AttrIds {
    public static int alpha = 2130968630;
    /**
     * The fontProvider fields run contiguously from 2130969134 to 2130969141, and fontStyle,
     * fontVariationSettings and fontWeight continue the run to 2130969144.
     */
    public static int font = 2130969132;
    public static int fontProviderAuthority = 2130969134;
    public static int fontProviderCerts = 2130969135;
    public static int fontProviderFallbackQuery = 2130969136;
    public static int fontProviderFetchStrategy = 2130969137;
    public static int fontProviderFetchTimeout = 2130969138;
    public static int fontProviderPackage = 2130969139;
    public static int fontProviderQuery = 2130969140;
    public static int fontProviderSystemFontFamily = 2130969141;
    public static int fontStyle = 2130969142;
    public static int fontVariationSettings = 2130969143;
    public static int fontWeight = 2130969144;
    public static int lStar = 2130969285;
    public static int nestedScrollViewStyle = 2130969528;
    public static int queryPatterns = 2130969623;
    public static int shortcutMatchRequired = 2130969683;
    public static int ttcIndex = 2130969960;
}

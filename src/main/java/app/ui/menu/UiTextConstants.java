/*
 * Holds one shared LiteralText with no characters, reused instead of building new ones.
 */
package app.ui.menu;

public abstract class UiTextConstants {
    public static final LiteralText EMPTY = new LiteralText("");
}

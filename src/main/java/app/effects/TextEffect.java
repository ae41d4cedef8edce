/*
 * Effect variant with text, a hint and a Function0 callback; the hint parameter is a ResourceText,
 * stored in a UiText field.
 */
package app.effects;

import kotlin.jvm.functions.Function0;
import app.ui.menu.ResourceText;
import app.ui.menu.UiText;

public final class TextEffect extends Effect {

    public final UiText text;
    public final UiText hint;
    public final Function0 callback;

    public TextEffect(UiText text, ResourceText hint, Function0 callback) {
        this.text = text;
        this.hint = hint;
        this.callback = callback;
    }
}

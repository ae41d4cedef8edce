package app.effects;

import S7.a_2;
import app.ui.menu.ResourceText;
import app.ui.menu.UiText;

public final class TextEffect extends Event {

    public final UiText text;
    public final UiText hint;
    public final a_2 callback;

    /**
     * The hint must be a ResourceText, but it is kept in a UiText field.
     */
    public TextEffect(UiText text, ResourceText hint, a_2 callback) {
        this.text = text;
        this.hint = hint;
        this.callback = callback;
    }
}

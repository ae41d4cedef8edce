/*
 * Text that is carried as a ready string instead of being looked up, with value equality on that
 * string.
 */
package app.ui.menu;


public final class LiteralText extends UiText {
    public final String text;

    public LiteralText(String string) {
        super();
        this.text = string;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiteralText)) {
            return false;
        }
        LiteralText literalText = (LiteralText) other;
        // areEqual is null-safe, so two instances that both hold null text also compare equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, literalText.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return text.hashCode();
    }

    @Override
    public final String toString() {
        return "TextString(string=" + this.text + ")";
    }
}

/*
 * Text named by a resource id plus format arguments; the one-argument constructor stores an empty
 * array.
 */
package app.ui.menu;

public final class ResourceText extends UiText {
    public final int resId;
    public final Object[] args;

    public ResourceText(int resId, Object... args) {
        this.resId = resId;
        this.args = args;
    }

    public ResourceText(int resId) {
        this(resId, new Object[0]);
    }
}

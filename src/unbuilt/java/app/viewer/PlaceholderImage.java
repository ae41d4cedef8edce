/*
 * ImageSource variant keyed by a name string; equals checks the type, then passes both names to
 * T7.f_2.a.
 */
package app.viewer;

import app.util.CommonUtils;

public final class PlaceholderImage extends ImageSource {

    public final String name;

    public PlaceholderImage(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaceholderImage)) {
            return false;
        }
        return T7.f_2.a(this.name, ((PlaceholderImage) obj).name);
    }

    @Override
    public final int hashCode() {
        // A null name makes this throw NullPointerException.
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        // The text is joined by CommonUtils.joinThree from a prefix, the name and a closing
        // parenthesis.
        return CommonUtils.joinThree("PlaceholderImage(name=", this.name, ")");
    }
}

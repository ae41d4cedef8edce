/*
 * Pairs an icon with a text label passed in by the caller. getRoot returns the icon's parent at
 * call time, or null while it has none.
 */
package app.viewbinding;

import android.widget.ImageView;
import android.widget.TextView;

public final class IconLabelBinding implements androidx.viewbinding.ViewBinding {


    public final ImageView ivIcon;
    public final TextView tvLabel;

    public IconLabelBinding(ImageView ivIcon, TextView tvLabel) {

        this.ivIcon = ivIcon;
        this.tvLabel = tvLabel;
    }


    @Override
    public android.view.View getRoot() {
        return (android.view.View) ivIcon.getParent();
    }
}

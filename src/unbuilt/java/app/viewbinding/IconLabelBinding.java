package app.viewbinding;

import android.widget.ImageView;
import android.widget.TextView;

public final class IconLabelBinding implements c1.a_2 {


    public final ImageView ivIcon;
    public final TextView tvLabel;

    public IconLabelBinding(ImageView ivIcon, TextView tvLabel) {

        this.ivIcon = ivIcon;
        this.tvLabel = tvLabel;
    }

}

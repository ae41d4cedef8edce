package app.viewbinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a button, a folder icon and a folder title. The constructor stores them unchecked, so null
 * is accepted.
 */
public final class ActionRowBinding implements ViewBinding {

    public final Button actionButton1;
    public final ImageView folderIcon;
    public final TextView folderTitle;

    public ActionRowBinding(Button actionButton1, ImageView folderIcon,
                                           TextView folderTitle) {
        this.actionButton1 = actionButton1;
        this.folderIcon = folderIcon;
        this.folderTitle = folderTitle;
    }


    /** The screen the three views sit in. */
    @Override
    public View getRoot() {
        return (View) actionButton1.getParent();
    }
}

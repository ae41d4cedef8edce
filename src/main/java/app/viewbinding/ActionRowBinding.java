/*
 * Holds a button, an image and a text view of one layout, found by bind in a fixed order under a
 * ConstraintLayout root. The binding keeps no root of its own, so getRoot asks the button for its
 * parent each time it is called.
 */
package app.viewbinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import app.resources4.ViewIds;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.View;

import androidx.viewbinding.ViewBinding;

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

    /** Binds the screen's views under root; throws NullPointerException naming the first required view that is missing. */
    public static ActionRowBinding bind(View root) {
        // id always holds the last id looked up, so the single throw at the end names the view
        // whose lookup failed. For example, if btRetry and ivAppLogo are found but tvError is not,
        // the message names tvError.
        int id = ViewIds.btRetry;
        View retry = ViewBindings.findChildViewById(root, id);
        if (retry != null) {
            Button button = (Button) retry;
            id = ViewIds.ivAppLogo;
            View logo = ViewBindings.findChildViewById(root, id);
            if (logo != null) {
                ImageView imageView = (ImageView) logo;
                // The cast only requires the root to be a ConstraintLayout. A root of another type
                // throws ClassCastException here, after the first two views were found and before
                // tvError is looked up.
                ConstraintLayout constraintLayout = (ConstraintLayout) root;
                id = ViewIds.tvError;
                View error = ViewBindings.findChildViewById(root, id);
                if (error != null) {
                    return new ActionRowBinding(button, imageView, (TextView) error);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

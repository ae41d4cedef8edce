/*
 * Binds a list item of one icon and two texts under a ConstraintLayout root. bind looks up
 * imageViewSystemType, txtVDescription and txtVFileSystem in that order and stores them in ivIcon,
 * tvPrimary and tvSecondary. No root is kept, so getRoot asks the icon for its parent.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.resources4.ViewIds;

public final class FileItemBinding implements ViewBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvPrimary;
    @NonNull
    public final TextView tvSecondary;

    /**
     * The two constructors take the same three views in different parameter orders: the icon comes
     * first here, and the primary text comes first in the other. Java picks one by the argument
     * types, so swapping the first two arguments selects the other overload.
     */
    public FileItemBinding(@NonNull ImageView imageViewSystemType,
                           @NonNull TextView txtVDescription,
                           @NonNull TextView txtVFileSystem) {
        this.ivIcon = imageViewSystemType;
        this.tvPrimary = txtVDescription;
        this.tvSecondary = txtVFileSystem;
    }

    @NonNull
    public static FileItemBinding bind(@NonNull View rootView) {
        // var makes id an int, reused for each lookup so that the failing one is reported by name.
        var id = ViewIds.imageViewSystemType;
        ImageView imageViewSystemType = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (imageViewSystemType == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.txtVDescription;
        TextView txtVDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (txtVDescription == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.txtVFileSystem;
        TextView txtVFileSystem = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (txtVFileSystem == null) {
            throw missingId(rootView, id);
        }

        // the root has to be a ConstraintLayout, although it is not kept
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        return new FileItemBinding(imageViewSystemType, txtVDescription, txtVFileSystem
        );
    }

    public FileItemBinding(@NonNull TextView tvPrimary,
                           @NonNull ImageView ivIcon,
                           @NonNull TextView tvSecondary) {
        this.tvPrimary = tvPrimary;
        this.ivIcon = ivIcon;
        this.tvSecondary = tvSecondary;
    }

    @NonNull
    private static NullPointerException missingId(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
    }

    /**
     * Returns null while the icon has no parent.
     */
    @Override
    public android.view.View getRoot() {
        return (android.view.View) ivIcon.getParent();
    }
}

/*
 * Holds a label plus three slots typed Object, whose contents depend on the constructor. The first
 * constructor fills them with views (image, text, progress bar), and the second with nested
 * bindings (header, controls, details). Readers must test each slot's type before casting it.
 */
package app.viewbinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import c1.a_2;

public final class ListItemBinding implements a_2 {
    @NonNull public final Object imageOrHeader;
    @NonNull public final TextView label;
    @NonNull public final Object textOrControls;
    @NonNull public final Object progressOrDetails;

    public ListItemBinding(@NonNull ImageView image,
                           @NonNull TextView label,
                           @NonNull TextView text,
                           @NonNull ProgressBar progress) {
        // The label is the only field with the same type for both constructors.
        this.imageOrHeader = image;
        this.label = label;
        this.textOrControls = text;
        this.progressOrDetails = progress;
    }

    // the root layout is accepted but not kept
    public ListItemBinding(@NonNull ConstraintLayout rootLayout,
                           @NonNull AdvancedOptionsBinding header,
                           @NonNull KeypadBinding controls,
                           @NonNull PanelContentBinding details,
                           @NonNull TextView label) {
        this.imageOrHeader = header;
        this.textOrControls = controls;
        this.progressOrDetails = details;
        this.label = label;
    }
}

package app.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources4.ViewIds;

/**
 * Shared binding for the option row and for the bar with clear/save/test buttons;
 * each field holds a view of whichever of the two layouts was bound.
 */
public final class OptionRowBinding  implements ViewBinding {
    /**
     * What each field holds depends on the factory. bindOptionRow stores the root, checkbox, hint
     * button, hint text and title. bindTestBar stores the clear, save and test buttons, the
     * progress bar and the message. Callers must know which factory built the instance before
     * casting.
     */
    @NonNull public final View clearButton;
    @NonNull public final View saveButton;
    @NonNull public final View testButton;
    @NonNull public final View progressBar;
    @NonNull public final Object messageText;
    @NonNull private final View rootView;

    /**
     * Option-row form: the root is kept in saveButton. messageText is typed Object, so
     * readers cast it back to TextView.
     */
    public OptionRowBinding(@NonNull ConstraintLayout rootView,
                            @NonNull View cbCheck, @NonNull View ibHint,
                            @NonNull View tvHint, @NonNull Object tvTitle) {

        this.rootView = rootView;
        this.saveButton = rootView;
        this.clearButton = cbCheck;
        this.testButton = ibHint;
        this.progressBar = tvHint;
        this.messageText = tvTitle;
    }

    /**
     * Bar form: the root is not kept, and btSave takes the slot that holds the root in the other
     * form.
     */
    public OptionRowBinding(@NonNull Button btClear, @NonNull Button btSave, @NonNull Button btTest,
                            @NonNull ProgressBar pbProgress, @NonNull TextView tvMessage) {
        this.rootView = btSave;
        this.clearButton = btClear;
        this.saveButton = btSave;
        this.testButton = btTest;
        this.progressBar = pbProgress;
        this.messageText = tvMessage;
    }

    /**
     * Unlocker form (f_unlocker_password): the root is kept apart, so saveButton holds the login
     * button, testButton the password field, progressBar its layout and messageText the header, as
     * PasswordUnlockerFragment reads them. There is no clear button; clearButton holds the root.
     */
    public OptionRowBinding(@NonNull ConstraintLayout rootView, @NonNull Button btLogin,
                            @NonNull EditText etPassword, @NonNull TextInputLayout ilPassword,
                            @NonNull Object header) {
        this.rootView = rootView;
        this.clearButton = rootView;
        this.saveButton = btLogin;
        this.testButton = etPassword;
        this.progressBar = ilPassword;
        this.messageText = header;
    }

    /** The option row's root; for the bar, its save button (the bar's root is not kept). */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * for the message bar with test/save buttons
     */
    @NonNull
    public static OptionRowBinding bindTestBar(@NonNull View rootView) {
        int id = ViewIds.btClear;
        Button btClear = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btClear == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.btSave;
        Button btSave = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btSave == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.btTest;
        Button btTest = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btTest == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.pbProgress;
        ProgressBar pbProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (pbProgress == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.tvMessage;
        TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvMessage == null) {
            throw missingId(rootView, id);
        }

        // the root has to be a ConstraintLayout, although it is not kept
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        return new OptionRowBinding(btClear, btSave, btTest, pbProgress, tvMessage
        );
    }

    /**
     * for the option row
     */
    @NonNull
    public static OptionRowBinding bindOptionRow(@NonNull View rootView) {
        int id = ViewIds.cbCheck;
        CheckBox cbCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (cbCheck == null) {
            throw missingId(rootView, id);
        }
        // The divider must exist but is not stored.
        id = ViewIds.divider;
        if ((MaterialDivider) ViewBindings.findChildViewById(rootView, id) == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.ibHint;
        ImageButton ibHint = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (ibHint == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.tvHint;
        TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvHint == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.tvTitle;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw missingId(rootView, id);
        }

        // The ConstraintLayout cast happens only after every lookup, so a wrong root type is
        // reported last.
        return new OptionRowBinding((ConstraintLayout) rootView, cbCheck, ibHint, tvHint, tvTitle
        );
    }

    /**
     * Built, not thrown, so call sites can use throw. getResourceName fails for an unknown ID.
     */
    @NonNull
    private static NullPointerException missingId(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
    }
}

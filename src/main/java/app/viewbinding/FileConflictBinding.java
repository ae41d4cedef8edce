/*
 * Stores the views of a file-conflict dialog that its caller has already found, as public final
 * fields. It neither implements ViewBinding nor looks anything up: the constructor only copies its
 * arguments, and no argument is checked for null.
 */
package app.viewbinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of the file conflict dialog (layout d_overwrite_resolver) that FileConflictDialog looks
 * up, in the order it hands them over, under the names ViewBindings reads.
 */
public final class FileConflictBinding {
    public final Button actionButton;
    public final Button secondaryButton;
    public final Button primaryButton;
    public final TextView detailView;
    public final TextView statusView;
    public final TextView valueView;
    public final TextView labelView;
    public final AppCompatEditText inputField;
    public final TextInputLayout inputLayout;
    public final ConstraintLayout headerContainer;
    public final ConstraintLayout contentContainer;
    public final CheckBox checkBox;
    /**
     * root is a ConstraintLayout here, and the class has no getRoot, so callers read this field
     * directly.
     */
    public final ConstraintLayout root;
    public final LinearLayoutCompat footerView;
    public final TextView summaryView;
    public final TextView subtitleView;
    public final TextView hintView;
    public final TextView titleView;

    /** actionButton, cancel, create-new-name, description, destination date/name/size, name input, keep row, overwrite row, remember, root, button bar, source date/name/size, title. */
    public FileConflictBinding(Button actionButton, Button cancelButton, Button createNewNameButton, TextView description,
                               TextView destinationDate, TextView destinationFilename, TextView destinationSize,
                               AppCompatEditText filenameEditText, TextInputLayout filenameEditTextLayout,
                               ConstraintLayout keepLayout, ConstraintLayout overwriteLayout, CheckBox rememberCheckBox,
                               ConstraintLayout root, LinearLayoutCompat selectionLayout, TextView sourceDate,
                               TextView sourceFilename, TextView sourceSize, TextView title) {
        // Arguments do not go into fields of matching position. The destination date, name and
        // size go to hintView, valueView and statusView, and the source date, name and size to
        // labelView, subtitleView and summaryView. keepLayout goes to headerContainer and
        // overwriteLayout to contentContainer, so code wanting sourceSize must read summaryView.
        this.actionButton = actionButton;
        // cancelButton becomes secondaryButton and createNewNameButton becomes primaryButton,
        // while actionButton keeps its name.
        this.secondaryButton = cancelButton;
        this.primaryButton = createNewNameButton;
        this.detailView = description;
        this.hintView = destinationDate;
        this.valueView = destinationFilename;
        this.statusView = destinationSize;
        this.inputField = filenameEditText;
        this.inputLayout = filenameEditTextLayout;
        this.headerContainer = keepLayout;
        this.contentContainer = overwriteLayout;
        // rememberCheckBox is kept as checkBox and selectionLayout as footerView.
        this.checkBox = rememberCheckBox;
        this.root = root;
        this.footerView = selectionLayout;
        this.labelView = sourceDate;
        this.subtitleView = sourceFilename;
        this.summaryView = sourceSize;
        this.titleView = title;
    }
}

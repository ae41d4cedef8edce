/*
 * Copies the view references from a FileConflictBinding into final fields, so callers work with
 * one flat set of widgets plus two drawable ids for the expand-more and expand-less icons. The
 * constructor is the only place the view fields are assigned, and each is read straight from the
 * matching binding field. Only root is checked for null, so a null root stops construction while
 * any other null view is stored as it is.
 */
package app.views;

import app.resources4.DrawableIds;

import app.viewbinding.FileConflictBinding;

import kotlin.jvm.internal.Intrinsics;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

public final class ViewBindings {
    /**
     * These are field initializers, so both drawable ids are copied from DrawableIds before the
     * constructor body runs.
     */
    public final int expandMoreIcon = DrawableIds.ic_expand_more_black_24dp;
    public final int expandLessIcon = DrawableIds.ic_expand_less_black_24dp;
    public final TextView titleView;
    public final ConstraintLayout contentContainer;
    public final CheckBox checkBox;
    public final ConstraintLayout headerContainer;
    public final Button actionButton;
    public final TextView subtitleView;
    public final TextView detailView;
    public final TextView summaryView;
    public final TextView valueView;
    public final TextView hintView;
    public final TextView labelView;
    public final Button secondaryButton;
    public final AppCompatEditText inputField;
    public final TextInputLayout inputLayout;
    public final Button primaryButton;
    /**
     * After construction this is never null, because of the check on root.
     */
    public final ConstraintLayout rootLayout;
    public final LinearLayoutCompat footerView;
    public final TextView statusView;

    /**
     * The binding must not be null: the first field read on a null binding throws
     * NullPointerException.
     */
    public ViewBindings(FileConflictBinding fileConflictBinding) {
        this.actionButton = fileConflictBinding.actionButton;
        this.statusView = fileConflictBinding.statusView;
        this.valueView = fileConflictBinding.valueView;
        this.hintView = fileConflictBinding.hintView;
        this.inputField = fileConflictBinding.inputField;
        this.inputLayout = fileConflictBinding.inputLayout;
        this.contentContainer = fileConflictBinding.contentContainer;
        this.headerContainer = fileConflictBinding.headerContainer;
        this.checkBox = fileConflictBinding.checkBox;
        // root is read into a local so it can be checked before being stored as rootLayout.
        ConstraintLayout root = fileConflictBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "root");
        this.rootLayout = root;
        this.footerView = fileConflictBinding.footerView;
        this.summaryView = fileConflictBinding.summaryView;
        this.subtitleView = fileConflictBinding.subtitleView;
        this.detailView = fileConflictBinding.detailView;
        this.titleView = fileConflictBinding.titleView;
        this.primaryButton = fileConflictBinding.primaryButton;
        this.secondaryButton = fileConflictBinding.secondaryButton;
        this.labelView = fileConflictBinding.labelView;
    }
}

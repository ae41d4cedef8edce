/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout:
 * three buttons, several texts, an input field with its TextInputLayout, a checkbox, nested
 * layouts, a scroll view and a button bar. inflate builds the view tree through LayoutInflater and
 * hands it to bind. bind looks each required child up by resource id and passes all of them to the
 * private constructor. A binding therefore exists only when every child was found with the
 * expected type; otherwise bind throws before any object is made.
 */
package com.evvitia.miravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

public final class DOverwriteResolverBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final AppCompatEditText inputEdit;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final CheckBox overwriteCheckBox;

    /**
     * Same object as rootLayout, because bind casts the root view itself for this field instead of
     * looking up a child.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayoutCompat buttonBar;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView valueText;

    /**
     * Only bind calls this, after every lookup has succeeded, so each field is non-null. Many
     * parameters share a type, so the argument order must match the call in bind exactly; a swap
     * would compile and silently bind the wrong views.
     */
    private DOverwriteResolverBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button firstButton, @NonNull Button secondButton,
            @NonNull Button thirdButton, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull TextView detailText,
            @NonNull TextView hintText, @NonNull AppCompatEditText inputEdit, @NonNull TextInputLayout inputLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout actionLayout, @NonNull CheckBox overwriteCheckBox,
            @NonNull ConstraintLayout containerLayout, @NonNull ScrollView scrollView, @NonNull LinearLayoutCompat buttonBar,
            @NonNull TextView summaryText, @NonNull TextView footerText, @NonNull TextView statusText,
            @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.detailText = detailText;
        this.hintText = hintText;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
        this.contentLayout = contentLayout;
        this.actionLayout = actionLayout;
        this.overwriteCheckBox = overwriteCheckBox;
        this.containerLayout = containerLayout;
        this.scrollView = scrollView;
        this.buttonBar = buttonBar;
        this.summaryText = summaryText;
        this.footerText = footerText;
        this.statusText = statusText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Looks the views up one at a time in a fixed order, nesting each next lookup inside the null
     * check of the one before, so the first missing view ends the chain. Each found view is cast
     * to its field type, so a view of another class under the same id raises ClassCastException
     * rather than the missing-view error.
     */
    @NonNull
    public static DOverwriteResolverBinding bind(@NonNull View rootView) {
        // id always holds the resource id of the lookup in progress, so when the chain ends early
        // it names the view that was not found. For example, if the first button exists but the
        // lookup of 2131361976 returns null, control falls to the throw with id still 2131361976.
        int id = 2131361843;
        Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null) {
            id = 2131361976;
            Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondButton != null) {
                id = 2131362024;
                Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, id);
                if (thirdButton != null) {
                    id = 2131362039;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = 2131362046;
                        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (messageText != null) {
                            id = 2131362047;
                            TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (detailText != null) {
                                id = 2131362048;
                                TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (hintText != null) {
                                    id = 2131362115;
                                    AppCompatEditText inputEdit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                                    if (inputEdit != null) {
                                        id = 2131362116;
                                        TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (inputLayout != null) {
                                            id = 2131362207;
                                            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (contentLayout != null) {
                                                id = 2131362339;
                                                ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (actionLayout != null) {
                                                    id = 2131362387;
                                                    CheckBox overwriteCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                                    if (overwriteCheckBox != null) {
                                                        // The root is used directly rather than searched for
                                                        // among its children. The cast throws
                                                        // ClassCastException if the root is not a
                                                        // ConstraintLayout.
                                                        ConstraintLayout containerLayout = (ConstraintLayout) rootView;
                                                        id = 2131362415;
                                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                        if (scrollView != null) {
                                                            id = 2131362437;
                                                            LinearLayoutCompat buttonBar = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                                            if (buttonBar != null) {
                                                                id = 2131362460;
                                                                TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (summaryText != null) {
                                                                    id = 2131362461;
                                                                    TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (footerText != null) {
                                                                        id = 2131362462;
                                                                        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (statusText != null) {
                                                                            id = 2131362554;
                                                                            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (valueText != null) {
                                                                                // containerLayout fills both the rootLayout and
                                                                                // containerLayout slots, so getRoot and the
                                                                                // containerLayout field return the same view.
                                                                                return new DOverwriteResolverBinding(containerLayout, firstButton,
                                                                                        secondButton, thirdButton, titleText, messageText, detailText,
                                                                                        hintText, inputEdit, inputLayout, contentLayout, actionLayout,
                                                                                        overwriteCheckBox, containerLayout, scrollView, buttonBar,
                                                                                        summaryText, footerText, statusText, valueText);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of the
        // failed id, resolved through the root view's Resources, and getResourceName itself throws
        // if the id is not a known resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * The layout is inflated with attachToRoot false, so groupRoot only supplies layout
     * parameters, and it is added by hand when requested. The binding is built from the inflated
     * view, not from groupRoot, so bind sees this layout's root in both cases. With attachToRoot
     * true, groupRoot must be non-null, since addView is then called on it.
     */
    @NonNull
    public static DOverwriteResolverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup groupRoot, boolean attachToRoot) {
        View view = inflater.inflate(2131558455, groupRoot, false);
        if (attachToRoot) {
            groupRoot.addView(view);
        }

        return bind(view);
    }
}

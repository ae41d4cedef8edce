/*
 * Gives typed access to a LinearLayout-rooted layout holding a radio group of five radio buttons,
 * a nested LinearLayout and a SafeAccessibilityEditText. Only bind is offered, so callers inflate
 * the layout themselves and pass its root. bind resolves each child through ViewIds constants and
 * builds the binding only when all eight are present.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitia.miravia.utils.SafeAccessibilityEditText;
import app.resources4.ViewIds;

public final class DPickTimeoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final LinearLayout optionLayout;

    @NonNull
    public final SafeAccessibilityEditText customTimeoutEdit;

    /**
     * radioButton1 through radioButton5 follow bind's lookup order: time_radio_0, time_radio_1,
     * time_radio_30, time_radio_4 and then time_radio_manual.
     */
    @NonNull
    public final RadioButton radioButton1;

    @NonNull
    public final RadioButton radioButton2;

    @NonNull
    public final RadioButton radioButton3;

    @NonNull
    public final RadioButton radioButton4;

    @NonNull
    public final RadioButton radioButton5;

    private DPickTimeoutBinding(@NonNull LinearLayout rootLayout, @NonNull RadioGroup radioGroup,
            @NonNull LinearLayout optionLayout, @NonNull SafeAccessibilityEditText customTimeoutEdit,
            @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
            @NonNull RadioButton radioButton4, @NonNull RadioButton radioButton5) {
        this.rootLayout = rootLayout;
        this.radioGroup = radioGroup;
        this.optionLayout = optionLayout;
        this.customTimeoutEdit = customTimeoutEdit;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DPickTimeoutBinding bind(@NonNull View rootView) {
        // ids here come from named ViewIds constants, but the pattern is the same: id tracks the
        // current lookup so the final throw can name the view that was missing.
        int id = ViewIds.time_group;
        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
        if (radioGroup != null) {
            id = ViewIds.time_invisible;
            LinearLayout optionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (optionLayout != null) {
                id = ViewIds.time_manual;
                // The cast requires the view under time_manual to be a SafeAccessibilityEditText
                // or a subclass of it; any other EditText there makes bind throw
                // ClassCastException.
                SafeAccessibilityEditText customTimeoutEdit = (SafeAccessibilityEditText) ViewBindings.findChildViewById(rootView, id);
                if (customTimeoutEdit != null) {
                    id = ViewIds.time_radio_0;
                    RadioButton radioButton1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                    if (radioButton1 != null) {
                        id = ViewIds.time_radio_1;
                        RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                        if (radioButton2 != null) {
                            id = ViewIds.time_radio_30;
                            RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                            if (radioButton3 != null) {
                                id = ViewIds.time_radio_4;
                                RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                if (radioButton4 != null) {
                                    id = ViewIds.time_radio_manual;
                                    RadioButton radioButton5 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                    if (radioButton5 != null) {
                                        // The root itself is cast to LinearLayout for getRoot; no
                                        // child lookup is done for it.
                                        return new DPickTimeoutBinding((LinearLayout) rootView, radioGroup, optionLayout,
                                                customTimeoutEdit, radioButton1, radioButton2, radioButton3, radioButton4,
                                                radioButton5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; later views are not looked up once an earlier one
        // is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

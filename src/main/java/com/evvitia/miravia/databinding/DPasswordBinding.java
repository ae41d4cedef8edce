/*
 * Binds a small layout with a ConstraintLayout root holding a checkbox, an edit field and its
 * TextInputLayout. inflate creates the view tree, and bind finds the three children by resource id
 * before building the binding, or throws if any is missing.
 */
package com.evvitia.miravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

public final class DPasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final CheckBox passwordCheckBox;

    @NonNull
    public final AppCompatEditText passwordEdit;

    @NonNull
    public final TextInputLayout passwordLayout;

    private DPasswordBinding(@NonNull ConstraintLayout rootLayout, @NonNull CheckBox passwordCheckBox,
            @NonNull AppCompatEditText passwordEdit, @NonNull TextInputLayout passwordLayout) {
        this.rootLayout = rootLayout;
        this.passwordCheckBox = passwordCheckBox;
        this.passwordEdit = passwordEdit;
        this.passwordLayout = passwordLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DPasswordBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the throw below reports the first id whose view was
        // not found among rootView's children. Later lookups never run once one fails.
        int id = 2131361982;
        CheckBox passwordCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (passwordCheckBox != null) {
            id = 2131362102;
            AppCompatEditText passwordEdit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (passwordEdit != null) {
                id = 2131362168;
                TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                if (passwordLayout != null) {
                    // The root is cast rather than looked up; a root that is not a
                    // ConstraintLayout raises ClassCastException here, after all three children
                    // were found.
                    return new DPasswordBinding((ConstraintLayout) rootView, passwordCheckBox, passwordEdit,
                            passwordLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup groupRoot,
            boolean attachToRoot) {
        // Inflating without attaching keeps groupRoot only as the source of layout parameters.
        // groupRoot must be non-null when attachToRoot is true, because addView is then called on
        // it.
        View view = inflater.inflate(2131558456, groupRoot, false);
        if (attachToRoot) {
            groupRoot.addView(view);
        }
        return bind(view);
    }
}

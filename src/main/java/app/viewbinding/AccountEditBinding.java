/*
 * Inflates the account edit layout and binds its three edit texts and their text input layouts
 * into one holder whose root is a LinearLayout. inflate looks up each child by id in a fixed
 * order. It either builds the binding from all of them or stops at the first missing one and
 * throws. The constructor only stores references, so callers that already hold the views can build
 * a binding directly.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class AccountEditBinding implements ViewBinding {
    public final TextInputLayout accountNameLayout;
    public final AppCompatEditText accountKeyText;
    public final TextInputLayout accountTypeLayout;
    public final AppCompatEditText accountNameText;
    public final AppCompatEditText accountTypeText;
    public final LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Arguments come in a different order than the fields are declared: root, then the key, name
     * and type texts, then the name and type layouts.
     */
    public AccountEditBinding(LinearLayout linearLayout, AppCompatEditText appCompatEditText, AppCompatEditText appCompatEditText2, AppCompatEditText appCompatEditText3, TextInputLayout textInputLayout, TextInputLayout textInputLayout2) {
        this.rootView = linearLayout;
        this.accountKeyText = appCompatEditText;
        this.accountNameText = appCompatEditText2;
        this.accountTypeText = appCompatEditText3;
        this.accountNameLayout = textInputLayout;
        this.accountTypeLayout = textInputLayout2;
    }

    public static AccountEditBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout parameters and the caller must
        // add the returned root itself.
        View inflate = layoutInflater.inflate(LayoutIds.d_change_account_name, viewGroup, false);
        // i always holds the id of the lookup just made, so a failed check names the first missing
        // view; for example, a layout without etAccountName leaves i at that id when the exception
        // is built.
        int i = ViewIds.etAccountKey;
        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(inflate, i);
        if (appCompatEditText != null) {
            i = ViewIds.etAccountName;
            AppCompatEditText appCompatEditText2 = (AppCompatEditText) ViewBindings.findChildViewById(inflate, i);
            if (appCompatEditText2 != null) {
                i = ViewIds.etAccountType;
                AppCompatEditText appCompatEditText3 = (AppCompatEditText) ViewBindings.findChildViewById(inflate, i);
                if (appCompatEditText3 != null) {
                    i = ViewIds.ilAccountKey;
                    // The key layout must exist for binding to succeed, but it is not kept in the
                    // binding.
                    if (((TextInputLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                        i = ViewIds.ilAccountName;
                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, i);
                        if (textInputLayout != null) {
                            i = ViewIds.ilAccountType;
                            TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(inflate, i);
                            if (textInputLayout2 != null) {
                                return new AccountEditBinding((LinearLayout) inflate, appCompatEditText, appCompatEditText2, appCompatEditText3, textInputLayout, textInputLayout2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}

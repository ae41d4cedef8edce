/*
 * Binds the connection form from a ScrollView root. bind looks up four text inputs and their four
 * layouts, the test/save bar and two texts in a fixed order, passing each id with the root to
 * c_2.h and throwing missingId's exception at the first null result. The bar's view is bound
 * through OptionRowBinding.bindTestBar, and the two texts, tvDescription and tvTitle, must exist
 * but are not kept. The fields are set only in the constructor, which bind calls last.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import c1.a_2;
import app.resources4.ViewIds;

public final class ConnectionFormBinding implements a_2 {
    @NonNull public final ScrollView root;
    @NonNull public final AppCompatEditText etPassword;
    @NonNull public final TextInputEditText etServerAddress;
    @NonNull public final TextInputEditText etShareName;
    @NonNull public final AppCompatEditText etUserId;
    @NonNull public final TextInputLayout ilPassword;
    @NonNull public final TextInputLayout ilServerAddress;
    @NonNull public final TextInputLayout ilShareName;
    /**
     * Unlike the other il fields, this is a nested binding, not a TextInputLayout. It holds the
     * bar's clear, save and test buttons, progress bar and message text, and its getRoot returns
     * the save button rather than the bar's layout.
     */
    @NonNull public final OptionRowBinding ilTestSaveBar;
    @NonNull public final TextInputLayout ilUserId;

    public ConnectionFormBinding(@NonNull ScrollView rootView,
                                 @NonNull AppCompatEditText etPassword,
                                 @NonNull TextInputEditText etServerAddress,
                                 @NonNull TextInputEditText etShareName,
                                 @NonNull AppCompatEditText etUserId,
                                 @NonNull TextInputLayout ilPassword,
                                 @NonNull TextInputLayout ilServerAddress,
                                 @NonNull TextInputLayout ilShareName,
                                 @NonNull OptionRowBinding ilTestSaveBar, @NonNull TextInputLayout ilUserId) {
        this.root = rootView;
        this.etPassword = etPassword;
        this.etServerAddress = etServerAddress;
        this.etShareName = etShareName;
        this.etUserId = etUserId;
        this.ilPassword = ilPassword;
        this.ilServerAddress = ilServerAddress;
        this.ilShareName = ilShareName;
        this.ilTestSaveBar = ilTestSaveBar;
        this.ilUserId = ilUserId;
    }

    @NonNull
    public static ConnectionFormBinding bind(@NonNull View rootView) {
        // Lookups run in alphabetical order of id names, so if etShareName and ilPassword are both
        // missing, the message names etShareName.
        int id = ViewIds.etPassword;
        AppCompatEditText etPassword = (AppCompatEditText) com.bumptech.glide.c_2.h(rootView, id);
        if (etPassword == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.etServerAddress;
        TextInputEditText etServerAddress = (TextInputEditText) com.bumptech.glide.c_2.h(rootView, id);
        if (etServerAddress == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.etShareName;
        TextInputEditText etShareName = (TextInputEditText) com.bumptech.glide.c_2.h(rootView, id);
        if (etShareName == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.etUserId;
        AppCompatEditText etUserId = (AppCompatEditText) com.bumptech.glide.c_2.h(rootView, id);
        if (etUserId == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.ilPassword;
        TextInputLayout ilPassword = (TextInputLayout) com.bumptech.glide.c_2.h(rootView, id);
        if (ilPassword == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.ilServerAddress;
        TextInputLayout ilServerAddress = (TextInputLayout) com.bumptech.glide.c_2.h(rootView, id);
        if (ilServerAddress == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.ilShareName;
        TextInputLayout ilShareName = (TextInputLayout) com.bumptech.glide.c_2.h(rootView, id);
        if (ilShareName == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.ilTestSaveBar;
        View ilTestSaveBarView = com.bumptech.glide.c_2.h(rootView, id);
        if (ilTestSaveBarView == null) {
            throw missingId(rootView, id);
        }
        // bindTestBar runs before ilUserId is checked. A bar missing one of its own children
        // therefore throws, naming that child, even if ilUserId is also missing.
        var ilTestSaveBarBinding = OptionRowBinding.bindTestBar(ilTestSaveBarView);
        id = ViewIds.ilUserId;
        TextInputLayout ilUserId = (TextInputLayout) com.bumptech.glide.c_2.h(rootView, id);
        if (ilUserId == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.tvDescription;
        // Only the presence and type of these two texts are checked; the cast to TextView throws
        // ClassCastException for another view type.
        if ((TextView) com.bumptech.glide.c_2.h(rootView, id) == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.tvTitle;
        if ((TextView) com.bumptech.glide.c_2.h(rootView, id) == null) {
            throw missingId(rootView, id);
        }

        // The root is cast to ScrollView only here, after every lookup passed, so a wrong root
        // type is reported last.
        return new ConnectionFormBinding((ScrollView) rootView, etPassword, etServerAddress, etShareName, etUserId, ilPassword, ilServerAddress, ilShareName, ilTestSaveBarBinding, ilUserId
        );
    }

    /**
     * getResourceName throws Resources.NotFoundException for an unknown id instead of returning a
     * name.
     */
    @NonNull
    private static NullPointerException missingId(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
    }
}

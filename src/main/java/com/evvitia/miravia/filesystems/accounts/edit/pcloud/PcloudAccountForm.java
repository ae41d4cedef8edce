/*
 * Binds the pCloud account edit layout to its view model. The constructor sets up info icons and
 * the password IME action, and fills email and password from the given account. It then locks or
 * unlocks the email field depending on whether the view model holds an existing account.
 * getAccountData reads the two fields back into a new FsAccountPcloud keyed by the view model's
 * account id, and updateFields writes an account's values in. The form has no extra option rows.
 */
package com.evvitia.miravia.filesystems.accounts.edit.pcloud;

import com.evvitia.miravia.filesystems.accounts.edit.pcloud.FsAccountPcloudBinding;
import app.ui.menu.CompatHelpers;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LifecycleOwner;

import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView;

import java.util.List;


import app.resources4.StringIds;

public final class PcloudAccountForm extends FsAccountEditView {
    public final FsAccountPcloudBinding binding;
    public final PcloudAccountViewModel viewModel12;
    public final FsAccountPcloudFragment fragment4;
    /**
     * Immutable shared empty list, so getFields reports no option rows; any attempt to add to it
     * throws UnsupportedOperationException.
     */
    public final List emptyItems = java.util.Collections.emptyList();

    public PcloudAccountForm(FsAccountPcloudBinding viewBinding, PcloudAccountViewModel viewModel, FsAccountPcloudFragment fragment, FsAccountPcloud fsAccountPcloud) {
        // The super call must come first, so a null viewBinding fails with a NullPointerException
        // at viewBinding.f before the checks below run.
        super(viewBinding.f, viewBinding.a, viewModel, fragment);
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullExpressionValue(viewBinding.a, "getRoot(...)");
        this.binding = viewBinding;
        this.viewModel12 = viewModel;
        this.fragment4 = fragment;

        setInfoIcon(viewBinding.d, StringIds.IDS_Browse_Tip_pCloud_UserID);
        setInfoIcon(viewBinding.e, StringIds.IDS_Str_Password);
        // Pressing the IME action on the password field hides the keyboard.
        CompatHelpers.setImeActionListener(viewBinding.c, hideKeyboard(viewBinding.c));

        // With no account passed, both fields keep the layout's initial text.
        if (fsAccountPcloud != null) {
            viewBinding.b.setText(fsAccountPcloud.getEmail());
            viewBinding.c.setText(fsAccountPcloud.getPassword());
        }

        // The branch depends on the view model's account, not on the constructor argument. An
        // existing account keeps its email read-only, and the password's text is selected on a
        // later message-loop pass so that typing replaces it.
        if (viewModel.account != null) {
            viewBinding.b.setEnabled(false);
            CompatHelpers.requestFocusDelayed(viewBinding.c);
            viewBinding.c.post(viewBinding.c::selectAll);
        } else {
            viewBinding.b.setEnabled(true);
            CompatHelpers.requestFocusDelayed(viewBinding.b);
        }

        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed, not when the fragment is. A sign-in the engine asks for goes to the main screen.
        viewModel.getAuthRequestEvent().observe(viewLifecycleOwner, request -> fragment.getMainActivity().onAuthRequest(request));
    }

    @Override
    public final Object getAccountData() {
        FsAccountPcloudBinding fsAccountPcloudBinding = this.binding;
        AppCompatEditText appCompatEditText = fsAccountPcloudBinding.b;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "etEmail");
        String TrimmedText = CompatHelpers.trimmedText(appCompatEditText);

        AppCompatEditText appCompatEditText2 = fsAccountPcloudBinding.c;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText2, "etPassword");
        String textSafe = CompatHelpers.getTextSafe(appCompatEditText2);

        PcloudAccountViewModel pcloudAccountViewModel = this.viewModel12;
        pcloudAccountViewModel.getClass();
        Intrinsics.checkNotNullParameter(TrimmedText, "email");

        return new FsAccountPcloud(pcloudAccountViewModel.accountId, TrimmedText, textSafe);
    }

    @Override
    public final List getFields() {
        return this.emptyItems;
    }

    /**
     * Casts without a check, so a value that is not a FsAccountPcloud throws ClassCastException.
     * Enabled state and focus are left unchanged.
     */
    @Override
    public final void updateFields(Object accountData) {
        FsAccountPcloud pcloud = (FsAccountPcloud) accountData;

        FsAccountPcloudBinding binding = this.binding;
        binding.b.setText(pcloud.getEmail());
        binding.c.setText(pcloud.getPassword());
    }

}

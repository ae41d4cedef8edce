package com.evvitia.miravia.filesystems.accounts.edit.pcloud;

import app.db.ActionRunner;
import app.binding.ActionRunnable;
import app.filesystem.ObserverAdapter;
import functions.ObserverFunction;
import app.liveevent.EventLiveData;
import com.evvitia.miravia.filesystems.accounts.edit.pcloud.FsAccountPcloudBinding;
import app.ui.menu.CompatHelpers;

import T7.f_2;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LifecycleOwner;

import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView;

import java.util.List;

import kotlin.collections.EmptyList;

import app.resources4.StringIds;

/**
 * Edit form for a pCloud account. It has only email and password fields and no option rows.
 */
public final class PcloudAccountForm extends FsAccountEditView {
    public final FsAccountPcloudBinding binding;
    public final PcloudAccountViewModel viewModel12;
    public final FsAccountPcloudFragment fragment4;
    /**
     * There are no option rows, so getFields always returns this same empty list.
     */
    public final EmptyList emptyItems = EmptyList.INSTANCE;

    public PcloudAccountForm(FsAccountPcloudBinding viewBinding, PcloudAccountViewModel viewModel, FsAccountPcloudFragment fragment, FsAccountPcloud fsAccountPcloud) {
        super(viewBinding.f, viewBinding.a, viewModel, fragment);
        f_2.e("viewBinding", viewBinding);
        f_2.e("viewModel", viewModel);
        f_2.d("getRoot(...)", viewBinding.a);
        this.binding = viewBinding;
        this.viewModel12 = viewModel;
        this.fragment4 = fragment;

        setInfoIcon(viewBinding.d, StringIds.IDS_Browse_Tip_pCloud_UserID);
        setInfoIcon(viewBinding.e, StringIds.IDS_Str_Password);
        CompatHelpers.setImeActionListener(viewBinding.c, new ActionRunner(28, viewBinding));

        // Pre-fills from the passed account. A null account leaves both fields empty.
        if (fsAccountPcloud != null) {
            viewBinding.b.setText(fsAccountPcloud.getEmail());
            viewBinding.c.setText(fsAccountPcloud.getPassword());
        }

        // If the view model has an account, email is locked and focus moves to password. Otherwise
        // email is editable and gets focus.
        if (viewModel.account != null) {
            viewBinding.b.setEnabled(false);
            CompatHelpers.requestFocusDelayed(viewBinding.c);
            viewBinding.c.post(new ActionRunnable(21, viewBinding));
        } else {
            viewBinding.b.setEnabled(true);
            CompatHelpers.requestFocusDelayed(viewBinding.b);
        }

        EventLiveData events = viewModel.events;
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        ObserverFunction eventHandler = new ObserverFunction(8, this);
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed, not when the fragment is.
        events.observe(viewLifecycleOwner, new ObserverAdapter(8, eventHandler));
    }

    @Override
    public final Object getAccountData() {
        FsAccountPcloudBinding fsAccountPcloudBinding = this.binding;
        AppCompatEditText appCompatEditText = fsAccountPcloudBinding.b;
        f_2.d("etEmail", appCompatEditText);
        // Email is trimmed. Password is read as typed, so leading and trailing spaces are kept.
        String TrimmedText = CompatHelpers.trimmedText(appCompatEditText);

        AppCompatEditText appCompatEditText2 = fsAccountPcloudBinding.c;
        f_2.d("etPassword", appCompatEditText2);
        String textSafe = CompatHelpers.getTextSafe(appCompatEditText2);

        PcloudAccountViewModel pcloudAccountViewModel = this.viewModel12;
        pcloudAccountViewModel.getClass();
        f_2.e("email", TrimmedText);

        // accountId comes from the view model and is "" when no account was passed.
        return new FsAccountPcloud(pcloudAccountViewModel.accountId, TrimmedText, textSafe);
    }

    @Override
    public final List getFields() {
        return this.emptyItems;
    }

    @Override
    public final void updateFields2(Object accountData) {
        // Throws ClassCastException if passed anything other than an FsAccountPcloud.
        FsAccountPcloud pcloud = (FsAccountPcloud) accountData;

        FsAccountPcloudBinding binding = this.binding;
        binding.b.setText(pcloud.getEmail());
        binding.c.setText(pcloud.getPassword());
    }

}

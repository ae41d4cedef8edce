package com.evvitia.miravia.filesystems.accounts.edit.sftp;

import util.ArrayUtils;

import app.viewbinding.FFsAccountSftpBinding;
import app.viewbinding.OptionRowBinding;
import app.viewbinding.AdvancedOptionsBinding;
import app.ui2.CheckboxItem;
import app.ui2.CheckboxRow;
import app.ui2.CollapsibleViews;
import app.db.ActionRunner;
import app.ui.menu.Listener;
import app.ui.menu.CompatHelpers;
import app.resources4.StringIds;
import app.liveevent.EventLiveData;
import app.observers2.FunctionObserverAdapter;
import app.main.NavBarFragment;

import T7.f_2;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView;

/**
 * Edit form for an SFTP account: server address, home folder, user id and password, plus
 * private-key and UTF-8 option rows.
 */
public final class SftpAccountForm extends FsAccountEditView {
    public final FFsAccountSftpBinding binding;
    public final SftpAccountViewModel viewModel13;
    public final List fields;
    public final CheckboxItem utf8Field;

    public SftpAccountForm(FFsAccountSftpBinding viewBinding, SftpAccountViewModel viewModel, FsAccountSftpFragment fragment, FsAccountSftp fsAccountSftp) {
        super(viewBinding.k, viewBinding.a, viewModel, fragment);
        f_2.e("viewBinding", viewBinding);
        f_2.e("viewModel", viewModel);
        f_2.d("getRoot(...)", viewBinding.a);
        this.binding = viewBinding;
        this.viewModel13 = viewModel;

        OptionRowBinding optionRowBinding = viewBinding.i;
        String string = fragment.getString(StringIds.IDS_Browse_Str_PrivKey);
        f_2.d("getString(...)", string);
        String string2 = fragment.getString(StringIds.IDS_Browse_Tip_PrivKey);
        f_2.d("getString(...)", string2);

        final ActionRunner privateKeyAction = new ActionRunner(29, this);
        final CheckboxRow privateKeyRow = new CheckboxRow(optionRowBinding, string, string2, privateKeyAction);

        OptionRowBinding optionRowBining2 = viewBinding.m;
        String string3 = fragment.getString(StringIds.IDS_Browse_Str_UTF8_encoding);
        f_2.d("getString(...)", string3);
        String string4 = fragment.getString(StringIds.IDS_Browse_Tip_UTF8_encoding);
        f_2.d("getString(...)", string4);

        this.utf8Field = new CheckboxItem(optionRowBining2, string3, string4);

        AdvancedOptionsBinding advancedOptionsBinding = viewBinding.f;
        // The UTF-8 row's root is the only view given to CollapsibleViews with the
        // advanced-options binding.
        ConstraintLayout constraintLayout = (ConstraintLayout) optionRowBining2.a;
        List singletonOf = CompatHelpers.singletonOf(constraintLayout);

        // getFields returns this list in this order: private-key row, UTF-8 row, collapsible
        // section.
        this.fields = ArrayUtils.asList(new Listener[]{privateKeyRow, utf8Field, new CollapsibleViews(advancedOptionsBinding, singletonOf)});

        setInfoIcon(viewBinding.j, StringIds.IDS_Browse_Account_Tip_ServerAddress);
        setInfoIcon(viewBinding.g, StringIds.IDS_Browse_Account_HomeFolderTip);
        setInfoIcon(viewBinding.l, StringIds.IDS_Android_fs_prop_sftp_user_id_hint);
        setInfoIcon(viewBinding.h, StringIds.IDS_Str_Password);

        // The UTF-8 row starts hidden.
        CompatHelpers.setGone(constraintLayout);
        CompatHelpers.setImeActionListener(viewBinding.c, new SwitchFunction0(0, viewBinding));

        // A new account defaults to UTF-8 on; an existing one takes its saved flag.
        if (fsAccountSftp != null) {
            populate(fsAccountSftp);
        } else {
            utf8Field.setChecked2(true);
        }

        // Focus always goes to server address, for both new and existing accounts.
        CompatHelpers.requestFocusDelayed(viewBinding.d);

        LiveData hasPrivateKeyLive = viewModel.hasPrivateKey;
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        // The private-key checkbox mirrors hasPrivateKey, which is set when the account loads, not
        // from user input here.
        FsAccountSftpView$observeChanges$1 setCheckedRef = new FsAccountSftpView$observeChanges$1(1, privateKeyRow, CheckboxRow.class, "setChecked", "setChecked(Z)V", 0);
        hasPrivateKeyLive.observe(viewLifecycleOwner, new FunctionObserverAdapter(8, setCheckedRef));


        EventLiveData events = viewModel.privateKeyLive;
        LifecycleOwner viewLifecycleOwner1 = fragment.getViewLifecycleOwner();
        // Private-key events are forwarded to the fragment's handleEvent.
        FsAccountSftpView$observeChanges$2 handleEventRef = new FsAccountSftpView$observeChanges$2(1, fragment, NavBarFragment.class, "handleEvent", "handleEvent(Lcom/evvitia/filesystems/util/app/AppEvent;)V", 0);
        events.observe(viewLifecycleOwner1, new FunctionObserverAdapter(8, handleEventRef));
    }


    @Override
    public final Object getAccountData() {
        FFsAccountSftpBinding binding = this.binding;
        AppCompatEditText appCompatEditText = binding.d;
        f_2.d("etServerAddress", appCompatEditText);
        // Server address, home folder and user id are trimmed. Password is kept as typed.
        String trimmedText = CompatHelpers.trimmedText(appCompatEditText);

        AppCompatEditText appCompatEditText2 = binding.b;
        f_2.d("etHomeFolder", appCompatEditText2);
        String trimmedText2 = CompatHelpers.trimmedText(appCompatEditText2);

        AppCompatEditText appCompatEditText3 = binding.e;
        f_2.d("etUserId", appCompatEditText3);
        String trimmedText3 = CompatHelpers.trimmedText(appCompatEditText3);

        AppCompatEditText appCompatEditText4 = binding.c;
        f_2.d("etPassword", appCompatEditText4);
        String textSafe = CompatHelpers.getTextSafe(appCompatEditText4);

        boolean isChecked2 = this.utf8Field.isChecked2();
        SftpAccountViewModel viewModel = this.viewModel13;
        viewModel.getClass();
        f_2.e("serverAddress", trimmedText);
        f_2.e("homeFolder", trimmedText2);
        f_2.e("userId", trimmedText3);

        // The private key is not read from any field; it is the view model's value, "" for a new
        // account or one without a key.
        return new FsAccountSftp(viewModel.accountId, trimmedText, trimmedText2, trimmedText3, textSafe, viewModel.privateKey, isChecked2);
    }

    @Override
    public final List getFields() {
        return this.fields;
    }

    @Override
    public final void updateFields2(Object accountData) {
        populate((FsAccountSftp) accountData);
    }

    /**
     * Overwrites the four text fields and the UTF-8 flag. The private-key row is left alone
     * because it follows hasPrivateKey.
     */
    public final void populate(FsAccountSftp fsAccountSftp) {
        // A null account throws here.
        f_2.e("account", fsAccountSftp);

        FFsAccountSftpBinding viewBinding = this.binding;
        viewBinding.d.setText(fsAccountSftp.getServerAddress());
        viewBinding.b.setText(fsAccountSftp.getHomeFolder());
        viewBinding.e.setText(fsAccountSftp.getUserId());
        viewBinding.c.setText(fsAccountSftp.getPassword());
        this.utf8Field.setChecked2(fsAccountSftp.getEnableUtf8Encoding());
    }
}

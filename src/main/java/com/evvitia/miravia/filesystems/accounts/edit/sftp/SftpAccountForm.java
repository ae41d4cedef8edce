/*
 * Binds the SFTP account edit layout to its view model. It has four text fields for server
 * address, home folder, user id and password, plus three option rows returned by getFields: a
 * private-key toggle row, a UTF-8 checkbox and a collapsible advanced section. The constructor
 * fills the fields from a given account, or checks UTF-8 for a new one. It then observes two
 * things: the view model's has-key flag, which drives the key row, and its private-key events,
 * which reach the fragment. getAccountData combines the field texts with the view model's stored
 * private key. The key row's click handler and loadFsAccount both write that key.
 */
package com.evvitia.miravia.filesystems.accounts.edit.sftp;

import android.content.Intent;

import app.viewbinding.FFsAccountSftpBinding;
import app.viewbinding.OptionRowBinding;
import app.viewbinding.AdvancedOptionsBinding;
import app.ui2.CheckboxItem;
import app.ui2.CheckboxRow;
import app.ui2.CollapsibleViews;
import app.effects.IntentEffect;
import app.ui.menu.Listener;
import app.ui.menu.CompatHelpers;
import app.resources4.StringIds;
import app.liveevent.EventLiveData;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import java.util.Arrays;
import java.util.List;

import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView;

public final class SftpAccountForm extends FsAccountEditView {
    public final FFsAccountSftpBinding binding;
    public final SftpAccountViewModel viewModel13;
    /**
     * Fixed-size list from Arrays.asList in the order key row, UTF-8 item, advanced section; its
     * size cannot change.
     */
    public final List fields;
    /**
     * Kept as a field because populate and getAccountData read and set its checked state after
     * construction.
     */
    public final CheckboxItem utf8Field;

    public SftpAccountForm(FFsAccountSftpBinding viewBinding, SftpAccountViewModel viewModel, FsAccountSftpFragment fragment, FsAccountSftp fsAccountSftp) {
        super(viewBinding.k, viewBinding.a, viewModel, fragment);
        this.binding = viewBinding;
        this.viewModel13 = viewModel;

        OptionRowBinding optionRowBinding = viewBinding.i;
        String string = fragment.getString(StringIds.IDS_Browse_Str_PrivKey);
        String string2 = fragment.getString(StringIds.IDS_Browse_Tip_PrivKey);

        // Acts as a toggle: with a key stored, a call only clears it; with none, it emits a
        // file-picker request (request code 12) instead. The has-key flag is set false either way.
        final CheckboxRow privateKeyRow = new CheckboxRow(optionRowBinding, string, string2, () -> {
            // The flag goes false before the branch, so the row shows unchecked whether the key
            // was cleared or the picker is about to open.
            viewModel.hasPrivateKeyMutable.setValue(false);
            if (!viewModel.privateKey.isEmpty()) {
                viewModel.privateKey = "";
            } else {
                viewModel.privateKeyMutable.setValue(new IntentEffect(
                        new Intent(Intent.ACTION_OPEN_DOCUMENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), 12, 0));
            }
            // The row takes a Kotlin function type, so the callback must return Unit.
            return kotlin.Unit.INSTANCE;
        });

        OptionRowBinding optionRowBining2 = viewBinding.m;
        String string3 = fragment.getString(StringIds.IDS_Browse_Str_UTF8_encoding);
        String string4 = fragment.getString(StringIds.IDS_Browse_Tip_UTF8_encoding);

        this.utf8Field = new CheckboxItem(optionRowBining2, string3, string4);

        AdvancedOptionsBinding advancedOptionsBinding = viewBinding.f;
        ConstraintLayout constraintLayout = (ConstraintLayout) optionRowBining2.getRoot();
        // The advanced section gets a one-item list holding the UTF-8 row's root, which it shows
        // and hides.
        List singletonOf = CompatHelpers.singletonOf(constraintLayout);

        this.fields = Arrays.asList(new Listener[]{privateKeyRow, utf8Field, new CollapsibleViews(advancedOptionsBinding, singletonOf)});

        setInfoIcon(viewBinding.j, StringIds.IDS_Browse_Account_Tip_ServerAddress);
        setInfoIcon(viewBinding.g, StringIds.IDS_Browse_Account_HomeFolderTip);
        setInfoIcon(viewBinding.l, StringIds.IDS_Android_fs_prop_sftp_user_id_hint);
        setInfoIcon(viewBinding.h, StringIds.IDS_Str_Password);

        // The UTF-8 row starts hidden here; it is one of the views given to the advanced section.
        CompatHelpers.setGone(constraintLayout);
        // Pressing the IME action on the password field hides the keyboard.
        CompatHelpers.setImeActionListener(viewBinding.c, hideKeyboard(viewBinding.c));

        if (fsAccountSftp != null) {
            populate(fsAccountSftp);
        } else {
            // A new account defaults to UTF-8 encoding on.
            utf8Field.setChecked(true);
        }

        // Focus goes to the server address field whether the account is new or existing.
        CompatHelpers.requestFocusDelayed(viewBinding.d);

        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        // The row's checkbox follows the flag that loadFsAccount posts and the click handler sets
        // to false.
        viewModel.hasPrivateKey.observe(viewLifecycleOwner, hasKey -> privateKeyRow.accept(hasKey));
        // Private-key events (the file picker) are forwarded to the fragment's handleEvent.
        viewModel.privateKeyLive.observe(viewLifecycleOwner, event -> fragment.handleEvent((app.effects.Effect) event));
    }


    /**
     * Server, folder and user are trimmed, for example " host " becomes "host", but the password
     * is not. The private key comes from the view model, not a field, and is "" when there is none
     * or it was cleared.
     */
    @Override
    public final Object getAccountData() {
        FFsAccountSftpBinding binding = this.binding;
        AppCompatEditText appCompatEditText = binding.d;
        String trimmedText = CompatHelpers.trimmedText(appCompatEditText);

        AppCompatEditText appCompatEditText2 = binding.b;
        String trimmedText2 = CompatHelpers.trimmedText(appCompatEditText2);

        AppCompatEditText appCompatEditText3 = binding.e;
        String trimmedText3 = CompatHelpers.trimmedText(appCompatEditText3);

        AppCompatEditText appCompatEditText4 = binding.c;
        String textSafe = CompatHelpers.getTextSafe(appCompatEditText4);

        boolean isChecked2 = this.utf8Field.isChecked();
        SftpAccountViewModel viewModel = this.viewModel13;

        return new FsAccountSftp(viewModel.accountId, trimmedText, trimmedText2, trimmedText3, textSafe, viewModel.privateKey, isChecked2);
    }

    @Override
    public final List getFields() {
        return this.fields;
    }

    /**
     * Casts without a check, so a value that is not a FsAccountSftp throws ClassCastException.
     */
    @Override
    public final void updateFields(Object accountData) {
        populate((FsAccountSftp) accountData);
    }

    /**
     * Sets only the four text fields and the UTF-8 box; the private-key row is driven by the view
     * model's flag instead.
     */
    public final void populate(FsAccountSftp fsAccountSftp) {

        FFsAccountSftpBinding viewBinding = this.binding;
        viewBinding.d.setText(fsAccountSftp.getServerAddress());
        viewBinding.b.setText(fsAccountSftp.getHomeFolder());
        viewBinding.e.setText(fsAccountSftp.getUserId());
        viewBinding.c.setText(fsAccountSftp.getPassword());
        this.utf8Field.setChecked(fsAccountSftp.getEnableUtf8Encoding());
    }
}

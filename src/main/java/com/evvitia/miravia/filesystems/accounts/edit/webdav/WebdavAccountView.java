/*
 * Builds the WebDAV account form. The constructor wraps four option rows as checkbox items and the
 * client certificate row as a clickable row, and groups the advanced rows into a collapsible
 * section. It then fills the inputs from an existing account and takes back a certificate file
 * chosen in the file picker through the view model's shared clipboard. The certificate path lives
 * in the view model, and updateCertificateState redraws the certificate row from it after each
 * change. getAccountData reads the inputs and checkboxes back into a new FsAccountWebdav.
 */
package com.evvitia.miravia.filesystems.accounts.edit.webdav;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.file.operations.tasks.FileTask;
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.CollectionsKt;

import filetasks.TaskState;

import kotlin.text.StringsKt;

import app.ui2.CheckboxItem;
import app.ui2.CheckboxRow;
import app.ui2.CollapsibleViews;

import app.resources4.StringIds;

import app.ui.menu.CompatHelpers;
import app.ui.menu.Listener;
import app.ui.menu.LiteralText;
import app.ui.menu.ResourceText;
import app.ui.menu.UiText;

import app.viewbinding.AdvancedOptionsBinding;
import app.viewbinding.OptionRowBinding;
import app.viewbinding.WebdavAccountEditBinding;

public final class WebdavAccountView extends FsAccountEditView {

    public final WebdavAccountEditBinding binding;
    public final WebdavAccountViewModel viewModel;
    public final CheckboxItem secureMode;
    public final CheckboxItem ignoreBadCerts;
    public final CheckboxItem utf8Encoding;
    public final CheckboxItem winInetBased;
    public final CheckboxRow certificateRow;
    /**
     * Group built from the advanced options binding and the UTF-8, WinInet and client certificate
     * rows.
     */
    public final CollapsibleViews visibilityGroup;

    public WebdavAccountView(WebdavAccountEditBinding binding,
                             WebdavAccountViewModel viewModel,
                             FsAccountWebdavFragment fragment,
                             FsAccountWebdav account) {
        super(binding.testSaveBar, binding.getRoot(), viewModel, fragment);
        this.binding = binding;
        this.viewModel = viewModel;

        OptionRowBinding secureModeOption = binding.secureModeOption;
        // Each option row takes its label and tip strings from the fragment's resources.
        String label = fragment.getString(StringIds.IDS_Browse_Str_SecureMode);
        String tip = fragment.getString(StringIds.IDS_Browse_Tip_SecureMode);
        this.secureMode = new CheckboxItem(secureModeOption, label, tip);

        OptionRowBinding ignoreBadCertsOption = binding.ignoreBadCertsOption;
        String label2 = fragment.getString(StringIds.IDS_Browse_Str_IgnoreBadCerts);
        String tip2 = fragment.getString(StringIds.IDS_Browse_Tip_IgnoreBadCerts);
        this.ignoreBadCerts = new CheckboxItem(ignoreBadCertsOption, label2, tip2);

        OptionRowBinding utf8EncodingOption = binding.utf8EncodingOption;
        String label3 = fragment.getString(StringIds.IDS_Browse_Str_UTF8_encoding);
        String tip3 = fragment.getString(StringIds.IDS_Browse_Tip_UTF8_encoding);
        this.utf8Encoding = new CheckboxItem(utf8EncodingOption, label3, tip3);

        OptionRowBinding winInetOption = binding.winInetOption;
        String label4 = fragment.getString(StringIds.IDS_Browse_Str_WinInet);
        String tip4 = fragment.getString(StringIds.IDS_Browse_Tip_ClientCert);
        this.winInetBased = new CheckboxItem(winInetOption, label4, tip4);

        OptionRowBinding clientCert = binding.certificate;
        String label5 = fragment.getString(StringIds.IDS_Browse_Str_ClientCert);
        String tip5 = fragment.getString(StringIds.IDS_Browse_Tip_ClientCert);

        // Clicking the certificate row runs onCertClick; the Kotlin function type must return
        // Unit, which is why the return is explicit.
        kotlin.jvm.functions.Function0<kotlin.Unit> function = () -> {
            onCertClick();
            return kotlin.Unit.INSTANCE;
        };
        this.certificateRow = new CheckboxRow(clientCert, label5, tip5, function);

        AdvancedOptionsBinding advancedOptions = binding.advancedOptions;
        ConstraintLayout utf8EncodingRow = (ConstraintLayout) utf8EncodingOption.getRoot();
        List list = java.util.Arrays.asList(new ConstraintLayout[]{
                utf8EncodingRow,
                (ConstraintLayout) winInetOption.getRoot(),
                (ConstraintLayout) clientCert.getRoot()
        });
        this.visibilityGroup = new CollapsibleViews(advancedOptions, list);

        setInfoIcon(binding.serverAddressLayout, StringIds.IDS_Browse_Account_Tip_ServerAddress);
        setInfoIcon(binding.davRootLayout, StringIds.IDS_Browse_Account_DavRootTip);
        setInfoIcon(binding.userIdLayout, StringIds.IDS_Browse_Account_Tip_UserID);
        setInfoIcon(binding.passwordLayout, StringIds.IDS_Str_Password);
        // The UTF-8 row starts hidden, yet getAccountData still reads its checkbox value and
        // fillFields still sets it.
        CompatHelpers.setGone(utf8EncodingRow);
        // The keyboard action key on the password field hides the keyboard.
        CompatHelpers.setImeActionListener(binding.passwordEdit, hideKeyboard(binding.passwordEdit));
        if (account != null) {
            fillFields(account);
        } else {
            // A new account starts with UTF-8 encoding checked.
            this.utf8Encoding.setChecked(true);
        }

        // A certificate file picked through the file selector becomes the certificate path.
        TaskState clipboard = viewModel.fileClipboard;
        // Runs only when no certificate is set yet and the clipboard holds a SelectFile task, the
        // type selectCertificate sets before it opens the picker.
        if ((viewModel.certificatePath.length() <= 0) && clipboard.getType() == FileTask.Type.SelectFile) {
            CopyOnWriteArrayList files = clipboard.getFiles();
            // The concurrent list is copied before its first item is taken; if several files were
            // picked, only the first is used.
            FsFile firstOrNull = (FsFile) CollectionsKt.firstOrNull(new ArrayList<>(files));
            // The clipboard is reset whether or not a usable path comes out below.
            clipboard.reset();
            FsUrl url;
            String fullUrl;
            String path;
            if (firstOrNull != null && (url = firstOrNull.getUrl()) != null
                    && (fullUrl = url.getFullUrl()) != null) {
                path = StringsKt.substringAfter(fullUrl, "file://", "");
            } else {
                path = null;
            }
            if (path != null && path.length() != 0) {
                viewModel.certificatePath = path;
            }
        }
        // Runs in both cases, so the certificate row matches whatever certificatePath now holds,
        // whether that is a new pick or still empty.
        updateCertificateState();
        CompatHelpers.requestFocusDelayed(binding.serverAddressEdit);
    }

    @Override
    public final Object getAccountData() {
        WebdavAccountEditBinding binding = this.binding;
        AppCompatEditText etServerAddress = binding.serverAddressEdit;
        // All text inputs except the password are trimmed, and the certificate path comes from the
        // view model, not from a view.
        String serverAddress = CompatHelpers.trimmedText(etServerAddress);
        AppCompatEditText etHomeFolder = binding.homeFolderEdit;
        String homeFolder = CompatHelpers.trimmedText(etHomeFolder);
        AppCompatEditText etUserId = binding.userIdEdit;
        String userId = CompatHelpers.trimmedText(etUserId);
        AppCompatEditText etPassword = binding.passwordEdit;
        String password = CompatHelpers.getTextSafe(etPassword);
        boolean secureConnection = this.secureMode.isChecked();
        boolean ignoreBadCerts = this.ignoreBadCerts.isChecked();
        boolean enableUtf8Encoding = this.utf8Encoding.isChecked();
        boolean winNetBased = this.winInetBased.isChecked();
        WebdavAccountViewModel viewModel = this.viewModel;
        return new FsAccountWebdav(viewModel.accountId, serverAddress, homeFolder, userId, password,
                viewModel.certificatePath, secureConnection, ignoreBadCerts, enableUtf8Encoding, winNetBased);
    }

    @Override
    public final List getFields() {
        // The five items handed to the base class; the client certificate row is not among them.
        return CollectionsKt.listOf(new Listener[]{
                this.utf8Encoding,
                this.ignoreBadCerts,
                this.secureMode,
                this.winInetBased,
                this.visibilityGroup
        });
    }

    @Override
    public final void updateFields(Object account) {
        fillFields((FsAccountWebdav) account);
    }

    public final void updateCertificateState() {
        String certificatePath = this.viewModel.certificatePath;
        // Any non-empty path counts as a certificate, and the empty string means none.
        boolean hasCert = certificatePath.length() > 0;
        CheckboxRow certificateRow = this.certificateRow;
        OptionRowBinding binding = certificateRow.binding;
        ((CheckBox) binding.clearButton).setChecked(hasCert);

        UiText text;
        // With a path, the row shows the path itself as literal text; without one, it shows the
        // client certificate tip.
        if (hasCert) {
            certificateRow.checked = true;
            CompatHelpers.setVisibleIf((TextView) binding.progressBar, true);
            text = new LiteralText(certificatePath);
        } else {
            text = new ResourceText(StringIds.IDS_Browse_Tip_ClientCert);
        }
        CompatHelpers.setTextItem((TextView) binding.progressBar, text);
    }

    /** The certificate row's click: pick a certificate file, or clear the one set. */
    public final void onCertClick() {
        // This either clears the path or opens the picker. In the second case certificatePath
        // stays empty, so the refresh shows the tip until the constructor reads the picked file
        // back.
        viewModel.selectCertificate();
        updateCertificateState();
    }

    /**
     * Sets every input and the four checkboxes from the account, then redraws the certificate row;
     * the certificate path is not taken from the account here, only from the view model.
     */
    public final void fillFields(FsAccountWebdav fsAccountWebdav) {
        WebdavAccountEditBinding binding = this.binding;
        binding.serverAddressEdit.setText(fsAccountWebdav.getServerAddress());
        binding.homeFolderEdit.setText(fsAccountWebdav.getHomeFolder());
        binding.userIdEdit.setText(fsAccountWebdav.getUserId());
        binding.passwordEdit.setText(fsAccountWebdav.getPassword());
        this.secureMode.setChecked(fsAccountWebdav.getSecureConnection());
        this.ignoreBadCerts.setChecked(fsAccountWebdav.getIgnoreBadCerts());
        this.utf8Encoding.setChecked(fsAccountWebdav.getEnableUtf8Encoding());
        this.winInetBased.setChecked(fsAccountWebdav.getWinNetBased());
        updateCertificateState();
    }
}

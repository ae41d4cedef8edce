/*
 * Shows the form for adding or changing an account, built around a view model that holds the
 * account, the picked private key and the saved field values. When the view is created, the bound
 * views and the view model are wrapped in a form object. onPause writes the fields into the view
 * model's saved state and onViewCreated reads them back, so typed values survive recreation. A
 * document picked for request 12 is read as the private key, and any failure is logged and shown
 * as a message.
 */
package com.evvitia.miravia.filesystems.accounts.edit.sftp

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.evvitia.filesystems.util.lifecycle.fragmentBinder
import dagger.hilt.android.AndroidEntryPoint
import app.effects.IndexedEffect
import app.navigation2.NavigationHost
import app.theme.MessageViewState
import app.permissions.IntentResult
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.ui.menu.ResourceText

@AndroidEntryPoint
class FsAccountSftpFragment : Hilt_FsAccountSftpFragment(LayoutIds.f_fs_account_sftp) {
    override val navigableBack: Boolean = true

    private val viewModel: SftpAccountViewModel by viewModels()
    override val navigationRouter: NavigationHost
        get() = viewModel.navigationRouter

    override val toolbarTitleRes: Int?
        get() {
            // A non-null account means an existing one is being edited, so the title reads change
            // rather than add.
            return if (viewModel.account != null) StringIds.IDS_Android_change_account else StringIds.IDS_Android_add_account
        }

    private val viewBinding by bindFragment(FsAccountSftpBinder)

    private var screenView by fragmentBinder<SftpAccountForm>()

    // Loads the private key from the document picked for request 12 (at most 1 MiB).
    override fun handle(intentResult: IntentResult) {
        val model = viewModel
        // -1 is Activity.RESULT_OK, so a cancelled picker is ignored without any message.
        if (intentResult.matchesRequestCode(12) && intentResult.resultCode == -1) {
            val data = intentResult.data?.data
            if (data != null) {
                // Any exception inside ends in the log and the error message rather than a crash.
                // This covers a null descriptor hitting the !! below, a read error, and the size
                // and blank checks.
                runCatching {
                    val key = requireContext().contentResolver.openAssetFileDescriptor(data, "r")!!.use { descriptor ->
                        if (descriptor.length > 1048576L) {
                            throw IllegalArgumentException("Too big file")
                        }
                        descriptor.createInputStream().bufferedReader().readText()
                    }
                    // A whitespace-only file counts as empty and leaves the earlier key in place.
                    if (key.isBlank()) {
                        throw IllegalArgumentException("Empty file")
                    }
                    model.privateKey = key
                    model.hasPrivateKeyMutable.value = true
                }.onFailure { error ->
                    model.logger8.logError("FSSFTPVM", "Cannot parse private key", error)
                    handleEvent(IndexedEffect(ResourceText(StringIds.IDS_Android_fs_prop_private_key_error)))
                }
            }
        }
    }

    override fun onPause() {
        screenView.saveFields(viewModel.savedStateHandle)
        super.onPause()
    }

    override val navBarVisible: Boolean get() = false

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // The account is handed over only on a fresh start. After recreation it is null, so the
        // form is not refilled from the stored account, and restoreFields supplies the typed
        // values instead.
        screenView = SftpAccountForm(viewBinding, viewModel, this, viewModel.account.takeIf { savedInstanceState == null })
        screenView.restoreFields(viewModel.savedStateHandle)
    }
}

/*
 * Runs the screen for adding or editing a GCS S3 account. The view model supplies the account, the
 * navigation host and the saved-state handle, and a GcsS3AccountForm built over the view binding
 * handles the fields. On every pause the fields are written into the saved-state handle, and they
 * are read back when the view is created.
 */
package com.evvitia.miravia.filesystems.accounts.edit.gcss3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.evvitia.filesystems.util.lifecycle.fragmentBinder
import com.evvitia.miravia.R
import app.viewbinding.FFsAccountGcsS3Binding
import dagger.hilt.android.AndroidEntryPoint
import app.navigation2.NavigationHost

@AndroidEntryPoint
class FsAccountGcsS3Fragment : Hilt_FsAccountGcsS3Fragment(R.layout.f_fs_account_gcs_s3) {
    override val navigableBack: Boolean = true

    override val navBarVisible: Boolean = false

    override val toolbarTitleRes: Int?
        get() {
            // A non-null account in the view model means an existing account is being edited, so
            // the title reads change rather than add.
            return if (viewModel.account != null) {
                R.string.IDS_Android_change_account
            } else {
                R.string.IDS_Android_add_account
            }
        }

    override val navigationRouter: NavigationHost
        get() = viewModel.navigationRouter

    private val viewModel: GcsS3AccountViewModel by viewModels()
    private val viewBinding: FFsAccountGcsS3Binding by bindFragment(FFsAccountGcsS3Binding::bind)
    private var screenView: GcsS3AccountForm by fragmentBinder()

    override fun onPause() {
        screenView.saveFields(viewModel.savedStateHandle)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        val edited = viewModel.account ?: viewModel.defaultAccount
        // Only a fresh start (savedState null) seeds the form with the stored or default account;
        // after recreation it gets null, and the values come from restoreFields.
        screenView = GcsS3AccountForm(
            viewBinding, viewModel, this, if (savedState == null) edited else null
        )
        screenView.restoreFields(viewModel.savedStateHandle)
    }
}

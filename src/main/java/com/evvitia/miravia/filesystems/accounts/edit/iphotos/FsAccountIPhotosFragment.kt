/*
 * Shows the screen for adding or changing a photo account. The view model supplies the account,
 * the navigation router and a SavedStateHandle. An FsAccountIPhotosEditor built on the view
 * binding fills and reads the form. The editor is created in onViewCreated, restores its fields
 * from the handle right after it is built, and saves them back in every onPause, so typed input is
 * kept in the view model across view recreation.
 */
package com.evvitia.miravia.filesystems.accounts.edit.iphotos

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.evvitia.filesystems.util.lifecycle.fragmentBinder
import com.evvitia.miravia.R
import app.viewbinding.FsAccountIPhotosBinding
import app.navigation2.NavigationHost

class FsAccountIPhotosFragment : Hilt_FsAccountIPhotosFragment(R.layout.f_fs_account_iphotos) {
    private val viewModel by viewModels<FsAccountIPhotosViewModel>()
    private val viewBinding by bindFragment(FsAccountIPhotosBinding::bind)
    /**
     * Set in onViewCreated; onPause reads it, so it must already hold an editor by then.
     */
    private var screenView by fragmentBinder<FsAccountIPhotosEditor>()

    override val navigationRouter: NavigationHost
        get() = viewModel.navigationRouter

    override val navigableBack: Boolean
        get() = true

    override val navBarVisible: Boolean get() = false

    /**
     * Shows the change title when the view model holds an account, and the add title when it is
     * null.
     */
    override val toolbarTitleRes: Int?
        get() = if (viewModel.account != null) R.string.IDS_Android_change_account else R.string.IDS_Android_add_account

    override fun onPause() {
        screenView.saveFields(viewModel.savedStateHandle)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored account is passed only on a first creation. When savedInstanceState exists,
        // null is passed, so the form is not refilled from the account, and the values
        // restoreFields reads from the handle are used instead.
        screenView = FsAccountIPhotosEditor(viewBinding, viewModel, this, if (savedInstanceState == null) viewModel.account else null)
        screenView.restoreFields(viewModel.savedStateHandle)
    }
}

/*
 * Shows the screen for adding or changing an account and keeps the user's input across pause and
 * recreation. The view model holds the account being edited and a saved-state handle. A
 * WebdavAccountView wraps the view binding, writes the field values into that handle on pause and
 * reads them back when the view is created.
 */
package com.evvitia.miravia.filesystems.accounts.edit.webdav

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.evvitia.filesystems.util.lifecycle.fragmentBinder
import com.evvitia.miravia.R
import app.navigation2.NavigationHost
import app.ui.menu.CompatHelpers.Companion.setGone
import app.viewbinding.WebdavAccountEditBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FsAccountWebdavFragment :
    Hilt_FsAccountWebdavFragment(R.layout.f_fs_account_webdav) {
    override val navBarVisible = false
    override val navigableBack = true
    private val viewModel: WebdavAccountViewModel by viewModels()
    override val navigationRouter: NavigationHost get() = viewModel.navigationRouter

    private val viewBinding: WebdavAccountEditBinding by bindFragment(WebdavAccountEditBinding::bind)

    private var screenView by fragmentBinder<WebdavAccountView>()

    /**
     * A null account in the view model means a new one is being added.
     */
    override val toolbarTitleRes: Int?
        get() = if (viewModel.account == null) {
            R.string.IDS_Android_add_account
        } else {
            R.string.IDS_Android_change_account
        }

    /**
     * Fields go into the saved-state handle before super.onPause, so the latest input survives if
     * the process is later stopped.
     */
    override fun onPause() = with(screenView) {
        saveFields(viewModel.savedStateHandle)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The stored account is passed only on a fresh start; after recreation the view gets null,
        // and restoreFields then fills the fields from the handle.
        val isFirstStart = savedInstanceState == null

        screenView = WebdavAccountView(
            viewBinding,
            viewModel,
            this,
            if (isFirstStart) viewModel.account else null
        )

        screenView.restoreFields(viewModel.savedStateHandle)

        // Hides the bottom app bar for this screen.
        mainActivity.bottomAppBar.setGone()
    }
}

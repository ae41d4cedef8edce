/*
 * Hosts the editor screen for an FsAccountMega account. Each time the view is created, an
 * FsAccountMegaEditor is built over the binding and view model, then filled from the view model's
 * saved-state handle. In onPause the editor writes its fields back to that handle, so edits
 * survive the fragment being recreated.
 */
package com.evvitia.miravia.filesystems.accounts.edit.mega

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.evvitia.filesystems.util.lifecycle.fragmentBinder
import app.viewbinding.FsAccountMegaBinding
import app.navigation2.NavigationHost
import app.resources4.LayoutIds
import app.resources4.StringIds

class FsAccountMegaFragment : Hilt_FsAccountMegaFragment(LayoutIds.f_fs_account_mega) {
    private val viewModel: FsAccountMegaViewModel by viewModels()
    private val viewBinding by bindFragment(FsAccountMegaBinding::bind)

    private var screenView: FsAccountMegaEditor by fragmentBinder()

    override val navigationRouter: NavigationHost get() = viewModel.navigationRouter
    override val navBarVisible: Boolean get() = false
    override val navigableBack: Boolean get() = true

    /**
     * A non-null account means an existing entry is being changed; null means a new one is being
     * added.
     */
    override val toolbarTitleRes: Int? get() = if (viewModel.account != null) {
        StringIds.IDS_Android_change_account
    } else {
        StringIds.IDS_Android_add_account
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The account is only prefilled on first creation; restored state wins otherwise
        screenView = FsAccountMegaEditor(
            viewBinding, viewModel, this,
            if (savedInstanceState == null) viewModel.account else null
        )
        screenView.restoreFields(viewModel.savedStateHandle)
    }

    override fun onPause() {
        // This runs before super.onPause() so the handle holds the current field values before the
        // fragment moves on to stopping or being recreated.
        screenView.saveFields(viewModel.savedStateHandle)
        super.onPause()
    }
}

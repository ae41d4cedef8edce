/*
 * Shows the basic authorization screen with the toolbar and back navigation turned on and the nav
 * bar hidden. It gets a view model scoped to this fragment and the layout binding. Once the view
 * exists, it builds FsAccountBasicAuthView, which does all the wiring.
 */
package com.evvitia.miravia.filesystems.accounts.auth

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.evvitia.filesystems.util.lifecycle.fragmentBinder
import com.evvitia.miravia.databinding.FAuthBasicBinding
import app.resources4.LayoutIds
import app.resources4.StringIds

class FsAccountBasicAuthFragment :
    Hilt_FsAccountBasicAuthFragment(LayoutIds.f_auth_basic) {

    override val navBarVisible = false
    override val toolbarTitleCentered = false
    override val toolBarVisible = true
    override val navigableBack = true
    override val toolbarTitleRes = StringIds.IDS_Android_authorize_account

    private val viewModel by viewModels<FsAccountBasicAuthViewModel>()
    private val viewBinding by bindFragment(FAuthBasicBinding::bind)
    private var screenView by fragmentBinder<FsAccountBasicAuthView>()

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        screenView = FsAccountBasicAuthView(viewBinding, viewModel, this)
        // The view model's error message argument is shown only on first creation; after a restore
        // from saved state it is not set again here.
        if (savedState == null) {
            screenView.setErrorMessage(viewModel.errorMessageArg)
        }
    }

    override fun createScreenView(): FsAccountBasicAuthView {
        return FsAccountBasicAuthView(viewBinding, viewModel, this)
    }
}

/*
 * Shows the screen for adding or changing an account: the view model supplies the account,
 * navigation and saved-state handle, and a GsConnectEditForm built over the view binding manages
 * the fields. onPause writes the form's fields into that handle, and onViewCreated reads them
 * back.
 */
package com.evvitia.miravia.filesystems.accounts.edit.gsconnect

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.evvitia.filesystems.util.lifecycle.fragmentBinder
import com.evvitia.miravia.R
import app.navigation2.NavigationHost
import app.viewbinding.GsConnectBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FsAccountGsConnectFragment : FsAccountViewFragment(R.layout.f_fs_account_gsconnect) {
	private val viewModel: GsConnectViewModel by viewModels()
	private val viewBinding by bindFragment(GsConnectBinding::bind)
	private var screenView by fragmentBinder<GsConnectEditForm>()

	override val navBarVisible: Boolean = false
	override val navigableBack: Boolean = true
	override val navigationRouter: NavigationHost
		get() = viewModel.navigationRouter
	/**
	 * The title reads as changing when the view model already holds an account, and as adding when
	 * it holds null.
	 */
	override val toolbarTitleRes: Int?
		get() = if (viewModel.account != null) R.string.IDS_Android_change_account else R.string.IDS_Android_add_account

	override fun onPause() {
		screenView.saveFields(viewModel.savedStateHandle)
		super.onPause()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Fields are prefilled from the account only on first creation; afterwards they come from the saved state.
		screenView = GsConnectEditForm(viewBinding, viewModel, this, if (savedInstanceState != null) null else viewModel.account)
		// Restoring after construction lets saved field values take the place of any prefill from
		// the account.
		screenView.restoreFields(viewModel.savedStateHandle)
	}
}

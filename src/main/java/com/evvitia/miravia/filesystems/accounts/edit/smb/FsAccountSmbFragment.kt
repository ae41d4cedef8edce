/*
 * Screen for adding or editing an SMB account. It builds a SmbAccountView over the form binding
 * and the view model. Typed field values are kept in the view model's saved-state handle: they are
 * written on every pause and read back right after the view is created.
 */
package com.evvitia.miravia.filesystems.accounts.edit.smb

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.evvitia.filesystems.util.lifecycle.fragmentBinder
import com.evvitia.miravia.R
import app.viewbinding.ConnectionFormBinding

class FsAccountSmbFragment : Hilt_FsAccountSmbFragment(R.layout.f_smb_account) {
   override val navBarVisible: Boolean get() = false

   override val navigableBack: Boolean get() = true

   private val viewModel: SmbAccountViewModel by viewModels()

   private val viewBinding: ConnectionFormBinding by bindFragment(ConnectionFormBinding::bind)

   private var screenView: SmbAccountView by fragmentBinder()

   override fun onViewCreated(
      view: android.view.View,
      savedInstanceState: android.os.Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // On first creation the view gets the view model's existing account. After recreation it
      // gets null, and the fields come from restoreFields on the next line instead.
      this.screenView = SmbAccountView(this@FsAccountSmbFragment.viewBinding, viewModel, this, if(savedInstanceState!=null) null else viewModel.account)
      screenView.restoreFields(viewModel.savedStateHandle)
   }

   override val toolbarTitleRes: Int?
      get() {
         // An existing account means the screen edits it, so the title is "change". With no
         // account the title is "add".
         return if (viewModel.account != null) R.string.IDS_Android_change_account else R.string.IDS_Android_add_account
      }

   override val navigationRouter: app.navigation2.NavigationHost
      get() = viewModel.navigationRouter

   override fun onPause() {
       // Saving on every pause means that a later onViewCreated always has the latest field values
       // to restore.
       screenView.saveFields(viewModel.savedStateHandle)
      super.onPause()
   }
}

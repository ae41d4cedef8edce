package com.evvitia.miravia.filesystems.accounts.edit.smb

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.evvitia.filesystems.util.lifecycle.fragmentBinder
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.FSmbAccountBinding

class FsAccountSmbFragment : Hilt_FsAccountSmbFragment(R.layout.f_smb_account) {
   override val navBarVisible: Boolean = false

   override val navigableBack: Boolean = true

   private val viewModel: SmbAccountViewModel by viewModels()

   private val viewBinding: FSmbAccountBinding by bindFragment(this, FSmbAccountBinding::bind)

   private var screenView: FsAccountSmbView by fragmentBinder(this)

   override fun onViewCreated(
      view: android.view.View,
      savedInstanceState: android.os.Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // The account is passed only on first creation. After recreation it is null, so the restored
      // edits are not overwritten by stored values.
      this.screenView = FsAccountSmbView(this@FsAccountSmbFragment.viewBinding, viewModel, this, if(savedInstanceState!=null) null else viewModel.account)
      screenView.restoreState(viewModel.savedStateHandle)
   }

   override val toolbarTitleRes: Int?
      get() {
         // An existing account means the screen edits it; otherwise it adds a new one.
         return if (viewModel.account != null) R.string.IDS_Android_change_account else R.string.IDS_Android_add_account
      }

   override val navigationRouter
      get() = viewModel.navigationRouter

   override fun onPause() {
       // Saved on every pause, before super, so the handle holds the latest input when the view is
       // rebuilt.
       screenView.saveState(viewModel.savedStateHandle)
      super.onPause()
   }
}

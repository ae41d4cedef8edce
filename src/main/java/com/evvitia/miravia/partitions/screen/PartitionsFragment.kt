/*
 * Hosts the partitions screen by binding the layout, obtaining the view model and building a
 * PartitionsView over both. Permission results, activity results, the navigation host and
 * back-navigation state are all forwarded to the view model.
 */
package com.evvitia.miravia.partitions.screen

import androidx.fragment.app.viewModels
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.FPartitionsBinding
import dagger.hilt.android.AndroidEntryPoint
import app.navigation2.NavigationHost
import app.permissions.IntentResult as ActivityResult
import com.evvitia.filesystems.util.android.permissions.IntentResult
import com.evvitia.filesystems.util.android.permissions.PermissionResult

@AndroidEntryPoint
class PartitionsFragment : Hilt_PartitionsFragment(R.layout.f_partitions) {

    private val viewBinding: FPartitionsBinding by bindFragment(FPartitionsBinding::bind)
    private val viewModel: PartitionsViewModel by viewModels()

    override val toolbarTitleRes: Int = R.string.IDS_Str_AccountSync_LocalTitle

    override fun createScreenView() = PartitionsView(this, viewBinding, viewModel)

    override val navigationRouter: NavigationHost?
        get() = viewModel.pickerEvents

    override fun handle(permissionResult: PermissionResult) = viewModel.handle(permissionResult)

    override fun handle(intentResult: ActivityResult) {
        // Copies request code, result code and data unchanged into the IntentResult type the view
        // model accepts.
        viewModel.handle(IntentResult(intentResult.requestCode, intentResult.resultCode, intentResult.data))
    }

    /**
     * Read from viewModel.modal on every access, so it follows the view model's current state.
     */
    override val navigableBack: Boolean
        get() = viewModel.modal
}

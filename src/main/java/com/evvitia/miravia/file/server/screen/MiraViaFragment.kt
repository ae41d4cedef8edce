/*
 * Hosts the server screen inside the navigation bar base fragment and builds its view from the
 * layout binding and a view model scoped to this fragment. Results from started activities and
 * from permission requests are passed on to that view model. It also dismisses the
 * change-server-id dialog once that dialog posts a fragment result under the same key.
 */
package com.evvitia.miravia.file.server.screen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.evvitia.filesystems.util.android.permissions.IntentResult
import com.evvitia.filesystems.util.android.permissions.PermissionResult
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.evvitia.miravia.databinding.FServerBinding
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.main.NavBarFragment

class MiraViaFragment : NavBarFragment(LayoutIds.f_server) {
    override val toolbarTitleRes: Int = StringIds.IDS_Android_notification_channel_server_name

    private val viewBinding by bindFragment(FServerBinding::bind)

    private val viewModel: MiraViaViewModel by viewModels()

    override fun createScreenView(): Any = MiraViaView(this, viewBinding, viewModel)

    /**
     * Copies the request code, result code and data one field at a time into the IntentResult type
     * that the view model accepts.
     */
    override fun handle(intentResult: app.permissions.IntentResult) {
        viewModel.onSettingsResult(IntentResult(intentResult.requestCode, intentResult.resultCode, intentResult.data))
    }

    override fun handle(permissionResult: PermissionResult) {
        // Permission results go to the view model's permission handling, while intent results go
        // to its settings handling.
        viewModel.onPermissionsResult(permissionResult)
    }

    /**
     * findNavController throws IllegalStateException if this fragment is not inside a navigation
     * host.
     */
    fun navigate(destinationId: Int) {
        findNavController().navigate(destinationId)
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The key and bundle are ignored, and the result only triggers the dismissal. If no
        // fragment has that tag, or it is not a DialogFragment, nothing is dismissed.
        setFragmentResultListener("ChangeServerIdDialog") { key, bundle ->
            childFragmentManager.findFragmentByTag("ChangeServerIdDialog")?.let {
                it as? DialogFragment
            }?.dismiss()
        }

    }

}

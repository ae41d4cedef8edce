/*
 * Hosts the device-name step, inflating f_device_name and binding it through DeviceNameBinder. It
 * hands the binding and its view-model to DeviceNameView, which builds the screen.
 */
package com.evvitia.miravia.user.device

import androidx.fragment.app.viewModels
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.evvitia.miravia.databinding.FDeviceNameBinding
import app.navigation2.NavigationHost
import app.resources4.LayoutIds
import app.resources4.StringIds

class DeviceNameFragment :
    Hilt_DeviceNameFragment(LayoutIds.f_device_name) {

    private val viewModel: DeviceNameViewModel by viewModels()
    override val navBarVisible: Boolean = false

    override val navigableBack: Boolean
        get() = true

    /**
     * This is read on each access, so it follows viewModel.args.onSignIn: true gives the login
     * title, false gives the registration title.
     */
    override val toolbarTitleRes: Int?
        get() = if (viewModel.args.onSignIn) StringIds.IDS_GsConnSetup_Login else StringIds.IDS_Iphone_Registration

    override val navigationRouter: NavigationHost = NavigationHost()

    /**
     * A layout that lacks one of the required views surfaces here as the binder's
     * NullPointerException.
     */
    private val viewBinding: FDeviceNameBinding by bindFragment(DeviceNameBinder)

    override val toolbarElevated: Boolean = true

    override fun createScreenView(): DeviceNameView {
        return DeviceNameView(this, viewModel, viewBinding)
    }
}

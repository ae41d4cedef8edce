/*
 * Drives a device-name screen. The submit button sends the trimmed field text to
 * viewModel.deviceManager, and four LiveData streams from that manager set the field text, its
 * error, its enabled state and when the screen closes. All wiring runs in init, so constructing
 * the view is enough, and observers follow the fragment's view lifecycle.
 */
package com.evvitia.miravia.user.device

import app.ui.menu.CompatHelpers.Companion.setErrorText
import app.ui.menu.UiText
import com.evvitia.filesystems.util.ui.trimText
import com.evvitia.miravia.databinding.FDeviceNameBinding

class DeviceNameView(
        private val fragment: DeviceNameFragment,
        private val viewModel: DeviceNameViewModel,
        private val viewBinding: FDeviceNameBinding) {
    /**
     * Read on each access; because init observes with it, the view must be built after the
     * fragment's view exists.
     */
    private val viewLifecycleOwner
        get() = fragment.viewLifecycleOwner

    private val presenter
        get() = viewModel.deviceManager

    init {
        bindClickListener()
        observeViewModel()
    }

    private fun bindClickListener() {
        viewBinding.btnSubmit.setOnClickListener {
            presenter.changeDeviceName(viewBinding.etDeviceName.trimText())
        }
    }

    private fun observeViewModel() {
        presenter.accountState.observe(viewLifecycleOwner) {
            viewBinding.etDeviceName.setText(it)
        }
        // Any emission here, whatever its value, saves the checkbox choice and navigates back.
        presenter.nameError.observe(viewLifecycleOwner) {
            saveAndClose()
        }
        presenter.nameState.observe(viewLifecycleOwner) {
            viewBinding.ilDeviceName.setErrorText(it as UiText)
        }
        // True disables the name field and false enables it again.
        presenter.changeResult.observe(viewLifecycleOwner) {
            viewBinding.etDeviceName.isEnabled = !it
        }
    }

    /**
     * The cbServer checkbox becomes the auto-start setting before the screen is popped.
     */
    private fun saveAndClose() {
        viewModel.serverManager.setAutoStartEnabled(viewBinding.cbServer.isChecked)
        fragment.navigator.navigateBack()
    }
}

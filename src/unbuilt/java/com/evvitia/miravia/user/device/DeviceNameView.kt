package com.evvitia.miravia.user.device

import com.evvitia.filesystems.util.ui.setError
import com.evvitia.filesystems.util.ui.textString
import databinding.DeviceNameBinding

class DeviceNameView(
        private val fragment: DeviceNameFragment,
        private val viewModel: DeviceNameViewModel,
        private val viewBinding: DeviceNameBinding) {
    private val viewLifecycleOwner
        get() = fragment.viewLifecycleOwner

    private val presenter
        get() = viewModel.presenter

    init {
        bindClickListener()
        observeViewModel()
    }

    private fun bindClickListener() {
        viewBinding.btnSubmit.setOnClickListener {
            presenter.updateName(viewBinding.etDeviceName.textString())
        }
    }

    private fun observeViewModel() {
        presenter.nameText.observe(viewLifecycleOwner) {
            viewBinding.etDeviceName.setText(it)
        }
        presenter.saveCompleted.observe(viewLifecycleOwner) {
            saveAndClose()
        }
        presenter.nameError.observe(viewLifecycleOwner) {
            viewBinding.ilDeviceName.setError(it)
        }
        presenter.inProgress.observe(viewLifecycleOwner) {
            // Only the text field is locked while saving. The submit button stays enabled, so
            // repeated taps can call updateName again.
            viewBinding.etDeviceName.isEnabled = !it
        }
    }

    private fun saveAndClose() {
        // The server flag is saved only after the name save completes, so a failed or pending name
        // update leaves the checkbox value unsaved.
        viewModel.setServerEnabled(viewBinding.cbServer.isChecked)
        fragment.navigator.close()
    }
}

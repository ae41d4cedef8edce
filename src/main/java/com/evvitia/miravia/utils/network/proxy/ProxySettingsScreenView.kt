/*
 * Binds the proxy settings form to ProxySettingsViewModel. The form is filled from the current
 * settings. Save and Test read the fields into a NetworkSettings and hand it to the view model,
 * while Reset refills the fields from the defaults without saving anything. Text from the view
 * model is shown in a message view, and a saved event navigates back.
 */
package com.evvitia.miravia.utils.network.proxy

import com.evvitia.miravia.utils.network.settings.NetworkSettings as ProxySettingsState
import com.evvitia.filesystems.util.ui.setTextItem
import com.evvitia.miravia.ui.GsBaseFragment as GsFragment
import databinding.ProxySettingsBinding

class ProxySettingsScreenView(
    private val fragment: GsFragment,
    private val binding: ProxySettingsBinding,
    private val viewModel: ProxySettingsViewModel
) {

    init {
        bindListeners()
        // The observers use the view lifecycle, so this object must be built after the fragment's
        // view exists.
        val lifecycleOwner = fragment.viewLifecycleOwner
        viewModel.messages.observe(lifecycleOwner) {
            binding.tvMessage.setTextItem(it)
        }
        viewModel.savedEvents.observe(lifecycleOwner) {
            fragment.navigator.navigateBack()
        }
    }

    private fun bindListeners() {
        populateForm(viewModel.settings)
        binding.resetButton.setOnClickListener {
            populateForm(viewModel.defaultSettings)
        }
        binding.saveButton.setOnClickListener {
            val settings = collectInput()
            viewModel.onSaveClick(settings)
        }
        binding.testButton.setOnClickListener {
            val settings = collectInput()
            viewModel.onTestClick(settings)
        }
    }

    private fun collectInput(): ProxySettingsState {
        val settings = ProxySettings(
            binding.hostInput.text?.toString() ?: "",
            binding.portInput.text?.toString()?.toIntOrNull() ?: 0,
            binding.userInput.text?.toString() ?: "",
            binding.passwordInput.text?.toString() ?: ""
        )
        return ProxySettingsState(
            settings,
            binding.trustCheckBox.isChecked,
            binding.proxyEnabledCheckBox.isChecked
        )
    }

    private fun populateForm(settings: ProxySettingsState) {
        binding.hostInput.setText(settings.proxySettings.host)
        // Port 0 is shown as an empty field, so a blank port that was read as 0 comes back blank
        // rather than as "0".
        binding.portInput.setText(settings.proxySettings.port.takeIf { it != 0 }?.toString() ?: "")
        binding.userInput.setText(settings.proxySettings.userId)
        binding.passwordInput.setText(settings.proxySettings.password)
        binding.proxyEnabledCheckBox.isChecked = settings.useSystemProxySettings
        binding.trustCheckBox.isChecked = settings.useSystemRootCaCerts
    }
}

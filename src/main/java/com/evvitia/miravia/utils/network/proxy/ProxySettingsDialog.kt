/*
 * Shows a dialog where the user edits the proxy host, port, credentials and two flags, then
 * resets, tests or saves them through ProxySettingsViewModel. onCreateDialog inflates the binding
 * first, then fills the fields from the view model's current settings and wires the three buttons.
 * After that it observes the view model: status messages go into statusText, and each saved event
 * dismisses the dialog. collectSettings rebuilds a NetworkSettings from the fields on every test
 * or save, so the fragment keeps no edited state between clicks.
 */
package com.evvitia.miravia.utils.network.proxy

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evvitia.miravia.api.dagger.Dependencies
import com.evvitia.filesystems.util.ui.setTextItem
import app.resources4.StringIds
import com.evvitia.miravia.databinding.DProxySettingsBinding
import com.evvitia.miravia.utils.Misc
import com.evvitia.miravia.utils.network.settings.NetworkSettings

class ProxySettingsDialog : AppCompatDialogFragment() {

    // The view model takes the network settings manager and the logger from the app's component.
    private val viewModel: ProxySettingsViewModel by viewModels {
        viewModelFactory {
            initializer {
                val component = Dependencies.components
                ProxySettingsViewModel(requireActivity().application, component.networkSettingsManagerProvider.get(), component.logger.get())
            }
        }
    }

    /**
     * Assigned in onCreateDialog, and every other method reads it, so none of them may run before
     * that.
     */
    private lateinit var viewBinding: DProxySettingsBinding

    private fun populateFields(networkSettings: NetworkSettings) {
        viewBinding.apply {
            hostEdit.setText(networkSettings.proxySettings.host)
            // A port of 0 is shown as an empty field, and collectSettings maps an empty field back
            // to 0, so the value survives a round trip.
            portEdit.setText(
                if (networkSettings.proxySettings.port != 0) networkSettings.proxySettings.port.toString() else ""
            )
            userEdit.setText(networkSettings.proxySettings.userId)
            passwordEdit.setText(networkSettings.proxySettings.password)
            // secondCheckBox holds useSystemRootCaCerts and firstCheckBox holds
            // useSystemProxySettings. collectSettings must pass them to NetworkSettings in the
            // matching positions.
            secondCheckBox.isChecked = networkSettings.useSystemRootCaCerts
            firstCheckBox.isChecked = networkSettings.useSystemProxySettings
        }
    }

    private fun setupListeners() {
        populateFields(viewModel.settings)
        viewBinding.firstButton.setOnClickListener(::onResetClicked)
        viewBinding.secondButton.setOnClickListener(::onTestClicked)
        viewBinding.thirdButton.setOnClickListener(::onSaveClicked)
    }

    private fun observeViewModel() {
        viewModel.messages.observe(this) {
            viewBinding.statusText.setTextItem(it)
        }
        viewModel.savedEvents.observe(this) {
            onDismissed(it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewBinding = DProxySettingsBinding.inflate(layoutInflater)
        setupListeners()
        observeViewModel()
        return AlertDialog.Builder(
            requireContext(),
            Misc.getSecondaryThemeStyle(requireContext())
        )
            .setTitle(StringIds.IDS_Android_pref_proxy_title)
            .setView(viewBinding.root)
            .create()
    }

    private fun collectSettings(): NetworkSettings {
        val host = viewBinding.hostEdit.text?.toString().orEmpty()
        // For example, "8080" gives 8080, while "" or "80a" gives 0. A number beyond Int range
        // also makes toIntOrNull return null, which becomes 0.
        val port = viewBinding.portEdit.text?.toString()?.toIntOrNull() ?: 0
        val userId = viewBinding.userEdit.text?.toString().orEmpty()
        val password = viewBinding.passwordEdit.text?.toString().orEmpty()
        val proxySettings = ProxySettings(host, port, userId, password)

        return NetworkSettings(
            proxySettings,
            viewBinding.secondCheckBox.isChecked,
            viewBinding.firstCheckBox.isChecked
        )
    }

    private fun saveSettings() {
        viewModel.onSaveClick(collectSettings())
    }

    private fun onResetClicked(view: View) {
        loadDefaults()
    }

    private fun onTestClicked(view: View) {
        testSettings()
    }

    private fun onSaveClicked(view: View) {
        saveSettings()
    }

    /**
     * The Unit from savedEvents carries no data; only the arrival of the event matters.
     */
    private fun onDismissed(unit: Unit) {
        dismiss()
    }

    /**
     * Reset only refills the fields with defaultSettings, and nothing reaches the view model until
     * Test or Save is clicked.
     */
    private fun loadDefaults() {
        populateFields(viewModel.defaultSettings)
    }

    private fun testSettings() {
        viewModel.onTestClick(collectSettings())
    }
}

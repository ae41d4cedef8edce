package com.evvitia.miravia.utils.network.proxy

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.resources4.LayoutIds
import app.resources4.StringIds
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.evvitia.miravia.api.dagger.Dependencies
import databinding.ProxySettingsBinding

/**
 * The proxy settings screen (nfProxySettings) on its Hilt base: the proxy form bound to ProxySettingsViewModel
 * by ProxySettingsScreenView. Written from its base and its view (exists nowhere).
 */
class ProxySettingsScreenFragment : Hilt_ProxySettingsScreenFragment(LayoutIds.d_proxy_settings) {
    override val toolbarTitleRes: Int = StringIds.IDS_Android_pref_proxy_title
    override val navigableBack: Boolean = true

    private val viewModel: ProxySettingsViewModel by viewModels {
        viewModelFactory {
            initializer {
                val component = Dependencies.components
                ProxySettingsViewModel(requireActivity().application, component.networkSettingsManagerProvider.get(), component.logger.get())
            }
        }
    }

    private val viewBinding by bindFragment(ProxySettingsBinding::bind)

    override fun createScreenView() = ProxySettingsScreenView(this, viewBinding, viewModel)
}

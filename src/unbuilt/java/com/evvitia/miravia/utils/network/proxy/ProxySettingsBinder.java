/*
 * Connects the proxy settings screen's views to its view model. The constructor fills the form
 * from the library's current proxy settings and the stored preference flags, wires the three
 * buttons to ProxyButtonListener codes, and subscribes to the view model's status and result
 * streams. readForm later turns the edited fields back into a NetworkSettings for save or test.
 */
package com.evvitia.miravia.utils.network.proxy;

import app.observers.ObserverAdapter;
import viewbinding.ProxySettingsScreenBinding;
import app.preferences.AppPreferences;
import app.network.NetworkSettings;
import app.network.ProxyManager;
import app.ui.menu.CompatHelpers;

import android.text.Editable;
import android.widget.TextView;

import strings.StringConversions;

import com.evvitia.miravia.api.GoodSyncLib;

public final class ProxySettingsBinder {
    public final ProxySettingsScreenFragment fragment;
    public final ProxySettingsScreenBinding viewBinding;
    public final ProxySettingsViewModel viewModel;

    public ProxySettingsBinder(ProxySettingsScreenFragment proxySettingsScreenFragment, ProxySettingsScreenBinding proxySettingsScreenBinding, ProxySettingsViewModel proxySettingsViewModel) {
        this.fragment = proxySettingsScreenFragment;
        this.viewBinding = proxySettingsScreenBinding;
        this.viewModel = proxySettingsViewModel;
        ProxyManager proxyManager = proxySettingsViewModel.settingsManager;
        // The host, port and credentials come from the library's active settings, while the two
        // checkbox flags are read from app preferences.
        ProxySettings proxySettingsGetProxySettings = GoodSyncLib.GetProxySettings();
        AppPreferences appPreferences = proxyManager.preferences;
        // The propertyRefs entries identify which stored preference each delegate reads; the cast
        // assumes that preference holds a Boolean.
        boolean zBooleanValue = ((Boolean) appPreferences.useSystemRootCaCerts.readPreference(appPreferences, AppPreferences.propertyRefs[37])).booleanValue();
        boolean zBooleanValue2 = ((Boolean) appPreferences.useSystemProxySettings.readPreference(appPreferences, AppPreferences.propertyRefs[38])).booleanValue();
        proxySettingsScreenBinding.hostInput.setText(proxySettingsGetProxySettings.getHost());
        int port = proxySettingsGetProxySettings.getPort();
        TextView textView = proxySettingsScreenBinding.portInput;
        // Port 0 is left blank instead of showing "0".
        textView.setText(port != 0 ? String.valueOf(port) : "");
        proxySettingsScreenBinding.userInput.setText(proxySettingsGetProxySettings.getUserId());
        proxySettingsScreenBinding.passwordInput.setText(proxySettingsGetProxySettings.getPassword());
        proxySettingsScreenBinding.useSystemRootCaCerts.setChecked(zBooleanValue);
        proxySettingsScreenBinding.useSystemProxySettings.setChecked(zBooleanValue2);
        // Code 2 reaches the listener's default branch, so any code other than 0 or 1 would do the
        // same.
        proxySettingsScreenBinding.defaultButton.setOnClickListener(new ProxyButtonListener(this, 2));
        proxySettingsScreenBinding.saveButton.setOnClickListener(new ProxyButtonListener(this, 0));
        proxySettingsScreenBinding.testButton.setOnClickListener(new ProxyButtonListener(this, 1));
        // Both observers are bound to the view lifecycle owner, so updates stop when the
        // fragment's view is destroyed. Status text goes to messageView through
        // CompatHelpers.setText.
        proxySettingsViewModel.status.e(proxySettingsScreenFragment.getViewLifecycleOwner(), new ObserverAdapter(19, new ProxySettingsScreenView$observeChanges$1(1, proxySettingsScreenBinding.messageView, CompatHelpers.class, "setText", "setText(Landroid/widget/TextView;Lcom/evvitia/filesystems/util/ui/TextItem;)V", 1)));
        // Any value posted to result, whether from save or from test, navigates back.
        proxySettingsViewModel.result.e(proxySettingsScreenFragment.getViewLifecycleOwner(), new ObserverAdapter(19, new NavigateBackAction(this)));
    }

    /**
     * A null Editable in any field becomes "", and a port that doesn't parse as an integer becomes
     * 0. For example, "8080" gives 8080, while "" or "80a" gives 0.
     */
    public final NetworkSettings readForm() {
        ProxySettingsScreenBinding proxySettingsScreenBinding = this.viewBinding;
        Editable text = proxySettingsScreenBinding.hostInput.getText();
        String string = text != null ? text.toString() : "";
        Editable text2 = proxySettingsScreenBinding.portInput.getText();
        String string2 = text2 == null ? null : text2.toString();
        if (string2 == null) {
            string2 = "";
        }
        Integer intOrNull = StringConversions.toIntOrNull(string2);
        int iIntValue = intOrNull != null ? intOrNull.intValue() : 0;
        Editable text3 = proxySettingsScreenBinding.userInput.getText();
        String string3 = text3 == null ? null : text3.toString();
        if (string3 == null) {
            string3 = "";
        }
        Editable text4 = proxySettingsScreenBinding.passwordInput.getText();
        String string4 = text4 != null ? text4.toString() : null;
        if (string4 == null) {
            string4 = "";
        }
        // Checkbox states are passed through directly, alongside the proxy built from the four
        // text fields.
        return new NetworkSettings(new ProxySettings(string, iIntValue, string3, string4), proxySettingsScreenBinding.useSystemRootCaCerts.isChecked(), proxySettingsScreenBinding.useSystemProxySettings.isChecked());
    }
}

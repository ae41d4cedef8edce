/*
 * Handles clicks on the proxy settings buttons, choosing the behaviour by the action code fixed at
 * construction. Save and test each read the form through the binder into a NetworkSettings and
 * start a ScopedTask in their own view model task scope. Those tasks route progress to the view
 * model's onProgress and failures to its onError. The other action only copies the proxy manager's
 * default settings into the form fields.
 */
package com.evvitia.miravia.utils.network.proxy;

import app.network.NetworkSettings;
import viewbinding.ProxySettingsScreenBinding;

import com.evvitia.filesystems.util.async.ScopedTask;
import com.evvitia.filesystems.util.async.TaskScope;

import android.view.View;
import android.widget.TextView;

public final class ProxyButtonListener implements View.OnClickListener {

    // 0: save, 1: test, anything else: restore the default settings into the form
    public final int action;

    public final ProxySettingsBinder binder;

    public ProxyButtonListener(ProxySettingsBinder proxySettingsBinder, int i2) {
        this.action = i2;
        this.binder = proxySettingsBinder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ProxySettingsBinder proxySettingsBinder = this.binder;
                ProxySettingsViewModel proxySettingsViewModel = proxySettingsBinder.viewModel;
                // The form is read at click time, so the task works with the values as they stand
                // when the button is pressed.
                NetworkSettings networkSettingsReadForm = proxySettingsBinder.readForm();
                TaskScope saveTask = proxySettingsViewModel.saveTask;
                ProxySettingsViewModel$onSaveClick$1 onSave = new ProxySettingsViewModel$onSaveClick$1(proxySettingsViewModel, networkSettingsReadForm, null);
                // Progress is wired by method reference to onProgress, which takes a boolean
                // according to its signature string.
                ProxySettingsViewModel$onSaveClick$2 onSaveProgress = new ProxySettingsViewModel$onSaveClick$2(1, proxySettingsViewModel, ProxySettingsViewModel.class, "onProgress", "onProgress(Z)V", 0);
                // onError attaches the failure handler before start, so an error thrown by the
                // task reaches ProxySettingsViewModel.onError and shows up in status.
                new ScopedTask(saveTask, onSave, null, onSaveProgress, null)
                        .onError(new ProxySettingsViewModel$onSaveClick$3(1, proxySettingsViewModel, ProxySettingsViewModel.class, "onError", "onError(Ljava/lang/Throwable;)V", 0)).start();
                return;
            case 1:
                ProxySettingsBinder proxySettingsBinder2 = this.binder;
                ProxySettingsViewModel proxySettingsViewModel2 = proxySettingsBinder2.viewModel;
                NetworkSettings networkSettingsReadForm2 = proxySettingsBinder2.readForm();
                // Test uses testTask rather than saveTask, so the two actions run in separate task
                // scopes.
                TaskScope testTask = proxySettingsViewModel2.testTask;
                ProxySettingsViewModel$onTestClick$1 onTest = new ProxySettingsViewModel$onTestClick$1(proxySettingsViewModel2, networkSettingsReadForm2, null);
                ProxySettingsViewModel$onTestClick$2 onTestProgress = new ProxySettingsViewModel$onTestClick$2(1, proxySettingsViewModel2, ProxySettingsViewModel.class, "onProgress", "onProgress(Z)V", 0);
                new ScopedTask(testTask, onTest, null, onTestProgress, null)
                        .onError(new ProxySettingsViewModel$onTestClick$3(1, proxySettingsViewModel2, ProxySettingsViewModel.class, "onError", "onError(Ljava/lang/Throwable;)V", 0)).start();
                return;
            default:
                ProxySettingsBinder proxySettingsBinder3 = this.binder;
                // Defaults come from the proxy manager, not from the library, and nothing is
                // persisted here; the user still has to press save.
                NetworkSettings defaultSettings = proxySettingsBinder3.viewModel.settingsManager.defaultSettings;
                ProxySettingsScreenBinding proxySettingsScreenBinding = proxySettingsBinder3.viewBinding;
                proxySettingsScreenBinding.hostInput.setText(defaultSettings.proxySettings.getHost());
                int port = defaultSettings.proxySettings.getPort();
                TextView textView = proxySettingsScreenBinding.portInput;
                // Port 0 is shown as an empty field; readForm maps an empty field back to 0, so
                // the round trip keeps the value.
                textView.setText(port != 0 ? String.valueOf(port) : "");
                proxySettingsScreenBinding.userInput.setText(defaultSettings.proxySettings.getUserId());
                proxySettingsScreenBinding.passwordInput.setText(defaultSettings.proxySettings.getPassword());
                proxySettingsScreenBinding.useSystemRootCaCerts.setChecked(defaultSettings.useSystemRootCaCerts);
                proxySettingsScreenBinding.useSystemProxySettings.setChecked(defaultSettings.useSystemProxySettings);
                return;
        }
    }
}

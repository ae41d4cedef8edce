/*
 * Serves as two callbacks in one class, chosen by callbackId. Both act on the same DeviceNameView.
 */
package com.evvitia.miravia.user.device;

import S7.l_2;

public final class DeviceNameCallback implements l_2 {

    public final int callbackId;

    public final DeviceNameView deviceNameView;

    public DeviceNameCallback(DeviceNameView deviceNameView, int callbackId) {
        this.callbackId = callbackId;
        this.deviceNameView = deviceNameView;
    }

    // 0: stores the check box state and goes back; otherwise: disables the input while the value is true.
    @Override
    public final Object k(Object obj) {
        switch (this.callbackId) {
            case 0:
                DeviceNameView deviceNameView = this.deviceNameView;
                // The check box state is copied into the server manager before navigating back, so
                // it is already set when the previous screen resumes.
                deviceNameView.viewModel.serverManager.optionEnabled = deviceNameView.viewBinding.checkBox.isChecked();
                deviceNameView.fragment.getNavigator().goBack();
                break;
            default:
                // For this branch, obj must be a non-null Boolean.
                Boolean isDisabled = (Boolean) obj;
                DeviceNameView deviceNameView2 = this.deviceNameView;
                deviceNameView2.viewBinding.textInput.setEnabled(!isDisabled.booleanValue());
                break;
        }
        // Both branches return the same shared value.
        return E7.e_2.a;
    }
}

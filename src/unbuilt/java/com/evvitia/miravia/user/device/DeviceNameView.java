/*
 * Connects a dialog binding to the device-name presenter. It sets a click handler on the confirm
 * button. It then passes four presenter streams, each with the fragment's view lifecycle owner and
 * an adapter, to their handlers. Name text is routed to the input's setText, and the confirm event
 * to DeviceNameCallback 0, which saves the check box and goes back. Errors are routed to setError
 * on the text input layout, and the enabled state to DeviceNameCallback 1, which disables the
 * input while the value is true.
 */
package com.evvitia.miravia.user.device;

import T7.f_2;

import androidx.appcompat.widget.AppCompatEditText;

import com.evvitia.filesystems.user.device.DeviceNamePresenter;

import app.viewbinding.DialogBinding;

import listeners.ClickHandler;
import app.observers.ObserverAdapter;

import app.ui.menu.CompatHelpers;

public final class DeviceNameView {

    public final DeviceNameFragment fragment;

    public final DeviceNameViewModel viewModel;

    public final DialogBinding viewBinding;

    public DeviceNameView(DeviceNameFragment deviceNameFragment, DeviceNameViewModel deviceNameViewModel, DialogBinding dialogBinding) {
        f_2.e("viewModel", deviceNameViewModel);
        f_2.e("viewBinding", dialogBinding);
        this.fragment = deviceNameFragment;
        this.viewModel = deviceNameViewModel;
        this.viewBinding = dialogBinding;
        dialogBinding.confirmButton.setOnClickListener(new ClickHandler(12, this, dialogBinding));
        DeviceNamePresenter deviceNamePresenter = deviceNameViewModel.deviceManager;
        // The handler is a reference to AppCompatEditText.setText(CharSequence) bound to this
        // dialog's text input.
        deviceNamePresenter.nameText.e(deviceNameFragment.getViewLifecycleOwner(), new ObserverAdapter(18, new DeviceNameView$observeChanges$1(1, dialogBinding.textInput, AppCompatEditText.class, "setText", "setText(Ljava/lang/CharSequence;)V", 0)));
        deviceNamePresenter.confirmEvent.e(deviceNameFragment.getViewLifecycleOwner(), new ObserverAdapter(18, new DeviceNameCallback(this, 0)));
        // The handler is a reference to the static CompatHelpers.setError, bound to this dialog's
        // text input layout.
        deviceNamePresenter.errorEvent.e(deviceNameFragment.getViewLifecycleOwner(), new ObserverAdapter(18, new DeviceNameView$observeChanges$3(1, dialogBinding.textInputLayout, CompatHelpers.class, "setError", "setError(Lcom/google/android/material/textfield/TextInputLayout;Lcom/evvitia/filesystems/util/ui/TextItem;)V", 1)));
        deviceNamePresenter.enabledState.e(deviceNameFragment.getViewLifecycleOwner(), new ObserverAdapter(18, new DeviceNameCallback(this, 1)));
    }
}

package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The device-name form (f_device_name) as DeviceNameBinder builds it and DeviceNameView reads it: Next, the
 * serve-files check box and the name field. Written from its callers (exists nowhere).
 */
public final class FDeviceNameBinding implements ViewBinding {
    @NonNull public final Button btnSubmit;
    @NonNull public final CheckBox cbServer;
    @NonNull public final AppCompatEditText etDeviceName;
    @NonNull public final TextInputLayout ilDeviceName;

    public FDeviceNameBinding(@NonNull Button btnSubmit, @NonNull CheckBox cbServer,
                              @NonNull AppCompatEditText etDeviceName, @NonNull TextInputLayout ilDeviceName) {
        this.btnSubmit = btnSubmit;
        this.cbServer = cbServer;
        this.etDeviceName = etDeviceName;
        this.ilDeviceName = ilDeviceName;
    }

    @NonNull
    @Override
    public View getRoot() {
        return btnSubmit.getRootView();
    }
}

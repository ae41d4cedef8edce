/*
 * Gives the proxy form's views working names over DProxySettingsBinding's generic ones. bind is
 * the only way to build it: it binds the view through DProxySettingsBinding.bind and passes that
 * binding to the private constructor, which copies each view reference once, and getRoot returns
 * the form's root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvitia.miravia.databinding.DProxySettingsBinding;

/**
 * The proxy form as ProxySettingsScreenView reads it, on the proxy layout (d_proxy_settings) that the
 * proxy dialog's DProxySettingsBinding binds: each field is the view the dialog uses for it. Written from
 * its caller (exists nowhere).
 */
public final class ProxySettingsBinding implements ViewBinding {
    @NonNull private final View root;
    @NonNull public final EditText hostInput;
    @NonNull public final EditText portInput;
    @NonNull public final EditText userInput;
    @NonNull public final EditText passwordInput;
    @NonNull public final CheckBox proxyEnabledCheckBox;
    @NonNull public final CheckBox trustCheckBox;
    @NonNull public final Button resetButton;
    @NonNull public final Button testButton;
    @NonNull public final Button saveButton;
    @NonNull public final TextView tvMessage;

    /**
     * The mapping is by position: the first checkbox becomes the proxy switch and the second the
     * trust option, and the first, second and third buttons become reset, test and save. A change
     * to the order in the layout needs this mapping changed with it.
     */
    private ProxySettingsBinding(DProxySettingsBinding form) {
        root = form.getRoot();
        hostInput = form.hostEdit;
        portInput = form.portEdit;
        userInput = form.userEdit;
        passwordInput = form.passwordEdit;
        proxyEnabledCheckBox = form.firstCheckBox;
        trustCheckBox = form.secondCheckBox;
        resetButton = form.firstButton;
        testButton = form.secondButton;
        saveButton = form.thirdButton;
        tvMessage = form.statusText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ProxySettingsBinding bind(@NonNull View rootView) {
        return new ProxySettingsBinding(DProxySettingsBinding.bind(rootView));
    }
}

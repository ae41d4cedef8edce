package com.evvitia.miravia.utils.network.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.evvitia.miravia.R;
import com.evvitia.miravia.api.ShadowGoodSyncLib;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Proxy settings: a host and port saved are shown again when the form is opened next. */
@RunWith(RobolectricTestRunner.class)
public class ProxySettingsDialogTest {

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    private static Dialog open(AppCompatActivity host) {
        ProxySettingsDialog form = new ProxySettingsDialog();
        form.show(host.getSupportFragmentManager(), "proxy");
        ShadowLooper.idleMainLooper();
        return form.getDialog();
    }

    @Test
    public void savedHostAndPortAreShownAgain() throws Exception {
        ShadowGoodSyncLib.reset();
        // Saving checks that the proxy accepts a connection: one listens on this machine.
        try (ServerSocket proxy = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            String port = String.valueOf(proxy.getLocalPort());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Dialog form = open(host);
        // The binding's literal ids: errorLayout is the host field, etProxyPort the port.
        ((EditText) form.findViewById(R.id.errorLayout)).setText("localhost");
        ((EditText) form.findViewById(R.id.etProxyPort)).setText(port);
        form.findViewById(R.id.btSignUp).performClick();
        await(() -> host.getSupportFragmentManager().findFragmentByTag("proxy") == null);

        Dialog again = open(host);
        assertEquals("localhost", ((EditText) again.findViewById(R.id.errorLayout)).getText().toString());
        assertEquals(port, ((EditText) again.findViewById(R.id.etProxyPort)).getText().toString());
        }
    }
}

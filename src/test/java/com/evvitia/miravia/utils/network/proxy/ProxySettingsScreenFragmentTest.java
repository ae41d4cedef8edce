package com.evvitia.miravia.utils.network.proxy;

import static com.evvitia.miravia.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import androidx.navigation.fragment.NavHostFragment;

import app.di.AppContext;
import app.resources4.ViewIds;

import com.evvitia.miravia.R;
import com.evvitia.miravia.api.ShadowGoodSyncLib;
import com.evvitia.miravia.app.DeviceTestApp;
import com.evvitia.miravia.main.MainActivity;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The proxy settings screen: host and port saved close the screen and are shown again when it is reopened. */
@RunWith(RobolectricTestRunner.class)
public class ProxySettingsScreenFragmentTest {

    @Test
    public void savedHostAndPortAreShownAgain() throws Exception {
        ShadowGoodSyncLib.reset();
        try (ServerSocket proxy = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            String port = String.valueOf(proxy.getLocalPort());
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(ViewIds.fcv);
            host.getNavController().navigate(ViewIds.toProxySettings);
            ShadowLooper.idleMainLooper();
            // The form's literal ids: errorLayout is the host field, etProxyPort the port, btSignUp Save.
            ((EditText) main.findViewById(R.id.errorLayout)).setText("localhost");
            ((EditText) main.findViewById(R.id.etProxyPort)).setText(port);
            main.findViewById(R.id.btSignUp).performClick();
            await(() -> host.getNavController().getCurrentDestination().getId() != ViewIds.nfProxySettings);

            host.getNavController().navigate(ViewIds.toProxySettings);
            ShadowLooper.idleMainLooper();
            assertEquals("localhost", ((EditText) main.findViewById(R.id.errorLayout)).getText().toString());
            assertEquals(port, ((EditText) main.findViewById(R.id.etProxyPort)).getText().toString());
        }
    }

    /** An app whose user turned on both trusting the system's root certificates and the system proxy. */
    public static class TrustAndProxyOnApp extends DeviceTestApp {
        @Override
        public void onCreate() {
            getSharedPreferences("MiraViaPrefs", 0).edit().putBoolean("useSystemRootCaCerts", true).putBoolean("useSystemProxySettings", true).commit();
            super.onCreate();
        }
    }

    /** The root certificates cannot be loaded here (no AndroidCAStore): the start turns trusting them off, the proxy stays on and saves. */
    @Test
    @Config(application = TrustAndProxyOnApp.class)
    public void failedRootCertsTurnTrustOffAndKeepTheProxy() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AppContext) main.getApplication()).getInitializer().waitAsyncInit();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(ViewIds.fcv);
        host.getNavController().navigate(ViewIds.toProxySettings);
        ShadowLooper.idleMainLooper();
        // cbReadOnly is the system proxy check box, cbServe the trust-certs one.
        assertTrue(((CheckBox) main.findViewById(R.id.cbReadOnly)).isChecked());
        assertFalse(((CheckBox) main.findViewById(R.id.cbServe)).isChecked());
        main.findViewById(R.id.btSignUp).performClick();
        await(() -> host.getNavController().getCurrentDestination().getId() != ViewIds.nfProxySettings);
    }
}

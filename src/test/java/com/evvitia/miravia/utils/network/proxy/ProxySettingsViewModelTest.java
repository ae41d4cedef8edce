package com.evvitia.miravia.utils.network.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.evvitia.filesystems.util.android.network.NewNetworkManager;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.filesystems.util.ui.TextItem;
import com.evvitia.lib_util.util.LogUtils;
import com.evvitia.miravia.api.ShadowGoodSyncLib;
import com.evvitia.miravia.app.preferences.GsAppPreferences;
import com.evvitia.miravia.utils.logs.GsLoggerApi;
import com.evvitia.miravia.utils.network.GsNetworkManagerApi;
import com.evvitia.miravia.utils.network.settings.NetworkSettings;
import com.evvitia.miravia.utils.network.settings.NetworkSettingsManager;

import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Proxy settings as the screen saves them: tested, kept by the engine, shown again on reopening. */
@RunWith(RobolectricTestRunner.class)
public class ProxySettingsViewModelTest {
    private Application app;
    private AppLogger logger;
    private NetworkSettingsManager manager;

    @Before
    public void setUp() {
        ShadowGoodSyncLib.reset();
        app = RuntimeEnvironment.getApplication();
        logger = new AppLogger(new GsLoggerApi(), new LogUtils(app, "log", ".txt"));
        manager = new NetworkSettingsManager(GsAppPreferences.Companion.getInstance(app), new GsNetworkManagerApi(),
                new NewNetworkManager(app, logger), logger);
    }

    private static void await(AtomicReference<?> ref) throws InterruptedException {
        for (int i = 0; i < 300 && ref.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void savedHostAndPortAreShownAgain() throws Exception {
        try (ServerSocket proxy = new ServerSocket(0)) {
            ProxySettingsViewModel viewModel = new ProxySettingsViewModel(app, manager, logger);
            AtomicReference<Object> saved = new AtomicReference<>();
            viewModel.getSavedEvents().observeForever(saved::set);
            viewModel.onSaveClick(new NetworkSettings(new ProxySettings("localhost", proxy.getLocalPort(), "bob", "pw"), false, false));
            await(saved);
            assertNotNull(saved.get());

            ProxySettings shown = new ProxySettingsViewModel(app, manager, logger).getSettings().getProxySettings();
            assertEquals("localhost", shown.getHost());
            assertEquals(proxy.getLocalPort(), shown.getPort());
        }
    }

    @Test
    public void anUnreachableProxyIsNotSaved() throws Exception {
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        ProxySettingsViewModel viewModel = new ProxySettingsViewModel(app, manager, logger);
        AtomicReference<TextItem> message = new AtomicReference<>();
        viewModel.getMessages().observeForever(m -> { if (m instanceof com.evvitia.filesystems.util.ui.TextString) message.set(m); });
        viewModel.onSaveClick(new NetworkSettings(new ProxySettings("localhost", port, "", ""), false, false));
        await(message);
        assertNotNull(message.get());
        assertEquals("", manager.getCurrentSettings().getProxySettings().getHost());
    }
}

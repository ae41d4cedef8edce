package com.evvitia.miravia.file.server.model

import android.app.AppOpsManager
import android.app.Application
import android.os.Environment
import android.os.PowerManager
import android.os.Process
import org.robolectric.RuntimeEnvironment
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.user.auth.AuthProgress
import com.evvitia.filesystems.user.signin.SignInRequest
import com.evvitia.filesystems.util.android.AppAlarmManager
import com.evvitia.filesystems.util.android.MediaScanner
import com.evvitia.filesystems.util.android.StorageStateReceiver
import com.evvitia.filesystems.util.android.network.NewNetworkManager
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.filesystems.util.worker.StatefulWorker
import com.evvitia.lib_util.SibErrorInfo
import com.evvitia.lib_util.util.LogUtils
import com.evvitia.miravia.api.GoodSyncLib
import com.evvitia.miravia.api.ShadowGoodSyncLib
import com.evvitia.miravia.api.usercredential.GsUserAccountApi
import com.evvitia.miravia.app.permissions.GsPermissionsManager
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.partitions.GsPartitionsManager
import com.evvitia.miravia.partitions.GsUnixPartitionsManager
import com.evvitia.miravia.utils.logs.GsLoggerApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAppOpsManager
import org.robolectric.shadows.ShadowEnvironment

/**
 * The file server's manager, wired as the app's component wires it: start and stop through the
 * worker states and the engine, and the start conditions' error path.
 */
@RunWith(RobolectricTestRunner::class)
class MiraViaManagerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var accounts: UserAccountStorage
    private lateinit var manager: MiraViaManager

    @Before
    fun setUp() {
        // The app's own start-up first: it stops a running server when exact alarms are not allowed.
        (app as app.di.AppContext).initializer.waitAsyncInit()
        ShadowGoodSyncLib.reset()
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // All-files access granted, as on a device where the user allowed it.
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName)
        val op = AppOpsManager::class.java.getField("OP_MANAGE_EXTERNAL_STORAGE").getInt(null)
        (Shadow.extract(app.getSystemService(AppOpsManager::class.java)) as ShadowAppOpsManager)
            .setMode(op, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val logger = AppLogger(GsLoggerApi(), LogUtils(app, "gs", ".log"))
        val preferences = GsAppPreferences(app)
        accounts = UserAccountStorage(GsUserAccountApi(preferences), logger)
        val storage = StorageStateReceiver(app)
        val permissions = GsPermissionsManager(app, preferences)
        val unix = GsUnixPartitionsManager(preferences, app, permissions, logger)
        val partitions = GsPartitionsManager(unix, null, storage, logger)
        manager = MiraViaManager(MiraViaApi(), NewNetworkManager(app, logger), AppAlarmManager(app), storage, permissions,
            logger, MediaScanner(app, logger), accounts, app, unix, partitions, preferences)
    }

    @After
    fun tearDown() {
        ShadowGoodSyncLib.reset()
    }

    private fun awaitState(vararg states: StatefulWorker.State) {
        val end = System.currentTimeMillis() + 10_000
        while (manager.state !in states && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
    }

    @Test
    fun signedInStartRunsTheServerAndStopStopsIt() {
        accounts.saveAuthResult(SignInRequest("user@example.com", "secret1", "phone"), AuthProgress())

        manager.startServer()
        awaitState(StatefulWorker.State.Started, StatefulWorker.State.Error)

        assertEquals(manager.lastError?.stackTraceToString(), StatefulWorker.State.Started, manager.state)
        assertTrue(GoodSyncLib.IsFileServerRunning())
        assertTrue(manager.isRunning)

        manager.stopServer()
        awaitState(StatefulWorker.State.Stopped, StatefulWorker.State.Error)

        assertEquals(StatefulWorker.State.Stopped, manager.state)
        assertFalse(GoodSyncLib.IsFileServerRunning())
    }

    @Test
    fun signedOutStartEndsInErrorWithoutServer() {
        manager.startServer()
        awaitState(StatefulWorker.State.Error, StatefulWorker.State.Started)

        assertEquals(StatefulWorker.State.Error, manager.state)
        assertTrue(manager.lastError.toString(), manager.lastError is SibErrorInfo)
        assertFalse(GoodSyncLib.IsFileServerRunning())
    }
}

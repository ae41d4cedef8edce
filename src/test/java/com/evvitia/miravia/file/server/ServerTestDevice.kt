package com.evvitia.miravia.file.server

import android.app.AppOpsManager
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.PowerManager
import android.os.Process
import android.os.UserHandle
import android.os.storage.StorageManager
import app.di.AppContext
import com.evvitia.filesystems.user.auth.AuthProgress
import com.evvitia.filesystems.user.signin.SignInRequest
import com.evvitia.filesystems.util.worker.StatefulWorker
import com.evvitia.miravia.api.ShadowGoodSyncLib
import com.evvitia.miravia.file.server.model.MiraViaManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAppOpsManager
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.StorageVolumeBuilder

/** A device on which the server may run (storage, all-files access, no battery optimisation), and waits on it. */
object ServerTestDevice {
    fun prepare(app: Application) {
        // As the receivers and the service do: the app's start-up work first.
        (app as AppContext).initializer.waitAsyncInit()
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName)
        val op = AppOpsManager::class.java.getField("OP_MANAGE_EXTERNAL_STORAGE").getInt(null)
        (Shadow.extract(app.getSystemService(AppOpsManager::class.java)) as ShadowAppOpsManager)
            .setMode(op, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // The storage was mounted after the app started: the system says so.
        app.sendBroadcast(Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///sdcard")))
        ShadowLooper.idleMainLooper()
    }

    /** The device's primary storage (internal, mounted) is [storage]. */
    fun addPrimaryStorage(app: Application, storage: java.io.File) {
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(StorageVolumeBuilder("primary", storage,
            "Internal storage", UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED).setIsPrimary(true).build())
    }

    /** The engine stand-in keeps its state in statics: the app's server stopped, and a fresh engine after each test. */
    fun cleanUp() {
        if (!server.isStopped()) {
            server.stopServer()
            awaitState(StatefulWorker.State.Stopped, StatefulWorker.State.Error)
        }
        ShadowGoodSyncLib.reset()
    }

    /** Signs in through the engine stand-in, as the sign-in screen does. */
    fun signIn() {
        (AppContext.injector.userAccountStorageProvider.get())
            .saveAuthResult(SignInRequest("user@example.com", "secret1", "phone"), AuthProgress())
    }

    val server: MiraViaManager get() = AppContext.injector.miraViaManagerProvider.get()

    /** Runs the main looper until the server is in one of the states (or [ms] pass); returns the state. */
    fun awaitState(vararg states: StatefulWorker.State, ms: Long = 5000): StatefulWorker.State {
        val end = System.currentTimeMillis() + ms
        while (server.state !in states && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // The state's observers post to the main thread from the worker's thread: let them land.
        Thread.sleep(100)
        ShadowLooper.idleMainLooper()
        return server.state
    }
}

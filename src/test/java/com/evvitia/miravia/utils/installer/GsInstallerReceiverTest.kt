package com.evvitia.miravia.utils.installer

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInstaller
import app.di.AppContext
import com.evvitia.filesystems.util.app.install.AppInstaller
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The install session's result broadcast reaches the app's installer state: done, confirm, failed. */
@RunWith(RobolectricTestRunner::class)
class GsInstallerReceiverTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun deliver(status: Int, extras: Intent.() -> Unit = {}): AppInstaller.State {
        app.sendBroadcast(Intent(app, GsInstallerReceiver::class.java).putExtra(PackageInstaller.EXTRA_STATUS, status).apply(extras))
        ShadowLooper.idleMainLooper()
        return AppContext.injector.appInstallerProvider.get().state.value
    }

    @Test
    fun sessionResultsBecomeTheInstallerState() {
        assertEquals(AppInstaller.State.Finished, deliver(PackageInstaller.STATUS_SUCCESS))

        val confirm = Intent("android.content.pm.action.CONFIRM_INSTALL")
        val prompt = deliver(PackageInstaller.STATUS_PENDING_USER_ACTION) { putExtra(Intent.EXTRA_INTENT, confirm) }
        assertEquals(confirm, (prompt as AppInstaller.State.Prompt).intent)

        val failed = deliver(PackageInstaller.STATUS_FAILURE_STORAGE) { putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, "No space") }
        assertEquals(AppInstaller.State.Error(PackageInstaller.STATUS_FAILURE_STORAGE, "No space"), failed)
    }
}

/*
 * Sends install-session result broadcasts to GsInstallerReceiver while MainActivity is open and
 * checks what the user sees for each status. It then starts an APK install whose source stream
 * fails. The deliver helper resets toasts, broadcasts one status with optional extras, and polls a
 * probe for up to 10 seconds; by default the probe is the latest toast text.
 */
package com.evvitia.miravia.utils.installer

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import com.evvitia.filesystems.util.app.install.AppInstaller
import com.evvitia.miravia.Await.await
import com.evvitia.miravia.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.IOException
import java.io.InputStream

/** The install session's result broadcast, with MainActivity open: done and failed show their own texts, confirm opens the prompt. */
@RunWith(RobolectricTestRunner::class)
class GsInstallerReceiverTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Returns the probe's value, or null on timeout, so an equality assertion on the result
     * reports what was actually shown.
     */
    private fun deliver(status: Int, extras: Intent.() -> Unit = {}, shown: () -> Any? = ShadowToast::getTextOfLatestToast): Any? {
        ShadowToast.reset()
        // An explicit intent to the receiver class, carrying EXTRA_STATUS plus whatever extras the
        // caller adds.
        app.sendBroadcast(Intent(app, GsInstallerReceiver::class.java).putExtra(PackageInstaller.EXTRA_STATUS, status).apply(extras))
        val end = System.currentTimeMillis() + 10_000
        while (shown() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return shown()
    }

    @Test
    fun sessionResultsShowTheirTexts() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        assertEquals("App installed", deliver(PackageInstaller.STATUS_SUCCESS))
        // The toast names the kind of failure, storage, and not the status message passed as an
        // extra.
        assertEquals("Cannot install app: storage",
            deliver(PackageInstaller.STATUS_FAILURE_STORAGE, { putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, "No space") }))

        val confirm = Intent("android.content.pm.action.CONFIRM_INSTALL")
        // On pending user action the receiver starts the confirmation intent it was handed; the
        // probe reads the started activity without removing it.
        assertEquals(confirm, deliver(PackageInstaller.STATUS_PENDING_USER_ACTION, { putExtra(Intent.EXTRA_INTENT, confirm) },
            shadowOf(main)::peekNextStartedActivity))
    }

    @Test
    fun anApkThatCannotBeReadLeavesNoInstallSession() {
        val apk = Uri.parse("content://downloads/app.apk")
        shadowOf(app.contentResolver).registerInputStream(apk, object : InputStream() {
            // Every read throws, so the APK can never be copied into a session.
            override fun read(): Int = throw IOException("read error")
        })
        val installer = AppInstaller(app, GsInstallerReceiver::class.java)
        installer.installApkAsync(apk, "application/vnd.android.package-archive", "app.apk")
        await { installer.state.value is AppInstaller.State.Error }
        // No session remains once the installer has reached its error state.
        assertEquals(0, app.packageManager.packageInstaller.allSessions.size)
    }
}

package com.evvitia.miravia.filesystems.accounts.edit

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.miravia.accounts.GoodSyncRoots
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.lib_util.util.LogUtils
import com.evvitia.miravia.api.GoodSyncLib
import com.evvitia.miravia.api.ShadowGoodSyncLib
import com.evvitia.miravia.core.filesystem.MiraViaAccount
import com.evvitia.miravia.filesystems.accounts.edit.sftp.FsAccountSftp
import com.evvitia.miravia.filesystems.accounts.edit.sftp.SftpAccountViewModel
import com.evvitia.miravia.utils.logs.GsLoggerApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An account form's Test and Save, as the SFTP form's view model runs them against the engine. */
@RunWith(RobolectricTestRunner::class)
class FsAccountEditViewModelTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = ShadowGoodSyncLib.reset()

    private fun sftpForm(account: FsAccountSftp?) = SftpAccountViewModel(app, SavedStateHandle(mapOf("account" to account)),
        GoodSyncRoots(), AppLogger(GsLoggerApi(), LogUtils(app, "log", ".txt")))

    /** Waits for the view model's engine call and delivers what it posted. */
    private fun settle(model: FsAccountEditViewModel) {
        model.asyncScheduler.submit {}.get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun testOfAnUnreachableServerShowsTheEngineError() {
        val model = sftpForm(null)
        model.onTestClick(FsAccountSftp("", "sftp.example.org", "", "me", "pw", "", true))
        settle(model)
        val message = model.messages.value!!
        assertTrue(message.isError)
        assertEquals("Remote file systems are not available in this build", message.text.resolve(app))
        assertEquals(false, model.stateView.value)
    }

    @Test
    fun savedAccountIsListedAndReopensInItsForm() {
        val model = sftpForm(null)
        model.onSaveClick(FsAccountSftp("", "sftp.example.org", "/home/me", "me", "pw", "", true))
        settle(model)
        val accounts = cached().filter { it.fsType == FsType.SFTP }
        assertEquals(listOf("me@sftp.example.org"), accounts.map { it.description })

        val edit = sftpForm(FsAccountSftp(accounts[0].accountId, "", "", "", "", "", false))
        settle(edit)
        assertEquals("/home/me", (edit.newMessageSource.value as FsAccountSftp).homeFolder)
    }

    /** The AFP form's field rule: with neither server nor share there is nothing to connect to, and the engine is not asked. */
    @Test
    fun afpAccountWithoutServerAndShareIsRejected() {
        val before = cached()
        val model = com.evvitia.miravia.filesystems.accounts.edit.afp.FsAccountAfpViewModel(app, SavedStateHandle(mapOf("account" to null)),
            GoodSyncRoots(), AppLogger(GsLoggerApi(), LogUtils(app, "log", ".txt")))
        model.onSaveClick(com.evvitia.miravia.filesystems.accounts.edit.afp.FsAccountAfp("", "", "", "me", "pw"))
        settle(model)
        assertEquals("Server address and share name are empty", model.messages.value!!.text.resolve(app))
        assertEquals(before, cached())
    }

    private fun cached() = ArrayList<MiraViaAccount>().also { GoodSyncLib.GetCachedServerAccounts(it) }
}

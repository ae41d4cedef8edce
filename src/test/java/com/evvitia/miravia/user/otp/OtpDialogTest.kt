package com.evvitia.miravia.user.otp

import android.view.View
import android.widget.Button
import app.resources4.ViewIds
import com.evvitia.filesystems.user.auth.AuthProgress
import com.evvitia.miravia.main.MainActivity
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The sign-in server asks for a one-time code: the request dialog opens the keypad, six digits go back to the engine. */
@RunWith(RobolectricTestRunner::class)
class OtpDialogTest {
    @Test
    fun sixTypedDigitsAreHandedToTheWaitingAuthProgress() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val progress = AuthProgress()
        // The engine's thread blocks in onOTPRequest until the dialog answers.
        val answer = FutureTask { progress.onOTPRequest("Sign in", "Enter the code") }
        Thread(answer).start()
        while (progress.authRequestLive.value == null) ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        main.onAuthRequest(progress.authRequestLive.value!!)
        ShadowLooper.idleMainLooper()
        val requestDialog = main.supportFragmentManager.findFragmentByTag("RequestOtpDialog")!!
        requestDialog.requireView().findViewById<Button>(ViewIds.btnSendOtp)!!.performClick()
        ShadowLooper.idleMainLooper()

        val view = main.supportFragmentManager.findFragmentByTag("OtpDialog")!!.requireView()
        for (key in intArrayOf(ViewIds.one, ViewIds.two, ViewIds.three, ViewIds.four, ViewIds.five)) {
            view.findViewById<View>(key)!!.performClick()
        }
        assertFalse(answer.isDone) // five digits are no code yet
        view.findViewById<View>(ViewIds.six)!!.performClick()

        assertEquals("123456", answer.get(5, TimeUnit.SECONDS))
    }
}

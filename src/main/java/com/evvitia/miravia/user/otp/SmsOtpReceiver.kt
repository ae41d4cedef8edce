/*
 * Reads one-time codes through the SMS User Consent API. startListeningSms starts consent and,
 * once that succeeds, registers a broadcast receiver. The matching broadcast posts a consent
 * Intent to consentIntent for the host to launch with REQUEST_CODE, and the receiver then
 * unregisters itself. The host must forward the activity result to handleActivityResult, which
 * pulls the code from the message text and posts it to otp. isReceiverRegistered is shared by the
 * registration listener and the receiver, so neither step runs twice for one listening round.
 */
package com.evvitia.miravia.user.otp

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.evvitia.filesystems.util.android.permissions.IntentResult
import com.evvitia.filesystems.util.app.StartIntent
import com.evvitia.filesystems.util.lifecycle.launchInBackground
import com.evvitia.filesystems.util.lifecycle.toMutableCopy
import com.evvitia.filesystems.util.log.AppLogger
import java.util.regex.Pattern

class SmsOtpReceiver(private val logger: AppLogger, private val app: Application) {
    private val otpSource = MutableLiveData<String>()
    val otp = otpSource.toMutableCopy()

    private val consentSource = MutableLiveData<StartIntent>()
    val consentIntent = consentSource.toMutableCopy()

    /**
     * Set in the success listener and cleared after the first retrieval broadcast.
     */
    private var isReceiverRegistered = false

    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                handleReceivedSmsBroadcast(intent)
                // One-shot: after the first matching broadcast the receiver is removed, so a later
                // SMS needs another startListeningSms call.
                if (isReceiverRegistered) {
                    app.unregisterReceiver(this)
                    isReceiverRegistered = false
                }
            }
        }
    }

    private fun handleReceivedSmsBroadcast(intent: Intent) {
        launchInBackground {
            val extras = intent.extras
            // A missing status, or one of another type, becomes null and falls through to the else
            // branch, which reports an assertion.
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
            logger.logDetailTagged(TAG, "Received $status")
            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // A SUCCESS status without a consent intent posts nothing.
                    val consentIntentData = extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    if (consentIntentData != null) {
                        val startIntent = StartIntent(consentIntentData, REQUEST_CODE)
                        consentSource.postValue(startIntent)
                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                    logger.logInfoTagged(TAG, "Timeout on waiting sms")
                }
                else -> {
                    logger.reportAssertion("Unknown sms otp status: $status", TAG)
                }
            }
        }
    }

    private fun handleReceivedSmsResult(intent: Intent?) {
        launchInBackground {
            // A null intent or a missing extra gives an empty message, which finds no code and is
            // reported.
            val message = intent?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty()
            val otpCode = findOtpCode(message)
            if (otpCode.isNotEmpty()) {
                otpSource.postValue(otpCode)
            } else {
                logger.reportAssertion("No otp in sms message: $message", TAG)
            }
        }
    }

    /**
     * Returns the last standalone run of exactly CODE_LENGTH digits, or "" if there is none. With
     * 6, "Code 123456, ref 9876543" gives 123456 because \b rejects the 7-digit run, and "111111
     * or 222222" gives 222222 because the loop keeps the last match.
     */
    private fun findOtpCode(message: String): String {
        val pattern = Pattern.compile("\\b\\d{${CODE_LENGTH}}\\b")
        val matcher = pattern.matcher(message)
        var otpCode = ""
        while (matcher.find()) {
            otpCode = matcher.group(0) ?: ""
        }
        return otpCode
    }

    /**
     * Returns true only for REQUEST_CODE, so callers can pass other results on. Decoding runs in
     * the background, so otp updates later.
     */
    fun handleActivityResult(intentResult: IntentResult): Boolean {
        var handled = false
        if (intentResult.matchesRequestCode(REQUEST_CODE)) {
            handleReceivedSmsResult(intentResult.data)
            handled = true
        }
        return handled
    }

    fun startListeningSms() {
        // A null sender lets a message from any sender reach the consent prompt.
        val retrieverTask = SmsRetriever.getClient(app).startSmsUserConsent(null)
        retrieverTask.addOnSuccessListener {
            // Repeat calls restart consent but never register a second receiver.
            if (isReceiverRegistered) {
                return@addOnSuccessListener
            }
            isReceiverRegistered = true
            val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            // API 33 and later need an explicit export flag here, and SEND_PERMISSION limits which
            // senders the receiver accepts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                app.registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
            } else {
                @Suppress("UnspecifiedRegisterReceiverFlag")
                app.registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
            }
        }
    }

    companion object {
        private const val TAG = "SOR"
        private const val REQUEST_CODE = 1003
        private const val CODE_LENGTH = 6
    }
}

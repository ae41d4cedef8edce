/*
 * Observer that asks the holder to resend the code whenever a resend event is emitted.
 */
package com.evvitia.filesystems.user.otp

import androidx.lifecycle.Observer

internal class ResendObserver(
    private val holder: OtpView.Holder
) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        onResendRequested(value)
    }

    fun onResendRequested(value: Unit) {
        holder.resendCode()
    }
}

/*
 * Observer that closes the OTP screen through its holder whenever a close event is emitted.
 */
package com.evvitia.filesystems.user.otp

import androidx.lifecycle.Observer

internal class CloseObserver(
    private val holder: OtpView.Holder
) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        onCloseRequested(value)
    }

    fun onCloseRequested(value: Unit) {
        holder.closeScreen()
    }
}

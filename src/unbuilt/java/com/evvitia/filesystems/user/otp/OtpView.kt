/*
 * Binds a six-digit code entry screen to an OtpPresenter. Digits come from keypad buttons,
 * hardware keys or setOneTimeCode, and the field submits itself once it holds six characters. The
 * Holder supplies the views, the delete and submit key ids, and the close and resend actions.
 * Presenter streams, observed with the holder's lifecycle owner, drive the message, errors,
 * clearing, toasts, closing, resending and highlighting.
 */
package com.evvitia.filesystems.user.otp

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import toasts.ToastUtils
import views.ViewUtils

class OtpView(
    private val holder: Holder,
    private val presenter: OtpPresenter
) {
    private val lifecycleOwner: LifecycleOwner = holder.lifecycleOwner

    init {
        bindListeners()
        observeChanges()
    }

    private fun appendDigits(digits: String) {
        setError("")
        val currentDigits = holder.codeInput.text?.length ?: 0
        // Adds the whole chunk or nothing. With 4 digits entered, "123" would make 7 and is
        // dropped, while "12" fills the field to 6 and the watcher submits.
        if (currentDigits + digits.length <= 6) {
            holder.codeInput.setText(holder.codeInput.text.toString() + digits)
        }
    }

    private fun deleteLastDigit() {
        val currentText = holder.codeInput.text?.toString().orEmpty()
        if (currentText.isNotEmpty()) {
            holder.codeInput.setText(currentText.substring(0, currentText.length - 1))
        }
    }

    private fun clearInput() {
        holder.codeInput.setText("")
    }

    private fun bindListeners() {
        // Every keypad child gets the same handler, and onPadClick tells them apart by view id.
        for (index in 0 until holder.keypadContainer.childCount) {
            val child = holder.keypadContainer.getChildAt(index)
            child.setOnClickListener {
                onPadClick(child)
            }
        }

        holder.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                // Fires on any change that leaves six or more characters, including the setText
                // calls in this class.
                if (text.length >= 6) {
                    submitPin()
                }
            }
        })

        // The confirm button asks the presenter to resend the code; it does not submit.
        holder.confirmButton?.setOnClickListener { presenter.resendCode() }
        holder.closeButton?.setOnClickListener { holder.closeScreen() }
    }

    private fun observeChanges() {
        presenter.messages().observe(lifecycleOwner) { message ->
            holder.tvMessage.text = message
        }
        presenter.errors().observe(lifecycleOwner) { error ->
            setError(error)
        }
        presenter.clearEvents().observe(lifecycleOwner, object : Observer<Unit> {
            override fun onChanged(value: Unit) {
                clearInput()
            }
        })
        presenter.toasts().observe(lifecycleOwner) { toast ->
            ToastUtils.show(holder.keypadContainer.context, toast)
        }
        presenter.closeEvents().observe(lifecycleOwner, CloseObserver(holder))
        presenter.resendEvents().observe(lifecycleOwner, ResendObserver(holder))
        // Only true acts; false leaves the button as it is.
        presenter.confirmVisible().observe(lifecycleOwner) { visible ->
            if (visible) {
                holder.confirmButton?.let { ViewUtils.highlight(it) }
            }
        }
    }

    private fun onPadClick(view: View) {
        // Keys other than delete and submit must be TextViews whose label is the digit text to
        // append.
        when (view.id) {
            holder.deleteId -> deleteLastDigit()
            holder.submitId -> submitPin()
            else -> appendDigits((view as TextView).text.toString())
        }
    }

    private fun submitPin() {
        holder.codeInput.text?.toString()?.let { presenter.verifyCode(it) }
    }

    private fun setError(error: String) {
        holder.tvError.text = error
        // INVISIBLE rather than GONE keeps the error line's space, so the layout does not shift.
        holder.tvError.visibility = if (error.isEmpty()) View.INVISIBLE else View.VISIBLE
    }

    fun handleKeyEvent(keyEvent: KeyEvent): Boolean {
        // Only key-down events are handled; true tells the caller the key was consumed.
        if (keyEvent.action != KeyEvent.ACTION_DOWN) return false

        return when (keyEvent.keyCode) {
            KeyEvent.KEYCODE_0,
            KeyEvent.KEYCODE_1,
            KeyEvent.KEYCODE_2,
            KeyEvent.KEYCODE_3,
            KeyEvent.KEYCODE_4,
            KeyEvent.KEYCODE_5,
            KeyEvent.KEYCODE_6,
            KeyEvent.KEYCODE_7,
            KeyEvent.KEYCODE_8,
            KeyEvent.KEYCODE_9 -> {
                appendDigits(keyEvent.number.toString())
                true
            }

            KeyEvent.KEYCODE_DEL -> {
                deleteLastDigit()
                true
            }

            else -> false
        }
    }

    /**
     * Replaces the field rather than appending. A code longer than six characters is rejected and
     * leaves the field empty.
     */
    fun setOneTimeCode(oneTimeCode: String) {
        clearInput()
        appendDigits(oneTimeCode)
    }

    companion object

    /**
     * Implemented by the hosting screen. confirmButton and closeButton may be null, and their
     * listeners are then skipped.
     */
    interface Holder {
        val lifecycleOwner: LifecycleOwner
        val codeInput: EditText
        val keypadContainer: ViewGroup
        val tvMessage: TextView
        val tvError: TextView
        val confirmButton: Button?
        val closeButton: ImageButton?
        val submitId: Int
        val deleteId: Int

        fun resendCode()
        fun closeScreen()
    }
}

/*
 * Used as a no-argument function, it hides the soft keyboard through the InputMethodManager, using
 * the password field's window token. Both branches of the variant switch run the same steps, so
 * every variant value gives the same result.
 */
package com.evvitia.miravia.filesystems.accounts.edit.gcss3

import android.view.inputmethod.InputMethodManager
import app.viewbinding.FFsAccountGcsS3Binding

class HideKeyboardAction(
    private val binding: FFsAccountGcsS3Binding,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                val editText = binding.etPassword
                val inputMethodManager =
                    editText.context.getSystemService("input_method") as InputMethodManager
                // A flags value of 0 asks for the keyboard to be hidden with no extra conditions.
                inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
            }
            else -> {
                val editText = binding.etPassword
                val inputMethodManager =
                    editText.context.getSystemService("input_method") as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
            }
        }
    }
}

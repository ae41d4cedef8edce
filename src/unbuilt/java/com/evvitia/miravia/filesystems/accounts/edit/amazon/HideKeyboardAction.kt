/*
 * A no-argument function object that hides the soft keyboard through the window token of one of
 * two fields, chosen by caseIndex.
 */
package com.evvitia.miravia.filesystems.accounts.edit.amazon

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.evvitia.miravia.databinding.FFsAccountAmazonBinding

class HideKeyboardAction(private val binding: FFsAccountAmazonBinding, private val caseIndex: Int) : () -> Unit {
    override fun invoke() {
        when(caseIndex) {
            // Only caseIndex 0 selects the password field; any other value, such as 1 or -1, falls
            // through to the threads field.
            0 -> binding.etPassword.apply {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
            }
            else -> binding.etUpdownThreads.apply {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }
}

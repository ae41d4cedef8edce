/*
 * Hides the on-screen keyboard for one of two form fields when called as a function. A kind of 0
 * targets the password field, and any other value targets the up/down threads field.
 */
package com.evvitia.miravia.filesystems.accounts.edit.backblaze

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.evvitia.miravia.databinding.FFsAccountBackblazeBinding

class HideSoftInputAction(private val binding: FFsAccountBackblazeBinding, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val etPassword = binding.etPassword
                val imm = etPassword.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The field's window token ties the request to that field's window, and 0 adds no
                // extra hide flags.
                imm.hideSoftInputFromWindow(etPassword.windowToken, 0)
            }
            else -> {
                val etUpdownThreads = binding.etUpdownThreads
                val imm = etUpdownThreads.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(etUpdownThreads.windowToken, 0)
            }
        }
    }
}

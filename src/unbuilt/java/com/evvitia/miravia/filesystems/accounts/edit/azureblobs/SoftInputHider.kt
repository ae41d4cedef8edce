package com.evvitia.miravia.filesystems.accounts.edit.azureblobs

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.evvitia.miravia.databinding.FFsAccountAzureBlobsBinding

// Hides the soft keyboard opened from the password field
fun FFsAccountAzureBlobsBinding.passwordField() = run {
    // With the nullable type, a null field hides nothing.
    val etPassword: View? = etPassword
    etPassword?.let { tv ->
        val imm = tv.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(tv.windowToken, 0)
    }
    // Returns Unit whatever let yields, so both helpers share one result type.
    Unit
}

// Hides the soft keyboard opened from the up/down threads field
fun FFsAccountAzureBlobsBinding.updownFields() = run {
    val etUpdownThreads = etUpdownThreads
    etUpdownThreads.let { tv ->
        val imm = tv.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(tv.windowToken, 0)
    }
    Unit
}

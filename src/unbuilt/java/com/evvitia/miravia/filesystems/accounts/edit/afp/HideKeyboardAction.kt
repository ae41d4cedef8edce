/*
 * Provides a no-argument callback that, when invoked, asks the input method service to hide the
 * soft keyboard from the window of the binding's password field, and does nothing if that field is
 * null.
 */
package com.evvitia.miravia.filesystems.accounts.edit.afp

import android.view.View
import android.view.inputmethod.InputMethodManager
import com.evvitia.miravia.databinding.FSmbAccountBinding

class HideKeyboardAction(private val binding: FSmbAccountBinding, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Every kind hides the soft keyboard of the same field
        val view: View? = binding.passwordEdit
        if (view != null) {
            val inputMethodManager = view.context.getSystemService("input_method") as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}

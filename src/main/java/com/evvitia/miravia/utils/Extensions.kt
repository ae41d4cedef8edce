/*
 * Offers helpers for form input. One wraps a lambda as a TextWatcher that runs after each edit.
 * validateInput checks a TextInputLayout's field, shows or clears its error, and keeps rechecking
 * as the user types. A map from each field to its latest watcher lets a repeated call remove the
 * old watcher first.
 */
package com.evvitia.miravia.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private val executor: ExecutorService = Executors.newSingleThreadExecutor()

/**
 * Keys are weak, so an entry does not keep a discarded field alive.
 */
private val validationWatchers = WeakHashMap<EditText, WeakReference<TextWatcher>>()

fun EditText.addAfterTextChangedListener(afterTextChanged: (String) -> Unit): TextWatcher {
    return object : TextWatcher {

        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }.also { addTextChangedListener(it) }
}

private fun EditText.trimText(): String {
    // Writing the trimmed text back fires every watcher already on the field.
    setText(text.trim())
    return text.toString()
}

fun TextInputLayout.validateInput(validator: (String) -> Boolean,
                                  trim: Boolean,
                                  message: String): Boolean {
    if (trim) {
        editText?.trimText()
    }
    // If there is no edit text or no text, the input counts as valid and the error is cleared.
    var isValid = editText?.text?.let { validator(it.toString()) } ?: true
    editText?.let { field ->
        validationWatchers.remove(field)?.get()?.let { field.removeTextChangedListener(it) }
        val watcher = field.addAfterTextChangedListener {
            isValid = validator(it)
            error = if (isValid) null else message
        }
        validationWatchers[field] = WeakReference(watcher)
    }
    error = if (isValid) null else message
    return isValid
}

/*
 * Kotlin extensions for common view chores: showing TextItem text and errors, toggling visibility,
 * wiring IME done, text-change and click listeners to plain lambdas, and reading or trimming
 * EditText content. The JvmName lets Java call them as static methods of ViewExtensionsKt.
 */
@file:JvmName("ViewExtensionsKt")

package com.evvitia.filesystems.util.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

/**
 *  @see TextView.setTextItem
 */
fun TextInputLayout.setErrorText(textItem: TextItem) {
    // The resource is resolved through the layout's own context, the same way TextItem.resolve
    // does it.
    val context = context
    val text = when (textItem) {
        is TextString -> textItem.string
        is TextRes -> context.getString(textItem.resId)
    }

    error = text
}

fun EditText.setImeDoneAction(onInputDone: () -> Unit) {
    // Assigning imeOptions replaces any options set earlier, and IME_FLAG_NO_EXTRACT_UI keeps the
    // full-screen extract editor from appearing.
    imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI

    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onInputDone()
            // Returning true consumes the done action, so default handling does not run. Any other
            // action returns false and passes through.
            true
        } else false
    }
}

/**
 * When hidden, the view leaves the layout entirely, unlike setVisibleOrInvisible, which keeps its
 * space.
 */
fun View.setVisible(visible: Boolean) = if (visible) makeVisible() else makeGone()

fun TextView.setTextItem(textItem: TextItem) {
    when (textItem) {
        is TextString -> text = textItem.string
        is TextRes -> setText(textItem.resId)
    }
}

fun View.setVisibleOrInvisible(visible: Boolean) = if (visible) makeVisible() else makeInvisible()

fun EditText.trimText(): String {
    // Writes the trimmed text back so the field shows what is returned. Any TextWatchers fire on
    // this call.
    setText(text.trim())

    return text.toString()
}

fun EditText.addAfterTextChangedListener(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        // A null Editable is passed on as an empty string, so the callback never receives null.
        override fun afterTextChanged(editable: Editable?) = afterTextChanged.invoke(editable?.toString() ?: "")

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })
}

/**
 * Gives an empty string when text is null.
 */
val EditText.textString
    get() = text?.toString().orEmpty()

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

fun String.toTextString(): TextString {
    return TextString(this)
}

fun MenuItem.setOnMenuItemClick(listener: () -> Unit) {
    setOnMenuItemClickListener {
        listener()
        // Returning true marks the click as handled.
        true
    }
}

fun View.setOnViewClick(listener: () -> Unit) {
    setOnClickListener {
        listener()
    }
}

/*
 * Validates a TextInputLayout's text once and keeps validating it as the user types. validate
 * optionally trims the field, runs the callback, shows or clears errorMessage, and attaches a
 * TextChangedWatcher wrapping a type-0 InputValidator that shares the same result ref.
 */
package app.ui

import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Ref
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object TextInputValidation {

    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * The values are weak references because the watcher reaches its EditText through the
     * validator's layout, and a strong value would keep the weak key from ever being collected.
     */
    private val watchers = WeakHashMap<EditText, WeakReference<TextWatcher>>()

    @JvmStatic
    fun validate(
            layout: TextInputLayout,
            callback: (String) -> Boolean,
            trim: Boolean,
            errorMessage: String
    ): Boolean {

        if (trim) {
            val editText = layout.editText
            if (editText != null) {
                // The trimmed text is written back into the field, so "  ab " becomes "ab" for
                // both the callback and the user.
                editText.setText(editText.text.trim())
                editText.text.toString()
            }
        }

        val editText = layout.editText

        val text = editText?.text
        val result = Ref.BooleanRef()
        result.element = if (text != null) {
            // A layout without an EditText counts as valid.
            callback(text.toString())
        } else true

        val editTextLayout = layout.editText

        if (editTextLayout != null) {
            // Each call replaces the watcher added by the previous call for this field.
            watchers.remove(editTextLayout)?.get()?.let { editTextLayout.removeTextChangedListener(it) }
            // The watcher updates the same result later, but the Boolean returned below reflects
            // only this call's check.
            val watcher = TextChangedWatcher(
                            0,
                            InputValidator(
                                    result,
                                    callback,
                                    layout,
                                    errorMessage,
                                    0
                            )
                    )
            editTextLayout.addTextChangedListener(watcher)
            watchers[editTextLayout] = WeakReference<TextWatcher>(watcher)
        }
        layout.error = if (result.element) null else errorMessage
        return result.element
    }
}

package app.ui

import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Ref
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object TextInputValidation {

    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun validate(
            layout: TextInputLayout,
            callback: (String) -> Boolean,
            trim: Boolean,
            errorMessage: String
    ): Boolean {

        // The trimmed text is written back into the field, so the callback and later edits see it
        // without surrounding spaces.
        if (trim) {
            val editText = layout.editText
            if (editText != null) {
                editText.setText(editText.text.trim())
                editText.text.toString()
            }
        }

        val editText = layout.editText

        val text = editText?.text
        val result = Ref.BooleanRef()
        // A layout without an edit text counts as valid.
        result.element = if (text != null) {
            callback(text.toString())
        } else true

        val editTextLayout = layout.editText

        if (editTextLayout != null) {
            // Each call adds another watcher, so calling validate repeatedly leaves several
            // watchers revalidating every edit.
            editTextLayout.addTextChangedListener(
                    TextChangedWatcher(
                            0,
                            InputValidator(
                                    result,
                                    callback,
                                    layout,
                                    errorMessage,
                                    0
                            )
                    )
            )
        }
        // The error shows at once for the current text; the watcher updates it on later edits.
        layout.error = if (result.element) null else errorMessage
        return result.element
    }
}

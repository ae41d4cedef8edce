/*
 * A function object with two behaviours chosen by type. Type 0 runs the string validator on the
 * new text, stores the outcome in the shared result and sets the layout's error to the message, or
 * clears it to null on success. Any other type sets result to true and navigates through the
 * EntryRouter with the destination, bundle and back-stack entry.
 */
package app.ui

import android.os.Bundle
import app.navigation3.EntryRouter
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Ref
import navigation.BackStackEntry
import navigation.NavDestination

class InputValidator(
        val result: Ref.BooleanRef,
        val callback: Any?,
        val view: Any?,
        val message: Any?,
        val type: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {

        when (type) {
            0 -> {
                callback as (String) -> Boolean
                p1 as String
                message as String?
                val validateResult = callback(p1)
                result.element = validateResult
                view as TextInputLayout
                view.error = if (result.element) null else message
            }
            else -> {
                callback as EntryRouter
                view as NavDestination
                message as Bundle?
                p1 as BackStackEntry
                result.element = true
                callback.navigate(view, message, p1, emptyList())
            }
        }
    }
}

/*
 * Gathers small Android view and text helpers as static extension functions in a companion object,
 * so Kotlin and Java callers (through @JvmStatic) can use them without an instance. The helpers
 * are independent: each acts directly on the view, field or menu item it is called on, and none
 * depends on another having run first. The abstract members below leave edge, margin, bound and
 * swipe decisions to subclasses, and nothing in this class calls them.
 */
package app.ui.menu

import android.database.SQLException
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.TextWatcherAdapter
import com.google.android.material.textfield.TextInputLayout
import java.util.Collections

abstract class CompatHelpers {
    companion object {
        const val NO_FLAGS: Int = 0

        const val DEFAULT_INDEX: Int = 0

        const val DEFAULT_MODE: Int = 0

        @JvmField
        var backgroundThread: Thread? = null

        @JvmStatic
        fun <T> singletonOf(element: T): List<T> = Collections.singletonList(element)

        @JvmStatic
        fun View.setGone() {
            visibility = View.GONE
        }

        @JvmStatic
        fun View.setInvisible() {
            visibility = View.INVISIBLE
        }

        @JvmStatic
        fun View.setVisible() {
            visibility = View.VISIBLE
        }

        @JvmStatic
        fun View.setVisibleIf(isVisible: Boolean) {
            // GONE frees the view's layout space, while setVisibleOrInvisible below uses
            // INVISIBLE, which keeps that space reserved.
            if (isVisible) {
                setVisible()
            } else {
                setGone()
            }
        }

        @JvmStatic
        fun View.setVisibleOrInvisible(visible: Boolean) {
            when {
                visible -> setVisible()
                else -> setInvisible()
            }
        }

        @JvmStatic
        fun EditText.requestFocusDelayed() {
            requestFocus()
            // The second request is posted on the view's message queue, so it runs after work
            // already queued there, as long as the view is still attached.
            postDelayed({ requestFocus() }, 500L)
        }

        @JvmStatic
        fun TextView.setTextItem(textItem: UiText) {
            when (textItem) {
                is ResourceText -> {
                    // Without format args the resource id is set directly; otherwise the text is
                    // resolved against this view's context first.
                    if (textItem.args.isEmpty()) {
                        setText(textItem.resId)
                    } else {
                        text = textItem.resolve(context)
                    }
                }
                is LiteralText -> text = textItem.text
            }
        }

        @JvmStatic
        fun TextInputLayout.setErrorText(textItem: UiText) {
            error = when (textItem) {
                is ResourceText -> textItem.resolve(context)
                else -> textItem.resolve(context)
            }
        }

        @JvmStatic
        fun MenuItem.setMenuItemClickAction(block: () -> Unit) {
            setOnMenuItemClickListener(MenuItemClickAdapter(block))
        }

        @JvmStatic
        fun AppCompatEditText.addTextChangedListener(onTextChanged: (String) -> Unit) {
            // The adapter hands on the text as a String.
            addTextChangedListener(TextWatcherAdapter(1, onTextChanged))
        }

        @JvmStatic
        fun EditText.setImeActionListener(onImeAction: () -> Unit) {
            // The flags are OR-ed into one value that replaces any IME options set earlier.
            setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE)
            // The action id and event are ignored, so every editor action runs the callback, and
            // returning true marks the action as handled.
            setOnEditorActionListener { _, _, _ ->
                onImeAction()
                true
            }
        }

        @JvmStatic
        fun EditText.trimmedText(): String {
            // The trimmed value is written back, replacing the field's content, and the field is
            // read again for the result, so text watchers on it also fire.
            text.trim().also { setText(it) }
            return text.toString()
        }

        @JvmStatic
        fun toIndentedBlock(collection: Collection<*>): String {
            if (!collection.isEmpty()) {
                // For [1, 2] this gives "    \n    1,\n    2\n    }," because prependIndent also
                // pads the blank first and last lines; an empty collection gives " }".
                return collection.joinToString(",\n", "\n", "\n").prependIndent() + "},"
            }
            return " }"
        }

        @JvmStatic
        fun TextView.setTextAppearanceCompat(resId: Int) {
            when {
                // API 23 and up has the one-argument form; older releases need the form that takes
                // a Context.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> setTextAppearance(resId)
                else -> setTextAppearance(context, resId)
            }
        }

        @JvmStatic
        fun Drawable.setTintCompat(tint: Int) {
            setTint(tint)
        }

        @JvmStatic
        fun firebaseConsoleUrl(projectId: String?, appId: String?): String {
            return "https://console.firebase.google.com/project/$projectId/performance/app/android:$appId"
        }

        @JvmStatic
        fun throwSqlError(errorCode: Int, errorMessage: String?): Nothing {
            // For code 5 and a null message the exception text is just "Error code: 5"; the
            // Nothing return type lets callers use this where a value is expected.
            val errorString = StringBuilder()
            errorString.append("Error code: $errorCode")
            if (errorMessage != null) {
                errorString.append(", message: $errorMessage")
            }
            throw SQLException(errorString.toString())
        }

        // True when the value equals current, or current is wrapped in one outer pair of parentheses around it
        @JvmStatic
        fun matchesWrappedValue(current: String, value: String?): Boolean {
            if (current == value) {
                return true
            }
            var openParen = 0
            return when (current.length) {
                0 -> {
                    false
                }

                else -> {
                    // Example: "(abc)" opens at index 0 and returns to depth 0 only at the last
                    // index, so "abc" is compared; "(a)(b)" returns false at index 2, where depth
                    // first reaches 0 early.
                    current.forEachIndexed { index, ch ->
                        when {
                            index == 0 && ch != '(' -> {
                                return false
                            }

                            ch == '(' -> openParen++
                            ch == ')' -> {
                                openParen--
                                if (openParen == 0 && index != current.length - 1) {
                                    return false
                                }
                            }
                        }
                    }
                    when {
                        openParen == 0 -> {
                            // Only one outer pair is stripped, so "((a))" compares "(a)" with the
                            // value and fails for "a".
                            current.substring(startIndex = 1, endIndex = current.length - 1)
                                .trim().toString() == value
                        }

                        else -> {
                            false
                        }
                    }
                }
            }
        }

        @JvmStatic
        val EditText.textOrEmpty: String
            /**
             * Java callers see this getter as getTextSafe; a null Editable becomes an empty
             * string.
             */
            @JvmName("getTextSafe") get() = getText()?.toString().orEmpty()
    }

    /**
     * Subclasses supply these members; nothing in this class calls any of them.
     */
    abstract fun isOffsetSignificant(offset: Float): Boolean

    abstract fun acceptsView(view: View): Boolean

    abstract fun isSwipe(first: Float, second: Float): Boolean


    abstract fun shouldRelease(view: View, velocity: Float): Boolean

    abstract fun updateMargin(params: ViewGroup.MarginLayoutParams, margin: Int)

    abstract fun updateMargins(params: ViewGroup.MarginLayoutParams, first: Int, second: Int)

    abstract fun getLeadingMargin(params: ViewGroup.MarginLayoutParams): Int

    abstract fun toFraction(value: Int): Float

    abstract fun getTrailingMargin(params: ViewGroup.MarginLayoutParams): Int

    abstract fun getLowerBound(): Int

    abstract fun getUpperBound(): Int

    abstract fun getInnerEdge(): Int

    abstract fun getOuterEdge(): Int

    abstract fun getViewEdge(view: View): Int

    abstract fun getParentEdge(parent: CoordinatorLayout): Int

    abstract fun getEdgeDirection(): Int

}

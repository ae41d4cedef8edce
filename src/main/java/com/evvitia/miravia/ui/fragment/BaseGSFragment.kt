/*
 * Base fragment that hides the soft keyboard when it pauses and watches its view's layout bounds
 * to call a size hook. onViewCreated adds a layout listener to the view. The listener passes every
 * bounds change to the companion's onLayoutChanged, which drops empty and unchanged bounds before
 * it calls onSizeChanged on the same fragment. Subclasses must give a tag and may override the key
 * and size hooks, which do nothing by default.
 */
package com.evvitia.miravia.ui.fragment

import android.annotation.TargetApi
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evvitia.lib_util.Compatibility

@Deprecated("")
abstract class BaseGSFragment : Fragment(), DialogFragmentManager {
    /**
     * Controls the keyboard hiding in onPause. It starts true and no code in this class changes
     * it.
     */
    private var hideKeyboardOnPause = true

    private var fragmentTag = ""

    /**
     * Returns at once when the fragment has no activity. Otherwise it hides the keyboard for the
     * window of the focused view, or for a new View's token when nothing has focus.
     */
    private fun hideSoftKeyboard(activity: FragmentActivity?) {
        if (activity == null) {
            return
        }

        val systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
        val inputMethodManager = systemService as InputMethodManager
        val currentFocus = activity.currentFocus
        (currentFocus ?: View(activity)).windowToken.let { inputMethodManager.hideSoftInputFromWindow(it, 0) }
    }

    /**
     * The default returns false, which reports the key as not consumed.
     */
    open fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    abstract fun getFragmentTag(): String

    override fun onPause() {
        super.onPause()
        if (hideKeyboardOnPause) {
            hideSoftKeyboard(activity)
        }
    }

    @Override
    override fun onSaveInstanceState(outState: Bundle) {
        // Puts a fixed key and value into the bundle before the superclass saves its state, so the
        // saved bundle always holds at least this one entry.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")
        super.onSaveInstanceState(outState)
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout listener is added only when Compatibility reports SDK level 11 or higher, so
        // on lower levels onSizeChanged is never called.
        if (Compatibility.getSdkVersion() >= 11) {
            registerLayoutListener(view)
        }
    }

    @TargetApi(11)
    private fun registerLayoutListener(view: View?) {
        view?.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onLayoutChanged(
                this, v, left, top, right, bottom, oldLeft, oldTop,
                oldRight, oldBottom
            )
        }
    }

    /**
     * Hook for subclasses. It is called only after onLayoutChanged has passed both of its checks.
     */
    protected open fun onSizeChanged() {}

    companion object {
        private fun onLayoutChanged(
            baseGSFragment: BaseGSFragment,
            view: View?,
            left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
            oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            // Bounds of all zeros, such as a view that has collapsed or is not laid out yet, never
            // trigger the hook.
            if (left == 0 && top == 0 && right == 0 && bottom == 0) {
                return
            }
            // A new layout with the same bounds is skipped. A move counts as a change: left 0 to
            // 10 with the same width still calls onSizeChanged.
            if (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) {
                return
            }
            baseGSFragment.onSizeChanged()
        }
    }
}

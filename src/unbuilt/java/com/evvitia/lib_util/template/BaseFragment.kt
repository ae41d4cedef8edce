/*
 * A base fragment that hides the soft keyboard on every resume and listens for layout changes of
 * its root view. Any real change of bounds calls the onSoftKeyboardToggled hook. It writes a fixed
 * key and value into the saved state before the superclass saves. When the view is destroyed it
 * calls t() on the composite subscription and clears the reference.
 */
package com.evvitia.lib_util.template

import android.annotation.TargetApi
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evvitia.lib_util.Compatibility
import com.evvitia.lib_util.DialogFragmentManager
import rx.Subscriber
import rx.subscriptions.CompositeSubscription

abstract class BaseFragment : Fragment(), DialogFragmentManager {

    private var compositeSubscription: CompositeSubscription? = null

    private var keyboardHidingEnabled = true


    protected abstract inner class FragmentApiSubscriber<T> : Subscriber<T>()

    enum class FileState {
        INVISIBLE_STATE,
        PROGRESS_STATE,
        VISIBLE_STATE,
        EMPTY_STATE,
        ASK_FULL_PASSWORD_STATE
    }

    /**
     * A null activity is ignored. When nothing has focus, a new unattached View supplies the
     * window token.
     */
    private fun hideKeyboard(activity: FragmentActivity?) {
        if (activity == null) {
            return
        }
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocusedView: View = activity.currentFocus ?: View(activity)

        inputMethodManager.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (compositeSubscription != null) {
            // The field is nulled after the call, so a later onDestroyView skips this block.
            compositeSubscription!!.t()
            compositeSubscription = null
        }
    }

    override fun onResume() {
        super.onResume()
        if (keyboardHidingEnabled) hideKeyboard(activity)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The fixed pair is written before super.onSaveInstanceState, so the bundle is never empty
        // when the superclass saves it.
        outState.putString(
            WORKAROUND_FOR_BUG_19917_KEY,
            WORKAROUND_FOR_BUG_19917_VALUE
        )
        super.onSaveInstanceState(outState)
    }

    @TargetApi(11)
    private fun observeLayoutChanges(view: View?) {
        if (view != null) {
            view.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                handleLayoutChange(
                    this@BaseFragment,
                    v,
                    left,
                    top,
                    right,
                    bottom,
                    oldLeft,
                    oldTop,
                    oldRight,
                    oldBottom
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered only when Compatibility.mAPILevel is 11 or higher, matching
        // the TargetApi on observeLayoutChanges.
        if (Compatibility.mAPILevel >= 11) {
            observeLayoutChanges(view)
        }
    }

    /**
     * Called after each root-view layout change whose bounds are non-zero and differ from the old
     * ones. The default does nothing.
     */
    protected open fun onSoftKeyboardToggled() {

    }

    companion object {

        private const val WORKAROUND_FOR_BUG_19917_KEY = "WORKAROUND_FOR_BUG_19917_KEY"
        private const val WORKAROUND_FOR_BUG_19917_VALUE = "WORKAROUND_FOR_BUG_19917_VALUE"

        private fun handleLayoutChange(
            ctx: BaseFragment,
            v: View?,
            l: Int,
            t: Int,
            r: Int,
            b: Int,
            oldL: Int,
            oldT: Int,
            oldR: Int,
            oldB: Int
        ) {

            // Ignore empty layouts and layouts whose bounds did not change
            if (l == 0 && t == 0 && r == 0 && b == 0) {
                return
            }

            if (l == oldL && t == oldT && r == oldR && b == oldB) {
                return
            }

            // Any real change in bounds reaches the hook, including resizes that have nothing to
            // do with the keyboard.
            ctx.onSoftKeyboardToggled()
        }
    }
}

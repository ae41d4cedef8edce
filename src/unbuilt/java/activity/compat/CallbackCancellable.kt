/*
 * Detaches a back-press callback: it removes the callback from dispatcher.b, and if dispatcher.c
 * holds it, calls onCancel and clears that field; then it unlinks this handle and runs the
 * one-shot cancelAction once.
 */
package activity.compat

import androidx.activity.OnBackPressedDispatcher

internal class CallbackCancellable(
    private val dispatcher: OnBackPressedDispatcher,
    private val callback: BackPressCallback
) : Cancellable {
    override fun cancel() {
        dispatcher.b.remove(callback)
        if (dispatcher.c == callback) {
            callback.onCancel()
            dispatcher.c = null
        }
        callback.cancellables.remove(this)
        val action = callback.cancelAction
        action?.invoke()
        callback.cancelAction = null
    }
}

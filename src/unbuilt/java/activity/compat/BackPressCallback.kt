package activity.compat

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Base class for components that intercept back navigation.
 */
abstract class BackPressCallback(enabled: Boolean) {
    /**
     * Whether this callback is currently enabled.
     */
    var isEnabled: Boolean = enabled

    /**
     * Handles a back press.
     */
    abstract fun handleOnBackPressed()

    /**
     * Called when a back gesture begins.
     */
    open fun onBackStarted(backEvent: BackEventCompat) {}

    /**
     * Called with updates while a back gesture progresses.
     */
    open fun onBackProgressed(backEvent: BackEventCompat) {}

    /**
     * Called when a back gesture is cancelled.
     */
    open fun onCancel() {}

    /**
     * Run at most once by cancel, which clears it afterwards.
     */
    internal var cancelAction: (() -> Unit)? = null

    /**
     * Removing entries never makes an ongoing iteration throw ConcurrentModificationException.
     */
    internal val cancellables = CopyOnWriteArrayList<CallbackCancellable>()
}

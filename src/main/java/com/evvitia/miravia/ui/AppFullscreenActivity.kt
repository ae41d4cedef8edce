/*
 * Shows and hides the action bar and system bars, with an automatic hide after a delay.
 * scheduleHide posts a hide on the main thread after 3000 ms, and the hideScheduled flag decides
 * whether it still runs. showSystemUi clears that flag, so showing the bars cancels a pending
 * hide.
 */
package com.evvitia.miravia.ui

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

open class AppFullscreenActivity : AppActivity {

    constructor()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Clearing this flag does not remove the posted callback; the callback still runs but then
     * does nothing.
     */
    private var hideScheduled = false

    @Suppress("DEPRECATION")
    open fun showSystemUi() {
        cancelScheduledHide()
        supportActionBar?.show()
        // Android 11 and later use the insets controller; older versions fall back to the
        // deprecated visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.getWindowInsetsController(window.decorView)?.show(WindowInsetsCompat.Type.systemBars())
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    @Suppress("DEPRECATION")
    open fun hideSystemUi() {
        supportActionBar?.hide()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.getWindowInsetsController(window.decorView)?.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    fun scheduleHide() {
        hideScheduled = true
        // Removes any earlier pending hide, so repeated calls restart the delay: calls at 0 ms and
        // 2000 ms give a single hide at 5000 ms.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ hideIfScheduled(this) }, 3000)
    }

    fun isHideScheduled(): Boolean {
        return hideScheduled
    }

    fun cancelScheduledHide() {
        hideScheduled = false
    }

    companion object {

        private fun hideIfScheduled(activity: AppFullscreenActivity) {
            if (activity.hideScheduled) {
                activity.hideSystemUi()
            }
        }

    }

}

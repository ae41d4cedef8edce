/*
 * Activity base that hands system UI hiding and showing to a WindowHider, which reports changes
 * through the onSystemUiShown and onSystemUiHidden hooks that subclasses override.
 */
package com.evvitia.miravia.ui

import helpers.WindowHider

abstract class GsFullscreenActivity : BaseActivity {

    constructor() : super()
    constructor(@androidx.annotation.LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    private val windowHider =
        WindowHider(this, ::onSystemUiShown, ::onSystemUiHidden)

    open fun hideSystemUI() {
        windowHider.hide()
    }

    open fun showSystemUI() {
        windowHider.show()
    }

    fun removeHideUiRequests() {
        windowHider.removeHideRequests()
    }

    fun hideSystemUiDelayed() {
        windowHider.hideDelayed()
    }

    val shouldBeHidden
        get() = windowHider.isHidden

    open fun onSystemUiShown() {}

    open fun onSystemUiHidden() {}
}

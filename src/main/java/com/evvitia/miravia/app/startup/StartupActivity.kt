/*
 * Shows the startup screen. It applies the stored theme, inflates the startup layout and passes
 * the binding and ViewModel to a StartupView. On Android 12 and later, each resume reapplies that
 * theme to the system splash screen.
 */
package com.evvitia.miravia.app.startup

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.viewbinding.ActionRowBinding
import com.evvitia.miravia.utils.Misc
import app.resources4.LayoutIds
import app.resources4.ViewIds
import kotlin.LazyThreadSafetyMode

class StartupActivity: AppCompatActivity() {
    private val viewModel by viewModels<StartupViewModel>()
    /**
     * Lazy because the root view exists only after setContentView; NONE skips locking, since
     * lifecycle calls run on the main thread.
     */
    private val screenBinder by lazy(LazyThreadSafetyMode.NONE) { ActionRowBinding.bind(findViewById(ViewIds.root)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme must be set before setContentView so the inflated views use it.
        setTheme(Misc.getThemeStyle(this))
        setContentView(LayoutIds.a_startup)

        StartupView(this, screenBinder, viewModel)
    }

    override fun onResume() {
        super.onResume()

        val theme = Misc.getThemeStyle(this)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen.setSplashScreenTheme(theme)
        }
    }
}

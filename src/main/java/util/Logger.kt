package util

import android.app.Application
import app.di.AppComponent
import dagger.hilt.android.internal.managers.ComponentSupplier

/**
 * The component supplier that Hilt_GsProductionApp hands its ApplicationComponentManager (the caller
 * names it util.Logger and passes a kind, 8, with the application): it builds the app's one component.
 */
class Logger(val kind: Int, private val application: Application) : ComponentSupplier {
    override fun get(): Any = AppComponent(application)
}

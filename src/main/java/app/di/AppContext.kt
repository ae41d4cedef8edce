package app.di

import android.app.Application
import com.evvitia.miravia.api.dagger.ComponentHolder
import com.evvitia.miravia.app.startup.GsInitializer

/**
 * The base application: it owns the initializer (started in onCreate, awaited by the startup screen)
 * and hands the app's component to the classes that inject themselves ([injector]).
 */
abstract class AppContext : Application() {
    val initializer = GsInitializer()

    override fun onCreate() {
        super.onCreate()
        // Takes this application's component first, so everything after this sees it.
        ComponentHolder.getComponents(this)
        initializer.initialize(this)
    }

    companion object {
        /** The component of the running application. */
        @JvmStatic
        val injector: AppComponent
            get() = ComponentHolder.getComponents(null)
    }
}

package appcontext

import android.app.Application

/** Holds the running application; AppInitializer.initialize sets [instance] once. */
class AppContextHolder(val appContext: Application) {
    companion object {
        @JvmStatic
        var instance: AppContextHolder? = null
    }
}

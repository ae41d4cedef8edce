package injection

import entrypoint.AppEntryPoint

/** Keeps the application's entry point, set by AppInitializer.initialize. */
object EntryPointHolder {
    @JvmStatic
    lateinit var entryPoint: AppEntryPoint
}

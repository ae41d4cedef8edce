package entrypoint

/** The application's entry point into its component (app.di.AppComponent implements it); AppInitializer keeps it in EntryPointHolder. */
interface AppEntryPoint

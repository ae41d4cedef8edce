package com.evvitia.miravia.api.dagger

import app.di.AppComponent

object Dependencies {

    /** The running application's component (ComponentHolder keeps it; the application sets it in onCreate). */
    val components: AppComponent
        get() = ComponentHolder.getComponents(null)

    val appComponent: AppComponent
        get() = components
}

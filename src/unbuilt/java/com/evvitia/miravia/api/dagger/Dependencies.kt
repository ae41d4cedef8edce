package com.evvitia.miravia.api.dagger

object Dependencies {

    /**
     * Kotlin lazy is synchronized, so getComponents(null) runs once, on first access.
     */
    private val injector: ApplicationComponents by lazy {
        ComponentHolder.getComponents(null)
    }

    fun getComponents(): ApplicationComponents {
        return injector
    }
}

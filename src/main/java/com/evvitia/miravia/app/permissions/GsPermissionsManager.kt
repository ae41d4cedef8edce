/*
 * Ties the base permissions manager's enabled switch to the stored battery-optimization
 * preference, inverted.
 */
package com.evvitia.miravia.app.permissions

import android.app.Application
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager
import com.evvitia.miravia.app.preferences.GsAppPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GsPermissionsManager @Inject constructor(app: Application,
                                               private val preferences: GsAppPreferences)
    : AppPermissionsManager(app) {

    /**
     * enabled is true exactly when requestIgnoreBatteryOptimizations is false. Setting it writes
     * the negation back, so enabled = true stores false.
     */
    override var enabled: Boolean
        get() = !preferences.requestIgnoreBatteryOptimizations
        set(enabled) {
            preferences.requestIgnoreBatteryOptimizations = !enabled
        }

}

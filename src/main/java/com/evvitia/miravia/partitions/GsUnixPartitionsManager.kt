/*
 * Makes unix partition access depend on the root setting in app preferences. The preference is
 * read on every isUnixPartitionsEnabled call, so a change takes effect at the next check without
 * rebuilding this singleton.
 */
package com.evvitia.miravia.partitions

import android.app.Application
import com.evvitia.filesystems.partitions.UnixPartitionsManager
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.app.preferences.GsAppPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GsUnixPartitionsManager
@Inject constructor(
    private val preferences: GsAppPreferences,
    app: Application,
    permissionsManager: AppPermissionsManager,
    logger: AppLogger
) : UnixPartitionsManager(app, permissionsManager, logger) {

    override fun isUnixPartitionsEnabled(): Boolean {
        return preferences.rootEnabled
    }

}

package com.evvitia.filesystems.util.app.update

/**
 * Base of the update states; its subclasses (AppUpdated, FlexibleUpdate*, ImmediateUpdateRequired)
 * live in this package.
 */
abstract class AppUpdateState {

}

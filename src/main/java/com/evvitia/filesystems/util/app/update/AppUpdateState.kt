package com.evvitia.filesystems.util.app.update

/**
 * Sealed, so every subclass must live in this package and module.
 */
sealed class AppUpdateState {

}

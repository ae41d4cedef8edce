/*
 * Sealed base type for the toast, alert dialog and permission request events.
 */
package com.evvitia.filesystems.util.app

sealed class AppEvent

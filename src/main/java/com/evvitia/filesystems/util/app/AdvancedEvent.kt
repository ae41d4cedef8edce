/*
 * Sealed base type that ShowDialog and ShowSnackBar in this package extend.
 */
package com.evvitia.filesystems.util.app

sealed class AdvancedEvent

/*
 * Sealed base for load results; its subclasses must stay in this module and package.
 */
package com.evvitia.filesystems.util.lifecycle

sealed class Resource<out T>(private val data: T?)

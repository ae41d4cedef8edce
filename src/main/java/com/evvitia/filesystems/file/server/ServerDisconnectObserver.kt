/*
 * Forwards each FileServerConnectionState change to manager.checkIfServerDisconnected.
 */
package com.evvitia.filesystems.file.server

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ServerDisconnectObserver(private val manager: FileServerManager) :
    Observer<FileServerConnectionState>,
        FunctionAdapter {

    override fun onChanged(it: FileServerConnectionState) = manager.checkIfServerDisconnected(it)

    /**
     * Equality rests on the bound reference manager::checkIfServerDisconnected, so two observers
     * built for the same manager are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = manager::checkIfServerDisconnected
}

/*
 * Collects flow values and hands each one to a handler chosen by kind, casting target, and often
 * the value, to the types that handler expects. Kind 0 ignores the value and checks a store, 1
 * forwards it to the target, 2 turns install states into UI messages and logs, 3 keeps the first
 * value and aborts the flow, 4 logs playback, and any other kind sets it into the target's c. A
 * target of the wrong type fails with ClassCastException.
 */
package app.flow.collect

import app.flow.collect.f_2
import androidx.lifecycle.E_2
import app.effects.IndexedEffect
import app.effects.IntentEffect
import app.install.InstallError
import app.install.InstallInProgress
import app.install.InstallOpen
import app.install.InstallResultKind
import app.install.InstallState
import app.player.PlaybackSnapshot
import app.resources4.StringIds
import app.ui.menu.ResourceText
import com.evvitia.filesystems.util.app.install.AppInstaller
import com.evvitia.miravia.ui.GsActivityViewModel
import com.evvitia.viewers.media.MediaPlayerController
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import x4.o_2

/**
 * Handles each value with the action selected by [kind], applied to [target].
 */
class ActionCollector(
    private val kind: Int,
    private val target: Any?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> ready()
            1 -> onChanged(value)
            2 -> installState(value as InstallState)
            3 -> storeFirst(value)
            4 -> playbackState(value as PlaybackSnapshot)
            else -> sessionData(value as o_2)
        }
    }

    private suspend fun onChanged(t: Any?) {
        @Suppress("UNCHECKED_CAST")
        (target as E_2<Any?>).a(t)
    }

    private suspend fun ready() {
        val store = target as androidx.datastore.core.d_2
        // f is called with true only when store.h.a() is not an f_2; the emitted value plays no
        // part.
        if (store.h.a() !is f_2) {
            androidx.datastore.core.d_2.f(store, true)
        }
    }

    private fun installState(it: InstallState) {
        val viewModel = target as GsActivityViewModel
        val events = viewModel.uiEvents
        when (it) {
            is InstallInProgress -> viewModel.logger.info("AI", "Installing ${it.fileId}")
            is InstallOpen -> events.k(IntentEffect(it.installIntent, null, 6))
            is InstallError -> {
                // Code 4 with a message such as "Version DOWNGRADE" matches case-insensitively and
                // gets the conflict text, like code 5; without that word it gets the invalid text,
                // and codes outside 3 to 7 get the generic one.
                val resId = when (it.error) {
                    3 -> StringIds.IDS_Android_app_installation_cancelled
                    4 -> if (it.message.contains("downgrade", true)) StringIds.IDS_Android_app_installation_conflict else StringIds.IDS_Android_cannot_install_app_invalid
                    5 -> StringIds.IDS_Android_app_installation_conflict
                    6 -> StringIds.IDS_Android_cannot_install_app_storage
                    7 -> StringIds.IDS_Android_cannot_install_app_incompatible
                    else -> StringIds.IDS_Android_cannot_install_app
                }
                val text = ResourceText(resId)
                events.k(IndexedEffect(text))
                // The exception only carries the code and message into the log; it is never
                // thrown.
                viewModel.logger.error("AI", "Error on installing", AppInstaller.Exception("App cannot be installed:${it.error}:${it.message}"))
            }
            InstallResultKind.installed -> {
                val text = ResourceText(StringIds.IDS_Android_app_installed)
                events.k(IndexedEffect(text))
            }
            InstallResultKind.cancelled -> { }
            else -> throw NoWhenBranchMatchedException()
        }
        // Reset the installer state unless an installation is still running
        val state = viewModel.appInstaller.state
        // This checks the installer's current state, not the handled value, so an installation
        // started in the meantime is left running.
        if (state.value !is InstallInProgress) {
            state.value = InstallResultKind.cancelled
        }
    }

    private fun notifyChanged(): Nothing {
        // Tagging the exception with this collector lets the collecting code tell this abort apart
        // from other failures.
        throw AbortFlowException(this)
    }

    private fun storeFirst(it: Any?) {
        @Suppress("UNCHECKED_CAST")
        (target as Ref.ObjectRef<Any?>).element = it
        // Aborting right after the write means only the first emitted value is stored, and later
        // values are never collected.
        notifyChanged()
    }

    private fun playbackState(state: PlaybackSnapshot) {
        val player = target as MediaPlayerController
        player.logger.debug(player.logTag, "New state: $state:")
    }

    private fun sessionData(data: o_2) {
        (target as com.google.firebase.sessions.d_2).c.set(data)
    }
}

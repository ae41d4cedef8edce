/*
 * Turns a single input into a value, with the branch picked by the arity fixed at construction.
 * The branches cover file tests and paths, browser-item mapping, playback and auth state,
 * unwrapping contexts, walks up navigation destinations and views, and objects built from
 * CreationExtras. Nothing is kept between calls apart from arity, so one instance can be reused
 * for any number of inputs. The caller must pass the input type that the chosen arity casts to.
 */
package app.media

import android.view.View
import androidx.lifecycle.H_2
import androidx.lifecycle.k_2
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.user.auth.AuthProgress
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.miravia.filesystems.accounts.dialogs.ChangeFsAccountNameDialog
import com.evvitia.viewers.media.Playback
import com.evvitia.viewers.media.FsMediaPlayer
import java.lang.ref.WeakReference
import app.filebrowser.FileBrowserItem
import app.items.Item
import kotlin.Unit
import app.navigation3.NavigationHolder
import app.player.PlaybackSnapshot
import app.viewer.FileImage
import models.ModelHolder
import navigation.NavController
import navigation.NavDestination
import navigation.NavGraph
import navigation.NavigationState
import navigation.R
import viewmodel.CreationExtras

/**
 * Behaviour is chosen by arity. Each arity expects one input type and throws ClassCastException
 * for any other.
 */
class SelectorFunction(val arity: Int) : Function1<Any?, Any?> {
    /**
     * The arity is checked again on every call. Any value outside 0 to 27, including a negative
     * one, falls through to the last branch, which expects a NavDestination.
     */
    override fun invoke(p1: Any?): Any? {
        return when (arity) {
            0 -> {
                val it = p1 as java.io.File
                it.isDirectory
            }
            1 -> {
                val it = p1 as java.io.File
                it.absolutePath
            }
            2 -> {
                val it = p1 as FileBrowserItem
                it.file.type ==
                    FsFile.Type.Image
            }
            3 -> {
                val it = p1 as FileBrowserItem
                FileImage(it.file)
            }
            4 -> ChangeFsAccountNameDialog.ignoreClick(p1 as android.view.View)
            5 -> {
                val it = p1 as PlaybackSnapshot
                it.state
            }
            6 -> (p1 as AuthProgress).authRequestLive
            7 -> {
                val it = p1 as AuthRequest
                // Null once awaitResult() is true; otherwise the pending request is returned.
                if (it.awaitResult()) null else it
            }
            // Only a type check: the same object is returned unchanged.
            8 -> p1 as Item
            9 -> {
                // The nullable cast lets a null input reach the paused fallback instead of
                // throwing.
                val it = p1 as FsMediaPlayer?
                val playbackFlow = it?.playbackFlow
                if (playbackFlow != null) {
                    k_2.a(playbackFlow)
                } else {
                    // A null player or missing flow gives a paused snapshot with zero values.
                    H_2(PlaybackSnapshot(Playback.State.PAUSED, 0L, 0L))
                }
            }
            // The input is ignored, so any value, null included, is accepted.
            10 -> Unit.instance
            11 -> {
                val it = p1 as FileBrowserItem
                it.file
            }
            12 -> {
                val it = p1 as FsFile
                it.type ==
                    FsFile.Type.Video
            }
            // The suffix test is case-sensitive: "app.log" gives true but "APP.LOG" gives false.
            13 -> {
                val it = p1 as java.io.File
                it.name.endsWith(".log")
            }
            // Branches 14, 15 and 17 are the same. They unwrap a single level, so a plain Context
            // gives null and a wrapper gives its base, even if that base is itself a wrapper.
            14 -> {
                val it = p1 as android.content.Context
                (it as? android.content.ContextWrapper)?.baseContext
            }
            15 -> {
                val it = p1 as android.content.Context
                (it as? android.content.ContextWrapper)
                    ?.baseContext
            }
            16 -> {
                // The cast only enforces the input type; the new object does not depend on the
                // extras. Branch 24 works the same way.
                p1 as CreationExtras
                NavigationState()
            }
            17 -> {
                val it = p1 as android.content.Context
                (it as? android.content.ContextWrapper)
                    ?.baseContext
            }
            // No unwrapping is done here, so an Activity hidden inside a ContextWrapper gives
            // null.
            18 -> {
                val it = p1 as android.content.Context
                it as? android.app.Activity
            }
            19 -> {
                val it = p1 as NavDestination
                it
                    .parent
            }
            20 -> {
                val it = p1 as NavDestination
                // A non-graph destination gives null.
                if (it is NavGraph) it.findNode(it.graphState.startDestinationId) else null
            }
            21 -> {
                val it = p1 as android.view.View
                // A top-level view's parent is not a View, so the walk upward ends there with
                // null.
                it.parent as? View
            }
            22 -> {
                val it = p1 as android.view.View
                val tag = it.getTag(R.id.nav_controller_view_tag)
                // The tag may hold the controller directly or through a WeakReference; a cleared
                // reference gives null.
                if (tag is WeakReference<*>) tag.get() as NavController? else tag as? NavController
            }
            23 -> {
                // Only the first element is read, so the second type argument is never checked.
                @Suppress("UNCHECKED_CAST")
                val it = p1 as kotlin.Pair<kotlin.String, *>
                it.first
            }
            24 -> {
                p1 as CreationExtras
                ModelHolder.HeldModel()
            }
            25 -> {
                val it = p1 as CreationExtras
                NavigationHolder(k_2.c(it))
            }
            26 -> {
                val it = p1 as NavDestination
                val parent = it.parent
                // The parent is returned only when this node is the parent's start destination.
                if (parent == null || parent.graphState.startDestinationId != it.node.id) null else parent
            }
            // Same test as branch 26: a node that is not its parent's start destination, or has no
            // parent, gives null.
            27 -> {
                val it = p1 as NavDestination
                val parent = it.parent
                if (parent == null || parent.graphState.startDestinationId != it.node.id) null else parent
            }
            else -> {
                // Reached for every arity not matched above.
                val it = p1 as NavDestination
                it.node.id
            }
        }
    }
}

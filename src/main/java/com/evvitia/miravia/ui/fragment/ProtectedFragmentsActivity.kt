/*
 * Activity base that shows dialog fragments and colored toasts only while it is resumed. paused is
 * true until onPostResume and becomes true again in onPause. Requests go through runOnUiThread to
 * the post* methods. Those methods show the item at once or, while paused, put it in a queue.
 * onPostResume replays the queues and then clears them. The queues are created in onCreate, so a
 * request made while paused before then is dropped.
 */
package com.evvitia.miravia.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.evvitia.miravia.ui.dialog.BaseGSDialog
import com.evvitia.lib_util.Toaster
import com.evvitia.lib_util.Tracer

abstract class ProtectedFragmentsActivity : AppCompatActivity() {

    /**
     * Starts as true, so requests made before the first onPostResume are queued and not shown.
     */
    private var paused: Boolean = true
    private var toastQueue: ArrayList<ToastInfo>? = null
    private var dialogQueue: ArrayList<DialogInfo>? = null
    /**
     * pendingDialogId and savedArgs carry the id and arguments from showDialogById or
     * showDialogWithArgs to the callback posted through runOnUiThread, which builds the queue
     * entry from them.
     */
    private var pendingDialogId: Int = -1
    private var toastMessage: String? = null
    private var pendingToastDuration: Int = -1
    private var toastColor: Int = Color.GREEN

    private var savedArgs: Bundle? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Tracer.debug(javaClass.name, "onActivityResult(int requestCode, int resultCode, Intent data)")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toastQueue = ArrayList()
        dialogQueue = ArrayList()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    /**
     * Returns false and does nothing while paused. Otherwise it commits the fragment and returns
     * true.
     */
    fun showDialog(dialogFragment: BaseGSDialog): Boolean {
        if (!paused) {
            Tracer.debug("TOUCH", "dialog showed2")
            val dialogTag: String = dialogFragment.getDialogTag()
            try {
                // Runs earlier commits first, so a dialog with the same tag that was only just
                // shown can be found below. If the manager throws IllegalStateException, it is
                // printed and the show goes ahead.
                supportFragmentManager.executePendingTransactions()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            val ft = supportFragmentManager.beginTransaction()

            val prev: Fragment? = supportFragmentManager.findFragmentByTag(dialogTag)
            // The old fragment is removed in the same transaction that adds the new one, so only
            // one fragment holds the tag after the commit.
            if (prev != null) {
                ft.remove(prev);
            }

            dialogFragment.show(ft, dialogTag)

            return true
        }
        return false
    }

    override fun onPostResume() {
        super.onPostResume()
        // Cleared before the replay, so the replayed showToast and dialog calls reach a resumed
        // activity and show at once instead of being queued again.
        paused = false
        if (toastQueue != null && !toastQueue!!.isEmpty()) {
            Toaster.cancelToast()
            // Each entry goes back through showToast with its stored duration value as the color
            // argument.
            for (toastInfo in toastQueue!!) {
                showToast(toastInfo.message, toastInfo.duration)
            }
            toastQueue!!.clear()
        }
        if (dialogQueue != null && !dialogQueue!!.isEmpty()) {
            Tracer.debug("VERSION_UP", "paused dialog resume")
            for (dialogInfo in dialogQueue!!) {
                Tracer.debug("dialog_debug", "resume waiting dialog " + dialogInfo.id)
                val bundle: Bundle? = dialogInfo.args
                val id: Int = dialogInfo.id

                // Entries without arguments are replayed through showDialogById and the others
                // through showDialogWithArgs, so the fragment is built again from the stored id.
                if (bundle == null)
                    showDialogById(id)
                else
                    showDialogWithArgs(id, bundle)
            }
            dialogQueue!!.clear()
        }
        Tracer.traceExit()
    }

    /**
     * Queue entry for a dialog that was asked for while paused. args stays null for requests that
     * had no arguments.
     */
    private inner class DialogInfo {
        var id = 0
        var args: Bundle? = null
    }

    fun showDialogById(id: Int): Boolean {
        val dialogFragment: BaseGSDialog? = createDialog(id)
        if (dialogFragment == null) {
            return false
        }
        Tracer.traceEnter()
        pendingDialogId = id;

        // runOnUiThread runs the action at once when called on the UI thread and posts it
        // otherwise, so the decision to show or queue is made in postShowDialog.
        runOnUiThread { postShowDialog(dialogFragment) }
        return false
    }

    fun showDialogWithArgs(id: Int, args: Bundle): Boolean {
        val dialogFragment: BaseGSDialog? = createDialogWithArgs(id, args)
        if (dialogFragment == null) {
            return false
        }
        Tracer.traceEnter()
        pendingDialogId = id
        savedArgs = args
        runOnUiThread { postShowDialogWithArgs(dialogFragment) }
        return false
    }

    fun createDialog(dialogId: Int): BaseGSDialog? {
        return null
    }

    /**
     * Shows the dialog when resumed. While paused it queues only the pending id with no arguments,
     * and the fragment object is dropped. An IllegalArgumentException is logged and not thrown
     * again.
     */
    private fun postShowDialog(dialogFragment: BaseGSDialog) {
        try {
            if (!paused) {
                showDialog(dialogFragment)
            } else if (dialogQueue != null) {
                Tracer.debug("dialog_debug", "add waiting dialog " + pendingDialogId)
                val dialogInfo = DialogInfo()
                dialogInfo.id = pendingDialogId
                dialogQueue?.add(dialogInfo)
            }
        } catch (e: IllegalArgumentException) {
            Tracer.error("showUiDialog", e.message)
        }
    }

    fun createDialogWithArgs(dialogId: Int, args: Bundle?): BaseGSDialog? {
        return null
    }

    /**
     * savedArgs is cleared in both branches once it has been used. Before onCreate the safe call
     * drops a paused request, because the queue is still null.
     */
    private fun postShowDialogWithArgs(dialogFragment: BaseGSDialog) {
        try {
            if (!paused) {
                savedArgs = null
                showDialog(dialogFragment)
            } else {
                val dialogInfo: DialogInfo = DialogInfo()
                dialogInfo.id = pendingDialogId
                dialogInfo.args = savedArgs
                dialogQueue?.add(dialogInfo)
                savedArgs = null
            }
        } catch (e: IllegalArgumentException) {
            Tracer.error("showUiDialog", e.message)
        }
    }

    /**
     * Queued toast request. The duration field holds the color passed to showToast.
     */
    private inner class ToastInfo {
        var message: String? = null
        var duration = 0
    }


    fun showToast(message: String?, color: Int) {
        Tracer.traceEnter()
        // These fields record the last request; the shown or queued toast keeps the parameters.
        toastMessage = message
        toastColor = color
        runOnUiThread { postShowToast(message, color) }
    }

    /**
     * When resumed, it cancels the current toast before it shows the new one. While paused, it
     * stores the color in duration, which onPostResume passes back as the color.
     */
    private fun postShowToast(message: String?, color: Int) {
        if (!paused) {
            Toaster.cancelToast()
            Toaster.showToast(this, message, color)
        } else if (toastQueue != null) {
            val toastInfo = ToastInfo()
            toastInfo.message = message
            toastInfo.duration = color

            toastQueue?.add(toastInfo)
        }
    }

}

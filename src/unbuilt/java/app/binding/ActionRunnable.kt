/*
 * Runs one of many small deferred UI and background jobs, chosen by a numeric kind code, against a
 * target object cast to whatever type that job expects. As a Runnable it can be posted to a
 * handler or executor, and run() either handles the job inline or hands it to a private helper.
 * The helpers that flush pending data read and clear a marked value under a lock and then write
 * outside it, so a repeated run writes nothing new. Other helpers only touch views, the soft
 * keyboard or activity recreation.
 */
package app.binding

import actions.DeferredAction

import bindings.EditLabelBinding
import bindings.EditNameBinding
import bindings.EditPathBinding
import bindings.EditQueryBinding
import bindings.EditValueBinding
import bindings.EncryptionPasswordBinding

import component.AppComponent

import conditions.ConditionalAction

import deferred.OneShotTask
import deferred.ScheduledTask

import app.callbacks.ComposedDialog

import files.FileMapping

import fonts.FontMetadataLoader

import metadata.KeyValueMap
import metadata.KeysWriter
import metadata.UserDataStore

import pages.PageNavigator

import queue.TaskQueue

import recreate.ActivityRestarter
import recreate.LifecycleCheckCallbacks
import recreate.RestartTask

import sheets.SettleRunnable

import typefaces.TypefaceFactory

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.widget.o1_2
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.M_2

import com.google.android.gms.internal.measurement.G1_2
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.c_2
import com.google.android.material.textfield.i_2
import com.google.android.material.timepicker.e_2
import com.evvitia.filesystems.file.operations.conflict.FileConflictView
import com.evvitia.miravia.file.browser.list.item.FileBrowserItemViewHolder
import com.evvitia.miravia.file.operations.encryption.EncryptionPasswordDialog
import com.evvitia.miravia.file.operations.tasks.select_name.SelectFileNameDialog
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView
import com.evvitia.miravia.ui.activity.WebViewActivity

import java.lang.reflect.Method
import java.nio.MappedByteBuffer
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Pairs a job code with the object it acts on. Every branch casts target without checking, so a
 * mismatched pair fails with ClassCastException when run.
 */
class ActionRunnable(
    val kind: Int,
    val target: Any
): Runnable {

    override fun run() {
        // Codes 0 to 28 are fixed jobs. Any other value, including negatives, falls to the else
        // branch and needs a Function0 target.
        when (kind) {
            0 -> finishOAuthWebViewActivity()
            1 -> ComposedDialog.onPosted(target as ComposedDialog)
            2 -> postConsumeEntry()
            3 -> deliverResult()
            4 -> recreateActivity()
            5 -> (target as CarouselLayoutManager).p0()
            6 -> hideFileConflictDialog()
            7 -> {
                // Re-queues work on the component's own executor as DeferredAction code 12, so
                // that executor must be a TaskQueue.
                val component = target as AppComponent
                (component.executor as TaskQueue).enqueue(DeferredAction(12, component))
            }
            8 -> showSelectFileNameDialog()
            9 -> {
                (target as FileBrowserItemViewHolder).container.isPressed = false
            }
            10 -> EncryptionPasswordDialog.focusPasswordInput(target as EncryptionPasswordBinding)
            11 -> {
                val owner = target as M_2
                val registry = owner.w
                // Event.ON_PAUSE goes to registry.e only when s is 0, which also sets t.
                // Event.ON_STOP goes only when r is 0 and t is set, and u is set after it. With
                // both counters at 0, the pause is passed before the stop.
                if (owner.s == 0) {
                    owner.t = true
                    registry.e(Event.ON_PAUSE)
                }
                if (owner.r == 0 && owner.t) {
                    registry.e(Event.ON_STOP)
                    owner.u = true
                }
            }
            12 -> {
                val tracker = target as SettleRunnable
                // isPosted is cleared first, so the tracker can be posted again from settleTo.
                // While the drag helper still reports settling, settleTo is called with the same
                // target. Otherwise, if h equals 2, w receives the target state.
                tracker.isPosted = false
                val behavior = tracker.behavior as SideSheetBehavior<*>
                val dragHelper = behavior.i
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.settleTo(tracker.targetState)
                } else if (behavior.h == 2) {
                    behavior.w(tracker.targetState)
                }
            }
            13 -> (target as c_2).s(true)
            14 -> {
                val field = target as i_2
                // The popup state is read once, and that same value goes to s and is stored in m.
                val popupShowing = field.h.isPopupShowing
                field.s(popupShowing)
                field.m = popupShowing
            }
            15 -> TextInputLayout.a(target as TextInputLayout)
            16 -> (target as e_2).m()
            // Codes 17 to 21 each select all text in one binding type's input field.
            17 -> (target as EditPathBinding).input.selectAll()
            18 -> (target as EditNameBinding).input.selectAll()
            19 -> (target as EditValueBinding).input.selectAll()
            20 -> (target as EditLabelBinding).input.selectAll()
            21 -> (target as EditQueryBinding).input.selectAll()
            22 -> {
                val task = target as OneShotTask
                val action = task.action
                // The action runs once and is then nulled, so a second run of the same task does
                // nothing. If the action throws, it stays set.
                if (action != null) {
                    action.run()
                    task.action = null
                }
            }
            23 -> ScheduledTask.execute(target as ScheduledTask)
            24 -> buildEmojiCompat()
            25 -> (target as FsAccountEditView).scrollView.fullScroll(View.FOCUS_DOWN)
            26 -> updatePageNavigation()
            27 -> {
                val action = target as ConditionalAction
                // While enabled is false, a posted action runs without effect.
                if (action.enabled) {
                    action.perform()
                }
            }
            28 -> showInputMethod()
            else -> (target as Function0<*>).invoke()
        }
    }

    /**
     * Asks for the soft keyboard on the EditText target with no flags, and does nothing when the
     * view has no context.
     */
    private fun showInputMethod() {
        val et: View = target as EditText
        val context = et.context
        if (context != null) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(et, 0)
        }
    }

    /**
     * Fetches font info through the loader and builds a Typeface plus a memory-mapped font file
     * into an AppComponent, which goes to callback.t. Any failure, including one thrown by t, goes
     * to callback.s instead. cleanUp runs on both paths.
     */
    private fun buildEmojiCompat() {
        val config = target as FontMetadataLoader
        // Returns early when no callback is set. The check takes the same lock that guards
        // delivery.
        synchronized(config.lock) {
            if (config.callback == null) {
                return
            }
        }
        try {
            val result = config.retrieveFontInfo()
            val resultCode = result.resultCode
            if (resultCode == 2) {
                // Code 2 only takes the lock; nothing is retried here
                synchronized(config.lock) {}
            }
            // Every code other than 0, including 2, becomes an exception that the catch below
            // passes to callback.s.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // Each Trace.beginSection here has its endSection in a finally, so a throw does not
            // leave a section open before the catch runs.
            val repo = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                G1_2.c("TypefaceCompat.createFromFontInfo")
                val typeface: Typeface? = try {
                    TypefaceFactory.impl.createTypeface(config.context, arrayOf(result), 0)
                } finally {
                    Trace.endSection()
                }
                val buffer: MappedByteBuffer? = FileMapping.map(config.context, result.uri)
                // A null for either the mapped buffer or the typeface aborts with an exception.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                try {
                    AppComponent(typeface, G1_2.m(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // Delivery takes the lock and uses ?., so a callback cleared in the meantime is
            // skipped. cleanUp runs after the lock is released.
            synchronized(config.lock) {
                config.callback?.t(repo)
            }
            config.cleanUp()
        } catch (t: Throwable) {
            synchronized(config.lock) {
                config.callback?.s(t)
            }
            config.cleanUp()
        }
    }

    private fun finishOAuthWebViewActivity() {
        (target as WebViewActivity).finish()
    }

    /**
     * Flushes pending keys at most once per marking. pendingWrite is cleared, and then, under the
     * writer's lock, a marked keys reference is copied into a map and unmarked. The write to
     * UserDataStore happens outside the lock. A second run before new keys are marked finds no
     * mark and writes nothing.
     */
    @Suppress("UNCHECKED_CAST")
    private fun deliverResult() {
        val started = target as KeysWriter
        val pendingWrite = started.pendingWrite as AtomicReference<Any?>
        var result: Map<String, String>? = null
        pendingWrite.set(null)
        synchronized(started) {
            val keys = started.keys as AtomicMarkableReference<KeyValueMap>
            if (keys.isMarked) {
                result = keys.reference.asMap()
                // Keeps the same reference but drops the mark, so the snapshot is written only
                // once.
                keys.set(keys.reference, false)
            }
        }
        result?.let {
            val owner = started.owner as o1_2
            (owner.a as UserDataStore).writeKeys(owner.c as String, it, started.isInternal)
        }
    }

    /**
     * Recreates the activity unless it is already finishing. From API 28 this is a direct
     * recreate. Below that, a reflection path through ActivityRestarter is tried when its methods
     * were found, and any missing piece or throw ends in a plain recreate.
     */
    private fun recreateActivity() {
        val activity = target as Activity
        if (activity.isFinishing) {
            return
        }
        val handler: Handler = ActivityRestarter.mainHandler
        val relaunchMethod: Method? = ActivityRestarter.requestRelaunchMethod
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 28) {
            activity.recreate()
            return
        }
        // On API 26 and 27 the relaunch method must exist, and on every level a stop method of
        // either arity must exist. For example, API 27 with relaunchMethod null skips straight to
        // the plain recreate at the end.
        if ((sdk != 26 && sdk != 27 || relaunchMethod != null) &&
            (ActivityRestarter.stopMethodWithThreeParams != null || ActivityRestarter.stopMethodWithTwoParams != null)
        ) {
            try {
                // Token and activity thread are read by reflection. A null for either falls
                // through to the plain recreate below.
                val token = ActivityRestarter.tokenField.get(activity)
                if (token != null) {
                    val activityThread = ActivityRestarter.mainThreadField.get(activity)
                    if (activityThread != null) {
                        val application = activity.application
                        val callbacks = LifecycleCheckCallbacks(activity)
                        application.registerActivityLifecycleCallbacks(callbacks)
                        // RestartTask 0 is posted before the restart, and RestartTask 1 is posted
                        // in the finally. If the relaunch throws, task 1 is still queued, the
                        // catch swallows the error and a plain recreate follows.
                        handler.post(RestartTask(0, callbacks, token))
                        try {
                            // Android 8.x relaunches through the activity thread
                            if (sdk == 26 || sdk == 27) {
                                // Method.invoke needs exactly this argument count and order to
                                // match the reflected method.
                                relaunchMethod!!.invoke(
                                    activityThread, token, null, null, 0, false, null, null, false, false
                                )
                            } else {
                                activity.recreate()
                            }
                        } finally {
                            handler.post(RestartTask(1, application, callbacks, false))
                        }
                        return
                    }
                }
            } catch (e: Throwable) {
                // Fall back to a plain recreate below
            }
        }
        activity.recreate()
    }

    /**
     * Hides the keyboard from the conflict view's window and then dismisses the dialog. The
     * dismiss still happens when the activity or root view is null.
     */
    private fun hideFileConflictDialog() {
        val view = target as FileConflictView
        val dialog = view.dialog
        val activity: Activity? = dialog.requireActivity()
        val root: View? = view.viewBinding.root
        if (activity != null && root != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(root.windowToken, 0)
        }
        dialog.dismissAllowingStateLoss()
    }

    /**
     * Requests the keyboard for the name field with SHOW_FORCED, where showInputMethod passes 0. A
     * missing field or context skips the request.
     */
    private fun showSelectFileNameDialog() {
        val dialog = target as SelectFileNameDialog
        val text: View? = dialog.getEtName()
        if (text != null) {
            val context = text.context
            if (context != null) {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(text, InputMethodManager.SHOW_FORCED)
            }
        }
    }

    private fun updatePageNavigation() {
        val navigator = target as PageNavigator
        // Animates the scroll unless skipAnimation is set, then clears the flag so only one scroll
        // skips animation.
        navigator.pager.scrollToPage(navigator.position, !navigator.skipAnimation)
        navigator.skipAnimation = false
        val pageCount = navigator.adapter.pageCount()
        val buttons = navigator.navigation
        // Both buttons are only usable when there is more than one page
        val hasSeveralPages = pageCount > 1
        buttons.backButton.isEnabled = hasSeveralPages
        // For example, with pageCount 1 both buttons are disabled and dimmed to 0.32 alpha, while
        // with pageCount 3 both are enabled at full alpha.
        buttons.backButton.alpha = if (hasSeveralPages) 1.0f else 0.32f
        buttons.forwardButton.isEnabled = hasSeveralPages
        buttons.forwardButton.alpha = if (hasSeveralPages) 1.0f else 0.32f
    }

    /**
     * Follows the same pattern as deliverResult for a single user id: under the reference's own
     * lock, a marked value is taken and unmarked, then written outside the lock. A marked null is
     * still written, because changed tracks the mark rather than the value.
     */
    @Suppress("UNCHECKED_CAST")
    private fun postConsumeEntry() {
        val placeholderSurface = target as o1_2
        val userId = placeholderSurface.g as AtomicMarkableReference<String?>
        var value: String? = null
        var changed = true
        synchronized(userId) {
            if (userId.isMarked) {
                value = userId.reference
                userId.set(value, false)
            } else {
                changed = false
            }
        }
        if (changed) {
            (placeholderSurface.a as UserDataStore).writeUserId(placeholderSurface.c as String, value)
        }
    }
}

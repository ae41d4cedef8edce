/*
 * Bundles several unrelated one-argument callbacks into one class. The variant picks the
 * behaviour, and each behaviour reads its captured values from first, second and third and its
 * input from the single argument. Variants 0 and 1 fill a dialog builder whose confirm button
 * hands off to a listener built from the captured view model, target and task type. Variant 2
 * moves a MediatorLiveData onto the source produced for each new value, keeping the current source
 * in a shared reference between calls. Variant 3 logs an image error and passes it on, and every
 * other variant attaches a lifecycle observer for a back-stack entry.
 */
package app.filebrowser

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.dialog.DialogBuilder
import app.image.source.ImageInfo
import app.navigation.BackStackEntry
import app.navigation.fragment.FragmentTracker
import app.resources2.StringIds
import app.ui.LiveDataSetter
import app.observers.ObserverAdapter
import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileActions
import com.evvitia.filesystems.file.browser.TaskConfirmListener
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.viewers.image.loader.ImageLoader
import com.evvitia.viewers.image.util.ImageException
import kotlin.jvm.internal.Ref

class BrowserCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val variant: Int
) : (Any?) -> Any {
    /**
     * The casts in each branch assume the types that go with that variant, so mismatched values
     * throw ClassCastException.
     */
    override operator fun invoke(p1: Any?): Any {
        when (this.variant) {
            0 -> {
                var fileBrowserViewModelWithFileActions = first as FileBrowserViewModelWithFileActions
                var fsFile1: FsFile = second as FsFile
                var type2: FileTask.Type = third as FileTask.Type
                var dialogBuilder1: DialogBuilder = p1 as DialogBuilder
                // The message is formatted with the file's display name, Download confirms through
                // ConfirmClickListener with the file and task type, and Cancel uses
                // DialogClickListener(1).
                return dialogBuilder1.setMessage(fileBrowserViewModelWithFileActions.context.getString(StringIds.IDS_Android_file_is_larger_than_cache, fsFile1.displayName))
                    .setPositiveButton(
                        StringIds.IDS_Cmd_Download,
                        ConfirmClickListener(fileBrowserViewModelWithFileActions, fsFile1, type2)
                    ).setNegativeButton(StringIds.IDS_Btn_Cancel, DialogClickListener(1))
            }
            1 -> {
                var fileBrowserViewModelWithFileActions2 = first as FileBrowserViewModelWithFileActions
                var list2: List<*> = second as List<*>
                var type: FileTask.Type = third as FileTask.Type
                var dialogBuilder: DialogBuilder = p1 as DialogBuilder
                // This builds the same dialog shape as variant 0, but for a list, and its positive
                // button hands the whole list and task type to TaskConfirmListener.
                return dialogBuilder.setMessage(fileBrowserViewModelWithFileActions2.context.getString(StringIds.IDS_Android_increase_cache_consent))
                    .setPositiveButton(
                        StringIds.IDS_Android_increase,
                        TaskConfirmListener(fileBrowserViewModelWithFileActions2, list2, type)
                    ).setNegativeButton(StringIds.IDS_Btn_Cancel, DialogClickListener(1))
            }
            2 -> {
                // Moves the mediator over to the source produced for the new value
                var function1 = first as (Any?) -> Any?
                var objectRef = second as Ref.ObjectRef<LiveData<Any?>?>
                var mediator = third as MediatorLiveData<Any?>
                // function1 maps the new value to a LiveData or null, and null leaves the mediator
                // with no source from this callback.
                var liveData2 = function1.invoke(p1) as LiveData<Any?>?
                var liveData = objectRef.element
                // The identity check keeps an unchanged source subscribed. For example, with old A
                // and new B, A is removed and B is stored and added; with old A and new null, A is
                // removed and null is stored.
                if (liveData !== liveData2) {
                    if (liveData != null) {
                        mediator.removeSource(liveData)
                    }
                    objectRef.element = liveData2
                    if (liveData2 != null) {
                        mediator.addSource(liveData2, ObserverAdapter(15, LiveDataSetter(mediator, 1)))
                    }
                }
                return Unit
            }
            3 -> {
                var imageLoader = first as ImageLoader
                var imageInfo = second as ImageInfo
                var function13 = third as (Any?) -> Any?
                var imageException = p1 as ImageException
                // The error is logged under the image name before the captured callback receives
                // it, and both run on every call.
                imageLoader.logError(imageInfo.name, imageException)
                function13.invoke(imageException)
                return Unit
            }
            else -> {
                var fragmentTracker: FragmentTracker = first as FragmentTracker
                var fragment: Fragment = second as Fragment
                var entry: BackStackEntry = third as BackStackEntry
                var viewOwner = p1
                // A pending operation for this fragment's tag means it is already being removed
                var isPopped = false
                // Each pending pair's first element is compared with the fragment tag, and the
                // scan stops at the first match.
                if (!fragmentTracker.pendingOps.isEmpty()) {
                    var it: Iterator<*> = fragmentTracker.pendingOps.iterator()
                    while (true) {
                        if (!it.hasNext()) {
                            break
                        }
                        var element: Pair<*, *> = it.next() as Pair<*, *>
                        if (element.first == fragment.tag) {
                            isPopped = true
                            break
                        }
                    }
                }
                // An observer is added only when p1 is non-null, no pending operation matches, and
                // the view lifecycle is at least CREATED; otherwise the call does nothing.
                if (viewOwner != null && !isPopped) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    if (lifecycle.currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                        // The factory builds the observer from the back-stack entry, and its
                        // result must be a LifecycleObserver or the cast throws.
                        lifecycle.addObserver(fragmentTracker.observerFactory.invoke(entry) as LifecycleObserver)
                    }
                }
                return Unit
            }
        }
    }
}

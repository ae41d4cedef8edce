/*
 * Sends every click on the attached view to one of seventeen branches, chosen by type. Each branch
 * casts target and payload to the types it expects. A type paired with the wrong target or payload
 * fails with ClassCastException only when the click happens, not when the handler is built. Many
 * branches pass the clicked item to a send method on a stream or view model held by the target.
 * Others close unlocker dialogs, edit PIN, code or helper text, rename, or open a finished task's
 * folder. Any type outside 0 to 15 takes the tab branch.
 */
package app.observers

import android.view.View
import android.widget.TextView
import bookmarks.BookmarkAdapter
import com.google.android.material.textfield.TextInputLayout
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.file.bookmarks.FileBookmark
import com.evvitia.filesystems.file.browser.FileBrowserRoot
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.FileTask.Status
import com.evvitia.filesystems.file.operations.tasks.FileTask.Type
import com.evvitia.filesystems.user.auth.UserAccountBasicAuthRequest
import com.evvitia.miravia.api.locker.password.PasswordUnlockerFragment
import com.evvitia.miravia.api.locker.password.PasswordUnlockerViewModel
import com.evvitia.miravia.api.locker.pin.PinUnlockerFragment
import com.evvitia.miravia.filesystems.accounts.FsTypePicker
import databinding.AccountSelectorBinding
import databinding.DeviceNameBinding
import databinding.PinUnlockerBinding
import dialogs.SheetDialog
import filelist.FileListAdapter
import listeners.ActionClickListener
import logging.Logger
import renaming.RenameForm
import app.resources4.ViewIds
import selection.SelectableItem
import streams.EventStream
import tabs.TabAdapter
import tabs.TabItem
import tasktypes.TaskTypeAdapter
import taskview.TaskViewHolder
import transfers.TaskItem
import views.EditTexts

class ClickHandler(
    val type: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            // The empty auth request goes out on unlockSuccess first. Only then is the sheet
            // dismissed, and after it the fragment.
            0 -> {
                val frag = target as PasswordUnlockerFragment
                val _dialog = payload as SheetDialog
                val vm = frag.viewModelLazy.value as PasswordUnlockerViewModel
                vm.unlockSuccess.send(UserAccountBasicAuthRequest())
                _dialog.dismiss()
                frag.dismissAllowingStateLoss()
            }
            // Appends the pressed key's label to the PIN held by the view model and passes the
            // whole string on. With currentPin "12" and a key labelled "3", onPinChanged receives
            // "123".
            1 -> {
                val text = (target as TextView).text.toString()
                val vm = (payload as PinUnlockerFragment).getViewModel()
                vm.onPinChanged(vm.currentPin + text)
            }
            2 -> {
                val f = payload as PinUnlockerFragment
                val vVar = target as PinUnlockerBinding
                // A visibility of 0 is View.VISIBLE, so the account sheet opens only while the
                // selector arrow is shown. The binding's icon must be an AccountSelectorBinding or
                // the cast throws.
                if ((vVar.icon as AccountSelectorBinding).ivArrow.visibility == 0) {
                    f.showChangeAccountSheet()
                }
            }
            // Mirrors branch 0 for the PIN screen. Here the request is sent on hintState, and a
            // biometrics dismiss entry is logged between closing the sheet and closing the
            // fragment.
            3 -> {
                val fragment = target as PinUnlockerFragment
                val inflated = payload as SheetDialog
                fragment.getViewModel().hintState.send(UserAccountBasicAuthRequest())
                inflated.dismiss()
                Logger.log("biometrics", "dismiss")
                fragment.dismissAllowingStateLoss()
            }
            4 -> {
                // Hands the current text of the rename form's input, which may be empty, to the
                // presenter's applyName.
                val callback = target as com.evvitia.filesystems.file.operations.conflict.ConflictRenameHandler
                val callback2 = payload as RenameForm
                callback.presenter.applyName(callback2.inputField.text.toString())
            }
            5 -> {
                val clickListener = target as BookmarkAdapter
                val clickListener2 = payload as FileBookmark
                clickListener.actions.send(clickListener2)
            }
            6 -> {
                val adapter = target as TaskTypeAdapter
                val type = payload as Type
                adapter.viewModel.send(type)
            }
            7 -> {
                val adapter = target as FileListAdapter
                val file = payload as FsFile
                adapter.callbacks.send(file)
            }
            8 -> {
                val clickHandler = target as TaskItem<*>
                val viewHolder = payload as TaskViewHolder
                // The browser opens only for a task whose status is the Success instance, compared
                // by identity, and which has a target URL. The root is built from rootFsUrl and a
                // file resolved from that root and the target path. Every other task ignores the
                // click.
                if (clickHandler.status === Status.Success) {
                    val targetUrl = clickHandler.targetUrl
                    if (targetUrl != null) {
                        viewHolder.host.mainActivity.showFolderInBrowser(
                            FileBrowserRoot(
                                targetUrl.rootFsUrl,
                                FsFile.fromPath(targetUrl.rootFsUrl, targetUrl.path),
                                true,
                                false,
                            )
                        )
                    }
                }
            }
            9 -> {
                // The payload listener receives the click first, and only afterwards is the item's
                // state set to 1.
                val clickListener = target as SelectableItem
                (payload as ActionClickListener).onClick(v)
                clickListener.setState(1)
            }
            10 -> {
                val watcher = target as com.evvitia.filesystems.user.otp.OtpInputController
                val v2 = payload as View
                // The backspace id removes a digit and the custom id submits the code. Any other
                // view counts as a digit key whose text is appended, so it must be a TextView.
                when (v2.id) {
                    ViewIds.backspace -> watcher.deleteDigit()
                    ViewIds.custom -> watcher.submitCode()
                    else -> watcher.appendDigit((v2 as TextView).text.toString())
                }
            }
            11 -> {
                val adapter = target as com.evvitia.miravia.filesystems.roots.RootsAdapter
                val holder = payload as com.evvitia.miravia.filesystems.roots.RootItem
                adapter.itemClickHandler.send(holder)
            }
            // Reads the device name field through EditTexts.textOf and passes the text to the
            // device manager's changeDeviceName.
            12 -> {
                (target as com.evvitia.miravia.user.device.DeviceNameController).viewModel.deviceManager.changeDeviceName(
                    EditTexts.textOf((payload as DeviceNameBinding).etDeviceName)
                )
            }
            // The picker's callback is cast to EventStream before the chosen type is sent, so a
            // callback of any other type throws.
            13 -> {
                val interactor = target as FsTypePicker
                val item = payload as FsType
                (interactor.callback as EventStream).send(item)
            }
            14 -> {
                val _view = target as TextInputLayout
                val _value = payload as String
                val helperText = _view.helperText
                // Toggles the hint. A null or empty helper text is replaced by the payload, and
                // any other helper text is cleared to "". The first click therefore shows the
                // value and the second hides it again.
                if (helperText == null || helperText.length == 0) {
                    _view.helperText = _value
                } else {
                    _view.helperText = ""
                }
            }
            15 -> {
                val actionHandler = target as com.evvitia.miravia.main.action.ActionMenuHandler
                val type = payload as Type
                // Starts a task of the given type, passing null as the launcher's first argument.
                actionHandler.taskLauncher.start(null, type)
            }
            else -> {
                // Default branch: every other type, negative numbers included, lands here and
                // sends the tab to the adapter's listener.
                val adapter = target as TabAdapter
                val tab = payload as TabItem
                adapter.listener.send(tab)
            }
        }
    }
}

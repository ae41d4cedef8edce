/*
 * Packs many unrelated one-argument callbacks into a single function object, which saves a
 * separate class for each lambda. The integer kind picks the branch. The captured target is cast
 * to the type that branch expects, and the call argument is cast to its expected type. Some
 * branches return a computed value, such as a predicate result, a certificate or a PEM string. The
 * others perform a side effect and fall through to return Unit. A kind paired with the wrong
 * target or argument type fails with a ClassCastException when it is invoked, not when it is
 * constructed.
 */
package app.callbacks

import app.image.options.ImageLoadOptions
import app.config.ConfigPreferencesHost
import app.database.SupportDatabase
import app.filebrowser.actions.ActionCallback
import app.image.glide.GlideImageLoader
import app.image.source.FragmentImageHolder
import app.image.source.ImageInfo
import app.network.ProxyManager
import app.observers2.AndroidCompat
import app.signin.SignInViewModel
import app.ui.menu.UiText
import app.util.CommonUtils
import app.filesystem2.FileOperations
import android.content.IntentFilter
import android.os.Build
import android.util.Base64
import android.view.View
import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFolderNavigation
import com.evvitia.filesystems.file.operations.tasks.FileTask.Type
import com.evvitia.filesystems.file.server.FileServerManager
import com.evvitia.filesystems.util.lifecycle.postUnit
import com.evvitia.miravia.api.GoodSyncLib
import com.evvitia.miravia.app.startup.GsInitializer
import com.evvitia.miravia.file.browser.FileBrowserViewModel
import com.evvitia.miravia.file.browser.dialogs.FileInfoDialog
import com.evvitia.miravia.file.browser.dialogs.FileMenuDialog
import com.evvitia.miravia.file.browser.list.item.FileBrowserItemViewHolder
import com.evvitia.miravia.file.operations.encryption.EncryptionPasswordDialog
import com.evvitia.miravia.file.operations.tasks.select_name.SelectFileNameDialog
import com.evvitia.miravia.main.MainActivity
import com.evvitia.miravia.user.otp.SmsOtpManager
import com.evvitia.miravia.viewers.document.text.TextScreenView
import com.evvitia.miravia.viewers.image.GsImageViewerScreenView
import com.evvitia.viewers.documents.pdf.PdfViewerPresenter
import com.evvitia.viewers.image.util.ImageException
import java.security.KeyStore
import java.security.cert.X509Certificate
import room.invalidation.DbHolder
import scheduler.ContextHolder
import scheduler.ResultWrapper

/** Single-argument callback whose behaviour is selected by [kind]; [target] is the captured object. */
class CallbackDispatcher(val kind: Int, val target: Any?) : (Any?) -> Any? {
    /**
     * Each call reads the fixed kind and target. Branches run in no particular order and share no
     * state except the objects they cast.
     */
    override fun invoke(p1: Any?): Any? {
        val any0 = target
        when (kind) {
            0 -> ClickHandler.onClick2(any0 as ClickHandler, p1 as View)
            1 -> {
                val dialog = any0 as DismissibleDialog
                // The activity is finished only for a cancelable dialog, and the dialog is
                // dismissed in both cases. A null activity skips the finish.
                if (dialog.cancelable) dialog.activity?.finish()
                dialog.dismiss()
            }
            // Renders one element of a collection's string form. If the collection contains
            // itself, it prints a placeholder, so toString does not recurse without end.
            2 -> return if ((any0 as AbstractCollection<*>) === p1) "(this Collection)" else p1.toString()
            3 -> {
                val mgr = any0 as SmsOtpManager
                val receiver = mgr.receiver
                val application = mgr.application
                val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                // From SDK 33 the registration goes through the compat helper. Older versions
                // register with a broadcast permission, so only senders holding it reach the
                // receiver.
                if (Build.VERSION.SDK_INT >= 33) {
                    AndroidCompat.registerReceiver(application, receiver, filter)
                } else {
                    application.registerReceiver(
                        receiver,
                        filter,
                        "com.google.android.gms.auth.api.phone.permission.SEND",
                        null
                    )
                }
            }
            4 -> (any0 as DbHolder).database = p1 as SupportDatabase
            5 -> (any0 as SignInViewModel).preferences.setEnabled(false)
            6 -> (any0 as ConfigPreferencesHost).preferences.setEnabled(false)
            // Works as a filter predicate: it returns true when the task type is absent from the
            // captured list.
            7 -> return !(any0 as ArrayList<*>).contains(p1 as Type)
            8 -> {
                val vm = any0 as FileBrowserViewModelWithFolderNavigation
                vm.logger.error(
                    "FBVM:FN",
                    "Error on checking home folder properties",
                    p1 as Throwable
                )
            }
            9 -> (any0 as MainActivity).recreate()
            10 -> (any0 as GsInitializer).logger.error(p1 as Throwable)
            // The cast fails with a ClassCastException if the alias holds a non-X.509 certificate.
            // A missing alias yields null, and that null cast also throws.
            11 -> return (any0 as KeyStore).getCertificate(p1 as String) as X509Certificate
            12 -> {
                val manager = any0 as ProxyManager
                val cert = p1 as X509Certificate
                // Base64 flag 0 is the default mode, which wraps lines and ends with a newline, so
                // the END marker starts on its own line.
                return CommonUtils.joinThree(
                    "-----BEGIN CERTIFICATE-----\n",
                    Base64.encodeToString(cert.encoded, 0),
                    "-----END CERTIFICATE-----\n"
                )
            }
            13 -> (any0 as FileInfoDialog).dismiss()
            14 -> return FileMenuDialog.onTaskSelected(any0 as FileMenuDialog, p1 as Type)
            15 -> {
                val view = any0 as TextScreenView
                view.activity.finish()
            }
            16 -> {
                val manager = any0 as FileServerManager
                val current = manager.getServablePartitions()
                // The partitions are compared by equality. A refresh is requested only when the
                // current list differs from the last recorded one.
                if (manager.lastPartitions != current) {
                    manager.refresh("Partitions list changed")
                }
            }
            // The holder is completed with a failure result that carries the throwable.
            17 -> (any0 as ContextHolder).complete(ResultWrapper(false, p1 as Throwable))
            18 -> {
                val vh = any0 as FileBrowserItemViewHolder
                p1 as ImageInfo
                // Only load the thumbnail if the holder is still bound to the same item
                if (p1.name == vh.boundName) {
                    val loader = (vh.presenter as FileBrowserViewModel).imageLoader
                    val icon = vh.getIconView()
                    val holder = FragmentImageHolder(icon, vh.fragment)
                    val glideLoader = loader.glideLoader
                    val callback = ActionCallback(11, loader, p1)
                    val options = ImageLoadOptions(10)
                    // The holder is prepared before the load is started and targeted at the icon
                    // view.
                    GlideImageLoader.prepare(holder)
                    glideLoader.load(holder, p1, options, callback).into(icon)
                }
            }
            19 -> {
                val view = any0 as GsImageViewerScreenView
                view.activity.finish()
            }
            20 -> {
                any0 as FileOperations
                return GoodSyncLib.NormalizePath(p1 as String)
            }
            21 -> return EncryptionPasswordDialog.handleEvent(any0 as EncryptionPasswordDialog, p1 as Unit)
            22 -> {
                val presenter = any0 as PdfViewerPresenter
                p1 as ImageException?
                val ex = p1 ?: Exception("Unknown")
                presenter.logger.error(ex)
                // Posts Unit to the state, which notifies observers even though no value changed.
                presenter.mutableState.postUnit()
            }
            23 -> return SelectFileNameDialog.observeChangesResult(
                any0 as SelectFileNameDialog,
                p1 as UiText
            )
            // The argument is ignored, and the result of the captured no-argument function is
            // returned.
            24 -> return (any0 as () -> Any?).invoke()
            25 -> return (any0 as Class<*>).isInstance(p1)
            26 -> {
                val sequence = any0 as Sequence<*>
                if (p1 == null) {
                    // The message embeds the sequence's string form. A non-null element passes
                    // through unchanged.
                    throw IllegalArgumentException("null element found in $sequence.")
                }
                return p1
            }
            27 -> {
                val fn = any0 as (Any?, Any?) -> Any?
                val entry = p1 as Pair<*, *>
                // The pair's two halves are passed as separate arguments, and the result must be a
                // Boolean or the cast throws.
                return fn(entry.first, entry.second) as Boolean
            }
            28 -> return (any0 as Array<Any?>).contains(p1)
            else -> return (any0 as Collection<*>).contains(p1)
        }
        // Every branch that has no return of its own ends here with Unit.
        return Unit
    }
}

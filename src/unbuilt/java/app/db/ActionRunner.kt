/*
 * Maps an integer kind to one small action on a target object and runs that action on invoke, so a
 * single function class can serve many callers. Each branch except kind 14 casts target to the
 * type its kind expects and throws ClassCastException on a mismatch, so kind and target must be
 * paired when the runner is built. Some branches return a built object or a flag, and the branches
 * that only cause effects return Unit. Any kind above 28 or below 0 falls to the SFTP private-key
 * branch.
 */
package app.db

import A0.u
import G.C_2
import T0.e_2
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.storage.StorageManager
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.d0_2
import androidx.lifecycle.f_2
import androidx.lifecycle.k_2
import androidx.lifecycle.v_2
import app.effects.IntentEffect
import app.events.BrowserEvent
import app.home.HomeNameProvider
import app.partition.UnixPartitionsManager
import app.resources4.Strings
import app.services.AppService
import app.viewbinding.FFsAccountFtpsBinding
import app.viewbinding.FsAccountCloudBinding
import app.viewbinding.FsAccountIPhotosBinding
import app.viewbinding.FsAccountLoginBinding
import app.viewbinding.FsAccountMegaBinding
import app.viewbinding.FsAccountPasswordBinding
import app.viewbinding.FsAccountServerBinding
import app.viewbinding.FsAccountTokenBinding
import app.worker.BackgroundWorker
import com.bumptech.glide.Glide
import com.evvitia.filesystems.file.operations.select_name.SelectFileNameView
import com.evvitia.filesystems.file.provider.AbstractFileProviderService
import com.evvitia.filesystems.user.account.UserAccountManager
import com.evvitia.miravia.api.GoodSyncLib
import com.evvitia.miravia.core.filesystem.MiraViaAccount
import com.evvitia.miravia.file.browser.FileBrowserViewModel
import com.evvitia.miravia.file.operations.encryption.EncryptionPasswordDialog
import com.evvitia.miravia.file.operations.tasks.share_folder.ShareFolderDialog
import com.evvitia.miravia.file.provider.GsFileProvider
import com.evvitia.miravia.filesystems.accounts.FsAccountsViewModel
import com.evvitia.miravia.filesystems.accounts.edit.sftp.SftpAccountForm
import com.evvitia.viewers.documents.pdf.PdfViewerPresenter

// Runs one of several no-argument actions, selected by kind, against the target object.
class ActionRunner(val kind: Int, val target: Any): () -> Any? {
    /**
     * The branch for kind is evaluated again on every call, so repeated calls repeat the action
     * and build new objects where the branch constructs one; nothing is cached.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 ->
                (target as u)
                    .d(":memory:")
            1 -> {
                (target as FileBrowserViewModel)
                    .let {
                        // Passes the BrowserEvent value onto the action queue's events; the branch
                        // then yields Unit, whatever k returns.
                        it.actionQueue.events.k(
                            BrowserEvent
                        )
                    }
                Unit
            }
            2 ->
                MiraViaAccount.resolveFsType(target as MiraViaAccount)
            3 -> {
                // The same owner supplies the lifecycle and is handed, along with 0, to the new
                // P0.c_2; the branch yields Unit.
                val owner: v_2 = target as P0.h_2
                owner
                    .lifecycle
                    .a(P0.c_2(0, owner))
                Unit
            }
            4 -> {
                (target as SelectFileNameView).confirm()
                Unit
            }
            // Kinds 5 and 6 differ only in the service type. Both give C_2 the application
            // context, which lives as long as the process rather than as long as the service.
            5 ->
                C_2(
                    (target as AppService)
                        .applicationContext
                )
            6 ->
                C_2(
                    (target as AbstractFileProviderService)
                        .applicationContext
                )
            // Builds a new Handler on the worker thread's looper, so messages posted to it run on
            // that thread. HandlerThread.getLooper waits until a started thread has prepared its
            // looper and returns null for a thread that is not alive, so api.value must hold a
            // started HandlerThread.
            7 ->
                Handler(
                    ((target as BackgroundWorker)
                        .api
                        .value as HandlerThread)
                        .looper
                )
            8 ->
                (target as e_2)
                    .let {
                        val dbRef = Z1.h_2(20, false)
                        dbRef.s = null

                        // The helper is built from the target's r, s and t, with dbRef as the
                        // third argument. Its write-ahead-logging setting is copied from v before
                        // the helper is returned, and a new helper is created on every call.
                        val helper: SQLiteOpenHelper = androidx.sqlite.db.framework.a_2(
                            it.r,
                            it.s,
                            dbRef,
                            it.t
                        )
                        helper.setWriteAheadLoggingEnabled(it
                            .v
                        )
                        helper
                    }
            9 ->
                (target as HomeNameProvider)
                    .fragment
                    .getString(Strings.IDS_Android_home)
            10 ->
                (target as UnixPartitionsManager)
                    .let {
                        // Only API level 29 reaches the television test, and every other level
                        // returns false without a lookup. A null application, or a service that is
                        // not a UiModeManager, also gives false through the safe call and safe
                        // cast.
                        if (Build.VERSION.SDK_INT == 29) {
                            val uiModeManager = it
                                .application
                                ?.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
                            uiModeManager != null &&
                                uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
                        } else {
                            false
                        }
                    }
            11 ->
                EncryptionPasswordDialog.positiveClick(target as EncryptionPasswordDialog)
            12 ->
                (target as UserAccountManager)
                    .deviceModel
                    .let { GoodSyncLib.GetNormalizedDeviceName(it) }
            13 ->
                (target as PdfViewerPresenter)
                    .application
                    .let { Glide.get(it) }
            14 -> {
                // Returns the target unchanged, so this kind needs no particular target type and
                // never throws.
                target
            }
            15 -> {
                (target as f_2).m = null
                Unit
            }
            16 -> k_2.f(target as d0_2)
            17 -> ShareFolderDialog.refreshScreen(target as ShareFolderDialog)
            // Returns a fresh iterator over the chars; no char is read until the iterator is
            // advanced.
            18 -> (target as CharSequence).iterator()
            19 -> {
                val provider = (target as GsFileProvider)
                val i = GsFileProvider.ZERO
                val j = UnixPartitionsManager.isAndroidQOrLater
                // StorageManager is returned only on API 24 and above. Older levels give null, so
                // callers must handle null.
                if (Build.VERSION.SDK_INT >= 24) {
                    provider.context
                        ?.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                } else {
                    null
                }
            }
            20 -> {
                (target as FsAccountsViewModel)
                    .let {
                        // Runs the same television test as kind 10 but on any API level; a null
                        // context gives false.
                        val uiModeManager = it
                            .context
                            ?.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
                        uiModeManager != null &&
                            uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
                    }
            }
            21 -> {
                (target as FsAccountCloudBinding)
                    .let {
                        // Hides the soft keyboard through inputView's window token with no flags,
                        // and does nothing when inputView is null. Kinds 25 to 27 repeat this on
                        // their own bindings, and each of these branches yields Unit, dropping the
                        // Boolean the manager returns.
                        it.inputView
                            ?.let {
                                val inputMethodManager = it
                                    .context
                                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                                inputMethodManager
                                    .hideSoftInputFromWindow(it.windowToken, 0)
                            }
                    }
                Unit
            }
            22 -> {
                (target as FFsAccountFtpsBinding)
                    .let {
                        // Kinds 22, 23, 24 and 28 hide the keyboard through etPassword instead,
                        // and read it without a null check.
                        val inputMethodManager = it
                            .etPassword
                            .context
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                        inputMethodManager
                            .hideSoftInputFromWindow(it.etPassword.windowToken, 0)
                    }
                Unit
            }
            23 -> {
                (target as FsAccountLoginBinding)
                    .let {
                        val inputMethodManager = it
                            .etPassword
                            .context
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                        inputMethodManager
                            .hideSoftInputFromWindow(it.etPassword.windowToken, 0)
                    }
                Unit
            }
            24 -> {
                (target as FsAccountPasswordBinding)
                    .let {
                        val inputMethodManager = it
                            .etPassword
                            .context
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                        inputMethodManager
                            .hideSoftInputFromWindow(it.etPassword.windowToken, 0)
                    }
                Unit
            }
            25 -> {
                (target as FsAccountTokenBinding)
                    .let {
                        it.inputView
                            ?.let {
                                val inputMethodManager = it
                                    .context
                                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                                inputMethodManager
                                    .hideSoftInputFromWindow(it.windowToken, 0)
                            }
                    }
                Unit
            }
            26 -> {
                (target as FsAccountIPhotosBinding)
                    .let {
                        it.inputView
                            ?.let {
                                val inputMethodManager = it
                                    .context
                                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                                inputMethodManager
                                    .hideSoftInputFromWindow(it.windowToken, 0)
                            }
                    }
                Unit
            }
            27 -> {
                (target as FsAccountMegaBinding)
                    .let {
                        it.inputView
                            ?.let {
                                val inputMethodManager = it
                                    .context
                                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                                inputMethodManager
                                    .hideSoftInputFromWindow(it.windowToken, 0)
                            }
                    }
                Unit
            }
            28 -> {
                (target as FsAccountServerBinding)
                    .let {
                        val inputMethodManager = it
                            .etPassword
                            .context
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                        inputMethodManager
                            .hideSoftInputFromWindow(it.etPassword.windowToken, 0)
                    }
                Unit
            }
            else ->
            {
                (target as SftpAccountForm)
                    .viewModel
                    .let {
                        // Always resets the has-key flag first, then toggles. A stored key is
                        // cleared, and a document-picker effect is emitted only when no key is
                        // stored.
                        it
                            .hasPrivateKeyMutable
                            .k(false)

                        if (it.privateKey.isNotEmpty()) {
                            it.privateKey = ""
                        } else {
                            // The picker accepts any MIME type and, because of CATEGORY_OPENABLE,
                            // only items that can be opened as a stream.
                            it.privateKeyMutable.k(
                                Intent(Intent.ACTION_OPEN_DOCUMENT)
                                    .apply { type = "*/*" }
                                    .apply { addCategory(Intent.CATEGORY_OPENABLE) }
                                    .let { IntentEffect(it, 12) }
                            )
                        }

                    }
                Unit
            }
        }

    }
}

/*
 * Decrypts an encrypted folder with a password the user typed, using the url and private key read
 * from saved-state arguments. onEncryptionPasswordEntered runs at most one cancellable task at a
 * time. result carries loading and error states, and decrypted is triggered when the task finishes
 * without the wrong-password error type. Exceptions from the task become a TextError and are
 * logged under the tag EPVM.
 */
package com.evvitia.miravia.file.operations.encryption

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.evvitia.filesystems.util.lifecycle.toMutableCopy
import com.evvitia.filesystems.util.lifecycle.triggerUpdate
import com.evvitia.filesystems.util.log.AppLogger
import cryptoapi.EncryptionApi
import java.util.concurrent.atomic.AtomicBoolean
import res.R
import ui.ResError
import ui.TextError
import ui.loadingState
import viewmodel.BaseViewModel

class EncryptionPasswordViewModel(
    app: Application,
    ssh: SavedStateHandle,
    private val api: EncryptionApi,
    private val logger: AppLogger,
) : BaseViewModel(app) {

    private val sshHelper = EncryptionPasswordArgs.fromSavedStateHandle(ssh)

    private val taskScope = createTaskScope()

    private val mutableResult = MutableLiveData<Any>()
    val result: LiveData<Any> = mutableResult

    private val mutableDecrypted = MutableLiveData<Unit>()
    val decrypted: LiveData<Unit> = mutableDecrypted.toMutableCopy()

    /**
     * Blocks a second submission while a task runs: it is set on entry and then follows the task's
     * running state.
     */
    private val inProgress = AtomicBoolean()

    fun onEncryptionPasswordEntered(password: String) {
        // getAndSet returns the previous value, so a call made while it is already true returns at
        // once and starts nothing.
        if (inProgress.getAndSet(true)) return

        taskScope.newCancellableTask { progress ->
            mutableResult.n(loadingState())
            val fileUrl = sshHelper.url
            // decryptFolder takes the parent folder and the file name separately, so the url is
            // split here.
            val parentUrl = fileUrl.parentUrl
            api.decryptFolder(
                parentUrl = parentUrl,
                fileName = fileUrl.fileName,
                privateKey = sshHelper.privateKey,
                encryptionPassword = password,
                progress = progress
            )
            // Task-specific error type 1 means the password was wrong
            if (progress.taskSpecificErrorType == 1) {
                mutableResult.n(
                    ResError(
                        R.string.IDS_Android_incorrect_password
                    )
                )
            } else {
                // Any error type other than 1 reaches this branch and is reported as a successful
                // decryption.
                mutableDecrypted.triggerUpdate()
            }
        }.onError {
            val message = "Cannot decrypt folder: ${it.message}"
            mutableResult.n(TextError(message))
            logger.logError("EPVM", message, it)
        }
            .onRunningChanged { inProgress.set(it) }
            .start()
    }
}

package com.evvitia.miravia.filesystems.accounts.dialogs

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.evvitia.filesystems.util.async.TaskScope
import com.evvitia.filesystems.util.lifecycle.toMutableCopy
import com.evvitia.filesystems.util.lifecycle.triggerUpdate
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.R
import com.evvitia.miravia.filesystems.accounts.source.ServerAccountsStorage
import ui.FormMessage
import ui.StringResMessage
import ui.textMessage
import viewmodel.BaseViewModel

/**
 * Renames one server account from a dialog; the account comes from the saved-state arguments.
 */
class ChangeAccountNameViewModel(
    app: Application,
    ssh: SavedStateHandle,
    private val logger: AppLogger,
    private val serverAccountsStorage: ServerAccountsStorage
) : BaseViewModel(app) {
    private val args = ChangeAccountNameArgs.fromSavedState(ssh)
    val account = args.account
    val accountName = account.url.accountName
    val accountId = account.accountId

    private val mutableNameValid = MutableLiveData<Boolean>()
    val nameValid: LiveData<Boolean> = mutableNameValid

    private val mutableMessage = MutableLiveData<Any?>()
    val message = mutableMessage.toMutableCopy()

    private val mutableState = MutableLiveData<FormMessage>()
    val state = mutableState.toMutableCopy()

    private val taskScope: TaskScope = createTaskScope()

    private fun onAccountNameValidated(name: String) {
        taskScope
            .newCancellableTask { progress ->
                serverAccountsStorage.renameServerAccount(accountId, name, progress)
                // Runs only after the rename returns without throwing; a thrown error goes to
                // onChangeError instead.
                mutableMessage.triggerUpdate()
            }
            .onError(this::onChangeError)
            .onSuccess(mutableNameValid::postValue)
            .start()
    }

    private fun onChangeError(e: Throwable) {
        // Falls back to a generic error string when the exception carries no message.
        val message = e.message?.let { textMessage(it) }
            ?: StringResMessage(R.string.IDS_Android_error_unknown)
        mutableState.postValue(message)

        logger.logError("UAP", e.message ?: "", e)
    }

    fun submitName(deviceName: String) {
        // Blank names never reach storage. Otherwise the state is reset to empty text to clear an
        // earlier error, and the name is trimmed, so "  Home " is saved as "Home".
        if (deviceName.isBlank()) {
            mutableState.value = StringResMessage(R.string.IDS_Android_fs_account_name_empty_error)
            return
        } else {
            mutableState.value = textMessage("")
        }

        onAccountNameValidated(deviceName.trim())
    }

}

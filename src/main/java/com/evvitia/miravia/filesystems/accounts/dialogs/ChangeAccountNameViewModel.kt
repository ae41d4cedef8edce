/*
 * Renames a server account from a dialog. submitName rejects blank input by posting an error text
 * to mutableState; otherwise it clears that error and passes the trimmed name to
 * onAccountNameValidated. That method runs renameServerAccount in a cancellable task on taskScope,
 * feeds busy status into mutableNameValid and triggers mutableMessage on success. Failures go to
 * onChangeError, which posts a text to mutableState and logs the throwable. Several getters expose
 * the same LiveData under a second name.
 */
package com.evvitia.miravia.filesystems.accounts.dialogs

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.evvitia.filesystems.util.async.TaskScope
import com.evvitia.filesystems.util.lifecycle.toMutableCopy
import com.evvitia.filesystems.util.lifecycle.triggerUpdate
import com.evvitia.filesystems.util.log.AppLogger
import app.resources4.StringIds
import app.ui.menu.LiteralText
import app.ui.menu.ResourceText
import app.ui.menu.UiText
import com.evvitia.filesystems.util.lifecycle.AppViewModel
import com.evvitia.miravia.core.filesystem.MiraViaAccount
import com.evvitia.miravia.filesystems.accounts.source.ServerAccountsStorage

class ChangeAccountNameViewModel(
    app: Application,
    ssh: SavedStateHandle,
    private val logger: AppLogger,
    private val serverAccountsStorage: ServerAccountsStorage
) : AppViewModel(app) {
    /** The account handed in by ToRenameAccountArgs under "account". */
    val account: MiraViaAccount = ssh.get<MiraViaAccount>("account")!!
    val accountName = account.url.accountName
    val accountId = account.accountId
    val accountKey get() = accountId

    private val mutableNameValid = MutableLiveData<Boolean>()
    val nameValid: LiveData<Boolean> = mutableNameValid
    /**
     * working is nameValid itself, so it carries the busy flag that withOnBusy posts, not any
     * check of the name.
     */
    val working: LiveData<Boolean> get() = nameValid

    private val mutableMessage = MutableLiveData<Any?>()
    val message = mutableMessage.toMutableCopy()
    val dismissEvent get() = message

    private val mutableState = MutableLiveData<UiText>()
    val state = mutableState.toMutableCopy()
    val errorEvent: LiveData<UiText> get() = state
    /**
     * Hands out the private mutableState holder directly, so writes through nameError land where
     * submitName and onChangeError post.
     */
    val nameError: MutableLiveData<UiText> get() = mutableState

    private val taskScope: TaskScope = createTaskScope()

    fun onAccountNameValidated(name: String) {
        taskScope
            .newCancellableTask { progress ->
                serverAccountsStorage.renameServerAccount(accountId, name, progress)
                // Reached only if renameServerAccount returns without throwing; a thrown error
                // skips this and goes to onChangeError instead.
                mutableMessage.triggerUpdate()
            }
            .onError(this::onChangeError)
            .withOnBusy(mutableNameValid::postValue)
            .start()
    }

    private fun onChangeError(e: Throwable) {
        // Prefers the throwable's own message; a null message falls back to the generic
        // unknown-error resource.
        val message = e.message?.let { LiteralText(it) }
            ?: ResourceText(StringIds.IDS_Android_error_unknown)
        mutableState.postValue(message)

        // Logs an empty text when the message is null, while the user still sees the fallback
        // resource text.
        logger.logError("UAP", e.message ?: "", e)
    }

    fun submitName(deviceName: String) {
        // Whitespace-only input such as "   " counts as blank, while "  Work " passes and is
        // renamed to "Work".
        if (deviceName.isBlank()) {
            mutableState.value = ResourceText(StringIds.IDS_Android_fs_account_name_empty_error)
            return
        } else {
            // Resets to an empty literal rather than null, which clears any earlier blank-name
            // error before the task starts.
            mutableState.value = LiteralText("")
        }

        onAccountNameValidated(deviceName.trim())
    }

}

/*
 * Serves the form that adds or edits one account of type Afp. At construction it reads the account
 * to edit from the SavedStateHandle and starts a fetch by that account's id. testFsAccount checks
 * the server address, hands the test to the base class, and turns one specific local error into an
 * access-denied error.
 */
package com.evvitia.miravia.filesystems.accounts.edit.afp

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.miravia.accounts.GoodSyncRoots
import com.evvitia.filesystems.user.auth.AuthProgress
import com.evvitia.miravia.filesystems.accounts.FsAccountType
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditViewModel
import com.evvitia.lib_util.SibErrorInfo
import java.io.Serializable
import javax.inject.Inject
import com.evvitia.filesystems.util.log.AppLogger

class FsAccountAfpViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    api: GoodSyncRoots,
    logger: AppLogger
) : FsAccountEditViewModel(application, FsAccountType.Afp, api, logger) {

    val savedStateHandle = savedStateHandle
    val account: FsAccountAfp?
    val accountId: String

    init {
        // The key must be present even when adding; a present key holding null gives a null
        // account, so the fetch below runs with an empty id.
        if (!savedStateHandle.contains("account")) {
            throw IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(FsAccountAfp::class.java) &&
            !Serializable::class.java.isAssignableFrom(FsAccountAfp::class.java)
        ) {
            throw UnsupportedOperationException(
                FsAccountAfp::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        account = savedStateHandle.get<FsAccountAfp>("account")
        accountId = account?.accountId ?: ""
        fetchAccountAsync(accountId)
    }

    override fun testFsAccount(account: Any, save: Boolean, progress: AuthProgress) {
        // Any argument that is not an FsAccountAfp fails here with a ClassCastException.
        val fsAccount = account as FsAccountAfp
        // The account is rejected when the server address is empty. The share name may be left
        // empty.
        if (fsAccount.serverAddress.isEmpty())
            throw Exception("Server address is empty")

        runCatching {
            super.testFsAccount(fsAccount, save, progress)
        }.onFailure {
            // A local error whose message mentions a missing reply flag is reported as an
            // incorrect password; every other failure is rethrown unchanged.
            if (it is SibErrorInfo && it.errorType == SibErrorInfo.SibErrorType.LOCAL_ERR &&
                it.message.contains("no reply flag in response")
            ) {
                throw SibErrorInfo.createErrorInfo("Incorrect password", SibErrorInfo.SibErrorType.ACCESS_DENIED)
            }
            throw it
        }
    }
}

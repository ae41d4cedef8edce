package com.evvitia.miravia.filesystems.accounts.edit.gs

import A4.Api
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.evvitia.filesystems.user.auth.AuthProgress
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.filesystems.util.lifecycle.toMutableCopy
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.filesystems.accounts.FsAccountType
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditViewModel
import com.evvitia.miravia.utils.mapNotNull

abstract class GsAccountEditViewModel(
    app: Application,
    logger: AppLogger,
    api: Api,
    accountType: FsAccountType
) : FsAccountEditViewModel(app, logger, accountType, api) {

    private val authRequests = MutableLiveData<AuthProgress>()
    /**
     * switchMap follows the auth request stream of the latest progress posted by submitAccount.
     * Empty requests are dropped.
     */
    val authRequestEvent: LiveData<AuthRequest> = authRequests.switchMap {
        it.authRequestLive
    }.mapNotNull { authRequest: AuthRequest ->
        if (authRequest.isEmpty) {
            return@mapNotNull null
        } else authRequest
    }.toMutableCopy()

    /**
     * This is final, so every subclass submits through here and its progress's auth requests reach
     * authRequestEvent.
     */
    final override fun submitAccount(account: Any, isTest: Boolean, progress: AuthProgress) {
        authRequests.postValue(progress)
        super.submitAccount(account, isTest, progress)
    }
}

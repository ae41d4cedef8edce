/*
 * Passes authorization requests raised while an account is tested on to the UI. testFsAccount
 * stores each progress object in authRequests and then calls the base class. authRequestEvent
 * follows the request stream of that progress and sends on only requests that are not null and not
 * finished.
 */
package com.evvitia.miravia.filesystems.accounts.edit.gs

import app.miravia.accounts.GoodSyncRoots
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.evvitia.filesystems.user.auth.AuthProgress
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.filesystems.accounts.FsAccountType
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditViewModel

abstract class GsAccountEditViewModel(
    app: Application,
    logger: AppLogger,
    api: GoodSyncRoots,
    accountType: FsAccountType
) : FsAccountEditViewModel(app, accountType, api, logger) {

    /**
     * The switchMap input: each new progress posted here replaces the request stream that
     * authRequestEvent follows.
     */
    private val authRequests = MutableLiveData<AuthProgress>()
    /**
     * switchMap follows the auth request stream of the latest progress posted by testFsAccount.
     * Requests that already have a result are dropped.
     */
    val authRequestEvent: LiveData<AuthRequest> = MediatorLiveData<AuthRequest>().apply {
        // MediatorLiveData only watches this source while authRequestEvent has an active observer,
        // so requests are not followed without one.
        addSource(authRequests.switchMap { it.authRequestLive }) { authRequest ->
            if (authRequest != null && !authRequest.isFinished) value = authRequest
        }
    }

    /**
     * Final, so no subclass can skip storing the progress. postValue delivers the value on the
     * main thread later, so the switch to the new stream can happen after super.testFsAccount has
     * already started.
     */
    final override fun testFsAccount(account: Any, isTest: Boolean, progress: AuthProgress) {
        authRequests.postValue(progress)
        super.testFsAccount(account, isTest, progress)
    }
}

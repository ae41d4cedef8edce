/*
 * View model that builds a DeviceNamePresenter from injected account storage and logger. The
 * presenter also gets holder, which this class does not declare. Injection has to run first in
 * init, because reading a lateinit field before it is set throws, so the presenter could not be
 * built.
 */
package com.evvitia.miravia.ui.dialog.changeServerIdDialog

import android.app.Application
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.user.device.DeviceNamePresenter
import com.evvitia.filesystems.util.lifecycle.AppViewModel
import com.evvitia.filesystems.util.log.AppLogger
import app.di.AppContext
import javax.inject.Inject

class ChangeServerIdViewModel(app: Application) : AppViewModel(app) {

    @Inject
    lateinit var userAccountStorage: UserAccountStorage

    @Inject
    lateinit var appLogger: AppLogger

    val deviceNamePresenter: DeviceNamePresenter

    init {
        AppContext.injector.inject(this)
        deviceNamePresenter = DeviceNamePresenter(holder, userAccountStorage, appLogger)
    }

}

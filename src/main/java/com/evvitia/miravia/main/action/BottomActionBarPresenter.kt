/*
 * Adds an observable bottom action bar state, exposed as LiveData, to the file-action presenter
 * contract.
 */
package com.evvitia.miravia.main.action

import androidx.lifecycle.LiveData
import com.evvitia.filesystems.file.browser.BottomActionBarState
import com.evvitia.filesystems.file.operations.tasks.FileActionPresenter

interface BottomActionBarPresenter : FileActionPresenter {
    val actionBarState: LiveData<BottomActionBarState>
}

/*
 * Builds the dialog's ViewModel with the Application, file and create flag it needs, since that
 * ViewModel has no no-argument constructor. It returns CreateRenameViewModel whatever modelClass
 * is requested.
 */
package com.evvitia.miravia.file.operations.tasks.createrename

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvitia.filesystems.file.operations.FsFile

class CreateRenameVMFactory(
    private val app: Application,
    private val file: FsFile,
    private val createFlag: Boolean,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return CreateRenameViewModel(app, file, createFlag) as T
    }
}

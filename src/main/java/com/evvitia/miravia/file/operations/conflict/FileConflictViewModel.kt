/*
 * An Android ViewModel that fulfils FileConflictPresenter's Holder contract. It supplies the
 * injected API, logger and task manager, exposes its lifecycle holder, and builds the localized,
 * partly bolded texts that describe a file conflict. The presenter is created with this object as
 * its holder.
 */
package com.evvitia.miravia.file.operations.conflict

import android.app.Application
import android.text.SpannableString
import com.evvitia.filesystems.file.operations.conflict.FileConflictPresenter
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.util.lifecycle.AppViewModel
import com.evvitia.filesystems.util.lifecycle.LifecycleHolder
import com.evvitia.filesystems.util.lifecycle.boldSubstring
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.api.dagger.Dependencies
import app.filetask.view.FileTaskIcons
import app.resources4.StringIds
import com.evvitia.miravia.file.operations.tasks.GsFileTasksManager
import com.evvitia.miravia.filesystems.operations.GsOperationsApi
import javax.inject.Inject

class FileConflictViewModel(override val app: Application) : AppViewModel(app), FileConflictPresenter.Holder {
    @Inject
    override lateinit var api: GsOperationsApi
    @Inject
    override lateinit var logger: AppLogger
    @Inject
    override lateinit var tasksManager: GsFileTasksManager

    /**
     * Init blocks and property initializers run in declaration order. Keeping this block above the
     * presenter property means the lateinit fields are already set when the presenter is
     * constructed with this holder.
     */
    init {
        Dependencies.components.inject(this)
    }

    val presenter = FileConflictPresenter(this)
    override fun createConflictTitle(folder: String, filename: String): SpannableString {
        // The file name is the first format argument and the folder the second. Both are then
        // bolded wherever they appear in the formatted text.
        val title = app.getString(StringIds.IDS_Android_overwrite_dialog_message, filename, folder)
        return SpannableString(title).apply {
            boldSubstring(filename)
            boldSubstring(folder)
        }
    }

    override fun createConflictMessage(
        folder: String, filename: String,
        error: String, conflictingTask: FileTask
    ): SpannableString {
        // The conflicting task's type is mapped to a string resource, resolved, and inserted as
        // the first argument ahead of file, folder and error.
        val title = FileTaskIcons.taskTitle(conflictingTask.type)
        val taskTitle = app.getString(title)
        val resultError = app.getString(StringIds.IDS_Android_file_task_error_conflict, taskTitle, filename, folder, error)
        return SpannableString(resultError).apply {
            boldSubstring(filename)
            boldSubstring(folder)
        }
    }

    override val lifecycleHolder: LifecycleHolder
        get() = holder
}

package com.evvitia.miravia.file.operations.tasks.screen

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.lifecycle.Observer
import com.evvitia.filesystems.file.browser.FileBrowserRoot
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.util.app.AppUtils
import com.evvitia.filesystems.util.ui.TextRes
import com.evvitia.filesystems.util.ui.TextString
import com.evvitia.filesystems.util.ui.setTextItem
import com.evvitia.filesystems.util.ui.list.AppListAdapter
import com.evvitia.filesystems.util.ui.list.AppViewHolder
import com.evvitia.miravia.databinding.OperationTaskItemBinding
import app.filetask.view.FileTaskIcons
import app.main.NavBarFragment
import app.ui.menu.CompatHelpers.Companion.setGone
import app.ui.menu.CompatHelpers.Companion.setVisible
import com.evvitia.miravia.R

/**
 * Adapter for the list of file tasks, one row per FileTask, with each row refreshing itself from
 * its task's update stream.
 */
class FileTasksAdapter(private val fragment: NavBarFragment) : AppListAdapter<FileTask, FileTasksAdapter.FileTaskViewHolder>() {
    init {
        // Stable ids come from each task's id in getItemId, so RecyclerView keeps rows matched to
        // the same task when the list changes; this relies on task ids being unique within the
        // list.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileTaskViewHolder {
        return FileTaskViewHolder(parent)
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    inner class FileTaskViewHolder(parent: ViewGroup) : AppViewHolder<FileTask>(fragment,
            parent, R.layout.v_operation_task_item, false) {

        private val binding = OperationTaskItemBinding.bind(itemView)

        /**
         * Only a successful task that has a url opens anything; its path and root are turned into
         * an FsFile, wrapped in a FileBrowserRoot and handed to the main activity to show in the
         * browser, while every other status ignores the tap.
         */
        private fun onItemClick(item: FileTask, adapter: FileTasksAdapter, view: View) {
            if (item.status != FileTask.Status.Success) {
                return
            }
            val url = item.url ?: return

            val file = FsFile.fromPath(url.path, url.rootFsUrl)
            val folder = FileBrowserRoot(url.rootFsUrl, file, true, false)

            adapter.fragment.mainActivity.showFolderInBrowser(folder)
        }

        /**
         * The single action button does two jobs: a finished task is moved to trash, and a task
         * still running is cancelled.
         */
        private fun onActionClick(item: FileTask, view: View) {
            if (item.isFinished) {
                item.moveToTrash()
            } else {
                item.cancel()
            }
        }

        /**
         * Rebuilds the row from the task's current state each time its updates emit; a task in
         * Trash status returns at once, so the row keeps whatever it last showed.
         */
        private fun updateTaskViews(task: FileTask) {
            val status = task.status
            if (status == FileTask.Status.Trash) {
                return
            }

            // An empty name means the task has no single file to show
            val mainFileName = if (task.isActive) {
                task.progressReporter.currentFileName
            } else {
                task.files.firstOrNull()?.displayName ?: ""
            }
            val mainFileNameOrAll = if (mainFileName.isNotEmpty()) {
                TextString(mainFileName)
            } else {
                TextRes(R.string.IDS_Android_multiple_files)
            }
            binding.tvFileName.setTextItem(mainFileNameOrAll)

            // Folders get the folder icon, other files an icon picked from their suffix
            val mainFile = task.files.firstOrNull { it.displayName == mainFileName }
            val icon = if (mainFile?.isFolderOrFolderLink == true) {
                R.drawable.ic_folder_24dp
            } else {
                val type = FsFile.typeFromMimeType(FsFile.getMimeType(mainFileName))
                val format = FsFile.formatOf(mainFileName)
                // The icon for the mime-derived type wins, and the suffix-based format icon is
                // used only when typeIcon returns null.
                FileTaskIcons.typeIcon(type) ?: FileTaskIcons.formatIcon(format)
            }
            binding.ivIcon.setImageResource(icon)

            val progress = task.progressReporter.totalProgressPercent
            // The bar is shown only while the task is active; otherwise it is gone, so it takes no
            // space in the row.
            if (task.isActive) {
                binding.progressBar.setVisible()
                binding.progressBar.progress = progress
            } else {
                binding.progressBar.setGone()
            }

            // An executing task shows bytes done, total bytes and time left through one formatted
            // string, while any other status shows the task-type title, a space, then the status
            // title.
            val statusText = if (task.status == FileTask.Status.Executing) {
                val formattedTime = AppUtils.formatDuration(task.progressReporter.secondsLeft)
                val bytesDone = AppUtils.formatSize(fragment.requireContext(),
                        task.progressReporter.totalBytesDone, true)
                val totalBytes = AppUtils.formatSize(fragment.requireContext(),
                        task.progressReporter.totalBytes, true)
                fragment.getString(R.string.IDS_Android_current_task_secondary_info, bytesDone, totalBytes, formattedTime)
            } else {
                val stringStatus = fragment.getString(FileTaskIcons.statusTitle(status))
                val type = fragment.getString(FileTaskIcons.taskTitle(task.type))
                "$type $stringStatus"
            }
            binding.tvStatus.text = statusText
        }

        override fun bindItem(item: FileTask) {
            binding.root.setOnClickListener {
                onItemClick(item, this@FileTasksAdapter, it)
            }

            val path = item.commonParentUrl.displayUrl

            binding.tvPath.text = path
            TooltipCompat.setTooltipText(binding.tvPath, path)

            // bindItem requires the task to have a url; a null url throws here.
            val url = item.url!!
            val urlDisplay = url.displayUrl
            binding.tvUrl.text = urlDisplay
            TooltipCompat.setTooltipText(binding.tvUrl, urlDisplay)

            binding.btnAction.setOnClickListener{
                onActionClick(item, it)
            }
            // The holder is itself the lifecycle owner, so updateTaskViews runs on each value the
            // task's updates deliver while the holder's lifecycle allows it.
            item.updates.observeAsLiveData(this).observe(this, Observer { updateTaskViews(item) })
        }
    }
}

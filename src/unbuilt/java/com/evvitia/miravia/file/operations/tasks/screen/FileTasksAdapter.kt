package com.evvitia.miravia.file.operations.tasks.screen

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.lifecycle.Observer
import com.evvitia.filesystems.file.browser.FileBrowserRoot
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.ConnectionTask
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.util.FormatUtils
import com.evvitia.filesystems.util.ui.ProgressIndicatorUtils
import com.evvitia.filesystems.util.ui.gone
import com.evvitia.filesystems.util.ui.setTextValue
import com.evvitia.filesystems.util.ui.list.AppListAdapter
import com.evvitia.filesystems.util.ui.list.AppViewHolder
import com.evvitia.filesystems.util.ui.FileTypeResolver
import com.evvitia.filesystems.util.ui.ImageUtils
import com.evvitia.filesystems.util.ui.TextValue
import com.evvitia.miravia.databinding.OperationTaskItemBinding
import com.evvitia.miravia.main.MainFragment
import com.evvitia.miravia.R

class FileTasksAdapter(private val fragment: MainFragment) : AppListAdapter<FileTask>() {
    init {
        // Stable ids come from the task's id, so ids must be unique among the listed tasks.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileTaskViewHolder {
        return FileTaskViewHolder(parent)
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    inner class FileTaskViewHolder(parent: ViewGroup) : AppViewHolder<FileTask>(fragment,
            parent, R.layout.v_operation_task_item) {

        private val binding = OperationTaskItemBinding.bind(itemView)

        private fun onItemClick(item: FileTask, adapter: FileTasksAdapter, view: View) {
            // Only a successful task opens its target in the browser; other statuses, or a task
            // without a url, ignore the click.
            if (item.status != FileTask.Status.Success) {
                return
            }
            val url = item.url ?: return

            val file = FsFile.fromPath(url.path, url.rootFsUrl)
            val folder = FileBrowserRoot(url.rootFsUrl, file, true, false)

            adapter.fragment.mainActivity.showFolderInBrowser(folder)
        }

        private fun onActionClick(item: FileTask, view: View) {
            // The same button cancels a running task and trashes a finished one.
            if (item.isFinished) {
                item.moveToTrash()
            } else {
                item.cancel()
            }
        }

        private fun updateTaskViews(task: FileTask) {
            val status = task.status
            // A trashed task keeps whatever the row last showed.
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
                TextValue.Plain(mainFileName)
            } else {
                TextValue.Resource(R.string.IDS_Android_multiple_files)
            }
            binding.tvFileName.setTextValue(mainFileNameOrAll)

            // Folders get the folder icon, other files an icon picked from their suffix
            val mainFile = task.files.firstOrNull { it.displayName == mainFileName }
            // The name match fails when the name is empty or absent from files, so the icon then
            // falls back to the suffix.
            val icon = if (mainFile?.isFolderOrFolderLink() == true) {
                R.drawable.ic_folder_24dp
            } else {
                val sfx = FsFile.suffixOf(mainFileName)
                val type = FsFile.typeOf(FsFile.keyOf(sfx))
                val format = FsFile.formatOf(sfx)
                // An icon for the type wins over one for the format.
                FileTypeResolver.iconForType(type) ?: FileTypeResolver.iconForFormat(format)
            }
            ImageUtils.setIcon(binding.ivIcon, icon)

            val progress = task.progressReporter.totalProgressPercent
            // The progress bar shows only while the task is active.
            if (task.isActive) {
                ProgressIndicatorUtils.setProgress(binding.progressBar, progress)
            } else {
                binding.progressBar.gone()
            }

            // Only an executing task shows bytes done of total and the time left; other statuses
            // show the task type followed by its status.
            val statusText = if (task.status == FileTask.Status.Executing) {
                val formattedTime = FormatUtils.formatSeconds(task.progressReporter.secondsLeft)
                val bytesDone = FormatUtils.formatSize(fragment.requireContext(),
                        task.progressReporter.totalBytesDone, true)
                val totalBytes = FormatUtils.formatSize(fragment.requireContext(),
                        task.progressReporter.totalBytes, true)
                fragment.getString(R.string.IDS_Android_current_task_secondary_info, bytesDone, totalBytes, formattedTime)
            } else {
                val stringStatus = fragment.getString(FileTypeResolver.statusText(status))
                val type = fragment.getString(FileTypeResolver.typeText(task.type))
                "$type $stringStatus"
            }
            binding.tvStatus.text = statusText
        }

        override fun bindItem(item: FileTask) {
            // Listeners are set again on every bind so they act on the task now shown in this row.
            binding.root.setOnClickListener {
                onItemClick(item, this@FileTasksAdapter, it)
            }

            val path = if (item is ConnectionTask) {
                // A connection shows its display URL when it has an account or root name, and its
                // full URL otherwise.
                if (item.info.accountName.isNotEmpty() || item.info.rootName.isNotEmpty()) {
                    item.info.displayUrl
                } else {
                    item.info.fullUrl
                }
            } else {
                item.commonParentUrl.displayUrl
            }

            binding.tvPath.text = path
            TooltipCompat.setTooltipText(binding.tvPath, path)

            // Binding requires a non-null url; a null url throws here.
            val url = item.url!!
            val urlDisplay = url.displayUrl
            binding.tvUrl.text = urlDisplay
            TooltipCompat.setTooltipText(binding.tvUrl, urlDisplay)

            binding.btnAction.setOnClickListener{
                onActionClick(item, it)
            }
            // Each emission from updates redraws the row from the task's current state, with the
            // holder as lifecycle owner.
            item.updates.toLiveData(this).observe(this, Observer { updateTaskViews(item) })
        }
    }
}

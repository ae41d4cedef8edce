/*
 * Backs the image gallery by publishing a list of entries for one opened URI. openUri shows a
 * single URI entry or a name-only placeholder at once, then fills the list in a background task,
 * either from the folder list stashed through setFileList (image files only) or by resolving the
 * one file. currentPosition is written before the list is posted, so observers get the jump target
 * along with the list, while the screen writes selectedIndex. The download and file-action calls
 * act on the FileImage at selectedIndex, and the Holder's cacher, logger, lifecycle and operations
 * API are passed through to the downloading presenter.
 */
package com.evvitia.viewers.image.gallery

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.browser.FileBrowserItem
import com.evvitia.filesystems.file.browser.FileBrowserList
import com.evvitia.filesystems.file.cache.FileCacher
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.actions.SingleFileActionPresenter
import com.evvitia.filesystems.file.operations.tasks.FileDownloadingPresenter
import com.evvitia.filesystems.file.provider.FsFileProvider
import com.evvitia.filesystems.operations.FsOperationsApi
import com.evvitia.filesystems.util.app.AppUtils
import com.evvitia.filesystems.util.app.ShowToast
import com.evvitia.filesystems.util.lifecycle.AppPresenter
import com.evvitia.filesystems.util.lifecycle.LifecycleHolder
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.viewers.image.loader.ImageLoader
import java.io.File

class GalleryPresenter(private val holder: Holder) : AppPresenter(holder.lifecycle),
    FileDownloadingPresenter.Holder {
    interface Holder : FileDownloadingPresenter.Holder {
        val app: Application
        val imageLoader: ImageLoader
    }

    /**
     * Computed once, on first read, from the Holder's Application.
     */
    val isOnAndroidTv by lazy {
        AppUtils.isAndroidTv(holder.app)
    }

    private val mutableImages = MutableLiveData<List<ViewableImage>>()
    val images: LiveData<List<ViewableImage>> = mutableImages
    /**
     * Stays -1 until a folder load finds the opened file (or the single file is resolved); the
     * screen only jumps to it when it is above -1.
     */
    var currentPosition: Int = -1
        private set
    /**
     * Null until the screen records a real page or the initial jump; while null, the actions below
     * report an error instead of acting.
     */
    var selectedIndex: Int? = null
        set(value) {
            field = value
        }
    private var currentUri: Uri? = null
    private val downloadingPresenter = FileDownloadingPresenter(this)
    private val taskScope = createTaskScope()

    override val fileCacher: FileCacher
        get() = holder.fileCacher
    override val logger: AppLogger
        get() = holder.logger
    override val lifecycle: LifecycleHolder
        get() = holder.lifecycle
    override val operationsApi: FsOperationsApi
        get() = holder.operationsApi

    override fun dismissProgress() {
        holder.dismissProgress()
    }

    override fun showToast(event: ShowToast) {
        holder.showToast(event)
    }

    /**
     * Passes through the downloading presenter's isRemote flag as is.
     */
    val isDownloadingActive: Boolean
        get() = downloadingPresenter.isRemote

    val imageLoader: ImageLoader
        get() = holder.imageLoader

    /**
     * A missing selection or a selected entry that is not a FileImage, such as a placeholder or
     * raw URI entry, ends in onDownloadingError with a null cause.
     */
    fun downloadCurrent() {
        val index = selectedIndex
        if (index == null) {
            downloadingPresenter.onDownloadingError(null)
            return
        }
        val currentImage = images.value?.getOrNull(index) as? FileImage
        if (currentImage == null) {
            downloadingPresenter.onDownloadingError(null)
            return
        }
        downloadingPresenter.downloadFile(currentImage.file)
    }

    fun fetchCurrentImage(singleFileActionPresenter: SingleFileActionPresenter) {
        val currentPosition = selectedIndex
        if (currentPosition == null) {
            singleFileActionPresenter.onActionArror(IllegalStateException("Nothing to act"))
            return
        }
        val image = images.value?.getOrNull(currentPosition)
        if (image !is FileImage) {
            singleFileActionPresenter.onActionArror(IllegalStateException("Nothing to act"))
            return
        }
        singleFileActionPresenter.actionOnFile(image.file)
    }

    /**
     * Only the first call has any effect, because currentUri stays set, so images are loaded at
     * most once per presenter.
     */
    fun openUri(uri: Uri) {
        if (currentUri != null) return
        currentUri = uri
        downloadingPresenter.onFileUriSelected(uri)
        val singleImage = UriImage(uri)
        val url = FsFileProvider.parseUrl(uri)
        // Show a name-only placeholder until the file behind the url has been resolved
        when {
            // A null or Hadoop-type url shows the raw URI entry; any other url shows a placeholder
            // named after the last path segment, so a path of /a/b/cat.jpg gives cat.jpg.
            url == null || url.fsType.isHadoop -> {
                mutableImages.value = listOf(singleImage)
            }

            !url.fsType.isHadoop -> {
                val filename = uri.path?.substringAfterLast(File.separatorChar).orEmpty()
                mutableImages.value = listOf(PlaceholderImage(filename))
            }
        }
        val folderItems = sharedFolderList?.items
        // A null url stops here, which leaves the URI entry as the only image.
        url ?: return
        // A folder list stashed by setFileList selects folder mode, so it must be set before
        // openUri runs.
        if (folderItems != null) {
            loadImagesInFolder(url, folderItems)
        } else {
            loadSingleImage(url)
        }
    }

    private fun loadImagesInFolder(url: FsUrl, folderItems: List<FileBrowserItem>) {
        taskScope.newTask {
            val images = folderItems.asSequence()
                .filter { it.file.type == FsFile.Type.Image }
                .map { FileImage(it.file) }
                .toList()

            // Matches the real name against the url's file name, and no match gives -1, so the
            // screen does not jump. For example, items a.txt, b.jpg and c.png opened at c.png give
            // images b.jpg and c.png, with position 1.
            val position = images.indexOfFirst { it.file.realName == url.fileName }
            // Set before postValue so the observer reads this position together with the new list.
            currentPosition = position

            mutableImages.postValue(images)
        }.onError {
            holder.logger.logException(it)
        }.start()
    }

    private fun loadSingleImage(url: FsUrl) {
        taskScope.newCancellableTask { progress ->
            val file = holder.operationsApi.resolveFile(url, progress)
            // Replaces the placeholder once the file has been resolved (posted: this runs on the IO
            // dispatcher).
            currentPosition = 0
            mutableImages.postValue(listOf(FileImage(file)))
        }
            .onError {
                holder.logger.logException(it)
            }.start()
    }

    companion object {
        /**
         * A single slot shared by every presenter instance, which keeps its value until
         * setFileList(null) or clearSharedFolderList replaces it.
         */
        private var sharedFolderList: FileBrowserList? = null
        fun setFileList(folderList: FileBrowserList?) {
            sharedFolderList = folderList
        }
    }

    /**
     * Clears the same shared slot that setFileList writes, which changes later openUri calls on
     * any instance.
     */
    fun clearSharedFolderList() {
        sharedFolderList = null
    }
}

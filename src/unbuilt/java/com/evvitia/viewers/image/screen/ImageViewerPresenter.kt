/*
 * Drives the image viewer from one incoming URI. It hands the URI to the download, share, delete
 * and save presenters, then posts the first page list: a UriImage for an unparsed or local URI, or
 * a named placeholder for a remote one. When the URI parses, a cancellable task loads either the
 * images of the folder held in the shared companion cache or the single image. The selected page
 * position decides which file the single-file actions act on.
 */
package com.evvitia.viewers.image.screen

import presentation.BasePresenter
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.filebrowser.FileBrowserList
import app.viewer.FileImage
import viewerimages.Image
import app.viewer.PlaceholderImage
import app.viewer.UriImage
import app.viewer.image.ImageViewerViewModel
import app.viewers.FileDeletePresenter
import app.viewers.FileSharePresenter
import com.google.android.gms.internal.measurement.W1_2
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.actions.FileDownloadingPresenter
import com.evvitia.filesystems.file.operations.actions.SingleFileActionPresenter
import com.evvitia.filesystems.file.share.file.FileSharingPresenter
import com.evvitia.filesystems.util.lifecycle.launchOnIo
import com.evvitia.miravia.filesystems.accounts.edit.sftp.SwitchFunction0
import java.io.File

class ImageViewerPresenter(
    private val arguments: ImageViewerViewModel,
    private val downloadingPresenter: FileDownloadingPresenter,
    private val sharingPresenter: FileSharingPresenter,
    private val deletingPresenter: FileDeletePresenter,
    private val savingPresenter: FileSharePresenter
) : BasePresenter(arguments.presenterContext) {

    companion object {
        /**
         * Shared by every presenter instance; when it is set, loadUri loads the images in its
         * items instead of a single file.
         */
        var imageFolderCache: FileBrowserList? = null
    }

    private val scope = arguments.presenterContext.createTaskScope()

    private val lazyValue = lazy(SwitchFunction0(4, this))

    private val mutableImages = MutableLiveData<List<Image>>()
    private var currentUri: Uri? = null
    private var currentPosition: Int? = null

    private var loadedIndex = -1

    val images: MutableLiveData<List<Image>> = mutableImages

    /**
     * Reports an error with no message if no page has been selected yet, or if the selected entry
     * is not a FileImage, such as a URI or placeholder page.
     */
    fun fetchCurrentImage(singleFileActionPresenter: SingleFileActionPresenter) {
        val currentPosition = currentPosition
        if (currentPosition == null) {
            singleFileActionPresenter.showError(null)
            return
        }
        val image = images.value?.getOrNull(currentPosition)
        if (image !is FileImage) {
            singleFileActionPresenter.showError(null)
            return
        }
        singleFileActionPresenter.actionOnFile(image.file)
    }

    // Called by ImageViewerScreenView's page callback; the file actions act on this page.
    fun onPageSelected(position: Int) {
        currentPosition = position
    }

    fun deleteImage(file: FsFile) {
        arguments.presenterContext.scope.launchOnIo(deleteImageBlock(file))
    }

    fun loadUri(uri: Uri) {
        // Only the first URI is accepted; later calls return at once, so the viewer keeps its
        // first source.
        if (currentUri == null) {
            currentUri = uri
        } else {
            return
        }
        downloadingPresenter.onUriReceived(uri)
        sharingPresenter.onUriSelected(uri)
        deletingPresenter.setUri(uri)
        savingPresenter.setUri(uri)
        val image = UriImage(uri)
        val parsedUrl = W1_2.f(uri)
        when {
            parsedUrl == null -> mutableImages.postValue(listOf(image))
            parsedUrl.fsType.isLocal -> mutableImages.postValue(listOf(image))
            !parsedUrl.fsType.isLocal -> {
                // The text after the last separator labels the placeholder; a URI with no path
                // gives an empty label.
                val screenName = uri.path?.substringAfterLast(File.separatorChar).orEmpty()
                mutableImages.postValue(listOf(PlaceholderImage(screenName)))
            }
        }
        if (parsedUrl == null) {
            return
        }

        // With no cached folder list, only the parsed file itself is loaded; errors from either
        // task go to onError.
        val imageFiles = imageFolderCache?.items
        if (imageFiles != null) {
            val loaderScope = scope.launchCancellable(loadImagesInFolderBlock(imageFiles, parsedUrl))
                .withOnError(::onError)
            loaderScope.start()
        } else {
            scope.launchCancellable(loadSingleImageBlock(parsedUrl))
                .withOnError(::onError)
                .start()
        }
    }
}

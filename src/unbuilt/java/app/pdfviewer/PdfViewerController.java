/*
 * View model for the PDF screen that builds a PdfViewerPresenter from the file, cloud and task
 * helpers inherited from the common file viewer model, plus the image loader and the logger. It
 * releases that presenter when the model is cleared.
 */
package app.pdfviewer;

import app.filesystem2.FileOperations;
import app.di.AppFolders;
import app.logging.Logger;
import app.settings.SettingsStorage;

import android.app.Application;

import com.evvitia.filesystems.file.cache.FileCacher;
import com.evvitia.filesystems.file.operations.tasks.FileTasksManager;
import com.evvitia.miravia.viewers.common.GsFileViewerViewModel;
import com.evvitia.viewers.documents.pdf.PdfViewerPresenter;
import com.evvitia.viewers.image.loader.ImageLoader;

public final class PdfViewerController extends GsFileViewerViewModel {
    public final PdfViewerPresenter pdfViewer;

    public PdfViewerController(AppFolders appFolders, SettingsStorage settingsStorage, Application application, FileCacher fileCacher, FileTasksManager fileTasksManager, ImageLoader imageLoader, Logger logger, FileOperations api) {
        super(application, logger, api, fileCacher, appFolders, fileTasksManager, settingsStorage);
        pdfViewer = new PdfViewerPresenter(taskRunner, fileActions, fileShare, cloudActions, cloudShare, application, imageLoader, logger);
    }

    @Override
    public final void onCleared() {
        // Base cleanup runs before the presenter releases its resources.
        super.onCleared();
        pdfViewer.releaseResources();
    }
}

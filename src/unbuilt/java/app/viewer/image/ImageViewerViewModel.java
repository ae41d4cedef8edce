/*
 * View model for the image viewer that builds on the shared file-viewer model. It keeps the image
 * loader and builds an ImageViewerPresenter from itself and the file and cloud action and share
 * helpers it inherits. A selected file is sent to the presenter's deleteImage. When the model is
 * cleared, the presenter's static sharedState is reset.
 */
package app.viewer.image;

import android.app.Application;

import app.di.AppFolders;
import app.filesystem2.FileOperations;
import kotlin.jvm.internal.Intrinsics;
import app.logging.Logger;
import app.settings.SettingsStorage;

import com.evvitia.filesystems.file.cache.FileCacher;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.file.operations.tasks.FileTasksManager;
import com.evvitia.miravia.viewers.common.GsFileViewerViewModel;
import com.evvitia.viewers.image.loader.ImageLoader;
import com.evvitia.viewers.image.screen.ImageViewerPresenter;

public final class ImageViewerViewModel extends GsFileViewerViewModel {
   public final ImageLoader imageLoader;
   public final ImageViewerPresenter screenPresenter;

   public ImageViewerViewModel(AppFolders appFolders, SettingsStorage settings, Application application, FileCacher fileCacher, FileTasksManager fileTasksManager, ImageLoader imageLoader, Logger logger, FileOperations api) {
      super(application, logger, api, fileCacher, appFolders, fileTasksManager, settings);
      // settings and application are passed to the superclass without a null check here.
      Intrinsics.checkNotNullParameter(api, "api");
      Intrinsics.checkNotNullParameter(logger, "logger");
      Intrinsics.checkNotNullParameter(fileCacher, "fileCacher");
      Intrinsics.checkNotNullParameter(appFolders, "appFolders");
      Intrinsics.checkNotNullParameter(fileTasksManager, "fileTasksManager");
      Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
      this.imageLoader = imageLoader;
      // The inherited helper fields are read after the superclass constructor has run, and the
      // presenter gets the values they hold at that moment.
      this.screenPresenter = new ImageViewerPresenter(this, this.fileActions, this.fileShare, this.cloudActions, this.cloudShare);
   }

   @Override
   public final void onCleared() {
      super.onCleared();
      // The presenter keeps static state that must not outlive this model.
      ImageViewerPresenter.sharedState = null;
   }

   @Override
   public final void onFileSelected(FsFile file) {
      // Selecting a file here only calls deleteImage on the presenter; the file is not opened.
      this.screenPresenter.deleteImage(file);
   }
}

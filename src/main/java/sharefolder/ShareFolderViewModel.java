/*
 * Creates the view model for sharing a folder. It reads the required FsUrl stored under
 * "folderUrl" in the saved state, rejects a missing key or a null value, and builds from it the
 * ShareFolderPresenter exposed as fileSource.
 */
package sharefolder;

import android.app.Application;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.user.account.UserAccountStorage;

import com.evvitia.filesystems.file.share.folder.ShareFolderPresenter;

import java.io.Serializable;

import com.evvitia.filesystems.util.log.AppLogger;

import com.evvitia.filesystems.util.lifecycle.AppViewModel;

public final class ShareFolderViewModel extends AppViewModel {
    public final ShareFolderPresenter fileSource;

    public ShareFolderViewModel(Application application, SavedStateHandle ssh, UserAccountStorage userAccountStorage, AppLogger appLogger) {
        super(application);
        // A missing key fails here, before any read or cast, with an IllegalArgumentException.
        if (!ssh.contains("folderUrl")) {
            throw new IllegalArgumentException("Required argument \"folderUrl\" is missing and does not have an android:defaultValue");
        }
        // Depends only on the FsUrl class, not on the stored value.
        if (!Parcelable.class.isAssignableFrom(FsUrl.class) && !Serializable.class.isAssignableFrom(FsUrl.class)) {
            throw new UnsupportedOperationException(FsUrl.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        FsUrl folderUrl = (FsUrl) ssh.get("folderUrl");
        // The key can be present with a null value, so that case is rejected separately.
        if (folderUrl == null) {
            throw new IllegalArgumentException("Argument \"folderUrl\" is marked as non-null but was passed a null value");
        }
        fileSource = new ShareFolderPresenter(getHolder(), folderUrl, appLogger, userAccountStorage);
    }
}

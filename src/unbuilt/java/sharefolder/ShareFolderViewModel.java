package sharefolder;

import T7.NullChecks;

import android.app.Application;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.user.account.UserAccountManager;

import V4.ShareFolderPresenter;

import java.io.Serializable;

import p5.Logger;

import o5.BaseViewModel;

public final class ShareFolderViewModel extends BaseViewModel {
    public final ShareFolderPresenter fileSource;

    public ShareFolderViewModel(Application application, SavedStateHandle ssh, UserAccountManager userAccountStorage, Logger appLogger) {
        super(application);
        NullChecks.checkParameter("ssh", ssh);
        NullChecks.checkParameter("userAccountStorage", userAccountStorage);
        NullChecks.checkParameter("appLogger", appLogger);
        if (!ssh.contains("folderUrl")) {
            throw new IllegalArgumentException("Required argument \"folderUrl\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(FsUrl.class) && !Serializable.class.isAssignableFrom(FsUrl.class)) {
            throw new UnsupportedOperationException(FsUrl.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        FsUrl folderUrl = (FsUrl) ssh.get("folderUrl");
        if (folderUrl == null) {
            throw new IllegalArgumentException("Argument \"folderUrl\" is marked as non-null but was passed a null value");
        }
        fileSource = new ShareFolderPresenter(context, folderUrl, appLogger, userAccountStorage);
    }
}

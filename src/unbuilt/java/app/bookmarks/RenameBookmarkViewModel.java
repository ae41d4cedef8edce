/*
 * View model for renaming one bookmark. The constructor takes the bookmark from the
 * SavedStateHandle under the key "bookmark" and fails fast when it is absent or null. It then
 * snapshots the bookmark's name and formatted path and creates the title, error and busy holders
 * plus a task scope. The logger and repository are stored for use by other members.
 */
package app.bookmarks;

import android.app.Application;
import android.os.Parcelable;

import androidx.lifecycle.H_2;
import androidx.lifecycle.SavedStateHandle;

import com.evvitia.filesystems.file.bookmarks.FileBookmark;
import com.evvitia.filesystems.file.bookmarks.FileBookmarksRepository;
import com.evvitia.filesystems.util.async.TaskScope;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import java.io.Serializable;

import app.liveevent.EventLiveData;
import logging.Logger;
import paths.BookmarkPaths;
import viewmodel.BaseViewModel;

public final class RenameBookmarkViewModel extends BaseViewModel {
    public final FileBookmark bookmark;
    public final String bookmarkName;
    public final String bookmarkPath;
    public final H_2 title;
    public final H_2 mutableTitle;
    public final EventLiveData error;
    public final EventLiveData busy;
    public final H_2 mutableError;
    public final H_2 mutableBusy;
    public final Logger logger;
    public final TaskScope scope;
    public final FileBookmarksRepository bookmarksRepository;

    public RenameBookmarkViewModel(Application application, SavedStateHandle savedStateHandle, Logger logger, FileBookmarksRepository fileBookmarksRepository) {
        super(application);
        this.logger = logger;
        this.bookmarksRepository = fileBookmarksRepository;
        // A missing key throws before anything is read, while a present key holding null is
        // rejected further down.
        if (!savedStateHandle.contains("bookmark")) {
            throw new IllegalArgumentException("Required argument \"bookmark\" is missing and does not have an android:defaultValue");
        }
        // This test checks the class, not the value, so it gives the same answer on every call.
        if (!Parcelable.class.isAssignableFrom(FileBookmark.class)
                && !Serializable.class.isAssignableFrom(FileBookmark.class)) {
            throw new UnsupportedOperationException(FileBookmark.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        FileBookmark fileBookmark = (FileBookmark) savedStateHandle.b("bookmark");
        // The final fields are set only in this branch, so the constructor either fills every
        // field or throws.
        if (fileBookmark != null) {
            this.bookmark = fileBookmark;
            this.bookmarkName = fileBookmark.getName();
            this.bookmarkPath = BookmarkPaths.formatPath(fileBookmark);
            this.mutableTitle = new H_2();
            // title and mutableTitle are the same object, whereas error and busy are
            // toEventLiveData wrappers over their mutable holders.
            this.title = this.mutableTitle;
            this.mutableError = new H_2();
            this.error = LifecycleUtilsKt.toEventLiveData(this.mutableError);
            this.mutableBusy = new H_2();
            this.busy = LifecycleUtilsKt.toEventLiveData(this.mutableBusy);
            this.scope = ScopeFactory.createScope();
            return;
        }
        throw new IllegalArgumentException("Argument \"bookmark\" is marked as non-null but was passed a null value");
    }
}

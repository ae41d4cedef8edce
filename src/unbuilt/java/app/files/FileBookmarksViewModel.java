/*
 * View model that only carries the bookmarks repository passed to its constructor, exposing it as
 * a final field; it adds no methods of its own.
 */
package app.files;

import android.app.Application;

import app.base.BaseViewModel;

import com.evvitia.filesystems.file.bookmarks.FileBookmarksRepository;

public final class FileBookmarksViewModel extends BaseViewModel {
    public final FileBookmarksRepository bookmarksRepository;

    public FileBookmarksViewModel(Application application, FileBookmarksRepository fileBookmarksRepository) {
        super(application);
        this.bookmarksRepository = fileBookmarksRepository;
    }
}

/*
 * Backs a file menu dialog by reading and toggling a file's bookmark through the injected
 * FileBookmarksRepository. It keeps no state of its own, so every query and change goes straight
 * to the repository.
 */
package com.evvitia.miravia.file.browser.dialogs;

import com.evvitia.filesystems.util.lifecycle.AppViewModel;

import android.app.Application;

import com.evvitia.filesystems.file.bookmarks.FileBookmarksRepository;
import com.evvitia.filesystems.file.operations.FsFile;

public final class FileMenuViewModel extends AppViewModel {
    private final FileBookmarksRepository bookmarksRepository;

    public FileMenuViewModel(Application app, FileBookmarksRepository fileBookmarksRepository) {
        super(app);
        this.bookmarksRepository = fileBookmarksRepository;
    }

    public final boolean isBookmarked(FsFile file) {
        return this.bookmarksRepository.isBookmarked(file);
    }

    /**
     * Passing true adds the file as a bookmark, and passing false deletes its bookmark.
     */
    public final void setBookmarked(boolean bookmarked, FsFile file) {
        if (bookmarked) {
            this.bookmarksRepository.addBookmark(file);
        } else {
            this.bookmarksRepository.deleteBookmark(file);
        }
    }
}

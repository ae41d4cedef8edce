/*
 * One Callback class whose kind selects among twelve unrelated actions, with first and second
 * carrying the objects each kind casts to. The actions touch the file browser, the image viewer,
 * file conflicts, the media player and the fragment back stack. The three-argument constructor
 * takes the kind directly, while the two other constructors fix kind 11 (finish in-progress
 * transitions) and kind 10 (trim the back stack). invoke runs the chosen action synchronously and
 * returns Unit.instance on every path. Because each kind casts its arguments, a wrong pairing
 * fails with ClassCastException only when invoked.
 */
package app.filebrowser;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.views.ViewBindings;
import checks.RuntimeChecks;
import collections.CollectionExtensionsKt;
import filetasks.FileTask;
import fragments.FragmentNavigation;
import functions.Callback;
import navigation.BackStackEntry;
import navigation.BackStackState;
import app.partition.Partition;
import scheduler.EventPublisher;
import scheduler.Subscriber;
import kotlin.Unit;
import app.viewer.image.ImageViewerViewModel;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.browser.FileBrowserListView;
import com.evvitia.filesystems.file.browser.FileBrowserListViewModel;
import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileActions;
import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileList;
import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFolderNavigation;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.file.operations.FsFileCompanion;
import com.evvitia.filesystems.file.operations.actions.FileDownloadingPresenter;
import com.evvitia.filesystems.file.operations.conflict.FileConflictView;
import com.evvitia.filesystems.file.operations.tasks.FileTask$Type;
import com.evvitia.filesystems.user.auth.FsAccountBasicAuthRequest;
import com.evvitia.miravia.file.browser.FileBrowserViewModel;
import com.evvitia.miravia.file.browser.toolbar.FileBrowserToolbar;
import com.evvitia.miravia.filesystems.accounts.edit.sftp.SwitchFunction0;
import com.evvitia.miravia.filesystems.adapter.FileBrowserWithFsAdapter;
import com.evvitia.miravia.viewers.image.GsImageViewerScreenView;
import com.evvitia.lib_util.SibErrorInfo;
import com.evvitia.viewers.image.screen.ImageViewerPresenter;
import com.evvitia.viewers.media.FsMediaPlayer;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class FileBrowserAction implements Callback {
    public final int kind;
    public final Object first;
    public final Object second;

    public FileBrowserAction(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        // Every branch yields Unit.instance: some return it directly, and the rest break out
        // and reach the final return.
        switch (this.kind) {
            // Kind 0 runs against a freshly shown file list. It makes one extra call for grid
            // layouts and requests focus when the view asks for it on load and the list is loaded
            // and non-empty. It then consumes any pending highlight URLs.
            case 0:
                {
                    FileBrowserListView listView = (FileBrowserListView) this.first;
                    FileBrowserList fileList = (FileBrowserList) this.second;
                    RecyclerView recyclerView = listView.recyclerView;
                    // Only a GridLayoutManager gets the extra call below; linear lists skip it.
                    if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                        recyclerView.S();
                    }
                    // Focus is requested only when all three hold, so an empty or still-loading
                    // list never takes focus.
                    if (listView.requestFocusOnLoad && !fileList.isLoading && !fileList.items.isEmpty()) {
                        recyclerView.requestFocus();
                    }
                    if (!fileList.items.isEmpty()) {
                        FileBrowserListViewModel viewModel = (FileBrowserListViewModel) listView.viewModel;
                        List urls = viewModel.pendingHighlightUrls;
                        // The pending URLs are cleared before they are used, so one highlight
                        // request is acted on at most once even if this kind runs again.
                        viewModel.pendingHighlightUrls = null;
                        // A null list becomes empty, and the search below is then skipped.
                        if (urls == null) {
                            urls = EmptyList.INSTANCE;
                        }
                        if (!urls.isEmpty()) {
                            // scroll to the first item whose url is pending
                            Iterator iterator = fileList.items.iterator();
                            // index counts the items passed over until one has a full URL
                            // contained in urls. For example, with items a, b and c and only b's
                            // URL pending, index ends at 1.
                            int index = 0;
                            while (true) {
                                if (iterator.hasNext()) {
                                    if (!urls.contains(((FileBrowserItem) iterator.next()).file.getUrl().getFullUrl())) {
                                        index++;
                                        continue;
                                    }
                                } else {
                                    // Running out of items means no match, marked by -1.
                                    index = -1;
                                }
                                // Only a found index is passed on, so a pending URL that matches
                                // no item has no effect.
                                if (index >= 0) {
                                    recyclerView.l0(index);
                                }
                                break;
                            }
                        }
                    }
                    return Unit.instance;
                }
            // Kind 1 turns a file task's destination into a folder and the full URL each task file
            // will have inside it, then asks the view model to navigate there and highlight those
            // URLs. For example, destination /docs with files a.txt and b.txt gives the full URLs
            // of /docs/a.txt and /docs/b.txt. A task without a destination does nothing.
            case 1:
                {
                    FileTask task = (FileTask) this.first;
                    FileBrowserViewModelWithFileActions viewModel = (FileBrowserViewModelWithFileActions) this.second;
                    FsUrl destination = task.destination;
                    if (destination != null) {
                        String path = destination.getPath();
                        FsUrl rootFsUrl = destination.getRootFsUrl();
                        FsFile folder = FsFileCompanion.create(rootFsUrl, path);
                        Iterable files = task.files;
                        // The second argument only sets the initial capacity; it does not limit
                        // how many URLs are added.
                        ArrayList urls = new ArrayList<>(CollectionExtensionsKt.collectionSizeOrDefault(files, 10));
                        for (FsFile file : (Iterable<FsFile>) files) {
                            // Child URLs use getRealName, so the highlighted names are the files'
                            // real names under the destination.
                            urls.add(destination.createChild(file.getRealName()).getFullUrl());
                        }
                        viewModel.navigateAndHighlight(folder, urls);
                    }
                    return Unit.instance;
                }
            case 2:
                ((FileBrowserViewModelWithFileActions) this.first).openFile((FsFile) this.second);
                break;
            // Kind 3 requires the Throwable to be a SibErrorInfo and the view model to be a
            // FileBrowserViewModel. Together with the root's account id, the error message forms
            // the basic auth request that is posted.
            case 3:
                {
                    FileBrowserViewModelWithFolderNavigation viewModel = (FileBrowserViewModelWithFileList) this.first;
                    Throwable error = (Throwable) this.second;
                    FsAccountBasicAuthRequest request = new FsAccountBasicAuthRequest(viewModel.root.getAccountId(),
                            ((SibErrorInfo) error).getMessage());
                    ((FileBrowserViewModel) viewModel).basicAuthRequests.post(request);
                    break;
                }
            case 4:
                {
                    // Kind 4 emits the partition on the view model's partitionEvents.
                    FileBrowserViewModelWithFileList viewModel = (FileBrowserViewModelWithFileList) this.first;
                    Partition partition = (Partition) this.second;
                    ((FileBrowserViewModel) viewModel).partitionEvents.emit(partition);
                    break;
                }
            // Kind 5 derives the folder and child URLs exactly as kind 1 does, but hands them to
            // the downloading presenter's host instead of a view model.
            case 5:
                {
                    FileTask task = (FileTask) this.first;
                    FileDownloadingPresenter presenter = (FileDownloadingPresenter) this.second;
                    FsUrl destination = task.destination;
                    if (destination != null) {
                        String path = destination.getPath();
                        FsUrl rootFsUrl = destination.getRootFsUrl();
                        FsFile folder = FsFileCompanion.create(rootFsUrl, path);
                        Iterable files = task.files;
                        ArrayList urls = new ArrayList<>(CollectionExtensionsKt.collectionSizeOrDefault(files, 10));
                        for (FsFile file : (Iterable<FsFile>) files) {
                            urls.add(destination.createChild(file.getRealName()).getFullUrl());
                        }
                        presenter.host.showFiles(folder, urls);
                    }
                    return Unit.instance;
                }
            case 6:
                {
                    ViewBindings bindings = (ViewBindings) this.first;
                    FileConflictView view = (FileConflictView) this.second;
                    // Kind 6 submits the typed name as a rename only while the apply button is
                    // enabled, so this path is subject to the same enablement as the button.
                    if (bindings.applyButton.isEnabled()) {
                        view.listener.onRename(bindings.nameInput.getText().toString());
                    }
                    return Unit.instance;
                }
            case 7:
                {
                    FileBrowserToolbar toolbar = (FileBrowserToolbar) this.first;
                    FileTask$Type type = (FileTask$Type) this.second;
                    ((FileBrowserWithFsAdapter) toolbar.host).onTaskSelected(null, type);
                    break;
                }
            case 8:
                {
                    GsImageViewerScreenView view = (GsImageViewerScreenView) this.first;
                    com.bumptech.glide.h_2 imageLoader = (com.bumptech.glide.h_2) this.second;
                    ImageViewerViewModel viewModel = view.viewModel;
                    ImageViewerPresenter presenter = viewModel.screenPresenter;
                    Integer position = presenter.currentPosition;
                    // Kind 8 passes the presenter's current position to the loader when one is
                    // set. Otherwise, if loadedIndex is 0 or more, the pager jumps to that page
                    // without a smooth scroll; for example, loadedIndex 3 selects page 3 and -1
                    // does nothing.
                    if (position != null) {
                        imageLoader.w(position);
                    } else if (presenter.loadedIndex > -1) {
                        view.getPager().setCurrentItem(viewModel.screenPresenter.loadedIndex, false);
                    }
                    return Unit.instance;
                }
            case 9:
                {
                    FsMediaPlayer player = (FsMediaPlayer) this.first;
                    SwitchFunction0 onReleased = (SwitchFunction0) this.second;
                    // Kind 9 releases the player in a fixed order. It cancels the scope's child
                    // jobs, stops playback, releases the session, clears the current path, title,
                    // item and listener, and releases the underlying media player. It then runs
                    // onReleased and finally shuts down the executor.
                    player.logger.debug(player.tag, "Release: " + player.playerName);
                    // Each child of the scope's job is cancelled with a null cause before playback
                    // is stopped.
                    for (Iterator iterator = ((EventPublisher) player.scope.job).getChildren().iterator(); iterator.hasNext();) {
                        Subscriber subscriber = (Subscriber) iterator.next();
                        subscriber.cancel(null);
                    }
                    player.stopPlayback();
                    player.releaseSession();
                    // Empty strings, not null, mark that no path or title is loaded.
                    player.currentPath = "";
                    player.currentTitle = "";
                    player.currentItem = null;
                    player.listener = null;
                    player.mediaPlayer.release();
                    onReleased.invoke();
                    ((ExecutorService) player.executorHolder.executor).shutdown();
                    break;
                }
            case 10:
                {
                    BackStackState state = (BackStackState) this.first;
                    BackStackEntry entry = (BackStackEntry) this.second;
                    // Kind 10 holds state.lock across reading the back stack and handing back the
                    // trimmed list, so other code that locks the same object cannot change it in
                    // between.
                    synchronized (state.lock) {
                        kotlinx.coroutines.flow.e_2 backStack = state.backStack;
                        Iterable value = (Iterable) backStack.getValue();
                        // keep the entries that come before the given one
                        ArrayList list = new ArrayList<>();
                        // Entries are kept up to, but not including, the first one equal to entry.
                        // For example, [A, B, C, D] with entry C gives [A, B], while an entry that
                        // is not present keeps all four.
                        for (Object item : value) {
                            if (RuntimeChecks.areEqual((BackStackEntry) item, entry)) {
                                break;
                            }
                            list.add(item);
                        }
                        backStack.e(null, list);
                        break;
                    }
                }
            default:
                {
                    BackStackState state = (BackStackState) this.first;
                    Fragment fragment = (Fragment) this.second;
                    // Kind 11 and any other unmatched kind mark every entry in the in-progress
                    // transitions as complete, logging each one only when verbose navigation
                    // logging is on.
                    for (BackStackEntry entry : (Iterable<BackStackEntry>) state.transitions.inProgress.getValue()) {
                        if (FragmentNavigation.isVerboseLoggingEnabled()) {
                            Log.v("FragmentNavigator",
                                    "Marking transition complete for entry " + entry + " due to fragment " + fragment
                                    + " viewmodel being cleared");
                        }
                        state.markTransitionComplete(entry);
                    }
                    return Unit.instance;
                }
        }
        return Unit.instance;
    }

    /**
     * Builds a kind 11 action from the back stack state and the fragment.
     */
    public FileBrowserAction(BackStackEntry entry, BackStackState state, FragmentNavigation navigation, Fragment fragment) {
        this.kind = 11;
        this.first = state;
        this.second = fragment;
    }

    /**
     * Builds a kind 10 action that trims state's back stack at entry.
     */
    public FileBrowserAction(BackStackState state, BackStackEntry entry, boolean flag) {
        this.kind = 10;
        this.first = state;
        this.second = entry;
    }
}

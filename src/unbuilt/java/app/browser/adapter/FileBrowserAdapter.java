/*
 * Binds file browser items to view holders whose layout follows the view model's current view
 * type. It also supplies the section label for a position, derived from the active sort type.
 * Items are compared through DiffCallback kind 0, and the presenter passed in is always the
 * FileBrowserViewModel, cast back wherever its getters are needed.
 */
package app.browser.adapter;

import H0.w0_2;

import T7.f_2;

import app.browser.holder.FileBrowserGridOrCompactHolder;
import app.browser.holder.FileBrowserItemHolder;
import app.browser.holder.FileBrowserPresenter;
import app.browser.holder.PhotoFileItemHolder;
import app.filebrowser.FileBrowserItem;
import app.list.BaseListAdapter;

import b8.t_2;

import com.evvitia.filesystems.file.browser.FileBrowser$SortType;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.miravia.file.browser.FileBrowserSortMapping;
import com.evvitia.miravia.file.browser.FileBrowserViewModel;
import com.evvitia.miravia.file.browser.GsFileBrowserFragment;

import android.view.View;
import android.view.ViewGroup;

import kotlin.NoWhenBranchMatchedException;

import n8.l_2;

public final class FileBrowserAdapter extends BaseListAdapter implements l_2 {
    public final GsFileBrowserFragment fragment;
    public final FileBrowserPresenter presenter;

    public FileBrowserAdapter(GsFileBrowserFragment gsFileBrowserFragment, FileBrowserViewModel fileBrowserViewModel) {
        // Kind 0 makes item comparison use the FileBrowserItem field comparisons in DiffCallback.
        super(new DiffCallback(0));
        f_2.e("presenter", fileBrowserViewModel);
        this.fragment = gsFileBrowserFragment;
        this.presenter = fileBrowserViewModel;
    }

    @Override
    public final String a(View view, int position) {
        f_2.e("view", view);
        FileBrowserItem fileBrowserItem = (FileBrowserItem) t(position);
        if (fileBrowserItem != null) {
            FileBrowserViewModel viewModel = (FileBrowserViewModel) this.presenter;
            FsFile file = fileBrowserItem.file;
            FileBrowser$SortType sortType = viewModel.getSortType();
            // Goes through the generated ordinal mapping, so the case numbers here are the
            // mapping's values and not the enum's own ordinals.
            switch (FileBrowserSortMapping.$SwitchMap$com$evvitia$filesystems$file$browser$FileBrowser$SortType[sortType.ordinal()]) {
                case 1: {
                    // When sorting by the first mapped type, the label is a single character taken
                    // from the real name; a null result falls through to the empty string.
                    Character character = t_2.firstOrNull(file.getRealName());
                    if (character != null) {
                        return character.toString();
                    }
                    break;
                }
                default: {
                    String secondaryText = fileBrowserItem.secondaryText;
                    // Other sort types use the item's precomputed secondary text when present, and
                    // ask the view model for a section title only when it is null.
                    return secondaryText == null ? viewModel.getSectionTitle(file, viewModel.getSortType()) : secondaryText;
                }
            }
        }
        return "";
    }

    @Override
    public final w0_2 m(ViewGroup viewGroup, int viewType) {
        FileBrowserPresenter fileBrowserPresenter = this.presenter;
        int ordinal = ((FileBrowserViewModel) fileBrowserPresenter).getViewType().ordinal();
        GsFileBrowserFragment gsFileBrowserFragment = this.fragment;
        if (ordinal == 0) {
            return new FileBrowserItemHolder(gsFileBrowserFragment, fileBrowserPresenter, viewGroup);
        }
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    // Any ordinal above 3 has no holder and fails loudly.
                    throw new NoWhenBranchMatchedException();
                }
                return new PhotoFileItemHolder(gsFileBrowserFragment, fileBrowserPresenter, viewGroup);
            }
            return new FileBrowserGridOrCompactHolder(gsFileBrowserFragment, fileBrowserPresenter, viewGroup, 0);
        }
        return new FileBrowserGridOrCompactHolder(gsFileBrowserFragment, fileBrowserPresenter, viewGroup, 1);
    }
}

/*
 * Adapts the browser's row presenter interface to GsFileBrowserViewModel. Each method forwards to
 * a single view model call, and the class holds no state beyond the two references given at
 * construction. Row clicks, selection toggles and menu clicks go to the view model, as do the
 * subtitle, view type and image loader lookups.
 */
package com.evvitia.miravia.file.browser

import com.evvitia.filesystems.file.browser.FileBrowser
import com.evvitia.filesystems.file.browser.FileBrowserItem
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.miravia.file.browser.list.item.FileBrowserItemPresenter
import com.evvitia.viewers.image.loader.ImageLoader

/**
 * The browser screen's row actions (the screen's `FileBrowserActions(fragment, viewModel)`; the first commit has no such
 * class): the presenter the list rows call, answered by the view model.
 */
class FileBrowserActions(
    private val fragment: GsFileBrowserFragment,
    private val viewModel: GsFileBrowserViewModel
) : FileBrowserItemPresenter {
    override fun isChecked(file: FsFile): Boolean = viewModel.isFileSelected(file)
    /**
     * These view model checks take items, not files, so the file is wrapped in a new
     * FileBrowserItem whose other constructor arguments are false or null. isFocusable wraps the
     * file the same way.
     */
    override fun isSelectable(file: FsFile): Boolean = viewModel.canBeSelected(FileBrowserItem(false, null, null, file, false))
    override fun isFocusable(file: FsFile): Boolean = viewModel.removeHighlight(FileBrowserItem(false, null, null, file, false))
    override fun getItemSubtitle(file: FsFile, sortType: FileBrowser.SortType?): String = viewModel.getFileSubtitle(file, sortType)
    override fun onItemClick(item: FileBrowserItem) = viewModel.onItemClick(item)
    override fun onSelectClick(item: FileBrowserItem) = viewModel.toggleSelection(item.file)
    override fun getSubtitle(item: FileBrowserItem): String = viewModel.getFileItemName(item)
    override fun onMenuClick(item: FileBrowserItem) = viewModel.onItemMenuClick(item)
    override fun getViewType(): FileBrowser.ViewType = viewModel.getViewType()
    override fun getImageLoader(): ImageLoader = viewModel.getImageLoader()
}

/*
 * Sets the contract that rows use to query file state, fetch subtitles, report clicks and learn
 * the layout. The adapter reads the layout here to choose holders and reads subtitles here for
 * fast-scroll popups.
 */
package com.evvitia.miravia.file.browser.list.item

import com.evvitia.filesystems.file.browser.FileBrowser
import com.evvitia.filesystems.file.browser.FileBrowserItem
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.viewers.image.loader.ImageLoader

interface FileBrowserItemPresenter {
    fun isChecked(file: FsFile): Boolean
    fun isSelectable(file: FsFile): Boolean
    fun isFocusable(file: FsFile): Boolean
    fun getItemSubtitle(file: FsFile, sortType: FileBrowser.SortType?): String
    fun onItemClick(item: FileBrowserItem)
    fun onSelectClick(item: FileBrowserItem)
    fun getSubtitle(item: FileBrowserItem): String
    fun onMenuClick(item: FileBrowserItem)
    fun getViewType(): FileBrowser.ViewType
    fun getImageLoader(): ImageLoader
}

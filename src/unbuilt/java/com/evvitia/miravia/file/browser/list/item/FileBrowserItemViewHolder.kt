package com.evvitia.miravia.file.browser.list.item

import util.UiUtils
import res.R
import views.ViewUtils
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.evvitia.filesystems.file.cache.CachedDocument
import com.evvitia.filesystems.file.cache.FileCacher
import com.evvitia.filesystems.util.lifecycle.launchInBackground
import com.evvitia.filesystems.util.ui.list.AppViewHolder
import icons.IconRequest
import icons.IconResult
import icons.IconTarget
import presenters.FileBrowserPresenter
import kotlinx.coroutines.delay
import items.FileBrowserItem
import filetypes.FileTypeResolver
import java.util.concurrent.atomic.AtomicBoolean

abstract class FileBrowserItemViewHolder(
    private val fragment: Fragment,
    private val presenter: FileBrowserPresenter,
    parent: ViewGroup,
    layoutId: Int
) : AppViewHolder(fragment, parent, layoutId) {

    private val normalBackground = UiUtils.resolveColor(R.attr.newBackground, fragment.requireContext())
    private var realName = ""

    private val iconLiveData = MutableLiveData<IconResult>()
    private val iconTarget: IconTarget
        get() = IconTarget(iconView, fragment)

    abstract val checkBox: CheckBox
    abstract val itemContainer: RelativeLayout
    abstract val contentContainer: RelativeLayout
    abstract val selectableLayout: ConstraintLayout
    abstract val iconView: ImageView
    abstract val menuIconView: ImageView
    abstract val titleView: TextView
    abstract val subtitleView: TextView?

    private val secondaryColor: Int
        get() = UiUtils.resolveColor(
            R.attr.newSecondary,
            fragment.requireContext()
        )

    abstract fun showsMenuIcon(item: FileBrowserItem): Boolean

    override fun bindItem(item: Any) {
        bindFileItem(item as FileBrowserItem)
    }

    override fun bindWithPayload(item: Any, payload: Any?) {
        // Payload must be non-null here, or this throws.
        applyBinding(item as FileBrowserItem, payload!!)
    }

    fun bindFileItem(item: FileBrowserItem) {
        applyBinding(item, true)
        loadIcon(item)
    }

    private fun loadIcon(item: FileBrowserItem) {
        val iconModel = FileTypeResolver.getIconId(item.file)
        val tempIconRequest = IconRequest(iconModel)
        // realName must be set before the tasks start, since the observer filters on it.
        realName = item.file.realName

        if (!presenter.canLoadPreview(item.file)) {
            // Cancels any earlier preview task so its result cannot reach this holder.
            taskScope.cancel()
            presenter.imageLoader.showIcon(iconModel, iconTarget)

            return
        }

        // Files show the plain icon at once. Folders show nothing until the real icon arrives or
        // the fallback fires.
        if (!item.isFolder) {
            presenter.imageLoader.showIcon(iconModel, iconTarget)
        }

        taskScope.newCancellableTask { progress ->
            val isFinished = AtomicBoolean(false)

            if (item.isFolder) {
                // Falls back to the plain icon when the real one is not ready after 500 ms
                launchInBackground {
                    delay(500)

                    val result = IconResult(tempIconRequest, item.file.realName)
                    // The fallback is posted only if the task is still live and the real icon has
                    // not already been delivered, so it never overwrites it.
                    if (!progress.isCancelled && !isFinished.get()) {
                        iconLiveData.value = result
                    }
                }
            }

            val documentRequest = if (presenter.hasThumbnail(item.file)) {
                // iconSize lives in the companion, so it is computed once and shared by every
                // holder: 36 dp converted with the display density.
                if (iconSize == null) {
                    val activity = fragment.requireActivity()
                    iconSize = UiUtils.dpToPx(36, UiUtils.getDisplayDensity(activity))
                }

                FileCacher.DocumentRequest(CachedDocument.Type.Small, iconSize!!, iconSize!!)
            } else {
                if (presenter.hasFileIcon(item.file)) {
                    // A null request loads the file icon without a thumbnail.
                    null
                } else {
                    // No thumbnail and no file icon means nothing more is loaded. A folder still
                    // gets the 500 ms fallback because isFinished stays false.
                    return@newCancellableTask
                }
            }

            val loader = presenter.imageLoader
            val iconResult = loader.loadIcon(
                item.file,
                documentRequest,
                tempIconRequest,
                tempIconRequest,
                progress
            )

            if (!progress.isCancelled) {
                isFinished.set(true)
                iconLiveData.value = iconResult
            }
        }.start()

        // Only results whose file name matches the currently bound realName are rendered, so a
        // late result from an earlier bind is dropped.
        iconLiveData.observe(this) { iconResult ->
            if (iconResult.fileName == realName) {
                val loader = presenter.imageLoader
                loader.renderIcon(iconResult, iconTarget)
            }
        }
    }

    fun applyBinding(item: FileBrowserItem, payload: Any) {
        titleView.text = item.file.displayName
        val subtitle = item.subtitle ?: presenter.getSubtitle(item.file, null)
        subtitleView?.text = subtitle
        subtitleView?.let {
            ViewUtils.setVisible(
                it,
                subtitle.isNotEmpty()
            )
        }
        ViewUtils.setVisible(contentContainer, item.isFolder)

        updateSelectionState(item.isSelected)
        contentContainer.setOnClickListener { onItemClicked(item) }
        if (presenter.isHighlighted(item)) {
            itemView.isPressed = true
            // Highlighted items show the pressed state for 1000 ms.
            itemView.postDelayed({
                itemView.isPressed = false
            }, 1000)
        }
        if (presenter.isDisabled(item)) {
            // Disabled items are only dimmed. Their click listeners are still set below.
            itemView.alpha = 0.3f
        } else {
            itemView.alpha = 1.0f
        }
        selectableLayout.setOnClickListener { onItemClicked(item) }
        selectableLayout.setOnLongClickListener { onItemLongClicked(item) }
        itemContainer.setOnClickListener { onItemClicked(item) }
        itemContainer.setOnLongClickListener { onItemLongClicked(item) }

        if (showsMenuIcon(item)) {
            menuIconView.setImageResource(
                if (item.isFolder) {
                    R.drawable.ic_chevron_right_black
                } else {
                    R.drawable.ic_more_vert_white_18dp
                }
            )
        }
        // While the item is selected, the menu icon toggles selection instead of opening the menu.
        menuIconView.setOnClickListener {
            if (item.isSelected) {
                toggleSelection(item)
            } else {
                presenter.onMenuClick(item)
            }
        }
    }

    private fun onItemClicked(fileBrowserItem: FileBrowserItem) {
        if (presenter.shouldSelectOnClick(fileBrowserItem)) {
            toggleSelection(fileBrowserItem)
        } else {
            presenter.onItemClick(fileBrowserItem)
        }
    }

    private fun onItemLongClicked(fileBrowserItem: FileBrowserItem): Boolean {
        if (presenter.shouldSelectOnLongClick(fileBrowserItem)) {
            toggleSelection(fileBrowserItem)
        }

        // The long click is always consumed, even when nothing is toggled.
        return true
    }

    private fun toggleSelection(fileBrowserItem: FileBrowserItem) {
        fileBrowserItem.isSelected = !fileBrowserItem.isSelected
        // Rebinds first so the checkbox and background reflect the new state before the presenter
        // is told.
        applyBinding(fileBrowserItem, true)
        presenter.onSelectionChanged(fileBrowserItem)
    }

    private fun updateSelectionState(selected: Boolean) {
        checkBox.isChecked = selected

        val background = if (selected) {
            secondaryColor
        } else {
            normalBackground
        }

        val alpha = if (selected) {
            0.24f
        } else {
            1f
        }

        itemContainer.alpha = alpha
        itemContainer.setBackgroundColor(background)
    }

    companion object {
        private var iconSize: Int? = null
    }
}

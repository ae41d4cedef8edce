/*
 * Base view holder for a file-browser row. It binds title, subtitle, selection state and click
 * handlers, and loads the row icon asynchronously. Subclasses supply the concrete views and,
 * through updateSelectionViews, decide whether the menu icon is reset. Icon results from a
 * cancellable loader task and from a delayed folder fallback both go into iconLiveData. Its
 * observer renders only results whose name matches realName, so results for an item this holder no
 * longer shows are dropped. Selection toggles flip the item's isSelected, rebind the row and
 * notify the presenter.
 */
package com.evvitia.miravia.file.browser.list.item

import com.google.android.material.color.MaterialColors
import com.evvitia.miravia.R
import com.evvitia.filesystems.util.ui.setVisible
import com.evvitia.miravia.api.util.dpToPxFromSystem
import app.filecache.ThumbnailRequest
import app.filetask.view.FileTaskIcons
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.evvitia.filesystems.util.lifecycle.launchInBackground
import com.evvitia.filesystems.util.ui.list.AppViewHolder
import com.evvitia.viewers.image.model.DrawableResourceImageSource as IconRequest
import com.evvitia.viewers.image.model.ImageInfo as IconResult
import com.evvitia.viewers.image.model.FragmentTarget as IconTarget
import kotlinx.coroutines.delay
import com.evvitia.filesystems.file.browser.FileBrowserItem
import java.util.concurrent.atomic.AtomicBoolean

abstract class FileBrowserItemViewHolder(
    private val fragment: Fragment,
    private val presenter: FileBrowserItemPresenter,
    parent: ViewGroup,
    layoutId: Int
) : AppViewHolder<FileBrowserItem>(fragment, parent, layoutId, false) {
    /**
     * scope() is called again on each access rather than cached.
     */
    private val taskScope get() = scope()

    /**
     * Read once at construction and used as the background of unselected rows.
     */
    private val normalBackground = MaterialColors.getColor(fragment.requireContext(), R.attr.newBackground, 0)
    /**
     * Name of the file passed to the latest loadIcon call; the iconLiveData observer compares each
     * result's name against it.
     */
    private var realName = ""

    private val iconLiveData = MutableLiveData<IconResult>()
    /**
     * A new target wrapping iconView is created on each access.
     */
    private val iconTarget: IconTarget
        get() = IconTarget(iconView, fragment)

    abstract val checkBox: CheckBox
    abstract val focusLayout: RelativeLayout
    abstract val selectedLayout: RelativeLayout
    abstract val contentLayout: ConstraintLayout
    abstract val iconView: ImageView
    abstract val menuView: ImageView
    abstract val title: TextView
    abstract val description: TextView?

    private val secondaryColor: Int
        get() = MaterialColors.getColor(
            fragment.requireContext(),
            R.attr.newSecondary, 0
        )

    /**
     * A true result makes applyBinding set the menu icon: a chevron for folders, the overflow icon
     * for files.
     */
    abstract fun updateSelectionViews(item: FileBrowserItem): Boolean

    override fun bindItem(item: FileBrowserItem) {
        bindFileItem(item)
    }

    /**
     * Payload updates rebind text, selection and listeners without starting a new icon load; a
     * null payload throws here.
     */
    override fun bindWithPayload(item: FileBrowserItem, payload: Any?) {
        applyBinding(item, payload!!)
    }

    fun bindFileItem(item: FileBrowserItem) {
        applyBinding(item, true)
        loadIcon(item)
    }

    private fun loadIcon(item: FileBrowserItem) {
        val iconModel = FileTaskIcons.fileIcon(item.file)
        val tempIconRequest = IconRequest(iconModel)
        realName = item.file.realName

        // For files the loader cannot handle, any running icon task of this holder is cancelled
        // and the static type icon is shown directly.
        if (!presenter.getImageLoader().canLoad(item.file)) {
            taskScope.cancel()
            presenter.getImageLoader().showIcon(iconModel, iconTarget)

            return
        }

        // Files get the type icon at once as a placeholder; folders instead wait for the delayed
        // fallback or the real icon.
        if (!item.file.isFolder) {
            presenter.getImageLoader().showIcon(iconModel, iconTarget)
        }

        taskScope.newCancellableTask { progress ->
            val isFinished = AtomicBoolean(false)

            if (item.file.isFolder) {
                // Falls back to the plain icon when the real one is not ready after 500 ms
                launchInBackground {
                    delay(500)

                    // The fallback carries the file's realName so the observer accepts it.
                    val result = IconResult(tempIconRequest, item.file.realName)
                    if (!progress.isCancelled && !isFinished.get()) {
                        iconLiveData.postValue(result)
                    }
                }
            }

            val documentRequest = if (presenter.getImageLoader().canLoad(item.file)) {
                // The first holder to get here computes the size, and every holder reuses it
                // through the companion field.
                if (iconSize == null) {
                    val activity = fragment.requireActivity()
                    // 36 dp converted with the system density, for example 108 px at density 3.0.
                    iconSize = dpToPxFromSystem(36)
                }

                // Requests a square thumbnail with iconSize pixels on each side.
                ThumbnailRequest(iconSize!!, iconSize!!)
            } else {
                // The rows' presenter has no file-icon check (hasFileIcon): files the loader cannot preview get no icon load.
                if (false) {
                    null
                } else {
                    return@newCancellableTask
                }
            }

            val loader = presenter.getImageLoader()
            val iconResult = loader.loadIcon(
                item.file,
                documentRequest,
                tempIconRequest,
                tempIconRequest,
                progress
            )

            // A cancelled task posts nothing. Marking the task finished before posting also stops
            // a pending folder fallback.
            if (!progress.isCancelled) {
                isFinished.set(true)
                iconLiveData.postValue(iconResult)
            }
        }.start()

        // Registers an observer with this holder as lifecycle owner on each loadIcon call. Only a
        // result whose name equals the current realName is rendered. For example, after a rebind
        // from a.txt to b.txt, a late result for a.txt is ignored.
        iconLiveData.observe(this) { iconResult ->
            if (iconResult.name == realName) {
                val loader = presenter.getImageLoader()
                loader.renderIcon(iconResult, iconTarget)
            }
        }
    }

    /**
     * Also called by toggleSelection after isSelected flips, so all row state is rebuilt from the
     * item each time.
     */
    fun applyBinding(item: FileBrowserItem, payload: Any) {
        title.text = item.file.displayName
        // The item's own secondaryText takes precedence; the presenter's subtitle is used only
        // when it is null, and an empty subtitle hides the view.
        val subtitle = item.secondaryText ?: presenter.getItemSubtitle(item.file, null)
        description?.text = subtitle
        description?.let {
            it.setVisible(
                subtitle.isNotEmpty()
            )
        }
        selectedLayout.setVisible(item.file.isFolder)

        updateSelectionState(item.isSelected)
        selectedLayout.setOnClickListener { onItemClicked(item) }
        // Focusable rows show the pressed state for 1000 ms and then clear it.
        if (presenter.isFocusable(item.file)) {
            itemView.isPressed = true
            itemView.postDelayed({
                itemView.isPressed = false
            }, 1000)
        }
        // Rows that cannot be selected are dimmed to 30% opacity; other rows are reset to full
        // opacity, because views are reused.
        if (!presenter.isSelectable(item.file)) {
            itemView.alpha = 0.3f
        } else {
            itemView.alpha = 1.0f
        }
        contentLayout.setOnClickListener { onItemClicked(item) }
        contentLayout.setOnLongClickListener { onItemLongClicked(item) }
        focusLayout.setOnClickListener { onItemClicked(item) }
        focusLayout.setOnLongClickListener { onItemLongClicked(item) }

        if (updateSelectionViews(item)) {
            menuView.setImageResource(
                if (item.file.isFolder) {
                    R.drawable.ic_chevron_right_black
                } else {
                    R.drawable.ic_more_vert_white_18dp
                }
            )
        }
        // While the item is selected, a menu tap deselects it instead of opening the menu.
        menuView.setOnClickListener {
            if (item.isSelected) {
                toggleSelection(item)
            } else {
                presenter.onMenuClick(item)
            }
        }
    }

    private fun onItemClicked(fileBrowserItem: FileBrowserItem) {
        // In selection mode a tap toggles selection; otherwise the presenter handles the click.
        if (fileBrowserItem.selectionModeEnabled) {
            toggleSelection(fileBrowserItem)
        } else {
            presenter.onItemClick(fileBrowserItem)
        }
    }

    /**
     * Always returns true to consume the long press, even when the item is not selectable and
     * nothing changes.
     */
    private fun onItemLongClicked(fileBrowserItem: FileBrowserItem): Boolean {
        if (presenter.isSelectable(fileBrowserItem.file)) {
            toggleSelection(fileBrowserItem)
        }

        return true
    }

    /**
     * The order is flip, then rebind so the checkbox and background match, then notify the
     * presenter, which therefore sees the new state.
     */
    private fun toggleSelection(fileBrowserItem: FileBrowserItem) {
        fileBrowserItem.isSelected = !fileBrowserItem.isSelected
        applyBinding(fileBrowserItem, true)
        presenter.onSelectClick(fileBrowserItem)
    }

    private fun updateSelectionState(selected: Boolean) {
        checkBox.isChecked = selected

        val background = if (selected) {
            secondaryColor
        } else {
            normalBackground
        }

        // Selected rows show the secondary color on focusLayout at 0.24 alpha; unselected rows use
        // the normal background at full alpha.
        val alpha = if (selected) {
            0.24f
        } else {
            1f
        }

        focusLayout.alpha = alpha
        focusLayout.setBackgroundColor(background)
    }

    companion object {
        /**
         * Shared by all holders; it stays null until the first thumbnail request computes it.
         */
        private var iconSize: Int? = null
    }
}

/*
 * Binds the image viewer activity's screen to its view model. It installs the toolbar as the
 * action bar, turns view-model events into toasts, dialogs and started activities, and finishes
 * the activity on any close event. GalleryScreenView reaches the pager, adapter and gallery
 * presenter through the Holder interface. Menu actions go to the gallery, sharing and deleting
 * presenters. updateMenu shows or hides items from presenter state, and refresh asks the activity
 * to prepare the menu again so that state takes effect.
 */
package com.evvitia.miravia.viewers.image

import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.evvitia.filesystems.util.app.ShowAlertDialog
import com.evvitia.filesystems.util.app.StartIntent
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.evvitia.filesystems.util.app.AppEvent
import com.evvitia.filesystems.util.app.ShowToast
import com.evvitia.filesystems.util.ui.LegacyToolbarView
import com.evvitia.filesystems.util.ui.list.AppViewHolder
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.AImageViewerBinding
import com.evvitia.viewers.image.gallery.GalleryPresenter
import com.evvitia.viewers.image.gallery.GalleryScreenView

class ImageViewerView(private val activity: ImageViewerActivity,
                      private val viewBinding: AImageViewerBinding,
                      private val viewModel: ImageViewerViewModel
                      ) : GalleryScreenView.Holder, LegacyToolbarView {
    override val menuResId: Int = R.menu.m_image_viewer_menu
    override val lifecycleOwner: LifecycleOwner = activity
    override val presenter: GalleryPresenter = viewModel.galleryPresenter
    /**
     * Properties and init blocks run in declaration order, so the adapter is built before
     * screenView is created with this holder and is already set when screenView reads it.
     */
    private val adapter = ImageViewAdapter(activity, presenter, ::showSystemUi)

    init {
        setupToolbar()
        observeEvents()
    }

    /**
     * Created last, after the toolbar and the observers are set up, with this object as its
     * holder.
     */
    val screenView: GalleryScreenView = GalleryScreenView(this)

    private fun setupToolbar() {
        val toolbar = viewBinding.ilToolbar.toolbar
        activity.setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { activity.onBackPressed() }
    }

    private fun observeEvents() {
        // Both observers are bound to the activity's lifecycle, so they are removed when it is
        // destroyed.
        viewModel.events.observe(lifecycleOwner) { event -> handleEvent(event) }
        viewModel.closeEvents.observe(lifecycleOwner) { activity.finish() }
    }

    // Shows the toasts requested by the view model.
    private fun handleEvent(event: AppEvent) {
        if (event is ShowToast) {
            Toast.makeText(activity, event.text.resolve(activity), event.duration).show()
        }
        // These are separate ifs rather than a when, so an event matching several types triggers
        // each matching action.
        if (event is ShowAlertDialog) event.dialogBuilder(AlertDialog.Builder(activity)).show()
        if (event is StartIntent) activity.startActivity(event.intent)
    }

    override fun setCaption(title: String) {
        // Posting applies the title on the toolbar's message queue, so callers need not be on the
        // UI thread.
        viewBinding.ilToolbar.toolbar.post {
            viewBinding.ilToolbar.toolbar.setTitle(title)
        }
    }

    override val pager: ViewPager2
        get() = viewBinding.vpImages

    /**
     * Shows the system bars; AppFullscreenActivity shows the toolbar (the action bar) with them.
     */
    fun showSystemUi() {
        activity.showSystemUi()
    }

    /**
     * The download item follows the selected image, so the menu is prepared again.
     */
    override fun refresh() {
        activity.invalidateOptionsMenu()
    }

    /**
     * Only ImageViewHolder instances are reset, and any other holder is left alone.
     */
    override fun onPageViewHolderReady(viewHolder: AppViewHolder<*>) {
        (viewHolder as? ImageViewHolder)?.resetGalleryItem() ?: return
    }

    override val adapter2: ImageViewAdapter
        get() = adapter

    /**
     * Share and delete first fetch the current image and pass it to the matching presenter;
     * returning false for unknown ids lets the caller handle them.
     */
    fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionDownload -> {
                viewModel.galleryPresenter.downloadCurrent()
                true
            }
            R.id.action_share -> {
                viewModel.galleryPresenter.fetchCurrentImage(viewModel.sharingPresenter)
                true
            }
            R.id.action_delete -> {
                viewModel.galleryPresenter.fetchCurrentImage(viewModel.deletingPresenter)
                true
            }
            else -> false
        }
    }

    fun updateMenu(menu: Menu) {
        val downloadItem = menu.findItem(R.id.actionDownload)
        // findItem returns null when the menu has no such item, so each lookup is guarded.
        if (downloadItem != null) {
            downloadItem.isVisible = viewModel.galleryPresenter.isDownloadingActive
        }
        menu.findItem(R.id.action_share)?.isVisible = viewModel.sharingPresenter.canShare
        menu.findItem(R.id.action_delete)?.isVisible = viewModel.deletingPresenter.fileSelected
    }

}

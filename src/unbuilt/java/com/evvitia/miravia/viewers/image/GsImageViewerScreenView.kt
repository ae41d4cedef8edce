/*
 * Binds the image viewer layout to ImageViewerViewModel. It creates the pager adapter, tints the
 * toolbar's overflow icon, hides the system UI and subscribes to the view model's event streams,
 * using the activity as lifecycle owner so that the subscriptions end when the activity is
 * destroyed.
 */
package com.evvitia.miravia.viewers.image

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.callbacks.CallbackDispatcher
import app.diagnostics.SetTitleRunnable
import app.resources4.ColorIds
import app.resources4.PlaceholdersAdapter
import app.resources4.ViewIds
import app.ui2.SnackbarPresenter
import app.viewbinding.PagerBinding
import app.viewer.image.ImageViewerClickListener
import app.viewer.image.ImageViewerPagerAdapter
import app.viewer.image.ImageViewerViewModel
import base.BasePresenter
import base.FragmentPermissionHelper
import com.bumptech.glide.h_2

class GsImageViewerScreenView(
	private val activity: GsImageViewerActivity,
	val binding: PagerBinding,
	private val viewModel: ImageViewerViewModel
) : BasePresenter(PlaceholdersAdapter.file_viewer, binding.content.toolbar) {

	/**
	 * The pages receive showSystemUi as a callback, so a page can bring the system UI back.
	 */
	val adapter = ImageViewerPagerAdapter(activity, viewModel.screenPresenter, ::showSystemUi)

	private val toolbar = binding.content.toolbar
	private val snackbarPresenter = SnackbarPresenter(binding.coordinatorLayout)
	val pager: ViewPager2 get() = binding.vpImages

	val miDownload by menuItem(ViewIds.action_download)
	val miDelete by menuItem(ViewIds.action_delete)
	val miShare by menuItem(ViewIds.action_share)
	val miSave by menuItem(ViewIds.action_save)

	val toolbarHolder = h_2(this)

	init {
		toolbar.setNavigationOnClickListener(ImageViewerClickListener(this, 0))
		val menuIconColor = FragmentPermissionHelper.getColor(activity, ColorIds.white)
		val overflowIcon = toolbar.overflowIcon!!
		// mutate gives this toolbar its own drawable state, so the white tint does not reach other
		// users of the same icon; SRC_IN keeps the icon's shape and replaces its color.
		overflowIcon.mutate()
		overflowIcon.setColorFilter(PorterDuffColorFilter(menuIconColor, PorterDuff.Mode.SRC_IN))
		activity.hideSystemUI()
		// Each stream is observed with the activity as owner, so updates arrive only while the
		// activity is at least started.
		viewModel.appEvents.observe(activity, ::handle)
		viewModel.snackBarEvents.observe(activity, snackbarPresenter::handle)
		viewModel.callbackEvents.observe(activity, Observer(CallbackDispatcher(19, this)))
		viewModel.toolbarTitle.observe(activity, ::setToolbarTitle)
	}

	fun setToolbarTitle(title: String) {
		// Posting puts the title change on the toolbar's message queue, so this method can be
		// called from any thread.
		toolbar.post(SetTitleRunnable(8, this, title))
	}
}

/*
 * Full-screen activity that shows images in a pager. It picks a dark or light theme, passes the
 * intent's URI to the view model and builds a GsImageViewerScreenView that binds the layout to
 * that view model. The left and right D-pad keys page through the images with wrap-around. The
 * callbacks for hiding and showing the system UI post toolbar actions.
 */
package com.evvitia.miravia.viewers.image

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import app.pdfviewer.ToolbarActionRunnable
import app.image.glide.GlideImageLoader
import app.resources4.LayoutIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import app.viewbinding.PagerBinding
import app.viewer.image.ImageViewerViewModel
import com.evvitia.miravia.api.preferences.GsThemeType
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class GsImageViewerActivity : FullscreenActivity(LayoutIds.a_image_viewer) {

	/**
	 * Lazy without locking, since only the main thread reads it.
	 */
	private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
		PagerBinding.bind(findViewById(ViewIds.root))
	}
	private val viewModel: ImageViewerViewModel by viewModels()

	private var screenView: GsImageViewerScreenView? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		// The theme is set before super.onCreate so that it applies to the inflated views;
		// SYSTEM_DEFAULT follows the night-mode bit of the current configuration.
		val themeType = GlideImageLoader.getThemeType(this)
		val ifDark = themeType == GsThemeType.DARK
			|| themeType == GsThemeType.SYSTEM_DEFAULT && (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
		setTheme(if (ifDark) {
			StyleResources.FullscreenTheme_Dark
		} else {
			StyleResources.FullscreenTheme_Light
		})
		super.onCreate(savedInstanceState)
		val intentUri = intent.data
		// Without a data URI there is nothing to show, so the activity closes before it creates
		// the screen view.
		if (intentUri == null) {
			finish()
			return
		}
		viewModel.screenPresenter.selectUri(intentUri)
		viewModel.openUri(intentUri)
		screenView = GsImageViewerScreenView(this, viewBinding, viewModel)
	}

	override fun onDestroy() {
		// screenView is null here when onCreate returned early for a missing URI.
		screenView?.run {
			(toolbarHolder.s as GsImageViewerScreenView).pager.adapter = null
		}
		super.onDestroy()
	}

	override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
		val screenView = screenView
		if (screenView != null) {
			val screenPresenter = screenView.toolbarHolder.s as GsImageViewerScreenView
			// Both arrow keys are consumed even when the pager has no adapter; with 5 items, left
			// on item 0 goes to item 4 and right on item 4 goes to item 0.
			val consumed = when (keyCode) {
				KeyEvent.KEYCODE_DPAD_LEFT -> {
					val adapter = screenPresenter.pager.adapter
					if (adapter != null) {
						val size = adapter.itemCount
						if (screenPresenter.pager.currentItem > 0) {
							screenPresenter.pager.setCurrentItem(screenPresenter.pager.currentItem - 1)
						} else {
							screenPresenter.pager.setCurrentItem(size - 1)
						}
					}
					true
				}
				KeyEvent.KEYCODE_DPAD_RIGHT -> {
					val adapter = screenPresenter.pager.adapter
					if (adapter != null) {
						val size = adapter.itemCount
						if (screenPresenter.pager.currentItem < size - 1) {
							screenPresenter.pager.setCurrentItem(screenPresenter.pager.currentItem + 1)
						} else {
							screenPresenter.pager.setCurrentItem(0)
						}
					}
					true
				}
				else -> {
					false
				}
			}
			if (consumed) {
				return true
			}
		}
		return super.onKeyDown(keyCode, event)
	}

	override fun onSystemUiHidden() {
		screenView?.run {
			val toolbar = binding.content.root
			// Posting runs the toolbar action later on the main thread, after the work already
			// queued for the toolbar.
			toolbar.post(ToolbarActionRunnable(toolbar, 2))
		}
	}

	override fun onSystemUiShown() {
		screenView?.run {
			val toolbar = binding.content.root
			toolbar.post(ToolbarActionRunnable(toolbar, 3))
		}
	}
}

/*
 * Fullscreen image viewer driven by the data URI in its intent. onCreate finishes if there is no
 * URI; otherwise it points the gallery, sharing and deleting presenters at that URI and only then
 * builds ImageViewerView, which handles paging and the menu. Menu creation, preparation and item
 * selection are all delegated to that view, D-pad left and right page through the gallery, and
 * onDestroy releases the pager adapter.
 */
package com.evvitia.miravia.viewers.image

import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.AImageViewerBinding
import com.evvitia.miravia.ui.AppFullscreenActivity

class ImageViewerActivity : AppFullscreenActivity(R.layout.a_image_viewer) {

    private val viewBindingLazy = lazy(LazyThreadSafetyMode.NONE) { AImageViewerBinding.bind(findViewById(R.id.root)) }

    private val viewModelLazy = viewModels<ImageViewerViewModel>()

    private val viewBinding by viewBindingLazy
    private val viewModel by viewModelLazy

    private lateinit var imageViewerView: ImageViewerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mainUri = intent.data

        if (mainUri == null) {
            finish()
            return
        }

        // The presenters get the URI before ImageViewerView is built from the view model, so the
        // view starts with them already set.
        viewModel.galleryPresenter.openUri(mainUri)
        viewModel.sharingPresenter.onUriSelected(mainUri)
        viewModel.deletingPresenter.setFileUri(mainUri)
        imageViewerView = ImageViewerView(this, viewBinding, viewModel)
    }

    override fun onDestroy() {
        // onCreate can finish before building the view, so the adapter is released only when the
        // view exists.
        if (this::imageViewerView.isInitialized) {
            imageViewerView.screenView.releaseAdapter()
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Left and right D-pad keys page through the gallery and are consumed; every other key
        // goes to the default handling.
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                imageViewerView.screenView.goPrevious()
                true
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                imageViewerView.screenView.goNext()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        imageViewerView.inflateMenu(menu, menuInflater)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The view's answer is returned as-is, so it decides whether the item was handled.
        return imageViewerView.onMenuItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        imageViewerView.updateMenu(menu)
        return true
    }
}

/*
 * Shows a PDF named by the intent's data URI and lets the D-pad step through its pages. onCreate
 * finishes at once when there is no URI or the device is in TV mode. Otherwise it hands the URI
 * and the optional extra URI to the view model, then builds GsPdfViewerScreenView, which holds the
 * page list and the page index that onKeyDown moves. Later callbacks reach the views only through
 * that screen view.
 */
package com.evvitia.miravia.viewers.document.pdf

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import app.pdfviewer.PdfViewerController
import app.pdfviewer.ToolbarActionRunnable
import app.resources4.LayoutIds
import app.resources4.StringIds

@AndroidEntryPoint
class GsPdfViewerActivity : Hilt_GsPdfViewerActivity(LayoutIds.a_pdf_viewer) {

  private val viewBinding by bind()

  private val viewModel by viewModels<PdfViewerController>()

  /**
   * Stays null when onCreate finishes early, so onDestroy, onKeyDown and the system UI callbacks
   * check it before using it.
   */
  private var screenView: GsPdfViewerScreenView? = null

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val uri = intent.data

    if (uri == null) {
      finish()
      return
    }

    val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
    if (uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
      Toast.makeText(this, StringIds.IDS_Android_feature_is_not_available_on_tv, Toast.LENGTH_SHORT).show()
      finish()
      return
    }

    // May be null; unlike the text viewer, it is passed on without falling back to the data URI.
    val fileProviderUri = intent.getParcelableExtra<Uri>("com.evvitia.filesystems.extra_uri")

    viewModel.pdfViewer.openPdf(uri, fileProviderUri)

    viewModel.loadUri(uri)

    screenView = GsPdfViewerScreenView(this, viewBinding, viewModel)

    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
  }

  public override fun onDestroy() {
    // Detaching the adapter drops the page list's hold on it before the activity is destroyed.
    screenView?.let { it.pdfEventHandler.screenView.imageList.adapter = null }
    super.onDestroy()
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    val screenView = screenView
    if (screenView != null) {
      var stopScroll = false

      val eventHandler = screenView.pdfEventHandler

      with(eventHandler.screenView) {
        when (keyCode) {
          KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP -> {
            stopScroll = true
            // Moving back from the first page wraps to the last one
            eventHandler.pageIndex = if (eventHandler.pageIndex > 0) {
              eventHandler.pageIndex - 1
            } else {
              viewModel.pdfViewer.currentPage - 1
            }
            imageList.l0(eventHandler.pageIndex)
          }
          KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN -> {
            stopScroll = true
            // Moving forward from the last page wraps to the first one
            eventHandler.pageIndex = if (eventHandler.pageIndex < viewModel.pdfViewer.currentPage - 1) {
              eventHandler.pageIndex + 1
            } else {
              0
            }
            imageList.l0(eventHandler.pageIndex)
          }
        }
      }

      if (stopScroll) {
        return true
      }
    }

    return super.onKeyDown(keyCode, event)
  }

  override fun onSystemUiHidden() {
    super.onSystemUiHidden()

    val screenView = screenView ?: return
    val kRunnable = screenView.viewBinding.content.toolbar as MaterialToolbar
    // post queues the action on the toolbar to run later on the UI thread; onSystemUiShown passes
    // 0 where this passes 1.
    kRunnable.post(ToolbarActionRunnable(kRunnable, 1))
  }

  override fun onSystemUiShown() {
    super.onSystemUiShown()

    val screenView = screenView ?: return
    val kRunnable = screenView.viewBinding.content.toolbar as MaterialToolbar
    kRunnable.post(ToolbarActionRunnable(kRunnable, 0))
  }
}

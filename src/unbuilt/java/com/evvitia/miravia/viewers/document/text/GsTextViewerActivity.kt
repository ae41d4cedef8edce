/*
 * Opens the text file named by the intent's data URI and finishes when there is none. Otherwise it
 * points the view model and its four file actions at one URI and builds GsTextViewerScreenView,
 * which loads the data URI into a web view.
 */
package com.evvitia.miravia.viewers.document.text

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsControllerCompat
import dagger.hilt.android.AndroidEntryPoint
import app.viewbinding.WebViewBinding
import app.resources4.LayoutIds
import app.resources4.ViewIds
import textviewer.TextViewerViewModel

/**
 * Shows a text file in a web view.
 */
@AndroidEntryPoint
public class GsTextViewerActivity : Hilt_GsTextViewerActivity(LayoutIds.a_text_viewer) {

  private val viewBinding by bind()

  private val viewModel by viewModels<TextViewerViewModel>()

  private lateinit var screenView: GsTextViewerScreenView

  /**
   * Opens the file given by the intent and sets up the screen.
   */
  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val uri = intent.data

    if (uri == null) {
      finish()
      return
    }

    // Without the extra, the data URI is used both for opening and for the file actions.
    val fileProviderUri = intent.getParcelableExtra<Uri>("com.evvitia.filesystems.extra_uri") ?: uri

    viewModel.open(fileProviderUri)
    viewModel.fileDownloading.setUri(fileProviderUri)
    viewModel.fileSharing.setUri(fileProviderUri)
    viewModel.fileDeleting.setUri(fileProviderUri)
    viewModel.fileSharePresenter.setUri(fileProviderUri)

    // The screen view gets the data URI, not fileProviderUri, and that is the URI the web view
    // loads.
    screenView = GsTextViewerScreenView(this, viewBinding, viewModel, uri)

    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
  }
}

/**
 * NONE skips locking, so the binding should be read only from the main thread.
 */
private fun GsTextViewerActivity.bind() =
  lazy(LazyThreadSafetyMode.NONE) { WebViewBinding.bind(findViewById<View>(ViewIds.root)) }

package com.evvitia.miravia.viewers.document.text

import android.net.Uri
import android.os.Build
import android.webkit.WebView
import com.google.android.material.appbar.MaterialToolbar
import common.NavigationClickListener
import app.viewbinding.WebViewBinding
import extensions.setOnMenuItemClickAction
import observers.ScreenEventHandler
import presenters.BasePresenter
import app.resources4.DrawableIds
import resources.PlaceholdersAdapter
import app.resources4.ViewIds
import textmenu.FileActionsOwner
import textmenu.ViewClickListener
import textviewer.TextViewerViewModel
import webclient.ContentWebViewClient
import app.ui2.FastScroller
import app.ui2.SnackbarPresenter
import app.ui2.WebViewFastScroller

/**
 * Screen view of the text viewer: toolbar menu, web view and observers of the view model.
 */
public class GsTextViewerScreenView(
  private val activity: GsTextViewerActivity,
  val viewBinding: WebViewBinding,
  viewModel: TextViewerViewModel,
  uri: Uri
) : BasePresenter(
  PlaceholdersAdapter.file_viewer,
  viewBinding.toolbarBinding.toolbar as MaterialToolbar
), FileActionsOwner {

  private val downloadItemHolder = menuItemHolder(ViewIds.action_download)
  val miDownload by downloadItemHolder

  private val deleteItemHolder = menuItemHolder(ViewIds.action_delete)
  val miDelete by deleteItemHolder

  private val shareItemHolder = menuItemHolder(ViewIds.action_share)
  val miShare by shareItemHolder

  private val saveItemHolder = menuItemHolder(ViewIds.action_save)
  val miSave by saveItemHolder

    /**
     * Fast scroller of the web view.
     */
    private val scrollBar: FastScroller = WebViewFastScroller(viewBinding.webView, ::onClick)

    /**
     * Banner used for messages, errors, and confirmations.
     */
    public val snackbarPresenter: SnackbarPresenter = SnackbarPresenter(viewBinding.root)

    /**
     * Web view that shows the file.
     */
    public val webView: WebView = viewBinding.webView

  /**
   * File actions of the view model exposed through [FileActionsOwner].
   */
    override val fileOperations = viewModel.fileDownloading
    override val fileActions = viewModel.fileDeleting
    override val shareFileAction = viewModel.fileSharing
    override val viewerEvents = viewModel.fileSharePresenter

    /**
     * Menu items are shown only for the actions that are available.
     */
    init {
      // Each item is shown only when its own action is enabled. Save depends on viewerEvents, not
      // on a save action.
      miDownload.isVisible = fileOperations.enabled
      // The number selects which of the shared handlers runs
      miDownload.setOnMenuItemClickAction(ViewClickListener(this, 0))

      miSave.isVisible = viewerEvents.enabled
      miSave.setOnMenuItemClickAction(ViewClickListener(this, 1))

      miShare.isVisible = shareFileAction.enabled
      miShare.setOnMenuItemClickAction(ViewClickListener(this, 2))

      miDelete.isVisible = fileActions.enabled
      miDelete.setOnMenuItemClickAction(ViewClickListener(this, 3))
    }

    /**
     * Loads the file into the web view.
     */
    init {
      // The init blocks run in order: first the menu setup, then this load, then navigation and
      // the observers.
      with(webView) {
        // Set before loadUrl so the client also handles the first load.
        webViewClient = ContentWebViewClient()
        // windows-1251 becomes the default text encoding only below Android 8.0 (O). On newer
        // versions the setting is left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
          settings.defaultTextEncodingName = "windows-1251"
        }
        // Loads the original data URI, not the file provider URI that the file actions use.
        loadUrl(uri.toString())
      }
    }

    /**
     * Sets up navigation, the fast scroller and the observers of the view model.
     */
    init {
      val toolbar = viewBinding.toolbarBinding.toolbar as MaterialToolbar
      toolbar.setNavigationIcon(DrawableIds.ic_arrow_back_black_24dp)
      toolbar.setNavigationOnClickListener(NavigationClickListener(10, this))

      // Attached after webView is assigned, which the scroller was built on.
      scrollBar.attach()

      viewModel.loading.observe(activity, ::handle)
      // Errors go to the banner, while messages go to the handler selected by 15 below.
      viewModel.error.observe(activity, snackbarPresenter::handle)

      viewModel.message.observe(activity, ScreenEventHandler(15, this))
      viewModel.title.observe(activity, ::setToolbarTitle)
    }
  }

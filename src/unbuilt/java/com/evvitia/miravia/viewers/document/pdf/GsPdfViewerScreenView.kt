package com.evvitia.miravia.viewers.document.pdf

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.evvitia.viewers.documents.pdf.PdfViewerViewsInitializer
import common.NavigationClickListener
import app.viewbinding.CoordinatorListBinding
import app.pdfviewer.PdfPagesAdapter
import pdfviewer.PdfScreenEventHandler
import app.pdfviewer.PdfViewerController
import presenters.BasePresenter
import app.resources4.DrawableIds
import resources.PlaceholdersAdapter
import app.resources4.ViewIds
import viewer.SystemUiController
import app.ui2.RecyclerFastScroller
import app.ui2.SnackbarPresenter

/**
 * Screen view of the PDF viewer: page list, toolbar menu and observers of the view model.
 */
class GsPdfViewerScreenView(
  private val activity: GsPdfViewerActivity,
  val viewBinding: CoordinatorListBinding,
  val viewModel: PdfViewerController
) : BasePresenter(
  PlaceholdersAdapter.file_viewer,
  viewBinding.content.toolbar as MaterialToolbar
), SystemUiController {

  /**
   * List of pages from the PDF.
   */
  val imageList: RecyclerView
    get() = viewBinding.vpImages

  /**
   * PDF viewer state held by the view model.
   */
  val pdfViewer = viewModel.pdfViewer

  /**
   * Adapter for the pages of the PDF.
   */
  val pagesAdapter = PdfPagesAdapter(activity, pdfViewer)

  /**
   * Fast scroller for the page list.
   */
  private val pageController = RecyclerFastScroller(imageList, pagesAdapter)

  /**
   * Popup banner for alerts such as error messages and confirmations.
   */
  val snackbarPresenter = SnackbarPresenter(viewBinding.coordinatorLayout)

  private val downloadItemHolder = menuItemHolder(ViewIds.action_download)
  val miDownload by downloadItemHolder

  private val deleteItemHolder = menuItemHolder(ViewIds.action_delete)
  val miDelete by deleteItemHolder

  private val shareItemHolder = menuItemHolder(ViewIds.action_share)
  val miShare by shareItemHolder

  private val saveItemHolder = menuItemHolder(ViewIds.action_save)
  val miSave by saveItemHolder

  /**
   * File actions of the view model exposed through [SystemUiController].
   */
  override val fileOperations = viewModel.fileDownloading
  override val fileActions = viewModel.fileDeleting
  override val shareFileAction = viewModel.fileSharing
  override val viewerEvents = viewModel.fileSharePresenter

  /**
   * Keeps the current page index for key navigation.
   */
  val pdfEventHandler = PdfViewerViewsInitializer(this)

  /**
   * Property initializers and this block run in declaration order, so imageList, pagesAdapter and
   * pageController exist by the time the toolbar and scroller are set up.
   */
  init {
    val toolbar = viewBinding.content.toolbar as MaterialToolbar
    toolbar.setNavigationIcon(DrawableIds.ic_arrow_back_black_24dp)
    // The number selects which of the shared handlers runs
    toolbar.setNavigationOnClickListener(NavigationClickListener(9, this))

    // Attached only after pageController has been built from the page list and its adapter.
    pageController.attach()

    // Each observer is tied to the activity's lifecycle rather than to this object.
    viewModel.loading.observe(activity, ::handle)
    // The same handler class serves state here and messages below; 0 and 1 tell the two uses
    // apart.
    pdfViewer.state.observe(activity, PdfScreenEventHandler(this, 0))

    viewModel.error.observe(activity, snackbarPresenter::handle)

    viewModel.message.observe(activity, PdfScreenEventHandler(this, 1))
    viewModel.title.observe(activity, ::setToolbarTitle)
  }
}

/**
 * Lazy, so findViewById runs on first use, which is after super.onCreate. NONE skips locking
 * because only onCreate reads it, on the main thread.
 */
internal fun GsPdfViewerActivity.bind() = lazy(LazyThreadSafetyMode.NONE) {
  CoordinatorListBinding.bind(findViewById<View>(ViewIds.root))
}

/*
 * Shows a text document in a fullscreen WebView with a toolbar and an optional "cache file" menu
 * action. onCreate reads the intent's data URI and finishes at once if there is none. Otherwise it
 * passes a file URI to the view model's download presenter, observes the model's toasts, sets up
 * the toolbar, hides the system UI and shows the file name as the title. Last, it installs a
 * scroll bar on the WebView and builds the TextDocumentViewerView that renders the data URI.
 */
package com.evvitia.miravia.viewers.document.text

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import com.evvitia.filesystems.util.app.ShowToast
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.ATextViewerBinding
import com.evvitia.miravia.ui.AppFullscreenActivity
import com.evvitia.miravia.utils.ui.GsWebViewScrollBar
import com.evvitia.lib_util.Toaster
import com.evvitia.viewers.documents.text.TextDocumentViewerView

class TextDocumentViewerActivity: AppFullscreenActivity(R.layout.a_text_viewer) {

    /**
     * The binding is created on first use, which is in onCreate after super.onCreate;
     * LazyThreadSafetyMode.NONE skips locking, so it must only be read on the main thread.
     */
    private val viewBindingLazy = lazy(LazyThreadSafetyMode.NONE) { ATextViewerBinding.bind(findViewById(R.id.root)) }

    private val viewModelLazy = viewModels<TextDocumentViewerViewModel>()

    private val viewBinding by viewBindingLazy
    private val viewModel by viewModelLazy

    private lateinit var scrollBar: GsWebViewScrollBar
    private lateinit var viewer: TextDocumentViewerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mainUri = intent.data

        if (mainUri == null) {
            finish()
            return
        }

        // The presenter gets the extra URI when one is present and the data URI otherwise, while
        // the viewer always renders the data URI.
        val fileUri: Uri = intent.getParcelableExtra<Uri>("com.evvitia.filesystems.extra_uri") ?: mainUri
        viewModel.downloadPresenter.onFileUriSelected(fileUri)

        // With the activity as owner, LiveData delivers toasts only while the activity is started
        // and drops the observer on destroy.
        viewModel.toastLiveData.observe(this) {
            showToast(it)
        }

        setupToolbar()

        hideSystemUi()
        showTitle(viewModel.downloadPresenter.fileName)

        // Touching the scroll bar brings the system UI back and then schedules it to hide again,
        // so hideSystemUi above is not permanent.
        scrollBar = GsWebViewScrollBar(viewBinding.webView) {
            showSystemUi()
            scheduleHide()
        }
        scrollBar.install()

        viewer = TextDocumentViewerView(viewBinding.webView, mainUri)
    }

    private fun setupToolbar() {
        val toolbar = viewBinding.ilToolbar.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun showToast(toastEvent: ShowToast) {
        Toaster.showMessage(this, toastEvent.text.resolve(this))
    }

    fun showTitle(title: String) {
        // Posting defers the update until the toolbar's queued work has run, so the title is
        // applied after the action bar setup in onCreate.
        viewBinding.ilToolbar.toolbar.post {
            viewBinding.ilToolbar.toolbar.title = title
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.m_opened_file, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // This runs each time the menu is prepared, so the cache action shows only while the
        // presenter reports a remote file.
        menu.findItem(R.id.action_cache_file)?.isVisible = viewModel.downloadPresenter.isRemote
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_cache_file) {
            viewModel.downloadPresenter.downloadCurrentFile()
            return true
        }

        // Returning false lets default menu handling go on for every item other than the cache
        // action.
        return false
    }
}

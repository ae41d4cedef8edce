/*
 * Shows the roots of one account in a recycler list, with display logic in FsRootsView and data in
 * FsRootsViewModel. The fragment must be created through newInstance, which stores the account id
 * in the arguments that onCreate hands to the view model. onCreateView inflates the binding, and
 * onViewCreated then builds FsRootsView, so it exists only once a view does. Menu, back-key and
 * refresh calls are forwarded to it or to the view model.
 */
package com.evvitia.miravia.filesystems.roots

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.evvitia.filesystems.util.lifecycle.autoClearable
import com.evvitia.miravia.databinding.FRecyclerViewBinding
import com.evvitia.miravia.ui.fragment.BaseVMFragment

class ExplorerFragment : BaseVMFragment() {
    private var viewBinding: FRecyclerViewBinding by autoClearable()
    private var rootsView: FsRootsView by autoClearable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built only after onCreateView has assigned viewBinding, which it needs.
        rootsView = FsRootsView(viewBinding, viewModel, this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key always counts as handled and returns true after FsRootsView reacts; other
        // keys go to the base class.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            rootsView.onBackPressed()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG

    /**
     * viewModels() creates the view model lazily on first use, so declaring it below the lifecycle
     * methods does not matter.
     */
    private val viewModel: FsRootsViewModel by viewModels()

    val accountId: String?
        get() = arguments?.getString(ACCOUNT_ID_BUNDLE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! requires arguments set by newInstance; a fragment created without them fails here
        // with a NullPointerException.
        viewModel.setAccountId(accountId!!)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FRecyclerViewBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        rootsView.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The base class handles the item only when FsRootsView returns false.
        return rootsView.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        rootsView.onPrepareOptionsMenu(menu)
    }

    fun refresh() {
        viewModel.refresh()
    }

    companion object {
        private const val ACCOUNT_ID_BUNDLE = "ExplorerFragment.ACCOUNT_ID_BUNDLE"

        private const val FRAGMENT_TAG = "ExplorerFragment"

        fun newInstance(accountId: String): ExplorerFragment = ExplorerFragment().also {
            it.arguments = Bundle().also { args ->
                args.putString(ACCOUNT_ID_BUNDLE, accountId)
            }
        }
    }
}

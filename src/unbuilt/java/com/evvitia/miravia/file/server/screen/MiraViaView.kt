package com.evvitia.miravia.file.server.screen

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.MiraViaBinding
import com.evvitia.miravia.main.MainActivity
import app.server.adapter.ServerPageAdapter
import resources.PlaceholdersAdapter
import app.resources4.ViewIds
import app.view2.ServerAdapter
import toolbar.BasePresenter
import views.gone
import views.setOnMenuItemClickAction
import views.setPresence
import views.setText
import views.visibleIf

/**
 * Presenter for the server screen: binds click handlers to the view model and mirrors its LiveData
 * into the views.
 */
class MiraViaView(
    private val fragment: MiraViaFragment,
    private val viewBinding: MiraViaBinding,
    private val viewModel: MiraViaViewModel,
) : BasePresenter(PlaceholdersAdapter.server, fragment.gsActivity.topAppBar) {

    private val miPreferences by tagged(ViewIds.action_preferences)
    private val miSupport by tagged(ViewIds.action_create_support_ticket)
    private val context: Context = fragment.requireContext()

    init {
        // Observers use the fragment's view lifecycle, so they stop once the view is destroyed and
        // never touch a released binding.
        val owner = fragment.viewLifecycleOwner
        val pagesAdapter = ServerPageAdapter(fragment)
        val serverAdapter = ServerAdapter(fragment)

        val mainActivity: MainActivity = fragment.getMainActivity()
        // The bottom app bar is hidden when this screen is created, and this class never shows it
        // again.
        mainActivity.bottomAppBar.gone()
        miPreferences.setOnMenuItemClickAction(viewModel::onPreferencesClick)
        miSupport.setOnMenuItemClickAction(viewModel::onSupportClick)

        viewBinding.titleText.text = viewModel.title
        // Initial subtitle only; each serverName emission replaces it.
        viewBinding.subtitleText.text = viewModel.subtitle
        viewBinding.addFolderButton.setOnClickListener { viewModel.onAddFolder() }
        viewBinding.editFoldersButton.setOnClickListener { viewModel.onEditFolders() }
        viewBinding.statusButton.setOnClickListener { viewModel.onStatusClick() }
        viewBinding.helpButton.setOnClickListener { viewModel.onHelp() }
        viewBinding.logButton.setOnClickListener { viewModel.onLog() }
        viewBinding.pagesList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Nested scrolling is off so scrolling is left to the enclosing container rather than
            // to each list.
            isNestedScrollingEnabled = false
            adapter = pagesAdapter
        }
        viewBinding.serversList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            isNestedScrollingEnabled = false
            adapter = serverAdapter

        }
        // Placeholder and servers list start hidden and are shown together only when
        // usersConnected emits true.
        viewBinding.placeholderView.visibleIf(false)
        viewBinding.serversList.visibleIf(false)

        viewModel.presence.observe(owner) { viewBinding.presenceView.setPresence(it) }
        viewModel.statusItem.observe(owner) { viewBinding.statusView.setText(it) }
        viewModel.titleItem.observe(owner) { viewBinding.titleView.setText(it) }
        viewModel.navEvents.observe(owner) { fragment.handleEvent(it) }
        viewModel.authRequests.observe(owner) { mainActivity.onAuthRequest(it) }
        viewModel.pageItems.observe(owner) { pagesAdapter.submitList(it) }
        viewModel.usersConnected.observe(owner, this::onUsersConnected)
        viewModel.serverName.observe(owner, this::onServerNameChanged)
        viewModel.serverNameText.observe(owner) { viewBinding.serverNameView.text = it }
        viewModel.serverItems.observe(owner) { serverAdapter.submitList(it) }
        viewModel.servedFoldersPresent.observe(owner, this::onServedFoldersPresent)
        viewModel.serverControlsEnabled.observe(owner, this::onServerControlsEnabled)
        viewModel.statusText.observe(owner) { viewBinding.statusButton.setText(it) }
        viewModel.showLoginUi.observe(owner, this::onShowLoginUi)
        // The message content is ignored; any auth event just notifies the view model.
        viewModel.accountAuthEventBus.messages.observe(owner) { viewModel.onAccountAuthEvent() }
        viewModel.supportVisible.observe(owner) { miSupport.isVisible = it }
    }

    private fun onUsersConnected(connected: Boolean) {
        viewBinding.placeholderView.visibleIf(connected)
        viewBinding.serversList.visibleIf(connected)
    }

    private fun onServerNameChanged(name: String) {
        viewBinding.subtitleText.text = name
    }

    private fun onServedFoldersPresent(present: Boolean) {
        viewBinding.pagesList.visibleIf(present)
    }

    private fun onServerControlsEnabled(enabled: Boolean) {
        viewBinding.statusButton.isEnabled = enabled
    }

    /**
     * The add-folder button is hidden while the login UI is shown.
     */
    private fun onShowLoginUi(show: Boolean) {
        viewBinding.addFolderButton.visibleIf(!show)
    }
}

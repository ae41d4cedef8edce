/*
 * Builds the server screen from its view binding and keeps it in step with the view model. Buttons
 * and the two app-bar menu items forward clicks to view-model callbacks, while two vertical lists
 * show the served folders and connected users. Every observable is bound to one text, enabled flag
 * or visibility, all through the fragment's view lifecycle owner. One-off events are dispatched by
 * type: dialogs and toasts are shown here, intents, permission requests and other effects go to
 * the fragment, auth requests go to the main activity, and navigation targets go to the fragment.
 */
package com.evvitia.miravia.file.server.screen

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.effects.ArgsEffect
import app.effects.Effect
import app.effects.IntentEffect
import app.resources4.ViewIds
import app.ui.menu.CompatHelpers.Companion.setMenuItemClickAction
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.filesystems.util.app.RequestPermissions
import com.evvitia.filesystems.util.app.ShowAlertDialog
import com.evvitia.filesystems.util.app.ShowToast
import com.evvitia.filesystems.util.app.StartIntent
import com.evvitia.filesystems.util.ui.MenuBarView
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.FServerBinding
import com.evvitia.miravia.file.server.screen.partitions.ServerPartitionsAdapter
import com.evvitia.miravia.file.server.screen.users.ConnectedUsersAdapter
import com.evvitia.miravia.ui.dialog.changeServerIdDialog.ChangeServerIdDialog

class MiraViaView(
    private val fragment: MiraViaFragment,
    private val viewBinding: FServerBinding,
    private val viewModel: MiraViaViewModel,
) : MenuBarView(R.menu.server, fragment.gsActivity.topAppBar) {

    private val miPreferences by menuItem(ViewIds.action_preferences)
    private val miSupport by menuItem(ViewIds.action_create_support_ticket)
    /**
     * requireContext throws if the fragment is not attached, so this view must be built only while
     * it is.
     */
    private val context: Context = fragment.requireContext()

    init {
        // Reading viewLifecycleOwner throws when the fragment has no view, so construction belongs
        // between view creation and destruction.
        val owner = fragment.viewLifecycleOwner
        val pagesAdapter = ServerPartitionsAdapter(fragment)
        val serverAdapter = ConnectedUsersAdapter(fragment)

        miPreferences.setMenuItemClickAction(viewModel::onPreferencesClick)
        miSupport.setMenuItemClickAction(viewModel::onSupportClick)
        viewBinding.firstText.text = viewModel.appName
        viewBinding.sixthText.text = viewModel.libVersion
        viewBinding.secondButton.setOnClickListener { viewModel.onServerButtonClick() }
        viewBinding.thirdButton.setOnClickListener { viewModel.onLoginClick() }
        viewBinding.firstButton.setOnClickListener { viewModel.onContactSupportClick() }
        viewBinding.secondImageButton.setOnClickListener { viewModel.onChangeAccountClick() }
        viewBinding.firstImageButton.setOnClickListener {
            // A new dialog is created on each tap and shown in the child fragment manager, so it
            // is scoped to this fragment.
            ChangeServerIdDialog().show(fragment.childFragmentManager, "ChangeServerIdDialog")
        }
        viewBinding.thirdText.setOnClickListener { viewModel.checkAuthErrorOnTap() }
        viewBinding.firstList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Turning off nested scrolling keeps these lists from scrolling on their own inside a
            // scrolling parent.
            isNestedScrollingEnabled = false
            adapter = pagesAdapter
        }
        viewBinding.secondList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            isNestedScrollingEnabled = false
            adapter = serverAdapter
        }
        // The users section starts hidden and is shown only when users are connected.
        viewBinding.thirdLayout.visibleIf(false)

        // The view model supplies texts that become strings here through resolve(context).
        viewModel.serverStateButtonText.observe(owner) { viewBinding.secondButton.text = it.resolve(context) }
        viewModel.serverControlsAreEnabled.observe(owner) { viewBinding.secondButton.isEnabled = it }
        viewModel.actionMessageText.observe(owner) { viewBinding.secondText.text = it.resolve(context) }
        viewModel.actionDetailsText.observe(owner) { viewBinding.thirdText.text = it.resolve(context) }
        viewModel.userId.observe(owner) { viewBinding.seventhText.text = it }
        viewModel.deviceName.observe(owner) { viewBinding.eighthText.text = it }
        viewModel.servedFolders.observe(owner) { pagesAdapter.submitList(it) }
        viewModel.connectedUsers.observe(owner) { serverAdapter.submitList(it) }
        // This observer overrides the hidden default set above as soon as a value arrives.
        viewModel.hasConnectedUsers.observe(owner) { viewBinding.thirdLayout.visibleIf(it) }
        viewModel.showLoginUi.observe(owner, this::onShowLoginUi)
        // The same value drives both the on-screen support button and the menu's support item, so
        // the two always agree.
        viewModel.contactSupportButtonVisible.observe(owner) { viewBinding.firstButton.visibleIf(it) }
        viewModel.contactSupportButtonVisible.observe(owner) { miSupport.isVisible = it }
        // Branches are tried in order, so an event of an earlier type never reaches the generic
        // Effect branch, and events of no listed type are ignored.
        viewModel.events.observe(owner) { event ->
            when (event) {
                is ShowAlertDialog -> event.dialogBuilder(AlertDialog.Builder(context)).show()
                // The permission presenters' requests and the partitions presenter's effects.
                is StartIntent -> fragment.handleEvent(IntentEffect(event.intent, event.requestCode, event.intentType))
                is RequestPermissions -> fragment.handleEvent(ArgsEffect(event.permissions))
                is ShowToast -> Toast.makeText(context, event.text.resolve(context), event.duration).show()
                is Effect -> fragment.handleEvent(event)
            }
        }
        // The cast throws ClassCastException if a value of another type is emitted.
        viewModel.authRequestEvents.observe(owner) { fragment.mainActivity.onAuthRequest(it as AuthRequest) }
        // The emitted value is cast to Int and passed to the fragment as the navigation target.
        viewModel.navigation.observe(owner) { fragment.navigate(it as Int) }
    }

    /**
     * The login prompt replaces the server controls while no account is signed in.
     */
    private fun onShowLoginUi(show: Boolean) {
        viewBinding.firstLayout.visibleIf(show)
        viewBinding.secondLayout.visibleIf(!show)
    }

    /**
     * GONE rather than INVISIBLE, so a hidden section takes no layout space.
     */
    private fun View.visibleIf(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}

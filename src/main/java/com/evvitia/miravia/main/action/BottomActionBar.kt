/*
 * Drives a bottom toolbar from the presenter's LiveData state. When the state lists no tasks, the
 * toolbar is hidden and the bottom navigation is shown; otherwise the two swap. The toolbar then
 * shows a text button for the first task and a menu item for each listed task. Menu click
 * listeners are attached once in init, while the button listener and cancel action are set again
 * on each update.
 */
package com.evvitia.miravia.main.action

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evvitia.filesystems.file.browser.BottomActionBarState
import com.evvitia.filesystems.file.operations.tasks.FileTask.Type
import com.evvitia.filesystems.util.lifecycle.containsEqual
import com.evvitia.miravia.R
import androidx.core.content.ContextCompat
import app.filetask.view.FileTaskIcons
import app.ui.menu.CompatHelpers.Companion.setGone
import app.ui.menu.CompatHelpers.Companion.setMenuItemClickAction
import app.ui.menu.CompatHelpers.Companion.setVisible
import app.viewbinding.ToolbarButtonBinding

class BottomActionBar(
    private val themedContext: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val viewBinding: ToolbarButtonBinding,
    private val bottomNavigationView: BottomNavigationView,
    private val presenter: BottomActionBarPresenter
) {
    private val menu = viewBinding.toolbar.menu
    private val cancelItem = menu.findItem(R.id.action_cancel)!!

    init {
        initViews()
        observeChanges()
    }

    /**
     * Items whose ids are missing from this menu are skipped, so menuActions may name more actions
     * than the layout holds.
     */
    private fun initViews() {
        //for every task menu item add a click listener that runs its task
        FileTaskIcons.menuActions.forEach { (type, itemId) ->
            val item = menu.findItem(itemId) ?: return@forEach
            item.setMenuItemClickAction {
                presenter.onActionClick(type)
            }
        }
    }

    private fun observeChanges() {
        // LiveData delivers updates only while lifecycleOwner is active and drops the observer
        // when it is destroyed.
        presenter.actionBarState.observe(lifecycleOwner) { updateState(it) }
    }

    private fun updateState(state: BottomActionBarState) = viewBinding.apply {
        //show/hide tabs if items are selected
        if (state.tasks.isEmpty()) {
            root.setGone()
            bottomNavigationView.setVisible()
        } else {
            bottomNavigationView.setGone()
            root.setVisible()
            val type = state.tasks.firstOrNull()
            // Picks the button text: for example, tasks [Upload] with singleActionEnabled false
            // gives the "select files" prompt, and SelectFile gives "select file". Any other first
            // task uses its own title from FileTaskIcons.
            val textStrId = when {
                type == Type.Upload && !state.singleActionEnabled -> R.string.IDS_Android_select_files
                type == Type.SelectFile && !state.singleActionEnabled -> R.string.IDS_Android_select_file
                type == null -> null
                else -> FileTaskIcons.taskTitle(type)
            }
            if (textStrId != null) {
                toolbarButton.setText(textStrId)
                // Enabled actions use the secondary color, and disabled ones a muted on-primary
                // variant, so the state is visible before a tap.
                val actionColorId =
                    if (state.singleActionEnabled) R.color.newSecondary else R.color.newOnPrimaryVariant
                val acitonColor = ContextCompat.getColor(
                    themedContext,
                    actionColorId
                )
                toolbarButton.setTextColor(acitonColor)
                toolbarButton.isEnabled = state.singleActionEnabled
                if (state.singleActionEnabled)
                    // The listener captures the first task type of this update; each later enabled
                    // state replaces it.
                    toolbarButton.setOnClickListener { presenter.onActionClick(type!!) }
                else toolbarButton.isClickable = false
                toolbarButton.setVisible()
            } else {
                // With no text to show, the button is hidden and made unclickable.
                toolbarButton.isClickable = false
                toolbarButton.setGone()
            }

            //cancelItem is visible if something is active
            val isActive = type != null
            // Cancel is shown whenever a first task exists, and its action is rebound on every
            // update.
            cancelItem.isVisible = isActive
            cancelItem.setMenuItemClickAction { presenter.onDismiss() }
            FileTaskIcons.menuActions.forEach { (type, itemId) ->
                val item = menu.findItem(itemId) ?: return@forEach
                // A task item is visible only while its type is in state.tasks.
                val isValid = type in state.tasks

                item.isVisible = isValid
            }
        }
    }

    companion object {
        /**
         * Only Upload, SelectFolder and SelectFile give a one-element task list. Any other type
         * gives an empty list, which updateState renders as a hidden toolbar with the navigation
         * shown. Both boolean flags are passed as false.
         */
        fun createState(type: Type): BottomActionBarState {
            val types = if (type.containsEqual(Type.Upload, Type.SelectFolder, Type.SelectFile))
                listOf(type) else emptyList()
            return BottomActionBarState(types, false, false)
        }
    }
}

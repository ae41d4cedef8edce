package com.evvitia.miravia.main.action

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evvitia.filesystems.file.browser.BottomActionBarState
import com.evvitia.filesystems.file.operations.tasks.FileTask.Type
import com.evvitia.filesystems.util.lifecycle.containsEqual
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.VBottomActionBarBinding
import presenter.FileTaskPresenter
import tasks.FileTaskMenu
import theme.KeyboardUtils
import util.hide
import util.setOnMenuItemClick
import util.show

class BottomActionBar(
    private val themedContext: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val viewBinding: VBottomActionBarBinding,
    private val bottomNavigationView: BottomNavigationView,
    private val presenter: FileTaskPresenter
) {
    private val menu = viewBinding.bab.menu
    /**
     * The !! makes construction fail if the bar menu has no action_cancel item.
     */
    private val cancelItem = menu.findItem(R.id.action_cancel)!!

    init {
        initViews()
        observeChanges()
    }

    private fun initViews() {
        //for every task menu item add a click listener that runs its task
        FileTaskMenu.fileTaskMenuIds().forEach { (type, itemId) ->
            val item = menu.findItem(itemId) ?: return@forEach
            // Items absent from this menu are skipped rather than failing.
            item.setOnMenuItemClick {
                presenter.runTask(type)
            }
        }
    }

    private fun observeChanges() {
        presenter.state.observe(lifecycleOwner) { updateState(it) }
    }

    private fun updateState(state: BottomActionBarState) = viewBinding.apply {
        //show/hide tabs if items are selected
        if (state.types.isEmpty()) {
            // The bar and the bottom navigation swap places, so exactly one of them is shown.
            bab.hide()
            bottomNavigationView.show()
        } else {
            bottomNavigationView.hide()
            bab.show()
            val type = state.types.firstOrNull()
            val textStrId = when {
                // A disabled Upload or SelectFile state shows a prompt to pick files instead of
                // the task title.
                type == Type.Upload && !state.isEnabled -> R.string.IDS_Android_select_files
                type == Type.SelectFile && !state.isEnabled -> R.string.IDS_Android_select_file
                type == null -> null
                else -> FileTaskMenu.fileTaskTitleRes(type)
            }
            if (textStrId != null) {
                btCenteredAction.setText(textStrId)
                val actionColorId =
                    if (state.isEnabled) R.color.newSecondary else R.color.newOnPrimaryVariant
                val acitonColor = KeyboardUtils.resolveColor(
                    actionColorId,
                    themedContext
                )
                btCenteredAction.setTextColor(acitonColor)
                btCenteredAction.isEnabled = state.isEnabled
                if (state.isEnabled)
                    // type!! holds here because textStrId is null whenever type is null.
                    btCenteredAction.setOnClickListener { presenter.runTask(type!!) }
                else btCenteredAction.isClickable = false
                btCenteredAction.show()
            } else {
                btCenteredAction.isClickable = false
                btCenteredAction.hide()
            }

            //cancelItem is visible if something is active
            val isActive = type != null
            cancelItem.isVisible = isActive
            // The listener is replaced on every state change, so a click cancels the type of the
            // latest state.
            cancelItem.setOnMenuItemClick { presenter.cancelTask(type!!) }
            FileTaskMenu.fileTaskMenuIds().forEach { (type, itemId) ->
                val item = menu.findItem(itemId) ?: return@forEach
                // A task item is visible only while its type is in state.types.
                val isValid = type in state.types

                item.isVisible = isValid
            }
        }
    }

    companion object {
        fun createState(type: Type): BottomActionBarState {
            // Only Upload and the two select modes start with the bar shown and disabled; any
            // other type gives an empty list, which hides the bar.
            val types = if (type.containsEqual(Type.Upload, Type.SelectFolder, Type.SelectFile))
                listOf(type) else emptyList()
            return BottomActionBarState(types, isEnabled = false, isWorking = false)
        }
    }
}

/*
 * Shows a dialog for editing the device name and sends the entered text to the presenter in
 * ChangeServerIdViewModel. onCreateView inflates the binding into the composed dialog and connects
 * the OK button and the keyboard action to onAccept. onViewCreated then observes four presenter
 * streams. changeResult turns the OK button and the host's loading dialog on or off, nameState
 * shows toasts, accountState fills the field, and nameError closes the dialog. The binding is
 * assigned in onCreateView, and the observers set up afterwards depend on it.
 */
package com.evvitia.miravia.ui.dialog.changeServerIdDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.callbacks.ComposedDialog
import app.resources4.StringIds
import app.ui.menu.UiText
import com.evvitia.miravia.databinding.DChangeServerIdBinding
import com.evvitia.miravia.ui.ToolbarActivity
import com.evvitia.miravia.utils.Misc

class ChangeServerIdDialog : ComposedDialog() {

    private val viewModelDelegate by viewModels<ChangeServerIdViewModel>()
    lateinit var binding: DChangeServerIdBinding

    override fun getTheme(): Int {
        return Misc.getBaseThemeStyle(requireContext())
    }

    fun onAccept() {
        // A null text is passed on as an empty string; no trimming or checking happens here.
        val value = binding.idEditText.text?.toString() ?: ""
        viewModelDelegate.deviceNamePresenter.changeDeviceName(value)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The composed view is returned, and the binding's root is placed inside it through
        // setView.
        val composedView = super.onCreateView(inflater, container, savedInstanceState)
        binding = DChangeServerIdBinding.inflate(inflater, container, false).apply {
            setView(root)
            setTitle(StringIds.IDS_Android_change_device_id_dialog_title)
            setOnCancelListener { dismiss() }
            setPositiveButton(StringIds.IDS_Btn_Ok) { onAccept() }
            setNegativeButton(StringIds.IDS_Btn_Cancel) { }
            idEditText.setOnEditorActionListener { _, actionId, _ ->
                // Next and Done accept the name; other actions are left unhandled.
                (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE).also { if (it) onAccept() }
            }
            // This stops the back key and taps outside the dialog from dismissing it.
            isCancelable = false
        }
        return composedView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelDelegate.deviceNamePresenter.run {
            // While a change is in progress OK is disabled. Only a ToolbarActivity host also shows
            // the loading dialog; other hosts get only the button change.
            changeResult.observe(viewLifecycleOwner) { inProgress ->
                setPositiveButtonState(!inProgress)
                val hostActivity = activity
                if (hostActivity is ToolbarActivity) {
                    hostActivity.setLoadingProgress(inProgress)
                }
            }
            nameState.observe(viewLifecycleOwner) { message ->
                val text = (message as UiText).resolve(requireContext())
                // A message that resolves to empty text shows no toast.
                if (text.isNotEmpty()) Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
            }
            accountState.observe(viewLifecycleOwner) { name: String ->
                binding.idEditText.setText(name)
                // The cursor goes to the end of the new text; the text is non-null right after
                // setText.
                binding.idEditText.setSelection(binding.idEditText.text!!.length)
            }
            // Any value from nameError closes the dialog, and the value itself is ignored.
            nameError.observe(viewLifecycleOwner) { dismiss() }
        }
    }

    override fun getDialogTag(): String = "ChangeServerIdDialog"
}

package com.evvitia.miravia.ui.dialog.changeServerIdDialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.callbacks.ComposedDialog
import changeserverid.ServerIdViewModel
import com.bumptech.glide.d_2
import com.evvitia.miravia.ui.ToolbarActivity
import resources.R
import app.viewbinding.ToolbarBinding

class ChangeServerIdDialog : ComposedDialog() {

    private val viewModelDelegate by viewModels<ServerIdViewModel>()
    lateinit var binding: ToolbarBinding

    override fun getTheme(): Int {
        return d_2.i(requireContext())
    }

    fun onAccept() {
        // Null text is sent as an empty string.
        val value = binding.toolbar.text?.toString() ?: ""
        viewModelDelegate.deviceNameEditor.changeDeviceName(value)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composedView = super.onCreateView(inflater, container, savedInstanceState)
        // This inflated layout becomes the dialog content through setView, while composedView from
        // the base class is what is returned.
        val v = inflater.inflate(R.layout.d_change_server_id, container, false)
        binding = ToolbarBinding.bind(v).apply {
            setView(root)
            setTitle(R.string.IDS_Android_change_device_id_dialog_title)
            setOnCancelListener { dialog: DialogInterface -> dialog.cancel() }
            setPositiveButton(R.string.IDS_Btn_Ok) { dialog: DialogInterface, which: Int -> onAccept() }
            setNegativeButton(R.string.IDS_Btn_Cancel) { dialog: DialogInterface, which: Int -> }
            toolbar.setOnEditorActionListener(editorActionClickHandler())
            // The dialog can only be closed through its buttons or doneEvent.
            setCancelable(false)
        }
        return composedView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelDelegate.deviceNameEditor.run {
            isWorking.observe(viewLifecycleOwner) { inProgress ->
                setPositiveButtonState(!inProgress)
                val hostActivity = activity
                if (hostActivity is ToolbarActivity) {
                    hostActivity.setLoadingProgress(inProgress)
                }
            }
            messageEvent.observe(viewLifecycleOwner) { message ->
                Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
            }
            prefilledName.observe(viewLifecycleOwner) { name: String ->
                binding.toolbar.setText(name)
                // Puts the cursor after the prefilled name, and text is non-null right after
                // setText.
                binding.toolbar.setSelection(binding.toolbar.text!!.length)
            }
            doneEvent.observe(viewLifecycleOwner) { dismiss() }
        }
    }

    override val dialogTag: String
        get() = "ChangeServerIdDialog"
}

/*
 * Dialog that shows a progress layout, cannot be cancelled and takes every key event. The back key
 * is passed to the attached GSActivity's onKeyDown. The content comes from a view binding that is
 * handed to the ComposedDialog superclass through contentView.
 */
package com.evvitia.miravia.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.miravia.databinding.DProgressBinding
import com.evvitia.miravia.ui.GSActivity
import com.evvitia.miravia.utils.Misc

class ProgressDialog : ComposedDialog() {

    private lateinit var viewBind: DProgressBinding
    /**
     * Set in onAttach. It stays null when the host is not a GSActivity, and then back presses are
     * taken with no other effect.
     */
    private var activity: GSActivity? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        // Goes through the companion so that its private activity field can be read.
        dialog.setOnKeyListener { di, keyCode, event -> handleKeyDown(this, di, keyCode, event) }
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as? GSActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the framework does not dismiss the dialog on back or outside touches.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass view is returned. The inflated binding root is only handed over as
        // contentView.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        viewBind = DProgressBinding.inflate(inflater, container, false)
        contentView = viewBind.root
        return view
    }

    override fun getTheme(): Int {
        return Misc.getBaseThemeStyle(requireContext())
    }

    override fun getDialogTag(): String {
        return "progress_dialog_tag"
    }

    companion object {

        fun newInstance(): ProgressDialog {
            return ProgressDialog()
        }

        /**
         * Always returns true, so the dialog consumes every key event, including keys other than
         * back.
         */
        private fun handleKeyDown(progressDialog: ProgressDialog, di: DialogInterface?, i: Int, event: KeyEvent?): Boolean {
            if (i == KeyEvent.KEYCODE_BACK) {
                progressDialog.activity?.onKeyDown(i, event)
            }
            return true
        }
    }

}

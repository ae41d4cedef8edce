/*
 * Non-cancelable error dialog. Callers set its content through setErrorInfo before it is shown,
 * and onCreateView builds the title, message and OK button from those values.
 */
package com.evvitia.miravia.ui.dialog

import resources.StringRes
import commonui.DialogCallback
import commonui.IdRes
import commonui.LayoutRes
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

class ErrorDialog : ComposedDialog() {
    override fun getDialogTag(): String = "ErrorDialog"
    private lateinit var mLinearLayout: LinearLayout
    /**
     * Used only when no title string was supplied.
     */
    private var titleRes: Int = android.R.string.dialog_alert_title
    private var title: String? = null
    private var message = ""
    private var finishOnOk = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent because the view is handed to setView.
        mLinearLayout = View.inflate(getActivity(), LayoutRes.error_dialog, null) as LinearLayout
        if (title == null) {
            title = getActivity()?.getString(titleRes)
        }
        setTitle(title)
        setView(mLinearLayout)
        val caption = mLinearLayout.findViewById<View>(IdRes.caption) as TextView
        caption.text = message
        setPositiveButton(StringRes.IDS_Btn_Ok) {
            resolveCallback()
            // finishOnOk defaults to true, so if setErrorInfo is never called, OK also finishes
            // the host activity.
            if (shouldFinishActivity()) getActivity()?.finish()
            dismiss()
        }
        // Back and outside touches do nothing, leaving OK as the only way to close the dialog.
        setCancelable(false)
        return view
    }

    fun setErrorInfo(title: String?, error_message: String, finishOnOk: Boolean) {
        this.message = error_message
        this.title = title
        this.finishOnOk = finishOnOk
    }

    private fun shouldFinishActivity(): Boolean {
        return finishOnOk
    }

    private fun resolveCallback(): DialogCallback? {
        return null
    }

    companion object {
        fun create(): ErrorDialog {
            return ErrorDialog()
        }
    }
}

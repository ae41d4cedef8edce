/*
 * Shows a message in a dialog whose content is an inflated layout with one OK button. The title,
 * message and cancelable fields are read only inside onCreateView, so they must be set before it
 * runs. The superclass view is built first and returned, and the layout is applied through the
 * inherited setters.
 */
package app.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.resources4.StringIds
import app.resources4.LayoutIds
import com.evvitia.miravia.R.id as ViewIds

class ErrorDialog : ComposedDialog() {

    @JvmField
    var title: String? = null

    @JvmField
    val titleResId: Int = android.R.string.dialog_alert_title

    @JvmField
    var cancelable: Boolean = true

    @JvmField
    var message: String = ""

    lateinit var mLinearLayout: LinearLayout

    override fun getDialogTag(): String {
        return "ErrorDialog"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dialog: View = super.onCreateView(inflater, container, savedInstanceState)
        //setup dialog layout
        this.mLinearLayout = View.inflate(activity, LayoutIds.error_dialog, null) as LinearLayout
        // A null title falls back to the platform alert title, but with no attached activity it
        // stays null.
        if (this.title == null) {
            this.title = activity?.getString(this@ErrorDialog.titleResId)
        }
        setTitle(this.title)
        setView(this.mLinearLayout)
        val caption = this.mLinearLayout.findViewById<View>(ViewIds.caption) as TextView
        caption.text = this.message
        setPositiveButton(StringIds.IDS_Btn_Ok) { }
        setCancelable(this.cancelable)
        return dialog
    }
}

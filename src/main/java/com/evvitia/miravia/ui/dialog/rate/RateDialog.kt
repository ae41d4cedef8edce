/*
 * Shows the rate prompt as a ComposedDialog with its own layout and three buttons that forward to
 * RateViewModel: "No" and "remind me later" both delay the next showing, and the third rates on
 * the Play market.
 */
package com.evvitia.miravia.ui.dialog.rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import app.callbacks.ComposedDialog
import app.resources4.LayoutIds
import app.resources4.StringIds

class RateDialog : ComposedDialog() {

    private val viewModel by viewModels<RateViewModel>()

    override fun getDialogTag(): String = "RateDialog"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with no parent so the view is handed to setView instead of being attached to
        // the container.
        setView(layoutInflater.inflate(LayoutIds.d_rate, null, false) as LinearLayout)

        // Cancelling neither rates nor delays the next showing; each button then closes the dialog
        // (the buttons run this listener after their own).
        setOnCancelListener { dismiss() }

        setPositiveButton(StringIds.IDS_Btn_No) {
            viewModel.delayNextShow()
        }
        setNegativeButton(StringIds.IDS_Android_rate_gs) {
            viewModel.rateOnPlayMarket()
        }
        setNeutralButton(getString(StringIds.IDS_Android_remind_me_later), {
            viewModel.delayNextShow()
        }, true)

        // Set as soon as the view is built, so the dialog counts as shown even if it is only
        // cancelled.
        viewModel.preferences.rateDialogShowed = true

        return root
    }

}

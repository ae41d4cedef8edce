/*
 * Connects a support-ticket fragment to its presenter: on construction it subscribes the
 * fragment's view to the presenter's LiveData outputs, and submit() sends the user's input back.
 * Error text becomes a long toast, a ticket URI is opened with an ACTION_VIEW intent, progress
 * toggles the fragment's loading state, and auth requests go to the hosting activity. The view
 * must be built after the fragment's view exists, because it reads viewLifecycleOwner and the
 * binding at once.
 */
package com.evvitia.filesystems.user.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.miravia.main.MainActivity
import com.evvitia.miravia.user.support.SupportTicketFragment
import app.ui.menu.CompatHelpers.Companion.requestFocusDelayed
import app.ui.menu.CompatHelpers.Companion.trimmedText

class SupportTicketView(
    private val fragment: SupportTicketFragment,
    private val presenter: SupportTicketPresenter
) {
    /**
     * Resolved on every access through requireActivity, so using it while the fragment is detached
     * throws instead of returning null.
     */
    val activity: FragmentActivity
        get() = fragment.requireActivity()

    init {
        // Observers are tied to the view lifecycle, so they stop delivering once the fragment's
        // view is destroyed.
        val lifecycleOwner = fragment.viewLifecycleOwner
        // The second field is the one submit() reads as the subject, so focus starts there.
        fragment.viewBinding.secondEditText.requestFocusDelayed()
        presenter.errorMessage.observe(
            lifecycleOwner,
            Observer(
                ::showMessage
            )
        )
        presenter.ticketUri.observe(
            lifecycleOwner,
            Observer(
                ::showTicket
            )
        )
        presenter.progress.observe(
            lifecycleOwner,
            Observer(
                fragment::setLoading
            )
        )
        // Only MainActivity handles sign-in requests; SupportTicketActivity has no such handler.
        presenter.authRequest.observe(
            lifecycleOwner,
            Observer { (activity as? MainActivity)?.onAuthRequest(it as AuthRequest) }
        )
    }

    private fun showMessage(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    private fun showTicket(ticketUri: Uri) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, ticketUri))
    }

    /**
     * Hides the keyboard with the first field's window token, then passes the trimmed second field
     * as subject and the trimmed first field as message to the presenter.
     */
    fun submit() {
        val fragmentSupportTicketBinding = fragment.viewBinding
        val messageView = fragmentSupportTicketBinding.firstEditText
        val inputMethodManager =
            messageView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(messageView.windowToken, 0)
        val subject = fragmentSupportTicketBinding.secondEditText.trimmedText()
        val message = fragmentSupportTicketBinding.firstEditText.trimmedText()
        presenter.onSubmitButtonClick(subject, message)
    }
}

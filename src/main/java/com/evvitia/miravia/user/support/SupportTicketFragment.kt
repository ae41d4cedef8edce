/*
 * Shows the support-ticket form: once the view exists it creates a SupportTicketView over the
 * message and subject fields with the ViewModel's presenter, then the SupportMenu whose send item
 * submits it. As a LoadingView it locks sending and shows a dialog during requests.
 */
package com.evvitia.miravia.user.support

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.loading.LoadingView
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.viewbinding.TwoEditTextBinding
import com.evvitia.filesystems.user.support.SupportTicketView
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.evvitia.filesystems.util.lifecycle.fragmentBinder
import com.evvitia.miravia.ui.GsBaseFragment

class SupportTicketFragment : GsBaseFragment(LayoutIds.f_create_support_ticket), LoadingView {

    override val toolbarTitleRes: Int = StringIds.IDS_Android_activity_ticket_creation_title
    override val navigableBack: Boolean = true

    /**
     * The owner lambda scopes the ViewModel to this fragment.
     */
    private val viewModel by viewModels<SupportTicketViewModel>({ this })

    /**
     * The binding is assembled by hand from the two edit texts found by id.
     */
    val viewBinding by bindFragment { TwoEditTextBinding(it.findViewById(ViewIds.messageEdit), it.findViewById(ViewIds.subjectEdit)) }

    var supportTicketView by fragmentBinder<SupportTicketView>()

    private val self: SupportTicketFragment = this
    private var menuBarView by fragmentBinder<SupportMenu>()

    // Disables the send action and shows the loading dialog while a request is running
    override fun setLoading(loading: Boolean) {
        // Relies on menuBarView having been set in onViewCreated before any loading change
        // arrives.
        menuBarView.miSend.isEnabled = !loading
        when {
            loading -> gsActivity.showLoadingDialog()
            else -> gsActivity.hideLoadingDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        supportTicketView = SupportTicketView(this, viewModel.supportTicketPresenter)
        // Must follow the previous line, since SupportMenu reads supportTicketView in its
        // constructor.
        menuBarView = SupportMenu(this)

        // Replaces the shared top bar's navigation click handler so the arrow goes back through
        // this fragment's navigator.
        gsActivity.topAppBar.setNavigationOnClickListener {
            navigator.navigateBack()
        }
    }
}

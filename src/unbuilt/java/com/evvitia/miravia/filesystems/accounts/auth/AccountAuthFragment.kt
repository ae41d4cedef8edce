/*
 * Shows a dialog where the user enters basic-auth credentials for one server account.
 * Factory.create puts the account id and an optional error message into the arguments. onCreate
 * reads the id and asks AccountAuthViewModel to load the account, and onCreateView inflates the
 * form into the dialog. onViewCreated then wraps the binding, view model and fragment in a
 * BasicAccountAuthView that drives the form, so the binding must exist before onViewCreated runs.
 */
package com.evvitia.miravia.filesystems.accounts.auth

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.evvitia.filesystems.user.auth.FsAccountBasicAuthRequest
import com.evvitia.filesystems.util.lifecycle.autoCleared
import com.evvitia.miravia.databinding.FAuthBasicBinding
import com.evvitia.miravia.ui.dialog.ComposedDialog
import com.evvitia.miravia.utils.Misc

class AccountAuthFragment : ComposedDialog() {

    private val viewModel: AccountAuthViewModel by viewModels()

    private var viewBinding: FAuthBasicBinding by autoCleared()
    private var authView: BasicAccountAuthView by autoCleared()

    override fun getDialogTag(): String = TAG

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> authView.finishLoading()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        authView = BasicAccountAuthView(viewBinding, viewModel, this)

        // This runs only on a fresh start, so after recreation the argument message is not pushed
        // into the view again.
        if (savedInstanceState == null) {
            // The "" default of getString covers an absent or null message, and the elvis covers
            // absent arguments, so a request without a message yields an empty string.
            val errorMessage = arguments?.getString(ERROR_MESSAGE_ARG, "") ?: ""
            authView.showErrorMessage(errorMessage)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val themeStyle = Misc.getSecondaryThemeStyle(requireContext())
        return Dialog(requireContext(), themeStyle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHomeButtonEnabled(true)
        setOptionsMenuEnabled(true)

        // Precondition: the fragment must come from create, because a missing account id argument
        // makes the !! throw here.
        val accountId = arguments?.getString(ACCOUNT_ARG)!!
        viewModel.loadAccount(accountId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout from super is what gets returned, and the form binding is placed inside it
        // through setDialogContentView.
        val layout = super.onCreateView(inflater, container, savedInstanceState)

        viewBinding = FAuthBasicBinding.inflate(inflater, container, false)
        setDialogContentView(viewBinding.root)

        return layout

    }

    companion object Factory {

        const val TAG = "account_auth_fragment_tag"
        /**
         * Argument keys are prefixed with TAG, giving keys like
         * "account_auth_fragment_tag.ACCOUNT_ARG".
         */
        private const val ACCOUNT_ARG = "$TAG.ACCOUNT_ARG"
        private const val ERROR_MESSAGE_ARG = "$TAG.ERROR_MESSAGE_ARG"

        fun create(basicAuthRequest: FsAccountBasicAuthRequest): AccountAuthFragment {
            val arguments = Bundle()
            arguments.putString(ACCOUNT_ARG, basicAuthRequest.accountId)
            arguments.putString(ERROR_MESSAGE_ARG, basicAuthRequest.errorMessage)

            return AccountAuthFragment().apply {
                this.arguments = arguments
            }
        }

    }


    @Deprecated("")
    class BasicAuthRequest : Exception()

}

/*
 * Shows a fullscreen, non-cancelable dialog that asks for the app password and reacts to the
 * unlock outcome. The unlockRequest field is passed to PasswordUnlockerViewModel in onCreate, and
 * onCreateView inflates the layout and builds viewBinding. onActivityCreated then wires the
 * listeners and observes the view model's LiveData to update the views, so viewBinding must exist
 * before it runs. The biometric end icon and the change-account sheet feed results into the view
 * model. authRequests then drives onAuthRequest, which refreshes a SecurityPreferencesFragment
 * target, hands any request to MainActivity and dismisses the dialog.
 */
package com.evvitia.miravia.api.locker.password

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import app.callbacks.ComposedDialog
import app.observers.ObserverAdapter
import app.observers.UnlockDialog
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import app.ui.TextWatcherAdapter
import app.viewbinding.AdvancedOptionsBinding
import app.viewbinding.OptionRowBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.filesystems.user.auth.UnlockRequest
import com.evvitia.filesystems.user.auth.UserAccountBasicAuthRequest
import com.evvitia.miravia.app.preferences.security.SecurityPreferencesFragment
import com.evvitia.miravia.main.MainActivity
import com.evvitia.miravia.utils.Misc

class PasswordUnlockerFragment : ComposedDialog() {
    // PasswordLoginClickListener and ClickHandler read the lazy itself.
    val viewModelLazy = viewModels<PasswordUnlockerViewModel>()
    private val viewModel: PasswordUnlockerViewModel by viewModelLazy

    /**
     * Assigned only in onCreateView, and only when all four required views are found; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: OptionRowBinding
    /**
     * Read only in onCreate, so it must be set before the fragment is created; it is not restored
     * after recreation, where the view model keeps the earlier value instead.
     */
    var unlockRequest: UnlockRequest? = null

    override fun getDialogTag(): String = "PasswordUnlockerFragment"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val binding = viewBinding
        // The binding's field names do not match their roles: testButton is the password field
        // (etPassword), progressBar is its TextInputLayout (ilPassword), messageText is the header
        // bound from lLogoEmail and saveButton is the login button.
        val password = binding.testButton as AppCompatEditText
        val advanced = binding.messageText as AdvancedOptionsBinding
        val layout = binding.progressBar as TextInputLayout

        layout.setEndIconOnClickListener {
            showBiometricPrompt()
        }
        advanced.advancedOptionsButton.setOnClickListener {
            showChangeAccountSheet()
        }
        advanced.advancedOptionsText.setOnClickListener {
            showChangeAccountSheet()
        }
        (binding.saveButton as Button).setOnClickListener(PasswordLoginClickListener(this, binding))
        // Clears the layout's error on every text change, so an incorrect-password message
        // disappears as soon as the user edits.
        val unlockerLambda: (Any?) -> Unit = {
            (viewBinding.progressBar as TextInputLayout).error = null
        }
        password.addTextChangedListener(TextWatcherAdapter(0, unlockerLambda))
        // The keyboard's Done action triggers a login click, and its return value marks the action
        // as handled; any other action returns false so the default editor handling still runs.
        password.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                (binding.saveButton as Button).performClick()
            } else {
                false
            }
        }
        layout.setOnClickListener {
            showChangeAccountSheet()
        }
        val viewModel = viewModel

        // loading carries hasPasswordUnlockWay, so the password field is enabled only when the
        // request allows a password unlock.
        viewModel.loading.observe(viewLifecycleOwner, ObserverAdapter(0) { enabled ->
            (viewBinding.testButton as AppCompatEditText).isEnabled = enabled as Boolean
        })
        viewModel.userEmail.observe(viewLifecycleOwner, ObserverAdapter(0) { email ->
            (viewBinding.messageText as AdvancedOptionsBinding).advancedOptionsText.text = email as String
        })
        viewModel.dropdownVisible.observe(viewLifecycleOwner, ObserverAdapter(0) { visible ->
            onDropdownVisibleChange(visible as Boolean)
        })
        viewModel.ready.observe(viewLifecycleOwner, ObserverAdapter(0) { ready ->
            (viewBinding.saveButton as Button).visibility = if (ready as Boolean) View.VISIBLE else View.GONE
        })
        viewModel.passwordHint.observe(viewLifecycleOwner, ObserverAdapter(0) { hint ->
            onPasswordHint(hint as String)
        })
        viewModel.authRequests.observe(viewLifecycleOwner, ObserverAdapter(0) { request ->
            onAuthRequest(request as AuthRequest?)
        })
        // The emitted value is a string resource id (the request's titleId), which is resolved
        // here and shown as the input hint.
        viewModel.emailText.observe(viewLifecycleOwner, ObserverAdapter(0) { text ->
            (viewBinding.progressBar as TextInputLayout).hint = getString(text as Int)
        })
        // The emitted value is ignored; any emission closes the dialog.
        viewModel.closeRequests.observe(viewLifecycleOwner, ObserverAdapter(0) { closeWindow ->
            dismissAllowingStateLoss()
        })
        viewModel.hintText.observe(viewLifecycleOwner, ObserverAdapter(0) { text ->
            (viewBinding.saveButton as Button).setText(text as Int)
        })
    }

    /**
     * The arrow next to the account header is shown only when the request's useByCmds is true.
     */
    private fun onDropdownVisibleChange(visible: Boolean) {
        val arrow = (viewBinding.messageText as AdvancedOptionsBinding).advancedOptionsButton
        arrow.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun onPasswordHint(hint: String) {
        (viewBinding.progressBar as TextInputLayout).error = hint
    }

    /**
     * The target refresh happens whether or not a request follows. A null request, which password
     * and biometric success produce, dismisses at once. A non-null one, such as the change-account
     * request, goes to MainActivity first, and the dialog stays up for 3000 ms.
     */
    private fun onAuthRequest(request: AuthRequest?) {
        val target = targetFragment
        if (target is SecurityPreferencesFragment) {
            target.viewModel.refreshState()
        }
        if (request != null) {
            (activity as MainActivity).onAuthRequest(request)
            // Dismiss the unlocker after a 3 second delay
            (viewBinding.root as ConstraintLayout).postDelayed({ dismissAllowingStateLoss() }, 3000L)
        } else {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Together with isCancelable = false, the back key and outside touches cannot close the
        // dialog; it closes only through the dismiss calls in this class.
        setFullscreenMode(true)
        setFullscreenStyle(true)
        isCancelable = false
        val unlockRequest = unlockRequest
        // On recreation the saved state is non-null and the view model still holds the request, so
        // it is written only on first creation.
        if (savedInstanceState == null && unlockRequest != null) {
            viewModel.unlockRequestData.value = unlockRequest
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return UnlockDialog(requireContext(), Misc.getSecondaryThemeStyle(requireContext()), this, 0)
    }

    /**
     * Looks up each required view in turn, and missingId tracks the id being tried so the
     * exception names the first absent view. For example, if btLogin is found but etPassword is
     * not, the message names etPassword. The inflated layout is handed to the dialog through
     * setView, while the super implementation's view is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        val singleLockerView = inflater.inflate(LayoutIds.f_unlocker_password, container, false)
        var missingId = ViewIds.btLogin
        val saveButton = ViewBindings.findChildViewById<View>(singleLockerView, missingId) as Button?
        if (saveButton != null) {
            missingId = ViewIds.etPassword
            val testButton = ViewBindings.findChildViewById<View>(singleLockerView, missingId) as AppCompatEditText?
            if (testButton != null) {
                missingId = ViewIds.ilPassword
                val progressBar = ViewBindings.findChildViewById<View>(singleLockerView, missingId) as TextInputLayout?
                if (progressBar != null) {
                    missingId = ViewIds.lLogoEmail
                    val messageText = ViewBindings.findChildViewById<View>(singleLockerView, missingId)
                    if (messageText != null) {
                        val advanced = AdvancedOptionsBinding.bindHeader(messageText)
                        viewBinding = OptionRowBinding(singleLockerView as ConstraintLayout, saveButton, testButton, progressBar, advanced)
                        setView(viewBinding.root)
                        return rootView
                    }
                }
            }
        }
        val resourceName = singleLockerView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The prompt is built with the application context's strings. When authenticate returns a
     * LiveData, every value it emits is copied into lifecycleSource, whose observer in the view
     * model unlocks on a Success.
     */
    fun showBiometricPrompt() {
        val viewModel = viewModel
        val context = viewModel.application
        val title = context.getString(StringIds.IDS_Android_unlock_goodsync)
        val negative = context.getString(StringIds.IDS_Btn_Cancel)
        val prompt = viewModel.biometricAuthenticator.authenticate(requireActivity(), title, negative)
        if (prompt != null) {
            viewModel.lifecycleSource.addSource(prompt) { viewModel.lifecycleSource.value = it }
        }
    }

    fun showChangeAccountSheet() {
        val dialog = BottomSheetDialog(requireContext(), StyleResources.BottomSheetDialogTheme)
        dialog.setContentView(LayoutIds.d_bottom_action)
        // If the sheet layout has no tvAction view, the method returns without showing the sheet.
        val actionView = dialog.findViewById<TextView>(ViewIds.tvAction) ?: return
        actionView.setText(StringIds.IDS_Android_change_account)
        // Changing the account asks for the account's sign-in and closes the unlocker.
        actionView.setOnClickListener {
            dialog.dismiss()
            // Publishes a UserAccountBasicAuthRequest through unlockSuccess, the source of
            // authRequests.
            viewModel.unlockSuccess.value = UserAccountBasicAuthRequest()
            dismissAllowingStateLoss()
        }
        dialog.show()
    }
}

/*
 * Hosts the registration screen by handing the inflated form's button, input layouts, fields and
 * error text to SignUpView through the SignUpView.Holder contract, while SignUpView works with the
 * presenter kept in SignUpViewModel. Callbacks from that contract toggle the activity's loading
 * dialog and, after a successful sign-up, reset navigation and open the Local tab. The toolbar is
 * shown and elevated with a back arrow, and the bottom navigation bar is hidden.
 */
package com.evvitia.miravia.user.signup

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import app.main.NavBarFragment
import app.navigation2.NavigationHost
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.viewbinding.RegistrationBinding
import androidx.fragment.app.viewModels
import com.evvitia.filesystems.user.signup.SignUpView
import com.evvitia.filesystems.util.lifecycle.bindFragment

class SignUpFragment : NavBarFragment(LayoutIds.f_registration), SignUpView.Holder {
    override val toolbarTitleRes: Int = StringIds.IDS_Iphone_Registration
    override val toolbarElevated: Boolean = true
    override val navBarVisible: Boolean get() = false
    override val toolBarVisible: Boolean = true
    override val navigableBack: Boolean = true

    override val navigationRouter = NavigationHost()

    private val viewModel by viewModels<SignUpViewModel>()

    /**
     * Each getter below reads this binding on every access, so it can be used only while the
     * fragment's view exists.
     */
    val viewBinding by bindFragment(RegistrationBinding::bind)

    /**
     * The presenter comes from the ViewModel, so it outlives view recreation while the SignUpView
     * is rebuilt.
     */
    override fun createScreenView() = SignUpView(this, viewModel.presenter)

    override val btnSignUp: Button get() = viewBinding.signUpButton
    override val ilEmail: TextInputLayout get() = viewBinding.emailLayout
    override val ilPassword: TextInputLayout get() = viewBinding.passwordLayout
    override val ilConfirmPassword: TextInputLayout get() = viewBinding.confirmPasswordLayout
    override val ilUserName: TextInputLayout get() = viewBinding.userNameLayout
    override val etEmail: EditText get() = viewBinding.emailInput
    override val etPassword: EditText get() = viewBinding.passwordInput
    override val etConfirmPassword: EditText get() = viewBinding.confirmPasswordInput
    override val etUserName: EditText get() = viewBinding.userNameInput
    override val etExtra: EditText get() = viewBinding.userNameInput
    override val etSubmit: EditText get() = viewBinding.confirmPasswordInput
    override val tvError: TextView get() = viewBinding.errorText
    /**
     * The view's lifecycle is used instead of the fragment's, so anything bound to it stops when
     * the view is destroyed.
     */
    override val lifecycleOwner: LifecycleOwner get() = viewLifecycleOwner

    /** Signed up: sign-up (and Welcome under it) leave the tab they were opened on, and the Local tab opens. */
    override fun onSignUpSuccess() {
        // The selected bottom-bar item id is used as the destination to pop back to, and false
        // keeps that destination itself on the stack.
        findNavController().popBackStack(mainActivity.bottomNavBar.selectedItemId, false)
        mainActivity.openLocalTab()
    }

    override fun setProgressVisible(visible: Boolean) {
        // The dialog belongs to the activity, so it stays up across fragment view changes until
        // hidden.
        if (visible) gsActivity.showLoadingDialog() else gsActivity.hideLoadingDialog()
    }
}

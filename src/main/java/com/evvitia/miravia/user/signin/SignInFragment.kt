package com.evvitia.miravia.user.signin

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import app.main.NavBarFragment
import app.navigation2.NavigationHost
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.signin.ToDeviceNameArgs
import app.viewbinding.SignInBinding
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.filesystems.user.signin.SignInView
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.google.android.material.textfield.TextInputLayout

class SignInFragment : NavBarFragment(LayoutIds.f_sign_in), SignInView.SignInViewHolder {
    override val navigableBack: Boolean = true

    override val toolbarTitleRes: Int? = StringIds.IDS_GsConnSetup_Login
    override val toolbarElevated: Boolean = true
    /**
     * Each fragment instance gets its own NavigationHost.
     */
    override val navigationRouter = NavigationHost()

    val viewBinding: SignInBinding by bindFragment(SignInBinding::bind)

    override val navBarVisible: Boolean
        get() = false

    private val viewModel: SignInViewModel by viewModels()

    override val emailField: EditText get() = viewBinding.emailOrIdInput
    override val emailLayout: TextInputLayout get() = viewBinding.emailOrIdLayout
    override val focusField: EditText get() = viewBinding.emailOrIdInput
    override val lifecycleOwner: LifecycleOwner get() = viewLifecycleOwner
    override val passwordField: EditText get() = viewBinding.passwordInput
    override val passwordLayout: TextInputLayout get() = viewBinding.passwordLayout
    override val signInButton: Button get() = viewBinding.signInButton
    override val tvError: TextView get() = viewBinding.errorText

    /** An OTP or other request of the sign-in goes to the activity, which shows its dialog. */
    override fun handleAuth(authRequest: AuthRequest) {
        mainActivity.onAuthRequest(authRequest)
    }

    /**
     * Signed in: sign-in (and Welcome under it) leave the tab they were opened on, and the
     * device-name screen follows over that tab's first screen.
     */
    override fun navigateNext() {
        findNavController().popBackStack(mainActivity.bottomNavBar.selectedItemId, false)
        navigationRouter.navigate(ToDeviceNameArgs())
    }

    override fun setLoading(loading: Boolean) {
        if (loading) gsActivity.showLoadingDialog() else gsActivity.hideLoadingDialog()
    }

    /**
     * The screen view is bound to the sign-in presenter kept in the view model.
     */
    override fun createScreenView(): Any = SignInView(this, viewModel.presenter)
}

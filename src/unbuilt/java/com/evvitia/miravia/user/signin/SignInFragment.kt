package com.evvitia.miravia.user.signin

import androidx.fragment.app.viewModels
import app.main.NavBarFragment
import app.navigation2.NavigationHost
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.signin.SignInViewModel
import app.viewbinding.SignInBinding
import com.evvitia.filesystems.user.signin.SignInViewBinder
import com.evvitia.filesystems.util.lifecycle.bindFragment
import signin.SignInView

class SignInFragment : NavBarFragment(LayoutIds.f_sign_in), SignInView {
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

    /**
     * The screen view is bound to the server session kept in the view model.
     */
    override fun createScreenView(): Any = SignInViewBinder(this, viewModel.serverSession)
}

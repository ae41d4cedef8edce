package com.evvitia.miravia.user.signup

import app.signup.ConfigPreferencesHost
import app.main.NavBarFragment
import app.navigation2.NavigationHost
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.viewbinding.RegistrationBinding
import androidx.fragment.app.viewModels
import com.evvitia.filesystems.user.signup.SignUpViewBinder
import com.evvitia.filesystems.util.lifecycle.bindFragment

/**
 * Same nav-bar screen settings, but the bottom nav bar stays hidden and the back arrow is shown.
 */
class SignUpFragment : NavBarFragment(LayoutIds.f_registration) {
    override val toolbarTitleRes: Int = StringIds.IDS_Iphone_Registration
    override val toolbarElevated: Boolean = true
    override val navBarVisible: Boolean get() = false
    override val toolBarVisible: Boolean = true
    override val navigableBack: Boolean = true

    override val navigationRouter = NavigationHost()

    private val viewModel by viewModels<ConfigPreferencesHost>()

    val viewBinding by bindFragment(RegistrationBinding::bind)

    /**
     * The screen view takes its sign-up model from a view model scoped to this fragment, so the
     * model outlives configuration changes.
     */
    override fun createScreenView() = SignUpViewBinder(this, viewModel.signUpModel)
}

/*
 * Shows the welcome screen with both the nav bar and the toolbar hidden. Once the view exists, it
 * attaches a FragmentClickListener to each of the binding's three buttons.
 */
package com.evvitia.miravia.user.onboarding

import android.os.Bundle
import android.view.View
import com.evvitia.filesystems.util.lifecycle.bindFragment
import listeners.FragmentClickListener
import app.main.NavBarFragment
import app.navigation2.NavigationHost
import app.resources4.LayoutIds

class WelcomeFragment : NavBarFragment(LayoutIds.f_welcome) {

    private val viewBinding by bindFragment(WelcomeBinder)

    override val navigationRouter: NavigationHost = NavigationHost()
    override val navBarVisible: Boolean
        get() = false

    override val toolBarVisible: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is read once, after the super call, and reused for all three listener
        // assignments.
        val binding = viewBinding
        // Each button gets its own listener, built from this fragment and a distinct index (0, 1,
        // 2), so the buttons can be told apart.
        binding.startButton.setOnClickListener(FragmentClickListener(this, 0))
        binding.secondButton.setOnClickListener(FragmentClickListener(this, 1))
        binding.thirdButton.setOnClickListener(FragmentClickListener(this, 2))
    }

}

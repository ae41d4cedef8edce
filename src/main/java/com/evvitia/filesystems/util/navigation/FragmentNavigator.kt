/*
 * Turns NavigationHost events into NavController calls for one fragment. The controller and the
 * lifecycle owner are looked up again each time they are accessed.
 */
package com.evvitia.filesystems.util.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.navigation2.BackwardTo
import app.navigation2.Forward
import app.navigation2.NavigateUp
import app.navigation2.NavigationEvent
import app.navigation2.NavigationHost

class FragmentNavigator(private val fragment: Fragment) {

    private val lifecycleOwner: LifecycleOwner
        get() = fragment.viewLifecycleOwner

    private val navController: NavController
        get() = NavHostFragment.findNavController(fragment)


    fun navigate(navigationEvent: NavigationEvent) {
        when (navigationEvent) {
            is Forward -> navigateTo(navigationEvent)
            is NavigateUp -> navigateBack()
            is BackwardTo -> {
                // The pop is inclusive, so the destination is removed along with every entry above
                // it.
                navController.popBackStack(navigationEvent.destinationId, true)
            }
        }
    }

    fun navigateBack() {
        // When there is nothing to go up to, the host activity is closed instead, if one is still
        // attached.
        if (!navController.navigateUp()) {
            fragment.activity?.finish()
        }
    }

    fun navigateTo(event: Forward) {
        navController.navigate(event.navigateDirection)
    }

    fun observeNavigation(router: NavigationHost) {
        // Call this only while the fragment has a view, because viewLifecycleOwner throws
        // otherwise. Any event that is not a NavigationEvent fails the cast.
        router.eventFlow.observe(lifecycleOwner, Observer<Any?> {
            navigate(it as NavigationEvent)
        })
    }
}

package com.evvitia.filesystems.util.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.a_2

class FragmentNavigator(private val fragment: Fragment) {

    /**
     * This is read on each access. Fragment throws if its view does not exist yet, so observe
     * needs a created view.
     */
    private val lifecycleOwner: LifecycleOwner
        get() = fragment.viewLifecycleOwner

    private val navController: NavController
        get() = a_2.a(fragment)


    fun navigate(navigationEvent: NavigationEvent) {
        when (navigationEvent) {
            is RouteEvent -> navigateTo(navigationEvent)
            is BackEvent -> navigateBack()
            is NavigateEvent -> {
                navController.Y(
                    navigationEvent.a(),
                    navigationEvent.b()
                )
            }
            is FinishEvent -> {
                // The result is set first so the caller receives a cancellation when the whole
                // affinity group closes.
                fragment.activity?.setResult(Activity.RESULT_CANCELED)
                fragment.activity?.finishAffinity()
            }
        }
    }

    fun navigateBack() {
        if (!navController.V()) {
            fragment.activity?.finish()
        }
    }

    fun navigateTo(event: RouteEvent) {
        navController.S(event.a())
    }

    fun observe(router: Router) {
        router.e().observe(lifecycleOwner, Observer {
            navigate(it)
        })
    }
}

package listeners

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.resources4.ViewIds
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.user.onboarding.WelcomeFragment

/**
 * The Welcome screen's button clicks; the index picks the button: 0 sign up, 1 sign in, 2 skip (the
 * app is then used without an account: the choice is saved, Welcome closes and the Local tab opens).
 */
class FragmentClickListener(private val fragment: WelcomeFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> fragment.navigationRouter.navigate(ActionOnlyNavDirections(ViewIds.toSignUp))
            1 -> fragment.navigationRouter.navigate(ActionOnlyNavDirections(ViewIds.toSignIn))
            else -> {
                GsAppPreferences.enableSkipLogin(fragment.requireContext())
                // Welcome leaves the Explorer tab's stack first, so that tab shows its own screen again.
                fragment.findNavController().popBackStack()
                fragment.mainActivity.openLocalTab()
            }
        }
    }
}

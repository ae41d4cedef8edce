/*
 * Shows the first screen, with buttons to sign up, sign in or skip. Sign up and sign in place a
 * new fragment in R.id.start_container through the hosting GSActivity captured in onAttach. Skip
 * writes the skip-login preference, then finishes the activity and starts MainActivity. The
 * binding is created in onCreateView, and listeners are wired in onActivityCreated, which runs
 * after it, so the lateinit binding is set before it is used.
 */
package com.evvitia.miravia.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.miravia.R
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.databinding.FWelcomeBinding
import com.evvitia.miravia.ui.GSActivity
import com.evvitia.miravia.ui.activity.MainActivity
import com.evvitia.miravia.user.signin.SignInFragment
import com.evvitia.miravia.user.signup.SignUpFragment

class WelcomeFragment : BaseGSFragment() {

    companion object Factory {
        fun create(): WelcomeFragment {
            return WelcomeFragment()
        }
    }

    /**
     * This is null when the host is not a GSActivity; then the sign-up and sign-in buttons do
     * nothing and no toolbar is hidden.
     */
    private var gsActivity: GSActivity? = null

    private lateinit var viewBinding: FWelcomeBinding

    private fun clearPreferencesAndRestart() {
        val context = requireActivity()

        // The preference is written before the restart, so it is stored by the time MainActivity
        // starts again.
        GsAppPreferences.enableSkipLogin(context)

        restartMainActivity()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        gsActivity?.hideToolbar()
    }

    fun restartMainActivity() {

        // If the fragment is detached this does nothing. Otherwise the current activity finishes
        // and a new MainActivity is started from it.
        activity?.run {
            finish()
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // startButton opens sign up, secondButton opens sign in, and thirdButton skips.
        viewBinding.startButton.setOnClickListener {
            onSignUpButtonClick(it)
        }

        viewBinding.secondButton.setOnClickListener {
            onSignInButtonClick(it)
        }

        viewBinding.thirdButton.setOnClickListener {
            onSkipButtonClick(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        gsActivity = activity as? GSActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        viewBinding = FWelcomeBinding.inflate(inflater, container,false)
        return viewBinding.root
    }

    private fun onSignUpButtonClick(view: View) {
        openSignUp()
    }

    private fun onSignInButtonClick(view: View) {
        openSignIn()
    }

    private fun onSkipButtonClick(view: View) {
        clearPreferencesAndRestart()
    }

    private fun openSignUp() {
        // Any lookup by tag must use these exact strings; sign up and sign in use different tag
        // styles.
        gsActivity?.showFragment(
            SignUpFragment.newInstance(),
            R.id.start_container,
            "SignUpFragment"
        )
    }

    private fun openSignIn() {
        gsActivity?.showFragment(
            SignInFragment.newInstance(),
            R.id.start_container,
            "sign_in_fragment_tag"
        )
    }
}

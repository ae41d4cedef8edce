/*
 * Base fragment that turns AppEvent objects into platform actions and opens the sign-up or sign-in
 * screens through the attached GSActivity. handleEvent picks a branch by event type. An event of a
 * type not matched by any branch does nothing.
 */
package com.evvitia.miravia.ui.fragment

import android.content.Context
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evvitia.filesystems.util.app.AppEvent
import com.evvitia.filesystems.util.app.RequestPermissions
import com.evvitia.filesystems.util.app.ShowAlertDialog
import com.evvitia.filesystems.util.app.ShowToast
import com.evvitia.filesystems.util.app.StartIntent
import com.evvitia.filesystems.util.ui.TextRes
import com.evvitia.miravia.ui.GSActivity
import com.evvitia.miravia.user.signin.SignInFragment
import com.evvitia.miravia.user.signup.SignUpFragment
import com.evvitia.miravia.utils.Misc

abstract class BaseVMFragment : BaseGSFragment() {

    /**
     * Set in onAttach. It is null when the host is not a GSActivity, and then showSignUp and
     * showSignIn do nothing.
     */
    var gsActivity: GSActivity? = null
        private set

    fun handleEvent(event: AppEvent) {
        // requireContext throws if the fragment is not attached, so handleEvent must only be
        // called while it is attached.
        val context = requireContext()
        when (event) {
            is StartIntent -> runCatching {
                // startActivityForResult is used when the event carries a request code, and
                // startActivity when it does not.
                if (event.requestCode != null) {
                    startActivityForResult(event.intent, event.requestCode!!)
                } else {
                    startActivity(event.intent)
                }
            }.onFailure {
                // Any failure to start the activity becomes a ShowToast event that is handled by
                // calling this method again.
                handleEvent(ShowToast(TextRes(2131886390))
                )
            }
            is ShowAlertDialog -> {
                val theme = Misc.getBaseThemeStyle(context)
                // The builder uses the base theme that Misc gives for this context.
                val builder = MaterialAlertDialogBuilder(context, theme)
                event.dialogBuilder.applyTo(builder).w()
            }
            is RequestPermissions -> {
                // Always uses request code 0.
                requestPermissions(event.permissions, 0)
            }
            is ShowToast -> Toast.makeText(context, event.text.resolve(context), event.duration)
                .show()

        }
    }

    @Override
    override fun onAttach(context: Context) {
        super.onAttach(context)
        gsActivity = activity as? GSActivity
    }

    fun showSignUp() {
        // Both screens are placed in android.R.id.content, each with its own tag.
        gsActivity?.showFragment(SignUpFragment.newInstance(),
            android.R.id.content, "SignUpFragment")
    }

    fun showSignIn() {
        gsActivity?.showFragment(SignInFragment.newInstance(),
            android.R.id.content, "sign_in_fragment_tag")
    }


}

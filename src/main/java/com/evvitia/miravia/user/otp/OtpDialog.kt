/*
 * Shows a full-screen dialog that cannot be cancelled, where a one-time code is entered on a
 * keypad or filled in from a received SMS. On create it hands any pending auth request to the view
 * model's OTP manager and observes the SMS receiver. A received code is written into the input,
 * and a consent intent goes to the hosting ToolbarActivity as an IntentEffect. Views are bound by
 * hand in onCreateView, the OtpView controller is built over them in onViewCreated, and both are
 * dropped in onDestroyView. On each resume the dialog dismisses itself, unless a request is set
 * and its awaitResult() returns false.
 */
package com.evvitia.miravia.user.otp

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import app.callbacks.ComposedDialog
import app.callbacks.DialogKeyListener
import app.effects.IntentEffect
import app.observers2.OtpViewModel
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.viewbinding.ButtonImageBinding
import app.viewbinding.KeypadBinding
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.filesystems.user.otp.OtpView
import com.evvitia.miravia.ui.ToolbarActivity
import com.evvitia.miravia.utils.Misc

internal class OtpDialog : ComposedDialog() {
    private val viewModel: OtpViewModel by viewModels()

    /**
     * Read in onCreate, the only place it is forwarded to the OTP manager, so it must be set
     * before then; onResume reads it again on every resume.
     */
    var authRequest: AuthRequest? = null

    /**
     * Null before onCreateView and again after onDestroyView.
     */
    var binding: ButtonImageBinding? = null

    /**
     * Null outside the view's lifetime; while null, setOtp drops incoming codes.
     */
    var otpController: OtpView? = null

    /**
     * Throws NullPointerException while binding is null, so read it only between onCreateView and
     * onDestroyView.
     */
    val otpEditText: AppCompatEditText
        get() = (binding!!.rootView as ButtonImageBinding).updateButton as AppCompatEditText

    override fun getDialogTag(): String = "OtpDialog"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenMode(true)
        setFullscreenStyle(true)
        authRequest?.let { viewModel.otpManager.onOtpRequest(it) }
        // These observers follow the fragment's lifecycle, not the view's, so a code can arrive
        // while no view exists.
        viewModel.smsOtpReceiver.otp.observe(this) { setOtp(it) }
        // The cast throws ClassCastException unless the dialog is hosted by a ToolbarActivity.
        val toolbarActivity = activity as ToolbarActivity
        viewModel.smsOtpReceiver.consentIntent.observe(this) { toolbarActivity.handleEvent(IntentEffect(it.intent, it.requestCode, it.intentType)) }
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val themeId = Misc.getSecondaryThemeStyle(requireContext())
        return Dialog(requireContext(), themeId).apply {
            setOnKeyListener(DialogKeyListener(this@OtpDialog, 1))
            setCancelable(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view from super is what is returned; the inflated layout reaches the screen only
        // through setView below.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val dialogView = inflater.inflate(LayoutIds.d_otp, container, false)
        // missingId and missingInfoId keep the ID being looked up, so a failed lookup names that
        // view; e.g. if ilOtpInfo is absent, missingId still holds ilOtpInfo at the final throw.
        var missingId = ViewIds.btSendSms
        val btSendSms = ViewBindings.findChildViewById<View>(dialogView, missingId) as Button?
        if (btSendSms != null) {
            missingId = ViewIds.ilOtpInfo
            val include = ViewBindings.findChildViewById<View>(dialogView, missingId)
            if (include != null) {
                var missingInfoId = ViewIds.etOtp
                val etOtp = ViewBindings.findChildViewById<View>(include, missingInfoId) as AppCompatEditText?
                if (etOtp != null) {
                    missingInfoId = ViewIds.tvError
                    val tvError = ViewBindings.findChildViewById<View>(include, missingInfoId) as AppCompatTextView?
                    if (tvError != null) {
                        missingInfoId = ViewIds.tvMessage
                        val tvMessage = ViewBindings.findChildViewById<View>(include, missingInfoId) as TextView?
                        if (tvMessage != null) {
                            include as ConstraintLayout
                            val vInfo = ButtonImageBinding(etOtp, tvError, tvMessage)
                            missingId = ViewIds.layoutKeyboard
                            val includeKeyboard = ViewBindings.findChildViewById<View>(dialogView, missingId)
                            if (includeKeyboard != null) {
                                val vKeyboard = KeypadBinding.bindKeypad(includeKeyboard)
                                val root = dialogView as ConstraintLayout
                                binding = ButtonImageBinding(
                                    btSendSms,
                                    vInfo,
                                    vKeyboard,
                                    root
                                )

                                setView(root)

                                return view
                            }
                            // Reached only when the keypad layout is missing after every info view
                            // was found.
                            throw NullPointerException(
                                "Missing required view with ID: "
                                    .plus(dialogView.resources.getResourceName(missingId))
                            )
                        }
                    }
                }
                // Reached when etOtp, tvError or tvMessage is missing inside the info include,
                // whose resources resolve the name.
                throw NullPointerException(
                    "Missing required view with ID: "
                        .plus(include.resources.getResourceName(missingInfoId))
                )
            }
        }
        // Reached when the send button or the info include is missing.
        throw NullPointerException(
            "Missing required view with ID: "
                .plus(dialogView.resources.getResourceName(missingId))
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, otpEditText throws until the next onCreateView.
        binding = null
        otpController = null
    }

    override fun onResume() {
        super.onResume()

        // With no request set, the dialog is dismissed at once; with one, it stays open only while
        // awaitResult() returns false.
        val authRequest = authRequest
        if (authRequest != null && !authRequest.awaitResult()) return

        // Allowing state loss means the dismissal does not throw if the fragment state was already
        // saved.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is already set when the controller is created.
        otpController = OtpView(this, viewModel.otpManager)
    }

    private fun setOtp(otp: String) {
        // An empty code is ignored. Otherwise the field is cleared first, so a code such as
        // "123456" replaces digits already typed instead of being added after them.
        if (otp.isNotEmpty()) {
            otpController?.run {
                dialog.otpEditText.setText("")
                appendDigit(otp)
            }
        }
    }
}

/*
 * Connects a basic sign-in form to AccountAuthViewModel. Construction sets up focus, the submit
 * button and the keyboard Done action, then subscribes to the view model's LiveData for prefilled
 * text, loading state, errors and completion. Submitting checks both fields and, if they pass,
 * hands the entered values to authenticate, after which the view model drives the screen through
 * those observers. On completion the hosting GSActivity notifies its fragments and the fragment's
 * finishAuth runs.
 */
package com.evvitia.miravia.filesystems.accounts.auth

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.evvitia.miravia.R
import com.evvitia.miravia.api.util.hide
import com.evvitia.miravia.api.util.show
import com.evvitia.miravia.databinding.FAuthBasicBinding
import com.evvitia.miravia.ui.GSActivity
import com.evvitia.miravia.utils.checkInput
import com.evvitia.lib_util.KeyboardUtils

class BasicAccountAuthView(
  private val viewBinding: FAuthBasicBinding,
  private val viewModel: AccountAuthViewModel,
  private val fragment: AccountAuthFragment
) {
  private val lifecycleOwner: LifecycleOwner = fragment

  init {
    setupViews()
    observeViewModel()
  }

  private fun setupViews() {
    viewBinding.extraInput.requestFocus()
    // Posted so that hiding the keyboard runs on a later pass of the UI thread, after the focus
    // request above.
    viewBinding.root.post { hideKeyboard() }
    viewBinding.submitButton.setOnClickListener { onAuthButtonClicked(it) }
    viewBinding.extraInput.setOnEditorActionListener(TextView.OnEditorActionListener { view, actionId, event ->
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        viewBinding.submitButton.performClick()
      }
      // Returning false leaves the editor action unconsumed, so the default handling still runs
      // after the click.
      false
    })
  }

  private fun observeViewModel() {
    viewModel.userIds.observe(lifecycleOwner) {
      setEmailOrId(it)
    }
    viewModel.descriptions.observe(lifecycleOwner) { setEditableText(it) }
    viewModel.loadingState.observe(lifecycleOwner) { setLoading(it) }
    viewModel.errorMessages.observe(lifecycleOwner) { showErrorMessage(it) }
    viewModel.authCompletedEvent.observe(lifecycleOwner) { onAuthSuccess() }
  }

  private fun submitAuthForm() {
    // The password is only checked once the e-mail or id is valid
    val valid = checkInput(viewBinding.inputLayoutEmailOrId, this::checkEmailOrId, true, fragment.getString(R.string.valid_email_or_id_req)) &&
      checkInput(viewBinding.inputLayoutPassword, this::checkPassword, false, fragment.getString(R.string.empty_pass))
    if (valid) {
      val email = viewBinding.passwordInput.text.toString()
      val password = viewBinding.extraInput.text.toString()
      viewModel.authenticate(email, password)
    }
  }

  private fun onAuthSuccess() {
    gsActivity.notifyFragments()
    finishLoading()
  }

  /**
   * Loading is switched off before the fragment finishes, so the inputs are enabled again and the
   * progress is hidden first.
   */
  fun finishLoading() {
    setLoading(false)
    fragment.finishAuth()
  }

  private fun setLoading(loading: Boolean) {
    viewBinding.apply {
      extraInput.isEnabled = !loading
      submitButton.isEnabled = !loading
      gsActivity.showProgress(loading, viewBinding.hashCode())
      // Starting a load clears and hides any earlier error, so an old message is not left showing
      // during the new attempt.
      if (loading) {
        txtVError.setText("")
        txtVError.hide()
      }
    }
  }

  fun showErrorMessage(message: String): FAuthBasicBinding {
    viewBinding.txtVError.setText(message)
    viewBinding.txtVError.show()
    return viewBinding
  }

  private fun setEmailOrId(s: String) {
    viewBinding.passwordInput.setText(s)
  }

  private fun setEditableText(s: String) {
    viewBinding.emailInput.setText(s, TextView.BufferType.EDITABLE)
  }

  private fun checkEmailOrId(s: String): Boolean {
    return s.isNotEmpty()
  }
  private fun checkPassword(s: String): Boolean {
    return s.isNotEmpty()
  }

  /**
   * Cast again on each read, so the fragment must be attached to a GSActivity whenever this is
   * used.
   */
  val gsActivity: GSActivity get() = fragment.activity as GSActivity

  private fun hideKeyboard() {
    KeyboardUtils.hideKeyboard(gsActivity, fragment.view?.findFocus())
  }

  private fun onAuthButtonClicked(view: View) {
    submitAuthForm()
  }
}

/*
 * Shows three lock checkboxes (password, PIN, biometrics) stored in the "MiraViaPrefs" file and
 * mirrors a view model's state onto them. Each checkbox's changes go to a SecurityChangeListener
 * that holds this fragment and an index. The view model is refreshed at creation and on every
 * start. Its observed streams set the checkbox states, open an unlocker dialog for each request,
 * and show short toasts.
 */
package com.evvitia.miravia.app.preferences.security

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import android.widget.Toast
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceFragmentCompat
import com.evvitia.filesystems.util.app.preferences.PreferenceItem
import com.evvitia.filesystems.user.auth.UnlockRequest
import com.evvitia.miravia.api.locker.password.PasswordUnlockerFragment
import com.evvitia.miravia.api.locker.pin.PinUnlockerFragment
import app.callbacks.ComposedDialog
import app.resources4.XmlResources

class SecurityPreferencesFragment : PreferenceFragmentCompat() {

    val viewModel: SecurityPreferencesViewModel by viewModels()

    /**
     * The three delegates take keys of checkboxes in the security resource and are first read in
     * onCreatePreferences, after that resource has been loaded.
     */
    private val passwordPref: CheckBoxPreference by PreferenceItem("prefPasswordLockEnabled", null)

    private val pinPref: CheckBoxPreference by PreferenceItem("prefPinLockEnabled", null)

    private val biometricsPref: CheckBoxPreference by PreferenceItem("prefBiometricLockEnabled", null)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Switch to the app's own shared preferences file (this also drops the cached instance)
        preferenceManager.sharedPreferencesName = "MiraViaPrefs"
        setPreferencesFromResource(XmlResources.security_preferences, rootKey)
        // The second argument, 0, 1 or 2, is the only thing that tells the three listeners apart.
        passwordPref.onPreferenceChangeListener = SecurityChangeListener(this, 0)
        pinPref.onPreferenceChangeListener = SecurityChangeListener(this, 1)
        biometricsPref.onPreferenceChangeListener = SecurityChangeListener(this, 2)
        viewModel.refreshState()
    }

    override fun onStart() {
        super.onStart()
        // Refreshing here as well as in onCreatePreferences re-reads the state every time the
        // fragment starts again, not only when it is first created.
        viewModel.refreshState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView.isFocusable = false
        // Bound to the view's lifecycle, so updates stop when the view is destroyed. Each emission
        // overwrites all eight checkbox properties together.
        viewModel.viewState.observe(viewLifecycleOwner) {
            passwordPref.isChecked = it.passwordPrefChecked
            pinPref.isChecked = it.pinPrefChecked
            pinPref.isEnabled = it.pinPrefEnabled
            pinPref.summary = it.pinPrefSummary
            biometricsPref.isVisible = it.biometricsPrefVisible
            biometricsPref.isEnabled = it.biometricsPrefEnabled
            biometricsPref.isChecked = it.biometricsPrefChecked
            biometricsPref.summary = it.biometricsPrefSummary
        }
        // Each emitted request opens at most one dialog; a lock method whose ordinal is neither 1
        // nor 2 opens nothing.
        viewModel.unlockRequestFlow.observe(viewLifecycleOwner) {
            showUnlocker(it as UnlockRequest)
        }
        viewModel.pendingStateFlow.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it as String, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Example: a request whose lock method has ordinal 1 gets a PinUnlockerFragment that carries
     * that same request.
     */
    fun showUnlocker(request: UnlockRequest) {
        // Ordinal 1 is the PIN lock, 2 the password lock; other methods need no unlocker
        val unlockerFragment: ComposedDialog = when (request.lockMethod.ordinal) {
            2 -> {
                PasswordUnlockerFragment().also { it.unlockRequest = request }
            }

            1 -> {
                PinUnlockerFragment().also { it.unlockRequest = request }
            }

            else -> return
        }
        unlockerFragment.apply {
            // The target fragment lets the dialog reach this fragment once it is dismissed.
            setTargetFragment(this@SecurityPreferencesFragment, 0)
            // Shown by this screen's manager (inside apply, a bare parentFragmentManager is the dialog's own, not yet set).
            show(this@SecurityPreferencesFragment.parentFragmentManager, this.getDialogTag())
        }
    }
}

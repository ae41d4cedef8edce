package com.evvitia.miravia.app.preferences.security

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.preference.CheckBoxPreference
import com.google.android.gms.internal.measurement.W1_2
import com.evvitia.filesystems.user.auth.UnlockRequest
import com.evvitia.miravia.api.locker.password.PasswordUnlockerFragment
import com.evvitia.miravia.api.locker.pin.PinUnlockerFragment
import delegates.PreferenceDelegate
import app.callbacks.ComposedDialog
import preference.BasePreferencesFragment
import app.resources4.XmlResources
import unlocker.UnlockerCallback

class SecurityPreferencesFragment : BasePreferencesFragment(), UnlockerCallback {

    val viewModel: SecurityPreferencesViewModel by viewModels()

    private val passwordPref: CheckBoxPreference by PreferenceDelegate(2).apply { key = "prefPasswordLockEnabled" }

    private val pinPref: CheckBoxPreference by PreferenceDelegate(2).apply { key = "prefPinLockEnabled" }

    private val biometricsPref: CheckBoxPreference by PreferenceDelegate(2).apply { key = "prefBiometricLockEnabled" }

    override fun onCreatePreferences(rootKey: String?) {
        // Switch to the app's own shared preferences file and drop the cached instance
        preferenceManager.sharedPreferencesName = "MiraViaPrefs"
        preferenceManager.sharedPreferences = null
        setPreferencesFromResource(XmlResources.security_preferences, rootKey)
        // The preferences exist only after the resource is inflated, so listeners are attached
        // after it; the index tells the shared listener class which lock was toggled.
        passwordPref.v = SecurityChangeListener(this, 0)
        pinPref.v = SecurityChangeListener(this, 1)
        biometricsPref.v = SecurityChangeListener(this, 2)
        viewModel.refreshState()
    }

    override fun onStart() {
        super.onStart()
        // The state is refreshed again on every start, so the checkboxes follow lock changes made
        // while this screen was not visible.
        viewModel.refreshState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView.isFocusable = false
        // Observing with the view lifecycle drops these observers when the view is destroyed, so a
        // recreated view does not get them twice.
        viewModel.viewState.observe(viewLifecycleOwner) {
            passwordPref.B(it.passwordPrefChecked)
            pinPref.B(it.pinPrefChecked)
            pinPref.isEnabled = it.pinPrefEnabled
            pinPref.x(it.pinPrefSummary)
            biometricsPref.y(it.biometricsPrefVisible)
            biometricsPref.isEnabled = it.biometricsPrefEnabled
            biometricsPref.B(it.biometricsPrefChecked)
            biometricsPref.x(it.biometricsPrefSummary)
        }
        viewModel.unlockRequestFlow.observe(viewLifecycleOwner) {
            showUnlocker(it)
        }
        viewModel.pendingStateFlow.observe(viewLifecycleOwner) {
            W1_2.s(requireContext(), it)
        }
    }

    /**
     * Requests for any other lock method return without showing a dialog.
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
            // The target fragment lets the dialog reach this fragment, which implements
            // UnlockerCallback, once it is dismissed.
            setTargetFragment(this@SecurityPreferencesFragment, 0)
            show(parentFragmentManager, this.getDialogTag())
        }
    }
}

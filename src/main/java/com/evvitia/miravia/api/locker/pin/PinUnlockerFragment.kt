package com.evvitia.miravia.api.locker.pin

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.callbacks.ComposedDialog
import app.observers.UnlockDialog
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.filesystems.user.auth.UnlockRequest
import com.evvitia.filesystems.user.auth.UserAccountBasicAuthRequest
import com.evvitia.miravia.app.preferences.security.SecurityPreferencesFragment
import com.evvitia.miravia.databinding.FUnlockerPinBinding
import com.evvitia.miravia.main.MainActivity
import com.evvitia.miravia.utils.Misc
import com.google.android.material.bottomsheet.BottomSheetDialog
import pinmode.Lock
import pinmode.Unlock

/**
 * Full-screen PIN pad that cannot be cancelled. A request with a fallback method sets a new PIN
 * (entered twice), any other request unlocks with the stored PIN or biometrics. Written from its
 * callers (MainActivity, SecurityPreferencesFragment, UnlockDialog) and PinUnlockerViewModel,
 * after PasswordUnlockerFragment.
 */
class PinUnlockerFragment : ComposedDialog() {
    private val pinViewModel: PinUnlockerViewModel by viewModels()

    lateinit var binding: FUnlockerPinBinding
    var unlockRequest: UnlockRequest? = null

    override fun getDialogTag(): String = "PinUnlockerFragment"

    internal fun getViewModel(): PinUnlockerViewModel = pinViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenMode(true)
        setFullscreenStyle(true)
        isCancelable = false
        val request = unlockRequest
        // Seeded only on first creation; on recreation the view model keeps its request and mode.
        if (savedInstanceState == null && request != null) {
            pinViewModel.unlockRequest.value = request
            pinViewModel.updatePinMode(if (request.fallbackMethod != null) Lock(null) else Unlock(3))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return UnlockDialog(requireContext(), Misc.getSecondaryThemeStyle(requireContext()), this, 1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        binding = FUnlockerPinBinding.inflate(inflater, container, false)
        setView(binding.root)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = pinViewModel
        val keyboard = binding.keyboard
        // keyTen is the 0 key; each key appends its own text to the PIN typed so far.
        listOf(keyboard.keyOne, keyboard.keyTwo, keyboard.keyThree, keyboard.keyFour, keyboard.keyFive,
            keyboard.keySix, keyboard.keySeven, keyboard.keyEight, keyboard.keyNine, keyboard.keyTen)
            .forEach { key -> key.setOnClickListener { vm.onPinChanged(vm.currentPin + key.text) } }
        keyboard.firstIcon.setOnClickListener { vm.authenticateBiometric(this) }
        keyboard.secondIcon.setOnClickListener { vm.onPinChanged(vm.currentPin.dropLast(1)) }
        binding.logoAndEmail.root.setOnClickListener { showChangeAccountSheet() }

        vm.userEmail.observe(viewLifecycleOwner) { binding.logoAndEmail.emailText.text = it }
        // The biometric key shows only when the request allows biometrics.
        vm.lockMethodLive.observe(viewLifecycleOwner) { allowed ->
            keyboard.firstIcon.visibility = if (allowed) View.VISIBLE else View.INVISIBLE
        }
        vm.unlockRequestFlow.observe(viewLifecycleOwner) { vm.authenticateBiometric(this) }
        vm.pinRow.observe(viewLifecycleOwner) { cells ->
            val row = binding.pinRow.root as ViewGroup
            cells.forEachIndexed { index, cell ->
                (row.getChildAt(index) as TextView).apply {
                    text = cell.text
                    setTextColor(cell.color)
                }
            }
        }
        vm.hintStateView.observe(viewLifecycleOwner) { hint ->
            binding.messageText.text = hint.text
            binding.messageText.setTextColor(hint.color)
        }
        vm.unlockResults.observe(viewLifecycleOwner) { onAuthRequest(it as AuthRequest?) }
    }

    /** As in PasswordUnlockerFragment: a null result dismisses at once, another goes to the activity. */
    private fun onAuthRequest(request: AuthRequest?) {
        val target = targetFragment
        if (target is SecurityPreferencesFragment) {
            target.viewModel.refreshState()
        }
        if (request != null) {
            (activity as MainActivity).onAuthRequest(request)
            binding.root.postDelayed({ dismissAllowingStateLoss() }, 3000L)
        } else {
            dismissAllowingStateLoss()
        }
    }

    fun showChangeAccountSheet() {
        val dialog = BottomSheetDialog(requireContext(), StyleResources.BottomSheetDialogTheme)
        dialog.setContentView(LayoutIds.d_bottom_action)
        val actionView = dialog.findViewById<TextView>(ViewIds.tvAction) ?: return
        actionView.setText(StringIds.IDS_Android_change_account)
        // Changing the account asks for the account's sign-in and closes the unlocker.
        actionView.setOnClickListener {
            dialog.dismiss()
            (activity as MainActivity).onAuthRequest(UserAccountBasicAuthRequest())
            dismissAllowingStateLoss()
        }
        dialog.show()
    }
}

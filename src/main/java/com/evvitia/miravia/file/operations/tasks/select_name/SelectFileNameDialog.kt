/*
 * Shows a dialog that asks for a name and, for folder encryption or compression, also collects a
 * password and encryption options before starting a folder task. bindViews inflates the layout,
 * builds the SelectFileNameView helper from this dialog and the view model, sets which fields are
 * visible, and subscribes to view-model LiveData. buildDialog then picks the title, message and
 * positive label from the view model's action. Button clicks go to the helper. handleComplexAction
 * turns the form into a CreateNamedFolderTask or CreateEncryptedFolderTask. The operation result,
 * and every close, go through closeScreen.
 */
package com.evvitia.miravia.file.operations.tasks.select_name

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.ui.menu.UiText
import com.google.android.material.textfield.TextInputLayout
import com.evvitia.filesystems.file.encryption.FileEncryptionType
import com.evvitia.filesystems.file.operations.select_name.SelectFileNameView
import com.evvitia.filesystems.file.operations.select_name.SelectNameAction
import dagger.hilt.android.AndroidEntryPoint
import filetasks.CreateEncryptedFolderTask
import filetasks.CreateNamedFolderTask
import app.resources4.ArrayIds
import app.resources4.LayoutIds
import app.selectname.SelectNameView
import app.resources4.StringIds
import com.evvitia.filesystems.util.ui.makeGone
import com.evvitia.filesystems.util.ui.makeVisible
import com.evvitia.filesystems.util.ui.setVisible
import app.viewbinding.SelectNameBinding

@AndroidEntryPoint
class SelectFileNameDialog : Hilt_SelectFileNameDialog(), SelectNameView {
    /**
     * Scoped to this fragment, so the action and the validation messages come from one view-model
     * instance for the dialog's lifetime.
     */
    private val viewModel: GsSelectFileNameViewModel by viewModels()

    private lateinit var viewBinding: SelectNameBinding
    /**
     * Set only in bindViews, so buildDialog and the button callbacks throw if they run before
     * bindViews has run.
     */
    private lateinit var screenView: SelectFileNameView

    private fun initViews() {
        // Password fields start visible only for EncryptFolder. For CompressFolder they stay gone
        // until the encrypt-file-bodies checkbox is ticked.
        if (viewModel.action is SelectNameAction.EncryptFolder) {
            viewBinding.ilPassword.makeVisible()
            viewBinding.ilPasswordRepeat.makeVisible()
        } else {
            viewBinding.ilPassword.makeGone()
            viewBinding.ilPasswordRepeat.makeGone()
        }

        if (viewModel.action is SelectNameAction.CompressFolder) {
            viewBinding.cbEncryptFileBodies.makeVisible()
        } else {
            viewBinding.cbEncryptFileBodies.makeGone()
        }
        // Ticking the checkbox shows the password, repeat, method and encrypt-names controls
        // together, and unticking hides all four. This keeps the form matching what
        // handleComplexAction reads.
        viewBinding.cbEncryptFileBodies.setOnCheckedChangeListener { _, isChecked ->
            arrayOf(
                viewBinding.ilPassword,
                viewBinding.ilPasswordRepeat,
                viewBinding.llEncryptionMethod,
                viewBinding.cbEncryptFileNames
            ).forEach {
                it.setVisible(isChecked)
            }
        }
        // The spinner order from this array resource is what handleComplexAction maps to
        // encryption types by position. Reordering the resource changes which algorithm is used.
        ArrayAdapter.createFromResource(
            requireContext(),
            ArrayIds.compression_encryption_methods,
            android.R.layout.simple_spinner_item
        ).also { adapter ->
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            viewBinding.spEncryptionMethod.adapter = adapter
        }
    }

    private fun observeChanges() {
        viewModel.passwordMessage.observe(lifecycleOwner, Observer<Any?> {
            // A message that resolves to an empty string becomes null, which clears the field's
            // error instead of showing an empty error line.
            viewBinding.ilPassword.error = (it as UiText?)?.resolve(requireContext())?.ifEmpty { null }
        })
        viewModel.passwordMatchMessage.observe(lifecycleOwner, Observer<Any?> {
            viewBinding.ilPasswordRepeat.error = (it as UiText?)?.resolve(requireContext())?.ifEmpty { null }
        })
        // Any posted operation result is shown as a long toast, and the dialog is then closed. The
        // value is cast to UiText without a null check.
        viewModel.operationResult.observe(lifecycleOwner, Observer<Any?> {
            Toast.makeText(requireContext(), (it as UiText).resolve(requireContext()), Toast.LENGTH_LONG).show()

            closeScreen()
        })
    }

    override fun getEtName(): EditText = viewBinding.etName

    override fun getViewRoot(): View = viewBinding.root

    override fun getPiProgress(): ProgressBar = viewBinding.piProgress

    override fun getTvProgress(): TextView = viewBinding.tvProgress

    override fun getIlName(): TextInputLayout = viewBinding.ilName

    override fun getLifecycleOwner(): LifecycleOwner = this

    /**
     * The keyboard is hidden only when both the activity and the root view are still available.
     * dismissAllowingStateLoss lets the dialog close even after its state has been saved.
     */
    override fun closeScreen() {
        val activity = activity
        val root = viewRoot
        if (activity != null && root != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(root.windowToken, 0)
        }
        dismissAllowingStateLoss()
    }

    /**
     * The checked name is delivered as a fragment result under the request key TAG, inside a
     * bundle that also uses TAG as its key.
     */
    override fun setScreenResult(checkedName: String) {
        val result = Bundle().apply {
            putString(TAG, checkedName)
        }
        setFragmentResult(TAG, result)
    }

    override fun onNegativeButtonClick() {
        // Cancel goes through the helper's dialog reference, which closes this same dialog through
        // closeScreen.
        screenView.dialog.closeScreen()
    }

    override fun onPositiveButtonClick() {
        screenView.confirm()
    }

    override fun enablePositiveButton(enabled: Boolean) {
        setPositiveButtonEnabled(enabled)
    }

    /**
     * The order matters here: the binding must exist before the helper and initViews use it, and
     * the helper is created before the observers so the screen is fully wired when LiveData first
     * delivers.
     */
    override fun bindViews(inflater: LayoutInflater, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.d_select_new_name, null, false)
        viewBinding = SelectNameBinding.bind(view)

        screenView = SelectFileNameView(this, viewModel)

        initViews()

        observeChanges()

        return viewBinding.root
    }

    /**
     * Each of the three when blocks must cover every SelectNameAction subtype. For example,
     * RenameFile gets the Rename title, the enter-new-name message and a Rename button.
     */
    override fun buildDialog(builder: AlertDialog.Builder): AlertDialog {
        builder.setTitle(
            when (screenView.viewModel.action) {
                is SelectNameAction.CreateFolder -> StringIds.IDS_Cmd_NewFolder
                is SelectNameAction.EncryptFolder -> StringIds.IDS_Explorer_OpEncryptFolder
                is SelectNameAction.CompressFolder -> StringIds.IDS_Cmd_Compress
                is SelectNameAction.ReceiveNewFile -> StringIds.IDS_Cmd_Save
                is SelectNameAction.RenameFile -> StringIds.IDS_Cmd_Rename
            }
        )
        builder.setMessage(
            when (screenView.viewModel.action) {
                is SelectNameAction.CreateFolder -> StringIds.IDS_Android_enter_folder_name
                is SelectNameAction.EncryptFolder -> StringIds.IDS_Android_enter_folder_name
                is SelectNameAction.CompressFolder -> StringIds.IDS_Android_enter_folder_name
                is SelectNameAction.ReceiveNewFile -> StringIds.IDS_Android_enter_file_name
                is SelectNameAction.RenameFile -> StringIds.IDS_Android_enter_new_name
            }
        )

        // Both button listeners are null here. Positive and cancel handling is done by
        // onPositiveButtonClick and onNegativeButtonClick.
        return setRealCancelable(builder, false)
            .setPositiveButton(
                when (screenView.viewModel.action) {
                    is SelectNameAction.CreateFolder -> StringIds.IDS_Btn_Create
                    is SelectNameAction.EncryptFolder -> StringIds.IDS_Cmd_Encrypt
                    is SelectNameAction.CompressFolder -> StringIds.IDS_Cmd_Compress
                    is SelectNameAction.ReceiveNewFile -> StringIds.IDS_Cmd_Save
                    is SelectNameAction.RenameFile -> StringIds.IDS_Cmd_Rename
                },
                null
            )
            .setNegativeButton(StringIds.IDS_Btn_Cancel, null)
            .create()
    }

    /**
     * Only EncryptFolder and CompressFolder are handled. Any other action throws
     * IllegalStateException.
     */
    override fun handleComplexAction(action: SelectNameAction, enteredName: String) {
        val etPasswordRepeat = viewBinding.etPasswordRepeat
        val etPassword = viewBinding.etPassword
        when (action) {
            is SelectNameAction.EncryptFolder -> {
                val pass = etPassword.text?.toString() ?: ""
                val passRepeat = etPasswordRepeat.text?.toString() ?: ""

                // No task starts unless the password pair passes the view model's check.
                if (viewModel.validatePassword(pass, passRepeat)) {
                    // The new encrypted folder is created next to the chosen folder, in its parent
                    // URL, under the entered name.
                    val task = CreateNamedFolderTask(enteredName, action.folderUrl.parentUrl, pass)
                    viewModel.execute(task)
                }
            }
            is SelectNameAction.CompressFolder -> {
                // Spinner position to encryption type
                val encryptionType = when (viewBinding.spEncryptionMethod.selectedItemPosition) {
                    // Position 0 selects AES-256 and position 1 selects ZipCrypto. Any other
                    // position, including no selection, throws.
                    0 -> FileEncryptionType.Aes256
                    1 -> FileEncryptionType.ZipCrypto
                    else -> throw IllegalStateException()
                }
                // With the checkbox unticked, the spinner choice is ignored and the archive is
                // created unencrypted.
                val fileEncryption = if (viewBinding.cbEncryptFileBodies.isChecked) {
                    encryptionType
                } else {
                    FileEncryptionType.None
                }
                val pass = etPassword.text?.toString() ?: ""
                val passRepeat = etPasswordRepeat.text?.toString() ?: ""
                val encryptFileNames = viewBinding.cbEncryptFileNames.isChecked

                // An unencrypted archive skips password validation, so an empty or mismatched pair
                // still starts the task. For example, unticked with empty fields creates the
                // archive with pass set to an empty string.
                if (fileEncryption == FileEncryptionType.None || viewModel.validatePassword(pass, passRepeat)) {
                    val task = CreateEncryptedFolderTask(
                        action.folderUrl.parentUrl,
                        enteredName,
                        pass,
                        fileEncryption,
                        encryptFileNames
                    )
                    viewModel.execute(task)
                }
            }
            else -> throw IllegalStateException()
        }
    }

    companion object {
        /**
         * Serves both as the fragment-result request key and as the bundle key for the chosen
         * name.
         */
        const val TAG = "SelectFileNameDialog"
    }
}

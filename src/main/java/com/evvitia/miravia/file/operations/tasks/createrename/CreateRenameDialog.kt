/*
 * Shows a non-cancelable dialog with one name field, used both to create a folder and to rename a
 * file. newInstance supplies the file and create flag as arguments, and onCreate uses them to
 * build the ViewModel. onCreateView fills the field and wires the buttons, and onViewCreated then
 * observes the ViewModel. Submitting disables the positive button and starts the task. An error
 * re-enables the button and shows text under the field, while a finished task closes the dialog.
 */
package com.evvitia.miravia.file.operations.tasks.createrename

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.util.ui.setImeDoneAction
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.DCreateOrRenameFileBinding
import app.callbacks.ComposedDialog
import com.evvitia.miravia.utils.Misc
import com.evvitia.lib_util.KeyboardUtils

class CreateRenameDialog : ComposedDialog() {
    private lateinit var viewModel: CreateRenameViewModel
    private lateinit var viewBinding: DCreateOrRenameFileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match the ones written in newInstance; a missing or wrongly typed
        // argument throws here.
        val fileBundle = requireArguments()["file_bundle"] as FsFile
        val createFlag = requireArguments()["create_flag"] as Boolean
        val application = requireActivity().application
        val factory = CreateRenameVMFactory(application, fileBundle, createFlag)
        // The ViewModel is scoped to this fragment, so a recreated dialog gets the same instance
        // and any task it is running.
        viewModel = ViewModelProvider(this, factory)[CreateRenameViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = DCreateOrRenameFileBinding.inflate(inflater, container, false)
        setView(viewBinding.root)
        setTitle(viewModel.titleRes)
        setOnCancelListener {
        }
        setPositiveButton(R.string.create) {
            submit()
        }
        setNegativeButton(R.string.cancel) {
            cancelAndDismiss()
        }
        viewBinding.nameEditText.apply {
            val initName = viewModel.initialName
            setText(initName)
            setImeDoneAction {
                submit()
            }
            // Create mode starts with an empty name, so nothing is selected; for a rename, files
            // keep their extension out of the selection.
            if (initName.isNotEmpty()) {
                if (viewModel.file.isFileOrFileLink) {
                    // Select the name up to the first dot so the extension stays untouched
                    val dotIndex = initName.indexOf(".")
                    // For "report.tar.gz" this selects "report"; a name with no dot is selected
                    // whole.
                    setSelection(0, if (dotIndex >= 0) dotIndex else initName.length)
                } else {
                    selectAll()
                }
            }
            requestFocus()
        }
        // Back presses and outside touches do not close the dialog; only the buttons or a finished
        // task do.
        isCancelable = false
        // Showing the keyboard is deferred by 500 ms instead of being done while the view is still
        // being built.
        view.postDelayed({
            KeyboardUtils.showKeyboard(activity, viewBinding.nameEditText)
        }, 500L)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun getTheme() = Misc.getBaseThemeStyle(requireContext())

    private fun observeViewModel() {
        // Closing on success goes through cancelAndDismiss, which also calls cancelTask on the
        // task that has just finished.
        viewModel.finished.observe(this, Observer {
            cancelAndDismiss()
        })
        // An error re-enables the positive button so the user can edit the name and submit again.
        viewModel.errorItem.observe(this, Observer { errorText ->
            setBusy(false)
            viewBinding.nameInputLayout.error = errorText.resolve(requireContext())
        })
    }

    /**
     * Used by Cancel and on success: it cancels any running task, hides the keyboard and closes
     * the dialog.
     */
    private fun cancelAndDismiss() {
        viewModel.cancelTask()
        KeyboardUtils.hideKeyboard(activity, viewBinding.root)
        dismiss()
    }

    private fun setBusy(busy: Boolean) {
        setPositiveButtonState(!busy)
    }

    /**
     * The positive button stays disabled until the ViewModel posts an error or the dialog closes.
     * The cleaned name is written back so the field shows exactly what was submitted.
     */
    private fun submit() {
        setBusy(true)
        val name = getTrimmedName().trim()
        viewBinding.nameEditText.setText(name)
        viewModel.startTask(name)
        KeyboardUtils.hideKeyboard(activity, viewBinding.root)
    }

    /**
     * This first strips characters with code <= ' ' (control characters and spaces), and submit
     * then trims Unicode whitespace too; for example, "  notes.txt\t" becomes "notes.txt".
     */
    private fun getTrimmedName(): String = viewBinding.nameEditText.text.toString().trim { it <= ' ' }

    override fun getDialogTag(): String = "create_renamer_dialog_tag"

    companion object {
        /**
         * Packs the file, as a Parcelable, and the flag under the keys that onCreate reads.
         */
        fun newInstance(file: FsFile, create: Boolean): CreateRenameDialog {
            val bundle = Bundle()
            bundle.putParcelable("file_bundle", file)
            bundle.putBoolean("create_flag", create)
            val fragment = CreateRenameDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}

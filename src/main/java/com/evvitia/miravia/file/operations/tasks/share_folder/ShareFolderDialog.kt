/*
 * Builds a dialog that asks for an email address and a read-only choice, then hands the work to a
 * ShareFolderController. The dialog inflates its binding and passes itself to the controller. It
 * exposes each view, its lifecycle owner and the view model's presenter through getters for the
 * controller to use. The OK button and the email field's IME action both call confirmShare, while
 * Cancel and close dismiss the dialog.
 */
package com.evvitia.miravia.file.operations.tasks.share_folder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.evvitia.miravia.utils.Misc
import com.google.android.material.textfield.TextInputLayout
import com.evvitia.filesystems.file.share.folder.ShareFolderController
import app.ui.menu.CompatHelpers.Companion.setImeActionListener
import com.evvitia.filesystems.file.share.folder.ShareFolderPresenter
import app.resources4.StringIds
import sharefolder.ShareFolderViewModel
import com.evvitia.miravia.databinding.DShareFolderBinding as ShareFolderBinding

class ShareFolderDialog : Hilt_ShareFolderDialog() {

    private lateinit var viewBinding: ShareFolderBinding
    private lateinit var screenView: ShareFolderController

    private val viewModel: ShareFolderViewModel by viewModels()

    private val appName = "GoodSync"

    override fun getTheme(): Int = Misc.getBaseThemeStyle(requireContext())

    override fun getDialogTag(): String = "ShareFolderDialog"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val viewBinding = ShareFolderBinding.inflate(inflater, container, false)
        this.viewBinding = viewBinding
        // viewBinding is assigned before the controller is built, so any getter the controller
        // calls finds the lateinit field set instead of throwing.
        screenView = ShareFolderController(this)

        // The binding root goes to the base dialog through setView, while onCreateView returns the
        // view from super.onCreateView.
        setView(viewBinding.root)
        initViews()
        return view
    }

    private fun initViews() {
        setTitle(StringIds.IDS_AddShareDlg_Title)
        setOnCancelListener { }
        setPositiveButton(StringIds.IDS_Btn_Ok) {
            screenView.confirmShare()
        }
        setNegativeButton(StringIds.IDS_Btn_Cancel) {
            close()
        }
        viewBinding.etEmail.setImeActionListener {
            screenView.confirmShare()
        }
        // With this false, back presses and outside taps do not dismiss the dialog, so only Cancel
        // or close does.
        isCancelable = false
    }

    fun getFragment(): Fragment = this

    fun getLifecycleOwner(): LifecycleOwner = this

    /**
     * viewModels() scopes the model to this fragment, so the view model this presenter comes from
     * outlives configuration changes.
     */
    fun getPresenter(): ShareFolderPresenter = viewModel.fileSource

    fun getTvError(): TextView = viewBinding.tvError

    fun getProgressBar(): ProgressBar = viewBinding.progressBar

    fun getEtEmail(): EditText = viewBinding.etEmail

    fun getIlEmail(): TextInputLayout = viewBinding.ilEmail

    fun getCbReadOnly(): CheckBox = viewBinding.cbReadOnly

    fun getAppName(): String = appName

    fun getTvMessage(): TextView = viewBinding.tvMessage

    fun close() {
        // Allowing state loss keeps close from throwing if it is called after the fragment's state
        // was saved.
        dismissAllowingStateLoss()
    }
}

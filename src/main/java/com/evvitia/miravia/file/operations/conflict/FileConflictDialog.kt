/*
 * Shows a dialog that lets the user resolve a file conflict. onCreateView inflates the conflict
 * layout, looks up every required child by ID, and stores them in a FileConflictBinding; any
 * missing view throws. onViewCreated then wraps that binding and hands it, with the view model's
 * presenter, to a FileConflictView, so onCreateView must have set the lateinit binding first. The
 * back key is routed to the presenter's cancelConflictingTask instead of closing the dialog.
 * onResume sizes the window to 480dp wide where the display allows, otherwise full width.
 */
package com.evvitia.miravia.file.operations.conflict

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Display
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings.findChildViewById
import com.evvitia.miravia.utils.Misc
import com.google.android.material.textfield.TextInputLayout
import app.callbacks.BaseGsDialog
import app.viewbinding.FileConflictBinding
import app.views.ViewBindings
import app.resources4.LayoutIds
import app.resources4.ViewIds
import com.evvitia.filesystems.file.operations.conflict.FileConflictView
import kotlin.math.roundToInt

class FileConflictDialog : BaseGsDialog() {

    override fun getDialogTag() = "FileConflictDialog"

    override fun getTheme(): Int = Misc.getBaseThemeStyle(requireContext())

    private val viewModel: FileConflictViewModel by viewModels()

    private lateinit var viewBinding: FileConflictBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves attaching the view to the fragment; the container only supplies
        // layout params.
        val root = inflater.inflate(LayoutIds.d_overwrite_resolver, container, false) //use custom layout

        // Looks up a required child view and fails with its resource name when it is missing
        fun requireChild(id: Int): View {
            val child: View? = findChildViewById(root, id)
            return child ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }

        val actionButton = requireChild(ViewIds.actionButton) as Button
        val cancelBtn = requireChild(ViewIds.cancelButton) as Button
        val createNewNameBtn = requireChild(ViewIds.createNewNameBtn) as Button
        val descriptionTextVew = requireChild(ViewIds.descriptionTextVew) as TextView
        val destinationDateTextView = requireChild(ViewIds.destinationDateTextView) as TextView
        val destinationFilenameTextView = requireChild(ViewIds.destinationFilenameTextView) as TextView
        val destinationSizeTextView = requireChild(ViewIds.destinationSizeTextView) as TextView
        val filenameEditText = requireChild(ViewIds.filenameEditText) as AppCompatEditText
        val filenameEditTextLayout = requireChild(ViewIds.filenameEditTextLayout) as TextInputLayout
        val keepLayout = requireChild(ViewIds.keepLayout) as ConstraintLayout
        val overwriteLayout = requireChild(ViewIds.overwriteLayout) as ConstraintLayout
        val rememberCheckBox = requireChild(ViewIds.rememberCheckBox) as CheckBox
        // The layout's root must itself be a ConstraintLayout, or this cast throws
        // ClassCastException.
        val rootLayout = root as ConstraintLayout
        // only checked for presence, not kept in the binding
        requireChild(ViewIds.scrollView) as ScrollView
        val selectionLayout = requireChild(ViewIds.selectionLayout) as LinearLayoutCompat
        val sourceDateTextView = requireChild(ViewIds.sourceDateTextView) as TextView
        val sourceFilenameTextView = requireChild(ViewIds.sourceFilenameTextView) as TextView
        val sourceSizeTextView = requireChild(ViewIds.sourceSizeTextView) as TextView
        val titleTxtV = requireChild(ViewIds.titleTxtV) as TextView
        // The constructor arguments are positional, so their order must match the parameter order
        // of FileConflictBinding.
        viewBinding = FileConflictBinding(actionButton, cancelBtn, createNewNameBtn, descriptionTextVew, destinationDateTextView,
                destinationFilenameTextView, destinationSizeTextView, filenameEditText, filenameEditTextLayout, keepLayout,
                overwriteLayout, rememberCheckBox, rootLayout, selectionLayout, sourceDateTextView,
                sourceFilenameTextView, sourceSizeTextView, titleTxtV)
        return rootLayout
    }

    /**
     * A back press is consumed by returning true, so the default dismissal never runs and the
     * presenter cancels the waiting task instead; every other key goes to the base handling.
     */
    override fun onKeyDown(event: KeyEvent?): Boolean {
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
            val resolver = viewModel.presenter
            resolver.cancelConflictingTask()
            return true
        }
        return super.onKeyDown(event)
    }

    override fun onResume() {
        val window = requireActivity()
        val outMetrics = DisplayMetrics()
        // API 30 and later read the display from the activity; older versions fall back to the
        // deprecated window manager default display.
        val display: Display? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.display
        } else {
            @Suppress("DEPRECATION")
            window.windowManager.defaultDisplay
        }
        // The display is required here; if it is null, this throws NullPointerException.
        display!!.getMetrics(outMetrics)
        val width = outMetrics.widthPixels
        // Converts 480dp to pixels using the display density, e.g. density 2.0 gives 960 px and
        // density 3.0 gives 1440 px.
        val prefWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 480f, outMetrics).roundToInt()



        // For example, a 1080 px wide screen at density 2.0 gets a 960 px window, while at density
        // 3.0 prefWidth is 1440 px, which exceeds 1080, so the window fills the width; the height
        // always wraps content.
        dialog?.window?.setLayout(
            if (width >= prefWidth) prefWidth
            else ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on viewBinding already being set by onCreateView.
        val presenter = ViewBindings(viewBinding)
        FileConflictView(this, presenter, viewModel.presenter)
        // Blocks dismissal from outside touches, leaving onKeyDown and the presenter as the way to
        // back out.
        isCancelable = false
    }

    companion object {
        /** The dialog the browser shows when a task waits on a conflict. */
        fun newInstance() = FileConflictDialog()
    }
}

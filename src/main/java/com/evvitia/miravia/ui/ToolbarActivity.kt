/*
 * Gives subclass activities a shared screen setup: it applies the theme, configures the toolbar
 * the subclass supplies, and keeps at most one loading dialog at a time. A screen calls
 * initToolbar to reset the menu, title, subtitle, back arrow and elevation. Later calls to
 * updateTopAppbarTitle can drop the breadcrumbs view. The loading dialog is held in progressDialog
 * and is cleared by hideLoadingDialog, by a new showLoadingDialog, and by onDestroy.
 */
package com.evvitia.miravia.ui

import android.app.ProgressDialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import com.evvitia.miravia.utils.Misc
import com.google.android.material.appbar.MaterialToolbar
import androidx.fragment.app.DialogFragment
import app.ui.menu.CompatHelpers.Companion.setVisibleIf
import com.evvitia.filesystems.util.navigation.FragmentNavigator
import com.evvitia.miravia.R

abstract class ToolbarActivity : GsBaseActivity {

    private var progressDialog: ProgressDialog? = null

    constructor() : super()

    constructor(layoutId: Int) : super(layoutId)

    abstract val topAppBar: MaterialToolbar

    /**
     * The cast throws if the container with id fcv holds no NavHostFragment, so only use this in
     * layouts that have one.
     */
    val hostFragment: NavHostFragment
        get() = supportFragmentManager.findFragmentById(R.id.fcv) as NavHostFragment

    fun setLoadingProgress(`in`: Boolean) {
        if (`in`) showLoadingDialog() else hideLoadingDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that views inflated from then on are styled
        // with it.
        setTheme(Misc.getThemeStyle(this))
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The dialog is dismissed before the activity finishes tearing down, while its window is
        // still attached.
        progressDialog?.dismiss()
        super.onDestroy()
        progressDialog = null
    }

    fun initToolbar(
        visible: Boolean, centerTitle: Boolean, hasElevation: Boolean,
        canBack: Boolean, titleRes: Int?, navigator: FragmentNavigator
    ) {
        val toolbar = topAppBar
        toolbar.setVisibleIf(visible)
        toolbar.isTitleCentered = centerTitle
        toolbar.menu?.clear()
        // A null titleRes gives a blank title, and a blank title leaves any breadcrumbs view in
        // place.
        updateTopAppbarTitle(if (titleRes == null) "" else getString(titleRes))
        toolbar.subtitle = ""

        if (canBack) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            toolbar.setNavigationOnClickListener(NavigateOnClickListener(navigator))
        } else {
            toolbar.navigationIcon = null
        }
        if (hasElevation) {
            toolbar.elevation = 4f
        } else {
            toolbar.elevation = 0f
        }
    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(supportFragmentManager, tag)
    }

    fun hideLoadingDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun updateTopAppbarTitle(title: String) {
        topAppBar.title = title
        // A non-blank title takes the place of the breadcrumbs view
        if (!title.isBlank()) topAppBar.children.find { it.id == R.id.breadcrumbsLayout }
            ?.let { topAppBar.removeView(it) }
    }

    fun showLoadingDialog(@StringRes msgId: Int = R.string.IDS_Browse_Hint_Wait) {
        val msgValue = getString(msgId)
        // Clearing the old dialog first means repeated calls replace the dialog rather than stack
        // several on screen.
        hideLoadingDialog()
        ProgressDialog(this).apply {
            isIndeterminate = true
            setMessage(msgValue)
            progressDialog = this
        }.show()
    }
}

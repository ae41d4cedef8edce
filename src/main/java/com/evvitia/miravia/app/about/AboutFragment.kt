/*
 * Shows the About screen by filling the f_about layout, with back navigation and an About toolbar
 * title, and handing itself, its view binding and a view model to AboutView once the base class
 * asks for the screen view.
 */
package com.evvitia.miravia.app.about

import androidx.fragment.app.viewModels
import app.di2.AppViewModel
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.viewbinding.AboutBinding
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.evvitia.miravia.ui.GsBaseFragment

class AboutFragment : GsBaseFragment(LayoutIds.f_about) {

    override val navigableBack: Boolean = true
    override val toolbarTitleRes: Int? = StringIds.IDS_Cmd_About

    private val viewBinding by bindFragment(AboutBinding::bind)

    /**
     * The viewModels delegate scopes this AppViewModel to the fragment, not the activity.
     */
    private val viewModel by viewModels<AppViewModel>()

    override fun createScreenView(): Any = AboutView(this, viewBinding, viewModel)
}

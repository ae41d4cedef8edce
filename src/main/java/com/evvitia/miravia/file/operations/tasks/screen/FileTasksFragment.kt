/*
 * A navigation-bar fragment that shows the task manager screen in a recycler-view layout. It
 * creates one view model and shares it between its navigation router and the screen view it builds
 * from the bound layout.
 */
package com.evvitia.miravia.file.operations.tasks.screen

import androidx.fragment.app.viewModels
import com.evvitia.filesystems.util.lifecycle.bindFragment
import app.viewbinding.ListLoadingBinding
import app.main.NavBarFragment
import app.navigation2.NavigationHost
import app.resources4.LayoutIds
import app.resources4.StringIds

class FileTasksFragment : NavBarFragment(LayoutIds.f_recycler_view) {

    override val toolbarTitleRes = StringIds.IDS_Android_task_manager

    private val viewModelDelegate by viewModels<FileTasksViewModel>()

    override val navigationRouter: NavigationHost
        get() = viewModelDelegate.navigationRouter

    private val viewBinding by bindFragment(ListLoadingBinding::bind)

    override fun createScreenView(): Any {
        return FileTasksScreenView(this, viewBinding, viewModelDelegate)
    }
}

/*
 * Hosts the file-system roots screen. Hilt injects the fragment and its layout comes from the
 * recycler-view layout id. Once the view exists, all UI wiring is handed to an FsRootsView built
 * from the view binding, the view model and the fragment itself.
 */
package com.evvitia.miravia.filesystems.roots

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.evvitia.filesystems.util.lifecycle.bindFragment
import com.evvitia.filesystems.util.lifecycle.fragmentBinder
import dagger.hilt.android.AndroidEntryPoint
import app.resources4.LayoutIds
import app.navigation2.NavigationHost
import app.viewbinding.ListLoadingBinding

@AndroidEntryPoint
class FsRootsFragment : Hilt_FsRootsFragment(
    LayoutIds.f_recycler_view
) {

    override val navigableBack: Boolean = true

    private val viewBinding by bindFragment(ListLoadingBinding::bind)
    private val viewModel: FsRootsViewModel by viewModels()
    /**
     * Assigned only in onViewCreated, after super has run, because FsRootsView needs the bound
     * views and the view lifecycle owner.
     */
    private var rootsView: FsRootsView by fragmentBinder()

    /**
     * Back navigation goes through the view model's navigator, not through the fragment.
     */
    override val navigationRouter: NavigationHost
        get() = viewModel.navigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootsView = FsRootsView(
            viewBinding,
            viewModel,
            this,
        )
    }
}

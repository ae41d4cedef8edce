/*
 * Shows the about screen inside a toolbar layout. onCreate sets the content view, passes the
 * toolbar, its progress view and the update banner views to the base activity, and anchors the app
 * updater to the fragment container. It adds AboutFragment only when the container is empty.
 */
package com.evvitia.miravia.ui.activity

import android.os.Bundle
import android.view.View
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.AFragmentContainerWithToolbarBinding
import com.evvitia.miravia.ui.GSActivity
import com.evvitia.miravia.ui.fragment.AboutFragment

class AboutActivity : GSActivity() {

    /**
     * Binds lazily to the root_container view that is already inflated, so it must not be read
     * before setContentView runs in onCreate.
     */
    private val viewBindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        AFragmentContainerWithToolbarBinding.bind(findViewById<View>(R.id.root_container))
    }
    private val viewBinding: AFragmentContainerWithToolbarBinding by viewBindingLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_fragment_container_with_toolbar)

        setToolbar(viewBinding.vToolbar.toolbar)
        setToolbarProgress(viewBinding.vToolbar.toolbarProgress)
        bindUpdateViews(
            viewBinding.vToolbar.updateApp.updateLayout,
            viewBinding.vToolbar.updateApp.btnUpdate,
            viewBinding.vToolbar.updateApp.imgVCloseUpdate
        )
        appUpdater.anchorView = viewBinding.fragmentContainer

        setTitle(R.string.about_screen_title)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // After recreation the fragment manager restores the existing fragment, so this check
        // keeps a second AboutFragment from being added.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            val fragment = AboutFragment.newInstance()
            openFragment(fragment, R.id.fragment_container, fragment.fragmentTag)
        }
    }
}

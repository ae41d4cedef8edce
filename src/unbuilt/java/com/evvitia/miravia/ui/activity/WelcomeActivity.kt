/*
 * Shows the welcome screen. onCreate inflates a plain fragment container and anchors the app
 * updater to it. It adds WelcomeFragment under the tag "login_fragment_tag" only when the
 * container is empty, so recreation keeps the restored fragment.
 */
package com.evvitia.miravia.ui.activity

import android.os.Bundle
import android.view.MenuItem
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.AFragmentContainerBinding
import com.evvitia.miravia.ui.GSActivity
import com.evvitia.miravia.ui.fragment.WelcomeFragment

class WelcomeActivity : GSActivity() {
    private lateinit var viewBinding: AFragmentContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = AFragmentContainerBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        appUpdater.anchorView = viewBinding.fragmentContainer

        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            openFragment(WelcomeFragment.newInstance(), R.id.fragment_container, "login_fragment_tag")
        }
    }

    /**
     * Returning false for every item handles nothing here and skips the base class handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = false
}

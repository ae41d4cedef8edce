/*
 * Hosts the options screen. onCreate sets the layout, titles the toolbar, enables the up arrow and
 * adds OptionsFragment only on first creation. When a preference asks to open a fragment,
 * onPreferenceStartFragment puts SecurityPreferencesFragment in the container with the preference
 * extras and the caller as target. It adds that change to the back stack, so back returns to the
 * options list.
 */
package com.evvitia.miravia.ui.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.evvitia.miravia.R
import com.evvitia.miravia.ui.GSActivity
import com.evvitia.miravia.ui.fragment.OptionsFragment
import com.evvitia.miravia.ui.fragment.securityPreferences.SecurityPreferencesFragment

class OptionsActivity : GSActivity(), PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_options)
        setupToolbar()

        // A recreated activity keeps the fragment the manager restored, so no duplicate is added.
        if (savedInstanceState == null) {
            showOptionsFragment()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow acts as back: it pops the security screen if that is shown, and
            // otherwise closes the activity.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPreferenceStartFragment(caller: PreferenceFragmentCompat, pref: Preference): Boolean {
        val args = pref.extras
        // Every preference fragment request opens the security screen, whatever fragment the
        // preference names.
        val securityPreferencesFragment: Fragment = SecurityPreferencesFragment.newInstance()
        securityPreferencesFragment.arguments = args
        securityPreferencesFragment.setTargetFragment(caller, 0)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, securityPreferencesFragment)
            .addToBackStack(null)
            .commit()
        return true
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.options_item_privacy_security)
        setToolbar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun showOptionsFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, OptionsFragment.newInstance())
            .commit()
    }
}

/*
 * Hosts ServerFolderFragment for browsing the folders of one server connection. createIntent packs
 * the connection and the opening and choosing flags into extras. onCreate unpacks them and shows
 * the fragment, and key presses reach that fragment first.
 */
package com.evvitia.miravia.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.evvitia.miravia.R
import com.evvitia.miravia.api.core.ConnectionData
import com.evvitia.miravia.screen.BaseActivity
import com.evvitia.miravia.screen.fragment.KeyHandlingFragment
import com.evvitia.miravia.screen.fragment.serverfolder.ServerFolderFragment
import com.evvitia.lib_util.Logger

class PickServerFolderActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.log(TAG, "onCreate")
        setContentView(R.layout.a_fragment_container)

        // Skipped on recreation, when the fragment manager has already restored the fragment, so
        // it is not added a second time.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            // A missing connection fails fast with IllegalArgumentException, while the two flags
            // default to false.
            val connectionData = intent.getParcelableExtra<ConnectionData>(CONNECTION_DATA)
                ?: throw IllegalArgumentException()

            showFolderFragment(
                connectionData,
                intent.getBooleanExtra(FOR_OPENING, false),
                intent.getBooleanExtra(FOR_CHOOSING, false)
            )
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        supportFragmentManager.findFragmentById(R.id.container)?.also {
            // The container fragment may consume the key; otherwise default handling runs.
            if (it is KeyHandlingFragment && it.handleKeyDown(keyCode, event)) {
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    private fun showFolderFragment(
        connectionData: ConnectionData,
        forOpening: Boolean,
        forChoosing: Boolean
    ) {
        ServerFolderFragment.newInstance(connectionData, forOpening, forChoosing).also {
            showFragment(it, R.id.container, it.fragmentTag())
        }
    }

    companion object {
        /**
         * This key is prefixed with TAG, while the flag keys are plain strings. Each key must
         * match between createIntent and onCreate.
         */
        private const val CONNECTION_DATA = "$TAG.CONNECTION_DATA_EXTRA"

        private const val FOR_OPENING = "for_opening_extra"

        private const val FOR_CHOOSING = "create_chooser_extra"

        private const val TAG = "PickServerFolderActivity"

        fun createIntent(
            activity: Context?, connectionData: ConnectionData,
            forOpening: Boolean,
            forChoosing: Boolean
        ): Intent {
            return Intent(
                activity,
                PickServerFolderActivity::class.java
            ).also {
                it.putExtra(FOR_OPENING, forOpening)
                it.putExtra(FOR_CHOOSING, forChoosing)
                it.putExtra(CONNECTION_DATA, connectionData)
            }
        }
    }
}

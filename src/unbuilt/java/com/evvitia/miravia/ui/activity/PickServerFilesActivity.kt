/*
 * Lets the user pick files from a server and returns them to the launching screen as an activity
 * result. The caller builds the intent with createIntent, and onCreate passes the allowed file
 * system types to a PickServerFilesViewModel. observeViewModel swaps fragments in the container as
 * the connection changes. When the view model posts a pick result, finishWithResult ends with
 * RESULT_OK and the files, or with RESULT_CANCELED. The caller reads the files with
 * getFilesFromIntent.
 */
package com.evvitia.miravia.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import com.evvitia.miravia.R
import com.evvitia.miravia.api.core.ConnectionData
import com.evvitia.miravia.api.core.FileSystemType
import com.evvitia.miravia.api.core.GSFile
import com.evvitia.miravia.model.PickServerFilesResult
import com.evvitia.miravia.screen.BaseActivity
import com.evvitia.miravia.screen.fragment.KeyHandlingFragment
import com.evvitia.miravia.screen.fragment.serverfiles.ServerFragment
import com.evvitia.miravia.screen.fragment.filesystems.FileSelectionFragment
import com.evvitia.lib_util.Logger

internal class PickServerFilesActivity : BaseActivity() {

    private lateinit var pickServerFilesViewModel: PickServerFilesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.log(TAG, "onCreate")
        setContentView(R.layout.a_fragment_container)

        // Types arrive as ordinals written by createIntent and are mapped back with
        // FileSystemType.fromInt. Starting without the extra throws at the `!!`.
        val types = intent.getIntArrayExtra(FILE_SYSTEM_TYPES_EXTRA)!!.map {
            FileSystemType.fromInt(it)
        }

        pickServerFilesViewModel = ViewModelProvider(this,
            PickServerFilesVMFactory(application, types))
            .get(PickServerFilesViewModel::class.java)

        observeViewModel()
    }

    /**
     * The fragment in the container gets the first claim on key presses. Default handling is
     * skipped only when that fragment is a KeyHandlingFragment and consumes the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        supportFragmentManager.findFragmentById(R.id.container)?.also {
            if (it is KeyHandlingFragment && it.handleKeyDown(keyCode, event)) {
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    private fun observeViewModel() {
        pickServerFilesViewModel.apply {
            // With no connection the user first picks a file system from the selection list; once
            // a connection exists, its server browser is shown instead.
            connectionLiveData().observe(this@PickServerFilesActivity) { connectionData ->
                if (connectionData == null) {
                    showFileSelectionFragment(pickServerFilesViewModel.fileSystemTypes())
                } else {
                    showServerFragment(connectionData)
                }
            }
            pickResultLiveData().observe(this@PickServerFilesActivity) { pickServerFilesResult ->
                finishWithResult(pickServerFilesResult)
            }
        }
    }

    private fun finishWithResult(pickResult: PickServerFilesResult) {
        uiState().reset()
        if (pickResult.isSuccess) {
            // The launching intent is reused as the result, so its original extras go back along
            // with the file list.
            intent.also {
                putFilesInIntent(it, pickResult.files())
                setResult(Activity.RESULT_OK, it)
                finish()
            }
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun showServerFragment(connectionData: ConnectionData) {
        ServerFragment.newInstance(connectionData).also {
            showFragment(it, R.id.container, it.fragmentTag())
        }
    }

    private fun showFileSelectionFragment(fileSystemTypes: List<FileSystemType>) {
        FileSelectionFragment.newInstance(fileSystemTypes).also {
            showFragment(it, R.id.container, it.fragmentTag())
        }
    }

    companion object {
        private const val TAG = "PickServerFilesActivity"

        private const val FILE_SYSTEM_TYPES_EXTRA = "file_system_types_extra"
        private const val FILES_EXTRA = "files_extra"

        fun createIntent(context: Context?, types: List<FileSystemType>): Intent {
            return Intent(context, PickServerFilesActivity::class.java).also {
                it.putExtra(FILE_SYSTEM_TYPES_EXTRA, types.map { type -> type.ordinal }.toIntArray())
            }
        }

        fun getFilesFromIntent(intent: Intent?): List<GSFile> {
            // Gives an empty list both for a null intent and for a missing extra.
            return intent?.getParcelableArrayListExtra(FILES_EXTRA) ?: emptyList()
        }

        fun putFilesInIntent(intent: Intent, files: List<GSFile>?) {
            // putParcelableArrayListExtra needs an ArrayList, so the list is copied into one; null
            // files become an empty list.
            val filesArray = ArrayList<GSFile>().also {
                it.addAll(files ?: emptyList())
            }

            intent.putParcelableArrayListExtra(FILES_EXTRA, filesArray)
        }
    }
}

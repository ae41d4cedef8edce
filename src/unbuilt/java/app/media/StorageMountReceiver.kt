/*
 * Keeps a flag saying whether external storage is unusable, held in an observable-backed property.
 * At construction the receiver registers itself for media mount and unmount broadcasts. On each
 * broadcast it re-reads the storage state rather than trusting the action it received.
 */
package app.media

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Environment
import app.observers2.AndroidCompat
import com.evvitia.filesystems.util.async.MutableObservable

class StorageMountReceiver(application: Application) : BroadcastReceiver() {

    private val storageBrokenState = MutableObservable(false)
    private var isStorageBroken: Boolean by storageBrokenState

    init {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_MEDIA_SHARED)
        intentFilter.addAction(Intent.ACTION_MEDIA_REMOVED)
        intentFilter.addAction(Intent.ACTION_MEDIA_EJECT)
        intentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED)
        intentFilter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL)
        intentFilter.addAction(Intent.ACTION_MEDIA_MOUNTED)
        // Media broadcasts carry file: URIs, and without this data scheme the filter would match
        // none of them.
        intentFilter.addDataScheme("file")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AndroidCompat.registerHandlerReceiver(application, this, intentFilter)
        } else {
            application.registerReceiver(this, intentFilter)
        }
        // Reads the state once at construction, so the flag is correct before any broadcast
        // arrives.
        refreshStorageState()
    }

    fun refreshStorageState() {
        val state = Environment.getExternalStorageState()
        // MEDIA_CHECKING counts as usable. For example, "removed" sets the flag to true, while
        // "mounted" or "checking" sets it to false.
        isStorageBroken = state != Environment.MEDIA_MOUNTED && state != Environment.MEDIA_CHECKING
    }

    override fun onReceive(context: Context, intent: Intent) {
        refreshStorageState()
    }
}

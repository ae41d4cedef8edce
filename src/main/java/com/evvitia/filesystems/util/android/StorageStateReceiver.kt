/*
 * Tracks whether external storage is unusable and exposes that as an observable Boolean. On
 * construction it registers itself for media broadcasts with the "file" scheme and reads the
 * current state once, so the value is set before any broadcast arrives. Each later broadcast
 * re-reads the state from Environment instead of acting on the intent's action.
 */
package com.evvitia.filesystems.util.android

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import com.evvitia.filesystems.util.async.MutableObservable
import com.evvitia.filesystems.util.async.PublicObservable
import com.evvitia.filesystems.util.async.observableProperty

class StorageStateReceiver(app: Application) : BroadcastReceiver() {
	private val storageState: PublicObservable<Boolean> = MutableObservable(false)
	private val storageStateDelegate = observableProperty(storageState)

	val storageStateObservable: PublicObservable<Boolean>
		get() {
			return storageState
		}

	/**
	 * Read and written through a delegate built from storageState, and only this class can assign
	 * it.
	 */
	var isStorageBroken by storageStateDelegate
		private set

	init {
		app.registerReceiver(this, createMediaFilter())
		updateStorageState()
	}

	private fun createMediaFilter(): IntentFilter {
		val intentFilter = IntentFilter()
		intentFilter.addAction(Intent.ACTION_MEDIA_SHARED)
		intentFilter.addAction(Intent.ACTION_MEDIA_REMOVED)
		intentFilter.addAction(Intent.ACTION_MEDIA_EJECT)
		intentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED)
		intentFilter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL)
		intentFilter.addAction(Intent.ACTION_MEDIA_MOUNTED)
		intentFilter.addDataScheme("file")
		return intentFilter
	}

	private fun updateStorageState() {
		val externalStorageState = Environment.getExternalStorageState()
		// Only mounted or checking count as usable. For example, MEDIA_SHARED or MEDIA_REMOVED
		// makes isStorageBroken true.
		isStorageBroken =
			externalStorageState != Environment.MEDIA_MOUNTED && externalStorageState != Environment.MEDIA_CHECKING
	}

	override fun onReceive(context: Context?, intent: Intent?) {
		updateStorageState()
	}
}

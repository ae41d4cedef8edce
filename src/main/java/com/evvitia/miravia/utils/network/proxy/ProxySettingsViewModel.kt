/*
 * Saves or tests proxy settings through NetworkSettingsManager in background tasks and reports
 * back through LiveData. Status and error text go to messages, and a successful save fires
 * savedEvents. Save and Test each run in their own task scope, and both use the same busy and
 * error handlers.
 */
package com.evvitia.miravia.utils.network.proxy

import app.resources4.StringIds
import com.evvitia.filesystems.util.lifecycle.AppViewModel
import com.evvitia.filesystems.util.ui.TextItem
import com.evvitia.filesystems.util.ui.TextRes
import com.evvitia.filesystems.util.ui.TextString
import com.evvitia.miravia.utils.network.settings.NetworkSettings
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvitia.filesystems.util.lifecycle.toMutableCopy
import com.evvitia.filesystems.util.lifecycle.triggerUpdate
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.utils.network.settings.NetworkSettingsManager

class ProxySettingsViewModel(
        app: Application,
		private val settingsManager: NetworkSettingsManager,
        private val logger: AppLogger
) : AppViewModel(app) {

    private val saveScope = createTaskScope()
    private val testScope = createTaskScope()

	val settings: NetworkSettings get() {
		return settingsManager.currentSettings
	}

	val defaultSettings: NetworkSettings get() {
		return settingsManager.settings
	}

    private val _messages = MutableLiveData<TextItem>()
    val messages: LiveData<TextItem> = _messages

	private val _savedEvents = MutableLiveData<Unit>()
	val savedEvents: LiveData<Unit> = _savedEvents.toMutableCopy()

    private fun onError(t: Throwable) {
        // A throwable without a message is shown and logged as "Error".
        val msg = t.message ?: "Error"
        _messages.postValue(TextString(msg))
        logger.logError(MODULE, msg, t)
    }

    private fun onProgress(progress: Boolean) {
        // Only the busy state posts text, so going idle leaves the last message, such as a result
        // or an error, on screen.
        if (progress) {
            _messages.postValue(TextRes(StringIds.IDS_Android_establishing_connection_message))
        }
    }

	fun onSaveClick(newSettings: NetworkSettings) {
		saveScope.newTask {
			settingsManager.applySettings(newSettings)
			// This line is reached only if applySettings returns without throwing, so a failed
			// save does not navigate back.
			_savedEvents.triggerUpdate()
		}.withOnBusy(::onProgress).onError(::onError).start()
    }

	fun onTestClick(newSettings: NetworkSettings) {
        testScope.newTask {
			settingsManager.resetCertificates(newSettings)
			// The success text is posted only after resetCertificates returns, and the test never
			// calls applySettings.
			_messages.postValue(TextRes(StringIds.IDS_Iphone_ConnectionTestSuccessful))
		}.withOnBusy(::onProgress).onError(::onError).start()
    }

    companion object {
        private const val MODULE = "PSP"
    }
}

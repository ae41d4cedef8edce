package com.evvitia.miravia.utils.network.proxy

import settings.ProxySettingsState
import viewmodel.BaseViewModel
import ui.PlainTextItem
import ui.ResourceTextItem
import ui.TextItem
import resources.StringRes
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
) : BaseViewModel(app) {

    private val saveScope = createTaskScope()
    private val testScope = createTaskScope()

	val settings: ProxySettingsState get() {
		return settingsManager.currentSettings
	}

	val defaultSettings: ProxySettingsState get() {
		return settingsManager.settings
	}

    private val _messages = MutableLiveData<TextItem>()
    val messages: LiveData<TextItem> = _messages

	private val _savedEvents = MutableLiveData<Unit>()
	val savedEvents: LiveData<Unit> = _savedEvents.toMutableCopy()

    /**
     * A throwable without a message still produces visible text. postValue allows calls from any
     * thread.
     */
    private fun onError(t: Throwable) {
        val msg = t.message ?: "Error"
        _messages.postValue(PlainTextItem(msg))
        logger.logError(MODULE, msg, t)
    }

    private fun onProgress(progress: Boolean) {
        // Only the start of progress posts a message, so the final success or error text stays in
        // place.
        if (progress) {
            _messages.postValue(ResourceTextItem(StringRes.IDS_Android_establishing_connection_message))
        }
    }

	fun onSaveClick(newSettings: ProxySettingsState) {
		saveScope.newTask {
			settingsManager.applySettings(newSettings)
			// Reached only if applySettings returns normally. A throw goes to onError, and no
			// saved event fires.
			_savedEvents.triggerUpdate()
		}.onProgress(::onProgress).onError(::onError).start()
    }

	fun onTestClick(newSettings: ProxySettingsState) {
        testScope.newTask {
			settingsManager.resetCertificates(newSettings)
			// Posted only if resetCertificates returns without throwing.
			_messages.postValue(ResourceTextItem(StringRes.IDS_Iphone_ConnectionTestSuccessful))
		}.onProgress(::onProgress).onError(::onError).start()
    }

    companion object {
        private const val MODULE = "PSP"
    }
}

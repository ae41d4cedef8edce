/*
 * Runs a settings screen that connects preference rows to PreferencesViewModel and to several
 * dialogs. onCreatePreferences inflates the XML and attaches click and change listeners, most of
 * which forward to the view model. onViewCreated then subscribes to the view model's LiveData,
 * which pushes summaries, progress state, picker requests and activity-level events back into the
 * screen. Picker dialogs return their choices as fragment results under string request keys. The
 * handlers read each value from the bundle and pass it to the view model.
 */
package com.evvitia.miravia.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import com.evvitia.filesystems.util.app.preferences.preferenceItem
import com.evvitia.filesystems.util.app.preferences.setOnChangeListener
import com.evvitia.filesystems.util.app.preferences.setOnClickListener
import com.evvitia.miravia.R
import com.evvitia.miravia.api.preferences.NumberPickerPreference
import com.evvitia.miravia.app.preferences.PreferencesViewModel
import com.evvitia.miravia.ui.GSActivity
import com.evvitia.miravia.ui.dialog.BaseGSDialog
import com.evvitia.miravia.ui.dialog.ChangeThemeDialog
import com.evvitia.miravia.ui.dialog.ErrorDialog
import com.evvitia.miravia.ui.dialog.ProgressDialog
import com.evvitia.miravia.user.support.SupportTicketActivity
import com.evvitia.miravia.utils.network.proxy.ProxySettingsDialog
import com.evvitia.miravia.utils.ui.GsDatePickerDialog
import com.evvitia.miravia.utils.ui.GsTimePickerDialog
import com.evvitia.miravia.utils.ui.TimeoutPickerDialog

/**
 * Hosted by a GSActivity: observeViewModel casts the activity to it without a check, and warning
 * dialogs are shown through it.
 */
class OptionsFragment : PreferenceFragmentCompat() {
    /**
     * The viewModels delegate scopes the view model to this fragment, so it keeps its state across
     * configuration changes.
     */
    private val viewModel by viewModels<PreferencesViewModel>()

    /**
     * Each of these fields is obtained through preferenceItem with a key string resource.
     */
    private val userAccountPreferences: PreferenceGroup by preferenceItem(R.string.key_server_category)
    private val fileServerPreferences: PreferenceGroup by preferenceItem(R.string.key_server_settings)
    private val prefScheduledStart: Preference by preferenceItem(R.string.key_start_server_scheduled)
    private val prefLogLevel: Preference by preferenceItem(R.string.key_log_level)
    private val prefColorTheme: Preference by preferenceItem(R.string.key_change_theme)
    private val prefSecurity: Preference by preferenceItem(R.string.key_security_category)
    private val prefContactSupport: Preference by preferenceItem(R.string.key_contact_support)
    private val prefStopServerAfterTimeout: Preference by preferenceItem(R.string.key_server_timeout)
    private val prefStopServerAfterFop: Preference by preferenceItem(R.string.key_stop_server_after_fop)
    private val prefManageAccount: Preference by preferenceItem(R.string.key_account_management)
    private val prefChangeAccount: Preference by preferenceItem(R.string.key_change_account)
    private val prefClearCache: Preference by preferenceItem(R.string.key_clear_cache)
    private val prefMaxCache: Preference by preferenceItem(R.string.key_max_cache)
    private val prefRootFs: CheckBoxPreference by preferenceItem(R.string.key_root_filesystem)
    private val prefStartServerOnBoot: CheckBoxPreference by preferenceItem(R.string.key_start_server_on_boot)
    private val prefOnlyWifi: CheckBoxPreference by preferenceItem(R.string.key_only_wifi)
    private val prefServeOnlyWritableFolders: CheckBoxPreference by preferenceItem(R.string.key_serve_only_writable_folders)
    private val prefProxy: Preference by preferenceItem(R.string.key_change_network_settings)
    private val prefImageCachePolicy: Preference by preferenceItem(R.string.key_image_cache_policy)
    private val prefMaxCachedImage: Preference by preferenceItem(R.string.key_max_cached_images)
    private val prefMediaBufferLength: Preference by preferenceItem(R.string.key_media_buffer_length)

    private fun observeViewModel() {
        // This is a hard cast, so a host that is not a GSActivity throws ClassCastException here.
        // showWarningDialog uses a safe cast instead.
        val activity = this.activity as GSActivity
        // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and registered again on each onViewCreated.
        viewModel.appEvents.observe(viewLifecycleOwner) { activity.handleAppEvent(it) }
        viewModel.authRequests.observe(viewLifecycleOwner) { activity.handleAuthRequest(it) }
        viewModel.progressVisible.observe(viewLifecycleOwner) { showProgress(it) }
        viewModel.clearCacheSummary.observe(viewLifecycleOwner) { prefClearCache.summary = it }
        viewModel.maxCacheSummary.observe(viewLifecycleOwner) { prefMaxCache.summary = it }
        // The emitted value is ignored; any emission recreates the host activity.
        viewModel.recreateEvents.observe(viewLifecycleOwner) { activity.recreate() }
        viewModel.themeSummary.observe(viewLifecycleOwner) { prefColorTheme.summary = it }
        viewModel.logLevelSummary.observe(viewLifecycleOwner) { prefLogLevel.summary = it }
        viewModel.serverTimeoutSummary.observe(viewLifecycleOwner) { prefStopServerAfterTimeout.summary = it }
        viewModel.fopTimeoutSummary.observe(viewLifecycleOwner) { prefStopServerAfterFop.summary = it }
        viewModel.scheduleSummary.observe(viewLifecycleOwner) { prefScheduledStart.summary = it }
        viewModel.accountSummary.observe(viewLifecycleOwner) { prefManageAccount.summary = it }
        // The date and time picker events only open the picker. The chosen values come back
        // through the fragment result listeners below.
        viewModel.startDatePickerEvents.observe(viewLifecycleOwner) { showDatePicker() }
        viewModel.timePickerEvents.observe(viewLifecycleOwner) { showTimePicker() }
        viewModel.imageCachePolicySummary.observe(viewLifecycleOwner) { prefImageCachePolicy.summary = it }
        viewModel.maxCachedImageSummary.observe(viewLifecycleOwner) { prefMaxCachedImage.summary = it }
        viewModel.mediaBufferSummary.observe(viewLifecycleOwner) { prefMediaBufferLength.summary = it }
        // Each request key must match the key given to the dialog's newInstance. The date and time
        // keys are the ones used by showDatePicker and showTimePicker.
        setFragmentResultListener("PICK_SCHEDULE_DATE_KEY") { _, bundle ->
            onScheduleDatePicked(bundle)
        }
        setFragmentResultListener("PICK_SCHEDULE_TIME_KEY") { _, bundle ->
            onScheduleTimePicked(bundle)
        }
        setFragmentResultListener("PICK_SERVER_FOP_TIMEOUT_KEY") { _, bundle ->
            onFopTimeoutPicked(bundle)
        }
        setFragmentResultListener("PICK_SERVER_TIMEOUT_KEY") { _, bundle ->
            onServerTimeoutPicked(bundle)
        }
        // The request key is passed on because onChangeThemeResult reads the theme position from
        // the bundle under that same key.
        setFragmentResultListener("ChangeThemeDialogPreference") { requestKey, bundle ->
            onChangeThemeResult(bundle, requestKey)
        }
    }

    private fun onChangeThemeResult(bundle: Bundle, key: String) {
        // Bundle.getInt returns 0 when the key is absent, so a result without a value sets theme
        // position 0.
        val themePosition = bundle.getInt(key)
        viewModel.setTheme(themePosition)
    }

    /**
     * Maps a warning id to an ErrorDialog with a title and body. Any id other than the two
     * constants yields null, and showWarningDialog then shows nothing.
     */
    private fun createWarningDialog(dialogId: Int): BaseGSDialog? {
        return when (dialogId) {
            WARNING_SERVER_ROOT_FOLDER -> ErrorDialog.newInstance().also { dialog ->
                dialog.setContent(
                    getString(R.string.dialog_warning_root_switcher_title),
                    getString(R.string.root_enbling_body),
                    false
                )
            }
            WARNING_SERVER_AUTOSTART -> ErrorDialog.newInstance().also { dialog ->
                dialog.setContent(
                    getString(R.string.errors_warning_autostart_title),
                    getString(R.string.pref_autostart_on_boot_warning),
                    false
                )
            }
            else -> null
        }
    }

    private fun onFopTimeoutPicked(bundle: Bundle) {
        // The value is read under the same string as the request key. If it is missing, getLong
        // yields 0 and that timeout is stored.
        val pickedTimeout = bundle.getLong("PICK_SERVER_FOP_TIMEOUT_KEY")
        viewModel.setFopTimeout(pickedTimeout)
    }

    private fun onScheduleDatePicked(bundle: Bundle) {
        // The day, month and year are passed to the view model unchanged; absent entries become 0.
        val dayOfMonth = bundle.getInt("ARG_DAY")
        val month = bundle.getInt("ARG_MONTH")
        val year = bundle.getInt("ARG_YEAR")
        viewModel.setScheduleDate(dayOfMonth, month, year)
    }

    private fun onScheduleTimePicked(bundle: Bundle) {
        val hourOfDay = bundle.getInt("ARG_HOUR")
        val minute = bundle.getInt("ARG_MINUTE")
        viewModel.setScheduleTime(hourOfDay, minute)
    }

    private fun onServerStopAfterFopClick() {
        // When timeouts are locked, the view model is told to show the lock notice and no picker
        // opens.
        if(!viewModel.canChangeTimeouts()) {
            viewModel.showTimeoutsLocked()
            return
        }

        // The picker opens preset to the current timeout. Its result returns under
        // PICK_SERVER_FOP_TIMEOUT_KEY and is handled by onFopTimeoutPicked.
        TimeoutPickerDialog.newInstance(
            "PICK_SERVER_FOP_TIMEOUT_KEY",
            getString(R.string.pref_server_stop_after_fop_title),
            viewModel.getFopTimeout()
        ).show(parentFragmentManager, "TimeoutPickerDialog")
    }

    private fun onServerStopAfterTimeoutClick() {
        if(!viewModel.canChangeTimeouts()) {
            viewModel.showTimeoutsLocked()
            return
        }

        // Same flow as the FOP timeout, using the overall server timeout and
        // PICK_SERVER_TIMEOUT_KEY, handled by onServerTimeoutPicked.
        TimeoutPickerDialog.newInstance(
            "PICK_SERVER_TIMEOUT_KEY",
            getString(R.string.pref_server_lifetime_title),
            viewModel.getServerTimeout()
        ).show(parentFragmentManager, "TimeoutPickerDialog")
    }

    private fun onServerTimeoutPicked(bundle: Bundle) {
        val pickedTimeout = bundle.getLong("PICK_SERVER_TIMEOUT_KEY")
        viewModel.setServerTimeout(pickedTimeout)
    }

    /**
     * Each true adds a new ProgressDialog under one fixed tag. A false dismisses one dialog found
     * by that tag, and does nothing if none is present. Two true values in a row therefore leave
     * one dialog after a single false.
     */
    private fun showProgress(show: Boolean) {
        if (show) {
            ProgressDialog.newInstance().show(childFragmentManager, "progress_dialog_tag")
        } else {
            childFragmentManager.findFragmentByTag("progress_dialog_tag")?.let {
                (it as DialogFragment).dismiss()
            }
        }
    }

    /**
     * Returns true only when a dialog exists for the id, the host is a GSActivity that is not
     * paused, and showDialogIfStateSaved returns true. Every other path returns false.
     */
    private fun showWarningDialog(dialogId: Int): Boolean {
        createWarningDialog(dialogId)?.let {
            (activity as? GSActivity)?.let { gsActivity ->
                if (!gsActivity.isPaused()) {
                    // The dialog is given this fragment as its target with request code
                    // DLG_WARNING_REQ.
                    it.setTargetFragment(this, DLG_WARNING_REQ)
                    return gsActivity.showDialogIfStateSaved(it)
                }
            }
        }
        return false
    }

    /**
     * The result arrives under PICK_SCHEDULE_DATE_KEY and is handled by onScheduleDatePicked.
     */
    private fun showDatePicker() {
        GsDatePickerDialog.newInstance(
            "PICK_SCHEDULE_DATE_KEY",
            getString(R.string.select_first_start_date)
        ).show(parentFragmentManager, "GsDatePickerDialog")
    }

    /**
     * The result arrives under PICK_SCHEDULE_TIME_KEY and is handled by onScheduleTimePicked.
     */
    private fun showTimePicker() {
        GsTimePickerDialog.newInstance(
            "PICK_SCHEDULE_TIME_KEY",
            getString(R.string.select_first_start_time)
        ).show(parentFragmentManager, "GsDatePickerDialog")
    }

    /**
     * Routes ChangeThemeDialog and NumberPickerPreference rows to custom dialog fragments; other
     * preference types use the library default. Nothing is shown if the fragment is not attached
     * to a fragment manager.
     */
    override fun onDisplayPreferenceDialog(preference: Preference) {
        val fragmentManager = fragmentManager ?: return

        if (preference is ChangeThemeDialog) {
            // The current theme is passed in so the dialog can show it as the starting choice.
            val dialog = ChangeThemeDialog.ChangeThemeDialogPreference.newInstance(preference.key, viewModel.getCurrentTheme())
            dialog.setTargetFragment(this, 0)
            dialog.show(fragmentManager, "ChangeThemeDialogPreference")
        } else if (preference is NumberPickerPreference) {
            // Every NumberPickerPreference receives the same fixed arguments 2 and 6 along with
            // its key.
            val dialogFragment = NumberPickerPreference.newInstance(preference.key, 2, 6)
            dialogFragment.setTargetFragment(this, 0)
            dialogFragment.show(fragmentManager, "NumberPickerPreference")
        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView.isFocusable = false
        observeViewModel()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The shared preferences file name must be set before inflation, so that the inflated
        // preferences read and write that file and not the default one.
        preferenceManager.sharedPreferencesName = getString(R.string.options_settings)
        setPreferencesFromResource(R.xml.options_preference, rootKey)
        initRootPref()
        initBootPref()

        // These visibilities are read once, when the preferences are created; they are not
        // observed. A later change in the view model only takes effect when the screen is created
        // again.
        prefSecurity.isVisible = viewModel.getSecurityVisible()
        userAccountPreferences.isVisible = viewModel.getServerVisible()
        fileServerPreferences.isVisible = viewModel.getServerVisible()

        prefContactSupport.setOnClickListener { onContactSupportClick() }
        prefStopServerAfterTimeout.setOnClickListener { onServerStopAfterTimeoutClick() }
        prefStopServerAfterFop.setOnClickListener { onServerStopAfterFopClick() }
        prefManageAccount.setOnClickListener { viewModel.onManageAccountClick() }
        prefChangeAccount.setOnClickListener { viewModel.onChangeAccountClick() }
        prefClearCache.setOnClickListener { viewModel.onClearCacheClick() }
        prefLogLevel.setOnClickListener { viewModel.onLogLevelPrefClick() }
        prefScheduledStart.setOnClickListener { viewModel.onServerSchedulePrefClick() }
        prefOnlyWifi.setOnChangeListener { viewModel.onOnlyWifiChanged() }
        prefServeOnlyWritableFolders.setOnChangeListener { viewModel.onServeOnlyWritableChanged() }
        // The view model's return value decides the change: true lets the preference store the new
        // value, false rejects it.
        prefMaxCache.setOnPreferenceChangeListener { _, newValue -> viewModel.onMaxCacheChanged(newValue) }
        prefProxy.setOnClickListener { ProxySettingsDialog().show(parentFragmentManager, "ProxySettingsDialog") }
        prefImageCachePolicy.setOnClickListener { viewModel.onImageCachePolicyClick() }
        prefMaxCachedImage.setOnPreferenceChangeListener { _, newValue -> viewModel.onMaxCachedImageChanged(newValue) }
        prefMediaBufferLength.setOnPreferenceChangeListener { _, newValue -> viewModel.onMediaBufferChanged(newValue) }
    }

    private fun initBootPref() {
        // Only switching autostart on shows the warning; switching it off does nothing here. The
        // result of showWarningDialog is ignored.
        prefStartServerOnBoot.setOnChangeListener {
            if (it) {
                showWarningDialog(WARNING_SERVER_AUTOSTART)
            }
        }
    }

    private fun initRootPref() {
        // Enabling root access shows a warning first. The view model is notified in both
        // directions.
        prefRootFs.setOnChangeListener {
            if (it) {
                showWarningDialog(WARNING_SERVER_ROOT_FOLDER)
            }
            viewModel.onRootChanged()
        }
    }

    private fun onContactSupportClick() {
        // An explicit intent that opens SupportTicketActivity on top of the current activity.
        val supportIntent = Intent(activity, SupportTicketActivity::class.java)
        startActivity(supportIntent)
    }

    companion object {
        /**
         * Request code given to warning dialogs in setTargetFragment.
         */
        const val DLG_WARNING_REQ = 777
        /**
         * Warning ids that createWarningDialog maps to ErrorDialog content.
         */
        const val WARNING_SERVER_ROOT_FOLDER = 1
        const val WARNING_SERVER_AUTOSTART = 2

        /**
         * Takes no arguments; all state comes from the view model and the shared preferences.
         */
        fun newInstance(): OptionsFragment {
            return OptionsFragment()
        }
    }
}

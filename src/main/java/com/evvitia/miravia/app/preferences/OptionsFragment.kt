/*
 * Builds the settings screen from an XML preference resource and ties each row to a click or
 * change handler. It also mirrors view-model state into the rows' summaries and visibility.
 * onCreatePreferences has to run first: it inflates the hierarchy that the key-based properties
 * look up, wires the listeners, and shows account-related rows only for a signed-in user.
 * onViewCreated then sets up the host MainActivity's toolbar, subscribes to the
 * PreferencesViewModel's observables for the lifetime of the view, and registers fragment-result
 * listeners that receive the values picked in the schedule, timeout and theme dialogs. Click
 * handlers start activities, navigate, open picker dialogs or forward to the view model.
 */
package com.evvitia.miravia.app.preferences

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import com.evvitia.filesystems.util.navigation.FragmentNavigator as FragmentNavigation
import com.evvitia.filesystems.util.app.preferences.PreferenceItem
import androidx.navigation.fragment.findNavController
import androidx.preference.ListPreference
import com.evvitia.miravia.api.preferences.NumberPickerPreference
import com.evvitia.miravia.app.about.AboutActivity
import com.evvitia.miravia.main.MainActivity
import com.evvitia.miravia.ui.ToolbarActivity as GsWindowActivity
import com.evvitia.miravia.ui.dialog.ChangeThemeDialog
import com.evvitia.miravia.user.support.SupportTicketActivity
import com.evvitia.miravia.utils.logs.LogsActivity
import app.callbacks.ErrorDialog
import app.loaders.PreferenceResultListener
import com.evvitia.miravia.utils.ui.TimeoutPickerDialog
import app.preferences.NavigationFactory as OptionsAction
import app.preferences.PreferenceChangeListener
import app.preferences.PreferenceClickHandler
import app.preferences.SchedulePickerCallback
import app.resources4.StringIds
import app.resources4.ViewIds
import app.resources4.XmlResources
import app.ui.menu.CompatHelpers.Companion.setVisibleIf

class OptionsFragment : PreferenceFragmentCompat() {
    /**
     * Created on first use, which is the initToolbar call in onViewCreated, so the navigator is
     * bound to this fragment instance.
     */
    val navigation by lazy { FragmentNavigation(this) }


    /**
     * Inflates the preference hierarchy and attaches every listener once per creation; summaries
     * that depend on live state are filled later by the observers in onViewCreated.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The shared-preferences file name has to be set before inflation, so the inflated rows
        // read and persist their values in that named file instead of the default one.
        preferenceManager.sharedPreferencesName = "MiraViaPrefs"
        // Only after this call can the key-based properties below resolve their rows, because the
        // hierarchy they search does not exist before it.
        setPreferencesFromResource(XmlResources.options, rootKey)
        // Change listeners for the check boxes wrap a PreferenceClickHandler that receives this
        // fragment and an integer selector, so each reaction runs against this screen.
        prefRootFs.onPreferenceChangeListener = PreferenceResultListener(PreferenceClickHandler(this, 5))
        prefStartServerOnBoot.onPreferenceChangeListener = PreferenceResultListener(PreferenceClickHandler(this, 0))
        // These visibility flags, and the ones for the account group, file-server group and
        // support row, are computed once from isSignedIn here; nothing in this fragment
        // re-evaluates them afterwards.
        prefSecurity.isVisible = model.userAccountStorage.isSignedIn()
        // PreferenceClickListener ignores its first argument, runs the given action and returns
        // true, which marks every such click as handled.
        prefSecurity.onPreferenceClickListener = PreferenceClickListener(16, OptionsAction(this, 0))
        // With no current account, or an account without an email, the summary falls back to an
        // empty string.
        prefManageAccount.summary = model.userAccountStorage.currentAccount()?.email ?: ""
        // The safe cast yields null when the row is not a ListPreference or when no entry is
        // selected, and either case shows the string resource instead.
        val themeSummary = (prefLanguage as? ListPreference)?.entry
                ?: getString(StringIds.IDS_Str_Theme_SysDefault)
        prefLanguage.summary = themeSummary
        userAccountPreferences.isVisible = model.userAccountStorage.isSignedIn()
        fileServerPreferences.isVisible = model.userAccountStorage.isSignedIn()
        prefContactSupport.isVisible = model.userAccountStorage.isSignedIn()
        prefContactSupport.onPreferenceClickListener = PreferenceClickListener(16, this::onContactSupportClick)

        prefStopServerAfterTimeout.onPreferenceClickListener =
                PreferenceClickListener(16, this::onServerStopAfterTimeoutClick)

        prefStopServerAfterFop.onPreferenceClickListener =
                PreferenceClickListener(16, this::onServerStopAfterFopClick)
        prefManageAccount.onPreferenceClickListener = PreferenceClickListener(16, model::onManageAccountClick)

        prefChangeAccount.onPreferenceClickListener = PreferenceClickListener(16, model::onChangeAccountClick)

        prefClearCache.onPreferenceClickListener = PreferenceClickListener(16, model::onClearCacheClick)

        prefLogLevel.onPreferenceClickListener = PreferenceClickListener(16, model::onLogLevelPrefClick)

        prefScheduledStart.onPreferenceClickListener = PreferenceClickListener(16, model::onServerSchedulePrefClick)

        prefOnlyWifi.onPreferenceChangeListener = PreferenceResultListener(PreferenceClickHandler(this, 3))
        prefServeOnlyWritableFolders.onPreferenceChangeListener = PreferenceResultListener(PreferenceClickHandler(this, 4))
        // The cache-size limit gets its own change listener instead of the shared
        // PreferenceResultListener wrapper used by the check boxes.
        prefMaxCache.onPreferenceChangeListener = CacheLimitChangeListener(this)

        prefProxy.onPreferenceClickListener = PreferenceClickListener(16, this::onProxyClick)

        prefImageCachePolicy.onPreferenceClickListener = PreferenceClickListener(16, model::onImageCachePolicyClick)
        prefMaxCachedImage.onPreferenceChangeListener = PreferenceChangeListener(this, 0)
        prefMediaBufferLength.onPreferenceChangeListener = PreferenceChangeListener(this, 1)

        prefShowLog.onPreferenceClickListener = PreferenceClickListener(16, this::onShowLogsClick)

        prefAbout.onPreferenceClickListener = PreferenceClickListener(16, this::onAboutClick)
        prefClearAudioCache.onPreferenceClickListener = PreferenceClickListener(16, model::onClearAudioCacheClick)
        prefDeleteAccount.onPreferenceClickListener = PreferenceClickListener(16, model::onDeleteAccountClick)

        prefLanguage.onPreferenceChangeListener = PreferenceChangeListener(this, 2)

        // Starts the audio-cache size update; the result arrives through audioCacheSizeView, which
        // onViewCreated observes to show or hide the clear-audio-cache row.
        model.updateAudioCacheSize()
    }

    /**
     * Scoped to this fragment and created on first access, which already happens inside
     * onCreatePreferences, before onViewCreated.
     */
    val model: PreferencesViewModel by viewModels()

    /**
     * Each delegate finds its row by the given key, so these strings must match the keys in the
     * XML resource; the type argument is the type the row is used as.
     */
    private val userAccountPreferences by PreferenceDelegate<PreferenceGroup>(key = "user_account_preferences")
    private val fileServerPreferences by PreferenceDelegate<PreferenceGroup>(key = "file_server_preferences")
    private val prefScheduledStart by PreferenceDelegate<Preference>(key = "scheduledStart")
    private val prefLogLevel by PreferenceDelegate<Preference>(key = "serverLogLevel")
    private val prefColorTheme by PreferenceDelegate<Preference>(key = "color_theme")
    private val prefSecurity by PreferenceDelegate<Preference>(key = "PrefSecurityScreen")
    private val prefContactSupport by PreferenceDelegate<Preference>(key = "Feedback")
    private val prefStopServerAfterTimeout by PreferenceDelegate<Preference>(key = "serverLiveTime")
    private val prefStopServerAfterFop by PreferenceDelegate<Preference>(key = "serverFopTimeout")
    private val prefManageAccount by PreferenceDelegate<Preference>(key = "Manage account")
    private val prefChangeAccount by PreferenceDelegate<Preference>(key = "Change Account")
    private val prefClearCache by PreferenceDelegate<Preference>(key = "clear_cache_pref")
    private val prefMaxCache by PreferenceDelegate<Preference>(key = "cache_size_limit_pref")
    private val prefRootFs by PreferenceDelegate<CheckBoxPreference>(key = "rootEnabled")
    private val prefStartServerOnBoot by PreferenceDelegate<CheckBoxPreference>(key = "autostartOnBoot")
    private val prefOnlyWifi by PreferenceDelegate<CheckBoxPreference>(key = "wifiOnly")
    private val prefServeOnlyWritableFolders by PreferenceDelegate<CheckBoxPreference>(key = "serveOnlyWritableFolders")
    private val prefProxy by PreferenceDelegate<Preference>(key = "network_proxy")

    private val prefImageCachePolicy by PreferenceDelegate<Preference>(key = "pref_image_cache_policy_key")
    private val prefMaxCachedImage by PreferenceDelegate<Preference>(key = "pref_image_cache_limit_key")
    private val prefMediaBufferLength by PreferenceDelegate<Preference>(key = "media_buffer_length_pref")

    private val prefShowLog by PreferenceDelegate<Preference>(key = "ShowLog")
    private val prefAbout by PreferenceDelegate<Preference>(key = "About")
    private val prefClearAudioCache by PreferenceDelegate<Preference>(key = "clearAudioCache")

    private val prefDeleteAccount by PreferenceDelegate<Preference>(key = "deleteAccountPref")
    private val prefLanguage by PreferenceDelegate<Preference>(key = "language_preference_key")

    /**
     * Configures the host activity and binds observers and result listeners; runs after
     * onCreatePreferences, so all the rows already exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hard cast: hosting this fragment in any activity other than MainActivity throws
        // ClassCastException here.
        val mainActivity = activity as MainActivity
        mainActivity.bottomNavBar.setVisibleIf(false)
        mainActivity.initToolbar(
                true,
                false,
                false,
                true,
                StringIds.IDS_Cmd_Preferences,
                navigation
        )

        listView.isFocusable = false



        // Every observer uses viewLifecycleOwner, so when the view is destroyed its subscriptions
        // end with it, and a recreated view subscribes afresh without leaving duplicate observers.
        model.messagesView.observe(viewLifecycleOwner, mainActivity::handleEvent)


        model.logoutRequestView.observe(viewLifecycleOwner, mainActivity::onAuthRequest)

        model.loggingOutView.observe(viewLifecycleOwner, this::setProgress)
        model.clearCacheSummaryView.observe(
                viewLifecycleOwner,
                prefClearCache::setSummary
        )
        model.cacheLimitChangedView.observe(
                viewLifecycleOwner,
                prefMaxCache::setSummary
        )
        // A theme refresh recreates the whole activity, so the new theme is applied when its views
        // are inflated again.
        model.themeRefreshView.observe(
                viewLifecycleOwner,
                { mainActivity.recreate() }
        )
        model.themeTypeView.observe(
                viewLifecycleOwner,
                prefColorTheme::setSummary
        )
        model.logLevelStateView.observe(
                viewLifecycleOwner,
                prefLogLevel::setSummary
        )
        model.cacheLimitLabel.observe(
                viewLifecycleOwner,
                prefStopServerAfterTimeout::setSummary
        )
        model.cacheSizeLabel.observe(
                viewLifecycleOwner,
                prefStopServerAfterFop::setSummary
        )

        model.serverScheduleSummary.observe(
                viewLifecycleOwner,
                prefScheduledStart::setSummary
        )
        model.accountStatus.observe(
                viewLifecycleOwner,
                prefManageAccount::setSummary
        )
        // The schedule trigger and the alert messages are handed to PreferenceClickHandler
        // instances with different selectors, and those instances run the reactions with this
        // fragment.
        model.serverScheduleTriggerView.observe(
                viewLifecycleOwner,
                PreferenceClickHandler(this, 1)::invoke
        )

        model.alertMessages.observe(
                viewLifecycleOwner,
                PreferenceClickHandler(this, 2)::invoke
        )

        model.imageCachePolicyStateView.observe(
                viewLifecycleOwner,
                prefImageCachePolicy::setSummary
        )
        model.logLevelChangedView.observe(
                viewLifecycleOwner,
                prefMaxCachedImage::setSummary
        )
        model.themeChangedView.observe(
                viewLifecycleOwner,
                prefMediaBufferLength::setSummary
        )

        model.audioCacheSizeView.observe(viewLifecycleOwner, this::onAudioCacheSummaryChanged)

        // Results come back by key; the timeout pickers below receive these same key strings under
        // ARG_KEY.
        setFragmentResultListener(
                "PICK_SCHEDULE_DATE_KEY",
                SchedulePickerCallback(this, 0)
        )

        setFragmentResultListener(
                "PICK_SCHEDULE_TIME_KEY",
                SchedulePickerCallback(this, 1)
        )

        setFragmentResultListener(
                "PICK_SERVER_FOP_TIMEOUT_KEY",
                OptionsResultListener(this, 0)
        )
        setFragmentResultListener(
                "PICK_SERVER_TIMEOUT_KEY",
                OptionsResultListener(this, 1)
        )


        // This key matches the tag under which onDisplayPreferenceDialog shows the theme dialog.
        setFragmentResultListener(
                "ChangeThemeDialogPreference",
                OptionsResultListener(this, 2)
        )
        (getActivity() as? MainActivity)?.let {
            it.viewRoot?.let { root ->
                ViewCompat.setOnApplyWindowInsetsListener(root, PreferenceChangeListener(this, 3))
            }
        }
    }

    /**
     * Two custom preference types are intercepted to show this app's own dialog fragments, and all
     * other types fall back to the library's default dialogs.
     */
    override fun onDisplayPreferenceDialog(preference: Preference) {
        val parfm = getParentFragmentManager()
        if (preference is ChangeThemeDialog) {
            val key = preference.key
            // The ordinal of the current color theme is passed as ARG_INITIAL so the dialog opens
            // with the active theme already selected.
            val initial = model.appPreferences.currentColorTheme.ordinal
            val dialog = ChangeThemeDialog.ThemeOptionsDialogFragment()
            dialog.arguments = Bundle().apply {
                putString("key", key)
                putInt("ARG_INITIAL", initial)
            }
            // The target fragment lets the dialog reach this fragment once it is shown on the
            // parent fragment manager.
            dialog.setTargetFragment(this, 0)
            dialog.show(parfm, "ChangeThemeDialogPreference")
        } else if (preference is NumberPickerPreference) {
            val key = preference.key
            val dialog = NumberPickerPreference.NumberPickerDialog()
            // The number-picker dialog receives the row's key, an input type value and a maximum
            // input length of 6.
            dialog.arguments = Bundle(3).apply {
                putString("key", key)
                putInt("inputType", 2)
                putInt("maxLength", 6)
            }
            dialog.setTargetFragment(this, 0)
            dialog.show(parfm, "NumberPickerPreference")
        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }

    // 1 - warning about enabling root access, 2 - warning about starting the server on boot
    fun showErrorDialog(type: Int) {
        val dialog = when (type) {
            1 -> ErrorDialog().also {
                val title = getString(StringIds.IDS_Android_root_enabling_title)
                val message = getString(StringIds.IDS_Android_root_enabling_body)
                it.message = message
                it.title = title
                // The user cannot dismiss the warning with back or an outside tap; it closes only
                // through the dialog's own controls.
                it.cancelable = false
            }
            2 -> ErrorDialog().also {
                val title = getString(StringIds.IDS_Android_pref_autostart_on_boot_title)
                val message = getString(StringIds.IDS_Android_pref_autostart_on_boot_warning)
                it.message = message
                it.title = title
                it.cancelable = false
            }
            else -> null
        } ?: return
        // Request code 777 is passed to the target fragment along with the dialog.
        dialog.setTargetFragment(this, 777)
        dialog.show(getParentFragmentManager(), "ErrorDialog")
    }

    private fun onContactSupportClick() {
        // Opens the support-ticket screen as a separate activity.
        val intent = Intent(activity, SupportTicketActivity::class.java)
        startActivity(intent)
    }

    private fun onServerStopAfterTimeoutClick() {
        // The timeout picker opens only while no server schedule is set (the schedule runs the server). Otherwise the
        // scheduled-mode alert is shown instead.
        if (model.serverScheduleManager.regularity != null) {
            model.permissionRequester.showScheduledServerModeAlert()
        } else {
            val title = getString(StringIds.IDS_Android_pref_server_lifetime_title)
            // The stored lifetime in minutes is widened to Long because the dialog argument is put
            // with putLong.
            val initialValue = model.appPreferences.serverLifetimeMinutes.toLong()
            val args = Bundle().apply {
                putString("ARG_KEY", "PICK_SERVER_TIMEOUT_KEY")
                putString("ARG_TITLE", title)
                putLong("ARG_INITIAL_VALUE", initialValue)
            }
            val dialog = TimeoutPickerDialog()
            dialog.arguments = args
            dialog.show(getParentFragmentManager(), "TimeoutPickerDialog")
        }
    }

    private fun onServerStopAfterFopClick() {
        // Same rule as the lifetime picker: the picker is shown only while no schedule is set.
        if (model.serverScheduleManager.regularity != null) {
            model.permissionRequester.showScheduledServerModeAlert()
        } else {
            val title = getString(StringIds.IDS_Android_pref_server_stop_after_fop_title)
            val initialValue = model.appPreferences.serverLifetimeAfterLastFopMinutes
            val args = Bundle().apply {
                // A key distinct from the lifetime picker's, so this picker's result reaches the
                // OptionsResultListener registered with selector 0.
                putString("ARG_KEY", "PICK_SERVER_FOP_TIMEOUT_KEY")
                putString("ARG_TITLE", title)
                putLong("ARG_INITIAL_VALUE", initialValue)
            }
            val dialog = TimeoutPickerDialog()
            dialog.arguments = args
            dialog.show(getParentFragmentManager(), "TimeoutPickerDialog")
        }
    }

    private fun onProxyClick() {
        // findNavController requires this fragment to sit inside a navigation host, and throws
        // IllegalStateException otherwise.
        findNavController().navigate(ViewIds.toProxySettings)
    }

    private fun onShowLogsClick() {
        val intent = Intent(activity, LogsActivity::class.java)
        startActivity(intent)
    }

    private fun onAboutClick() {
        startActivity(Intent(activity, AboutActivity::class.java))
    }

    /**
     * Shows or hides the activity's loading indicator while the view model reports a logout in
     * progress.
     */
    private fun setProgress(isLoading: Boolean) {
        (activity as GsWindowActivity).setLoadingProgress(isLoading)
    }

    /**
     * A null summary hides the clear-audio-cache row, and any non-null text shows the row with
     * that text as its summary.
     */
    private fun onAudioCacheSummaryChanged(summary: String?) {
        prefClearAudioCache.isVisible = summary != null
        prefClearAudioCache.summary = summary
    }

}

// The lambda and property holders R8 merged (actions.PreferenceClickListener, delegates.PreferenceDelegate): their branches used here.
private fun PreferenceClickListener(@Suppress("UNUSED_PARAMETER") flags: Int, action: () -> Any?) =
        Preference.OnPreferenceClickListener { action(); true }

/**
 * Builds a PreferenceItem from the key and a null second argument; the type parameter fixes the
 * preference type the property returns.
 */
private fun <T : Preference> PreferenceDelegate(key: String) = PreferenceItem<T>(key, null)

/*
 * Each test signs an account in, starts MainActivity and navigates its NavHostFragment to the
 * preferences destination, then works on preferences found by key. Values are read back through
 * the app's preferences object, which ties each preference to the field it writes. Dialog-driven
 * preferences are reached through the fragment manager or the latest dialog. The looper is idled
 * after each click so listeners and dialog fragments have run. tearDown resets the library shadow
 * after every test.
 */
package com.evvitia.miravia.app.preferences

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.CheckBoxPreference
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import app.di.AppContext
import app.resources4.ViewIds
import com.evvitia.filesystems.user.auth.AuthProgress
import com.evvitia.filesystems.user.signin.SignInRequest
import com.evvitia.miravia.api.ShadowGoodSyncLib
import com.evvitia.miravia.main.MainActivity
import com.evvitia.miravia.utils.ui.TimeoutPickerDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The preferences screen as the tabs' menus open it (toPreferences), signed in: a check box is stored, the timeout picker
 * sets the server lifetime, the cache limit takes only a positive number, deleting the account answers through the error path.
 */
@RunWith(RobolectricTestRunner::class)
class OptionsFragmentTest {
    @After
    fun tearDown() = ShadowGoodSyncLib.reset()

    private fun openPreferences(): OptionsFragment {
        AppContext.injector.userAccountStorageProvider.get()
            .saveAuthResult(SignInRequest("ann@example.com", "secret", "phone"), AuthProgress())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // fcv holds the NavHostFragment; after navigation its primaryNavigationFragment is the
        // destination on screen.
        val host = main.supportFragmentManager.findFragmentById(ViewIds.fcv) as NavHostFragment
        host.navController.navigate(ViewIds.toPreferences)
        ShadowLooper.idleMainLooper()
        return host.childFragmentManager.primaryNavigationFragment as OptionsFragment
    }

    @Test
    fun aCheckBoxIsStoredAndTheTimeoutPickerSetsTheServerLifetime() {
        val options = openPreferences()
        val preferences = AppContext.injector.gsAppPreferencesProvider.get()
        // The account entry's summary is the signed-in email.
        assertEquals("ann@example.com", options.findPreference<Preference>("Manage account")!!.summary)

        options.findPreference<CheckBoxPreference>("wifiOnly")!!.performClick()
        assertTrue(preferences.runServerOnlyOnWifi)

        options.findPreference<Preference>("serverLiveTime")!!.performClick()
        ShadowLooper.idleMainLooper()
        val picker = options.parentFragmentManager.findFragmentByTag("TimeoutPickerDialog") as TimeoutPickerDialog
        val dialog = picker.dialog as AlertDialog
        // Checking time_radio_1 and confirming stores 60 minutes, which the summary shows as "1
        // hours".
        dialog.findViewById<android.widget.RadioButton>(ViewIds.time_radio_1)!!.isChecked = true
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(60, preferences.serverLifetimeMinutes)
        assertEquals("1 hours", options.findPreference<Preference>("serverLiveTime")!!.summary)
    }

    @Test
    fun aDayOfServerLifetimeIsKeptWhenThePickerIsConfirmed() {
        val options = openPreferences()
        val preferences = AppContext.injector.gsAppPreferencesProvider.get()
        // 1440 minutes is one day; confirming without touching any radio button must leave it
        // stored.
        preferences.serverLifetimeMinutes = 1440
        options.findPreference<Preference>("serverLiveTime")!!.performClick()
        ShadowLooper.idleMainLooper()
        val picker = options.parentFragmentManager.findFragmentByTag("TimeoutPickerDialog") as TimeoutPickerDialog
        (picker.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1440, preferences.serverLifetimeMinutes)
    }

    @Test
    fun theCacheLimitTakesOnlyAPositiveNumber() {
        val limit = openPreferences().findPreference<Preference>("cache_size_limit_pref")!!
        // callChangeListener runs only the check, not the store: "0" is refused with a toast,
        // while "100" is accepted and the summary updates once the looper runs.
        assertFalse(limit.callChangeListener("0"))
        assertEquals("The cache size limit must be at least 1 MB", ShadowToast.getTextOfLatestToast())
        assertTrue(limit.callChangeListener("100"))
        ShadowLooper.idleMainLooper()
        assertEquals("Cache size limit 100 MB", limit.summary)
    }

    @Test
    fun theParallelTasksFieldShowsTheStoredNumber() {
        val tasksMax = openPreferences().findPreference<EditTextPreference>("max_running_task_pref")!!
        // Setting the text writes through, so the stored integer must follow as 3.
        tasksMax.text = "3"
        assertEquals("3", tasksMax.text)
        assertEquals(3, AppContext.injector.gsAppPreferencesProvider.get().parallelTasksMax)
    }

    @Test
    fun deletingTheAccountAnswersThroughTheErrorPath() {
        val options = openPreferences()
        options.findPreference<Preference>("deleteAccountPref")!!.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits up to 5 s for a toast, idling every 20 ms, because the deletion answers later; the
        // failure leaves the account signed in.
        val end = System.currentTimeMillis() + 5_000
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals("The service is not available in this build", ShadowToast.getTextOfLatestToast())
        assertTrue(AppContext.injector.userAccountStorageProvider.get().isSignedIn())
    }
}

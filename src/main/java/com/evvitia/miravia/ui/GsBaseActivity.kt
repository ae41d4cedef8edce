/*
 * A base activity that sets its language from the saved preference before it is created, and turns
 * Effect objects into Android actions: starting intents, showing themed dialogs, requesting
 * permissions and showing toasts. The locale must change before super.onCreate so that resources
 * loaded during creation use it.
 */
package com.evvitia.miravia.ui

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import com.bumptech.glide.CommonHelpers
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.di.AppContext
import app.effects.ArgsEffect
import app.effects.Effect
import app.effects.FunctionEffect
import app.effects.IndexedEffect
import app.effects.IntentEffect
import com.evvitia.miravia.app.preferences.GsAppPreferences
import app.resources4.StringIds
import java.util.Locale

abstract class GsBaseActivity : AppCompatActivity {

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    fun handleEvent(event: Effect) {
        when (event) {
            is IntentEffect -> {
                try {
                    val requestCode = event.requestCode
                    if (requestCode != null) {
                        startActivityForResult(event.intent, requestCode)
                    } else {
                        startActivity(event.intent)
                    }
                } catch (e: Throwable) {
                    // Any failure to start, such as no app matching the intent, shows a short
                    // toast instead.
                    Toast.makeText(this, StringIds.IDS_Android_no_app_to_perform_action, Toast.LENGTH_SHORT).show()
                }
            }
            is FunctionEffect -> {
                val builder = AlertDialog.Builder(this, CommonHelpers.getAlertDialogTheme(this))
                // The function receives a themed builder and must return an AlertDialog.Builder;
                // any other return type makes the cast throw.
                val dialog = (event.function
                    .invoke(builder) as AlertDialog.Builder)
                    .create()
                CommonHelpers.setupDialogNightMode(dialog)
                dialog.show()
            }
            is ArgsEffect -> {
                // Every permission request uses request code 0.
                ActivityCompat.requestPermissions(this, event.values, 0)
            }
            is IndexedEffect -> {
                // count is passed as the Toast duration.
                Toast.makeText(this, event.target.resolve(this), event.count).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Apply the language chosen in the settings before the activity is created
        val prefs = GsAppPreferences.getInstance(this)
        // The value "system" reads the device's first locale, from the locale list on API 24 and
        // later or from the single legacy field before that. Any other value goes through Locale,
        // e.g. "de" gives "de".
        val language = prefs.languagePreference.let { pref ->
            if (pref == "system") {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Resources.getSystem().configuration.locales.get(0).language
                } else {
                    Resources.getSystem().configuration.locale.language
                }
            } else {
                Locale(pref).language
            }
        }
        val locale = Locale(language)
        val resources = resources
        val dm = resources.displayMetrics
        val conf = resources.configuration
        // The locale, the default locale and the layout direction are all set, then pushed into
        // resources before super.onCreate, so views inflated afterwards use them.
        conf.setLocale(locale)
        Locale.setDefault(locale)
        conf.setLayoutDirection(locale)
        resources.updateConfiguration(conf, dm)
        super.onCreate(savedInstanceState)
        (application as AppContext).initializer.waitAsyncInit()
    }
}

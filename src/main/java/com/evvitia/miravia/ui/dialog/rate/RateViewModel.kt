package com.evvitia.miravia.ui.dialog.rate

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.ui.dialog.rate.schedule.RateDialogSchedule
import java.util.Date

/** The rate dialog's actions: open the app's store page, or put the next showing off. */
class RateViewModel(application: Application) : AndroidViewModel(application) {

    val preferences: GsAppPreferences = GsAppPreferences.getInstance(application)

    /** The schedule shows the dialog again no earlier than this. */
    fun delayNextShow() {
        preferences.showRateDialogAfter = Date().time + RateDialogSchedule.LONG_DELAY_MILLIS
    }

    fun rateOnPlayMarket() {
        val app = getApplication<Application>()
        val id = app.packageName
        try {
            app.startActivity(store("market://details?id=$id"))
        } catch (e: ActivityNotFoundException) {
            app.startActivity(store("https://play.google.com/store/apps/details?id=$id"))
        }
    }

    private fun store(uri: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}

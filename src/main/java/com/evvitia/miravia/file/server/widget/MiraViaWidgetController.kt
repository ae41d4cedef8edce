/*
 * Keeps every placed server widget in step with the server's state. The init block registers
 * updateServerWidgets as an observer on the manager's state holder, so each reported state is
 * pushed to all widgets of MiraViaWidgetProvider. refreshWidget redraws a single widget from the
 * manager's current state. Both paths go through updateWidget, which builds a fresh RemoteViews: a
 * start/stop toggle button plus a tap target that opens the main screen.
 */
package com.evvitia.miravia.file.server.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.widget.RemoteViews
import androidx.lifecycle.Observer
import app.resources4.StringIds
import com.evvitia.filesystems.util.worker.StatefulWorker
import com.evvitia.miravia.R
import com.evvitia.miravia.app.notifications.GsNotificationManager
import com.evvitia.miravia.file.server.model.MiraViaManager
import com.evvitia.miravia.file.server.service.MiraViaExternalController

class MiraViaWidgetController(
    private val app: Application,
    private val notificationManager: GsNotificationManager,
    private val serverManager: MiraViaManager
) {
    /**
     * Fetched on first use rather than when the controller is constructed.
     */
    private val widgetManager by lazy { AppWidgetManager.getInstance(app) }

    init {
        serverManager.stateHolder.attachObserver(Observer(::updateServerWidgets))
    }

    /**
     * Any state other than Started draws the widget as stopped.
     */
    fun refreshWidget(widgetId: Int) = updateWidget(
        widgetId, serverManager.state == StatefulWorker.State.Started
    )

    private fun updateWidget(widgetId: Int, running: Boolean) {
        // The button carries the action opposite to the current state, so a tap toggles the
        // server: running gives the stop action, otherwise the start action.
        val serverIntent = MiraViaExternalController.getPendingIntent(
            app, if (running) "com.evvitia.goodsync.server.stop" else "com.evvitia.goodsync.server.start"
        )
        val views = RemoteViews(app.packageName, R.layout.gs_server_widget)
        val buttonLabel = app.getString(
            if (running) StringIds.IDS_Btn_Stop else StringIds.IDS_Iphone_Server_Start_Button
        )
        views.setTextViewText(R.id.btServerState, buttonLabel)
        views.setOnClickPendingIntent(R.id.btServerState, serverIntent)
        val contentIntent = notificationManager.createMainPendingIntent(app)
        // Tapping anywhere else in the widget layout opens the main pending intent from the
        // notification manager.
        views.setOnClickPendingIntent(R.id.rlServerWidget, contentIntent)

        // The RemoteViews replaces this widget's whole view set.
        widgetManager.updateAppWidget(widgetId, views)

    }

    fun updateServerWidgets(
        serverState: StatefulWorker.State
    ) {
        val ids = widgetManager.getAppWidgetIds(
            ComponentName(app, MiraViaWidgetProvider::class.java)
        )
        // When no widgets are placed, or getAppWidgetIds yields null, nothing is updated.
        ids?.forEach { id ->
            updateWidget(id, serverState == StatefulWorker.State.Started)
        }
    }

}

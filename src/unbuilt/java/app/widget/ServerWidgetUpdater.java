/*
 * Renders the file-server home-screen widget: a start/stop button whose label and broadcast action
 * follow the running flag, and a whole-widget tap that opens the notification content intent. The
 * constructor registers an ObserverAdapter(9, this) with the server's observers. widgetManager is
 * built from kotlin.a_2.a over SwitchFunction0(2, this) and is read through getValue() as the
 * AppWidgetManager.
 */
package app.widget;

import app.filesystem.ObserverAdapter;
import app.notification.ContentIntentFactory;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;

import E7.c_2;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.evvitia.miravia.file.server.service.MiraViaExternalController;
import com.evvitia.miravia.filesystems.accounts.edit.sftp.SwitchFunction0;

import storage.StorageFileServer;

public final class ServerWidgetUpdater {

    public final Application application;
    public final ContentIntentFactory notificationManager;
    public final StorageFileServer serverManager;
    public final c_2 widgetManager;

    public ServerWidgetUpdater(Application application, ContentIntentFactory notificationManager, StorageFileServer serverManager) {
        this.application = application;
        this.notificationManager = notificationManager;
        this.serverManager = serverManager;
        this.widgetManager = kotlin.a_2.a(new SwitchFunction0(2, this));
        serverManager.observers.add(new ObserverAdapter(9, this));
    }

    public final void updateWidget(int appWidgetId, boolean running) {
        // Running picks the stop action and a Stop label; stopped picks the start action and the
        // Start label, so running true pairs the stop action string with IDS_Btn_Stop.
        String str = running ? "com.evvitia.goodsync.server.stop" : "com.evvitia.goodsync.server.start";
        int controllerFlags = MiraViaExternalController.flags;
        Context context = this.application;
        Intent intent = new Intent(context, (Class<?>) MiraViaExternalController.class);
        intent.setAction(str);
        // The broadcast targets MiraViaExternalController with request code 0; the flag value is
        // passed only on API 23 and up, and older versions get 0.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent, Build.VERSION.SDK_INT >= 23 ? 67108864 : 0);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), LayoutIds.gs_server_widget);
        remoteViews.setTextViewText(ViewIds.btServerState, context.getString(running ? StringIds.IDS_Btn_Stop : StringIds.IDS_Iphone_Server_Start_Button));
        remoteViews.setOnClickPendingIntent(ViewIds.btServerState, broadcast);
        PendingIntent contentIntent = this.notificationManager.createContentIntent(context);
        // The button and the widget root get separate PendingIntents, so a tap on the button
        // broadcasts while a tap elsewhere opens the content intent.
        remoteViews.setOnClickPendingIntent(ViewIds.rlServerWidget, contentIntent);
        ((AppWidgetManager) this.widgetManager.getValue()).updateAppWidget(appWidgetId, remoteViews);
    }
}

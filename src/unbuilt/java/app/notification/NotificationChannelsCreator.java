/*
 * Registers the app's four notification channels with the NotificationManager once, in the
 * constructor. Each channel gets a localized name from string resources and a fixed ID. Below API
 * level 26 no channel is registered, though the names are still loaded.
 */
package app.notification;

import app.observers2.AndroidCompat;

import app.intrinsics.Intrinsics;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import app.resources4.StringIds;

public final class NotificationChannelsCreator {
    public final NotificationManager notificationManager;

    public NotificationChannelsCreator(Application application, NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
        String string = application.getString(StringIds.IDS_Android_notification_channel_server_name);
        Intrinsics.checkExpressionNotNull("getString(...)", string);
        String string2 = application.getString(StringIds.IDS_Android_file_operations);
        Intrinsics.checkExpressionNotNull("getString(...)", string2);
        String string3 = application.getString(StringIds.IDS_Android_notification_channel_file_streaming_name);
        Intrinsics.checkExpressionNotNull("getString(...)", string3);
        String string4 = application.getString(StringIds.IDS_Android_notification_channel_audio_name);
        Intrinsics.checkExpressionNotNull("getString(...)", string4);
        if (Build.VERSION.SDK_INT >= 26) {
            // The server and audio channels get importance 3, and the file operation and file
            // provider channels get 2; the IDs must stay stable because notifications refer to
            // channels by ID.
            createChannel(3, "gs_server_notification_channel", string);
            createChannel(2, "gs_file_operation_notification_channel", string2);
            createChannel(2, "gs_file_provider_notification_channel", string3);
            createChannel(3, "gs_audio_notification_channel", string4);
        }
    }

    public final void createChannel(int importance, String channelId, String channelName) {
        // Creating a channel whose ID already exists does not add a duplicate, so building this
        // class more than once leaves one channel per ID.
        AndroidCompat.ensureChannelSupport();
        NotificationChannel channel = AndroidCompat.newNotificationChannel(importance, channelId, channelName);
        AndroidCompat.initChannel(channel);
        this.notificationManager.createNotificationChannel(channel);
    }
}

/*
 * Gathers one-line wrappers over Android platform calls. They build a short vibration and
 * notification channels, open a proxy file descriptor, format java.time values, and register
 * broadcast receivers on the Application with flags. Each method passes its arguments straight
 * through, adding only fixed constants.
 */
package app.observers2;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.ProxyFileDescriptorCallback;
import android.os.VibrationEffect;
import android.os.storage.StorageManager;

import compat.CompatReceiver;

import app.media.StorageMountReceiver;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class AndroidCompat {
    public static final VibrationEffect vibrate() {
        // A 20-millisecond one-shot at amplitude -1, the VibrationEffect.DEFAULT_AMPLITUDE value,
        // so the device uses its standard strength.
        return VibrationEffect.createOneShot(20L, -1);
    }

    public static NotificationChannel createNotificationChannel(int i, String channel, String name) {
        // The importance comes first here but last in the NotificationChannel constructor.
        return new NotificationChannel(channel, name, i);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String name) {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH. The channel id matches the one
        // getAvailabilityChannel looks up, so a caller can check for the channel before creating
        // it.
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    public static ParcelFileDescriptor openProxyFileDescriptor(StorageManager storageManager, ProxyFileDescriptorCallback proxyFileDescriptorCallback, Handler handler) throws IOException {
        // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY, so the descriptor is opened read-only
        // over the callback.
        return storageManager.openProxyFileDescriptor(268435456, proxyFileDescriptorCallback, handler);
    }

    public static String formatIsoDate(LocalDateTime localDateTime) {
        // ISO_LOCAL_DATE keeps only year, month and day, dropping the time of day.
        return localDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static OffsetDateTime toUtcDateTime(Instant instant) {
        // Pins the instant to offset zero, so the result shows UTC wall-clock time.
        return instant.atOffset(ZoneOffset.UTC);
    }

    public static void noop() {
    }

    public static void registerPhoneReceiver(Application application, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Only senders holding the named permission can deliver to this receiver; flag 2 is
        // Context.RECEIVER_EXPORTED.
        application.registerReceiver(broadcastReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null, 2);
    }

    public static void registerReceiverCompat(Application application, CompatReceiver compatReceiver, IntentFilter intentFilter) {
        // Flag 2 is Context.RECEIVER_EXPORTED, so other apps may send to this receiver.
        application.registerReceiver(compatReceiver, intentFilter, 2);
    }

    public static void registerHandlerReceiver(Application application, StorageMountReceiver storageMountReceiver, IntentFilter intentFilter) {
        application.registerReceiver(storageMountReceiver, intentFilter, 2);
    }

    public static void silenceChannel(NotificationChannel notificationChannel) {
        // A null sound URI and null attributes leave the channel without sound.
        notificationChannel.setSound(null, null);
    }

    public static void clipOutRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }
}

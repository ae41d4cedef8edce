/*
 * Sets a builder's small icon to iconRes on API 21 and later, otherwise to fallbackIconRes, and
 * returns the builder for chaining.
 */
package com.evvitia.miravia.api.util

import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat

fun NotificationCompat.Builder.setNotificationIcon(@DrawableRes iconRes: Int, @DrawableRes fallbackIconRes: Int): NotificationCompat.Builder {
    if (Build.VERSION.SDK_INT >= 21) {
        setSmallIcon(iconRes)
    } else {
        setSmallIcon(fallbackIconRes)
    }

    return this
}

/*
 * Builds the PendingIntent a notification uses to open MainActivity, with the boolean file-server
 * extra set to true.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;


import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.evvitia.miravia.main.MainActivity;

public final class ContentIntentFactory {
    public final Application application;

    public ContentIntentFactory(Application application) {
        this.application = application;
    }

    public final PendingIntent createContentIntent(Context context) {
        MainActivity.Companion.getClass();
        Intent intent = new Intent(context, MainActivity.class);
        // Reorder-to-front brings an already running MainActivity to the front of its task instead
        // of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("com.evvitia.miravia.FILE_SERVER_EXTRA", true);
        // From API 23 the flags gain one bit: FLAG_IMMUTABLE.
        int i = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent and
        // refresh its extras; the application, not the passed context, owns it.
        PendingIntent activity = PendingIntent.getActivity(this.application, 0, intent, i);
        Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
        return activity;
    }
}

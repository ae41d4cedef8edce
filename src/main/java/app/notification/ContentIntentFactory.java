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
        intent.addFlags(131072);
        intent.putExtra("com.evvitia.miravia.FILE_SERVER_EXTRA", true);
        // From API 23 the flags gain one bit: 201326592 is 134217728 plus 67108864.
        int i = Build.VERSION.SDK_INT >= 23 ? 201326592 : 134217728;
        // Built from the application, not the caller's context. Request code 0 means equal intents
        // share one PendingIntent.
        PendingIntent activity = PendingIntent.getActivity(this.application, 0, intent, i);
        Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
        return activity;
    }
}

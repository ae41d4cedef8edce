/*
 * Refreshes home-screen app widgets through an injected MiraViaWidgetController, with one
 * refreshWidget call per widget id. The first onUpdate finds the provider uninitialized, so it
 * waits on the app initializer, injects dependencies, marks the provider initialized and then
 * refreshes. Later updates go straight to the refresh loop.
 */
package com.evvitia.miravia.file.server.widget;

import app.di.AppComponent;
import app.di.AppContext;
import kotlin.jvm.internal.Intrinsics;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.Context;

import com.evvitia.filesystems.util.app.AppInitializer;
import com.evvitia.filesystems.util.worker.StatefulWorker;

public final class MiraViaWidgetProvider extends AppWidgetProvider {
    public boolean initialized;
    public MiraViaWidgetController widgetController;

    public final void updateWidgets(final int[] iArr) {
        for (int i2 : iArr) {
            MiraViaWidgetController serverWidgetUpdater = this.widgetController;
            // widgetController is set only by injection in initAndUpdate; reaching here before
            // that throws the uninitialized-property exception naming the field.
            if (serverWidgetUpdater == null) {
                Intrinsics.throwUninitializedPropertyAccessException("widgetController");
                throw null;
            }
            serverWidgetUpdater.refreshWidget(i2);
        }
    }

    public final void initAndUpdate(final Context context, final int[] iArr) {
        // goAsync lets the broadcast outlive onUpdate; finish is called only on the path where an
        // initializer is present, after the widgets are refreshed.
        final BroadcastReceiver.PendingResult pendingResultGoAsync = goAsync();
        final Context applicationContext = context.getApplicationContext();
        // If the application context is not an AppContext or has no initializer, nothing is
        // injected and initialized stays false, so the next onUpdate takes this path again.
        final AppContext appContext = applicationContext instanceof AppContext ? (AppContext) applicationContext : null;
        if (appContext != null) {
            final AppInitializer initializer = appContext.getInitializer();
            if (initializer != null) {
                // Runs before the injector is fetched, so app initialization comes ahead of
                // inject(this) and the widget refresh.
                initializer.waitAsyncInit();
                AppComponent injector = AppContext.getInjector();
                injector.inject(this);
                this.initialized = true;
                updateWidgets(iArr);
                pendingResultGoAsync.finish();
            }
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // Throwables from either path are handed to kotlin.ResultKt.createFailure rather than
        // propagated out of the receiver.
        try {
            if (this.initialized) {
                updateWidgets(appWidgetIds);
            } else {
                initAndUpdate(context, appWidgetIds);
            }
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
    }
}

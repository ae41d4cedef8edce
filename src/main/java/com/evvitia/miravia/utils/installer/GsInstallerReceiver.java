/*
 * Routes package-installer status broadcasts into the shared AppInstaller state, which other code
 * observes. Each onReceive first injects the AppInstaller once from the Hilt application
 * component, then handleIntent maps the status extra to a State. The injection must run before
 * handleIntent, because handleIntent and reportError dereference appInstaller without a null
 * check.
 */
package com.evvitia.miravia.utils.installer;

import app.di.AppComponent;

import com.evvitia.filesystems.util.app.install.AppInstaller;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives install status broadcasts and passes each outcome to appInstaller.state as a success,
 * an open-confirmation request or an error.
 */
public final class GsInstallerReceiver extends BroadcastReceiver {

    /**
     * Volatile so the unlocked first check in injectOnce sees a true value written by another
     * thread.
     */
    public volatile boolean injected = false;

    /**
     * Guards the second check and the assignment in injectOnce, so the component lookup runs at
     * most once.
     */
    public final Object lock = new Object();
    public AppInstaller appInstaller;

    /**
     * appInstaller is set by injectOnce in onReceive: the system may create the receiver before the
     * application (and its component) exists.
     */
    public GsInstallerReceiver() {
    }

    /**
     * Double-checked locking: after the first successful call, later calls return at the outer
     * check without locking. If the application is not a GeneratedComponentManager it throws
     * IllegalArgumentException and injected stays false, so the next broadcast tries again.
     */
    private void injectOnce(Context context) {
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    Application applicationContext = Contexts.getApplication(context.getApplicationContext());
                    boolean z6 = applicationContext instanceof GeneratedComponentManager;
                    Class<?> cls = applicationContext.getClass();
                    if (z6) {
                        this.appInstaller = ((AppComponent) ((GeneratedComponentManager<?>) applicationContext).generatedComponent()).getAppInstallerProvider().get();
                        // Set only after appInstaller is assigned, so a thread that reads injected
                        // as true through the volatile also sees the field.
                        this.injected = true;
                    } else {
                        throw new IllegalArgumentException("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: " + cls);
                    }
                }
            }
        }
    }

    public final void handleIntent(Context context, Intent intent) {
        if (intent != null) {
            // -1 is both the default for a missing extra and PackageInstaller's
            // pending-user-action status, so either case takes the confirmation branch below.
            int intExtra = intent.getIntExtra("android.content.pm.extra.STATUS", -1);
            if (intExtra != -1) {
                // 0 is the success status; any other value, such as 1 or -2, is passed to
                // reportError unchanged as the error code.
                if (intExtra == 0) {
                    this.appInstaller.getState().setValue(AppInstaller.State.Finished.INSTANCE);
                    return;
                } else {
                    reportError(intent, intExtra);
                    return;
                }
            } else {
                // A pending user action carries the confirmation intent to show
                Intent intent2 = (Intent) intent.getParcelableExtra("android.intent.extra.INTENT");
                // A pending status without a confirmation intent is reported as an error with code
                // -1.
                if (intent2 != null) {
                    this.appInstaller.getState().setValue(new AppInstaller.State.Prompt(intent2));
                    return;
                } else {
                    reportError(intent, intExtra);
                    return;
                }
            }
        }
        // Reached only when the intent is null; non-null intents return on every branch above.
        this.appInstaller.getState().setValue(new AppInstaller.State.Error(-1, "Null intent in Receiver"));
    }

    /**
     * Falls back to "Unknown error" when the broadcast has no status message, so State.Error
     * always receives a non-null text.
     */
    public final void reportError(Intent intent, int errorCode) {
        String stringExtra = intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE");
        if (stringExtra == null) {
            stringExtra = "Unknown error";
        }
        this.appInstaller.getState().setValue(new AppInstaller.State.Error(errorCode, stringExtra));
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        injectOnce(context);
        handleIntent(context, intent);
    }
}

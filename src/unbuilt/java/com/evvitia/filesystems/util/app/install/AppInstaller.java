/*
 * Installs an APK from a content Uri through the platform PackageInstaller. installApk creates and
 * opens a full-install session, copies the input stream into it, syncs it and commits it. The
 * commit carries a broadcast PendingIntent aimed at GsInstallerReceiver, so the install outcome
 * arrives there rather than as a return value. installApkAsync hands the work to an IO job and
 * returns at once. If any copy step fails, the session is abandoned before the error is rethrown.
 */
package com.evvitia.filesystems.util.app.install;

import T7.Intrinsics;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.os.Build;

import androidx.documentfile.provider.DocumentFile;

import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.gms.internal.measurement.W1_2;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;
import com.evvitia.miravia.utils.installer.GsInstallerReceiver;

import app.flow.l_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import k5.InstallResultKind;

import kotlinx.coroutines.flow.e_2;

public final class AppInstaller {
    public final Application application;
    public final e_2 scope;

    public AppInstaller(Application application) {
        this.application = application;
        scope = l_2.b(InstallResultKind.INITIAL);
    }

    public static final void installApk(AppInstaller installer, Uri apkUri, String apkName, InputStream input)
            throws IOException {
        Context context = installer.application;
        DocumentFile file = DocumentFile.fromSingleUri(context, apkUri);
        // When the Uri cannot be resolved, -1 is passed on to openWrite, which the platform treats
        // as an unknown length.
        long length = file != null ? file.length() : -1L;
        // Mode 1 is PackageInstaller.SessionParams.MODE_FULL_INSTALL.
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(1);
        PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
        Intrinsics.d("getPackageInstaller(...)", packageInstaller);
        // createSession returns only an id, and openSession turns it into a writable session.
        PackageInstaller.Session session = packageInstaller.openSession(packageInstaller.createSession(params));
        Intrinsics.d("openSession(...)", session);
        // Any failure while writing abandons and closes the session before rethrowing, so no
        // half-written session is left open.
        try {
            OutputStream output = session.openWrite(apkName, 0L, length);
            try {
                Intrinsics.b(output);
                G1_2.e(input, output, 8192);
                // Forces the copied bytes to storage before the stream is closed and the session
                // is committed.
                session.fsync(output);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    W1_2.d(output, e);
                }
            }
            // The write stream must be closed before commit, because the platform rejects a commit
            // while session streams are still open.
            output.close();
        } catch (Throwable t) {
            session.abandon();
            session.close();
            throw t;
        }
        // Explicit intent, so the install-result broadcast goes only to GsInstallerReceiver.
        Intent intent = new Intent(context, GsInstallerReceiver.class);
        int sdk = Build.VERSION.SDK_INT;
        // FLAG_UPDATE_CURRENT, plus FLAG_MUTABLE from API 31 and FLAG_ALLOW_UNSAFE_IMPLICIT_INTENT from API 34
        session.commit(PendingIntent.getBroadcast(context, 0, intent,
                sdk >= 31 ? sdk >= 34 ? 184549376 : 167772160 : 134217728).getIntentSender());
        // Commit has already handed the session to the system, so closing releases only this
        // process's handle.
        session.close();
    }

    public final void installApkAsync(Uri apkUri, String apkName, String label) {
        // Only apkUri is null-checked; apkName and label pass through unchecked.
        Intrinsics.e("apkUri", apkUri);
        // Runs on an IO job, so the stream copy never blocks the caller's thread.
        LifecycleUtilsKt.launchIoJob(new AppInstaller$installApkAsync$1(this, apkUri, apkName, label, null));
    }
}

/*
 * Installs an APK from a content URI and reports progress through the shared `state` flow.
 * `installApkAsync` is the only entry point. Below Lollipop it posts a `Prompt` holding a view
 * intent for the UI to launch. Otherwise it atomically moves `state` to `Installing`, copies the
 * stream into a `PackageInstaller` session, and commits it with a broadcast `PendingIntent`
 * addressed to `receiverClass`. Any thrown failure becomes `Error` with status -1, and `reset`
 * returns to `Idle` unless an install is running.
 */
package com.evvitia.filesystems.util.app.install

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Build
import androidx.documentfile.provider.DocumentFile
import com.evvitia.filesystems.util.lifecycle.launchInBackground
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.InputStream

/**
 * `receiverClass` is the component that the commit result broadcast is addressed to.
 */
class AppInstaller(private val application: Application, private val receiverClass: Class<*>) {
    class Exception(message: String) : java.lang.Exception(message)

    sealed interface State {
        object Idle : State
        data class Installing(val apkName: String) : State
        class Prompt(val intent: Intent) : State
        object Finished : State
        data class Error(val status: Int, val message: String) : State
    }

    val state = MutableStateFlow<State>(State.Idle)

    private fun createViewIntent(uri: Uri, mimeType: String?): Intent =
        Intent(Intent.ACTION_VIEW).apply {
            setDataAndTypeAndNormalize(uri, mimeType)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

    private fun installFromStream(
        uri: Uri,
        apkName: String,
        stream: InputStream
    ) {
        val documentFile = DocumentFile.fromSingleUri(application, uri)
        // -1 is used only when `DocumentFile` returns null, and `openWrite` takes -1 as an unknown
        // length.
        val size = documentFile?.length() ?: -1L
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)

        val installer = application.packageManager.packageInstaller
        val sessionId = installer.createSession(params)
        val session = installer.openSession(sessionId)
        try {
            // `fsync` runs before the stream closes, so the written bytes are persisted before
            // `commit` is called.
            session.openWrite(apkName, 0, size).use { out ->
                stream.copyTo(out)
                session.fsync(out)
            }

            val intent = Intent(application, receiverClass)
            // From S a `PendingIntent` must declare its mutability, and mutable lets the installer
            // add its result extras to the broadcast; from `UPSIDE_DOWN_CAKE` the unsafe-implicit
            // flag is added as well.
            val flags = when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> PendingIntent.FLAG_UPDATE_CURRENT
                Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                else -> PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_ALLOW_UNSAFE_IMPLICIT_INTENT
            }

            // Request code 0 with `FLAG_UPDATE_CURRENT` makes repeated installs reuse one
            // `PendingIntent`, with its extras updated.
            val pending = PendingIntent.getBroadcast(application, 0, intent, flags)
            session.commit(pending.intentSender)
        } catch (e: Throwable) {
            session.abandon()
            throw e
        } finally {
            session.close()
        }
    }

    private fun postInstallPrompt(uri: Uri, mimeType: String?) {
        val intent = createViewIntent(uri, mimeType)
        state.value = State.Prompt(intent)
    }

    fun installApkAsync(apkUri: Uri, mimeType: String?, apkName: String) {
        launchInBackground {
            runCatching {
                // `PackageInstaller` sessions only exist from Lollipop, so older devices get a
                // view intent for the system to handle.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    postInstallPrompt(apkUri, mimeType)
                    return@launchInBackground
                }

                // Atomically switch to Installing; stop if an install is already running
                while (true) {
                    // `compareAndSet` compares by equality and retries only if another writer
                    // changed `state` between the read and the CAS; for example, `Idle` becomes
                    // `Installing("a.apk")` and the loop breaks, while an existing
                    // `Installing("b.apk")` is swapped with itself and the call returns without
                    // touching it.
                    val previousState = state.value
                    val newState = if (previousState is State.Installing) previousState else State.Installing(apkName)
                    if (state.compareAndSet(previousState, newState)) {
                        if (previousState is State.Installing) {
                            return@launchInBackground
                        } else {
                            break
                        }
                    }
                }

                // When `openInputStream` returns null, no session is created and `state` stays
                // `Installing`.
                application.contentResolver.openInputStream(apkUri)?.use { stream ->
                    installFromStream(apkUri, apkName, stream)
                }
            }.onFailure { e ->
                state.value = State.Error(-1, e.message ?: "Unknown error")
            }
        }
    }

    fun reset() {
        // A running install's state is kept, so `reset` cannot hide an install in progress.
        if (state.value !is State.Installing) {
            state.value = State.Idle
        }
    }

}

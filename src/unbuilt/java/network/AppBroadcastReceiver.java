/*
 * Android broadcast receiver that serves several unrelated broadcasts through one class. It picks
 * its behaviour from kind and casts target to the type that behaviour needs: a legacy network
 * monitor, an update installer, an update listener registry, an audio player service, a
 * measurement service, or a background executor for any other kind. Pairing a kind with a target
 * of another type makes onReceive throw ClassCastException. Each branch reads the intent's action
 * or extras and passes the result to its target, a task queue or an executor, and keeps no state
 * of its own.
 */
package network;

import updates.UpdateInstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.play.core.install.zza;
import com.evvitia.filesystems.util.app.update.AppUpdateManager;
import com.evvitia.filesystems.util.app.update.FlexibleUpdateDownloaded;
import com.evvitia.filesystems.util.app.update.FlexibleUpdateDownloading;
import com.evvitia.viewers.media.audio.service.AudioPlayerService;

import dispatch.DispatchTask;

import registry.ListenerRegistry;

import listener.UpdateListener;

import log.Logger;

import app.util.CommonUtils;

import checks.Intrinsics;

import java.util.HashSet;
import java.util.Iterator;

import services.MeasurementFlags;
import services.MeasurementService;
import services.ServiceLogger;
import services.TaskQueue;

import work.BackgroundExecutor;
import work.DeferredTask;

public final class AppBroadcastReceiver extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive: values 0 to 4 name specific handlers, and any other value
     * runs the executor branch.
     */
    public final int kind;
    /**
     * Typed only as Object; its runtime class must match what the branch for kind casts it to.
     */
    public final Object target;

    public AppBroadcastReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            // The broadcast's NetworkInfo extra is used only for its type, and current details are
            // fetched from the connectivity manager. A null intent, a missing extra or a null
            // lookup leaves the monitor's state unchanged.
            case 0:
                LegacyNetworkMonitor networkManager = (LegacyNetworkMonitor) this.target;
                if (intent != null) {
                    ConnectivityManager connectivityManager = networkManager.connectivityManager;
                    NetworkInfo other = (NetworkInfo) intent.getParcelableExtra("networkInfo");
                    NetworkInfo activeNetworkInfo = null;
                    if (other != null) {
                        activeNetworkInfo = connectivityManager.getNetworkInfo(other.getType());
                    }
                    if (activeNetworkInfo != null) {
                        boolean connected = activeNetworkInfo.isConnected();
                        // The Wi-Fi flag is true for any type in CONNECTED_NETWORK_TYPES, so an
                        // Ethernet connection also reports true.
                        boolean contains = LegacyNetworkMonitor.CONNECTED_NETWORK_TYPES.contains(Integer.valueOf(activeNetworkInfo.getType()));
                        networkManager.updateNetworkState(new NetworkState(connected, contains));
                    }
                }
                break;
            // Delegates entirely; context and intent are not passed on.
            case 1:
                ((UpdateInstaller) this.target).handleBroadcast();
                break;
            case 2:
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.target;
                // Only broadcasts naming this app's own package are handled; others are just
                // logged below.
                if (context.getPackageName().equals(intent.getStringExtra("package.name"))) {
                    listenerRegistry.logger.debug("List of extras in received intent:");
                    for (String str : intent.getExtras().keySet()) {
                        listenerRegistry.logger.debug("Key: %s; value: %s", str, intent.getExtras().get(str));
                    }
                    Logger logger = listenerRegistry.logger;
                    logger.debug("List of extras in received intent needed by fromUpdateIntent:");
                    logger.debug("Key: %s; value: %s", "install.status", intent.getIntExtra("install.status", 0));
                    logger.debug("Key: %s; value: %s", "error.code", intent.getIntExtra("error.code", 0));
                    // Missing extras default to 0 or 0L, so an intent without them still builds a
                    // state object.
                    zza installState = new zza(intent.getIntExtra("install.status", 0), intent.getLongExtra("bytes.downloaded", 0L), intent.getLongExtra("total.bytes.to.download", 0L), intent.getIntExtra("error.code", 0), intent.getStringExtra("package.name"));
                    logger.debug("ListenerRegistryBroadcastReceiver.onReceive: %s", installState);
                    synchronized (listenerRegistry) {
                        // The loop iterates a copy taken while holding the registry's lock, so
                        // listener callbacks that add or remove listeners cannot disturb the
                        // iteration.
                        Iterator it = new HashSet(listenerRegistry.listeners).iterator();
                        while (it.hasNext()) {
                            UpdateListener updateListener = (UpdateListener) it.next();
                            // Every registered listener is assumed to be an AppUpdateManager, and
                            // any other implementation throws ClassCastException here. The
                            // getClass call throws NullPointerException for a null entry before
                            // any state is changed.
                            AppUpdateManager appUpdateManager = (AppUpdateManager) updateListener;
                            appUpdateManager.getClass();
                            int i = installState.a;
                            appUpdateManager.logger.info("AppUpdater", CommonUtils.joinWithInts(i, installState.d, "onUpdateState: status=", ", errorCode="));
                            // A value of 2 moves the manager to FlexibleUpdateDownloading and 11
                            // moves it to FlexibleUpdateDownloaded. Any other value produces only
                            // the log line.
                            if (i != 2) {
                                if (i == 11) {
                                    appUpdateManager.setAppUpdateState(FlexibleUpdateDownloaded.INSTANCE);
                                }
                            } else {
                                appUpdateManager.setAppUpdateState(FlexibleUpdateDownloading.INSTANCE);
                            }
                        }
                    }
                } else {
                    listenerRegistry.logger.debug("ListenerRegistryBroadcastReceiver received broadcast for third party app: %s", intent.getStringExtra("package.name"));
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter("context", context);
                Intrinsics.checkNotNullParameter("intent", intent);
                // Any other action is ignored. This action is sent when audio output is about to
                // fall back to the device speaker, such as when headphones are unplugged, so
                // playback pauses.
                if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                    ((AudioPlayerService) this.target).getPlayer().pause();
                }
                break;
            case 4:
                MeasurementService measurementService = (MeasurementService) this.target;
                // A null intent, a null action and an unknown action each log an error and stop
                // without scheduling work.
                if (intent == null) {
                    ServiceLogger serviceLogger = measurementService.logger;
                    MeasurementService.ensureInitialized(serviceLogger);
                    serviceLogger.errorLogger.log("App receiver called with null intent");
                    break;
                } else {
                    String action = intent.getAction();
                    if (action == null) {
                        ServiceLogger serviceLogger2 = measurementService.logger;
                        MeasurementService.ensureInitialized(serviceLogger2);
                        serviceLogger2.errorLogger.log("App receiver called with null action");
                        break;
                    } else {
                        // 65535 marks no match. The hash comparison narrows the action to one
                        // candidate and the equals check guards against collisions, giving 0 for
                        // batches and 1 for triggers.
                        char c = 65535;
                        int hashCode = action.hashCode();
                        if (hashCode != -1928239649) {
                            if (hashCode == 1279883384 && action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                                c = 0;
                            }
                        } else if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                            c = 1;
                        }
                        if (c != 0) {
                            if (c != 1) {
                                ServiceLogger serviceLogger3 = measurementService.logger;
                                MeasurementService.ensureInitialized(serviceLogger3);
                                serviceLogger3.errorLogger.log("App receiver called with unknown action");
                                break;
                            } else {
                                x3_2.a();
                                // With the trigger-notification flag off, the broadcast is dropped
                                // without logging.
                                if (measurementService.config.isEnabled(null, MeasurementFlags.TRIGGER_NOTIFICATIONS)) {
                                    ServiceLogger serviceLogger4 = measurementService.logger;
                                    MeasurementService.ensureInitialized(serviceLogger4);
                                    serviceLogger4.infoLogger.log("App receiver notified triggers are available");
                                    TaskQueue taskQueue = measurementService.taskQueue;
                                    MeasurementService.ensureInitialized(taskQueue);
                                    taskQueue.execute(new DispatchTask(25, measurementService));
                                    break;
                                } else {
                                    return;
                                }
                            }
                        } else {
                            ServiceLogger serviceLogger5 = measurementService.logger;
                            MeasurementService.ensureInitialized(serviceLogger5);
                            serviceLogger5.infoLogger.log("[sgtm] App Receiver notified batches are available");
                            TaskQueue taskQueue2 = measurementService.taskQueue;
                            MeasurementService.ensureInitialized(taskQueue2);
                            taskQueue2.execute(new DispatchTask(24, this));
                            break;
                        }
                    }
                }
            // Reached only for kinds other than 0 to 4, because every path of case 4 ends in break
            // or return.
            default:
                final BackgroundExecutor executor = (BackgroundExecutor) this.target;
                // The work goes to the shared static executor instead of running on the thread
                // that called onReceive.
                BackgroundExecutor.EXECUTOR.execute(new DeferredTask(executor, 2));
                break;
        }
    }

    /**
     * Fixes kind to 4, so a receiver built from a measurement service always takes the measurement
     * branch.
     */
    public AppBroadcastReceiver(MeasurementService target) {
        this.kind = 4;
        this.target = target;
    }
}

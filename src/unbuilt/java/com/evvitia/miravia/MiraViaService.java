/*
 * Runs the MiraVia server inside an Android foreground service and keeps it in step with device
 * events. The bound LocalBinder starts, stops and restarts the server through chains that emit
 * integer state codes (0 started, 1 not started, 2 stopped, 3 not stopped, 4 starting, 5
 * stopping). createStateSubscriber forwards each code to handleState, which updates the flags,
 * wake and wifi locks, notification and broadcasts. Receivers for connectivity, removable media
 * and a lifetime alarm call restartServer or stopService. The static callbacks turn string arrays
 * from the server into client status broadcasts and media store updates.
 */
package com.evvitia.miravia;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.evvitia.lib_util.Compatibility;
import com.evvitia.lib_util.Toster;
import com.evvitia.lib_util.Tracer;
import com.evvitia.lib_util.mounts.MountedPartition;
import com.evvitia.lib_util.mounts.PathUtils;
import com.evvitia.lib_util.util.rx.RxUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class MiraViaService extends Service {

    private static final String TAG = MiraViaService.class.getName();

    /* Type of the active network, -1 until it has been checked */
    public static int networkType = -1;
    /**
     * Assigned in the constructor; its messages carry the new state code under the bundle key
     * "state" and are passed to handleState, the same entry point the Rx state subscriber uses.
     */
    private static Handler stateHandler;
    /**
     * Static so the lifetime alarm set in onStartCommand keeps the manager it was scheduled on.
     */
    static AlarmManager alarmManager;
    /**
     * Forwards the client status lists as a broadcast.
     */
    private static final Handler clientsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ArrayList<ConnectionStatus> clients = (ArrayList<ConnectionStatus>) msg.obj;
            Intent intent = new Intent("com.evvitia.miravia.updated_clients");
            intent.addCategory("default");
            intent.putExtra("clients", clients);
            MiraViaApp.getAppContext().sendBroadcast(intent);
        }
    };
    /**
     * Static, so it is shared by every instance of the service and read by LocalBinder.isRunning
     * and by the connectivity receiver; it is set only by markRunning and cleared by resetFlags.
     */
    private static boolean running = false;
    private final LocalBinder binder = new LocalBinder(this);
    private BroadcastReceiver mediaReceiver;
    private BroadcastReceiver lifeTimeReceiver;
    private BroadcastReceiver connectivityReceiver;

    /**
     * Set when a stop begins in stopMiraVia and cleared on state 1, on a fresh start and by
     * resetState, so clients can tell a requested stop from a failure.
     */
    private boolean stopRequested = false;
    private boolean starting = false;
    private boolean stopping = false;
    private boolean started = false;
    /**
     * Cleared at every startService call; while true, the stopped state also drops the media
     * receiver.
     */
    private boolean autoRestart = false;

    /**
     * Passed straight into MiraVia.start on the next start; changing it has no effect on a server
     * that is already running.
     */
    private boolean paused = false;
    private boolean debugMode = false;
    private PowerManager.WakeLock wakeLock = null;
    private WifiManager.WifiLock wifiLock = null;

    /**
     * Created once in searchPaths and then reused; switchFileSystem replaces it, and the
     * replacement is handed to MiraVia on the next start.
     */
    private FileSystemOperations fileSystemOperations  = null;
    /**
     * Network type recorded at start or after a restart; the connectivity receiver compares it
     * with the static networkType to decide whether a restart is due.
     */
    private int lastNetworkType = -1;
    private NotificationManager notificationManager;

    /**
     * While true, the starting, stopping and stopped toasts are prefixed with the restarting text;
     * only a successful restart clears it.
     */
    private boolean restarting = false;

    MiraViaApp app;

    /**
     * Non-null while a start chain is held; startService creates one only when this is null, and
     * restartServer and stopService cancel it.
     */
    private Subscription startSubscription;
    private Subscription restartSubscription;

    public MiraViaService() {
        super();
        stateHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                // The state code is read from the message bundle, not from msg.what or msg.obj.
                int newState = msg.getData().getInt("state");
                handleState(newState);
            }
        };
    }

    /**
     * Server status arrives as a flat array of six strings per client; the loop walks whole
     * records only, so a length of 14 gives two records and the last two strings are ignored. A
     * record whose first field is "MediatorRegister" is dropped when its second field is non-empty
     * and differs from the sanitized user id, so only this user's or anonymous mediator entries
     * reach the UI.
     */
    public static void statusCallback(String[] data) {

        ArrayList<ConnectionStatus> status = new ArrayList<>();
        for (int index = 0; index < (data.length / 6); index++) {
            if (data[index * 6].equals("MediatorRegister") &&
                    !data[index * 6 + 1].equals("") &&
                    !data[index * 6 + 1].equals(
                    MiraViaApp.getSanitizedUserId())) continue;
            ConnectionStatus clientStatus = new ConnectionStatus(data[index * 6],
                    data[index * 6 + 1],
                    data[index * 6 + 2],
                    data[index * 6 + 3],
                    data[index * 6 + 4],
                    data[index * 6 + 5]);

            Tracer.logVerbose(TAG, clientStatus.toString());
            status.add(clientStatus);
        }

        // The list goes through clientsHandler rather than being broadcast here, so the broadcast
        // happens on that handler's thread.
        Message smsg = Message.obtain();
        smsg.obj = status;
        if (clientsHandler != null) {
            clientsHandler.sendMessage(smsg);
        }
    }

    @SuppressLint("NewApi")
    public static void infoCallback(String[] data) {

        // Returns at once on SDK 7, as MediaScannerConnection.scanFile with a path array is an API
        // 8 call.
        if (Compatibility.getSdkVersion() == 7) return;

        ArrayList<String> filesToClear = new ArrayList<>();

        ContentResolver contentResolver = MiraViaApp.getAppContext().getContentResolver();

        if(contentResolver != null) {
            // Each path is either queued for a rescan if it still exists, or removed from the
            // media store if it does not; paths under the file system root path are left alone.
            for (String filename : data) {

                //skip root path
                if (FileSystemOperations.getRootPath() != null && filename.startsWith(FileSystemOperations.getRootPath()))
                    continue;

                //existing files are rescanned
                if (new File(filename).exists()) {
                    filesToClear.add(filename);
                /* missing files are removed from the media store */
                } else {
                    Uri delUri = null;
                    // DatabaseUtils.sqlEscapeString quotes the path, so a name containing an
                    // apostrophe still forms a valid _data selection.
                    String selection = "_data=" + DatabaseUtils.sqlEscapeString(filename);
                    if (delUri == null) {
                        // Images are checked first, then audio, then video; each later lookup runs
                        // only while no row has been found, so the first table that holds the path
                        // supplies the URI to delete. A null cursor skips the file entirely,
                        // including the later tables.
                        Cursor c = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID}, selection, null, null);
                        if (c == null) continue;
                        try {
                            Tracer.logVerbose(TAG, "::deleteFromGallery: count = " + c.getCount());
                            if (c.getCount() > 0) {
                                c.moveToFirst();
                                int id = c.getInt(c.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                                delUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        } finally {
                            // The cursor is closed in finally so it is released even when reading
                            // the id throws.
                            c.close();
                        }
                    }
                    if (delUri == null) {
                        Cursor c = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID}, selection, null, null);
                        if (c == null) continue;
                        try {
                            Tracer.logVerbose(TAG, "::deleteFromGallery: count = " + c.getCount());
                            if (c.getCount() > 0) {
                                c.moveToFirst();
                                int id = c.getInt(c.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                                delUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        } finally {
                            c.close();
                        }
                    }
                    if (delUri == null) {
                        Cursor c = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID}, selection, null, null);
                        if (c == null) continue;
                        try {
                            Tracer.logVerbose(TAG, "::deleteFromGallery: count = " + c.getCount());
                            if (c.getCount() > 0) {
                                c.moveToFirst();
                                int id = c.getInt(c.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                                delUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        } finally {
                            c.close();
                        }
                    }
                    if (delUri != null) {
                        // Only the single row found first is deleted; a path listed twice in one
                        // table loses only one entry per callback.
                        contentResolver.delete(delUri, null, null);
                    }
                }




            }

            // All existing files are scanned in one scanFile call; the completion listener only
            // logs each path.
            if (filesToClear.size() != 0) {
                String[] resultPaths = new String[filesToClear.size()];

                filesToClear.toArray(resultPaths);

                MediaScannerConnection.scanFile(MiraViaApp.getAppContext(), resultPaths, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                                Tracer.logVerbose("Media scan", "complete " + path);
                            }
                        });
            }
        }
    }

    /*************************************************************************
     * Checks the active network
     * param context -
     * returns 0 - disconnected
     *         1 - unknown network type
     *         2 - connected
     *************************************************************************/
    @SuppressWarnings("deprecation")
    static int getNetworkState(Context context) {
        // Also stores the active network type in the static networkType and tells MiraVia whether
        // UPnP should work, which is on only for wifi, WiMAX and ethernet. For example, a mobile
        // connection with the wifi-only setting returns 0, the same connection without it returns
        // 2, and a connected type outside both groups returns 1. When nothing is connected,
        // networkType keeps its previous value.
        Tracer.traceEnter();

        //Check for the network availability
        boolean isNetworkAvailable = true;
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        if ((networkInfo != null) && (networkInfo.isConnected())) {
            Tracer.logVerbose("Check Net", "connected");
            networkType = networkInfo.getType();

            switch (networkType) {

                // Mobile, 3G, etc
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_MOBILE_MMS:
                case ConnectivityManager.TYPE_MOBILE_SUPL:
                case ConnectivityManager.TYPE_MOBILE_DUN:
                case ConnectivityManager.TYPE_MOBILE_HIPRI: {
                    // Each case ends with break, so the mobile group never falls into the wifi
                    // group below.
                    MiraVia.setUPNPWork(false);
                    //NETWORK_NOT_AVAILABLE
                    if (MiraViaApp.isWifiOnly()) {
                        isNetworkAvailable = false;
                        MiraVia.writeServerLog("UI: Network state unavailable");
                        break;
                    } else {
                        isNetworkAvailable = true;
                        MiraVia.writeServerLog("UI: Network state available");
                        break;
                    }
                }

                // Wifi, WiMAX, Ethernet
                case ConnectivityManager.TYPE_WIFI:
                case ConnectivityManager.TYPE_WIMAX:
                case ConnectivityManager.TYPE_ETHERNET: {
                    MiraVia.setUPNPWork(true);
                    isNetworkAvailable = true;
                    MiraVia.writeServerLog("UI: Network state available");
                    break;
                }
                // The unknown case returns early, so the final availability mapping never applies
                // to it.
                default:
                    MiraVia.writeServerLog("UI: Network state unknown");
                    Tracer.traceExit();
                    return 1;
            }
        } else {
            isNetworkAvailable = false;
            MiraVia.writeServerLog("UI: Network state unavailable");

        }

        Tracer.traceExit();
        return isNetworkAvailable ? 2 : 0;
    }

    /**
     * Applies one state code to the service; codes arrive from the start, stop and restart chains
     * through createStateSubscriber. Each branch sets the flags first, then updates the UI and
     * sends a broadcast with category "default" so other components can follow the state; codes
     * outside 0 to 5 are ignored.
     */
    public void handleState(int newState) {
        switch (newState) {
            case 0: // started
                binder.setStarted(true);
                // The media receiver is registered only once the server is running, so card events
                // cannot trigger a restart during startup.
                markRunning();
                Toster.showSuccess(this, R.string.started);
                showNotification(true, true);
                MiraVia.writeServerLog("UI: MiraVia started");
                sendAction("com.evvitia.miravia.start");
                registerMediaReceiver();
                break;
            case 1: // not started
                Tracer.logVerbose("MiraViaService", "_NOT_STARTED");
                // A failed start releases both locks taken in startService and clears
                // stopRequested, leaving the service idle so startService can be tried again.
                if (wifiLock != null) {
                    wifiLock.release();
                    wifiLock = null;
                }
                if (wakeLock != null && wakeLock.isHeld()) {
                    wakeLock.release();
                    wakeLock = null;
                }
                Tracer.logVerbose("MiraViaService", "locks released");
                setStopRequested(false);
                resetFlags();
                binder.setStarted(false);
                Toster.showError(this, R.string.not_started);
                sendAction("com.evvitia.miravia.connection_error");
                break;
            case 2: // stopped
                Tracer.logVerbose("MiraViaService", "__STOPPED");
                // Only the wake lock is released here; the wifi lock was already released by the
                // stopping state that precedes stopped in both the stop and restart chains.
                if (wakeLock != null && wakeLock.isHeld()) {
                    wakeLock.release();
                    wakeLock = null;
                }
                Tracer.logVerbose("MiraViaService", "locks released");
                binder.setStarted(false);
                resetFlags();
                showNotification(false, false);
                // The text is built from two strings so a restart reads as the restarting prefix
                // followed by the stopped message.
                Toster.showSuccessText(this, (restarting ? getString(R.string.restarting) : "") + getString(R.string.stopped));
                sendAction("com.evvitia.miravia.stop");
                // With autoRestart set, media events no longer restart a stopped server; without
                // it the receiver stays registered and can restart it.
                if (autoRestart) {
                    unregisterMediaReceiver();
                }
                break;
            case 3: // not stopped
                // A failed stop marks the binder as started again because the server is still up.
                binder.setStarted(true);
                Toster.showError(this, R.string.not_stopped);
                sendAction("com.evvitia.miravia.not_stopped");
                break;
            case 4: // starting
                markStarting();
                Toster.showSuccessText(this, (restarting ? getString(R.string.restarting) : "") + getString(R.string.starting));
                sendAction("com.evvitia.miravia.starting");
                break;
            case 5: // stopping
                Tracer.logVerbose("MiraViaService", "__STOPPING");
                if (wifiLock != null) {
                    wifiLock.release();
                    wifiLock = null;
                }
                Tracer.logVerbose("MiraViaService", "wifilock released");
                markStopping();
                Toster.showSuccessText(this, (restarting ? getString(R.string.restarting) : "") + getString(R.string.stopping));
                sendAction("com.evvitia.miravia.stopping");
                break;
        }
    }

    private void setStopRequested(boolean stopRequested) {
        this.stopRequested = stopRequested;
    }


    /**
     * The three marks reset all flags first, so at most one of starting, stopping and running is
     * true at a time.
     */
    private void markStarting() {
        resetFlags();
        starting = true;
    }

    private void markStopping() {
        resetFlags();
        stopping = true;
    }

    private void markRunning() {
        resetFlags();
        running = true;
    }

    private void resetFlags() {
        starting = false;
        stopping = false;
        running = false;
    }

    /**
     * Running and stopped states share the notification id R.string.started. When started, the
     * notification is posted through startForeground so the service is kept in the foreground.
     * Otherwise, with replace false, the foreground state and its notification are removed before
     * the stopped notification is posted under the same id; with replace true the foreground state
     * is kept and only the notification content changes.
     */
    private void showNotification(boolean started, boolean replace) {
        // The PendingIntent to launch our activity if the user selects
        // this notification
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Tapping the notification opens StartActivity; request code 0 and no flags mean the same
        // PendingIntent is reused on each call.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, StartActivity.class), 0);

        NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(this);
        if (started) {
            // Set the info for the views that show in the notification panel.
            notiBuilder.setContentTitle(getText(R.string.app_name))
                    .setContentText(getString(R.string.started))
                    .setSmallIcon(R.drawable.ic_stat_notify)
                    .setContentIntent(contentIntent);
        } else {
            // Set the info for the views that show in the notification panel.
            notiBuilder
                    .setContentTitle(getText(R.string.app_name))
                    .setContentText(getString(R.string.stopped))
                    .setSmallIcon(R.drawable.ic_stat_gr_notify)
                    .setContentIntent(contentIntent);
        }
        if (started) {
            // The id passed to startForeground must be non-zero; a string resource id satisfies
            // that.
            startForeground(R.string.started, notiBuilder.build());
        } else {
            if (!replace) stopForeground(true);
            notificationManager.notify(R.string.started, notiBuilder.build());
        }
    }

    private void sendAction(String actionType) {
        Intent intent = new Intent(actionType);
        intent.addCategory("default");
        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        // The application is cast to MiraViaApp, so the service must run under that application
        // class; startService reassigns it before each start.
        app = (MiraViaApp) getApplication();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Reacts to connectivity changes only while the server is running. A usable network
        // updates the notification, sends an empty mediator status, and restarts the server when
        // the network type differs from the one recorded at start, for example mobile to wifi. A
        // lost network marks the notification stopped and, only for state 0, sends a "Check
        // network connection" status; state 1 sends nothing.
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (running) {
                    Tracer.logVerbose("SERVICE", "check status");
                    ArrayList<ConnectionStatus> connects = new ArrayList<>();
                    ConnectionStatus connectionStatus = null;
                    int state = getNetworkState(getApplicationContext());
                    if (state == 2) {
                        MiraVia.onNetworkStateChanged(true, MiraViaApp.getSanitizedUserId());
                        showNotification(true, true);
                        // Empty statusArray
                        connectionStatus = new ConnectionStatus(
                                "MediatorRegister", "", "", "", "", " ");
                        if (lastNetworkType != networkType) {

                            String message = "UI: Server goes restart due to change network type";
                            MiraVia.writeServerLog(message);

                            MiraViaService.this.restartServer();
                            message = "UI: Server restarted";
                            MiraVia.writeServerLog(message);

                            lastNetworkType = networkType;
                        }
                    } else {
                        MiraVia.onNetworkStateChanged(false, MiraViaApp.getSanitizedUserId());
                        showNotification(false, true);
                        if (state == 0) {
                            MiraVia.writeServerLog("UI: Network state unavailable");
                            connectionStatus = new ConnectionStatus(
                                    "MediatorRegister", "", "", "", "", "Check network connection");
                        }
                    }
                    if (connectionStatus != null) {
                        connects.add(connectionStatus);
                        Message msg = Message.obtain();
                        msg.obj = connects;
                        ArrayList<ConnectionStatus> clients = (ArrayList<ConnectionStatus>) msg.obj;
                        Intent upClientsIntent = new Intent("com.evvitia.miravia.updated_clients");
                        upClientsIntent.addCategory("default");
                        upClientsIntent.putExtra("clients", clients);
                        // The status list is broadcast directly with the same action and key
                        // clientsHandler uses, so receivers handle both sources the same way.
                        MiraViaApp.getAppContext().sendBroadcast(upClientsIntent);
                    }
                }
            }
        };
        // Fired by the one-shot alarm below; it stops the server through the binder, which does
        // nothing if the server is not running.
        lifeTimeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.evvitia.miravia.life_time_expired".equalsIgnoreCase(intent.getAction())) {
                    MiraVia.writeServerLog("UI: StopServer by timer");
                    binder.stopService();
                }
            }
        };
        IntentFilter lifeTimeFilter = new IntentFilter();
        lifeTimeFilter.addAction("com.evvitia.miravia.life_time_expired");
        this.registerReceiver(lifeTimeReceiver, lifeTimeFilter);

        IntentFilter cFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, cFilter);

        int liveTimeMin = MiraViaApp.getServerLiveTime();
        // A lifetime of 0 or less sets no alarm, so the server runs until stopped. For a lifetime
        // of 30 minutes the alarm fires 30 * 60 * 1000 = 1,800,000 ms of elapsed realtime later,
        // waking the device if needed.
        if (liveTimeMin > 0) {
            // FLAG_ONE_SHOT lets the PendingIntent be sent only once.
            PendingIntent liveTimePendingIntent = PendingIntent.getBroadcast(this, 0, new Intent("com.evvitia.miravia.life_time_expired"),
                    PendingIntent.FLAG_ONE_SHOT);
            alarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + liveTimeMin * 60 * 1000, liveTimePendingIntent);
        }

        //We want this service to continue running until it is explicitly stopped, so return sticky.
        return START_STICKY;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        // Each receiver is unregistered only if it was created, since onDestroy can follow without
        // onStartCommand or without the server ever starting.
        if (lifeTimeReceiver != null) unregisterReceiver(lifeTimeReceiver);
        if (connectivityReceiver != null) unregisterReceiver(connectivityReceiver);
        if (mediaReceiver != null) unregisterReceiver(mediaReceiver);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Both ids are cancelled so neither a running nor a stopped notification outlives the
        // service.
        notificationManager.cancel(R.string.stopped);
        notificationManager.cancel(R.string.started);

        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        Tracer.logVerbose(TAG, "Low on memory");
        super.onLowMemory();
    }

    /**
     * Stops and then starts the server in one chain. A pending start chain is cancelled first, and
     * a new restart chain is built only when none is held; restartSubscription is cleared by
     * startService and stopService. If the server is not running when the chain runs, it completes
     * without emitting any state.
     */
    public void restartServer() {

        if (startSubscription != null) {
            RxUtils.unsubscribeQuietly(startSubscription);
            startSubscription = null;
        }
        if (restartSubscription == null) {
            restartSubscription = RxUtils.applySchedulers(
                    Observable.a(new Observable.OnSubscribe<Integer>() {
                        @Override
                        public void call(Subscriber<? super Integer> subscriber) {
                            Tracer.traceEnter();
                            if (subscriber.isUnsubscribed()) return;
                            if (!running) {
                                subscriber.onCompleted();
                                return;
                            }
                            try {
                                // Setting restarting and stopping before the first emit makes the
                                // stopping toast carry the restarting prefix and keeps isIdle
                                // false for the whole restart.
                                restarting = true;
                                stopping = true;
                                subscriber.onNext(5);
                                stopMiraVia();
                                Tracer.logVerbose(TAG, "MiraVia stopped");
                                subscriber.onNext(2);
                            } catch (Exception e) {
                                // A failed stop emits 3 but the chain still tries to start, so the
                                // server can end up started or not started either way.
                                subscriber.onNext(3);
                                Tracer.logVerbose(TAG, "Error stopping MiraVia " + e);
                            }
                            if (startMiraVia()) {
                                subscriber.onNext(0);
                                Tracer.logVerbose(TAG, "MiraVia started");
                                restarting = false;
                            } else {
                                subscriber.onNext(1);
                                Tracer.logVerbose(TAG, "MiraVia Not started");
                            }
                            subscriber.onCompleted();
                        }
                    }))
                    .b(createStateSubscriber());
        }
    }

    /**
     * Each chain gets its own subscriber; every emitted code goes to handleState, completion does
     * nothing, and errors are only printed.
     */
    private Subscriber<Integer> createStateSubscriber() {
        return new Subscriber<Integer>() {
            @Override
            public void onNext(Integer state) {
                handleState(state);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

            }
        };
    }

    /**
     * Builds the server's storage map before each start. The cached file system object is created
     * from the saved writable folder if one is set, else from the default constructor, and is
     * mapped as SDCard_A5 when it has a root. Then the first readable partition becomes SDCard1
     * and every unreadable one gets the next number. For partitions A readable, B readable, C
     * unreadable, A maps to SDCard1 and C to SDCard2 while B is not mapped.
     */
    protected void searchPaths() {
        Tracer.traceEnter();
        int partitionCounter = 1;

        try {
            // A half-second pause precedes the partition scan; an interrupt just ends the pause
            // early.
            Thread.sleep(500);
        } catch (Exception ex) {
        }

        Tracer.logVerbose(TAG, "start search Pathes");
        List<MountedPartition> partitions = new ArrayList<>();

        // The three lookups add into the same list, so later lookups can add partitions the mount
        // table did not list.
        PathUtils.readMountedPartitions(partitions);
        PathUtils.searchExternalDirsApi19(partitions, this);
        PathUtils.searchExternalDirsApi21(partitions, this);

        if (fileSystemOperations == null) {
            //look setting
            String externalStoragePath = app.getLastWritableFolder();
            if (!TextUtils.isEmpty(externalStoragePath)) {
                Uri externalRootUri = Uri.parse(externalStoragePath);

                fileSystemOperations = new FileSystemOperations(externalRootUri, this);
            } else {
                fileSystemOperations = new FileSystemOperations(this);
            }
        }

        if (fileSystemOperations != null && fileSystemOperations.hasRoot()) {
            MiraVia.insertMapPair("SDCard_A5", "Wandroid://" + FileSystemOperations.getRootPath());

            MiraVia.writeServerLog("SDCard_A5 with path : Wandroid://" + FileSystemOperations.getRootPath());
            Tracer.logVerbose("AndroidExternalFS", FileSystemOperations.getRootPath() + "    --    " + fileSystemOperations.getRootUri() );
        }

        // The file system implementation is handed over even when it has no root.
        MiraVia.setFileSystemImplementator(fileSystemOperations);

        Tracer.logVerbose(TAG, "End search Pathes");

        String message = String.format(Locale.ENGLISH,
                "OS Calls path as primary : %s",
                Environment.getExternalStorageDirectory().getAbsolutePath());

        MiraVia.writeServerLog(message);

        if (partitions.size() > 0) {
            String partitionName = "SDCard" + partitionCounter;

            for (MountedPartition partition : partitions) {
                Tracer.logVerbose(TAG, "Found partition : " + partition);
                if (partition.isReadable()) {
                    // R or W prefixes the URI so the server knows whether the partition is
                    // read-only.
                    String prefixWR = partition.isReadOnly() ? "R" : "W";
                    String path2FS = partition.file.getAbsolutePath();
                    MiraVia.insertMapPair(partitionName, prefixWR + "file://" + path2FS);

                    message = String.format(Locale.ENGLISH,
                            "Added 'partition_name' %s with path : %sfile://%s   fsys: %s",
                            partitionName, prefixWR, path2FS, partition.fsType);

                    MiraVia.writeServerLog(message);

                    partitionCounter++;
                    // The break limits the first loop to one readable partition.
                    break;
                }
            }

            for (MountedPartition partition : partitions) {

                // If no readable partition was found, the counter is still 1 and the first
                // unreadable partition becomes SDCard1.
                if (!partition.isReadable()) {
                    partitionName = "SDCard" + partitionCounter;
                    String prefixWR = partition.isReadOnly() ? "R" : "W";
                    String path2FS = partition.file.getAbsolutePath();

                    MiraVia.insertMapPair(partitionName, prefixWR + "file://" + path2FS);

                    message = String.format(Locale.ENGLISH,
                            "Added 'partition_name' %s with path : %sfile://%s   fsys: %s",
                            partitionName, prefixWR, path2FS, partition.fsType);

                    MiraVia.writeServerLog(message);

                    partitionCounter++;
                }

            }

        }

        // With root access enabled, the whole device tree is also exposed, always read-only.
        if (MiraViaApp.isRootEnabled()) {
            MiraVia.insertMapPair("Root", "Rfile:///");
        }

    }

    /**
     * Binds port 33333 briefly and closes it again; any IOException, including the port being in
     * use, counts as not free.
     */
    private boolean isPortFree() {
        try {
            ServerSocket is = new ServerSocket(33333);
            is.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Gathers credentials and runs searchPaths before calling MiraVia.start, so the storage map
     * and file system implementation are in place when the server starts. Returns whether the
     * server started; on failure the last error string and code are logged. Called from the start
     * and restart chains, and any exception it throws is handled there.
     */
    protected boolean startMiraVia() {
        Tracer.traceEnter();
        String server_name = "", password = "";

        // The sanitized user id is lowercased before it reaches the server.
        String userId = MiraViaApp.getSanitizedUserId().toLowerCase();
        password = app.getPassword();
        server_name = app.getServerName();

        searchPaths();
        MiraVia.writeServerLog("Start MiraViaInternal");

        // Passes -1 when port 33333 can be bound and 0 when it cannot; the log line below records
        // which value was used.
        int alternativePort = isPortFree() ? -1 : (int) 0;

        String msg = String.format(Locale.ENGLISH, "Set alternativePort to %d (where '-1' == 'use default GS port')", alternativePort);
        MiraVia.writeServerLog(msg);

        boolean serverStarted = MiraVia.start(userId, password, server_name, alternativePort, paused, MiraViaApp.isDebugEnabled(), MiraViaApp.isSilent());


        if (!serverStarted) {
            MiraVia.writeServerLog("Started MiraViaInternal: " + " " + MiraVia.getLastErrorString());
            Tracer.logVerbose("SERVER_START", "Error: " +
                    MiraVia.getLastErrorString() + ", code=" + MiraVia.getLastErrorCode());
            return false;
        } else {
            return true;
        }

    }

    /**
     * Marks the stop as requested before calling MiraVia.stop; on success the state flags are
     * cleared, on failure only logs are written. Exceptions from MiraVia.stop reach the calling
     * chain, which emits state 3.
     */
    protected void stopMiraVia() {
        try {
            setStopRequested(true);
            MiraVia.writeServerLog("Stop MiraViaInternal");
            if (MiraVia.stop()) {
                resetFlags();
                MiraVia.writeServerLog("Stop MiraViaInternal -> Stopped");
            } else {
                Tracer.logVerbose(TAG, "ERRRO! not stopped");
                MiraVia.writeServerLog("Stop MiraViaInternal -> Error occurs");
            }
        } finally {
            Tracer.logVerbose(TAG, "Finally stopped");
        }

    }

    /**
     * Always unregisters any earlier receiver first, so at most one media receiver is registered.
     * Any removal, eject, sharing or unmount event, and any mount event, shows a toast and
     * restarts the server so the storage map is rebuilt.
     */
    void registerMediaReceiver() {
        unregisterMediaReceiver();
        mediaReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean shouldRestart = false;
                if ("android.intent.action.MEDIA_EJECT".equalsIgnoreCase(intent.getAction())
                        || "android.intent.action.MEDIA_SHARED".equalsIgnoreCase(intent.getAction())
                        || "android.intent.action.MEDIA_REMOVED".equalsIgnoreCase(intent.getAction())
                        || "android.intent.action.MEDIA_UNMOUNTED".equalsIgnoreCase(intent.getAction())
                        || "android.intent.action.MEDIA_BAD_REMOVAL".equalsIgnoreCase(intent.getAction())) {
                    Toster.showText(context, R.string.sdcard_removed_msg);
                    MiraVia.writeServerLog("UI: SDCard was removed");
                    shouldRestart = true;
                }
                if ("android.intent.action.MEDIA_MOUNTED".equals(intent.getAction())) {
                    Toster.showText(context, R.string.sdcard_mounted_msg);
                    MiraVia.writeServerLog("UI: SDCard was inserted");
                    shouldRestart = true;
                }
                if (shouldRestart) {
                    MiraVia.writeServerLog("UI: MiraVia goes to restart");
                    restartServer();
                    MiraVia.writeServerLog("UI: MiraVia restarted");
                }
            }
        };
        IntentFilter mediaFilter = new IntentFilter();
        mediaFilter.addAction("android.intent.action.MEDIA_SHARED");
        mediaFilter.addAction("android.intent.action.MEDIA_REMOVED");
        mediaFilter.addAction("android.intent.action.MEDIA_EJECT");
        mediaFilter.addAction("android.intent.action.MEDIA_UNMOUNTED");
        mediaFilter.addAction("android.intent.action.MEDIA_BAD_REMOVAL");
        mediaFilter.addAction("android.intent.action.MEDIA_MOUNTED");
        // Media broadcasts carry a file URI as data, and an intent filter without a data scheme
        // does not match intents that have data, so this line is needed for any of these actions
        // to arrive.
        mediaFilter.addDataScheme("file");
        registerReceiver(mediaReceiver, mediaFilter);
    }

    void unregisterMediaReceiver() {
        if (mediaReceiver != null) {
            unregisterReceiver(mediaReceiver);
            mediaReceiver = null;
        }
    }

    /**
     * Gives bound clients access to the service state and commands; its methods read and write the
     * enclosing service's fields directly.
     */
    public class LocalBinder extends Binder implements IMiraViaServiceInterface {
        private WeakReference<MiraViaService> serviceRef;
        private final String tag = "LocalBinder";

        public LocalBinder(MiraViaService service) {
            super();
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public boolean isRunning() {
            return MiraViaService.running;
        }

        @Override
        public boolean isStopRequested() { return stopRequested; }

        @Override
        public boolean isStarted() {
            return started;
        }

        public void setStarted(boolean isStarted) {
            started = isStarted;
        }

        @Override
        public boolean isStarting() {
            return starting;
        }

        @Override
        public boolean isStopping() {
            return stopping;
        }

        @Override
        public boolean isAutoRestart() {
            return autoRestart;
        }

        @Override
        public void setAutoRestart(boolean autoRestart) {
            MiraViaService.this.autoRestart = autoRestart;
        }

        @Override
        public boolean isIdle() {
            // Idle means none of the three state flags is set; startService works only in this
            // state.
            return !starting && !stopping && !MiraViaService.running;
        }

        @Override
        public void resetState() {
            resetFlags();
            stopRequested = false;
            started = false;
        }

        @Override
        public void setPaused(boolean paused) {
            MiraViaService.this.paused = paused;
        }

        /**
         * Refuses with an error toast unless idle. Otherwise it cancels any held restart chain
         * and, only when no start chain is held, takes a partial wake lock and a full wifi lock,
         * clears autoRestart and builds a chain that emits 4 and then 0 or 1. The locks are
         * released when handleState receives 1, 2 or 5. startSubscription is not cleared when the
         * chain completes, so a later start needs stopService or restartServer to clear it first.
         */
        @Override
        public void startService() {
            try {
                if (!isIdle()) {
                    Toster.showError(MiraViaService.this, R.string.not_stopped);
                } else {
                    if (restartSubscription != null) {
                        RxUtils.unsubscribeQuietly(restartSubscription);
                        restartSubscription = null;
                    }
                    if (startSubscription == null) {
                        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
                        // Creates a wakelock that will prevent the device from sleeping in powersafe mode.
                        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MiraVia");
                        wakeLock.acquire();

                        WifiManager wManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        wifiLock = wManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "MiraVia");
                        wifiLock.acquire();

                        autoRestart = false;

                        startSubscription = RxUtils.applySchedulers(Observable.a(new Observable.OnSubscribe<Integer>() {
                                    @Override
                                    public void call(Subscriber<? super Integer> subscriber) {
                                        Tracer.traceEnter();
                                        if (subscriber.isUnsubscribed()) return;
                                        try {
                                            subscriber.onNext(4);
                                            app = (MiraViaApp) getApplication();
                                            if (startMiraVia()) {
                                                subscriber.onNext(0);
                                                Tracer.logVerbose(tag, "MiraVia started");
                                            } else {
                                                subscriber.onNext(1);
                                                Tracer.logVerbose(tag, "MiraVia Not started");
                                            }
                                        } catch (Exception e) {
                                            // An exception during start is reported as state 1, so
                                            // the locks are released and the flags reset just as
                                            // for a normal failure.
                                            subscriber.onNext(1);
                                            Crashlytics.logException(e);
                                        }

                                        subscriber.onCompleted();
                                    }
                                }))
                                .b(createStateSubscriber());

                        // updates networkType before it is remembered
                        getNetworkState(MiraViaService.this);

                        // Recording the type now lets the connectivity receiver restart the server
                        // when the device later switches to a different network type.
                        lastNetworkType = networkType;

                        setStopRequested(false);
                    }
                }
            } catch (Exception e) {
                Tracer.logVerbose(tag, "Error starting jetty" + e);
                Toster.showError(MiraViaService.this, R.string.not_started);
            }
        }

        @Override
        public void stopService() {
            // Does nothing unless the server is running. Pending start and restart chains are
            // cancelled first, and the stop chain, which emits 5 and then 2, or 3 on an exception,
            // is not stored, so it cannot be cancelled later.
            if (isRunning()) {
                try {
                    if (startSubscription != null) {
                        RxUtils.unsubscribeQuietly(startSubscription);
                        startSubscription = null;
                    }
                    if (restartSubscription != null) {
                        RxUtils.unsubscribeQuietly(restartSubscription);
                        restartSubscription = null;
                    }


                    RxUtils.applySchedulers(
                            Observable.a(new Observable.OnSubscribe<Integer>() {
                                @Override
                                public void call(Subscriber<? super Integer> subscriber) {
                                    Tracer.traceEnter();
                                    if (subscriber.isUnsubscribed()) return;
                                    try {
                                        // stopping is set before the first emit so isIdle is false
                                        // for the whole stop.
                                        stopping = true;
                                        subscriber.onNext(5);
                                        stopMiraVia();
                                        Tracer.logVerbose(tag, "MiraVia stopped");
                                        subscriber.onNext(2);
                                    } catch (Exception e) {
                                        subscriber.onNext(3);
                                        Tracer.logVerbose(tag, "Error stopping MiraVia " + e);
                                    }
                                    subscriber.onCompleted();
                                }
                            }))
                            .b(createStateSubscriber());

                } catch (Exception ex) {
                    Tracer.logVerbose(tag, "Error stopping MiraVia" + ex);
                    Toster.showError(MiraViaService.this, R.string.not_stopped);
                }
            }
        }

        @Override
        public void restartService() {
            restartServer();
        }

        @Override
        public void switchFileSystem(Uri newRoot) {
            //save new root
            app.setLastWritableFolder(newRoot.toString());

            //cache new
            fileSystemOperations = new FileSystemOperations(newRoot, MiraViaService.this);
        }
    }
}

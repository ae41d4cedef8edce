/*
 * Main screen shown while the MiraVia server service runs. It binds to and starts MiraViaService,
 * drives start and stop through the bound IMiraViaServiceInterface, and mirrors server state into
 * a stop button, a network status line with an icon, and a list of connected users. State comes
 * back from the service as broadcasts handled in registerStatusReceiver. Those broadcasts update
 * the button, call updateNetworkStatus and feed client entries into the static UsersStorage, whose
 * attached uiHandler redraws the list. Most exits go through returnToLogin, which hands an error
 * code to LoginActivity and finishes this activity.
 */
package com.evvitia.miravia;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.evvitia.lib_util.BaseDialog;
import com.evvitia.lib_util.Compatibility;
import com.evvitia.lib_util.CrashHandlerActivity;
import com.evvitia.lib_util.ErrorDialog;
import com.evvitia.lib_util.ExceptionsCatcher;
import com.evvitia.lib_util.Toster;
import com.evvitia.lib_util.Tracer;

import java.io.File;
import java.util.ArrayList;

/**
 * Screen that controls the running server and shows its network and client state. Every service
 * call assumes onServiceConnected has already stored the binder.
 */
public class MainActivity extends TicketyActivity
{
    /**
     * Checked and cleared in onResume; when set, the next resume stops the server with sockets and
     * marks the activity to close once the stop broadcast arrives.
     */
    public static boolean stopPending = false;
    /**
     * Static, so it survives recreation of the activity. It is set when a stop is started from
     * here and cleared by the stop broadcast, which then returns to the login screen.
     */
    private static boolean closeOnStop = false;
    /**
     * Shared by all instances of this activity; onCreate attaches the current instance's handler
     * and onDestroy detaches it.
     */
    private static UsersStorage usersStorage = new UsersStorage();

    private ListView usersList;
    private UsersLoggedInAdapter usersAdapter;
    private Button stopButton;
    private MiraViaApp app;
    private BroadcastReceiver statusReceiver;
    /**
     * Baseline that updateNetworkStatus compares the incoming status against before it consults
     * the service's starting or stopping state.
     */
    private int networkStatus = 0;
    /**
     * Created during field initialisation on the UI thread, so messages are handled there; any
     * message, whatever its content, simply rebuilds the user list.
     */
    private final Handler uiHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            updateUsersList();
        };
    };

    /**
     * Stays null until onServiceConnected runs, which is why the entry points check it before use.
     */
    private IMiraViaServiceInterface service = null;
    private ServiceConnection serviceConnection = null;
    /**
     * Prefix written in front of the stored user action message in the network status text;
     * updateNetworkStatus replaces it as the state changes.
     */
    private String statusText = new String();

    /**
     * Not static, so the one-time permission prompt in onResume happens again after the activity
     * is recreated.
     */
    private boolean permissionRequested = false;
    private boolean permissionGranted = false;

    /**
     * Treats every storage state not listed here, including MEDIA_MOUNTED, as available. For
     * example, MEDIA_SHARED yields false, and ensureServiceRunning then returns to login with code
     * 7.
     */
    static boolean isStorageAvailable()
    {
        String state = Environment.getExternalStorageState();
        return !Environment.MEDIA_MOUNTED_READ_ONLY.equals(state) && !Environment.MEDIA_SHARED.equals(state)
                    && !Environment.MEDIA_MOUNTED_READ_ONLY.equals(state) && !Environment.MEDIA_UNMOUNTED.equals(state)
                    && !Environment.MEDIA_REMOVED.equals(state) && !Environment.MEDIA_BAD_REMOVAL.equals(state)
                    && !Environment.MEDIA_NOFS.equals(state);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        Tracer.traceEnter();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);

        statusText = "";

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setTitleTextAppearance(this, R.style.TitleTextStyle);
        toolbar.setNavigationIcon(R.drawable.icon);

        // Tracing is fully on only in debug builds and fully off otherwise.
        if (!MiraViaApp.isDebugEnabled())
        {
            Tracer.configure(false, false, false);
        }
        else
        {
            Tracer.configure(true, true, true);
        }

        app = (MiraViaApp) getApplication();

        // Must run before the receiver is registered, because the receiver writes to stopButton
        // and usersAdapter as soon as a broadcast arrives.
        initViews();
        registerStatusReceiver();

        // Once bound, the server is started only if it is neither running nor busy, so rebinding
        // to an already active server leaves it alone. A disconnect keeps the old reference.
        serviceConnection = new ServiceConnection()
        {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder)
            {
                service = (IMiraViaServiceInterface) binder;
                if (!service.isServerRunning() && !service.isServerBusy())
                {
                    ensureServiceRunning();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name)
            {
            }
        };

        // The service is both bound and started, so unbinding in onDestroy does not by itself end
        // it; per the Android service lifecycle, a started service keeps running until it is
        // stopped.
        Intent serviceIntent = new Intent(this, MiraViaService.class);
        serviceIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
        startService(serviceIntent);

        Toster.setIconResource(R.drawable.icon);

        stopButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Stops a running server; when the server is already down, stopServer returns
                // straight to the login screen, so the same button acts as Close.
                stopServer(true);
            }
        });

        // Attaches this instance's handler so that storage updates reach the current list view.
        usersStorage.setHandler(uiHandler);

        Intent intent = getIntent();
        // Launch intents carrying this extra send the whole task to the background right after the
        // screen is built.
        if (intent != null && intent.hasExtra("com.evvitia.miravia.move_back"))
        {
            Tracer.logVerbose("MiraVia", "have a message __MOVE_TO_BACK");
            moveTaskToBack(true);
        }

        Tracer.traceExit();
    }

    /**
     * Stops the server when it is running, and otherwise closes to the login screen with code -1.
     * doStop picks the log line and is passed on as the socket-stop flag, so the button path
     * (true) stops sockets and the other path does not. With no bound service nothing happens and
     * the button stays enabled.
     */
    private void stopServer(boolean doStop)
    {
        if (service == null)
        {
            return;
        }

        setStopButtonEnabled(false);

        if (service.isServerRunning())
        {
            setStopButtonEnabled(false);
            Tracer.logVerbose("ServerStop", "Stopping...");
            if (doStop)
            {
                MiraVia.writeServerLog("UI: Stop MiraVia by stop button");
            }
            else
            {
                MiraVia.writeServerLog("UI: Stop MiraVia by life time limit");
            }
            stopGsService(doStop);
            MiraVia.writeServerLog("UI: MiraVia stopped");
            Tracer.logVerbose("ServerStop", "Stopped");
            // Makes the later stop broadcast close the activity; stopGsService may already have
            // gone to login with code 1 if the stop was refused.
            closeOnStop = true;
        }
        else
        {
            MiraVia.writeServerLog("Close main activity on shutdown");
            returnToLogin(-1);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Rebuilt each time the menu opens, so the autologin title always reflects the current
     * setting.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);

        menu.findItem(R.id.menu_switch_autologin).setTitle(
                MiraViaApp.isAutoLoginEnabled() ? R.string.menu_turnoff_autologin : R.string.menu_turnon_autologin);

        MenuItem addFolder = menu.findItem(R.id.menu_add_folder);
        // The folder picker uses ACTION_OPEN_DOCUMENT_TREE, which only exists from API 21, so the
        // item is hidden and disabled below Lollipop.
        if (Compatibility.getSdkVersion() < Build.VERSION_CODES.LOLLIPOP)
        {
            if (addFolder != null)
            {
                addFolder.setVisible(false);
                addFolder.setEnabled(false);
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.menu_send_logs:
                sendLogs();
                return true;
            case R.id.menu_log_view:
                startActivity(new Intent(getBaseContext(), ReadLogActivity.class));
                return true;
            case R.id.menu_switch_autologin:
                // Turning autologin off also turns off autostart on boot; turning it back on
                // leaves autostart unchanged.
                if (MiraViaApp.isAutoLoginEnabled())
                {
                    app.setAutoLoginEnabled(false);
                    app.setAutostartOnBoot(false);
                }
                else
                {
                    app.setAutoLoginEnabled(true);
                }
                return true;
            case R.id.menu_add_folder:
                addFolder();
                return true;
            case R.id.menu_create_ticket:
                sendSupportTicket();
                return true;
            default:
                return false;
        }
    }

    /**
     * Builds a multi-attachment mail intent addressed to the report address and attaches the log
     * files collected from the app's logs path plus any copied crash dumps.
     */
    private void sendLogs()
    {
        ArrayList<Uri> logFiles = new ArrayList<Uri>();
        Intent i = new Intent(Intent.ACTION_SEND_MULTIPLE);
        i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.error_send_mail_title));
        i.putExtra(Intent.EXTRA_EMAIL, new String[] { getString(R.string.report_email) });
        i.putExtra(Intent.EXTRA_TEXT, "Server Logs\n\n");
        i.setType("text/plain");

        String logsPath = ((MiraViaApp) getApplication()).getLogsPath();
        LogUtils.collectLogUris(this, logFiles, new File(logsPath), true);

        // Dump URIs are appended after the log URIs, so the attachment order is logs first, then
        // dumps.
        if (ExceptionsCatcher.copyDumpsToExternal() != null
                    && ExceptionsCatcher.copyDumpsToExternal().size() > 0)
        {
            for (Uri uri : ExceptionsCatcher.copyDumpsToExternal())
            {
                logFiles.add(uri);
            }
        }

        // With nothing to attach, no chooser is shown and the user gets no feedback.
        if (logFiles.size() > 0)
        {
            i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, logFiles);
            startActivity(Intent.createChooser(i, getString(R.string.error_send_dialog_send_mail)));
        }
    }

    @Override
    protected void onDestroy()
    {
        Tracer.traceEnter();

        // Teardown mirrors onCreate: receiver, then binding, then the storage handler.
        if (statusReceiver != null)
        {
            unregisterReceiver(statusReceiver);
        }

        if (serviceConnection != null)
        {
            unbindService(serviceConnection);
            // Clearing the connection guards against a second unbind, which Android rejects with
            // an exception.
            serviceConnection = null;
        }

        // Detaching stops the static storage from delivering messages to a destroyed activity.
        usersStorage.setHandler(null);

        super.onDestroy();

        Tracer.traceExit();
    }

    @Override
    protected void onResume()
    {
        Tracer.traceEnter();
        super.onResume();

        // Carries out a stop requested while the screen was not in the foreground; closeOnStop
        // makes the resulting stop broadcast return to login.
        if (stopPending)
        {
            closeOnStop = true;
            stopPending = false;
            stopGsService(true);
        }

        // On API 23 and later the storage permission is checked once per activity instance. If it
        // is missing, it is requested with code 0 and the method returns before any server start;
        // onRequestPermissionsResult resumes that start.
        if (Compatibility.getSdkVersion() >= Build.VERSION_CODES.M)
        {
            if (!permissionRequested)
            {
                permissionRequested = true;

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED)
                {
                    requestStoragePermission(0);
                    return;
                }
                else
                {
                    permissionGranted = true;
                }
            }
        }

        // Restarts the server on return to the screen when it is neither running nor busy, for
        // example after the user dismissed an earlier failure.
        if (service != null && !service.isServerRunning() && !service.isServerBusy())
        {
            ensureServiceRunning();
        }

        Tracer.traceExit();
    }

    private void addFolder()
    {
        // Below API 23 storage access is granted at install time, so the chooser opens directly.
        boolean granted = false;

        if (Compatibility.getSdkVersion() >= Build.VERSION_CODES.M)
        {
            granted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED;
        }

        if (Compatibility.getSdkVersion() >= Build.VERSION_CODES.M && !granted)
        {
            // Request code 1 makes onRequestPermissionsResult open the chooser once the grant
            // arrives.
            requestStoragePermission(1);
        }
        else
        {
            openFolderChooser();
        }
    }

    @TargetApi(23)
    private void requestStoragePermission(int requestType)
    {
        // Only WRITE_EXTERNAL_STORAGE is requested, so the result handler needs only the first
        // entry; the requestType comes back as requestCode.
        requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, requestType);
        MiraVia.writeServerLog("Permissions requested");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Both arrays are empty when the request is interrupted, and then nothing is done.
        if (permissions.length == 0 || grantResults.length == 0)
        {
            return;
        }

        // Code 1 with a grant opens the chooser and skips the server start. Code 0 with a denial
        // shows dialog 2 and also skips it. Every other combination falls through to the start
        // check below.
        if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        {
            permissionGranted = grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED;
            if (requestCode == 1 && permissionGranted)
            {
                openFolderChooser();

                MiraVia.writeServerLog("Permissions granted");
                return;
            }
            else if (requestCode == 0 && !permissionGranted)
            {
                showBaseDialog(2);
                MiraVia.writeServerLog("Permissions not granted");
                return;
            }
            else
            {
                MiraVia.writeServerLog("Permissions granted");
            }
        }

        // Same restart condition as onResume, so the start that was deferred for the permission
        // prompt happens here.
        if (service != null && !service.isServerRunning() && !service.isServerBusy())
        {
            ensureServiceRunning();
        }
    }

    /**
     * Request code 2000 is the value onActivityResult matches. A failure to launch, such as no
     * activity handling the intent, is reported to Crashlytics and shown as a warning toast.
     */
    private void openFolderChooser()
    {
        try
        {
            Intent intentOpen = Intent
                        .createChooser(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE),
                                    getString(R.string.choose_tree_root));
            startActivityForResult(intentOpen, 2000);
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
            Toster.showWarning(this, R.string.choose_tree_root_toast);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A cancelled picker returns null data and is ignored; otherwise the chosen tree URI is
        // handed to the service and the folder list is reloaded.
        if (2000 == requestCode && null != data)
        {
            service.addTreeUri(data.getData());
            service.reloadFolders();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void registerStatusReceiver()
    {
        Tracer.traceEnter();

        // One receiver handles all seven service status actions; each branch below compares the
        // action case-insensitively.
        IntentFilter intent = new IntentFilter();
        intent.addAction("com.evvitia.miravia.start");
        intent.addAction("com.evvitia.miravia.stop");
        intent.addAction("com.evvitia.miravia.starting");
        intent.addAction("com.evvitia.miravia.stopping");
        intent.addAction("com.evvitia.miravia.connection_error");
        intent.addAction("com.evvitia.miravia.not_stopped");
        intent.addAction("com.evvitia.miravia.updated_clients");
        intent.addCategory("default");

        statusReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context ctx, Intent intent)
            {
                Tracer.traceEnter();

                if ("com.evvitia.miravia.start".equalsIgnoreCase(intent.getAction()))
                {
                    // Server is up: the button is enabled again and labelled Stop, and the status
                    // shows local network until registration reports otherwise.
                    setStopButtonEnabled(true);
                    stopButton.setText(R.string.stop);

                    updateNetworkStatus(1);
                }
                else if ("com.evvitia.miravia.stop".equalsIgnoreCase(intent.getAction()))
                {
                    // Without a pending restart this is a real stop. The service is started again
                    // so it stays alive while unbound, the button becomes Close, and a stop begun
                    // here with closeOnStop set goes back to login. With a restart pending,
                    // ensureServiceRunning starts the server again.
                    if (!service.isRestartPending())
                    {
                        Intent serviceIntent = new Intent(MainActivity.this, MiraViaService.class);
                        serviceIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                    | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startService(serviceIntent);

                        Tracer.logVerbose("Stopper", "Really stopped");
                        MiraVia.writeServerLog("UI: MiraVia stopped by stop action");

                        setStopButtonEnabled(true);
                        stopButton.setText(R.string.close);

                        if (closeOnStop)
                        {
                            closeOnStop = false;
                            MiraVia.writeServerLog("Close main activity after stop action");
                            returnToLogin(-1);
                        }
                    }
                    else
                    {
                        Tracer.logVerbose("Stopper", "Restarting");
                        MiraVia.writeServerLog("UI: MiraVia goes to restart");
                        ensureServiceRunning();
                    }

                    updateNetworkStatus(1);
                }
                else if ("com.evvitia.miravia.starting".equalsIgnoreCase(intent.getAction()))
                {
                    // The button stays disabled while the server is starting, so a stop cannot be
                    // issued in the middle of a start.
                    Tracer.logVerbose("MainActivity:RCV", "STARTING_ACTION");
                    setStopButtonEnabled(false);
                    updateNetworkStatus(1);
                }
                else if ("com.evvitia.miravia.stopping".equalsIgnoreCase(intent.getAction()))
                {
                    // While stopping, both label and state block further presses until a stop or
                    // not_stopped broadcast arrives.
                    Tracer.logVerbose("MainActivity:RCV", "STOPING_ACTION");
                    stopButton.setText(R.string.stopping);
                    setStopButtonEnabled(false);
                    updateNetworkStatus(1);
                }
                else if ("com.evvitia.miravia.connection_error".equalsIgnoreCase(intent.getAction()))
                {
                    // A connection error always leaves this screen for login with code 0.
                    Tracer.logVerbose("MainActivity:RCV", "CONNERR_ACTION");
                    setStopButtonEnabled(true);
                    returnToLogin(0);
                }
                else if ("com.evvitia.miravia.not_stopped".equalsIgnoreCase(intent.getAction()))
                {
                    // A refused stop restores the Stop button so the user can try again.
                    Tracer.logVerbose("MainActivity:RCV", "NOTSTOP_ACTION");

                    stopButton.setText(R.string.stop);
                    setStopButtonEnabled(true);
                }
                else if ("com.evvitia.miravia.updated_clients".equalsIgnoreCase(intent.getAction()))
                {
                    // The service sends a list of client statuses. MediatorRegister entries drive
                    // the network indicator, and entries whose kind starts with File or Receiver
                    // feed the user list.
                    ArrayList<ConnectionStatus> clients = (ArrayList<ConnectionStatus>) intent
                                .getSerializableExtra("clients");
                    for (ConnectionStatus client : clients)
                    {
                        if (client.kind.equals("MediatorRegister"))
                        {
                            Tracer.logVerbose("main_status", " GD " + client.message + "*" + client.kind + "*");

                            boolean handled = false;
                            // Message mapping, traced: "Tested OK" or "Registered OK" gives 2; a
                            // message containing "Unauthorized" or starting with "Registering: "
                            // or "Check network connection" gives 0; a single space gives 1. Any
                            // other message is only logged.
                            if (client.message.equals("Tested OK") || client.message.equals("Registered OK"))
                            {
                                handled = true;

                                updateNetworkStatus(2);
                            }
                            else if (client.message.contains("Unauthorized") || client.message.startsWith("Registering: ")
                                        || client.message.startsWith("Check network connection"))
                            {
                                handled = true;

                                updateNetworkStatus(0);
                            }
                            else if (client.message.equals(" "))
                            {
                                handled = true;
                                updateNetworkStatus(1);
                            }

                            // Only recognised messages are stored as the user action text and
                            // shown after the current status prefix.
                            if (handled)
                            {
                                TextView tv = (TextView) findViewById(R.id.tv_network_status);
                                MiraViaApp.setUserActionPref(client.message);

                                if (tv != null)
                                {
                                    tv.setText(statusText + " " + client.message);
                                }
                            }

                            MiraVia.writeServerLog("UI: " + client.message);
                        }

                        if (client.kind.startsWith("File") || client.kind.startsWith("Receiver"))
                        {
                            Tracer.logVerbose("main_status", " FILE " + client.message + "*" + client.kind + "*");
                            // Entries are keyed by user name followed by client id, so user "anna"
                            // with id "3" uses key "anna3" and repeated updates for that pair
                            // share one key. The shown line combines user name and address.
                            usersStorage.handleCommand(
                                        0,
                                        client.userName + client.clientId,
                                        usersAdapter.new UserInfo(client.userName + " " + client.address, client.details, client.message));
                        }
                    }

                    // The list is redrawn once after the whole batch rather than once per entry.
                    updateUsersList();
                    Tracer.logVerbose(getClass().getName(), "updated");

                }
            }
        };

        registerReceiver(statusReceiver, intent);

        Tracer.traceExit();
    }

    // status: 0 - network unavailable, 1 - local network, 2 - global network
    void updateNetworkStatus(int status)
    {
        // Status values: 0 unavailable, 1 local, 2 global. When the value differs from
        // networkStatus and a service is bound, a starting or stopping service shows the animated
        // change_state icon and returns early. Otherwise an unavailable network forces 0, so a
        // call with 2 while the service reports no network shows the wait text and the unavailable
        // icon.
        TextView tvNetStatus = (TextView) findViewById(R.id.tv_network_status);
        ImageView imgNetStatus = (ImageView) findViewById(R.id.img_net_status);

        if (networkStatus != status && service != null)
        {
            if (service.isStopping())
            {
                if (tvNetStatus != null)
                {
                    statusText = getString(R.string.stopping);
                    tvNetStatus.setText(statusText + " " + MiraViaApp.getUserActionPref());
                }
                if (imgNetStatus != null)
                {
                    imgNetStatus.setImageDrawable(getResources().getDrawable(R.drawable.change_state));
                    // The cast requires the change_state drawable to implement Animatable; any
                    // other drawable type would throw ClassCastException here.
                    Animatable frameAnimation = (Animatable) imgNetStatus.getDrawable();
                    frameAnimation.start();
                }

                return;
            }
            else if (service.isStarting())
            {
                if (tvNetStatus != null)
                {
                    statusText = getString(R.string.starting);
                    tvNetStatus.setText(statusText + " " + MiraViaApp.getUserActionPref());
                }
                if (imgNetStatus != null)
                {
                    imgNetStatus.setImageDrawable(getResources().getDrawable(R.drawable.change_state));
                    Animatable frameAnimation = (Animatable) imgNetStatus.getDrawable();
                    frameAnimation.start();
                }
                return;
            }
            else
            {
                if (service.isNetworkUnavailable())
                {
                    status = 0;
                }
            }
        }

        // Every nonzero status, local or global, shows the global network text; only 0 switches to
        // the wait-for-network message.
        if (tvNetStatus != null)
        {
            if (status != 0)
            {
                statusText = getString(R.string.network_status_global);
                tvNetStatus.setText(statusText + " " + MiraViaApp.getUserActionPref());
            }
            else
            {
                tvNetStatus.setText(R.string.wait_for_network);
            }
        }

        // Values outside 0 to 2 leave the icon as it was.
        switch (status)
        {
            case 0:
                if (imgNetStatus != null)
                {
                    imgNetStatus.clearAnimation();
                    imgNetStatus.setImageDrawable(getResources().getDrawable(R.drawable.network_status_unavailable));
                }
                break;
            case 1:
                if (imgNetStatus != null)
                {
                    imgNetStatus.clearAnimation();
                    imgNetStatus.setImageDrawable(getResources().getDrawable(R.drawable.network_status_local));
                }
                break;
            case 2:
                if (imgNetStatus != null)
                {
                    imgNetStatus.clearAnimation();
                    imgNetStatus.setImageDrawable(getResources().getDrawable(R.drawable.network_status_global));
                }
                break;
        }
    }

    void ensureServiceRunning()
    {
        // During a stop the start is only recorded as pending; the later stop broadcast sees the
        // flag and calls this method again.
        if(service != null && service.isStopping())
        {
            service.setRestartPending(true);
            return;
        }

        // A start needs usable external storage (code 7 on failure) and a network state of 2 (code
        // 0 otherwise). Either failure leaves this screen for login.
        if(!isStorageAvailable())
        {
            MiraVia.writeServerLog("Close main activity on fail sheckSdCardStatus");
            returnToLogin(7);
            return;
        }

        int netStatus = MiraViaService.getNetworkState(MainActivity.this);

        if (netStatus != 2)
        {
            returnToLogin(0);
        }
        else
        {
            updateNetworkStatus(2);
            // The service is started as well as bound before startServer, so it can outlive this
            // activity.
            Intent serviceIntent = new Intent(MainActivity.this, MiraViaService.class);
            serviceIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startService(serviceIntent);
            service.startServer();
        }

    }

    /**
     * Sets the status to local first, then stops sockets when asked and then the server. A missing
     * service or a refused stop returns to login with code 1; after a successful call the stop
     * broadcast completes the flow.
     */
    void stopGsService(boolean stopSocket)
    {
        Tracer.traceEnter();

        updateNetworkStatus(1);

        if (service == null)
        {
            MiraVia.writeServerLog("Close main activity on service == null in stopGsService func");
            returnToLogin(1);

        }
        else
        {
            if (stopSocket)
            {
                service.stopSockets();
            }
            if (!service.stopServer())
            {
                returnToLogin(1);
            }

            Tracer.traceExit();
        }
    }

    private void initViews()
    {
        // Must run after setContentView; it sets stopButton and usersAdapter, which the receiver
        // and handler later use.
        stopButton = (Button) findViewById(R.id.btn_stop);
        TextView textVersion = (TextView) findViewById(R.id.gs_ver);
        textVersion.setText(MiraViaApp.getAppVersion());

        TextView textSocketsVersion = (TextView) findViewById(R.id.gs_sockver);
        textSocketsVersion.setText(MiraViaApp.getLibVersion());

        TextView textConnectedTo = (TextView) findViewById(R.id.connectedto);
        textConnectedTo.setText(getString(R.string.connected_, app.getServerName()));

        usersList = (ListView) findViewById(R.id.list_users_logged_in);

        usersAdapter = new UsersLoggedInAdapter();
        usersList.setAdapter(usersAdapter);
    }

    private void returnToLogin(int errCode)
    {
        Tracer.traceEnter();

        // CLEAR_TOP reuses an existing LoginActivity in the task and removes what sits above it.
        // main_result carries the reason code: -1 for a user close, 0 for network problems, 1 for
        // a failed stop, 7 for storage.
        Intent loginIntent = new Intent(getBaseContext(), LoginActivity.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        loginIntent.putExtra("com.evvitia.miravia.from_main", true);
        loginIntent.putExtra("com.evvitia.miravia.main_result", errCode);
        startActivity(loginIntent);
        // This screen is always finished, so returning from login never comes back to it.
        finish();

        Tracer.traceExit();
    }

    public void nativeCrashed()
    {
        // The exception is only printed to log the current Java stack; it is not thrown, and the
        // crash handler screen opens afterwards.
        RuntimeException e = new RuntimeException("crashed here (native trace should follow after the Java trace)");
        e.printStackTrace();

        startActivity(new Intent(this, CrashHandlerActivity.class));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean result = true;
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                // Back on a running server only finishes the screen and leaves the server running.
                // Otherwise a stop is attempted: success finishes, failure returns to login with
                // -1. With no bound service, Back is consumed and nothing happens.
                if (service != null)
                {
                    if (service.isServerRunning() || service.stopServer())
                    {
                        finish();
                    }
                    else
                    {
                        MiraVia.writeServerLog("Close main activity by button 'Back'");
                        returnToLogin(-1);
                    }
                }
                break;
            default:
                result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    /**
     * Single place that toggles the stop button, used by the stop path and by every broadcast
     * branch.
     */
    void setStopButtonEnabled(boolean enabled)
    {
        stopButton.setEnabled(enabled);
    }

    private void updateUsersList()
    {
        // Command 2 returns the current entries. An empty result with a nonzero count leaves the
        // adapter's previous list in place, while a zero count clears it with null.
        if (usersStorage.getUserCount() > 0)
        {
            UsersLoggedInAdapter.UserInfo[] uis = new UsersLoggedInAdapter.UserInfo[usersStorage.getUserCount()];
            uis = usersStorage.handleCommand(2, null, null);
            Tracer.logVerbose("main_status", "uifs = " + uis.length);
            if (uis.length > 0)
            {
                usersAdapter.setUsers(uis);
            }
        }
        else
        {
            usersAdapter.setUsers(null);
        }
    }

    @Override
    public BaseDialog createDialog(int id)
    {
        BaseDialog dialog = null;
        // Id 1 is the connection error dialog and id 2 is the missing-permission dialog shown
        // after a denied startup request; every other id goes to the base class.
        switch (id)
        {
            case 1:
                dialog = ErrorDialog.computeWidth();
                ((ErrorDialog) dialog).configure(getString(R.string.connection_error),
                            getString(R.string.connection_error_text), false);
                break;
            case 2:
                dialog = ErrorDialog.computeWidth();
                ((ErrorDialog) dialog).configure(getString(R.string.no_permissions_granted),
                            getString(R.string.no_permissions_granted_text), false);
                break;
            default:
                dialog = super.createDialog(id);
                break;
        }
        Tracer.traceExit();
        return dialog;
    }
}

/*
 * A single class plays many unrelated callback and helper roles. Which role it plays depends on an
 * int kind and on the object stored in delegate, and each method casts delegate to the type it
 * needs. Constructors fix kind and build or take the delegate. Most methods then only forward to
 * it: image-header stream reading, stream-to-file encoding with a pooled buffer, cache-key
 * digesting, pooled lock reuse, latch release, connection and measurement-session callbacks, and
 * image viewer setup. A method is usable only on an instance whose delegate holds the type that
 * method casts to. The two session methods share state through the host's preferences: a
 * pending-session flag set by one is acted on by startSession.
 */
package com.bumptech.glide;

import accessibility.ViewPagerListener;

import app.filebrowser.actions.ActionCallback;

import android.app.ActivityManager;
import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import arrays.ByteArrayPool;

import cache.CacheProvider;

import checks.Checks;

import app.viewer.image.ImageViewerClickListener;

import clients.ConnectionFailureHandler;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.measurement.V_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.measurement.internal.zzjh;
import com.evvitia.miravia.ui.FullscreenBaseActivity;
import com.evvitia.miravia.viewers.image.GsImageViewerActivity;
import com.evvitia.miravia.viewers.image.GsImageViewerScreenView;

import app.util2.ConnectionCallbacks;
import app.util2.ConnectionClient;
import app.util2.ConnectionListener;
import connection.EditTextHelper;

import encoding.CacheKeyWriter;
import encoding.DataEncoder;
import encoding.EncodingOptions;

import events.MeasurementEventListener;

import factories.ResourceCallback;

import holders.ContextHolder;

import inject.ValueProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import jobs.JobParams;

import kotlin.NoWhenBranchMatchedException;

import loaders.AssetModelLoader;
import loaders.CachingLoader;
import loaders.FetcherFactory;
import loaders.Loader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import loaders.ModelCache;
import loaders.MultiLoaderFactory;
import loaders.WrappingLoader;

import locks.WriteLock;

import measurement.ConsentCodes;
import measurement.EventCallback;
import measurement.MeasurementHost;
import measurement.MeasurementLog;
import measurement.MeasurementPreferences;
import measurement.ResponseCallback;
import measurement.SessionComponent;

import app.filesystem.ObserverAdapter;

import pagers.PagerAccessibility;

import paging.PageChangeCallback;

import parsing.StreamReader;

import pooling.ObjectPool;

import reflection.Property;

import tasks.ServiceCallback;
import tasks.ServiceConnector;
import tasks.ServiceListener;

import time.TimeSource;

import transformers.TvPageTransformer;

import util.LazyValue;
import util.MenuItems;

import values.ProvidedValue;

import app.viewer.FileImage;
import app.viewer.PlaceholderImage;
import app.viewer.UriImage;
import app.viewer.ViewerActions;
import viewer.ViewerItem;

/**
 * Only kind, delegate and the constructor used decide which methods work; calling one whose cast
 * does not match delegate throws ClassCastException.
 */
public final class h_2 implements StreamReader, ConnectionCallbacks, ConnectionListener, ValueProvider, ViewPagerListener, LoaderRegistry, FetcherFactory, DataEncoder, LoaderFactory, ResourceCallback, CacheKeyWriter, ServiceCallback, ServiceListener, ServiceConnector, EventCallback, ResponseCallback {

    /**
     * Read only by buildLoader; the other methods dispatch purely on the runtime type of delegate.
     */
    public final int kind;
    /**
     * The one piece of state every method works through. It is final, so an instance keeps the
     * same role for its whole life.
     */
    public final Object delegate;

    /**
     * Stores the pair as given. The caller must pick a kind and a delegate that agree with the
     * methods it will later call.
     */
    public h_2(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Copying source.s into a fresh HashMap before wrapping it means later changes to source.s do
     * not show through. The cast requires source.s to be a HashMap.
     */
    public h_2(g_2 source) {
        kind = 0;
        delegate = Collections.unmodifiableMap(new HashMap((HashMap) source.s));
    }

    /**
     * Kind 15 gets a ModelCache for buildLoader, 21 a buffer for updateCacheKey and 23 a latch for
     * the three completion callbacks. Any other kind gets a deque used as the lock pool by
     * obtainLock and releaseLock.
     */
    public h_2(int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                delegate = new ModelCache(7);
                break;
            case 21:
                // Four bytes is exactly one int, which updateCacheKey rewrites from position 0 on
                // each call.
                delegate = ByteBuffer.allocate(4);
                break;
            case 23:
                // A count of 1 means whichever of onSuccess, onFailure or onCanceled runs first
                // releases waiters; later calls leave the count at zero.
                delegate = new CountDownLatch(1);
                break;
            default:
                delegate = new ArrayDeque();
                break;
        }
    }

    public h_2(boolean initialValue) {
        kind = 1;
        delegate = new AtomicBoolean(initialValue);
    }

    public h_2(EditText editText) {
        kind = 8;
        delegate = new EditTextHelper(editText);
    }

    /**
     * Sets up the viewer screen and binds this instance to it. The four menu items are shown or
     * hidden from the view model's action availability, with the second and third both following
     * secondaryAction. Each item is bound to a click action by index, the pager is configured, and
     * a page-change callback and an update observer both receive this, so showPageTitle can later
     * update the title.
     */
    public h_2(GsImageViewerScreenView screenView) {
        kind = 10;
        delegate = screenView;
        // The title starts empty and is filled per page by showPageTitle.
        screenView.setToolbarTitle("");
        ((MenuItem) screenView.firstItemDelegate.getValue(screenView, GsImageViewerScreenView.delegatedProperties[0])).setVisible(screenView.viewModel.state.primaryAction.available);
        ((MenuItem) screenView.secondItemDelegate.getValue(screenView, GsImageViewerScreenView.delegatedProperties[1])).setVisible(screenView.viewModel.state.secondaryAction.available);
        ((MenuItem) screenView.thirdItemDelegate.getValue(screenView, GsImageViewerScreenView.delegatedProperties[2])).setVisible(screenView.viewModel.state.secondaryAction.available);
        ((MenuItem) screenView.fourthItemDelegate.getValue(screenView, GsImageViewerScreenView.delegatedProperties[3])).setVisible(screenView.viewModel.state.tertiaryAction.available);
        // Indices 0 to 3 follow the order of the four delegated menu properties.
        MenuItems.setOnClick((MenuItem) screenView.firstItemDelegate.getValue(screenView, GsImageViewerScreenView.delegatedProperties[0]), new ViewerActions(screenView, 0));
        MenuItems.setOnClick((MenuItem) screenView.secondItemDelegate.getValue(screenView, GsImageViewerScreenView.delegatedProperties[1]), new ViewerActions(screenView, 1));
        MenuItems.setOnClick((MenuItem) screenView.thirdItemDelegate.getValue(screenView, GsImageViewerScreenView.delegatedProperties[2]), new ViewerActions(screenView, 2));
        MenuItems.setOnClick((MenuItem) screenView.fourthItemDelegate.getValue(screenView, GsImageViewerScreenView.delegatedProperties[3]), new ViewerActions(screenView, 3));
        FullscreenBaseActivity fullscreenBaseActivity = screenView.fullscreenActivity;
        // Shows the system UI first, then schedules it to hide, so it starts visible and then goes
        // away.
        fullscreenBaseActivity.showSystemUI();
        fullscreenBaseActivity.hideSystemUiDelayed();
        ViewPager2 pager = screenView.getPager();
        Context context = pager.getContext();
        // A null context or a service of another type leaves uiModeManager null, and the TV
        // transformer is skipped.
        Object systemService = context != null ? context.getSystemService("uimode") : null;
        UiModeManager uiModeManager = systemService instanceof UiModeManager ? (UiModeManager) systemService : null;
        // The page transformer is only used on television devices (mode type 4)
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == 4) {
            // The transformer's duration comes from the platform's medium animation time resource.
            long duration = context.getResources().getInteger(android.R.integer.config_mediumAnimTime);
            pager.setPageTransformer(new TvPageTransformer(duration));
        }
        // ViewPager2 keeps one page on each side of the current one attached.
        screenView.getPager().setOffscreenPageLimit(1);
        screenView.getPager().setAdapter(screenView.adapter);
        screenView.getPager().setOnClickListener(new ImageViewerClickListener(screenView, 1));
        ((ArrayList) screenView.getPager().t.b).add(new PageChangeCallback(screenView, this));
        screenView.viewModel.state.updates.e(screenView.viewerActivity, new ObserverAdapter(11, new ActionCallback(17, screenView, this)));
    }

    public h_2(Context context) {
        kind = 12;
        ContextHolder contextHolder = new ContextHolder(context, 5, false);
        delegate = contextHolder;
    }

    /**
     * Only a non-empty string of exactly one character is mapped through ConsentCodes.
     * TextUtils.isEmpty is true for null, so null, "" and "ab" all give UNINITIALIZED. The result
     * is wrapped with kind 25.
     */
    public static h_2 ofSingleChar(String value) {
        zzjh consent;
        if (!TextUtils.isEmpty(value) && value.length() <= 1) {
            consent = ConsentCodes.fromChar(value.charAt(0));
        } else {
            consent = zzjh.UNINITIALIZED;
        }
        return new h_2(25, consent);
    }

    @Override
    public Object get() {
        // Delegates to the wrapped provider, then rejects a null result instead of passing it on.
        ProvidedValue providedValue = (ProvidedValue) ((ValueProvider) delegate).get();
        if (providedValue == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return providedValue;
    }

    /**
     * Looks up the item at position and shows its name as the toolbar title. A null item leaves
     * the title unchanged. A UriImage returns early, so the previous title stays. A type other
     * than the three handled ones throws NoWhenBranchMatchedException.
     */
    public void showPageTitle(int position) {
        GsImageViewerScreenView screenView = (GsImageViewerScreenView) delegate;
        ViewerItem item = (ViewerItem) screenView.adapter.getItemOrNull(position);
        if (item != null) {
            String realName;
            if (item instanceof FileImage) {
                realName = ((FileImage) item).file.getRealName();
            } else {
                if (item instanceof PlaceholderImage) {
                    realName = ((PlaceholderImage) item).name;
                } else {
                    if (!(item instanceof UriImage)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    return;
                }
            }
            screenView.setToolbarTitle(realName);
        }
    }

    @Override
    public Loader buildLoader(MultiLoaderFactory factory) {
        // Kind 14 needs an AssetManager delegate and passes this as the fetcher factory, so the
        // loader calls back into createAssetFetcher. Kind 15 reuses the ModelCache made by the int
        // constructor.
        switch (kind) {
            case 14:
                return new AssetModelLoader(0, (AssetManager) delegate, this);
            case 15:
                return new CachingLoader(1, (ModelCache) delegate);
            default:
                return new WrappingLoader(this);
        }
    }

    /**
     * Runs on the worker thread. If the session has expired by wall-clock time, a new session is
     * marked pending. It starts at once only when the process importance is 100; otherwise the
     * flag stays set and updateSession starts it on the next activity.
     */
    public void checkForegroundSession() {
        ((SessionComponent) delegate).checkOnWorkerThread();
        MeasurementHost host = (MeasurementHost) ((SessionComponent) delegate).r_2;
        MeasurementHost.requirePreferences(host.preferences);
        TimeSource clock = host.clock;
        // getClass is called only to force a NullPointerException if clock is null; the time
        // itself comes from System.currentTimeMillis.
        clock.getClass();
        if (host.preferences.isSessionExpired(System.currentTimeMillis())) {
            MeasurementHost.requirePreferences(host.preferences);
            host.preferences.newSessionPending.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is IMPORTANCE_FOREGROUND
            if (runningAppProcessInfo.importance == 100) {
                MeasurementLog log = host.log;
                MeasurementHost.requireLog(log);
                log.debug.log("Detected application was in foreground");
                clock.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    @Override
    public DataFetcher createAssetFetcher(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.k_2(assetManager, path, 0);
    }

    @Override
    public Object createResource() {
        JobParams params = (JobParams) delegate;
        return new com.bumptech.glide.load.engine.a_2((CacheProvider) params.cacheProvider, (ObjectPool) params.pool);
    }

    @Override
    public DataFetcher createUriFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) delegate, uri, 1);
    }

    /**
     * Both arguments must be non-null, but neither affects the result: every property shares the
     * one lazy value.
     */
    public Object getValue(Object thisRef, Property property) {
        Checks.checkNotNull("thisRef", thisRef);
        Checks.checkNotNull("property", property);
        return ((LazyValue) delegate).get();
    }

    @Override
    public void logFailure(String message, int status, Throwable throwable, byte[] response, Map headers) {
        ((com.google.android.gms.measurement.internal.d_2) delegate).z(message, status, throwable, response, headers);
    }

    @Override
    public void logErrorEvent(String origin, String detail, Bundle bundle) {
        com.google.android.gms.measurement.internal.b_2 eventLogger = (com.google.android.gms.measurement.internal.b_2) delegate;
        // Only a null or empty origin is accepted. Any other origin throws before anything is
        // logged, and the logged origin is always "auto".
        if (!TextUtils.isEmpty(origin)) {
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((MeasurementHost) eventLogger.r_2).clock.getClass();
        eventLogger.B("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public void updateCacheKey(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        // A null value adds nothing to the digest, not even keyBytes, so a missing option and an
        // absent one hash the same.
        Integer integer = (Integer) value;
        if (integer == null) {
            return;
        }
        messageDigest.update(keyBytes);
        ByteBuffer byteBuffer = (ByteBuffer) delegate;
        // The buffer is shared by every call on this instance. Synchronizing keeps one thread's
        // position reset and put from mixing with another's.
        synchronized (byteBuffer) {
            // putInt moves the position to 4. Without this reset, a second call would throw
            // BufferOverflowException on the 4-byte buffer.
            byteBuffer.position(0);
            // ByteBuffer defaults to big-endian, so 300 is digested as the bytes 00 00 01 2C.
            messageDigest.update(byteBuffer.putInt(integer.intValue()).array());
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        ConnectionClient client = (ConnectionClient) delegate;
        // A result whose s is 0 goes on to fetch the remote service with the client's scopes.
        // Every other result goes to the listener, if one is set.
        if (connectionResult.s == 0) {
            client.getRemoteService(null, client.getScopes());
            return;
        }
        ConnectionListener listener = client.connectionListener;
        if (listener != null) {
            listener.onConnectionResult(connectionResult);
        }
    }

    @Override
    public void onConnectionResult(ConnectionResult connectionResult) {
        ((ConnectionFailureHandler) delegate).onConnectionResult(connectionResult);
    }

    @Override
    public boolean perform(View view) {
        ViewPager2 viewPager = (ViewPager2) view;
        PagerAccessibility pagerAccessibility = (PagerAccessibility) delegate;
        int nextItem = viewPager.getCurrentItem() + 1;
        ViewPager2 pager = (ViewPager2) pagerAccessibility.pager;
        if (pager.I) {
            pager.c(nextItem, true);
        }
        return true;
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) delegate).countDown();
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) delegate).countDown();
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) delegate).countDown();
    }

    public WriteLock obtainLock() {
        WriteLock lock;
        // The deque is only touched under its own lock, so obtainLock and releaseLock can run on
        // different threads.
        synchronized ((ArrayDeque) delegate) {
            lock = (WriteLock) ((ArrayDeque) delegate).poll();
        }
        // An empty pool is not an error; a fresh lock is created.
        if (lock == null) {
            return new WriteLock();
        }
        return lock;
    }

    public void releaseLock(WriteLock lock) {
        synchronized ((ArrayDeque) delegate) {
            // At most 10 locks are kept for reuse
            if (((ArrayDeque) delegate).size() < 10) {
                ((ArrayDeque) delegate).offer(lock);
            }
        }
    }

    /**
     * Registers a listener once. A listener equal to one already stored as a Pair's first element
     * is logged and ignored. Otherwise it is wrapped and stored under the list lock. Registration
     * is then tried directly on f; if f is null or throws one of the listed exceptions, a V_2 task
     * carrying the wrapper is handed to c.
     */
    public void registerEventListener(MeasurementEventListener listener) {
        j0_2 measurementSdk = (j0_2) delegate;
        ArrayList listeners = measurementSdk.c;
        g0_2 wrapper;
        synchronized (listeners) {
            for (int index = 0; index < listeners.size(); index++) {
                if (listener.equals(((Pair) listeners.get(index)).first)) {
                    Log.w("FA", "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new g0_2(listener);
            // Stored before the remote call, so the listener stays in the list even if
            // registration fails.
            listeners.add(new Pair(listener, wrapper));
        }
        if (measurementSdk.f != null) {
            try {
                measurementSdk.f.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException exception) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        measurementSdk.c(new V_2(measurementSdk, wrapper, 3));
    }

    /**
     * Returns the next byte as 0 to 255 and throws EndOfFileException at end of stream. The catch
     * rethrows every Throwable unchanged through sneakyThrow, including IOException, which the
     * signature does not declare.
     */
    @Override
    public short readByte() throws DefaultImageHeaderParser$Reader$EndOfFileException {
        try {
            int read = ((InputStream) delegate).read();
            if (read != -1) {
                return (short) read;
            }
            throw new DefaultImageHeaderParser$Reader$EndOfFileException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int readBytes(int byteCount, byte[] buffer) throws DefaultImageHeaderParser$Reader$EndOfFileException {
        try {
            int lastRead = 0;
            int totalRead = 0;
            // Loops because one read may return fewer bytes than asked. It stops once byteCount
            // bytes are in or the stream ends.
            while (totalRead < byteCount && (lastRead = ((InputStream) delegate).read(buffer, totalRead, byteCount - totalRead)) != -1) {
                totalRead += lastRead;
            }
            // A short read is returned as is: asking for 10 bytes with 4 left returns 4. Only a
            // read that got nothing and hit the end throws. A byteCount of 0 never enters the loop
            // and returns 0.
            if (totalRead == 0 && lastRead == -1) {
                throw new DefaultImageHeaderParser$Reader$EndOfFileException();
            }
            return totalRead;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int readUnsignedShort() throws DefaultImageHeaderParser$Reader$EndOfFileException {
        // Big-endian: bytes 0x01 then 0x02 give 258. The first readByte call runs before the
        // second, as Java evaluates operands left to right.
        return readByte() << 8 | readByte();
    }

    /**
     * Copies the stream to the file through a 64 KiB buffer borrowed from the pool. It returns
     * true only after a successful close. An IOException is logged at debug level and gives false.
     * The input stream is not closed here.
     */
    @Override
    public boolean encode(Object data, File file, EncodingOptions options) {
        InputStream inputStream = (InputStream) data;
        ByteArrayPool arrayPool = (ByteArrayPool) delegate;
        byte[] buffer = (byte[]) arrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            success = true;
        } catch (IOException exception) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", exception);
            }
        } finally {
            // Runs after the try's own close too. A second close on a FileOutputStream has no
            // effect, and this close covers the paths where an exception skipped the first.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            // The buffer goes back to the pool on every path, success or failure.
            arrayPool.put(buffer);
        }
        return success;
    }

    /**
     * Returns how many bytes were really skipped: asking for 100 with 30 left returns 30. A
     * negative total returns 0 without touching the stream.
     */
    @Override
    public long skip(long total) {
        try {
            InputStream inputStream = (InputStream) delegate;
            if (total < 0) {
                return 0L;
            }
            long remaining = total;
            while (remaining > 0) {
                long skipped = inputStream.skip(remaining);
                // InputStream.skip may return 0 before the end. Reading one byte tells a stalled
                // skip apart from a real end of stream, so the loop cannot spin forever.
                if (skipped <= 0) {
                    if (inputStream.read() == -1) {
                        break;
                    }
                    skipped = 1;
                }
                remaining -= skipped;
            }
            return total - remaining;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Does nothing when the host is disabled. Otherwise it records the activity time and derives
     * the session id in whole seconds (5000 ms gives 5). It stores the id as the "_sid" property
     * and in preferences, clears the pending flag and logs an "_s" event carrying the id. The
     * logged start time uses elapsedRealtime, not timestamp.
     */
    public void startSession(long timestamp) {
        ((SessionComponent) delegate).checkOnWorkerThread();
        MeasurementHost host = (MeasurementHost) ((SessionComponent) delegate).r_2;
        if (host.isEnabled()) {
            MeasurementPreferences preferences = host.preferences;
            MeasurementHost.requirePreferences(preferences);
            preferences.lastActivityTime.set(timestamp);
            host.clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            MeasurementLog log = host.log;
            MeasurementHost.requireLog(log);
            log.debug.logWithValue("Session started, time", Long.valueOf(elapsedRealtime));
            long sessionId = timestamp / 1000;
            Long sessionIdValue = Long.valueOf(sessionId);
            com.google.android.gms.measurement.internal.b_2 eventLogger = host.eventLogger;
            MeasurementHost.requireEventLogger(eventLogger);
            eventLogger.H(timestamp, sessionIdValue, "auto", "_sid");
            MeasurementHost.requirePreferences(preferences);
            preferences.sessionId.set(sessionId);
            preferences.newSessionPending.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            MeasurementHost.requireEventLogger(eventLogger);
            eventLogger.E(timestamp, bundle, "auto", "_s");
            String referrer = preferences.referrer.get();
            // A referrer is logged as an extra "_ssr" event only when the stored value is
            // non-empty.
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                MeasurementHost.requireEventLogger(eventLogger);
                eventLogger.E(timestamp, referrerBundle, "auto", "_ssr");
            }
        }
    }

    /**
     * An expired session marks a new one pending and resets the session store. The activity time
     * is updated in every case. Any pending flag, including one left by checkForegroundSession,
     * then starts a session at this timestamp.
     */
    public void updateSession(long timestamp) {
        ((SessionComponent) delegate).checkOnWorkerThread();
        ((SessionComponent) delegate).checkInitialized();
        MeasurementHost host = (MeasurementHost) ((SessionComponent) delegate).r_2;
        MeasurementHost.requirePreferences(host.preferences);
        if (host.preferences.isSessionExpired(timestamp)) {
            MeasurementHost.requirePreferences(host.preferences);
            host.preferences.newSessionPending.set(true);
            host.getSessionStore().reset();
        }
        MeasurementHost.requirePreferences(host.preferences);
        host.preferences.lastActivityTime.set(timestamp);
        if (host.preferences.newSessionPending.get()) {
            startSession(timestamp);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the unchecked cast lets a
        // checked exception escape undeclared. The RuntimeException return type lets callers write
        // throw so the compiler sees that path end.
        throw (T) thrown;
    }
}

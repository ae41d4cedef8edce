/*
 * Lets one class play many unrelated roles: each constructor stores a delegate in field, and kind
 * records which role was chosen. Each interface method casts field to the type it needs, so an
 * instance must only receive calls for the role it was built for. The largest role is built from a
 * Context and an id and keeps per-day records in SharedPreferences. recordHeartBeat adds the
 * current yyyy-MM-dd day under a caller-given key, getAllHeartBeats reads past days back, and
 * cleanupOldEntries prunes all but today. These synchronized methods call one another, which
 * relies on the instance lock being reentrant.
 */
package app.heartbeat;

import accessibility.NodeInfo;
import accessibility.NodeProviderApi26;
import accessibility.NodeProviderLegacy;

import analytics.EventLogger;
import analytics.EventLoggerImpl;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import animation.ContentBuilder;
import animation.ContentPayload;
import animation.InsetsCompat;
import animation.InsetsImpl;
import animation.InsetsListener;
import animation.ViewCompatHelper;
import animation.ViewCompatImpl;

import api31.ContentInfoHelper;

import appsettings.AppSettings;

import checks.NullChecks;

import app.flow.collect.MappingCollector;

import collections.ArrayUtils;


import compat.Api24Store;

import coordinator.ChildLayoutParams;

import coroutines.ContinuationHandle;

import diagnostics.CrashHandlingCallable;
import diagnostics.TaskUtils;

import encoding.ValueEncoder;

import events.AnalyticsEventReceiver;

import flow.DataCollector;
import flow.DataFlow;

import fonts.ProviderQuery;

import functions.DataProducer;

import heartbeatinfo.HeartBeatResult;
import heartbeatinfo.PreApi24Store;

import holder.ControllerHolder;

import info.AppComponentInfoHolder;

import insets.EdgeInsets;

import java.io.IOException;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeoutException;

import app.json.encoder.JsonConfig;
import app.json.encoder.JsonValueWriter;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import logging.Logger;

import kotlin.Unit;

import app.metrics.ViewUtilsApi19;

import parcel.ParcelReader;

import recycler.BoundsCallback;
import recycler.ItemLayoutParams;
import recycler.LayoutManagerBase;
import recycler.RecyclerAdapter;
import recycler.UpdateCallback;

import app.resources4.StringIds;

import tasks.Task;
import tasks.TaskContinuation;

import text.HtmlText;

import app.observers2.AndroidCompat;

import app.util.CommonUtils;



import app.util2.MultiTaskWorker;

public class HeartBeatStore implements AnalyticsEventReceiver, TaskContinuation, InsetsListener, ValueEncoder, UpdateCallback, BoundsCallback, ProviderQuery, ContentBuilder, DataFlow {
    /**
     * Shared instance that MultiplexedHandler fills lazily with double-checked locking; volatile
     * makes a fully constructed instance visible to threads that read it without taking the lock.
     */
    public static volatile HeartBeatStore instance;
    /**
     * Role tag set once by the constructor. Within this class only onApplyWindowInsets branches on
     * it: kind 5 takes the CoordinatorLayout path and every other value takes the EdgeInsets path.
     */
    public final int kind;
    /**
     * Delegate for the current role. Each method casts it to a fixed type, so it must match the
     * constructor used. It stays null after the (int, boolean) constructor.
     */
    public Object field;

    /**
     * Builds the delegate from the role number alone. Kinds 6 and 21 choose between two
     * implementations by SDK level, and kind 11 uses ViewUtilsApi19. Any other value gets an empty
     * HashSet, which is the type getStoredSet casts to.
     */
    public HeartBeatStore(int i) {
        this.kind = i;
        switch (i) {
            case 6:
                if (Build.VERSION.SDK_INT >= 24) {
                    this.field = new Api24Store();
                    return;
                } else {
                    this.field = new PreApi24Store();
                    return;
                }
            case 11:
                this.field = new ViewUtilsApi19();
                return;
            case 21:
                if (Build.VERSION.SDK_INT >= 26) {
                    this.field = new NodeProviderApi26(this);
                    return;
                } else {
                    this.field = new NodeProviderLegacy(this);
                    return;
                }
            default:
                this.field = new HashSet();
                return;
        }
    }

    /**
     * Stores the caller's delegate unchanged; the caller must pass the type that the intended
     * methods cast to.
     */
    public HeartBeatStore(int i, Object obj) {
        this.kind = i;
        this.field = obj;
    }

    /**
     * Leaves field null, so close and query see a null client and do nothing; methods that
     * dereference field cannot be used.
     */
    public HeartBeatStore(int i, boolean flag) {
        this.kind = i;
    }

    /**
     * The insert, remove and move callbacks forward each range straight to the wrapped
     * RecyclerAdapter without adjusting positions.
     */
    @Override
    public void onInserted(int position, int len) {
        ((RecyclerAdapter) this.field).notifyRangeInserted(position, len);
    }

    @Override
    public void onRemoved(int position, int len) {
        ((RecyclerAdapter) this.field).notifyRangeRemoved(position, len);
    }

    /**
     * Finishes the ContentInfo.Builder created by the (ClipData, int) constructor and wraps the
     * result first in Logger, then in ContentPayload.
     */
    @Override
    public ContentPayload build() {
        return new ContentPayload(new Logger(((ContentInfo.Builder) this.field).build()));
    }

    @Override
    public void onMoved(int position, int len) {
        ((RecyclerAdapter) this.field).notifyItemMoved(position, len);
    }

    /**
     * Releases the provider client acquired by the (Context, Uri) constructor. A null client,
     * which is what acquisition returns when no provider matches the Uri, is skipped.
     */
    @Override
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.field;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    /**
     * Like setFlags and setExtras, this mutates the held ContentInfo.Builder in place through
     * ContentInfoHelper, so it only affects payloads produced by later build calls.
     */
    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.field, uri);
    }

    @Override
    public Cursor query(Uri uri, String[] cols, String[] where) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.field;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // The selection has exactly one placeholder, so where is expected to hold one
            // argument; no sort order or cancellation signal is passed.
            return contentProviderClient.query(uri, cols, "query = ?", where, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * Unlike the other three list callbacks, change notices go through the adapter's observable
     * and carry the payload object along.
     */
    @Override
    public void onChanged(int position, int len, Object obj) {
        ((RecyclerAdapter) this.field).observable.notifyRangeChanged(position, len, obj);
    }

    /**
     * Right edge of the usable area is width minus right padding; for example, width 1080 with
     * padding 16 gives 1064.
     */
    @Override
    public int getParentEnd() {
        LayoutManagerBase layoutManager = (LayoutManagerBase) this.field;
        return layoutManager.width - layoutManager.getPaddingRight();
    }

    /**
     * The start edge includes the item decoration inset and the left margin; for example, left
     * 100, decor 8 and margin 4 give 88.
     */
    @Override
    public int getChildStart(View child) {
        ItemLayoutParams columnLp = (ItemLayoutParams) child.getLayoutParams();
        return child.getLeft() - ((ItemLayoutParams) child.getLayoutParams()).decorInsets.left - columnLp.leftMargin;
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View recyclerView, InsetsCompat newInsets) {
        switch (this.kind) {
            case 5: {
                InsetsImpl insetsCompat = newInsets.impl;
                CoordinatorLayout layout = (CoordinatorLayout) this.field;
                // Unchanged insets skip all work and are returned as given. Only a new value is
                // cached on the layout, decides drawing, is offered to children and triggers a
                // relayout.
                if (!Objects.equals(layout.E_3, newInsets)) {
                    layout.E_3 = newInsets;
                    int top = newInsets.getSystemWindowTop();
                    int i = 0;
                    boolean willNotDraw = true;
                    boolean hasTop;
                    if (top > 0) {
                        hasTop = true;
                    } else {
                        hasTop = false;
                    }
                    layout.F = hasTop;
                    // The layout draws whenever there is a top inset or a background; it is left
                    // undrawn only when both are absent.
                    layout.setWillNotDraw(hasTop || layout.getBackground() != null ? false : willNotDraw);
                    // Only children with fitsSystemWindows and a behavior are offered the insets,
                    // in child order. Each behavior may return replacement insets, which the next
                    // child then receives. The loop stops at the first result that is consumed.
                    if (!insetsCompat.isConsumed()) {
                        int childCount = layout.getChildCount();
                        for (; i < childCount; i++) {
                            View child = layout.getChildAt(i);
                            WeakHashMap weakhashmap = ViewCompatHelper.viewMap;
                            if (child.getFitsSystemWindows() && ((ChildLayoutParams) child.getLayoutParams()).behavior != null
                                    && (newInsets = ((ChildLayoutParams) child.getLayoutParams()).behavior.onApplyWindowInsets(layout, child, newInsets)).impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                    layout.requestLayout();
                }
                // Returns the last insets produced by a child behavior, or the input when none
                // replaced them.
                return newInsets;
            }
            // Copies the bottom, left and right system insets into EdgeInsets, leaves the top
            // untouched, and returns the insets unconsumed.
            default: {
                EdgeInsets edgeInsets = (EdgeInsets) this.field;
                edgeInsets.bottomInset = newInsets.getSystemWindowBottom();
                edgeInsets.leftInset = newInsets.getSystemWindowLeft();
                edgeInsets.rightInset = newInsets.getSystemWindowRight();
                edgeInsets.applyInsets();
                return newInsets;
            }
        }
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.field, flags);
    }

    /**
     * Forwards the bundle as an event with a fixed origin and name; field must hold an
     * EventLoggerImpl.
     */
    @Override
    public void onEvent(Bundle params) {
        ((EventLoggerImpl) (EventLogger) this.field).logEvent("clx", "_ae", params);
    }

    public NodeInfo getBatchForMode(int mode) {
        return null;
    }

    public NodeInfo getEmptyBatch(int mode) {
        return null;
    }

    /**
     * Runs the wrapped MultiTaskWorker with the collector wrapped in a MappingCollector. The
     * coroutine suspension marker is passed up so the caller suspends too; any other result means
     * the flow finished and is reported as Unit.
     */
    @Override
    public Object collect(DataCollector collector, ContinuationHandle continuation) {
        Object collect = ((MultiTaskWorker) this.field).collect(new MappingCollector(collector, 0), continuation);
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void setExtras(Bundle extras) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.field, extras);
    }

    @Override
    public View getChildAt(int index) {
        return ((LayoutManagerBase) this.field).getChildAt(index);
    }

    /**
     * Left padding marks the start edge and pairs with getParentEnd.
     */
    @Override
    public int getParentStart() {
        return ((LayoutManagerBase) this.field).getPaddingLeft();
    }

    /**
     * Mirrors getChildStart: right edge plus decor inset plus right margin; for example, right
     * 300, decor 8 and margin 4 give 312.
     */
    @Override
    public int getChildEnd(View child) {
        ItemLayoutParams columnLp = (ItemLayoutParams) child.getLayoutParams();
        return child.getRight() + ((ItemLayoutParams) child.getLayoutParams()).decorInsets.right + columnLp.rightMargin;
    }

    /**
     * Continuation run after settings load. Null settings are logged and end in a completed task.
     * Otherwise the holder's controller is passed to a static call and then driven through calls
     * on its fields. Both paths return a completed task with a null result.
     */
    @Override
    public Task then(Object value) {
        AppSettings appSettingsData = (AppSettings) value;
        ControllerHolder store = (ControllerHolder) this.field;
        if (appSettingsData == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return ParcelReader.completedTask(null);
        }
        com.google.firebase.crashlytics.internal.common.a_2 controller = (com.google.firebase.crashlytics.internal.common.a_2) store.controller;
        com.google.firebase.crashlytics.internal.common.a_2.a(controller);
        controller.m.n(controller.e.a, null);
        controller.q.b(null);
        return ParcelReader.completedTask(null);
    }

    /**
     * Preferences are opened in private mode 0 under a file name that includes uid, so different
     * ids keep separate records.
     */
    public HeartBeatStore(Context context, String uid) {
        this.kind = 23;
        this.field = context.getSharedPreferences("FirebaseHeartBeat" + uid, 0);
    }

    /**
     * On SDK 30 and above, wraps the view in ViewCompatImpl and assigns its view explicitly; older
     * versions use Logger with the same arguments.
     */
    public HeartBeatStore(View view) {
        this.kind = 19;
        if (Build.VERSION.SDK_INT >= 30) {
            ViewCompatImpl impl = new ViewCompatImpl(19, view);
            impl.view = view;
            this.field = impl;
        } else {
            this.field = new Logger(19, view);
        }
    }

    public HeartBeatStore(ClipData data, int flags) {
        this.kind = 17;
        this.field = ContentInfoHelper.newBuilder(data, flags);
    }

    /**
     * Acquires an unstable client for the Uri's provider. The result may be null, and both close
     * and query handle that case.
     */
    public HeartBeatStore(Context context, Uri uri) {
        this.kind = 15;
        this.field = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public HeartBeatStore(DataProducer produceNewData) {
        this.kind = 27;
        NullChecks.checkParamNotNull("produceNewData", produceNewData);
        this.field = produceNewData;
    }

    /**
     * Locks the provider so concurrent uncaught exceptions are processed one after another. The
     * crash time is taken before the CrashHandlingCallable is handed to a call on the provider
     * that yields a Task. The thread then blocks in TaskUtils.await until that task ends.
     */
    public void handleUncaughtException(com.google.firebase.crashlytics.internal.settings.a_2 settings, Thread thread, Throwable ex) {
        com.google.firebase.crashlytics.internal.common.a_2 provider = (com.google.firebase.crashlytics.internal.common.a_2) this.field;
        synchronized (provider) {
            String message = "Handling uncaught exception \"" + ex + "\" from thread " + thread.getName();
            // The message is only emitted when DEBUG (level 3) logging is enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            Task task = provider.e.a.b(new CrashHandlingCallable(provider, currentTimeMillis, ex, thread, settings));
            try {
                TaskUtils.await(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    public boolean handleCommand(int q, int params, Bundle data) {
        return false;
    }

    /**
     * Builds one HeartBeatResult per key that holds a date set, using a copy of the set without
     * today's date. Keys whose set held only today are left out. Non-set entries, such as the
     * counters, are skipped.
     */
    public synchronized ArrayList getAllHeartBeats() {
        ArrayList heartBeatResults = new ArrayList();
        for (Map.Entry<String, ?> entry : ((SharedPreferences) this.field).getAll().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Set) {
                HashSet dates = new HashSet((Set) entry.getValue());
                // For example, if key A holds {today, d1} and key B holds {today}, only A appears,
                // with [d1].
                dates.remove(formatDate(System.currentTimeMillis()));
                if (!dates.isEmpty()) {
                    heartBeatResults.add(new HeartBeatResult(entry.getKey(), new ArrayList(dates)));
                }
            }
        }
        // Records the read time under fire-global after every call, even when the result list is
        // empty.
        setGlobalFireTime(System.currentTimeMillis());
        return heartBeatResults;
    }

    /**
     * Removes the single earliest date across all keys and lowers fire-count by one, writing both
     * in one commit.
     */
    public synchronized void removeOldestEntry() {
        String dateToRemove = null;
        long fireCount = ((SharedPreferences) this.field).getLong("fire-count", 0L);
        String name = "";
        for (Map.Entry<String, ?> entry : ((SharedPreferences) this.field).getAll().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Set) {
                for (String dateString : (Set<String>) entry.getValue()) {
                    // Dates are zero-padded yyyy-MM-dd strings, so the smallest string is the
                    // earliest day; on a tie the first one seen is kept.
                    if (dateToRemove == null || dateToRemove.compareTo(dateString) > 0) {
                        name = entry.getKey();
                        dateToRemove = dateString;
                    }
                }
            }
        }
        // The set is copied because a set returned by SharedPreferences must not be modified in
        // place.
        HashSet dates = new HashSet(((SharedPreferences) this.field).getStringSet(name, new HashSet()));
        dates.remove(dateToRemove);
        ((SharedPreferences) this.field).edit().putStringSet(name, dates).putLong("fire-count", fireCount - 1L).commit();
    }

    /**
     * Stores date time under key str, at most once per day overall. A new day adds the date and
     * bumps fire-count. A repeat on the same day only moves today's date to str when another key
     * holds it.
     */
    public synchronized void recordHeartBeat(long time, String str) {
        String dateString = formatDate(time);
        String currentLogDate;
        // Same day as the last write: if no key holds today's date, or str already holds it,
        // nothing changes.
        if (((SharedPreferences) this.field).getString("last-used-date", "").equals(dateString)) {
            currentLogDate = findDateForEntry(dateString);
            if (currentLogDate == null) {
                return;
            } else if (currentLogDate.equals(str)) {
                return;
            } else {
                addDateEntry(str, dateString);
            }
        } else {
            long fireCount = ((SharedPreferences) this.field).getLong("fire-count", 0L);
            // Caps storage at 30 dates. When this write would make the count 30, the oldest date
            // is dropped first and the count re-read. For example, 29 becomes 28 after removal and
            // is written back as 29.
            if (fireCount + 1L == 30L) {
                removeOldestEntry();
                fireCount = ((SharedPreferences) this.field).getLong("fire-count", 0L);
            }
            HashSet dates = new HashSet(((SharedPreferences) this.field).getStringSet(str, new HashSet()));
            dates.add(dateString);
            ((SharedPreferences) this.field).edit().putStringSet(str, dates).putLong("fire-count", fireCount + 1L).putString("last-used-date", dateString).commit();
        }
    }

    /**
     * Returns the key of a stored set that contains name as a value, the first in the map's
     * iteration order, or null. Non-set entries such as the counters are ignored.
     */
    public synchronized String findDateForEntry(String name) {
        for (Map.Entry<String, ?> entry : ((SharedPreferences) this.field).getAll().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Set) {
                for (String date : (Set<String>) entry.getValue()) {
                    if (name.equals(date)) {
                        return entry.getKey();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Encodes data to JSON text with the encoders and null-handling flag from the held JsonConfig.
     * An IOException is ignored and the text written up to that point is returned.
     */
    public String encode(Object data) {
        StringWriter writer = new StringWriter();
        try {
            JsonConfig config;
            JsonValueWriter encoder = new JsonValueWriter(writer, (config = (JsonConfig) this.field).objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            encoder.encodeValue(data);
            encoder.ensureActive();
            encoder.jsonWriter.flush();
        } catch (IOException e) {
        }
        return writer.toString();
    }

    /**
     * Turns epoch milliseconds into the yyyy-MM-dd day string used as every stored date value. The
     * java.time path needs API 26, so older devices use SimpleDateFormat.
     */
    public synchronized String formatDate(long time) {
        if (Build.VERSION.SDK_INT >= 26) {
            Instant instant = new Date(time).toInstant();
            ZoneOffset zone_off = ZoneOffset.UTC;
            LocalDateTime dateTime = AndroidCompat.toUtcDateTime(instant).toLocalDateTime();
            DateTimeFormatter offsetDate = DateTimeFormatter.ISO_LOCAL_DATE;
            return AndroidCompat.formatIsoDate(dateTime);
        } else {
            // A fixed locale keeps digits and the pattern independent of the device's language
            // settings.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(new Date(time));
        }
    }

    /**
     * Finds the key whose set holds entry and removes that value, deleting the key once its set is
     * empty. fire-count is not changed, and an unknown value does nothing.
     */
    public synchronized void removeHeartBeatEntry(String entry) {
        String dateString = findDateForEntry(entry);
        if (dateString == null) {
            return;
        }
        HashSet dates = new HashSet(((SharedPreferences) this.field).getStringSet(dateString, new HashSet()));
        dates.remove(entry);
        if (dates.isEmpty()) {
            ((SharedPreferences) this.field).edit().remove(dateString).commit();
        } else {
            ((SharedPreferences) this.field).edit().putStringSet(dateString, dates).commit();
        }
    }

    /**
     * Keeps only today's date under each key and deletes keys that lack it, in one batched commit.
     * For example, with three keys of which one holds today, that key keeps {today}, the other two
     * are removed, and fire-count becomes 1.
     */
    public synchronized void cleanupOldEntries() {
        SharedPreferences.Editor editor = ((SharedPreferences) this.field).edit();
        int i = 0;
        for (Map.Entry<String, ?> entry : ((SharedPreferences) this.field).getAll().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Set) {
                Set stringSet = (Set) entry.getValue();
                String currentDate = formatDate(System.currentTimeMillis());
                String key = entry.getKey();
                if (stringSet.contains(currentDate)) {
                    HashSet hashSet = new HashSet();
                    hashSet.add(currentDate);
                    i++;
                    editor.putStringSet(key, hashSet);
                } else {
                    editor.remove(key);
                }
            }
        }
        // With no key kept, the counter is deleted rather than stored as 0; reads then fall back
        // to their 0 default.
        if (i == 0) {
            editor.remove("fire-count");
        } else {
            editor.putLong("fire-count", i);
        }
        editor.commit();
    }

    /**
     * Moves date str2 to key str: it is first removed from whichever key held it, dropping that
     * key if emptied, then added to a copy of str's set. fire-count is unchanged because no date
     * is gained.
     */
    public synchronized void addDateEntry(String str, String str2) {
        removeHeartBeatEntry(str2);
        HashSet dates = new HashSet(((SharedPreferences) this.field).getStringSet(str, new HashSet()));
        dates.add(str2);
        ((SharedPreferences) this.field).edit().putStringSet(str, dates).commit();
    }

    /**
     * Written synchronously as a plain long under fire-global; only getAllHeartBeats calls it in
     * this class.
     */
    public synchronized void setGlobalFireTime(long timestamp) {
        ((SharedPreferences) this.field).edit().putLong("fire-global", timestamp).commit();
    }

    /**
     * Returns a read-only live view of the HashSet, not a copy; the lock covers only creating the
     * view, and later changes to the set show through it.
     */
    public Set getStoredSet() {
        Set unmodifiable;
        synchronized ((HashSet) this.field) {
            unmodifiable = Collections.unmodifiableSet((HashSet) this.field);
        }
        return unmodifiable;
    }
}

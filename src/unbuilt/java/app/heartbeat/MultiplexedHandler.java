/*
 * Uses one class for several unrelated callbacks: encoding a session event into bytes, building
 * components from a DependencyContainer, continuing settings and report tasks, and logging
 * settings fetch failures. Only create and then branch on kind; apply, onAvailable and onFailure
 * behave the same for every instance.
 */
package app.heartbeat;

import android.util.Log;

import charsets.AppCharsets;

import checks.NullChecks;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import di.DependencyContainer;

import factory.InstanceFactory;

import inject.DeferredCallback;
import inject.ValueProvider;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import parcel.ParcelReader;

import results.ReportResult;
import results.SettingsResult;

import sessions.SessionConfig;
import sessions.SessionEventData;
import sessions.SessionEvents;

import tasks.ServiceListener;
import tasks.Task;
import tasks.TaskContinuation;

import transport.LazyValue;
import transport.PayloadTransformer;

public final class MultiplexedHandler implements PayloadTransformer, TaskContinuation, DeferredCallback, InstanceFactory, ServiceListener {
    /**
     * Set once by the constructor. create handles kinds 0, 1 and 7 to 11 and returns the UI
     * executor for any other value; then gives kind 2 its own branch.
     */
    public final int kind;

    public MultiplexedHandler(int i) {
        this.kind = i;
    }

    /**
     * The config argument is not stored; this constructor only fixes kind 5.
     */
    public MultiplexedHandler(SessionConfig config) {
        this.kind = 5;
    }

    /**
     * Encodes the event to a string, checks that the string and its bytes are non-null, and
     * returns the bytes in AppCharsets.DEFAULT. The debug log names SESSION_START whatever the
     * event.
     */
    @Override
    public Object apply(Object v) {
        SessionEventData event = (SessionEventData) v;
        String encodedString = SessionEvents.SESSION_EVENT_ENCODER.encode(event);
        NullChecks.checkValueNotNull("SessionEvents.SESSION_EVENT_ENCODER.encode(value)", encodedString);
        Log.d("EventGDTLogger", "Session Event Type: SESSION_START");
        byte[] bytes = encodedString.getBytes(AppCharsets.DEFAULT);
        NullChecks.checkValueNotNull("getBytes(...)", bytes);
        return bytes;
    }

    @Override
    public void onAvailable(ValueProvider provider) {
    }

    @Override
    public Object create(DependencyContainer container) {
        switch (this.kind) {
            case 0: {
                // Gathers every registered LibraryVersion and pairs the set with the shared store
                // in a new LibraryVersionList.
                Set libraries = container.getSetByClass(LibraryVersion.class);
                // Double-checked locking: the volatile instance is read without the lock, then
                // again under the class lock, so racing calls here create a single store. Kind 0
                // gives that store an empty HashSet as its delegate.
                HeartBeatStore store = HeartBeatStore.instance;
                if (store == null) {
                    synchronized (HeartBeatStore.class) {
                        store = HeartBeatStore.instance;
                        if (store == null) {
                            store = new HeartBeatStore(0);
                            HeartBeatStore.instance = store;
                        }
                    }
                }
                return new LibraryVersionList(libraries, store);
            }
            // The remaining kinds delegate to static registrar helpers or return one of the
            // executors held in the registrar's lazy values.
            case 1:
                return AbtRegistrar.a(container);
            case 7:
                return FirebaseSessionsRegistrar.b(container);
            case 8:
                return FirebaseSessionsRegistrar.a(container);
            case 9:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 10:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 11:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default: {
                LazyValue lazyExecutor = ExecutorsRegistrar.a;
                return UiExecutor.INSTANCE;
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Only logs the failure; nothing is retried or rethrown.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", e);
    }

    /**
     * Both settings and report results are ignored; each branch yields an already completed task
     * with a null result.
     */
    @Override
    public Task then(Object obj) {
        switch (this.kind) {
            case 2: {
                SettingsResult settingsResult = (SettingsResult) obj;
                return ParcelReader.completedTask(null);
            }
            default: {
                ReportResult reportResult = (ReportResult) obj;
                return ParcelReader.completedTask(null);
            }
        }
    }
}

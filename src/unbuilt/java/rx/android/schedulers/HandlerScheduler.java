/*
 * Implements an Rx Scheduler whose workers run actions by posting them to the Android Handler
 * passed to the constructor. Every worker from createWorker shares that handler but keeps its own
 * CompositeSubscription, which backs its unsubscribe and isUnsubscribed. Scheduling wraps the
 * action in a ScheduledAction and posts it after the delay. It also attaches an Action0 that
 * removes that post from the handler's queue.
 */
package rx.android.schedulers;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.Subscription;
import rx.android.plugins.RxAndroidPlugins;
import rx.functions.Action0;
import rx.internal.schedulers.ScheduledAction;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * {@link Scheduler} that posts its actions to an Android {@link Handler}.
 */
public final class HandlerScheduler extends Scheduler {
    private final Handler b;

    HandlerScheduler(Handler handler) {
        this.b = handler;
    }

    @Override public Worker createWorker() {
        return new HandlerWorker(b);
    }

    static class HandlerWorker extends Worker {
        private final Handler a;
        private final CompositeSubscription b = new CompositeSubscription();

        HandlerWorker(Handler handler) {
            this.a = handler;
        }

        @Override public void unsubscribe() {
            b.unsubscribe();
        }

        @Override public boolean isUnsubscribed() {
            return b.isUnsubscribed();
        }

        @Override
        public Subscription schedule(final Action0 action, long delay, TimeUnit unit) {
            Subscription s;
            if (b.isUnsubscribed()) {
                // don't schedule, we are unsubscribed
                s = Subscriptions.b(); 
            } else {
                final Action0 action0 = RxAndroidPlugins.a().b().a(action);
                final ScheduledAction scheduledAction = new ScheduledAction(action0);
                scheduledAction.a(b);
                b.a(scheduledAction);

                // The delay is converted to milliseconds, so even a zero delay still goes through
                // the handler's message queue rather than running on the calling thread.
                a.postDelayed(scheduledAction, unit.toMillis(delay));
                scheduledAction.a(Subscriptions.a(new Action0() {
                    @Override
                    public void call() {
                        // Removes any pending post of this ScheduledAction from the handler; this
                        // has no effect once the action has run.
                        HandlerWorker.this.a.removeCallbacks(scheduledAction);
                    }
                }));

                s = scheduledAction;
            }

            return s;
        }
        
        /**
         * Delegates with a zero delay, so the action still runs later from the handler's queue.
         */
        @Override public Subscription schedule(Action0 action) {
            return schedule(action, 0, TimeUnit.MILLISECONDS);
        }
    }
}

package com.evvitia.lib_util;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.AbstractQueuedSynchronizer;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

/**
 * Non-reentrant lock. Sync state 0 means free and 1 means held.
 */
public class Mutex implements Serializable, Lock {


    private class Sync extends AbstractQueuedSynchronizer {
        /** Implements a non-reentrant lock. */
        @Override
        protected boolean isHeldExclusively() {
            return getState() == 1;
        }

        @Override
        public boolean tryAcquire(int acquires) {
            // Every caller passes 1.
            assert acquires == 1;
          // Otherwise unused
            if (!compareAndSetState(0, 1))
                return false;

            return true;
        }

        @Override
        protected boolean tryRelease(int releases) {
            // No owner is recorded, so release doesn't check which thread calls it. Releasing
            // while free throws.
            assert releases == 1;
           // Otherwise unused
            if (getState() == 0)
                throw new IllegalMonitorStateException();

            setState(0);
            return true;
        }

        Condition createCondition() { return new ConditionObject(); }
    }

   private final Sync sync = new Sync();

    /*
    * Acquires the lock if it is not held and returns immediately.
    *
    * If the lock is held then the current thread becomes disabled for
    * thread scheduling purposes and lies dormant until the lock has
    * been acquired.
    */
    @Override
    public void lock() {
        // A thread that already holds the lock and calls this again blocks forever.
        sync.acquire(1);
    }

    /** Acquires the lock only if it is not held by another thread at the time */
    @Override
    public boolean tryLock() {
        // Calls tryAcquire directly, so it can take the lock ahead of threads already queued.
        return sync.tryAcquire(1);
    }

    @Override
    public void unlock() {
        sync.release(1);
    }

    @Override
    public Condition newCondition() {
        // The conditions treat the lock as held whenever its state is 1, whichever thread took it.
        return sync.createCondition();
    }

    /**
     * Acquires the lock unless the current thread is
     * {@linkplain Thread#interrupt interrupted}.
     *
     * <p>Acquires the lock if it is not held and returns immediately.
     *
     * <p>If the lock is held then the current thread becomes disabled
     * for thread scheduling purposes and lies dormant until one of two
     * things happens:
     *
     * <ul>
     *
     * <li>The lock is acquired by the current thread; or
     *
     * <li>Some other thread {@linkplain Thread#interrupt interrupts} the
     * current thread.
     *
     * </ul>
     *
     * <p>If the current thread:
     *
     * <ul>
     *
     * <li>has its interrupted status set on entry to this method; or
     *
     * <li>is {@linkplain Thread#interrupt interrupted} while acquiring
     * the lock,
     *
     * </ul>
     *
     * then {@link InterruptedException} is thrown and the current thread's
     * interrupted status is cleared.
     *
     * @throws InterruptedException if the current thread is interrupted
     */
    @Override
    public void lockInterruptibly() throws InterruptedException {
        sync.acquireInterruptibly(1);
    }

    @Override
    public boolean tryLock(long timeout, TimeUnit unit)
            throws InterruptedException{
        // The timeout is converted to nanoseconds for the timed acquire.
        return sync.tryAcquireNanos(1, unit.toNanos(timeout));
    }
}

/*
 * Executor that runs submitted commands one after another on a delegate, queuing them in tasks
 * under lock. kind 0 accepts any Executor, kind 1 a DirectExecutor; both wrap each command in a
 * TaskWrapper given this executor and start a queued task only while active is null. scheduleNext
 * polls the next wrapper, records it in active, null once the queue is empty, and passes it to the
 * delegate.
 */
package room.invalidation;

import runtime.Intrinsics;

import app.diagnostics.TaskWrapper;

import concurrent.DirectExecutor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
   public Runnable active;
   public final int kind;
   public final Object lock;
   public final ArrayDeque tasks;
   public final Executor delegate;

   public SerialExecutor(Executor executor) {
      this.kind = 0;
      // Kind 0 checks its argument before storing it; the kind 1 constructor does not.
      Intrinsics.checkNotNullParameter("executor", executor);
      this.delegate = executor;
      this.tasks = new ArrayDeque();
      this.lock = new Object();
   }

   public SerialExecutor(DirectExecutor executor) {
      this.kind = 1;
      this.lock = new Object();
      this.tasks = new ArrayDeque();
      this.delegate = executor;
   }

   private final void enqueue(Runnable command) {
      Intrinsics.checkNotNullParameter("command", command);
      synchronized (this.lock) {
         // Kind 0 builds the wrapper as (4, command, this), whereas kind 1 uses (12, this,
         // command).
         this.tasks.offer(new TaskWrapper(4, command, this));
         // While a task is active the new one just waits in the queue.
         if (this.active == null) {
            this.scheduleNext();
         }
      }
   }

   private final void runNext() {
      synchronized (this.lock) {
         // active is set even when poll returns null, so an empty queue leaves the executor idle
         // and the next enqueue starts work at once.
         this.active = (Runnable)this.tasks.poll();
         Runnable next = this.active;
         if (next != null) {
            // The delegate is called while the lock is held.
            this.delegate.execute(next);
         }
      }
   }

   public final void scheduleNext() {
      switch (this.kind) {
         case 0:
            this.runNext();
            return;
         default:
            synchronized (this.lock) {
               Runnable next = (Runnable)this.tasks.poll();
               this.active = next;
               if (next != null) {
                  ((DirectExecutor)this.delegate).execute(next);
               }
            }
      }
   }

   @Override
   public void execute(Runnable command) {
      switch (this.kind) {
         case 0:
            this.enqueue(command);
            return;
         default:
            // scheduleNext locks the same object again inside this block; Java monitors are
            // reentrant, so the nested synchronized does not block.
            synchronized (this.lock) {
               this.tasks.add(new TaskWrapper(12, this, command));
               if (this.active == null) {
                  this.scheduleNext();
               }
            }
      }
   }
}

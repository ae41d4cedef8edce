/*
 * Wraps an e_2 flow whose value is updated by retry loops that read the current value, compute a
 * replacement and repeat until flow.e returns true. The int constructor seeds an int[] of
 * per-table counters for incrementTables, while the no-argument constructor seeds
 * CollectStates.initial for getState and setState; calling the methods of the other mode fails at
 * the casts with ClassCastException. collect hands the flow a MappingCollector around the caller's
 * function.
 */
package room.invalidation;

import runtime.Intrinsics;

import app.coroutine.flow.CollectUtils;
import app.coroutines.ContinuationHolder;
import app.diagnostics.NullToken;
import app.flow.FlowCollector;
import app.flow.FlowSupport;
import app.flow.SuspendFunction;
import app.flow.collect.Active;
import app.flow.collect.CollectStates;
import app.flow.collect.ClickHandler;
import app.flow.collect.Done;
import app.flow.collect.MappingCollector;
import app.flow.collect.Pending;

import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.e_2;

public final class MultiInstanceTracker implements FlowCollector {
   public final e_2 stateFlow;

   public MultiInstanceTracker() {
      this.stateFlow = FlowSupport.createStateFlow(CollectStates.initial);
   }

   public MultiInstanceTracker(int tableCount) {
      e_2 flow = FlowSupport.createStateFlow(new int[tableCount]);
      this.stateFlow = flow;
   }

   public MultiInstanceTracker(e_2 stateFlow) {
      this.stateFlow = stateFlow;
   }

   public ClickHandler getState() {
      // Casts the current value, so this works only when the flow holds a ClickHandler.
      return (ClickHandler)this.stateFlow.getValue();
   }

   public void incrementTables(Set tableIds) {
      Intrinsics.checkNotNullParameter("tableIds", tableIds);
      // An empty set returns at once, leaving the flow untouched.
      if (!tableIds.isEmpty()) {
         while (true) {
            e_2 flow = this.stateFlow;
            Object current = flow.getValue();
            int[] counts = (int[])current;
            int length = counts.length;
            // A fresh array is built on each pass rather than mutating counts, so the value just
            // read stays unchanged if the loop retries.
            int[] updated = new int[length];

            for (int index = 0; index < length; ++index) {
               int count = counts[index];
               byte increment;
               // Ids outside 0..length-1 are never looked up and so are ignored; the set must hold
               // Integer elements to match, e.g. counts [2,0,1] with ids {0,2} become [3,0,2].
               if (tableIds.contains(Integer.valueOf(index))) {
                  increment = 1;
               } else {
                  increment = 0;
               }

               updated[index] = count + increment;
            }

            // the flow stores null as a dedicated token
            NullToken nullToken = CollectUtils.NULL_TOKEN;
            Object expected = current;
            if (current == null) {
               expected = nullToken;
            }

            // A false result means the loop re-reads the latest value and recomputes the whole
            // array.
            if (flow.e(expected, updated)) {
               break;
            }
         }
      }
   }

   public void setState(ClickHandler newState) {
      Intrinsics.checkNotNullParameter("newState", newState);
      while (true) {
         e_2 flow = this.stateFlow;
         Object current = flow.getValue();
         ClickHandler currentState = (ClickHandler)current;
         ClickHandler next;
         // Done or initial is always replaced by newState; any other current value goes through
         // the branches below.
         if (!(currentState instanceof Done) && !Intrinsics.areEqual(currentState, CollectStates.initial)) {
            if (currentState instanceof Active) {
               next = currentState;
               // Active keeps whichever state has the higher version: current version 3 with
               // newState version 5 gives newState, while equal versions keep current.
               if (newState.version > currentState.version) {
                  next = newState;
               }
            } else {
               if (!(currentState instanceof Pending)) {
                  // Pending ignores newState; any other type, including a null current value, ends
                  // here with NoWhenBranchMatchedException.
                  throw new NoWhenBranchMatchedException();
               }

               next = currentState;
            }
         } else {
            next = newState;
         }

         NullToken nullToken = CollectUtils.NULL_TOKEN;
         Object expected = current;
         if (current == null) {
            expected = nullToken;
         }

         Object replacement = next;
         if (next == null) {
            replacement = nullToken;
         }

         // Retried from a fresh read when flow.e returns false, so the version rule is applied
         // again to the latest state.
         if (flow.e(expected, replacement)) {
            break;
         }
      }
   }

   @Override
   public Object collect(SuspendFunction collector, ContinuationHolder continuation) {
      // The result of p is discarded and the method always reports COROUTINE_SUSPENDED to its
      // caller.
      this.stateFlow.p(new MappingCollector(collector, 2), continuation);
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}

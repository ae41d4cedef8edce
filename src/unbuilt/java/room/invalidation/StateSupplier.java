/*
 * Function0 whose kind picks the result: kind 0 returns Unit after only calling owner.getClass(),
 * and any other kind returns false only when owner.a's g() is true and its i() is false, else
 * true.
 */
package room.invalidation;

import functions.Function0;

import kotlin.Unit;

public final class StateSupplier implements Function0 {
   public final int kind;
   public final androidx.room.a_2 owner;

   public StateSupplier(androidx.room.a_2 owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      switch (this.kind) {
         case 0:
            this.owner.getClass();
            return Unit.instance;
         default:
            androidx.room.b_2 state = this.owner.a;
            boolean result;
            if (state.g() && !state.i()) {
               result = false;
            } else {
               result = true;
            }

            return result;
      }
   }
}

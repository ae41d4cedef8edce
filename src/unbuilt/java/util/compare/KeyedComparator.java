/*
 * Comparator whose kind picks the rule: 0 orders by keys that the Function1 source extracts and
 * passes to G1_2.d, 1 does the same with the arguments swapped for reverse order, and other kinds
 * order MaterialButtons of the MaterialButtonToggleGroup source.
 */
package util.compare;

import functions.Function1;

import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

public final class KeyedComparator implements Comparator {
   public final int kind;
   public final Object source;

   public KeyedComparator(int kind, Object source) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final int compare(Object a, Object b) {
      switch (this.kind) {
         case 0:
            return G1_2.d((Comparable)((Function1)this.source).invoke(a), (Comparable)((Function1)this.source).invoke(b));
         case 1:
            // Swapping a and b reverses the order of kind 0 without another comparator.
            return G1_2.d((Comparable)((Function1)this.source).invoke(b), (Comparable)((Function1)this.source).invoke(a));
         default:
            MaterialButton first = (MaterialButton)a;
            MaterialButton second = (MaterialButton)b;
            MaterialButtonToggleGroup group = (MaterialButtonToggleGroup)this.source;
            // Boolean ordering puts false before true, so buttons with F false sort first, then
            // unpressed before pressed, then by child index; e.g. two equal buttons at indices 2
            // and 0 compare as positive.
            int result = Boolean.valueOf(first.F).compareTo(second.F);
            if (result == 0) {
               result = Boolean.valueOf(first.isPressed()).compareTo(second.isPressed());
               if (result == 0) {
                  result = Integer.valueOf(group.indexOfChild(first)).compareTo(group.indexOfChild(second));
               }
            }

            return result;
      }
   }
}

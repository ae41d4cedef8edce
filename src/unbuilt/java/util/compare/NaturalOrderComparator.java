/*
 * Compares Comparables in natural order when order is 0 and in reverse for any other value, with
 * shared ascending and descending instances. reversed() switches between those two singletons
 * rather than building a new comparator.
 */
package util.compare;

import runtime.Intrinsics;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
   public static final NaturalOrderComparator ascending = new NaturalOrderComparator(0);
   public static final NaturalOrderComparator descending = new NaturalOrderComparator(1);
   public final int order;

   public NaturalOrderComparator(int order) {
      this.order = order;
   }

   @Override
   public final int compare(Object a, Object b) {
      switch (this.order) {
         case 0:
            Comparable first = (Comparable)a;
            Comparable second = (Comparable)b;
            Intrinsics.checkNotNullParameter("a", first);
            Intrinsics.checkNotNullParameter("b", second);
            // For example compare(1, 2) is negative here, while the reversed branch returns
            // 2.compareTo(1), which is positive.
            return first.compareTo(second);
         default:
            Comparable left = (Comparable)a;
            Comparable right = (Comparable)b;
            Intrinsics.checkNotNullParameter("a", left);
            Intrinsics.checkNotNullParameter("b", right);
            return right.compareTo(left);
      }
   }

   @Override
   public Comparator reversed() {
      // Any non-zero order behaves as descending, so reversed() on such an instance returns
      // ascending.
      switch (this.order) {
         case 0:
            final NaturalOrderComparator opposite = descending;
            return opposite;
         default:
            final NaturalOrderComparator natural = ascending;
            return natural;
      }
   }
}

/*
 * Immutable pairing of a name with a boolean flag, where kind chooses the toString format.
 */
package room.invalidation;

public final class NamedFlag {
   public final int kind;
   public final String name;
   public final boolean enabled;

   public NamedFlag(String name, boolean enabled) {
      // The two-argument constructor fixes kind at 0, so toString falls back to Object's default.
      this.kind = 0;
      this.enabled = enabled;
      this.name = name;
   }

   public NamedFlag(int kind, String name, boolean enabled) {
      this.kind = kind;
      this.name = name;
      this.enabled = enabled;
   }

   @Override
   public String toString() {
      // Kind 1 renders "{name}" followed by the flag, e.g. name "a" with true gives "{a}true".
      switch (this.kind) {
         case 1:
            String value = this.name;
            // String.valueOf turns a null name into "null" (length 4); the extra 7 covers the two
            // braces plus "false".
            int length = String.valueOf(value).length();
            StringBuilder builder = new StringBuilder(length + 7).append("{").append(value).append("}");
            return builder.append(this.enabled).toString();
         default:
            return super.toString();
      }
   }
}

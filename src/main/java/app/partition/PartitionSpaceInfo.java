/*
 * Immutable pair of available and total byte counts with value-based equals, hashCode and
 * toString. Partition compares and hashes it as one of its fields, so two instances holding the
 * same numbers count as the same.
 */
package app.partition;

public final class PartitionSpaceInfo {
   public final long availableBytes;
   public final long totalBytes;

   public PartitionSpaceInfo(long availableBytes, long totalBytes) {
      this.availableBytes = availableBytes;
      this.totalBytes = totalBytes;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PartitionSpaceInfo)) {
         return false;
      } else {
         PartitionSpaceInfo info = (PartitionSpaceInfo)other;
         // Both counts must match; the order of the checks only decides which mismatch returns
         // first.
         if (this.availableBytes != info.availableBytes) {
            return false;
         } else {
            return this.totalBytes == info.totalBytes;
         }
      }
   }

   @Override
   public final int hashCode() {
      long available = this.availableBytes;
      long total = this.totalBytes;
      // Each long is folded to an int by XORing its high and low 32-bit halves, as Long.hashCode
      // does, then combined with 31. For example, available 5 and total 10 give 5*31 + 10 = 165.
      return (int)(available ^ available >>> 32) * 31 + (int)(total ^ total >>> 32);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("PartitionSpaceInfo(availableBytes=");
      builder.append(this.availableBytes);
      builder.append(", totalBytes=");
      builder.append(this.totalBytes);
      builder.append(")");
      return builder.toString();
   }
}

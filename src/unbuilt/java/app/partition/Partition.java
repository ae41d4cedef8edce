/*
 * Immutable description of a storage partition: its names and paths, partition type, filesystem
 * type, writability, an optional access Intent and optional space figures. The constructor passes
 * the three strings to f_2.e and derives url once. getTitle maps the partition type to a display
 * title. equals and hashCode use every constructor argument but not url, which follows from fsType
 * and absolutePath.
 */
package app.partition;

import T7.f_2;

import app.network.metrics.MessageBuilder;

import app.util.CommonUtils;

import android.content.Intent;

import com.evvitia.filesystems.accounts.FsType;
import com.evvitia.filesystems.partitions.PartitionType;

import kotlin.NoWhenBranchMatchedException;

public final class Partition {
   public final String name;
   public final String absolutePath;
   public final String displayPath;
   public final PartitionType partitionType;
   public final FsType fsType;
   public final boolean writable;
   public final Intent accessIntent;
   public final PartitionSpaceInfo spaceInfo;
   public final boolean displayable;
   public final String url;

   public Partition(String name, String absolutePath, String displayPath, PartitionType partitionType, FsType fsType, boolean writable, Intent accessIntent, PartitionSpaceInfo spaceInfo, boolean displayable) {
      f_2.e("name", name);
      f_2.e("absolutePath", absolutePath);
      f_2.e("displayPath", displayPath);
      this.name = name;
      this.absolutePath = absolutePath;
      this.displayPath = displayPath;
      this.partitionType = partitionType;
      this.fsType = fsType;
      this.writable = writable;
      this.accessIntent = accessIntent;
      this.spaceInfo = spaceInfo;
      this.displayable = displayable;
      // fsType must be non-null, or reading urlPrefix throws NullPointerException; url is the
      // prefix followed directly by absolutePath.
      this.url = fsType.urlPrefix.concat(absolutePath);
   }

   /**
    * Returns the given title unchanged for ordinal 0. Other types get a title built from the type,
    * and any ordinal above 5 throws NoWhenBranchMatchedException.
    */
   public final String getTitle(String title, boolean appendName) {
      PartitionType type = this.partitionType;
      int ordinal = type.ordinal();
      // the first partition type keeps the given title
      if (ordinal != 0) {
         // Ordinal 1 keeps the caller's appendName, ordinals 2 and 3 force it on, and ordinals 4
         // and 5 force it off.
         if (ordinal != 1) {
            if (ordinal != 2 && ordinal != 3) {
               appendName = false;
               if (ordinal != 4 && ordinal != 5) {
                  throw new NoWhenBranchMatchedException();
               }
            } else {
               appendName = true;
            }
         }

         // A WRITABLE_FOLDER ignores appendName and shows its name above its display path, joined
         // by "\n/".
         if (type == PartitionType.WRITABLE_FOLDER) {
            return CommonUtils.concatThree(this.name, "\n/", this.displayPath);
         }

         // Built from type.displayName plus, when appendName holds, the name enclosed in " (" and
         // ")".
         title = CommonUtils.concat(type.displayName, appendName ? CommonUtils.joinThree(" (", this.name, ")") : "");
      }

      return title;
   }

   /**
    * Fields are compared in constructor order; enums are compared by identity, and the other
    * references through f_2.a.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Partition)) {
         return false;
      } else {
         Partition partition = (Partition)other;
         if (!f_2.a(this.name, partition.name)) {
            return false;
         } else if (!f_2.a(this.absolutePath, partition.absolutePath)) {
            return false;
         } else if (!f_2.a(this.displayPath, partition.displayPath)) {
            return false;
         } else if (this.partitionType != partition.partitionType) {
            return false;
         } else if (this.fsType != partition.fsType) {
            return false;
         } else if (this.writable != partition.writable) {
            return false;
         } else if (!f_2.a(this.accessIntent, partition.accessIntent)) {
            return false;
         } else if (!f_2.a(this.spaceInfo, partition.spaceInfo)) {
            return false;
         } else {
            return this.displayable == partition.displayable;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Uses the same 31-multiplier chain over the fields in order. Booleans add 1231 or 1237, as
      // Boolean.hashCode does, and a null accessIntent or spaceInfo adds 0. name, the paths,
      // partitionType and fsType must be non-null here.
      int result = MessageBuilder.addHash(MessageBuilder.addHash(this.name.hashCode() * 31, 31, this.absolutePath), 31, this.displayPath);
      result = (this.partitionType.hashCode() + result) * 31;
      result = ((this.fsType.hashCode() + result) * 31 + (this.writable ? 1231 : 1237)) * 31;
      Intent intent = this.accessIntent;
      result = (result + (intent == null ? 0 : intent.hashCode())) * 31;
      PartitionSpaceInfo info = this.spaceInfo;
      return (result + (info != null ? info.hashCode() : 0)) * 31 + (this.displayable ? 1231 : 1237);
   }

   @Override
   public final String toString() {
      // Multi-line dump that includes url; a null accessIntent or spaceInfo prints as "null".
      return MessageBuilder.builderOf("\n Partition(\n name='", this.name, "',\n absolutePath='", this.absolutePath, "',\n displayPath='").append(this.displayPath)
            .append("',\n partitionType=").append(this.partitionType).append(",\n fsType=").append(this.fsType).append(",\n writable=")
            .append(this.writable).append(",\n accessIntent=").append(this.accessIntent).append(",\n spaceInfo=").append(this.spaceInfo)
            .append(",\n displayable=").append(this.displayable).append(",\n url='").append(this.url).append("'\n )\n ").toString();
   }
}

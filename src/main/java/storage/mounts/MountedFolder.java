/*
 * Describes a folder on a mounted partition: a name, a File path, a label, a partition location,
 * and four boolean flags that callers set after construction. equals and hashCode read the file
 * system at the moment they are called. If a directory's entries change while the object sits in a
 * hash-based collection, its hash changes too. toString reads path without a null check, so path
 * must be set before toString is called.
 */
package storage.mounts;

import com.evvitia.filesystems.util.log.AppLogger;

import com.evvitia.lib_util.mounts.MountedPartition;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * For readable directories, equals and hashCode use the listed entry names; otherwise only path
 * takes part. The flags and location do not.
 */
public final class MountedFolder {
    public final String label;
    public final String name;
    public final File path;
    public MountedPartition.Location location;
    public boolean readOnly;
    public boolean mounted;
    public boolean encrypted;
    public boolean restricted;

    /**
     * mounted starts false. readOnly, encrypted, restricted and location keep their defaults until
     * a caller sets them.
     */
    public MountedFolder(String name, File path, String label) {
        this.name = name;
        this.path = path;
        this.label = label;
        this.mounted = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || MountedFolder.class != obj.getClass()) {
            return false;
        }
        MountedFolder mountedFolder = (MountedFolder) obj;
        File otherPath = mountedFolder.path;
        File ownPath = this.path;
        // A null path is equal only to another null path.
        if (ownPath == null) {
            return otherPath == null;
        } else if (ownPath.isDirectory() && otherPath != null && otherPath.isDirectory()) {
            // Two directories are equal when they list the same entries.
            String tag = "W6.a";
            AppLogger.Companion.debug(tag, "IsDirectory");
            AppLogger.Companion.debug(tag, "Folder " + ownPath);
            // File.list returns null when the path can't be listed, for example when it is
            // unreadable or an I/O error occurs.
            String[] ownNames = ownPath.list();
            boolean equal = true;
            String[] otherNames = otherPath.list();
            // If exactly one listing is null, the folders are unequal. If both are null, the code
            // falls back to comparing the File objects.
            if ((ownNames == null) ^ (otherNames == null)) {
                equal = false;
            } else if (ownNames == null) {
                return ownPath.equals(otherPath);
            } else {
                int ownCount = ownNames.length;
                for (int i = 0; i < ownCount; i++) {
                    AppLogger.Companion.debug(tag, "File: " + ownNames[i]);
                }
                AppLogger.Companion.debug(tag, "Folder " + otherPath);
                int otherCount = otherNames.length;
                for (int i = 0; i < otherCount; i++) {
                    AppLogger.Companion.debug(tag, "File: " + otherNames[i]);
                }
                // Order is ignored: sorted copies are compared element by element. For example,
                // [b, a] and [a, b] both sort to [a, b] and match, while [a] and [a, c] already
                // differ in size.
                ArrayList ownList = new ArrayList(Arrays.asList(ownNames));
                ArrayList otherList = new ArrayList(Arrays.asList(otherNames));
                Comparator<Object> nameComparator = (first, second) -> ((String) first).compareTo((String) second);
                if (ownList.size() != otherList.size()) {
                    equal = false;
                } else {
                    ArrayList ownSorted = new ArrayList(ownList);
                    ArrayList otherSorted = new ArrayList(otherList);
                    Collections.sort(ownSorted, nameComparator);
                    Collections.sort(otherSorted, nameComparator);
                    Iterator ownIterator = ownSorted.iterator();
                    Iterator otherIterator = otherSorted.iterator();
                    // Checking only ownIterator is enough because the size check above made both
                    // lists the same length.
                    while (ownIterator.hasNext()) {
                        if (nameComparator.compare(ownIterator.next(), otherIterator.next()) != 0) {
                            equal = false;
                            break;
                        }
                    }
                }
                AppLogger.Companion.debug(tag, "Equals: " + equal);
            }
            return equal;
        }
        // A non-directory, or a directory compared with a non-directory, falls back to
        // File.equals, which compares the abstract paths.
        return ownPath.equals(otherPath);
    }

    @Override
    public final int hashCode() {
        File file = this.path;
        // hashCode follows equals: a listable directory hashes its names sorted in natural String
        // order, the same order the comparator in equals uses, so equal listings give equal
        // hashes. Anything else hashes the path, or 0 for null.
        if (file != null && file.isDirectory()) {
            String[] names = file.list();
            if (names != null) {
                Arrays.sort(names);
                return 31 + Arrays.hashCode(names);
            }
        }
        return 31 + (file == null ? 0 : file.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Output example: a writable, restricted, unencrypted folder gives "<absolute path> rw
        // <location> R  <label>".
        sb.append(this.path.getAbsolutePath());
        sb.append(this.readOnly ? " ro " : " rw ");
        sb.append(this.location);
        sb.append(this.restricted ? " R " : "");
        sb.append(this.encrypted ? " E " : "");
        sb.append(" ");
        sb.append(this.label);
        return sb.toString();
    }
}

/*
 * Holds one mount entry: a fixed label, path and options string, plus flags and a location that
 * callers set after construction. equals and hashCode call File.isDirectory and File.list on every
 * call, so two instances can compare differently as directory contents change. toString builds a
 * one-line summary from the path, flags, location and options.
 */
package com.evvitia.lib_util.mounts;

import com.evvitia.filesystems.util.log.AppLogger;

import util.ListUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * One mount entry. For readable directories, equality and hash rest on the listed entry names;
 * otherwise on path alone. Never on label, flags or options.
 */
public class MountedPartition {
    /**
     * Tag for the debug lines that equals writes while comparing directory listings.
     */
    private static final String TAG = MountedPartition.class.getName();
    public final String label;
    public final File path;
    /**
     * Set through setWritable, which stores the inverse; toString prints it as "ro" or "rw".
     */
    public boolean readOnly;
    public boolean removable;
    public boolean emulated;
    public Location location;
    public final String options;
    /**
     * Starts false in the constructor; getMounted returns it unchanged.
     */
    public boolean mounted;

    /**
     * Only label, path and options are fixed here; the flags stay false and location stays null
     * until assigned.
     */
    public MountedPartition(String label, File path, String options) {
        this.label = label;
        this.path = path;
        this.options = options;
        mounted = false;
    }

    public boolean getMounted() {
        return mounted;
    }

    public enum Location {
        INTERNAL,
        EXTERNAL,
        USB
    }

    public void setWritable(boolean isWritable) {
        readOnly = !isWritable;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // An exact class match is required, so a subclass instance never equals a plain
        // MountedPartition.
        if (getClass() != obj.getClass()) {
            return false;
        }
        MountedPartition other = (MountedPartition) obj;
        // A null path equals only another null path.
        if (path == null) {
            return other.path == null;
        } else {
            // The listing comparison runs only when both paths are directories; otherwise
            // File.equals on the paths decides.
            if (path.isDirectory() && other.path != null && other.path.isDirectory()) {
                AppLogger.Companion.debug(TAG, "IsDirectory");
                AppLogger.Companion.debug(TAG, "Folder " + path);
                String[] files = path.list();
                String[] mFiles = other.path.list();
                // File.list returns null when a directory cannot be read, so if exactly one side
                // is unreadable the two are not equal.
                if ((files == null || mFiles == null) && (files != null || mFiles != null)) {
                    return false;
                } else if (files == null && mFiles == null) {
                    return path.equals(other.path); // Both are null
                }
                for (String x : files) {
                    AppLogger.Companion.debug(TAG, "File: " + x);
                }
                AppLogger.Companion.debug(TAG, "Folder " + other.path);
                for (String x : mFiles) {
                    AppLogger.Companion.debug(TAG, "File: " + x);
                }
                boolean result;
                // Copies the arrays into ArrayLists for ListUtils.listsEqual.
                ArrayList<String> firstList = new ArrayList<>(Arrays.asList(files));
                ArrayList<String> secondList = new ArrayList<>(Arrays.asList(mFiles));
                // Entries are compared by their last path segment
                result = ListUtils.listsEqual(firstList, secondList, new Comparator<String>() {
                    @Override
                    public int compare(String s, String t1) {
                        // Keeps the text after the last "/", so "a/b.txt" becomes "b.txt";
                        // File.list yields bare names, so usually the whole name is kept.
                        String foo = s.split("/")[s.split("/").length - 1];
                        String bar = t1.split("/")[t1.split("/").length - 1];
                        return foo.compareTo(bar);
                    }
                });
                AppLogger.Companion.debug(TAG, "Equals: " + result);
                return result;
            }
            return path.equals(other.path);
        }
    }

    /**
     * A readable directory hashes to 31 + Arrays.hashCode(sorted names), ignoring the path itself,
     * so directories with the same names share a hash. Otherwise the hash is 31 + path.hashCode(),
     * and a null path gives 31.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        if (path != null && path.isDirectory()) {
            String[] names = path.list();
            if (names != null) {
                // Sorting makes the hash independent of the order File.list returns names in.
                Arrays.sort(names);
                return prime * result + Arrays.hashCode(names);
            }
        }
        result = prime * result + ((path == null) ? 0 : path.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // path must be non-null here. Example: "/storage/usb", writable, USB, removable, options
        // "vfat" gives "/storage/usb rw USB R  vfat", with two spaces before the options.
        return path.getAbsolutePath() + (readOnly ? " ro " : " rw ") + location + (removable ? " R " : "") + (emulated ? " E " : "") + " " + options;
    }
}

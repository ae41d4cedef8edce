/*
 * Joins a set of LibraryVersion values into one string at construction and keeps it next to the
 * HeartBeatStore it was given.
 */
package app.heartbeat;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionList {

    public final HeartBeatStore heartBeatStore;

    public final String libraryVersions;

    public LibraryVersionList(Set libraryVersions, HeartBeatStore heartBeatStore) {
        this.libraryVersions = joinLibraryVersions(libraryVersions);
        this.heartBeatStore = heartBeatStore;
    }

    /**
     * Produces name/version tokens separated by single spaces in the set's iteration order. For
     * example, pairs (x, 1) and (y, 2) give "x/1 y/2", and an empty set gives "".
     */
    public static String joinLibraryVersions(Set libraryVersions) {
        StringBuilder result = new StringBuilder();
        Iterator iterator = libraryVersions.iterator();
        while (iterator.hasNext()) {
            LibraryVersion version = (LibraryVersion) iterator.next();
            result.append(version.libraryName);
            result.append('/');
            result.append(version.version);
            if (iterator.hasNext()) {
                result.append(' ');
            }
        }
        String string = result.toString();
        return string;
    }
}

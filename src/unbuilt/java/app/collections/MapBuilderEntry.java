/*
 * Exposes one slot of a kotlin MapBuilder as a Map.Entry, reading the key from the map's array r
 * and the value from its array s at a fixed index. The entry keeps no copy of either. Once the
 * map's y field differs from the value captured at construction, getKey, getValue and setValue
 * throw ConcurrentModificationException, and so do equals, hashCode and toString, which call them.
 */
package app.collections;

import java.util.ConcurrentModificationException;
import java.util.Map;

import kotlin.collections.builders.MapBuilder;

import markers.MutableMarker;

import runtime.Checks;

public final class MapBuilderEntry implements Map.Entry, MutableMarker {
    public final int expectedModCount;
    public final int index;
    public final MapBuilder map;

    public MapBuilderEntry(MapBuilder mapBuilder, int i) {
        Checks.checkNotNullParameter("map", mapBuilder);
        this.map = mapBuilder;
        this.index = i;
        // Final snapshot, never refreshed inside this class.
        this.expectedModCount = mapBuilder.y;
    }

    public final void checkForComodification() {
        if (this.map.y != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            if (Checks.areEqual(entry.getKey(), getKey()) && Checks.areEqual(entry.getValue(), getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        checkForComodification();
        return this.map.r[this.index];
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        checkForComodification();
        Object[] objArr = this.map.s;
        // Throws when the map has no s array yet; setValue below creates one on demand.
        Checks.checkNotNull(objArr);
        return objArr[this.index];
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        Object key = getKey();
        // Null keys and values count as 0 in the XOR, as the Map.Entry hashCode contract requires,
        // so this entry hashes like any other Map.Entry holding the same pair.
        int hashCode = key == null ? 0 : key.hashCode();
        Object value = getValue();
        return hashCode ^ (value != null ? value.hashCode() : 0);
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        checkForComodification();
        MapBuilder mapBuilder = this.map;
        mapBuilder.c();
        Object[] objArr = mapBuilder.s;
        // On the first write, s is allocated with the same length as r so that one index addresses
        // both arrays; the old value returned is then null.
        if (objArr == null) {
            int length = mapBuilder.r.length;
            if (length < 0) {
                throw new IllegalArgumentException("capacity must be non-negative.");
            }
            objArr = new Object[length];
            mapBuilder.s = objArr;
        }
        int i = this.index;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        return obj2;
    }

    public final String toString() {
        return getKey() + "=" + getValue();
    }
}

/*
 * Presents the values of a kotlin MapBuilder as a live Collection. contains, isEmpty, clear and
 * size go straight to the map. Iteration uses MapBuilderIterator with kind 2, which reads array s,
 * and both add methods refuse with UnsupportedOperationException.
 */
package app.collections;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.builders.MapBuilder;

import markers.MutableCollectionMarker;

import runtime.Checks;

public final class MapBuilderValues extends AbstractCollection implements Collection, MutableCollectionMarker {
    public final MapBuilder map;

    public MapBuilderValues(MapBuilder mapBuilder) {
        this.map = mapBuilder;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean addAll(Collection collection) {
        Checks.checkNotNullParameter("elements", collection);
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.AbstractCollection, java.lang.Iterable
    public final Iterator iterator() {
        MapBuilder mapBuilder = this.map;
        mapBuilder.getClass();
        // getClass throws NullPointerException if map is null, before any iterator is created.
        return new MapBuilderIterator(mapBuilder, 2);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        MapBuilder mapBuilder = this.map;
        mapBuilder.c();
        int i = mapBuilder.i(obj);
        // A negative result from i returns false. Otherwise only that one slot goes to l, so at
        // most one entry is removed per call, even when the value is stored under several keys.
        if (i < 0) {
            return false;
        }
        mapBuilder.l(i);
        return true;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection collection) {
        Checks.checkNotNullParameter("elements", collection);
        this.map.c();
        // AbstractCollection.removeAll walks this collection's iterator and removes through it.
        // Each removal therefore passes through MapBuilderIteratorBase.remove and its
        // comodification check.
        return super.removeAll(collection);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection collection) {
        Checks.checkNotNullParameter("elements", collection);
        this.map.c();
        // retainAll likewise removes each non-matching value through the iterator.
        return super.retainAll(collection);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        // Uses the same z field as the key and entry views, so a value stored under several keys
        // is counted once per entry.
        return this.map.z;
    }
}

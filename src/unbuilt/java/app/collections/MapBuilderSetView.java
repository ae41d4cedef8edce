/*
 * Presents a kotlin MapBuilder as a mutable Set: kind 0 makes it the entry set, and any other kind
 * makes it the key set. Reads and removals go straight to the map, so the view tracks the map's
 * current content and removals through the view show in the map. Both kinds refuse additions with
 * UnsupportedOperationException. clear, isEmpty and size act on the whole map, while remove finds
 * a slot with the map's h method, calls c first, and drops the slot with l.
 */
package app.collections;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.builders.MapBuilder;

import runtime.Checks;

import sets.MutableSetBase;

public final class MapBuilderSetView extends MutableSetBase {
    public final int kind;
    public final MapBuilder map;

    public MapBuilderSetView(MapBuilder mapBuilder, int i) {
        super(0);
        this.kind = i;
        this.map = mapBuilder;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                // Both kinds report the map's z field, so an entry set and a key set over the same
                // map always have equal size.
                return this.map.z;
            default:
                return this.map.z;
        }
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast runs first, so a non-entry argument fails with ClassCastException
                // before the unsupported-operation error is reached.
                Checks.checkNotNullParameter("element", (Map.Entry) obj);
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (this.kind) {
            case 0:
                Checks.checkNotNullParameter("elements", collection);
                throw new UnsupportedOperationException();
            default:
                Checks.checkNotNullParameter("elements", collection);
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // Anything that is not a Map.Entry, including null, cannot be in the entry set, so
                // the map is not consulted.
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                return this.map.f(entry);
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 0:
                Checks.checkNotNullParameter("elements", collection);
                // The entry set hands the whole batch to the map's e method, while the key set
                // relies on the superclass.
                return this.map.e(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                MapBuilder mapBuilder = this.map;
                // getClass acts as a null check on the map before the iterator is built. Kind 0
                // iterators yield MapBuilderEntry objects and kind 1 iterators yield keys.
                mapBuilder.getClass();
                return new MapBuilderIterator(mapBuilder, 0);
            default:
                MapBuilder mapBuilder2 = this.map;
                mapBuilder2.getClass();
                return new MapBuilderIterator(mapBuilder2, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                MapBuilder mapBuilder = this.map;
                mapBuilder.getClass();
                mapBuilder.c();
                int h = mapBuilder.h(entry.getKey());
                // A negative result from h means the key is absent.
                if (h < 0) {
                    return false;
                }
                Object[] objArr = mapBuilder.s;
                Checks.checkNotNull(objArr);
                // The entry is removed only when its value matches too. Example: on a map holding
                // k=1, remove of k=2 finds the key but returns false and leaves the map unchanged.
                if (!Checks.areEqual(objArr[h], entry.getValue())) {
                    return false;
                }
                mapBuilder.l(h);
                return true;
            default:
                MapBuilder mapBuilder2 = this.map;
                mapBuilder2.c();
                int h2 = mapBuilder2.h(obj);
                if (h2 < 0) {
                    return false;
                }
                mapBuilder2.l(h2);
                return true;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 0:
                Checks.checkNotNullParameter("elements", collection);
                // c runs before the superclass does the bulk removal, even when the argument is
                // empty.
                this.map.c();
                return super.removeAll(collection);
            default:
                Checks.checkNotNullParameter("elements", collection);
                this.map.c();
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                Checks.checkNotNullParameter("elements", collection);
                // As in removeAll, c runs before the superclass keeps only the matching elements.
                this.map.c();
                return super.retainAll(collection);
            default:
                Checks.checkNotNullParameter("elements", collection);
                this.map.c();
                return super.retainAll(collection);
        }
    }
}

/*
 * Iterates the slots of a kotlin MapBuilder for one of three views, chosen by kind. Kind 0 yields
 * a MapBuilderEntry per slot, 1 yields the key from array r, and any other value yields the value
 * from array s. Slot skipping, hasNext, remove and the check against the map's y field come from
 * MapBuilderIteratorBase. This constructor fills in the base fields before the first advance.
 */
package app.collections;

import android.view.View;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.collections.builders.MapBuilder;

import markers.MutableMarker;

import runtime.Checks;

public final class MapBuilderIterator extends MapBuilderIteratorBase implements Iterator, MutableMarker {
    public final int kind;

    public MapBuilderIterator(MapBuilder mapBuilder, int i) {
        // The base's int constructor does nothing, so the GlideImageLoader setup in its
        // no-argument constructor is skipped here.
        super(0);
        this.kind = i;
        Checks.checkNotNullParameter("map", mapBuilder);
        this.map = mapBuilder;
        this.lastIndex = -1;
        this.modCount = mapBuilder.y;
        // Moves index to the first slot whose t entry is non-negative, or to w. Example: with t =
        // [-1, 5, -1, 7] and w = 4, index starts at 1. The first next returns slot 1 and stops at
        // 3, the second returns slot 3 and leaves 4, and then hasNext is false.
        advanceToNextEntry();
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                checkForComodification();
                int i = this.index;
                MapBuilder mapBuilder = (MapBuilder) this.map;
                if (i >= mapBuilder.w) {
                    throw new NoSuchElementException();
                }
                this.index = i + 1;
                // Recorded so that remove knows which slot to drop.
                this.lastIndex = i;
                MapBuilderEntry mapBuilderEntry = new MapBuilderEntry(mapBuilder, i);
                advanceToNextEntry();
                return mapBuilderEntry;
            case 1:
                checkForComodification();
                int i2 = this.index;
                MapBuilder mapBuilder2 = (MapBuilder) this.map;
                if (i2 >= mapBuilder2.w) {
                    throw new NoSuchElementException();
                }
                this.index = i2 + 1;
                this.lastIndex = i2;
                Object result = mapBuilder2.r[i2];
                advanceToNextEntry();
                return result;
            default:
                checkForComodification();
                int i3 = this.index;
                MapBuilder mapBuilder3 = (MapBuilder) this.map;
                if (i3 >= mapBuilder3.w) {
                    throw new NoSuchElementException();
                }
                this.index = i3 + 1;
                this.lastIndex = i3;
                Object[] objArr = mapBuilder3.s;
                // Throws when the map has no s array.
                Checks.checkNotNull(objArr);
                Object result2 = objArr[this.lastIndex];
                advanceToNextEntry();
                return result2;
        }
    }

    // Map iterators never act as view tag properties.
    @Override
    public final Object getTagInternal(View view) {
        throw new AbstractMethodError();
    }

    @Override
    public final void setTagInternal(View view, Object obj) {
        throw new AbstractMethodError();
    }

    @Override
    public final boolean equalsTagValue(Object obj, Object obj2) {
        throw new AbstractMethodError();
    }
}

/*
 * Walks a kotlin ListBuilder in both directions as a java.util.ListIterator, reading elements
 * straight from its array r and bounding the cursor by its field s. The cursor index sits between
 * elements, and lastIndex remembers the element last returned so that remove and set know which
 * one to touch. Every step that reads or changes the list first compares ListBuilder.d of the list
 * with a snapshot taken at creation or after this iterator's own add or remove. A change made
 * through another path therefore makes the next such call throw.
 */
package app.collections;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import kotlin.collections.builders.ListBuilder;

import markers.MutableMarker;

public final class ListBuilderIterator implements ListIterator, MutableMarker {
    /**
     * Snapshot of ListBuilder.d, refreshed only by add and remove here and never by set.
     */
    public int expectedModCount;
    public int index;
    public final ListBuilder list;
    /**
     * Position of the element last returned by next or previous, or -1 after add or remove, which
     * makes remove and set throw until the cursor moves again.
     */
    public int lastIndex;

    public ListBuilderIterator(ListBuilder listBuilder, int index) {
        this.list = listBuilder;
        this.index = index;
        this.lastIndex = -1;
        this.expectedModCount = ListBuilder.d(listBuilder);
    }

    public final void checkForComodification() {
        if (ListBuilder.d(this.list) != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        checkForComodification();
        // The element goes in at the cursor and the cursor steps past it, so next still returns
        // the element it would have. Example: on [a, b] with index 1, add(x) gives [a, x, b] and
        // index 2, and next returns b.
        int i = this.index;
        this.index = i + 1;
        ListBuilder listBuilder = this.list;
        listBuilder.add(i, obj);
        this.lastIndex = -1;
        this.expectedModCount = ListBuilder.d(listBuilder);
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        // Makes no comodification check; only next, previous and the mutators throw on a changed
        // list.
        return this.index < this.list.s;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        checkForComodification();
        int i = this.index;
        ListBuilder listBuilder = this.list;
        if (i >= listBuilder.s) {
            throw new NoSuchElementException();
        }
        this.index = i + 1;
        this.lastIndex = i;
        return listBuilder.r[i];
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.index;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        checkForComodification();
        int i = this.index;
        if (i <= 0) {
            throw new NoSuchElementException();
        }
        int i2 = i - 1;
        this.index = i2;
        this.lastIndex = i2;
        return this.list.r[i2];
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final void remove() {
        checkForComodification();
        int i = this.lastIndex;
        if (i == -1) {
            throw new IllegalStateException("Call next() or previous() before removing element from the iterator.");
        }
        ListBuilder listBuilder = this.list;
        listBuilder.b(i);
        // After next the cursor sits one past lastIndex, and after previous it already equals it,
        // so this one assignment covers both. Example: two next calls from 0 leave index 2 and
        // lastIndex 1, and remove sets index to 1 and lastIndex to -1.
        this.index = this.lastIndex;
        this.lastIndex = -1;
        this.expectedModCount = ListBuilder.d(listBuilder);
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        checkForComodification();
        int i = this.lastIndex;
        if (i == -1) {
            throw new IllegalStateException("Call next() or previous() before replacing element from the iterator.");
        }
        this.list.set(i, obj);
    }
}

/*
 * Holds the cursor and the shared steps for MapBuilderIterator. The fields are a slot index, the
 * slot last returned or -1, the map, and a snapshot of the map's y field that every check compares
 * against. readShort and setTagCompat read the same four fields with other types, so each caller
 * must store values of the types its methods cast to.
 */
package app.collections;

import animation.AccessibilityDelegateAdapter;
import animation.AccessibilityDelegateCompat;
import animation.ViewCompat;

import app.image.glide.GlideImageLoader;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

import kotlin.collections.builders.MapBuilder;

public abstract class MapBuilderIteratorBase {
    public int index;
    public int lastIndex;
    public Object map;
    public int modCount;

    /**
     * Creates GlideImageLoader.fallbackInstance if it is not set yet; the int constructor at the
     * end skips this step.
     */
    public MapBuilderIteratorBase() {
        if (GlideImageLoader.fallbackInstance == null) {
            GlideImageLoader.fallbackInstance = new GlideImageLoader();
        }
    }

    public int readShort(int i) {
        // Returns 0 for any position at or past modCount; otherwise it reads a short from the
        // ByteBuffer held in map, offset by lastIndex.
        return i < this.modCount ? ((ByteBuffer) this.map).getShort(i + this.lastIndex) : 0;
    }

    public void checkForComodification() {
        if (((MapBuilder) this.map).y != this.modCount) {
            throw new ConcurrentModificationException();
        }
    }

    public void advanceToNextEntry() {
        while (true) {
            int i = this.index;
            MapBuilder mapBuilder = (MapBuilder) this.map;
            // Stops at w or at the first slot whose t entry is non-negative, stepping over every
            // slot with a negative entry.
            if (i >= mapBuilder.w || mapBuilder.t[i] >= 0) {
                return;
            } else {
                this.index = i + 1;
            }
        }
    }

    public void setTagCompat(View view, Object obj) {
        Object tagInternal;
        // Delegates to setTagInternal when the SDK level is at least lastIndex. Otherwise the
        // current tag comes from view.getTag(index) and is kept only if it is an instance of the
        // Class held in map.
        if (Build.VERSION.SDK_INT >= this.lastIndex) {
            setTagInternal(view, obj);
            return;
        }
        if (Build.VERSION.SDK_INT >= this.lastIndex) {
            tagInternal = getTagInternal(view);
        } else {
            tagInternal = view.getTag(this.index);
            if (!((Class) this.map).isInstance(tagInternal)) {
                tagInternal = null;
            }
        }
        if (equalsTagValue(tagInternal, obj)) {
            View.AccessibilityDelegate accessibilityDelegate = ViewCompat.d(view);
            AccessibilityDelegateCompat compat = accessibilityDelegate == null ? null : accessibilityDelegate instanceof AccessibilityDelegateAdapter ? ((AccessibilityDelegateAdapter) accessibilityDelegate).mCompat : new AccessibilityDelegateCompat(accessibilityDelegate);
            if (compat == null) {
                compat = new AccessibilityDelegateCompat();
            }
            // Runs only when equalsTagValue accepts the pair. It installs an accessibility
            // delegate, wrapping any existing one, before the tag is stored and modCount is passed
            // to ViewCompat.j.
            ViewCompat.setAccessibilityDelegate(view, compat);
            view.setTag(this.index, obj);
            ViewCompat.j(view, this.modCount);
        }
    }

    public abstract Object getTagInternal(View view);

    public abstract void setTagInternal(View view, Object obj);

    public abstract boolean equalsTagValue(Object obj, Object obj2);

    public boolean hasNext() {
        return this.index < ((MapBuilder) this.map).w;
    }

    public void remove() {
        MapBuilder mapBuilder = (MapBuilder) this.map;
        checkForComodification();
        // lastIndex is -1 before the first next and after each remove, so a remove without a next
        // in between throws.
        if (!(this.lastIndex != -1)) {
            throw new IllegalStateException("Call next() before removing element from the iterator.".toString());
        }
        // c runs before l drops the slot, and index stays where it is. The fresh modCount lets
        // this iterator go on, while other iterators holding the old y value fail their next
        // check.
        mapBuilder.c();
        mapBuilder.l(this.lastIndex);
        this.lastIndex = -1;
        this.modCount = mapBuilder.y;
    }

    public MapBuilderIteratorBase(int i) {
    }
}

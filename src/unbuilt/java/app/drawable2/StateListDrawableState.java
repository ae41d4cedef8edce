/*
 * Shared constant state for a container drawable: it holds the child drawables, their state sets
 * and cached size, padding and opacity flags, and builds StateContainerDrawable instances that
 * share it. Children copied from another state are kept as pending ConstantState entries. They are
 * only turned into drawables by getChild or inflateConstantStates, which mutate them and point
 * their callback at owner. addChild appends a child, grows the arrays and clears the cached
 * measurements, which computeIntrinsicSize rebuilds after realizing every pending child.
 * findChildIndex maps a state set to a child index, and lookupChildIndex maps a key to one.
 */
package app.drawable2;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;
import android.util.StateSet;

import app.ui.menu.CompatHelpers;

import v.h_2;
import v.j;

public final class StateListDrawableState extends Drawable.ConstantState {

    /**
     * Receives each child's callback, so child invalidations reach the container drawable.
     */
    public final ContainerDrawable owner;
    public int density;
    public int changingConfigurations;
    public int staticConfigurations;
    public Resources resources;
    public boolean autoMirrored;
    public int tintColor;
    public ColorFilter colorFilter;
    public boolean hasTintMode;
    public boolean hasTintList;
    public Rect padding;
    public boolean hasPadding;
    public int minimumWidth;
    public int minimumHeight;
    public int intrinsicWidth;
    public int intrinsicHeight;
    public boolean hasIntrinsicSize;
    public boolean constantSizeKnown;
    public int opacity;
    public boolean hasOpacity;
    public boolean hasStateful;
    public boolean mutated = false;
    public boolean loaded = false;
    public boolean visible = true;
    public int gravity = 0;
    public int flags = 0;
    public boolean hasColorFilter;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    /**
     * Realized children; capacity can exceed childCount, and a slot stays null while its child is
     * still pending in constantStates.
     */
    public Drawable[] drawables;
    public boolean hasConstantSize;
    /**
     * Parallel to drawables by index; findChildIndex reads entry i as child i's state set.
     */
    public int[][] stateSets;
    public int childCount;
    /**
     * Pending children keyed by child index; set to null once emptied.
     */
    public SparseArray constantStates;
    public v.g_2 cache;
    public j mapping;

    public StateListDrawableState(StateListDrawableState original, StateContainerDrawable owner, Resources resources) {
        this.owner = owner;
        if (resources != null) {
            this.resources = resources;
        } else if (original != null) {
            this.resources = original.resources;
        }
        int density = original != null ? original.density : 0;
        int defaultValue = ContainerDrawable.defaultValue;
        if (resources != null) {
            density = resources.getDisplayMetrics().densityDpi;
        }
        // Density comes from the new resources if given, else from original; 0 falls back to 160,
        // so no resources and no original gives 160.
        this.density = density == 0 ? 160 : density;
        if (original != null) {
            this.staticConfigurations = original.staticConfigurations;
            this.changingConfigurations = original.changingConfigurations;
            this.constantSizeKnown = true;
            this.hasConstantSize = true;
            this.mutated = original.mutated;
            this.loaded = original.loaded;
            this.visible = original.visible;
            this.tintColor = original.tintColor;
            this.gravity = original.gravity;
            this.flags = original.flags;
            this.autoMirrored = original.autoMirrored;
            this.colorFilter = original.colorFilter;
            this.hasColorFilter = original.hasColorFilter;
            this.tintList = original.tintList;
            this.tintMode = original.tintMode;
            this.hasTintList = original.hasTintList;
            this.hasTintMode = original.hasTintMode;
            // Padding and sizes are reused only when the original's density equals this one;
            // otherwise hasPadding and hasIntrinsicSize stay false and must be recomputed.
            if (original.density == this.density) {
                if (original.hasPadding) {
                    Rect rect = original.padding;
                    // Copying the Rect keeps later padding changes here from reaching the
                    // original.
                    this.padding = rect != null ? new Rect(rect) : null;
                    this.hasPadding = true;
                }
                if (original.hasIntrinsicSize) {
                    this.intrinsicWidth = original.intrinsicWidth;
                    this.intrinsicHeight = original.intrinsicHeight;
                    this.minimumWidth = original.minimumWidth;
                    this.minimumHeight = original.minimumHeight;
                    this.hasIntrinsicSize = true;
                }
            }
            if (original.hasOpacity) {
                this.opacity = original.opacity;
                this.hasOpacity = true;
            }
            if (original.hasStateful) {
                this.hasStateful = true;
            }
            Drawable[] sourceDrawables = original.drawables;
            // The new array matches the original's capacity; its slots are filled below only for
            // children without a ConstantState.
            this.drawables = new Drawable[sourceDrawables.length];
            this.childCount = original.childCount;
            SparseArray sourceStates = original.constantStates;
            if (sourceStates != null) {
                // Children still pending in the original stay pending here.
                this.constantStates = sourceStates.clone();
            } else {
                this.constantStates = new SparseArray(this.childCount);
            }
            int count = this.childCount;
            // A child with a ConstantState is recorded as pending, so getChild later builds a
            // fresh instance for this state; a child without one is shared as the same Drawable
            // object with the original.
            for (int index = 0; index < count; index++) {
                Drawable drawable = sourceDrawables[index];
                if (drawable != null) {
                    Drawable.ConstantState constantState = drawable.getConstantState();
                    if (constantState != null) {
                        this.constantStates.put(index, constantState);
                    } else {
                        this.drawables[index] = sourceDrawables[index];
                    }
                }
            }
        } else {
            // A fresh state starts empty with room for 10 children.
            this.drawables = new Drawable[10];
            this.childCount = 0;
        }
        if (original != null) {
            // stateSets, cache and mapping are shared by reference with original, not copied.
            this.stateSets = original.stateSets;
        } else {
            this.stateSets = new int[this.drawables.length][];
        }
        if (original != null) {
            this.cache = original.cache;
            this.mapping = original.mapping;
        } else {
            this.cache = new v.g_2();
            this.mapping = new j(0);
        }
    }

    /**
     * Appends drawable and returns its index. When the array is full both arrays grow by 10: with
     * 10 children in a 10-slot array, drawables and stateSets become 20 long with the first 10
     * copied.
     */
    public final int addChild(Drawable drawable) {
        int i = this.childCount;
        Drawable[] current = this.drawables;
        if (i >= current.length) {
            int newSize = i + 10;
            Drawable[] grown = new Drawable[newSize];
            System.arraycopy(current, 0, grown, 0, i);
            this.drawables = grown;
            int[][] grownStateSets = new int[newSize][];
            System.arraycopy(this.stateSets, 0, grownStateSets, 0, i);
            this.stateSets = grownStateSets;
        }
        // The child is mutated, hidden and bound to owner before it is stored.
        drawable.mutate();
        drawable.setVisible(false, true);
        drawable.setCallback(this.owner);
        this.drawables[i] = drawable;
        this.childCount++;
        // A new child can add configuration bits and invalidates the cached opacity, statefulness,
        // padding and sizes, so those flags are cleared to force recomputation.
        this.changingConfigurations = drawable.getChangingConfigurations() | this.changingConfigurations;
        this.hasOpacity = false;
        this.hasStateful = false;
        this.padding = null;
        this.hasPadding = false;
        this.hasIntrinsicSize = false;
        this.constantSizeKnown = false;
        return i;
    }

    /**
     * True as soon as any child, realized or pending, can apply a theme; pending entries are
     * checked through their ConstantState without creating a drawable.
     */
    @Override
    public final boolean canApplyTheme() {
        int count = this.childCount;
        Drawable[] children = this.drawables;
        for (int i = 0; i < count; i++) {
            Drawable drawable = children[i];
            if (drawable != null) {
                if (drawable.canApplyTheme()) {
                    return true;
                }
            } else {
                Drawable.ConstantState constantState = (Drawable.ConstantState) this.constantStates.get(i);
                if (constantState != null && constantState.canApplyTheme()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Takes the largest intrinsic and minimum sizes over all children. Intrinsic sizes start at -1
     * and minimums at 0, so with no children the result is -1 by -1; children of 24x24 and 48x32
     * give 48x32.
     */
    public final void computeIntrinsicSize() {
        this.hasIntrinsicSize = true;
        // Pending children are realized first because the loop below calls methods on every slot
        // up to childCount.
        inflateConstantStates();
        int count = this.childCount;
        Drawable[] children = this.drawables;
        this.intrinsicWidth = -1;
        this.intrinsicHeight = -1;
        this.minimumWidth = 0;
        this.minimumHeight = 0;
        for (int i = 0; i < count; i++) {
            Drawable drawable = children[i];
            int intrinsicWidth = drawable.getIntrinsicWidth();
            if (intrinsicWidth > this.intrinsicWidth) {
                this.intrinsicWidth = intrinsicWidth;
            }
            int intrinsicHeight = drawable.getIntrinsicHeight();
            if (intrinsicHeight > this.intrinsicHeight) {
                this.intrinsicHeight = intrinsicHeight;
            }
            int minimumWidth = drawable.getMinimumWidth();
            if (minimumWidth > this.minimumWidth) {
                this.minimumWidth = minimumWidth;
            }
            int minimumHeight = drawable.getMinimumHeight();
            if (minimumHeight > this.minimumHeight) {
                this.minimumHeight = minimumHeight;
            }
        }
    }

    /**
     * Reports the union of the static and child-derived configuration bits.
     */
    @Override
    public final int getChangingConfigurations() {
        return this.staticConfigurations | this.changingConfigurations;
    }

    /**
     * Returns the realized child at i. Otherwise it builds the child from its pending
     * ConstantState with this state's resources, mutates it, binds it to owner, caches it and
     * removes the pending entry. Returns null if neither exists.
     */
    public final Drawable getChild(int i) {
        Drawable drawable = this.drawables[i];
        if (drawable != null) {
            return drawable;
        }
        SparseArray states = this.constantStates;
        if (states != null) {
            int indexOfKey = states.indexOfKey(i);
            if (indexOfKey >= 0) {
                Drawable newDrawable = ((Drawable.ConstantState) this.constantStates.valueAt(indexOfKey)).newDrawable(this.resources);
                if (Build.VERSION.SDK_INT >= 23) {
                    // On API 23 and up, tintColor is passed to
                    // CompatHelpers.setLayoutDirectionCompat before the child is mutated.
                    CompatHelpers.setLayoutDirectionCompat(newDrawable, this.tintColor);
                }
                Drawable mutate = newDrawable.mutate();
                mutate.setCallback(this.owner);
                this.drawables[i] = mutate;
                this.constantStates.removeAt(indexOfKey);
                // Dropping the emptied map lets later calls skip the lookup.
                if (this.constantStates.size() == 0) {
                    this.constantStates = null;
                }
                return mutate;
            }
        }
        return null;
    }

    /**
     * Realizes every pending child into its slot the same way getChild does, then drops the whole
     * map at once rather than removing entries one by one.
     */
    public final void inflateConstantStates() {
        SparseArray states = this.constantStates;
        if (states != null) {
            int size = states.size();
            for (int i = 0; i < size; i++) {
                int keyAt = this.constantStates.keyAt(i);
                Drawable.ConstantState constantState = (Drawable.ConstantState) this.constantStates.valueAt(i);
                Drawable[] children = this.drawables;
                Resources resources = this.resources;
                Drawable newDrawable = constantState.newDrawable(resources);
                if (Build.VERSION.SDK_INT >= 23) {
                    CompatHelpers.setLayoutDirectionCompat(newDrawable, this.tintColor);
                }
                Drawable mutate = newDrawable.mutate();
                mutate.setCallback(this.owner);
                children[keyAt] = mutate;
            }
            this.constantStates = null;
        }
    }

    /**
     * Both newDrawable overloads create a StateContainerDrawable backed by this same state; the
     * no-argument one passes null resources.
     */
    @Override
    public final Drawable newDrawable() {
        return new StateContainerDrawable(this, null);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        return new StateContainerDrawable(this, resources);
    }

    /**
     * Maps a key to a child index through mapping; negative keys, keys not found and slots holding
     * h_2.b all give 0.
     */
    public final int lookupChildIndex(int i) {
        if (i < 0) {
            return 0;
        }
        j map = this.mapping;
        int indexOfKey = w.a_2.a(map.u, i, map.s);
        if (indexOfKey >= 0) {
            Object obj = map.t[indexOfKey];
            if (obj != h_2.b) {
                return ((Integer) obj).intValue();
            }
        }
        return 0;
    }

    /**
     * Returns the first child whose state set matches state, so earlier children take priority;
     * returns -1 when none match.
     */
    public final int findChildIndex(int[] state) {
        int[][] sets = this.stateSets;
        int count = this.childCount;
        for (int i = 0; i < count; i++) {
            if (StateSet.stateSetMatches(sets[i], state)) {
                return i;
            }
        }
        return -1;
    }
}

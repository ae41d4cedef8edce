/*
 * Gives a SideSheetBehavior the geometry that depends on the sheet edge. Each method switches on
 * the edge code: 0 takes one branch and any other value takes the mirrored one. Edge 0 reads and
 * writes left margins, and the other branch uses right margins with positions measured back from
 * behavior.m. getExpandedOffset and getHiddenOffset feed calculateSlideOffset,
 * isReleasedCloseToInnerEdge and getMinViewPosition, so changing either one moves all of them.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.ui.menu.SheetEdgeDelegate;

/** Common part of logic which differs depending on the sheet edge. */
public final class EdgeSheetCallback extends SheetEdgeDelegate {
    public final int edge;

    public final SideSheetBehavior behavior;

    public EdgeSheetCallback(SideSheetBehavior behavior, int edge) {
        this.edge = edge;
        this.behavior = behavior;
    }

    @Override
    public boolean isExpandingOutwards(float f) {
        switch (edge) {
            case 0:
                // Edge 0 counts a positive value as expanding outward, and the other edges count a
                // negative one.
                return f > 0.0f;
            default:
                return f < 0.0f;
        }
    }

    @Override
    public boolean isReleasedCloseToInnerEdge(View view) {
        switch (edge) {
            case 0:
                // The threshold is half of expanded minus hidden, using integer division. For
                // example, expanded 40 and hidden -260 give 150.
                return view.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2;
            default:
                // Uses the midpoint between the expanded offset and behavior.m. For example,
                // expanded 700 and m 1000 give 850, so a left side past 850 counts.
                return view.getLeft() > (getExpandedOffset() + behavior.m) / 2;
        }
    }

    @Override
    public boolean isSwipeSignificant(float f, float f2) {
        switch (edge) {
            case 0:
                // Both branches require a mainly horizontal value whose size exceeds 500. For
                // example, (600, 100) passes, but (600, 700) and (400, 0) do not.
                return Math.abs(f) > Math.abs(f2) && Math.abs(f) > 500;
            default:
                return Math.abs(f) > Math.abs(f2) && Math.abs(f) > 500;
        }
    }

    @Override
    public boolean shouldHide(View view, float f) {
        switch (edge) {
            case 0:
                // Adds behavior.k times f to the left position and compares the size of the sum
                // with 0.5. For example, left 0, k 0.1 and f -10 give 1.0, so the sheet hides.
                float abs = Math.abs(view.getLeft() + (behavior.k * f));
                return abs > 0.5f;
            default:
                float abs2 = Math.abs(view.getRight() + (behavior.k * f));
                return abs2 > 0.5f;
        }
    }

    @Override
    public void setAdjacentMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        switch (edge) {
            case 0:
                marginLayoutParams.leftMargin = i;
                break;
            default:
                marginLayoutParams.rightMargin = i;
                break;
        }
    }

    @Override
    public void updateSiblingLayout(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        switch (edge) {
            case 0:
                // The margin changes only when i is at most behavior.m. Edge 0 copies i2. The
                // other branch sets m minus i, so m 1000 and i 800 give 200.
                if (i <= behavior.m) {
                    marginLayoutParams.leftMargin = i2;
                    return;
                }
                return;
            default:
                int i3 = behavior.m;
                if (i <= i3) {
                    marginLayoutParams.rightMargin = i3 - i;
                    return;
                }
                return;
        }
    }

    @Override
    public int getAdjacentMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public float calculateSlideOffset(int i) {
        switch (edge) {
            case 0:
                float f = getHiddenOffset();
                // Gives the fraction of travel from hidden to expanded. For example, hidden -300,
                // expanded 0 and i -150 give 0.5. Equal offsets make the float divisor zero, which
                // yields infinity or NaN.
                return ((float) (i - f)) / ((float) (getExpandedOffset() - f));
            default:
                float f2 = behavior.m;
                // Mirrored case, measured from behavior.m down to the expanded offset. For
                // example, m 1000, expanded 700 and i 850 give 0.5.
                return ((float) (f2 - i)) / ((float) (f2 - getExpandedOffset()));
        }
    }

    @Override
    public int getSiblingMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public int getExpandedOffset() {
        switch (edge) {
            case 0:
                // Clamped at 0. Edge 0 adds behavior.n and behavior.o, and the other branch
                // subtracts behavior.l and behavior.o from behavior.m, so m 1000, l 300 and o 0
                // give 700.
                return Math.max(0, behavior.n + behavior.o);
            default:
                return Math.max(0, (behavior.m - behavior.l) - behavior.o);
        }
    }

    @Override
    public int getHiddenOffset() {
        switch (edge) {
            case 0:
                return (-behavior.l) - behavior.o;
            default:
                return behavior.m;
        }
    }

    @Override
    public int getMaxViewPosition() {
        switch (edge) {
            case 0:
                return behavior.o;
            default:
                return behavior.m;
        }
    }

    @Override
    public int getMinViewPosition() {
        switch (edge) {
            case 0:
                return -behavior.l;
            default:
                return getExpandedOffset();
        }
    }

    @Override
    public int getOuterEdge(View view) {
        switch (edge) {
            case 0:
                // Edge 0 adds behavior.o to the view's right side, and the other branch subtracts
                // it from the left side.
                return view.getRight() + behavior.o;
            default:
                return view.getLeft() - behavior.o;
        }
    }

    @Override
    public int getParentInnerEdge(CoordinatorLayout coordinatorLayout) {
        switch (edge) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override
    public int getSheetEdge() {
        switch (edge) {
            case 0:
                // The returned code is the reverse of the constructor's: 0 maps to 1, and anything
                // else maps to 0.
                return 1;
            default:
                return 0;
        }
    }
}

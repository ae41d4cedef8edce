/*
 * Runnable that applies a stored integer offset to one of three targets chosen by kind: a
 * ComposedDialog's content width, an OffsetTarget, or a SideSheetBehavior.
 */
package app.callbacks;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import layout.OffsetTarget;

@SuppressWarnings({"java:S6203", "unused"})
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int offset;

    public ActionRunnable(int offset, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.offset = offset;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ComposedDialog.setContentWidth((ComposedDialog) target, offset);
                return;
            case 1:
                ((OffsetTarget) target).applyOffset(offset);
                return;
            default:
                // Any kind other than 0 or 1 treats the target as a SideSheetBehavior. When the
                // view read from it is null, the offset is dropped.
                SideSheetBehavior sheetBehavior = (SideSheetBehavior) target;
                View sheet = (View) sheetBehavior.p.get();
                if (sheet != null) {
                    sheetBehavior.y(sheet, offset, false);
                }
        }
    }
}

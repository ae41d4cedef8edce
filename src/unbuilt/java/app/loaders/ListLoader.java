/*
 * Task continuation that ignores the incoming result and returns a fresh ArrayList copy of the
 * stored list, wrapped by ParcelReader.wrap, so callers can change the copy without touching
 * defaultValue.
 */
package app.loaders;

import app.parcel.ParcelReader;
import app.runtime.Intrinsics;
import app.tasks.PendingResult;
import app.tasks.TaskContinuation;

import java.util.ArrayList;
import java.util.List;

public final class ListLoader implements TaskContinuation {
    public final List defaultValue;

    public ListLoader(List list, int variant) {
        switch (variant) {
            // Variant 1 stores the list without a null check. A null list then fails only in
            // apply, when addAll throws NullPointerException.
            case 1:
                this.defaultValue = list;
                return;
            default:
                Intrinsics.checkNotNullParameter("defaultValue", list);
                this.defaultValue = list;
                return;
        }
    }

    @Override
    public Object apply(PendingResult pendingResult) {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.defaultValue);
        return ParcelReader.wrap(arrayList);
    }
}

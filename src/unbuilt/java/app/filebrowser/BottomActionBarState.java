/*
 * Immutable value holding the task list for the bottom action bar and whether single actions are
 * enabled, with field-based equals, hashCode and toString. Nothing can change the bookmark flag,
 * so toString reports it as false every time.
 */
package app.filebrowser;

import java.util.List;

import checks.RuntimeChecks;

public final class BottomActionBarState {
    public final List tasks;
    public final boolean singleActionEnabled;

    public BottomActionBarState(List list, boolean singleActionEnabled) {
        // tasks must be non-null, and the list is kept as given. Changes made through another
        // reference to the same list show up in this state and in its hash.
        RuntimeChecks.checkParameter("tasks", (List<?>) list);
        this.tasks = list;
        this.singleActionEnabled = singleActionEnabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BottomActionBarState)) {
            return false;
        }
        BottomActionBarState bottomActionBarState = (BottomActionBarState) obj;
        // Equal only when the task lists compare equal through RuntimeChecks.areEqual and the two
        // flags match.
        if (RuntimeChecks.areEqual(this.tasks, bottomActionBarState.tasks) && this.singleActionEnabled == bottomActionBarState.singleActionEnabled) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the Boolean.hashCode values for true and false. For a tasks hash h and
        // a true flag, the result is (h*31+1231)*31+1237.
        int iHashCode = this.singleActionEnabled ? 1231 : 1237;
        // 1237 is the boolean hash of the bookmark flag, which is always false
        return (((this.tasks.hashCode() * 31) + iHashCode) * 31) + 1237;
    }

    @Override
    public String toString() {
        return "BottomActionBarState(tasks=" + this.tasks + ", singleActionEnabled=" + this.singleActionEnabled + ", isBookmarkEnabled=false)";
    }
}

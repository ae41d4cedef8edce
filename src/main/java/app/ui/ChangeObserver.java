package app.ui;

import androidx.lifecycle.Observer;

import com.evvitia.filesystems.file.operations.select_name.SelectNameViewModel;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import filetasks.FileTask;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 wraps an observer of a SingleLiveEvent. Any other kind reacts to a FileTask on behalf of
 * a SelectNameViewModel.
 */
public final class ChangeObserver implements Observer {
    // Selects which of the merged observer bodies this instance runs.
    public final int kind;
    public final Object host;
    public final Object subject;

    public ChangeObserver(int kind, Object host, Object subject) {
        this.kind = kind;
        this.host = host;
        this.subject = subject;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                SingleLiveEvent singleLiveEvent = (SingleLiveEvent) this.host;
                Observer observer = (Observer) this.subject;
                // compareAndSet lets exactly one delivery through per new value. A re-dispatch of
                // the same value finds the flag already cleared and is dropped.
                if (singleLiveEvent.pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                    break;
                }
                break;
            default:
                SelectNameViewModel selectNameViewModel = (SelectNameViewModel) this.host;
                FileTask fileTask = (FileTask) this.subject;
                Unit unit = (Unit) value;
                Intrinsics.checkNotNullParameter(unit, "it");
                // Unfinished tasks are ignored. A finished one may already be in the Trash (the browser moves a create or
                // rename task there once it has handled it, on another thread): its result still counts.
                if (fileTask.isFinished()) {
                    Throwable th = fileTask.getError();
                    // Without an error, a valid name needs no action and an invalid one posts to
                    // mutableNameState.
                    if (th == null) {
                        if (selectNameViewModel.isValidName(fileTask)) {
                            break;
                        } else {
                            // The task updates arrive on a background thread: posted, not set.
                            selectNameViewModel.mutableNameState.postValue(Unit.INSTANCE);
                            break;
                        }
                    } else {
                        // mutableLoading receives FALSE before the error is shown.
                        selectNameViewModel.mutableLoading.postValue(Boolean.FALSE);
                        selectNameViewModel.showError(th);
                        break;
                    }
                }
                break;
        }
    }
}

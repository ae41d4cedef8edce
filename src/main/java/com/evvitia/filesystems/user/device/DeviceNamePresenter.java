/*
 * Presents the device-name setting. It shows the signed-in account's current name, checks an
 * entered name and saves it on a task tied to the lifecycle. changeDeviceName rejects blank input
 * at once, clears any old message, then hands the trimmed name to the account storage. When the
 * save succeeds, the name is posted to nameError. A failure reaches onChangeError, which posts a
 * message to nameState and logs the error.
 */
package com.evvitia.filesystems.user.device;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.liveevent.EventLiveData;
import app.resources4.StringIds;
import app.ui.menu.LiteralText;
import app.ui.menu.ResourceText;

import com.evvitia.filesystems.user.account.UserAccount;
import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.util.async.ScopedTask;
import com.evvitia.filesystems.util.async.TaskScope;
import com.evvitia.filesystems.util.lifecycle.AppPresenter;
import com.evvitia.filesystems.util.lifecycle.LifecycleHolder;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;
import com.evvitia.filesystems.util.log.AppLogger;

import kotlin.Unit;

public final class DeviceNamePresenter extends AppPresenter {
    /** The signed-in account's device name ("" when there is none). */
    public final LiveData<String> accountState;
    /** Posted once the new name is saved. */
    public final EventLiveData nameError;
    /** The message for the name: a blank-name or change error, or "" to clear it. */
    public final EventLiveData nameState;
    /**
     * Receives the errors of failed name changes.
     */
    public final AppLogger logger;
    /** True while the change runs. */
    public final MutableLiveData<Boolean> changeResult;
    public final MutableLiveData<Boolean> resultMutable;
    public final MutableLiveData<Object> nameErrorMutable;
    public final MutableLiveData<Object> nameStateMutable;
    /**
     * Created from the lifecycle holder, so name-change tasks run in that holder's scope.
     */
    public final TaskScope taskScope;
    public final UserAccountStorage userAccountStorage;

    public DeviceNamePresenter(LifecycleHolder lifecycleHolder, UserAccountStorage userAccountManager2, AppLogger logger) {
        super(lifecycleHolder);
        this.userAccountStorage = userAccountManager2;
        this.logger = logger;
        // A null account and a null computer id both give an empty string.
        this.accountState = Transformations.map(userAccountManager2.getAccountState().observeAsLiveData(lifecycleHolder.getOwner()),
                (UserAccount account) -> account == null || account.getComputerId() == null ? "" : account.getComputerId());
        MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();
        this.resultMutable = resultLiveData;
        this.changeResult = resultLiveData;
        this.nameErrorMutable = new MutableLiveData<>();
        this.nameError = LifecycleUtilsKt.toEventLiveData(this.nameErrorMutable);
        this.nameStateMutable = new MutableLiveData<>();
        this.nameState = LifecycleUtilsKt.toEventLiveData(this.nameStateMutable);
        this.taskScope = lifecycleHolder.createTaskScope();
    }

    public final void changeDeviceName(String str) {
        // Trimming first makes input that is only whitespace, such as "   ", count as empty, so
        // nothing is saved.
        if (str.trim().isEmpty()) {
            // setValue runs at once and must be called on the main thread, so changeDeviceName
            // must be called there too.
            this.nameStateMutable.setValue(new ResourceText(StringIds.IDS_Android_error_device_name_empty));
            return;
        }
        // Clears any earlier error before the save starts.
        this.nameStateMutable.setValue(new LiteralText(""));
        // Only the trimmed name is saved: " Laptop " becomes "Laptop".
        String name = str.trim();
        // Task failures are routed to onChangeError; while the task runs, its busy state is
        // posted to the change result.
        new ScopedTask(this.taskScope, continuation -> {
            userAccountStorage.setDeviceName(name);
            // postValue, unlike setValue, may be called from any thread, so the task body uses it.
            nameErrorMutable.postValue(name);
            return Unit.INSTANCE;
        }, this::onChangeError, null, null).withOnBusy(busy -> {
            resultMutable.postValue(busy);
            return Unit.INSTANCE;
        }).start();
    }

    /**
     * Shows the exception's message; with no message it shows the unknown-error text and logs an
     * empty message under the tag "UAP".
     */
    private Unit onChangeError(Throwable e) {
        String message = e.getMessage();
        this.nameStateMutable.postValue(message != null ? new LiteralText(message) : new ResourceText(StringIds.IDS_Android_error_unknown));
        this.logger.logError("UAP", message != null ? message : "", e);
        return Unit.INSTANCE;
    }
}

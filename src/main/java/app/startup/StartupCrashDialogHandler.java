/*
 * One Kotlin function object whose constructor index picks its behaviour. Indexes 0 and 1 treat
 * the argument as a Throwable and pass it to the startup view model's init-error report, returning
 * Unit. Index 2 and any other index treat the argument as an AlertDialog.Builder and return a
 * built crash dialog with send, skip and never-warn buttons. Each button gets a
 * CrashDialogClickListener holding the same view model and its own index, so the view model
 * receives every choice.
 */
package app.startup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.evvitia.miravia.app.startup.CrashDialogClickListener;
import com.evvitia.miravia.app.startup.StartupViewModel;

import androidx.appcompat.app.AlertDialog;

import app.resources4.StringIds;

public final class StartupCrashDialogHandler implements Function1<Object, Object> {
    public final int index;
    public final StartupViewModel viewModel;

    public StartupCrashDialogHandler(StartupViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // The index is fixed at construction, so each instance always takes the same branch.
        switch (this.index) {
            // Cases 0 and 1 run the same code.
            case 0:
                Throwable th = (Throwable) value;
                Intrinsics.checkNotNullParameter(th, "it");
                this.viewModel.reportInitError(th);
                return Unit.INSTANCE;
            case 1:
                Throwable th2 = (Throwable) value;
                Intrinsics.checkNotNullParameter(th2, "it");
                this.viewModel.reportInitError(th2);
                return Unit.INSTANCE;
            case 2:
                AlertDialog.Builder builder = (AlertDialog.Builder) value;
                Intrinsics.checkNotNullParameter(builder, "builder");
                StartupViewModel model = this.viewModel;
                // This dialog's message asks for a ticket after the crash; its buttons use
                // listener indexes 0, 1 and 2.
                return builder.setTitle(StringIds.IDS_Android_app_crashed)
                        .setMessage(StringIds.IDS_Android_send_ticket_after_crash)
                        .setPositiveButton(StringIds.IDS_Iphone_SupportTicket_Send, new CrashDialogClickListener(model, 0))
                        .setNegativeButton(StringIds.IDS_Btn_Skip, new CrashDialogClickListener(model, 1))
                        .setNeutralButton(StringIds.IDS_Android_never_warn_again, new CrashDialogClickListener(model, 2))
                        .create();
            // Any index other than 0, 1 or 2 ends here, for example 3 or 7.
            default:
                AlertDialog.Builder builder2 = (AlertDialog.Builder) value;
                Intrinsics.checkNotNullParameter(builder2, "builder");
                StartupViewModel model2 = this.viewModel;
                // Same title and buttons as case 2, but the message asks for logs and the
                // listeners use indexes 3, 4 and 5.
                return builder2.setTitle(StringIds.IDS_Android_app_crashed)
                        .setMessage(StringIds.IDS_Android_send_logs_after_crash)
                        .setPositiveButton(StringIds.IDS_Iphone_SupportTicket_Send, new CrashDialogClickListener(model2, 3))
                        .setNegativeButton(StringIds.IDS_Btn_Skip, new CrashDialogClickListener(model2, 4))
                        .setNeutralButton(StringIds.IDS_Android_never_warn_again, new CrashDialogClickListener(model2, 5))
                        .create();
        }
    }
}

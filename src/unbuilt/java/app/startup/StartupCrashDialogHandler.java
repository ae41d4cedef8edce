package app.startup;

import app.meta.UnitValue;

import S7.l_2;

import T7.f_2;

import com.evvitia.miravia.app.startup.CrashDialogClickListener;
import com.evvitia.miravia.app.startup.StartupViewModel;

import i.k_2;

import app.resources4.StringIds;

/**
 * One callback class for the startup screen; the index picks the behaviour: 0 and 1 forward errors
 * to the view model, 2 and 3 build crash dialogs.
 */
public final class StartupCrashDialogHandler implements l_2 {
    public final int index;
    public final StartupViewModel viewModel;

    public StartupCrashDialogHandler(StartupViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object k(Object obj) {
        switch (this.index) {
            case 0:
                Throwable th = (Throwable) obj;
                f_2.e("it", th);
                this.viewModel.onError(th);
                return UnitValue.instance;
            case 1:
                Throwable th2 = (Throwable) obj;
                f_2.e("it", th2);
                this.viewModel.onError(th2);
                return UnitValue.instance;
            // Crash dialog offering a support ticket; listener indices 0 to 2 back send, skip and
            // never warn again.
            case 2:
                k_2 builder = (k_2) obj;
                f_2.e("builder", builder);
                StartupViewModel model = this.viewModel;
                return builder.l(StringIds.IDS_Android_app_crashed)
                        .d(StringIds.IDS_Android_send_ticket_after_crash)
                        .i(StringIds.IDS_Iphone_SupportTicket_Send, new CrashDialogClickListener(model, 0))
                        .f(StringIds.IDS_Btn_Skip, new CrashDialogClickListener(model, 1))
                        .g(StringIds.IDS_Android_never_warn_again, new CrashDialogClickListener(model, 2))
                        .b();
            // Same dialog asking to send logs instead; listener indices 3 to 5.
            default:
                k_2 builder2 = (k_2) obj;
                f_2.e("builder", builder2);
                StartupViewModel model2 = this.viewModel;
                return builder2.l(StringIds.IDS_Android_app_crashed)
                        .d(StringIds.IDS_Android_send_logs_after_crash)
                        .i(StringIds.IDS_Iphone_SupportTicket_Send, new CrashDialogClickListener(model2, 3))
                        .f(StringIds.IDS_Btn_Skip, new CrashDialogClickListener(model2, 4))
                        .g(StringIds.IDS_Android_never_warn_again, new CrashDialogClickListener(model2, 5))
                        .b();
        }
    }
}

/*
 * Dialog click listener whose kind picks both the target type and the action. The actions are:
 * report a chosen theme index, set or clear a server start schedule, save a session timeout,
 * dismiss a partitions view, or post a basic-auth request. The clicked position which is used only
 * by the theme and schedule kinds.
 */
package app.callbacks;

import fragments.FragmentResults;
import reflection.PropertyRef;
import collections.ListAccessors;
import delegates.PreferenceDelegate;
import runtime.PropertyChecks;
import app.partition.PartitionCallbacks;
import app.preferences.AppPreferences;
import app.preferences.ServerStartSchedule;
import app.schedule.ServerStartScheduler;
import app.ui2.TimeoutDialog;
import app.viewbinding.DetailsBinding;
import com.evvitia.filesystems.partitions.PartitionsPresenter;
import com.evvitia.filesystems.user.auth.UserAccountBasicAuthRequest;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;
import com.evvitia.miravia.app.preferences.PreferencesViewModel;
import com.evvitia.miravia.file.server.preferences.schedule.ScheduleRegularity;
import com.evvitia.miravia.file.server.screen.MiraViaViewModel;
import com.evvitia.miravia.ui.dialog.ChangeThemeDialog;
import com.evvitia.miravia.utils.SafeAccessibilityEditText;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.widget.RadioButton;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings({"unused", "java:S6203"})
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                ChangeThemeDialog.ThemeOptionsDialogFragment t = (ChangeThemeDialog.ThemeOptionsDialogFragment) target;
                Bundle d = new Bundle();
                // which is the chosen item's position, stored under the same key the fragment
                // result is set with.
                d.putInt("ChangeThemeDialogPreference", which);
                FragmentResults.setResult(t, "ChangeThemeDialogPreference", d);
                return;
            case 1:
                PreferencesViewModel t1 = (PreferencesViewModel) target;
                // Position which indexes ScheduleRegularity.VALUES; a null result takes the
                // clearing branch.
                ScheduleRegularity sr = (ScheduleRegularity) ListAccessors.getOrNull(ScheduleRegularity.VALUES, which);
                if (sr != null) {
                    // Only the regularity is filled in here and the other five schedule fields are
                    // null; serverScheduleTrigger is posted afterwards.
                    t1.pendingSchedule = new ServerStartSchedule(sr, null, null, null, null, null);
                    LifecycleUtilsKt.postUnit(t1.serverScheduleTrigger);
                } else {
                    // No regularity at that index: clear the stored schedule settings.
                    ServerStartScheduler scheduler = t1.getServerScheduleManager();
                    AppPreferences prefs = scheduler.preferences;
                    PreferenceDelegate regularityDelegate = prefs.scheduleRegularityDelegate;
                    PropertyRef[] properties = AppPreferences.PROPERTIES;
                    // Clearing writes -1 as the regularity, 0 as the time and null as the
                    // scheduler's schedule. Each delegate is given its owner and a property
                    // reference.
                    regularityDelegate.setValue(prefs, properties[34], -1);
                    AppPreferences prefs1 = scheduler.preferences;
                    prefs1.scheduleTimeDelegate.setValue(prefs1, properties[35], 0L);
                    scheduler.scheduleDelegate.putValue(scheduler, ServerStartScheduler.PROPERTIES[0], null);
                }
                return;
            case 2:
                TimeoutDialog d2 = (TimeoutDialog) target;
                DetailsBinding binding = d2.binding;
                // With no binding this branch ends by throwing, so no timeout is saved.
                if (binding == null) {
                    PropertyChecks.throwUninitialized("viewBinding");
                    throw null;
                }
                // Minutes stay 0 when nothing matches, the same value the fourth radio button
                // selects.
                long timeoutMinutes = 0L;
                // Radio buttons are checked in this order and the first checked one wins, giving
                // 60, 240, 30 or 0 minutes.
                if (((RadioButton)binding.titleView).isChecked()) {
                    timeoutMinutes = 60L;
                } else if (((RadioButton)binding.valueView).isChecked()) {
                    timeoutMinutes = 240L;
                } else if (((RadioButton)binding.subtitleView).isChecked()) {
                    timeoutMinutes = 30L;
                } else if (((RadioButton)binding.thirdView).isChecked()) {
                    timeoutMinutes = 0L;
                } else {
                    // With no preset checked, the free-text field is read and lowercased, so "2H"
                    // matches like "2h". Null text becomes an empty string, which matches no
                    // pattern and gives 0.
                    Editable text = ((SafeAccessibilityEditText)binding.secondView).getText();
                    String parsedTimeout = "";
                    if (text != null) {
                        Locale locale = Locale.getDefault();
                        parsedTimeout = text.toString().toLowerCase(locale);
                    }
                    // Patterns are tried in order, each anchored at the start: "2h" gives 120,
                    // "45m" gives 45 and "90" gives 90. "1h30m" stops at the hour match and gives
                    // 60. A digit run too long for a long makes parseLong throw.
                    Matcher hourMatcher = Pattern.compile("^(\\d+)h").matcher(parsedTimeout);
                    if (hourMatcher.find()) {
                        timeoutMinutes = Long.parseLong(hourMatcher.group(1)) * 60;
                    } else {
                        Matcher minMatcher = Pattern.compile("^(\\d+)m").matcher(parsedTimeout);
                        if (minMatcher.find()) {
                            timeoutMinutes = Long.parseLong(minMatcher.group(1));
                        } else {
                            // Bare digits must fill the whole text, so "90 min" matches nothing
                            // and stays 0.
                            Matcher nobrandMatcher = Pattern.compile("^(\\d+)$").matcher(parsedTimeout);
                            if (nobrandMatcher.find()) {
                                timeoutMinutes = Long.parseLong(nobrandMatcher.group(1));
                            }
                        }
                    }
                }
                d2.setTimeoutMinutes(timeoutMinutes);
                return;
            // The presenter's view must implement PartitionCallbacks. Its onDismiss is called, and
            // which is ignored.
            case 3:
                ((PartitionCallbacks) ((PartitionsPresenter) target).view).onDismiss();
                return;
            // Every other kind posts a new UserAccountBasicAuthRequest to serverMessages with
            // setValue.
            default:
                ((MiraViaViewModel) target).serverMessages.setValue(new UserAccountBasicAuthRequest());
        }
    }
}

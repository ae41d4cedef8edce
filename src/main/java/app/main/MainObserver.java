package app.main;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import kotlin.Unit;

import com.evvitia.miravia.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainObserver implements Observer {
  // 0 navigates to the startup screen, any other value shows the rate dialog
  public final int kind;
  @NonNull public final MainActivity activity;

  public MainObserver(@NonNull MainActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  /**
   * Both branches cast the value to Unit first, so any other payload throws
   * ClassCastException before the activity is touched.
   */
  public final void onChanged(Object o) {
    switch (this.kind) {
      case 0:
        Intrinsics.checkNotNullParameter((Unit) o, "it");
        this.activity.navigateToStartupScreen();
        return;
      default:
        Intrinsics.checkNotNullParameter((Unit) o, "it");
        this.activity.showRateDialog();
        return;
    }
  }
}

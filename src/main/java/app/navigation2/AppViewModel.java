package app.navigation2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;


import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppViewModel extends com.evvitia.filesystems.util.lifecycle.AppViewModel {
  // The counter and the map are created once and never kept.
  static {
    new AtomicLong(0L);
    new ConcurrentHashMap<>();
  }

  /**
   * The saved-state handle is only passed to Intrinsics.checkNotNullParameter with the application;
   * it is neither stored nor given to the superclass.
   */
  public AppViewModel(@NonNull Application app, @NonNull SavedStateHandle savedStateHandle) {
    super(app);
    Intrinsics.checkNotNullParameter(app, "app");
    Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
  }
}

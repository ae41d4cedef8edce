package app.navigation2;

import androidx.lifecycle.H_2;

import app.liveevent.EventLiveData;
import app.navigation.NavDirection;

import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

public final class NavigationHost {
  public final H_2 navigationEvents = new H_2();
  public final EventLiveData eventFlow =
      LifecycleUtilsKt.toEventLiveData(navigationEvents);

  /**
   * Wraps the direction in a Forward event and posts it to navigationEvents, which eventFlow is
   * built from.
   */
  public final void navigate(NavDirection direction) {
    Forward event = new Forward(direction);
    this.navigationEvents.k(event);
  }
}

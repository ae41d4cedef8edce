/*
 * Keeps navigation events in a MutableLiveData and exposes them through an EventLiveData built
 * from it. navigate wraps the given directions in a Forward event. setValue must be called on the
 * main thread, as LiveData requires.
 */
package app.navigation2;

import androidx.lifecycle.MutableLiveData;

import app.liveevent.EventLiveData;
import androidx.navigation.NavDirections;

import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

public final class NavigationHost {
  public final MutableLiveData<NavigationEvent> navigationEvents = new MutableLiveData<>();
  public final EventLiveData eventFlow =
      LifecycleUtilsKt.toEventLiveData(navigationEvents);

  public final void navigate(NavDirections direction) {
    Forward event = new Forward(direction);
    this.navigationEvents.setValue(event);
  }
}

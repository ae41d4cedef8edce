/*
 * Navigation event that carries the NavDirections for a forward move. Two events are equal when
 * their directions are equal, the event's hash is the direction's hash, and toString shows the
 * direction.
 */
package app.navigation2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class Forward implements NavigationEvent {
  public final NavDirections navigateDirection;

  /**
   * navigateDirection must not be null, because hashCode calls its hashCode directly. equals hands
   * the direction comparison to Intrinsics.areEqual.
   */
  public Forward(NavDirections navigateDirection) {

    this.navigateDirection = navigateDirection;
  }

  @NonNull
  public final String toString() {
    return "Forward(navigateDirection=" + this.navigateDirection + ")";
  }

  public final int hashCode() {
    return this.navigateDirection.hashCode();
  }

  public final boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Forward)) {
      return false;
    } else {
      Forward that = (Forward) other;
      // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on this event's
      // direction.
      if (!Intrinsics.areEqual(this.navigateDirection, that.navigateDirection)) {
        return false;
      }
      return true;
    }
  }

}

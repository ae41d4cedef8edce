/*
 * Navigation event asking to go back to a destination id, always inclusively. Equality and hashing
 * depend on destinationId alone, and toString always reports inclusive=true.
 */
package app.navigation2;

import androidx.annotation.NonNull;


public final class BackwardTo implements NavigationEvent {
  public final int destinationId;

  public BackwardTo(int destinationId) {
    this.destinationId = destinationId;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other instanceof BackwardTo) {
        BackwardTo that = (BackwardTo)other;
        return this.destinationId == that.destinationId;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int result = this.destinationId;
    // inclusive is always true, so its hash is fixed
    result = result * 31 + 1231;
    // With destinationId 5 this gives 5 * 31 + 1231 = 1386; 1231 is Boolean.hashCode(true).
    return result;
  }

  @NonNull
  @Override
  public final String toString() {
    return "BackwardTo(destinationId=" + destinationId + ", inclusive=true)";
  }
}

/*
 * Immutable holder for one CallbackDispatcher supplied at construction.
 */
package room.invalidation;

import app.callbacks.CallbackDispatcher;

public final class ConfigHolder {
   public final CallbackDispatcher config;

   public ConfigHolder(CallbackDispatcher config) {
      this.config = config;
   }
}

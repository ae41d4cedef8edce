/*
 * Binder interface for broadcasting changed table names, tagged with the sending client's id.
 */
package room.invalidation;

import android.os.IInterface;

public interface InvalidationService extends IInterface {
   String descriptor = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

   void broadcast(String[] tables, int senderClientId);
}

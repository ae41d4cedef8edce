/*
 * Binder interface through which a client receives the names of invalidated tables.
 */
package room.invalidation;

import android.os.IInterface;
import android.os.RemoteException;

public interface InvalidationCallback extends IInterface {
   /**
    * The proxy writes this descriptor as its interface token.
    */
   String descriptor = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

   void onInvalidation(String[] tables) throws RemoteException;
}

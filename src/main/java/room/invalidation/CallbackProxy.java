/*
 * Client-side binder proxy for InvalidationCallback: onInvalidation packs the interface token and
 * the table names into a pooled Parcel and sends them to the remote binder held in remote.
 */
package room.invalidation;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CallbackProxy implements InvalidationCallback {
   public IBinder remote;

   @Override
   public IBinder asBinder() {
      return this.remote;
   }

   @Override
   public void onInvalidation(String[] tables) throws RemoteException {
      Parcel parcel = Parcel.obtain();

      try {
         parcel.writeInterfaceToken(InvalidationCallback.descriptor);
         parcel.writeStringArray(tables);
         // Transaction code 1 with flag 1 (IBinder.FLAG_ONEWAY) and no reply parcel, so the call
         // does not wait for the remote side to handle it.
         this.remote.transact(1, parcel, (Parcel)null, 1);
      } finally {
         // Recycling in finally returns the parcel to the pool even when transact throws.
         parcel.recycle();
      }
   }
}

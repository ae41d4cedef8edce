/*
 * RemoteCallbackList whose only override reacts to a registered callback's process dying by
 * removing that callback's Integer cookie from the owning service's s field.
 */
package room.invalidation;

import runtime.Intrinsics;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class CallbackRegistry extends RemoteCallbackList {
   public final MultiInstanceInvalidationService service;

   public CallbackRegistry(MultiInstanceInvalidationService service) {
      this.service = service;
   }

   @Override
   public void onCallbackDied(IInterface callback, Object cookie) {
      Intrinsics.checkNotNullParameter("callback", (InvalidationCallback)callback);
      Intrinsics.checkNotNullParameter("cookie", cookie);
      // The cookie must be an Integer, otherwise this cast throws ClassCastException.
      this.service.s.remove((Integer)cookie);
   }
}

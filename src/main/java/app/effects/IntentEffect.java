/*
 * Effect variant holding an Intent, an optional request code and a StartIntent.Type; the
 * mask-based constructor derives the request code from the mask and always uses
 * StartIntent.Type.Unspecified.
 */
package app.effects;

import android.content.Intent;

import com.evvitia.filesystems.util.app.StartIntent;

public final class IntentEffect extends Effect {

    public final Intent intent;
    public final Integer requestCode;
    public final StartIntent.Type type;

    public IntentEffect(Intent intent, Integer requestCode, StartIntent.Type type) {
        this.intent = intent;
        this.requestCode = requestCode;
        this.type = type;
    }

    // Bit 2 of defaultsMask drops the request code.
    public IntentEffect(Intent intent, Integer requestCode, int defaultsMask) {
        // For example a mask of 2 or 3 gives a null request code, while 0 or 1 keeps the one
        // passed in.
        this(intent, (defaultsMask & 2) != 0 ? null : requestCode, StartIntent.Type.Unspecified);
    }
}

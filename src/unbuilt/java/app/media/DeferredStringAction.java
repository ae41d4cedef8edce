/*
 * Callback that passes its string argument, together with the stored value, to one of the owning
 * MediaScanner's helpers chosen by kind. Kind 0 goes to volumeResolver.handle and any other kind
 * goes to cacheCleaner.handle. Both branches cast the argument to String and return Unit.instance.
 */
package app.media;

import S7.l_2;

import T7.f_2;

import kotlin.Unit;

import com.evvitia.filesystems.util.android.MediaScanner;

public final class DeferredStringAction implements l_2 {
    public final int kind;
    public final MediaScanner owner;
    public final String value;

    public DeferredStringAction(MediaScanner mediaScanner, String str, int kind) {
        this.kind = kind;
        this.owner = mediaScanner;
        this.value = str;
    }

    @Override
    public final Object k(Object obj) {
        switch (kind) {
            case 0:
                String str = (String) obj;
                f_2.e("it", str);
                owner.volumeResolver.handle(value, str);
                return Unit.instance;
            default:
                String str2 = (String) obj;
                f_2.e("it", str2);
                owner.cacheCleaner.handle(value, str2);
                return Unit.instance;
        }
    }
}

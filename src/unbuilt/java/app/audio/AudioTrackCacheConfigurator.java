/*
 * Function that fills in a caller-supplied builder of type k_2 using three stored resource ids:
 * titleRes is passed to d, dismissTextRes goes to f together with a DialogDismissListener(5), and
 * actionTextRes goes to i together with a CacheActionClickListener holding the stored handler and
 * cacheState.
 */
package app.audio;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.evvitia.viewers.media.audio.model.AudioTrackRepository$CacheState;
import com.evvitia.viewers.media.audio.model.CacheActionClickListener;
import com.evvitia.viewers.media.audio.model.CacheStateHandler;

import i.k_2;

import app.filebrowser.DialogDismissListener;

public final class AudioTrackCacheConfigurator implements Function1 {
    public final int titleRes;
    public final int dismissTextRes;
    public final int actionTextRes;
    public final CacheStateHandler handler;
    public final AudioTrackRepository$CacheState cacheState;

    public AudioTrackCacheConfigurator(int titleRes, int dismissTextRes, int actionTextRes, CacheStateHandler handler, AudioTrackRepository$CacheState cacheState) {
        this.titleRes = titleRes;
        this.dismissTextRes = dismissTextRes;
        this.actionTextRes = actionTextRes;
        this.handler = handler;
        this.cacheState = cacheState;
    }

    @Override
    public final Object invoke(Object obj) {
        return k(obj);
    }

    public final Object k(Object obj) {
        k_2 builder = (k_2) obj;
        // A non-k_2 argument fails at the cast just above with ClassCastException; a null one
        // fails at this check.
        Intrinsics.checkNotNullParameter(builder, "builder");
        k_2 withTitle = builder.d(this.titleRes);
        DialogDismissListener dialogDismissListener = new DialogDismissListener(5);
        k_2 withDismiss = withTitle.f(this.dismissTextRes, dialogDismissListener);
        CacheActionClickListener cacheActionClickListener = new CacheActionClickListener(this.handler, this.cacheState);
        withDismiss.i(this.actionTextRes, cacheActionClickListener);
        // The original builder is returned, not the objects returned by d and f, so callers get
        // back exactly what they passed in.
        return builder;
    }
}

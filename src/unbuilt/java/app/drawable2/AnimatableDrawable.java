/*
 * Forwards the inherited w and x hooks to start and stop an Animatable, with kind choosing how the
 * call is made.
 */
package app.drawable2;

import android.graphics.drawable.Animatable;

public final class AnimatableDrawable extends com.bumptech.glide.d_2 {

    public final int kind;
    public final Animatable animatable;

    public AnimatableDrawable(Animatable animatable, int kind) {
        this.kind = kind;
        this.animatable = animatable;
    }

    @Override
    public final void w() {
        // Kind 0 calls the Animatable directly; any other kind casts it to a1.e_2 first, so a
        // non-e_2 object with a nonzero kind throws ClassCastException here.
        switch (this.kind) {
            case 0:
                this.animatable.start();
                break;
            default:
                ((a1.e_2) this.animatable).start();
                break;
        }
    }

    @Override
    public final void x() {
        // Same kind rule as in w, applied to stop.
        switch (this.kind) {
            case 0:
                this.animatable.stop();
                break;
            default:
                ((a1.e_2) this.animatable).stop();
                break;
        }
    }
}

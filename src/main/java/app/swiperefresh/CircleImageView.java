/*
 * ImageView that passes its own animation start and end events on to an optional
 * Animation.AnimationListener field, and recolors a ShapeDrawable background in place.
 */
package app.swiperefresh;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class CircleImageView extends ImageView {
    public Animation.AnimationListener animationListener;
    public int currentColor;

    @Override
    public final void onAnimationEnd() {
        super.onAnimationEnd();
        // Reading the field once means the null check and the call use the same reference.
        Animation.AnimationListener animationListener = this.animationListener;
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public final void onAnimationStart() {
        super.onAnimationStart();
        Animation.AnimationListener animationListener = this.animationListener;
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
    }

    @Override
    public final void setBackgroundColor(int color) {
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
            this.currentColor = color;
        }
    }

    public CircleImageView(Context context) {
        super(context);
    }
}

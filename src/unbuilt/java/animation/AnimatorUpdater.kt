/*
 * Implements one ValueAnimator update listener that serves three animations, selected by kind.
 * Kind 0 invalidates the parent of the target's hosted view. Kind 1 copies the animated Float into
 * the alpha of the target's d. Any other kind scales an AudioTrackViewHolder's view uniformly.
 */
package animation

import android.animation.ValueAnimator
import android.view.View
import app.animation.AudioTrackViewHolder
import com.bumptech.glide.g_2
import com.google.android.material.textfield.i_2
import ui.ViewHost

class AnimatorUpdater(
    private val kind: Int,
    private val target: Any
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Always selects kind 0; the view argument is ignored.
     */
    constructor(target: g_2, view: View) : this(0, target)

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                (((this.target as g_2).s as ViewHost).view.parent as View).invalidate()
            }
            1 -> {
                val delegate = this.target as i_2
                val floatValue = valueAnimator.animatedValue as Float
                delegate.d.alpha = floatValue
            }
            else -> {
                val holder = this.target as AudioTrackViewHolder
                holder.view.scaleY = valueAnimator.animatedValue as Float
                holder.view.scaleX = valueAnimator.animatedValue as Float
            }
        }
    }
}

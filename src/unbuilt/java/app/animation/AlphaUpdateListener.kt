/*
 * Sets a view holder's item alpha from a ValueAnimator, optionally bringing the item to front at
 * targetValue, and at endValue calls the recycler view with the adapter's progress before onEnd.
 */
package app.animation

import android.animation.ValueAnimator

class AlphaUpdateListener(
    private val targetValue: Float,
    private val bringToFront: Boolean,
    private val target: AudioTrackViewHolder,
    private val endValue: Float,
    private val onEnd: () -> Unit
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        val view = target.itemView
        if (it.animatedValue as Float == targetValue && bringToFront) {
            view.bringToFront()
        }
        view.alpha = it.animatedValue as Float
        // Exact float equality, so the end step runs only on a frame whose value equals endValue
        // exactly.
        if (it.animatedValue as Float == endValue) {
            if (bringToFront) {
                target.recyclerView.l0(target.trackAdapter.progress)
            }
            onEnd()
        }
    }
}

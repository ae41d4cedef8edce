/*
 * On Android TV, replaces the ViewPager2 page transformer with a fade-in that lasts the system
 * medium animation time.
 */
package com.evvitia.viewers.util

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.evvitia.filesystems.util.app.AppUtils

object ViewerUtils {
    fun enableFadeTransition(viewPager: ViewPager2) {
        val context = viewPager.context
        // Off a TV the pager keeps its default page transformer.
        if (!AppUtils.isAndroidTv(context)) {
            return
        }
        val transitionDuration = context.resources.getInteger(
            android.R.integer.config_mediumAnimTime
        ).toLong()
        // Runs for every page on each scroll step and ignores position: the page is reset to
        // transparent, then faded back to opaque.
        viewPager.setPageTransformer { page, position ->
            page.alpha = 0f
            page.visibility = View.VISIBLE
            page.animate().alpha(1f).duration = transitionDuration
        }
    }
}

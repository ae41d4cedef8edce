/*
 * Pairs the ImageView to fill with the Fragment that owns it.
 */
package com.evvitia.viewers.image.model

import android.widget.ImageView

import androidx.fragment.app.Fragment

class FragmentTarget(
    imageView: ImageView,
    val fragment: Fragment
): ImageTarget(imageView)

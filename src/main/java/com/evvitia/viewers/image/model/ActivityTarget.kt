/*
 * Pairs the ImageView to fill with the AppCompatActivity that owns it.
 */
package com.evvitia.viewers.image.model

import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

class ActivityTarget(
    imageView: ImageView,
    val activity: AppCompatActivity
): ImageTarget(imageView)

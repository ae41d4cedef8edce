/*
 * Sealed group of local sources, which lets the SVG and TIFF sources require local data.
 */
package com.evvitia.viewers.image.model

sealed class LocalImageSource: ImageSource()

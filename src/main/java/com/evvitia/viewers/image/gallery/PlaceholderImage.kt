/*
 * Gallery entry that holds only a name, used as its caption.
 */
package com.evvitia.viewers.image.gallery

data class PlaceholderImage(val name: String) : ViewableImage()

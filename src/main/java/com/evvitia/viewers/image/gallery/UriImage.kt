/*
 * Gallery entry shown straight from a URI, with no resolved file.
 */
package com.evvitia.viewers.image.gallery

import android.net.Uri

data class UriImage(val uri: Uri) : ViewableImage()

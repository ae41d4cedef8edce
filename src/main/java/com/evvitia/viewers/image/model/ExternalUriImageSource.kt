/*
 * Local image source identified by a Uri alone, so equality compares only that Uri.
 */
package com.evvitia.viewers.image.model

import android.net.Uri

data class ExternalUriImageSource(val uri: Uri): LocalImageSource()

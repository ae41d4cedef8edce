/*
 * Provides VlcHolder, bound to the application, as an injectable singleton and adds nothing to the
 * base class.
 */
package com.evvitia.miravia.media

import android.app.Application
import com.evvitia.viewers.media.VlcHolder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GsVlcHolder @Inject constructor(app: Application) : VlcHolder(app) {
}

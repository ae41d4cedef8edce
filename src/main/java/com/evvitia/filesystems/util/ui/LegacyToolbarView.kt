/*
 * Implementers supply menuResId, and the default inflateMenu inflates that resource into the given
 * menu.
 */
package com.evvitia.filesystems.util.ui

import android.view.Menu
import android.view.MenuInflater

interface LegacyToolbarView {

    val menuResId: Int

    fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(menuResId, menu)
    }
}

/*
 * Base for toolbar menus: inflates the given menu resource at construction and gives subclasses
 * lazy, id-based lookups of its items.
 */
package com.evvitia.filesystems.util.ui

import android.view.Menu
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar

abstract class MenuBarView(@MenuRes private val menuResId: Int, private val toolbar: Toolbar) {
    protected fun getMenu(): Menu {
        return toolbar.menu
    }

    protected fun clearMenu() {
        getMenu().clear()
    }

    /**
     * The lookup runs on first access and is cached, so it sees the menu as inflated at that
     * moment.
     */
    protected fun menuItem(@IdRes id: Int): Lazy<MenuItem> {
        return lazy {
            getMenu().findItem(id)
        }
    }

    /**
     * Clearing first keeps repeated inflation from duplicating items.
     */
    protected fun inflateMenu() {
        clearMenu()
        toolbar.inflateMenu(menuResId)
    }

    init {
        inflateMenu()
    }
}

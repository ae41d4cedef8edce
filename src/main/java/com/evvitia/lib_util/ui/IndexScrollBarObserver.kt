/*
 * Calls updateIndex on the bound IndexScrollBar after each full adapter change. Range changes are
 * not overridden, and scrollBar must be set before any onChanged call.
 */
package com.evvitia.lib_util.ui

import androidx.recyclerview.widget.RecyclerView
import com.evvitia.lib_util.Tracer

class IndexScrollBarObserver : RecyclerView.AdapterDataObserver() {
    lateinit var scrollBar: IndexScrollBar

    override fun onChanged() {
        super.onChanged()

        Tracer.logVerbose("IndexScrollBar", "onChanged")

        scrollBar.updateIndex()
    }
}

/*
 * Activity using the a_navigable layout that exposes its toolbar through a view binding. The
 * binding is created lazily on first access, so topAppBar must be read only after the layout is
 * set. The !! throws if clRoot is absent.
 */
package com.evvitia.miravia.ui

import resources.IdRes
import resources.LayoutRes
import com.google.android.material.appbar.MaterialToolbar
import databinding.NavigableBinding
import android.view.View
import kotlin.LazyThreadSafetyMode

abstract class NavigableActivity : GsWindowActivity(LayoutRes.a_navigable) {

    private val binding: NavigableBinding by lazy(LazyThreadSafetyMode.NONE) {
        NavigableBinding.bind(findViewById<View>(IdRes.clRoot)!!)
    }

    override val topAppBar: MaterialToolbar
        get() = binding.topAppBar
}

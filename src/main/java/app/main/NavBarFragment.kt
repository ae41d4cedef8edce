/*
 * Base fragment for screens hosted in MainActivity; each time its view is created it shows or
 * hides the activity's bottom navigation bar, shown unless a subclass overrides navBarVisible.
 */
package app.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.menu.CompatHelpers.Companion.setVisibleIf
import com.evvitia.miravia.main.MainActivity
import com.evvitia.miravia.ui.GsBaseFragment

abstract class NavBarFragment : GsBaseFragment {
    /**
     * The cast throws if the fragment is detached or hosted by another activity type.
     */
    val mainActivity: MainActivity
        get() = activity as MainActivity
    open val navBarVisible: Boolean
        get() = true
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mainActivity.bottomNavBar.setVisibleIf(navBarVisible)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    constructor(contentLayoutId: Int) : super(contentLayoutId)
    constructor() : super()
}

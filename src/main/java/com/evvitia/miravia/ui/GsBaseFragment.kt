/*
 * A base fragment that describes its toolbar through properties subclasses can override, passes
 * them to the host ToolbarActivity when its view is created, and turns Effect objects into Android
 * actions. Activity results and permission results are wrapped into IntentResult and
 * PermissionResult and sent to the handle overloads, which subclasses override. A non-null
 * createScreenView result is bound once the view exists.
 */
package com.evvitia.miravia.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.CommonHelpers
import com.evvitia.filesystems.util.lifecycle.fragmentBinder
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.evvitia.filesystems.util.app.StartIntent
import com.evvitia.filesystems.util.navigation.FragmentNavigator
import app.effects.ArgsEffect
import app.effects.Effect
import app.effects.FunctionEffect
import app.effects.IndexedEffect
import app.effects.IntentEffect
import app.navigation2.NavigationHost
import app.permissions.IntentResult
import com.evvitia.filesystems.util.android.permissions.PermissionResult
import app.resources4.StringIds
import app.ui.menu.ResourceText

abstract class GsBaseFragment : Fragment {

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Default toolbar setup: visible, no back navigation, title neither centered nor elevated, and
     * no title resource.
     */
    open val navigableBack: Boolean
        get() = false

    open val toolBarVisible: Boolean
        get() = true

    open val toolbarTitleCentered: Boolean
        get() = false

    open val toolbarElevated: Boolean
        get() = false

    @get:StringRes
    open val toolbarTitleRes: Int?
        get() = null

    /**
     * When non-null, navigator observes it each time the view is created.
     */
    open val navigationRouter: NavigationHost? = null

    val navigator by lazy { FragmentNavigator(this) }

    private var screenView: Any by fragmentBinder()

    /**
     * The cast throws if the host activity is not a ToolbarActivity, and onCreateView depends on
     * this cast.
     */
    val gsActivity: ToolbarActivity
        get() = activity as ToolbarActivity

    fun handleEvent(event: Effect) {
        val context = requireContext()
        when (event) {
            is IntentEffect -> {
                try {
                    val requestCode = event.requestCode
                    if (requestCode != null) {
                        startActivityForResult(event.intent, requestCode)
                    } else {
                        startActivity(event.intent)
                    }
                } catch (e: Throwable) {
                    // When a start fails, the message depends on the intent type: OpenFile gets
                    // the no-app-to-open text and Unspecified the not-supported text. Both are
                    // shown through the IndexedEffect branch below.
                    val id = when (event.type) {
                        StartIntent.Type.OpenFile -> StringIds.IDS_Android_no_app_to_open_file
                        StartIntent.Type.Unspecified -> StringIds.IDS_Android_feature_is_not_supported
                    }
                    handleEvent(IndexedEffect(ResourceText(id)))
                }
            }
            is FunctionEffect -> {
                val builder = AlertDialog.Builder(context, CommonHelpers.getAlertDialogTheme(context))
                val dialogBuilder = event.function.invoke(builder) as AlertDialog.Builder
                dialogBuilder.create().show()
            }
            is ArgsEffect -> {
                // Uses the fragment's own permission request with code 0, so the result comes back
                // to onRequestPermissionsResult in this class.
                requestPermissions(event.values, 0)
            }
            is IndexedEffect -> {
                Toast.makeText(context, event.target.resolve(context), event.count).show()
            }
        }
    }

    open fun createScreenView(): Any? = null

    open fun handle(intentResult: IntentResult) {}
    open fun handle(permissionResult: PermissionResult) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        handle(IntentResult(requestCode, resultCode, data))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The spread copies permissions into a new Array<String>. requireActivity throws if the
        // fragment is not attached.
        handle(PermissionResult(requestCode, arrayOf(*permissions), grantResults, requireActivity()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The toolbar is set up before the view is inflated, so every subclass gets it from its
        // property overrides.
        gsActivity.initToolbar(
            toolBarVisible,
            toolbarTitleCentered,
            toolbarElevated,
            navigableBack,
            toolbarTitleRes,
            navigator
        )

        navigationRouter?.let { navigator.observeNavigation(it) }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a non-null screen view is stored; a subclass that returns null leaves screenView
        // unset.
        createScreenView()?.let { screenView = it }
    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        // Shown on parentFragmentManager, next to this fragment, under the given tag.
        dialog.show(parentFragmentManager, tag)
    }
}

/*
 * Base fragment that sets up the host activity's toolbar from overridable properties each time its
 * view is created. It passes activity results and permission results to the open handle methods
 * and carries out app events: starting intents, showing dialogs, requesting permissions and
 * showing toasts. The host must be a GsWindowActivity. Subclasses change toolbar behaviour by
 * overriding the open properties, which are read in onCreateView.
 */
package com.evvitia.miravia.ui

import results.IntentResult
import results.PermissionResult
import events.AppEvent
import events.RequestPermissionsEvent
import events.ShowDialogEvent
import events.ToastEvent
import dialogs.ThemedDialogBuilder
import routing.NavigationRouter
import helpers.ResourceMessage
import resources.StringRes
import theming.ThemeHelper
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import com.evvitia.filesystems.util.app.StartIntent
import com.evvitia.filesystems.util.lifecycle.fragmentDelegate
import com.evvitia.filesystems.util.navigation.FragmentNavigator
import texts.StringResources

abstract class GsFragment : Fragment {

    constructor() : super()
    constructor(@androidx.annotation.LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /**
     * The cast is unchecked, so it throws when the fragment is detached or the host is any other
     * activity type.
     */
    val gsActivity: GsWindowActivity
        get() = activity as GsWindowActivity

    /**
     * Created lazily on first use, which is the onCreateView call, and bound to this fragment.
     */
    val navigator by lazy { FragmentNavigator(this) }

    open val toolBarVisible: Boolean
        get() = true

    open val navigableBack: Boolean
        get() = false

    open val navigationRouter: NavigationRouter?
        get() = null

    open val toolbarElevated: Boolean
        get() = false

    open val toolbarTitleCentered: Boolean
        get() = false

    @androidx.annotation.StringRes
    open val toolbarTitleRes: Int?
        get() = null

    private var screenView: Any? by fragmentDelegate()

    /**
     * Wraps the framework callback in an IntentResult so subclasses override handle instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        handle(IntentResult(requestCode, resultCode, data))
    }

    open fun handle(intentResult: IntentResult) {
    }

    /**
     * Picks a branch by event type, and any other event type is ignored. requireContext throws if
     * the fragment is not attached.
     */
    fun handleEvent(event: AppEvent) {
        val context = this.requireContext()
        if (event is StartIntent) {
            try {
                val requestCode = event.requestCode
                if (requestCode != null) {
                    // When a request code is set, the result returns through onActivityResult to
                    // handle(IntentResult).
                    startActivityForResult(event.intent, requestCode)
                } else {
                    startActivity(event.intent)
                }
            } catch (error: Throwable) {
                // A failed launch, such as no app able to handle the intent, becomes a toast
                // instead of a crash. For example, an OpenFile intent shows the
                // no-app-to-open-file message. The recursive call ends in the ToastEvent branch.
                val messageRes = when (event.intentType) {
                    StartIntent.Type.OpenFile -> StringResources.IDS_Android_no_app_to_open_file
                    StartIntent.Type.Unspecified -> StringRes.IDS_Android_feature_is_not_supported
                }
                handleEvent(ToastEvent(ResourceMessage(messageRes)))
            }
        } else if (event is ShowDialogEvent) {
            // The builder is themed from the current context, and the event's lambda configures
            // it.
            val themeResource = ThemeHelper.themeResource(context)
            val dialog = ThemedDialogBuilder(context, themeResource)
            event.dialogBuilder(dialog).w()
        } else if (event is RequestPermissionsEvent) {
            // The request code is always 0, so permission handlers cannot tell these requests
            // apart by code.
            requestPermissions(event.permissions, 0)
        } else if (event is ToastEvent) {
            Toast.makeText(context, event.message.text(context), event.duration).show()
        }
    }

    fun showDialog(dialog: AppCompatDialogFragment, tag: String) {
        // Uses parentFragmentManager, so the dialog belongs to the manager that hosts this
        // fragment.
        dialog.show(parentFragmentManager, tag)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        handle(PermissionResult(requestCode, permissions, grantResults, requireActivity()))
    }

    open fun handle(permissionResult: PermissionResult) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every view creation, so returning to this fragment through the back stack
        // reapplies its own toolbar settings.
        gsActivity.initToolbar(
            toolBarVisible,
            toolbarTitleCentered,
            toolbarElevated,
            navigableBack,
            toolbarTitleRes,
            navigator
        )
        // The navigator observes only when a subclass supplies a router.
        navigationRouter?.also(navigator::observe)
        // The superclass inflates the layout id given to the constructor, or returns null when
        // none was given.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stored only after the view exists. Overrides must call super because of @CallSuper, or
        // no screen view is created.
        screenView = createScreenView()
    }

    open fun createScreenView(): Any? = null

}

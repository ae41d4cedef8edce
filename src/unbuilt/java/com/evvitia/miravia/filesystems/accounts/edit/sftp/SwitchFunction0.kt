/*
 * A single Function0 runs one of many small actions, picked by id, on target cast to the type that
 * id expects. The cases cover several actions. They hide the keyboard for the password fields of
 * two forms, build objects from an application context, and check for TV mode. They also release
 * or cancel media and operations, fetch a navigation entry's SavedStateHandle, and build a
 * NavHostController for a NavHostFragment with its saved navigation state restored. Any id not
 * listed treats target as a String. Each id must be paired with its matching target type, or the
 * cast throws ClassCastException.
 */
package com.evvitia.miravia.filesystems.accounts.edit.sftp

import android.app.UiModeManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.support.v4.media.session.BundleParcelables
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavDeepLink
import androidx.navigation.NavHostController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.R
import com.bumptech.glide.KeyErrors
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.util.log.screen.LogsPresenter
import com.evvitia.filesystems.util.worker.AndroidWorkerService
import app.viewbinding.FFsAccountSftpBinding
import app.viewbinding.WebdavAccountEditBinding
import com.evvitia.viewers.image.screen.ImageViewerPresenter
import com.evvitia.viewers.media.audio.service.AudioPlayerService
import com.evvitia.viewers.media.video.VideoPlayerPresenter
import components.FileProviderComponent
import app.ui.menu.CompatHelpers
import navigationstate.SavedStateViewModel
import app.player.MediaPlayerProvider
import providers.SwitchSavedStateProvider
import resources.StringIds
import app.viewer.image.ImageViewHolder
import viewmodels.ViewModelProviders
import app.widget.ServerWidgetUpdater

class SwitchFunction0(@JvmField val id: Int, @JvmField val target: Any) : Function0<Any> {
  override fun invoke(): Any {
    // Side-effect cases return Unit, and the other cases return the object they create or look up.
    when (id) {
      0 -> {
        // Hides the soft keyboard through the password field's window token, using flags 0.
        val etPassword = (target as FFsAccountSftpBinding).etPassword
        val imm = etPassword.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(etPassword.windowToken, 0)
        return Unit
      }
      1->{
        // Same action as case 0, but for the password field of the other form binding.
        val etPassword = (target as WebdavAccountEditBinding).etPassword
        val imm = etPassword.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(etPassword.windowToken, 0)
        return Unit
      }
      2->{
        return AppWidgetManager.getInstance((target as ServerWidgetUpdater).application)
      }
      3->{
        val holder = target as ImageViewHolder
        CompatHelpers.setVisible(holder.contentView())
        val keypadBinding = holder.keypadBinding
        CompatHelpers.setGone(keypadBinding.mediaProgress)
        CompatHelpers.setGone(keypadBinding.pauseButton)
        return Unit
      }
      4->{
        // True when running on a TV device
        val context = (target as ImageViewerPresenter).arguments.context
        // The safe cast gives null when there is no context or no UiModeManager, so the result is
        // false instead of a crash.
        val manager = context?.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        return manager != null && manager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
      }
      5->{
        (target as MediaPlayerProvider).libVlcProvider.release()
        return Unit
      }
      6->{
        (target as OperationProgress).cancel()
        return Unit
      }
      7->{
        return FileProviderComponent((target as AudioPlayerService).applicationContext)
      }
      8->{
        val context = (target as VideoPlayerPresenter).application
        // Same TV-mode check as case 4, but based on the video presenter's application.
        val manager = context?.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        return manager != null && manager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
      }
      9->{
        return (target as LogsPresenter).application.getString(StringIds.IDS_Android_describe_your_problem)
      }
      10->{
        val impl = (target as NavBackStackEntry).impl
        // Accessing the handle before the entry is attached to the back stack, or after its
        // lifecycle is DESTROYED, throws IllegalStateException via error().
        if (!impl.savedStateAttached) {
          error("You cannot access the NavBackStackEntry's SavedStateHandle until it is " + "added to the NavController's back stack (i.e., the Lifecycle of the " + "NavBackStackEntry reaches the CREATED state).")
        }
        if (impl.lifecycle.state == Lifecycle.State.DESTROYED) {
          error("You cannot access the NavBackStackEntry's SavedStateHandle after the " + "NavBackStackEntry is destroyed.")
        }
        // The handle belongs to a SavedStateViewModel that is obtained for this entry with the
        // entry's default factory.
        val viewModel = ViewModelProviders.create(impl.entry, impl.defaultFactory.value)
          .get(SavedStateViewModel::class)
        return viewModel.handle
      }
      11->{
        return FileProviderComponent((target as AndroidWorkerService).applicationContext)
      }
      12->{
        // Builds the host fragment's controller and restores its saved navigation state
        val fragment = target as NavHostFragment
        // A controller needs a Context, so this case only works once the fragment is attached.
        val context = fragment.context
          ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
        val navController = NavHostController(context)
        val impl = navController.impl
        val lifecycleObserver = impl.lifecycleObserver
        val navigatorProvider = impl.navigatorProvider
        // Moves the lifecycle observer from any previous owner to this fragment. The check skips
        // this when the fragment already owns it, so the observer is never added twice.
        if (fragment != impl.lifecycleOwner) {
          impl.lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
          impl.lifecycleOwner = fragment
          fragment.lifecycle.addObserver(lifecycleObserver)
        }
        val viewModelStore = fragment.viewModelStore
        // The controller's view model comes from the fragment's store. It may only be replaced
        // while the back queue is empty.
        if (impl.viewModel != CompatHelpers.navControllerViewModel(viewModelStore)) {
          if (!impl.backQueue.isEmpty()) {
            throw IllegalStateException("ViewModelStore should be set before setGraph call")
          }
          impl.viewModel = CompatHelpers.navControllerViewModel(viewModelStore)
        }
        // Both navigators use the fragment's child fragment manager, so destinations live inside
        // this host.
        navigatorProvider.addNavigator(DialogFragmentNavigator(fragment.requireContext(), fragment.childFragmentManager))
        val fragmentId = fragment.id
        // A fragment id of 0 or View.NO_ID (-1) falls back to the default container id. Any other
        // id is used as the container.
        val containerId = if (fragmentId == 0 || fragmentId == View.NO_ID) R.id.nav_host_fragment_container else fragmentId
        navigatorProvider.addNavigator(FragmentNavigator(fragment.requireContext(), fragment.childFragmentManager, containerId))
        // The restored bundle is handed out once and is null on first creation, in which case the
        // whole restore block is skipped.
        val state = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
        var graphId = 0
        if (state != null) {
          // Setting the class loader lets the Parcelables inside the bundle unmarshal with the
          // app's classes.
          state.classLoader = context.classLoader
          val backStackStates = impl.backStackStates
          // Navigator state and back stack are only kept pending on impl here. A missing key
          // leaves them null.
          impl.navigatorStateToRestore = if (state.containsKey("android-support-nav:controller:navigatorState")) {
            state.getBundle("android-support-nav:controller:navigatorState")
              ?: KeyErrors.keyNotFoundError("android-support-nav:controller:navigatorState")
          } else {
            null
          }
          impl.backStackToRestore = if (state.containsKey("android-support-nav:controller:backStack")) {
            BundleParcelables.parcelableList("android-support-nav:controller:backStack", state).toTypedArray()
          } else {
            null
          }
          // Cleared before refilling so that no stale saved states survive the restore.
          backStackStates.clear()
          if (state.containsKey("android-support-nav:controller:backStackDestIds")
            && state.containsKey("android-support-nav:controller:backStackIds")) {
            val destIds = state.getIntArray("android-support-nav:controller:backStackDestIds")
              ?: KeyErrors.keyNotFoundError("android-support-nav:controller:backStackDestIds")
            val ids = state.getStringArrayList("android-support-nav:controller:backStackIds")
              ?: KeyErrors.keyNotFoundError("android-support-nav:controller:backStackIds")
            // Pairs destination ids and string ids by index, and an empty string becomes null. For
            // example, destIds [5, 7] with ids ["a", ""] gives 5 -> "a" and 7 -> null. ids must be
            // at least as long as destIds.
            destIds.forEachIndexed { index, destId ->
              impl.backStackMap[destId] = if (ids[index] != "") ids[index] else null
            }
          }
          if (state.containsKey("android-support-nav:controller:backStackStates")) {
            val stateIds = state.getStringArrayList("android-support-nav:controller:backStackStates")
              ?: KeyErrors.keyNotFoundError("android-support-nav:controller:backStackStates")
            // Each listed state id becomes a deque of NavBackStackEntryState in the saved order.
            // Ids with no matching key are skipped.
            for (stateId in stateIds) {
              val key = "android-support-nav:controller:backStackStates:$stateId"
              if (state.containsKey(key)) {
                val entryStates = BundleParcelables.parcelableList("android-support-nav:controller:backStackStates:$stateId", state)
                val deque = ArrayDeque<NavBackStackEntryState>(entryStates.size)
                for (entryState: Bundle in entryStates) {
                  deque.addLast(NavBackStackEntryState(entryState))
                }
                backStackStates[stateId] = deque
              }
            }
          }
          // The two reads use the defaults false and true, so that a stored false can be told
          // apart from a missing key. Traced through, the result is true only when true was
          // stored, and false otherwise.
          val deepLinkHandled = state.getBoolean("android-support-nav:controller:deepLinkHandled", false)
          val handled: Boolean? =
            if (!deepLinkHandled && state.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null
            else deepLinkHandled
          navController.deepLinkHandled = handled ?: false
        }
        // Registering under a key that is already in use throws, so this setup must run only once
        // per fragment.
        fragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", SwitchSavedStateProvider(2, navController))
        // A restored graph id takes precedence over the graph id the fragment already holds.
        val graphState = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
        if (graphState != null) {
          fragment.graphId = graphState.getInt("android-support-nav:fragment:graphId")
        }
        fragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", SwitchSavedStateProvider(3, fragment))
        val savedGraphId = fragment.graphId
        val navInflaterLazy = navController.navInflaterLazy
        // The saved graph id wins. Otherwise the id comes from the arguments, together with their
        // start-destination arguments. If both give 0, for example with no arguments, no graph is
        // set.
        if (savedGraphId != 0) {
          impl.setGraph(navInflaterLazy.value.inflate(savedGraphId), null)
        } else {
          val arguments = fragment.arguments
          if (arguments != null) {
            graphId = arguments.getInt("android-support-nav:fragment:graphId")
          }
          val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
          if (graphId != 0) {
            impl.setGraph(navInflaterLazy.value.inflate(graphId), startDestinationArgs)
          }
        }
        return navController
      }
      else->{
        // For any other id, target must be a String, used as the URI pattern with a null action
        // and a null MIME type.
        return NavDeepLink(target as String, null, null)
      }
    }
  }
}

/*
 * Wraps one fragment to find its navigation controller, perform up navigation and receive
 * navigation events. getNavController searches the fragment hierarchy, then the fragment's view,
 * then a dialog's window, and throws if all of them fail. handleDeepLink starts from that
 * controller and either rebuilds a parent task from deep-link data, pops the back stack, or
 * finishes the host activity. observeNavigation routes events from a NavigationHost to this object
 * using the fragment's view lifecycle.
 */
package com.evvitia.filesystems.util.navigation;

import app.util.CommonUtils;

import app.observers.ObserverAdapter;

import collections.ArrayUtils;
import collections.FsFileListKt;
import collections.ListUtils;

import support.DestinationImpl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.c_2;

import app.media.SelectorFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.sequences.SequencesKt__SequencesKt;
import kotlin.sequences.SequencesKt___SequencesKt;

import navigation.DeepLinkDestination;
import navigation.DeepLinkMatch;
import app.navigation.NavController;
import navigation.NavDestination;
import navigation.NavGraph;

import app.navigation3.EntryRouter;
import app.navigation2.NavigationHost;
import app.liveevent.EventLiveData;
import deeplinks.DeepLinkBuilder;
import values.EnumPreferenceValue;
import intrinsics.Intrinsics;
import bundles.AppContext;

public final class FragmentNavigation {
    public final Fragment fragment;

    public FragmentNavigation(Fragment fragment) {
        this.fragment = fragment;
    }

    public final NavController getNavController() {
        Fragment fragment = this.fragment;
        Fragment current = fragment;
        // Walks up from the wrapped fragment through its parents. At each level it returns the
        // controller of the fragment itself if that fragment is a NavHostFragment, or otherwise
        // that of its parent manager's primary navigation fragment if that one is.
        while (current != null) {
            if (current instanceof NavHostFragment) {
                return ((NavHostFragment) current).getNavController();
            }
            Fragment primaryNavigationFragment = current.getParentFragmentManager().mPrimaryNav;
            if (primaryNavigationFragment instanceof NavHostFragment) {
                return ((NavHostFragment) primaryNavigationFragment).getNavController();
            }
            current = current.getParentFragment();
        }
        // No host was found in the hierarchy, so the fragment's own view is tried next; it is
        // non-null only while the view exists.
        View view = fragment.getView();
        if (view != null) {
            return c_2.i(view);
        }
        // A DialogFragment shows its content in a dialog, so the dialog window's decor view is the
        // last place tried.
        View decorView = null;
        DialogFragment dialogFragment = fragment instanceof DialogFragment ? (DialogFragment) fragment : null;
        if (dialogFragment != null) {
            Dialog dialog = dialogFragment.getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    decorView = window.getDecorView();
                }
            }
        }
        if (decorView != null) {
            return c_2.i(decorView);
        }
        // Every lookup failed; the exception message names the fragment.
        throw new IllegalStateException(CommonUtils.joinWithFragment(fragment, "Fragment ", " does not have a NavController set"));
    }

    // Navigates up; when the screen was opened from a deep link, the parent task is rebuilt first.
    public final void handleDeepLink() {
        NavController navController = getNavController();
        EntryRouter router = navController.router;
        Activity activity = navController.activity;
        int index = 0;
        // With exactly one destination on the back stack, up cannot pop within this controller, so
        // the parent has to come from the graph or from deep-link extras; any other count goes to
        // the popping branch below.
        if (navController.getDestinationCountOnBackStack() == 1) {
            Intent intent;
            BaseBundle extras;
            if (activity != null && (intent = activity.getIntent()) != null) {
                extras = intent.getExtras();
            } else {
                extras = null;
            }
            // The launching intent has no deep-link ids, so the graph parents are walked instead.
            // Each step compares a parent's start destination with the id just left: current 7 in
            // graph 5 that starts at 7 moves on with id 5, and if graph 1 starts at 3, not 5, the
            // new task targets graph 1.
            if ((extras != null ? extras.getIntArray("android-support-nav:controller:deepLinkIds") : null) == null) {
                NavDestination navDestination = router.getCurrentDestination();
                Intrinsics.checkNotNull(navDestination);
                int destinationId = navDestination.impl.id;
                for (NavGraph parent = navDestination.parent; parent != null; parent = parent.parent) {
                    DestinationImpl parentImpl = parent.impl;
                    if (parent.graphImpl.startDestinationId != destinationId) {
                        kotlin.collections.a_2.h0();
                        // The extras start empty; the launching intent and its matched deep-link
                        // arguments are added only when that intent carries data.
                        Bundle args = AppContext.bundleOf(Arrays.copyOf(new Pair[0], 0));
                        if (activity != null && activity.getIntent() != null && activity.getIntent().getData() != null) {
                            Intent deepLinkIntent = activity.getIntent();
                            args.putParcelable("android-support-nav:controller:deepLinkIntent", deepLinkIntent);
                            NavGraph graph = router.getGraph();
                            Intent currentIntent = activity.getIntent();
                            Uri data = currentIntent.getData();
                            String action = currentIntent.getAction();
                            String type = currentIntent.getType();
                            // The intent's action, type and data are matched against the whole
                            // graph, and the matched arguments are merged with the destination's
                            // defaults before they are copied in.
                            DeepLinkMatch match = graph.matchDeepLink(new EnumPreferenceValue(action, type, 9, data), graph);
                            if ((match != null ? match.matchingArgs : null) != null) {
                                Bundle destinationArgs = match.destination.addInDefaultArgs(match.matchingArgs);
                                if (destinationArgs != null) {
                                    args.putAll(destinationArgs);
                                }
                            }
                        }
                        // The builder is given a single destination, the parent graph; the new
                        // task is then started and this activity is finished so that it does not
                        // remain behind it.
                        DeepLinkBuilder builder = new DeepLinkBuilder(navController);
                        int parentId = parentImpl.id;
                        ArrayList destinations = (ArrayList) builder.destinations;
                        destinations.clear();
                        destinations.add(new DeepLinkDestination(parentId, null));
                        if (((NavGraph) builder.graph) != null) {
                            builder.validateDestinations();
                        }
                        ((Intent) builder.intent).putExtra("android-support-nav:controller:deepLinkExtras", args);
                        builder.createDeepLink().startActivities();
                        if (activity != null) {
                            activity.finish();
                            return;
                        }
                        return;
                    }
                    // This parent starts at the id just left, so up from here would land on the
                    // same screen, and the walk climbs on with the parent's id. If every parent
                    // matches, the loop ends and the host activity is finished at the end of the
                    // method.
                    destinationId = parentImpl.id;
                }
            } else if (navController.deepLinkHandled) {
                // This branch runs only when ids exist and the controller reports the deep link as
                // handled; the checks that follow require the activity, its extras and the id
                // array to be present.
                Intrinsics.checkNotNull(activity);
                Intent deepLinkIntent = activity.getIntent();
                Bundle deepLinkExtras = deepLinkIntent.getExtras();
                Intrinsics.checkNotNull(deepLinkExtras);
                int[] intArray = deepLinkExtras.getIntArray("android-support-nav:controller:deepLinkIds");
                Intrinsics.checkNotNull(intArray);
                List list = ArrayUtils.toMutableList(intArray);
                ArrayList<Bundle> parcelableArrayList = deepLinkExtras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                // Rebuilding needs at least two ids. It happens only when the last id, after a
                // graph id is replaced by the last destination in the sequence generated from it,
                // equals the current destination; the remaining ids form the parent task.
                if (list.size() >= 2) {
                    // For example, with ids [1, 4, 9], 9 is removed and compared with the current
                    // destination; on a match, 1 and 4 form the new task with argument bundles 0
                    // and 1.
                    int intValue = ((Number) list.remove(list.size() - 1)).intValue();
                    Bundle firstArgs = parcelableArrayList != null ? (Bundle) ListUtils.first(parcelableArrayList) : null;
                    NavDestination found = EntryRouter.findDestination(intValue, router.getGraphOrNull(), null, false);
                    if (found instanceof NavGraph) {
                        int unusedConstant = NavGraph.CONSTANT;
                        intValue = ((NavDestination) SequencesKt___SequencesKt.last(SequencesKt__SequencesKt.generateSequence((NavGraph) found,
                                new SelectorFunction(20)))).impl.id;
                    }
                    NavDestination currentDestination = router.getCurrentDestination();
                    if (currentDestination != null && intValue == currentDestination.impl.id) {
                        DeepLinkBuilder builder = new DeepLinkBuilder(navController);
                        kotlin.collections.a_2.h0();
                        // The extras carry the original deep-link intent, plus any stored
                        // deepLinkExtras bundle.
                        Bundle args = AppContext.bundleOf(Arrays.copyOf(new Pair[0], 0));
                        args.putParcelable("android-support-nav:controller:deepLinkIntent", deepLinkIntent);
                        Bundle extraArgs = deepLinkExtras.getBundle("android-support-nav:controller:deepLinkExtras");
                        if (extraArgs != null) {
                            args.putAll(extraArgs);
                        }
                        ((Intent) builder.intent).putExtra("android-support-nav:controller:deepLinkExtras", args);
                        // Each remaining id is added in order with the argument bundle at the same
                        // position, or with null when no argument list was stored.
                        Iterator<Integer> it = list.iterator();
                        while (it.hasNext()) {
                            int id = it.next().intValue();
                            int nextIndex = index + 1;
                            // The position counter can go negative only by int overflow, which is
                            // turned into an error.
                            if (index < 0) {
                                FsFileListKt.throwIndexOverflow();
                                throw null;
                            }
                            ((ArrayList) builder.destinations).add(new DeepLinkDestination(id, parcelableArrayList != null ? parcelableArrayList.get(index) : null));
                            // Validation runs after each addition, and only when the builder has a
                            // graph.
                            if (((NavGraph) builder.graph) != null) {
                                builder.validateDestinations();
                            }
                            index = nextIndex;
                        }
                        builder.createDeepLink().startActivities();
                        activity.finish();
                        return;
                    }
                }
            }
        } else {
            // The back stack holds zero or several destinations, so the current destination is
            // popped and the change is dispatched; up is handled in place only when both calls
            // succeed.
            EntryRouter backRouter = navController.router;
            if (!backRouter.backQueue.isEmpty()) {
                NavDestination current = backRouter.getCurrentDestination();
                Intrinsics.checkNotNull(current);
                if (backRouter.popBackStack(current.impl.id, true, false) && backRouter.dispatchOnDestinationChanged()) {
                    return;
                }
            }
        }
        // Every path that did not return ends here, including unmatched deep-link ids and a graph
        // walk with no differing start; it finishes the fragment's own activity, not the
        // controller's.
        Activity hostActivity = this.fragment.getActivity();
        if (hostActivity != null) {
            hostActivity.finish();
        }
    }

    public final void observeNavigation(NavigationHost navigationHost) {
        EventLiveData eventFlow = navigationHost.eventFlow;
        // getViewLifecycleOwner throws when the fragment has no view, so this method must be
        // called while the view exists.
        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        // Each event is passed to this object's navigate method, named by text as taking a
        // NavigationEvent.
        FragmentNavigator$observe$1 fragmentNavigator$observe$1 = new FragmentNavigator$observe$1(1, this, FragmentNavigation.class, "navigate",
                "navigate(Lcom/evvitia/filesystems/util/navigation/NavigationEvent;)V", 0);
        eventFlow.e(viewLifecycleOwner, new ObserverAdapter(27, fragmentNavigator$observe$1));
    }
}

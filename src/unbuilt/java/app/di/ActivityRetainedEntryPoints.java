package app.di;

import lifecycle.RetainedLifecycleEntryPoint;
import base.BaseEntryPoint;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/**
 * Entry points combined by the activity-retained component.
 */
public abstract class ActivityRetainedEntryPoints
        implements
        RetainedLifecycleEntryPoint,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        BaseEntryPoint {
}

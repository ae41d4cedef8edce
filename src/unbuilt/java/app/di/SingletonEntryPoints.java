package app.di;

import injection.AppInjector;
import model.ModelComponent;
import workers.WorkerComponent;
import base.BaseEntryPoint;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;

/**
 * Entry points combined by the application-wide singleton component.
 */
public abstract class SingletonEntryPoints
        implements
        AppInjector,
        AppSingletonMarker,
        ModelComponent,
        WorkerComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        SingletonComponent,
        BaseEntryPoint {
}

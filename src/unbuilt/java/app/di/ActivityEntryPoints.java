package app.di;

import main.OpenFileAction;
import core.CoreComponent;
import app.pdfviewer.GsPdfViewerActivityComponent;
import textviewer.GsTextViewerActivityComponent;
import app.viewer.image.GsImageViewerActivityComponent;
import state.StateComponent;
import base.BaseEntryPoint;

import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Entry points combined by the activity-level component.
 */
public abstract class ActivityEntryPoints
        implements
        OpenFileAction,
        CoreComponent,
        GsPdfViewerActivityComponent,
        GsTextViewerActivityComponent,
        GsImageViewerActivityComponent,
        StateComponent,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        BaseEntryPoint {
}

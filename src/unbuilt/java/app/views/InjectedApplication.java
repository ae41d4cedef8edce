/*
 * BaseViewModel that holds the Application, three services taken from AppComponent providers, and
 * a FileConflictPresenter built around this object. AppContext.injector must be set before
 * construction, and it must be an AppComponent.
 */
package app.views;

import app.context.AppContext;

import app.di.AppComponent;

import app.filetask.view.FileTaskRunner;

import app.filesystem2.FileOperations;

import app.injection.AppInjector;

import app.settings.SettingsRepository;

import app.viewmodel.BaseViewModel;

import com.evvitia.filesystems.file.operations.conflict.FileConflictPresenter;

import T7.f_2;

import android.app.Application;

public final class InjectedApplication extends BaseViewModel {
    public final Application app;
    public final FileTaskRunner taskRunner;
    public final FileOperations fileOperations;
    public final SettingsRepository settingsRepository;
    public final FileConflictPresenter conflictPresenter;

    public InjectedApplication(Application application) {
        super(application);
        f_2.e("app", application);
        this.app = application;
        AppInjector appInjector = AppContext.injector;
        if (appInjector != null) {
            // The cast throws ClassCastException if the injector is any other AppInjector.
            AppComponent appComponent = (AppComponent) appInjector;
            this.taskRunner = (FileTaskRunner) appComponent.taskRunnerProvider.get();
            this.fileOperations = (FileOperations) appComponent.fileOperationsProvider.get();
            this.settingsRepository = (SettingsRepository) appComponent.settingsRepositoryProvider.get();
            // The presenter is created last and receives this object, so the three service fields
            // are already assigned, although construction has not yet finished.
            this.conflictPresenter = new FileConflictPresenter(this);
        } else {
            f_2.i("injector");
            // throw null raises NullPointerException, so construction never completes while the
            // injector is unset.
            throw null;
        }
    }
}

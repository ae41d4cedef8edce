/*
 * Logs-screen view model that collects its dependencies when it is constructed. It takes the
 * logger and partitions manager from the app-wide AppComponent injector, keeps the base model's
 * task worker, and creates the LogsPresenter that handles the screen's actions.
 */
package app.logs;

import app.di.AppComponent;

import T7.f_2;

import android.app.Application;

import app.util2.MultiTaskWorker;

import appstate.AppContext;

import viewmodel.BaseViewModel;

import injection.AppInjector;

import logging.Logger;

import com.evvitia.filesystems.partitions.PartitionsManager;
import com.evvitia.filesystems.util.log.screen.LogsPresenter;

public final class LogScreenModel extends BaseViewModel {
    public final Application app;
    public final MultiTaskWorker worker;
    public final LogsPresenter logScreen;
    public final Logger logger;
    public final PartitionsManager partitions;
    public final String supportEmail;

    public LogScreenModel(Application application) {
        super(application);
        f_2.e("app", application);
        this.app = application;
        // Refers to the worker the base model provides.
        this.worker = this.taskWorker;
        this.supportEmail = "support@mail.example";
        AppInjector appInjector = AppContext.injector;
        // The injector must be set before this model is created; without it, construction ends in
        // an exception.
        if (appInjector == null) {
            f_2.i("injector");
            throw null;
        }
        AppComponent injector = (AppComponent) appInjector;
        this.logger = (Logger) injector.loggerProvider.get();
        this.partitions = (PartitionsManager) injector.partitionsProvider.get();
        // The presenter is built last and is given this model, by which point every other field
        // has been set.
        this.logScreen = new LogsPresenter(this);
    }
}

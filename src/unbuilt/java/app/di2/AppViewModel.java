package app.di2;

import android.app.Application;

import runtime.Intrinsics;

import app.di.AppComponent;
import app.di.AppContext;
import app.di.InfoHolder;

import core.InjectorHolder;

import injection.AppInjector;

import viewmodel.AndroidViewModel;

/**
 * Holds the InfoHolder taken from the app component when this view model is created.
 */
public final class AppViewModel extends AndroidViewModel {
   public final InfoHolder appComponent;

   public AppViewModel(Application app) {
      super(app);
      Intrinsics.checkNotNullParameter("app", app);
      ((AppContext)app).getInitializer().initialize();
      // The initializer call above must leave the injector set; if it is still null, construction
      // fails with an uninitialized-property exception.
      AppInjector injector = InjectorHolder.injector;
      if (injector == null) {
         Intrinsics.throwUninitializedPropertyAccessException("injector");
         throw null;
      } else {
         this.appComponent = (InfoHolder)((AppComponent)injector).infoHolderProvider.get();
      }
   }
}

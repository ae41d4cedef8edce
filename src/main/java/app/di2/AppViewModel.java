package app.di2;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.AndroidViewModel;

import app.di.AppComponent;
import app.di.AppContext;

import com.evvitia.miravia.app.AppInfoHolder;

/**
 * Holds the InfoHolder taken from the app component when this view model is created.
 */
public final class AppViewModel extends AndroidViewModel {
   public final AppInfoHolder appComponent;

   public AppViewModel(Application app) {
      super(app);
      Intrinsics.checkNotNullParameter(app, "app");
      // Waits for the app's init (it loads the engine's versions this view model shows).
      ((AppContext)app).getInitializer().waitAsyncInit();
      // The application's component (set up when the application started).
      AppComponent injector = AppContext.getInjector();
      this.appComponent = injector.getAppInfoHolderProvider().get();
   }
}

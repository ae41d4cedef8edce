/*
 * Wraps the app's BaseGlideModule so Glide can use it as its generated module. The options,
 * component and manifest calls are each forwarded to that module unchanged. Glide also gets a
 * factory that builds GlideRequests for each new request manager, in place of its default manager.
 * No module classes are excluded.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.evvitia.viewers.image.util.BaseGlideModule;
import com.evvitia.viewers.image.util.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's module {@link BaseGlideModule}: Glide
 * loads it by name, and it makes {@link GlideRequests} the request manager that GlideApp casts to.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  /**
   * Created once in the constructor and used for every forwarded call.
   */
  private final BaseGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    // The context parameter is not passed on, since BaseGlideModule is built with no arguments.
    appGlideModule = new BaseGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    // The answer comes from the app module, which decides whether Glide also reads modules
    // declared in the manifest.
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set excludes no module classes.
    return Collections.emptySet();
  }

  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // A new factory object is returned on each call, and each build produces a separate
    // GlideRequests.
    return new RequestManagerRetriever.RequestManagerFactory() {
      @NonNull
      @Override
      public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
          @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // Because each manager is a GlideRequests, code that casts Glide's request manager to that
        // type gets a valid object.
        return new GlideRequests(glide, lifecycle, treeNode, context);
      }
    };
  }
}

/*
 * Supplies the NativeNetworkListener for Dagger by combining an AppNetworkManager and a
 * GsNetworkManagerApi through the module's provideNativeNetworkListener. get() resolves the
 * network manager first and the API second, on every call. The static method then calls the module
 * and rejects a null result with a NullPointerException.
 */
package com.evvitia.miravia.api.dagger;

import com.evvitia.filesystems.util.android.network.AppNetworkManager;
import com.evvitia.filesystems.util.android.network.NativeNetworkListener;
import com.evvitia.miravia.utils.network.GsNetworkManagerApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidApplicationModule_ProvideNativeNetworkListenerFactory implements Factory<NativeNetworkListener> {
  private final AndroidApplicationModule module;

  // The AppNetworkManager type here is the one
  // AndroidApplicationModule_ProvideNetworkManagerFactory supplies from the Application and a
  // logger.
  private final Provider<AppNetworkManager> networkManagerProvider;

  // Despite its name, this holds the GsNetworkManagerApi provider, not a listener.
  private final Provider<GsNetworkManagerApi> networkListenerApiProvider;

  public AndroidApplicationModule_ProvideNativeNetworkListenerFactory(
      AndroidApplicationModule module, Provider<AppNetworkManager> networkManagerProvider,
      Provider<GsNetworkManagerApi> networkListenerApiProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.networkListenerApiProvider = networkListenerApiProvider;
  }

  @Override
  public NativeNetworkListener get() {
    return provideNativeNetworkListener(module, networkManagerProvider.get(), networkListenerApiProvider.get());
  }

  public static AndroidApplicationModule_ProvideNativeNetworkListenerFactory create(
      AndroidApplicationModule module, Provider<AppNetworkManager> networkManagerProvider,
      Provider<GsNetworkManagerApi> networkListenerApiProvider) {
    return new AndroidApplicationModule_ProvideNativeNetworkListenerFactory(module, networkManagerProvider, networkListenerApiProvider);
  }

  // Parameter order matches the module call: manager first, then API.
  public static NativeNetworkListener provideNativeNetworkListener(AndroidApplicationModule instance,
      AppNetworkManager networkManager, GsNetworkManagerApi networkListenerApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideNativeNetworkListener(networkManager, networkListenerApi));
  }
}

/*
 * Supplies a StorageStateReceiver for Dagger by handing the Application to the module's
 * provideStorageStateReceiver. get() resolves the application and calls the module again on every
 * call, so reuse of one receiver depends on scoping, not on this class.
 */
package com.evvitia.miravia.api.dagger;

import android.app.Application;

import com.evvitia.filesystems.util.android.StorageStateReceiver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidApplicationModule_ProvideStorageStateReceiverFactory implements Factory<StorageStateReceiver> {
  private final AndroidApplicationModule module;

  // A plain Application, not MiraViaApp.
  private final Provider<Application> applicationProvider;

  public AndroidApplicationModule_ProvideStorageStateReceiverFactory(
      AndroidApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StorageStateReceiver get() {
    return provideStorageStateReceiver(module, applicationProvider.get());
  }

  public static AndroidApplicationModule_ProvideStorageStateReceiverFactory create(
      AndroidApplicationModule module, Provider<Application> applicationProvider) {
    return new AndroidApplicationModule_ProvideStorageStateReceiverFactory(module, applicationProvider);
  }

  public static StorageStateReceiver provideStorageStateReceiver(AndroidApplicationModule instance,
      Application application) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStorageStateReceiver(application));
  }
}

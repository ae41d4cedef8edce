/*
 * Sets the single infoHolder field of an existing AboutFragment. injectMembers takes one
 * AppInfoHolder from the stored provider per call and assigns it through injectAppInfoHolder.
 */
package com.evvitia.miravia.ui.fragment;

import com.evvitia.miravia.app.AppInfoHolder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<AppInfoHolder> infoHolderProvider;

  public AboutFragment_MembersInjector(Provider<AppInfoHolder> infoHolderProvider) {
    this.infoHolderProvider = infoHolderProvider;
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // Calls the provider on every injection, so re-injecting the same fragment replaces infoHolder
    // with whatever the provider returns next.
    injectAppInfoHolder(instance, infoHolderProvider.get());
  }

  /**
   * The setter's name differs from the field it writes, which is infoHolder. No null check is
   * made.
   */
  @InjectedFieldSignature("com.evvitia.miravia.ui.fragment.AboutFragment.infoHolder")
  public static void injectAppInfoHolder(AboutFragment instance, AppInfoHolder infoHolder) {
    instance.infoHolder = infoHolder;
  }
}

/*
 * Each injectMembers call takes one factory from the provider given to create and assigns it to
 * the fragment's lateinit factory field. The fragment then passes that factory on to its check
 * image view. No base-class injector runs here, as the fragment injects only this field.
 */
package com.welnemex.grip.fragment.dialog;

import com.welnemex.android.common.ui.welnemex.AuthenticatedGlideUrlFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of a DepositCheckImageDialogFragment that already exists.
 */
public final class DepositCheckImageDialogFragment_MembersInjector implements MembersInjector<DepositCheckImageDialogFragment> {
  private final Provider<AuthenticatedGlideUrlFactory> factoryProvider;

  public DepositCheckImageDialogFragment_MembersInjector(Provider<AuthenticatedGlideUrlFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DepositCheckImageDialogFragment> create(Provider<AuthenticatedGlideUrlFactory> factoryProvider) {
    return new DepositCheckImageDialogFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(DepositCheckImageDialogFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(DepositCheckImageDialogFragment instance, AuthenticatedGlideUrlFactory factory) {
    instance.factory = factory;
  }
}

/*
 * Supplies an EulaFragmentFactory from the DialogDi module. The EULA dialog view model factory is
 * handed over as a dagger Lazy instead of a built instance. Building the fragment factory
 * therefore does not build the view model factory; that happens on the Lazy's first read.
 */
package com.welnemex.grip.module.di;

import com.welnemex.grip.eula.EulaDialogViewModel;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DialogDi_EulaFragmentFactoryFactory implements Factory<EulaFragmentFactory> {
  private final DialogDi module;

  private final Provider<EulaDialogViewModel.Factory> eulaDialogViewModelFactoryProvider;

  public DialogDi_EulaFragmentFactoryFactory(DialogDi module, Provider<EulaDialogViewModel.Factory> eulaDialogViewModelFactoryProvider) {
    this.module = module;
    this.eulaDialogViewModelFactoryProvider = eulaDialogViewModelFactoryProvider;
  }

  @Override
  public EulaFragmentFactory get() {
    // DoubleCheck.lazy wraps the provider so the first get() on the Lazy builds the view model
    // factory and later reads return that same object. A new Lazy is made on each call here, so
    // separate fragment factories do not share one.
    return eulaFragmentFactory(module, DoubleCheck.lazy(eulaDialogViewModelFactoryProvider));
  }

  public static DialogDi_EulaFragmentFactoryFactory create(DialogDi module, Provider<EulaDialogViewModel.Factory> eulaDialogViewModelFactoryProvider) {
    return new DialogDi_EulaFragmentFactoryFactory(module, eulaDialogViewModelFactoryProvider);
  }

  public static EulaFragmentFactory eulaFragmentFactory(DialogDi instance, Lazy<EulaDialogViewModel.Factory> eulaDialogViewModelFactory) {
    return Preconditions.checkNotNullFromProvides(instance.eulaFragmentFactory(eulaDialogViewModelFactory));
  }
}

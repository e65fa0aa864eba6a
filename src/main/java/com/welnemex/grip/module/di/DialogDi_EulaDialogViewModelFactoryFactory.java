/*
 * Supplies an EulaDialogViewModel.Factory that the DialogDi module builds from a
 * DispatcherProvider and an EulaManager. get() resolves both providers, dispatchers first, and
 * passes them to the static eulaDialogViewModelFactory. That method calls the module and rejects a
 * null result, and the module is called again on each get().
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.grip.eula.EulaDialogViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DialogDi_EulaDialogViewModelFactoryFactory implements Factory<EulaDialogViewModel.Factory> {
  private final DialogDi module;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<EulaManager> eulaManagerProvider;

  public DialogDi_EulaDialogViewModelFactoryFactory(DialogDi module, Provider<DispatcherProvider> dispatchersProvider, Provider<EulaManager> eulaManagerProvider) {
    this.module = module;
    this.dispatchersProvider = dispatchersProvider;
    this.eulaManagerProvider = eulaManagerProvider;
  }

  @Override
  public EulaDialogViewModel.Factory get() {
    // Both providers are asked on every call, so their own bindings decide whether the same
    // DispatcherProvider and EulaManager come back each time.
    return eulaDialogViewModelFactory(module, dispatchersProvider.get(), eulaManagerProvider.get());
  }

  public static DialogDi_EulaDialogViewModelFactoryFactory create(DialogDi module, Provider<DispatcherProvider> dispatchersProvider, Provider<EulaManager> eulaManagerProvider) {
    return new DialogDi_EulaDialogViewModelFactoryFactory(module, dispatchersProvider, eulaManagerProvider);
  }

  public static EulaDialogViewModel.Factory eulaDialogViewModelFactory(DialogDi instance, DispatcherProvider dispatchers, EulaManager eulaManager) {
    // Throws NullPointerException if the module returns null; otherwise it returns the module's
    // object unchanged.
    return Preconditions.checkNotNullFromProvides(instance.eulaDialogViewModelFactory(dispatchers, eulaManager));
  }
}

/*
 * Exposes a SharedPreferencesEtagRepository under the EtagRepository type by routing it through
 * OperationModule.provideEtagRepository. Consumers ask for the abstract repository, while the
 * concrete preferences-backed class comes from its own provider. The module method decides what is
 * returned, which may be the same object or a wrapper.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.sharedpreferences.SharedPreferencesEtagRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OperationModule_ProvideEtagRepositoryFactory implements Factory<EtagRepository> {
  private final OperationModule module;

  private final Provider<SharedPreferencesEtagRepository> sharedPreferencesEtagRepositoryProvider;

  public OperationModule_ProvideEtagRepositoryFactory(OperationModule module, Provider<SharedPreferencesEtagRepository> sharedPreferencesEtagRepositoryProvider) {
    this.module = module;
    this.sharedPreferencesEtagRepositoryProvider = sharedPreferencesEtagRepositoryProvider;
  }

  @Override
  public EtagRepository get() {
    // The concrete repository is obtained on each call, and nothing here keeps it.
    return provideEtagRepository(module, sharedPreferencesEtagRepositoryProvider.get());
  }

  public static OperationModule_ProvideEtagRepositoryFactory create(OperationModule module, Provider<SharedPreferencesEtagRepository> sharedPreferencesEtagRepositoryProvider) {
    return new OperationModule_ProvideEtagRepositoryFactory(module, sharedPreferencesEtagRepositoryProvider);
  }

  public static EtagRepository provideEtagRepository(OperationModule instance, SharedPreferencesEtagRepository sharedPreferencesEtagRepository) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEtagRepository(sharedPreferencesEtagRepository));
  }
}

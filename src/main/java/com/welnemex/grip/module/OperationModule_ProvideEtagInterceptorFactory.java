/*
 * Supplies an EtagInterceptor that OperationModule builds around an EtagRepository. get obtains
 * the repository from its provider on each call. The interceptor receives only the repository
 * object, and this factory does nothing further with it.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.EtagInterceptor;
import com.welnemex.android.network.persistence.EtagRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OperationModule_ProvideEtagInterceptorFactory implements Factory<EtagInterceptor> {
  private final OperationModule module;

  private final Provider<EtagRepository> etagRepositoryProvider;

  public OperationModule_ProvideEtagInterceptorFactory(OperationModule module, Provider<EtagRepository> etagRepositoryProvider) {
    this.module = module;
    this.etagRepositoryProvider = etagRepositoryProvider;
  }

  @Override
  public EtagInterceptor get() {
    // The repository is looked up fresh on each call; if that binding is unscoped, two
    // interceptors may hold different repositories.
    return provideEtagInterceptor(module, etagRepositoryProvider.get());
  }

  public static OperationModule_ProvideEtagInterceptorFactory create(OperationModule module, Provider<EtagRepository> etagRepositoryProvider) {
    return new OperationModule_ProvideEtagInterceptorFactory(module, etagRepositoryProvider);
  }

  public static EtagInterceptor provideEtagInterceptor(OperationModule instance, EtagRepository etagRepository) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideEtagInterceptor(etagRepository));
  }
}

/*
 * Supplies GetInstitutionLocationsUseCase objects via
 * UseCaseModule.getInstitutionLocationsUseCase. The module receives an institution API, a
 * RequirePrimaryInstitutionUseCase, the default error handler and dispatchers. Unlike most
 * factories here, it takes no current-user use case. get() resolves the four providers in that
 * order and routes them through the static helper, which calls the module and refuses a null
 * result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institution.network.InstitutionApi;
import com.welnemex.android.institution.usecase.GetInstitutionLocationsUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_GetInstitutionLocationsUseCaseFactory implements Factory<GetInstitutionLocationsUseCase> {
  private final UseCaseModule module;

  private final Provider<InstitutionApi> apiProvider;

  /**
   * Provider for the primary-institution use case, resolved only on get().
   */
  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<DefaultApiErrorHandler> handlerProvider;

  /**
   * Dispatcher provider, passed last to the module method.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public UseCaseModule_GetInstitutionLocationsUseCaseFactory(UseCaseModule module, Provider<InstitutionApi> apiProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<DefaultApiErrorHandler> handlerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.handlerProvider = handlerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetInstitutionLocationsUseCase get() {
    // All four providers are re-queried on every call; no instance is retained by this factory.
    return getInstitutionLocationsUseCase(module, apiProvider.get(), requirePrimaryInstitutionUseCaseProvider.get(), handlerProvider.get(), dispatchersProvider.get());
  }

  /**
   * Returns a new factory per call; the arguments are stored unvalidated.
   */
  public static UseCaseModule_GetInstitutionLocationsUseCaseFactory create(UseCaseModule module, Provider<InstitutionApi> apiProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<DefaultApiErrorHandler> handlerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new UseCaseModule_GetInstitutionLocationsUseCaseFactory(module, apiProvider, requirePrimaryInstitutionUseCaseProvider, handlerProvider, dispatchersProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static GetInstitutionLocationsUseCase getInstitutionLocationsUseCase(UseCaseModule instance, InstitutionApi api, RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase, DefaultApiErrorHandler handler, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.getInstitutionLocationsUseCase(api, requirePrimaryInstitutionUseCase, handler, dispatchers));
  }
}

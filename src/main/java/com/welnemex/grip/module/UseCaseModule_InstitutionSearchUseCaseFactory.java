/*
 * Supplies InstitutionSearchUseCase objects through UseCaseModule.institutionSearchUseCase. That
 * call receives an institution API, the default error handler, dispatchers and a
 * DeveloperOptionsManager. The constructor stores the module and four providers. get() resolves
 * them in that order and passes them to the static helper, which calls the module and refuses a
 * null result. Only the developer options manager distinguishes this factory's dependencies from
 * those of the other institution factories here.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institution.network.InstitutionApi;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.institution.usecase.InstitutionSearchUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_InstitutionSearchUseCaseFactory implements Factory<InstitutionSearchUseCase> {
  private final UseCaseModule module;

  private final Provider<InstitutionApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Provider for the developer options manager, resolved on each get() and passed last to the
   * module.
   */
  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  public UseCaseModule_InstitutionSearchUseCaseFactory(UseCaseModule module, Provider<InstitutionApi> apiProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
  }

  @Override
  public InstitutionSearchUseCase get() {
    // Every call re-queries the four providers and calls the module again, with nothing cached by
    // this factory.
    return institutionSearchUseCase(module, apiProvider.get(), errorHandlerProvider.get(), dispatchersProvider.get(), developerOptionsManagerProvider.get());
  }

  /**
   * Returns a new factory per call; the arguments are kept as given.
   */
  public static UseCaseModule_InstitutionSearchUseCaseFactory create(UseCaseModule module, Provider<InstitutionApi> apiProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    return new UseCaseModule_InstitutionSearchUseCaseFactory(module, apiProvider, errorHandlerProvider, dispatchersProvider, developerOptionsManagerProvider);
  }

  /**
   * Throws NullPointerException if the module's institutionSearchUseCase returns null.
   */
  public static InstitutionSearchUseCase institutionSearchUseCase(UseCaseModule instance, InstitutionApi api, DefaultApiErrorHandler errorHandler, DispatcherProvider dispatchers, DeveloperOptionsManager developerOptionsManager) {
    return Preconditions.checkNotNullFromProvides(instance.institutionSearchUseCase(api, errorHandler, dispatchers, developerOptionsManager));
  }
}

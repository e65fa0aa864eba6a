/*
 * Produces a BusCreateAccountUseCase from an AccountApi, the current-user and primary-institution
 * use cases, a GripBus, a DefaultApiErrorHandler and a BusTaskExecutor, combined by
 * UseCaseModule.busCreateAccountUseCase. The factory keeps only providers, and get() resolves all
 * six again on each call before handing them to the static helper. The helper guarantees that a
 * null from the module fails immediately instead of being returned.
 */
package com.welnemex.grip.module;

import com.welnemex.android.account.network.AccountApi;
import com.welnemex.android.account.usecase.BusCreateAccountUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.network.BusTaskExecutor;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.GripBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_BusCreateAccountUseCaseFactory implements Factory<BusCreateAccountUseCase> {
  private final UseCaseModule module;

  private final Provider<AccountApi> apiProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<DefaultApiErrorHandler> handlerProvider;

  private final Provider<BusTaskExecutor> taskExecutorProvider;

  /**
   * Stores the module and providers without null checks, so a null provider or module only fails
   * once get() dereferences it.
   */
  public UseCaseModule_BusCreateAccountUseCaseFactory(UseCaseModule module, Provider<AccountApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<GripBus> busProvider, Provider<DefaultApiErrorHandler> handlerProvider, Provider<BusTaskExecutor> taskExecutorProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.busProvider = busProvider;
    this.handlerProvider = handlerProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  /**
   * Builds a fresh call to the module each time; whether the GripBus and BusTaskExecutor passed in
   * are shared between results depends on the scope of their providers.
   */
  @Override
  public BusCreateAccountUseCase get() {
    return busCreateAccountUseCase(module, apiProvider.get(), requireCurrentUserUseCaseProvider.get(), requirePrimaryInstitutionUseCaseProvider.get(), busProvider.get(), handlerProvider.get(), taskExecutorProvider.get());
  }

  /**
   * Same effect as the constructor: a factory that resolves nothing until get() is called.
   */
  public static UseCaseModule_BusCreateAccountUseCaseFactory create(UseCaseModule module, Provider<AccountApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<GripBus> busProvider, Provider<DefaultApiErrorHandler> handlerProvider, Provider<BusTaskExecutor> taskExecutorProvider) {
    return new UseCaseModule_BusCreateAccountUseCaseFactory(module, apiProvider, requireCurrentUserUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, busProvider, handlerProvider, taskExecutorProvider);
  }

  /**
   * Takes already-resolved dependencies, so tests or other factories can build the use case
   * without providers; a null return from the module throws NullPointerException here.
   */
  public static BusCreateAccountUseCase busCreateAccountUseCase(UseCaseModule instance, AccountApi api, RequireCurrentUserUseCase requireCurrentUserUseCase, RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase, GripBus bus, DefaultApiErrorHandler handler, BusTaskExecutor taskExecutor) {
    return Preconditions.checkNotNullFromProvides(instance.busCreateAccountUseCase(api, requireCurrentUserUseCase, requirePrimaryInstitutionUseCase, bus, handler, taskExecutor));
  }
}

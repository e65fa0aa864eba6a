/*
 * Builds a CreateAccountUseCase from an AccountApi, the current-user and primary-institution use
 * cases, a DefaultApiErrorHandler and a FlowTaskExecutor via UseCaseModule.createAccountUseCase.
 * It takes a FlowTaskExecutor where the bus-based account factory above takes a GripBus and a
 * BusTaskExecutor. Providers are stored at construction and resolved on every get() call, and the
 * static helper stops a null module result from escaping.
 */
package com.welnemex.grip.module;

import com.welnemex.android.account.network.AccountApi;
import com.welnemex.android.account.usecase.CreateAccountUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.FlowTaskExecutor;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_CreateAccountUseCaseFactory implements Factory<CreateAccountUseCase> {
  private final UseCaseModule module;

  private final Provider<AccountApi> apiProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<DefaultApiErrorHandler> handlerProvider;

  private final Provider<FlowTaskExecutor> taskExecutorProvider;

  /**
   * Stores the providers as passed; a null module or provider is not detected until get() uses it.
   */
  public UseCaseModule_CreateAccountUseCaseFactory(UseCaseModule module, Provider<AccountApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<DefaultApiErrorHandler> handlerProvider, Provider<FlowTaskExecutor> taskExecutorProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.handlerProvider = handlerProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  /**
   * Resolves all five providers in order on every call and passes them unchanged to the module; an
   * exception from any provider aborts the call before the use case exists.
   */
  @Override
  public CreateAccountUseCase get() {
    return createAccountUseCase(module, apiProvider.get(), requireCurrentUserUseCaseProvider.get(), requirePrimaryInstitutionUseCaseProvider.get(), handlerProvider.get(), taskExecutorProvider.get());
  }

  /**
   * A factory over the given providers; calling this resolves nothing.
   */
  public static UseCaseModule_CreateAccountUseCaseFactory create(UseCaseModule module, Provider<AccountApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<DefaultApiErrorHandler> handlerProvider, Provider<FlowTaskExecutor> taskExecutorProvider) {
    return new UseCaseModule_CreateAccountUseCaseFactory(module, apiProvider, requireCurrentUserUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, handlerProvider, taskExecutorProvider);
  }

  /**
   * Accepts resolved dependencies directly; a null from UseCaseModule.createAccountUseCase becomes
   * a NullPointerException here.
   */
  public static CreateAccountUseCase createAccountUseCase(UseCaseModule instance, AccountApi api, RequireCurrentUserUseCase requireCurrentUserUseCase, RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase, DefaultApiErrorHandler handler, FlowTaskExecutor taskExecutor) {
    return Preconditions.checkNotNullFromProvides(instance.createAccountUseCase(api, requireCurrentUserUseCase, requirePrimaryInstitutionUseCase, handler, taskExecutor));
  }
}

/*
 * Supplies InstitutionDeleteUseCase objects by calling UseCaseModule.getInstitutionDeleteUseCase.
 * That call receives a RemoveInstitutionAndAssociatedInformationUseCase, the current-user use
 * case, an institution API and the default error handler. Construction only stores the module and
 * four providers. get() resolves them in that order and hands them to the static helper, which
 * calls the module and throws when the module yields null. One use case is therefore built on top
 * of another: the removal use case must be obtainable from its provider before the delete use case
 * can exist.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institution.network.InstitutionApi;
import com.welnemex.android.institution.persistence.RemoveInstitutionAndAssociatedInformationUseCase;
import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_GetInstitutionDeleteUseCaseFactory implements Factory<InstitutionDeleteUseCase> {
  private final UseCaseModule module;

  /**
   * Provider for a separate use case that this one depends on; it is resolved only when get()
   * runs.
   */
  private final Provider<RemoveInstitutionAndAssociatedInformationUseCase> removeInstitutionAndAssociatedInformationUseCaseProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<InstitutionApi> apiProvider;

  /**
   * Error handler provider; its result is the fourth and last argument to the module method.
   */
  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  public UseCaseModule_GetInstitutionDeleteUseCaseFactory(UseCaseModule module, Provider<RemoveInstitutionAndAssociatedInformationUseCase> removeInstitutionAndAssociatedInformationUseCaseProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<InstitutionApi> apiProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.removeInstitutionAndAssociatedInformationUseCaseProvider = removeInstitutionAndAssociatedInformationUseCaseProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public InstitutionDeleteUseCase get() {
    // Java evaluates arguments left to right, so the removal use case is resolved before the user,
    // API and error handler. A provider that throws stops the chain at that point, and the module
    // is not called.
    return getInstitutionDeleteUseCase(module, removeInstitutionAndAssociatedInformationUseCaseProvider.get(), requireCurrentUserUseCaseProvider.get(), apiProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Static constructor equivalent that returns a new factory each call, with no argument checks.
   */
  public static UseCaseModule_GetInstitutionDeleteUseCaseFactory create(UseCaseModule module, Provider<RemoveInstitutionAndAssociatedInformationUseCase> removeInstitutionAndAssociatedInformationUseCaseProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<InstitutionApi> apiProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider) {
    return new UseCaseModule_GetInstitutionDeleteUseCaseFactory(module, removeInstitutionAndAssociatedInformationUseCaseProvider, requireCurrentUserUseCaseProvider, apiProvider, errorHandlerProvider);
  }

  /**
   * Throws NullPointerException if the module's getInstitutionDeleteUseCase returns null; the
   * parameter order here must match the module method.
   */
  public static InstitutionDeleteUseCase getInstitutionDeleteUseCase(UseCaseModule instance, RemoveInstitutionAndAssociatedInformationUseCase removeInstitutionAndAssociatedInformationUseCase, RequireCurrentUserUseCase requireCurrentUserUseCase, InstitutionApi api, DefaultApiErrorHandler errorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.getInstitutionDeleteUseCase(removeInstitutionAndAssociatedInformationUseCase, requireCurrentUserUseCase, api, errorHandler));
  }
}

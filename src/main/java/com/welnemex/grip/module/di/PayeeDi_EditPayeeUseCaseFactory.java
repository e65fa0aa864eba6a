/*
 * Produces EditPayeeUseCase by resolving the current-user use case, the payee local data source
 * and the payee API service, then calling PayeeDi.editPayeeUseCase with them. The module is held
 * for the factory's lifetime. The three providers are only stored until get() reads them.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payee.PayeeApiService;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payee.usecase.EditPayeeUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies EditPayeeUseCase from the module, given RequireCurrentUserUseCase, PayeeLocalDataSource, PayeeApiService.
 */
public final class PayeeDi_EditPayeeUseCaseFactory implements Factory<EditPayeeUseCase> {
  private final PayeeDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * Typed as the PayeeLocalDataSource interface; the concrete class comes from whatever binding
   * the component uses.
   */
  private final Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider;

  private final Provider<PayeeApiService> payeeApiServiceProvider;

  public PayeeDi_EditPayeeUseCaseFactory(PayeeDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider, Provider<PayeeApiService> payeeApiServiceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.payeeLocalDataSourceProvider = payeeLocalDataSourceProvider;
    this.payeeApiServiceProvider = payeeApiServiceProvider;
  }

  @Override
  public EditPayeeUseCase get() {
    // Providers are read left to right, one read each: current user first, then the local data
    // source, then the API service. If an earlier provider throws, the later ones are never read.
    return editPayeeUseCase(module, requireCurrentUserUseCaseProvider.get(), payeeLocalDataSourceProvider.get(), payeeApiServiceProvider.get());
  }

  public static PayeeDi_EditPayeeUseCaseFactory create(PayeeDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider, Provider<PayeeApiService> payeeApiServiceProvider) {
    return new PayeeDi_EditPayeeUseCaseFactory(module, requireCurrentUserUseCaseProvider, payeeLocalDataSourceProvider, payeeApiServiceProvider);
  }

  public static EditPayeeUseCase editPayeeUseCase(PayeeDi instance, RequireCurrentUserUseCase requireCurrentUserUseCase, PayeeLocalDataSource payeeLocalDataSource, PayeeApiService payeeApiService) {
    // The resulting use case is null-checked, and a null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.editPayeeUseCase(requireCurrentUserUseCase, payeeLocalDataSource, payeeApiService));
  }
}

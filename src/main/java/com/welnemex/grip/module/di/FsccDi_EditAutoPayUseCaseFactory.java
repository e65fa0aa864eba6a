/*
 * Supplies an EditAutopayUseCase through the editAutoPayUseCase method of an FsccDi module. It
 * uses the same three inputs in the same order as the delete-autopay factory: current-user use
 * case, payment network service, credit card details use case. get() resolves them afresh on each
 * call and routes them through the static method, which can also be called directly with
 * instances.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.fscc.network.FSCCPaymentNetworkService;
import com.welnemex.android.fscc.usecase.EditAutopayUseCase;
import com.welnemex.android.fscc.usecase.GetCreditCardDetailsUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FsccDi_EditAutoPayUseCaseFactory implements Factory<EditAutopayUseCase> {
  private final FsccDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<FSCCPaymentNetworkService> networkServiceProvider;

  private final Provider<GetCreditCardDetailsUseCase> getCreditCardDetailsUseCaseProvider;

  public FsccDi_EditAutoPayUseCaseFactory(FsccDi module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<FSCCPaymentNetworkService> networkServiceProvider,
      Provider<GetCreditCardDetailsUseCase> getCreditCardDetailsUseCaseProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.getCreditCardDetailsUseCaseProvider = getCreditCardDetailsUseCaseProvider;
  }

  @Override
  public EditAutopayUseCase get() {
    // Nothing is stored between calls, so each get() yields whatever the module returns for a new
    // call with freshly resolved dependencies.
    return editAutoPayUseCase(module, requireCurrentUserUseCaseProvider.get(), networkServiceProvider.get(), getCreditCardDetailsUseCaseProvider.get());
  }

  public static FsccDi_EditAutoPayUseCaseFactory create(FsccDi module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<FSCCPaymentNetworkService> networkServiceProvider,
      Provider<GetCreditCardDetailsUseCase> getCreditCardDetailsUseCaseProvider) {
    return new FsccDi_EditAutoPayUseCaseFactory(module, requireCurrentUserUseCaseProvider, networkServiceProvider, getCreditCardDetailsUseCaseProvider);
  }

  public static EditAutopayUseCase editAutoPayUseCase(FsccDi instance,
      RequireCurrentUserUseCase requireCurrentUserUseCase,
      FSCCPaymentNetworkService networkService, GetCreditCardDetailsUseCase getCreditCardDetailsUseCase) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException;
    // otherwise the module's object is returned as-is.
    return Preconditions.checkNotNullFromProvides(instance.editAutoPayUseCase(requireCurrentUserUseCase, networkService, getCreditCardDetailsUseCase));
  }
}

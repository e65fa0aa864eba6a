/*
 * Supplies a DeleteAutopayUseCase by calling deleteAutoPayUseCase on an FsccDi module with a
 * RequireCurrentUserUseCase, an FSCCPaymentNetworkService and a GetCreditCardDetailsUseCase. Each
 * get() resolves those providers in that order and passes them through the static method. That
 * method forwards them to the module and throws if it returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.fscc.network.FSCCPaymentNetworkService;
import com.welnemex.android.fscc.usecase.DeleteAutopayUseCase;
import com.welnemex.android.fscc.usecase.GetCreditCardDetailsUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FsccDi_DeleteAutoPayUseCaseFactory implements Factory<DeleteAutopayUseCase> {
  private final FsccDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<FSCCPaymentNetworkService> networkServiceProvider;

  private final Provider<GetCreditCardDetailsUseCase> getCreditCardDetailsUseCaseProvider;

  public FsccDi_DeleteAutoPayUseCaseFactory(FsccDi module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<FSCCPaymentNetworkService> networkServiceProvider,
      Provider<GetCreditCardDetailsUseCase> getCreditCardDetailsUseCaseProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.getCreditCardDetailsUseCaseProvider = getCreditCardDetailsUseCaseProvider;
  }

  @Override
  public DeleteAutopayUseCase get() {
    // Here the current-user use case comes before the network service, the reverse of the
    // create-autopay factory, matching this module method's parameter list. Keep the field,
    // constructor and call orders aligned with it when editing.
    return deleteAutoPayUseCase(module, requireCurrentUserUseCaseProvider.get(), networkServiceProvider.get(), getCreditCardDetailsUseCaseProvider.get());
  }

  public static FsccDi_DeleteAutoPayUseCaseFactory create(FsccDi module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<FSCCPaymentNetworkService> networkServiceProvider,
      Provider<GetCreditCardDetailsUseCase> getCreditCardDetailsUseCaseProvider) {
    return new FsccDi_DeleteAutoPayUseCaseFactory(module, requireCurrentUserUseCaseProvider, networkServiceProvider, getCreditCardDetailsUseCaseProvider);
  }

  public static DeleteAutopayUseCase deleteAutoPayUseCase(FsccDi instance,
      RequireCurrentUserUseCase requireCurrentUserUseCase,
      FSCCPaymentNetworkService networkService, GetCreditCardDetailsUseCase getCreditCardDetailsUseCase) {
    // Returns the module's use case unchanged unless it is null, in which case a
    // NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.deleteAutoPayUseCase(requireCurrentUserUseCase, networkService, getCreditCardDetailsUseCase));
  }
}

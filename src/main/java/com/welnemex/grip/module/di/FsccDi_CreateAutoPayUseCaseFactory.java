/*
 * Supplies a CreateAutoPayUseCase by calling createAutoPayUseCase on an FsccDi module with an
 * FSCCPaymentNetworkService, a RequireCurrentUserUseCase and a GetCreditCardDetailsUseCase. get()
 * resolves those three providers in that order on each call. The static createAutoPayUseCase
 * method passes them to the module and rejects a null result, and it can also be called directly
 * with instances in place of providers.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.fscc.network.FSCCPaymentNetworkService;
import com.welnemex.android.fscc.usecase.CreateAutoPayUseCase;
import com.welnemex.android.fscc.usecase.GetCreditCardDetailsUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FsccDi_CreateAutoPayUseCaseFactory implements Factory<CreateAutoPayUseCase> {
  private final FsccDi module;

  private final Provider<FSCCPaymentNetworkService> fsccPaymentNetworkServiceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<GetCreditCardDetailsUseCase> getCreditCardDetailsUseCaseProvider;

  public FsccDi_CreateAutoPayUseCaseFactory(FsccDi module,
      Provider<FSCCPaymentNetworkService> fsccPaymentNetworkServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<GetCreditCardDetailsUseCase> getCreditCardDetailsUseCaseProvider) {
    this.module = module;
    this.fsccPaymentNetworkServiceProvider = fsccPaymentNetworkServiceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.getCreditCardDetailsUseCaseProvider = getCreditCardDetailsUseCaseProvider;
  }

  @Override
  public CreateAutoPayUseCase get() {
    // No caching: every get() builds the use case through the module again, so any sharing of the
    // result has to come from outside this class.
    return createAutoPayUseCase(module, fsccPaymentNetworkServiceProvider.get(), requireCurrentUserUseCaseProvider.get(), getCreditCardDetailsUseCaseProvider.get());
  }

  public static FsccDi_CreateAutoPayUseCaseFactory create(FsccDi module,
      Provider<FSCCPaymentNetworkService> fsccPaymentNetworkServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<GetCreditCardDetailsUseCase> getCreditCardDetailsUseCaseProvider) {
    return new FsccDi_CreateAutoPayUseCaseFactory(module, fsccPaymentNetworkServiceProvider, requireCurrentUserUseCaseProvider, getCreditCardDetailsUseCaseProvider);
  }

  public static CreateAutoPayUseCase createAutoPayUseCase(FsccDi instance,
      FSCCPaymentNetworkService fsccPaymentNetworkService,
      RequireCurrentUserUseCase requireCurrentUserUseCase,
      GetCreditCardDetailsUseCase getCreditCardDetailsUseCase) {
    // The module's result is returned only when non-null; a null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createAutoPayUseCase(fsccPaymentNetworkService, requireCurrentUserUseCase, getCreditCardDetailsUseCase));
  }
}

/*
 * Supplies SubmitImmediatePaymentUseCase objects by resolving four dependencies and passing them
 * to FsccDi.submitImmediatePaymentUseCase: the payment network service, the current-user use case,
 * the credit card details use case and SyncUtil. On every call, get() resolves the providers left
 * to right in that order and keeps no instance, so the module method runs again each time. The
 * static helper wraps the module call in a null check, so a module returning null fails with a
 * NullPointerException at injection time.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.fscc.network.FSCCPaymentNetworkService;
import com.welnemex.android.fscc.usecase.GetCreditCardDetailsUseCase;
import com.welnemex.android.fscc.usecase.SubmitImmediatePaymentUseCase;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FsccDi_SubmitImmediatePaymentUseCaseFactory implements Factory<SubmitImmediatePaymentUseCase> {
  private final FsccDi module;

  private final Provider<FSCCPaymentNetworkService> fsccPaymentNetworkServiceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<GetCreditCardDetailsUseCase> getCreditCardDetailsUseCaseProvider;

  /**
   * Like the other three providers, this one is resolved only when get() runs.
   */
  private final Provider<SyncUtil> syncUtilProvider;

  public FsccDi_SubmitImmediatePaymentUseCaseFactory(FsccDi module,
      Provider<FSCCPaymentNetworkService> fsccPaymentNetworkServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<GetCreditCardDetailsUseCase> getCreditCardDetailsUseCaseProvider,
      Provider<SyncUtil> syncUtilProvider) {
    this.module = module;
    this.fsccPaymentNetworkServiceProvider = fsccPaymentNetworkServiceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.getCreditCardDetailsUseCaseProvider = getCreditCardDetailsUseCaseProvider;
    this.syncUtilProvider = syncUtilProvider;
  }

  @Override
  public SubmitImmediatePaymentUseCase get() {
    return submitImmediatePaymentUseCase(module, fsccPaymentNetworkServiceProvider.get(), requireCurrentUserUseCaseProvider.get(), getCreditCardDetailsUseCaseProvider.get(), syncUtilProvider.get());
  }

  /**
   * Does the same as the constructor; a null provider is not caught here and only fails at the
   * first get().
   */
  public static FsccDi_SubmitImmediatePaymentUseCaseFactory create(FsccDi module,
      Provider<FSCCPaymentNetworkService> fsccPaymentNetworkServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<GetCreditCardDetailsUseCase> getCreditCardDetailsUseCaseProvider,
      Provider<SyncUtil> syncUtilProvider) {
    return new FsccDi_SubmitImmediatePaymentUseCaseFactory(module, fsccPaymentNetworkServiceProvider, requireCurrentUserUseCaseProvider, getCreditCardDetailsUseCaseProvider, syncUtilProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the use case without Provider
   * wrappers.
   */
  public static SubmitImmediatePaymentUseCase submitImmediatePaymentUseCase(FsccDi instance,
      FSCCPaymentNetworkService fsccPaymentNetworkService,
      RequireCurrentUserUseCase requireCurrentUserUseCase,
      GetCreditCardDetailsUseCase getCreditCardDetailsUseCase, SyncUtil syncUtil) {
    return Preconditions.checkNotNullFromProvides(instance.submitImmediatePaymentUseCase(fsccPaymentNetworkService, requireCurrentUserUseCase, getCreditCardDetailsUseCase, syncUtil));
  }
}

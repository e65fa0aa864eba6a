/*
 * Supplies the nested PaymentsEnrollmentViewModel.Factory type by passing a
 * PostBillPayEnrollmentUseCase and a SyncUtil to PaymentDi.paymentEnrollmentViewModelFactory.
 * get() resolves the enrollment use case first and the sync utility second on every call. It then
 * routes through the static method, which calls the module and rejects a null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payment.presentation.PaymentsEnrollmentViewModel;
import com.welnemex.android.payment.usecase.PostBillPayEnrollmentUseCase;
import com.welnemex.android.sync.usecase.SyncUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PaymentsEnrollmentViewModel.Factory from the module, given PostBillPayEnrollmentUseCase, SyncUtil.
 */
public final class PaymentDi_PaymentEnrollmentViewModelFactoryFactory implements Factory<PaymentsEnrollmentViewModel.Factory> {
  /**
   * Module whose paymentEnrollmentViewModelFactory method performs the construction.
   */
  private final PaymentDi module;

  private final Provider<PostBillPayEnrollmentUseCase> postBillPayEnrollmentUseCaseProvider;

  private final Provider<SyncUtil> syncUtilProvider;

  public PaymentDi_PaymentEnrollmentViewModelFactoryFactory(PaymentDi module, Provider<PostBillPayEnrollmentUseCase> postBillPayEnrollmentUseCaseProvider, Provider<SyncUtil> syncUtilProvider) {
    this.module = module;
    this.postBillPayEnrollmentUseCaseProvider = postBillPayEnrollmentUseCaseProvider;
    this.syncUtilProvider = syncUtilProvider;
  }

  @Override
  public PaymentsEnrollmentViewModel.Factory get() {
    // Nothing is cached, and a provider that throws stops the build before the module is called.
    return paymentEnrollmentViewModelFactory(module, postBillPayEnrollmentUseCaseProvider.get(), syncUtilProvider.get());
  }

  public static PaymentDi_PaymentEnrollmentViewModelFactoryFactory create(PaymentDi module, Provider<PostBillPayEnrollmentUseCase> postBillPayEnrollmentUseCaseProvider, Provider<SyncUtil> syncUtilProvider) {
    return new PaymentDi_PaymentEnrollmentViewModelFactoryFactory(module, postBillPayEnrollmentUseCaseProvider, syncUtilProvider);
  }

  public static PaymentsEnrollmentViewModel.Factory paymentEnrollmentViewModelFactory(PaymentDi instance, PostBillPayEnrollmentUseCase postBillPayEnrollmentUseCase, SyncUtil syncUtil) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.paymentEnrollmentViewModelFactory(postBillPayEnrollmentUseCase, syncUtil));
  }
}

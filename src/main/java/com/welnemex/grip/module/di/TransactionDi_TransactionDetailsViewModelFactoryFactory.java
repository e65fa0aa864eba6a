/*
 * Assembles a TransactionDetailsViewModelFactory through the TransactionDi module from five
 * dependencies: the details-state observer, the check-images use case, the edit use case, the
 * account-threshold use case and the dispatchers. The constructor stores one provider for each
 * dependency. get() resolves all five, left to right, and hands them to the static
 * transactionDetailsViewModelFactory. That method calls the module and turns a null result into a
 * NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase;
import com.welnemex.android.transaction.presentation.details.TransactionDetailsViewModelFactory;
import com.welnemex.android.transaction.usecase.EditTransactionUseCase;
import com.welnemex.android.transaction.usecase.GetProviderCheckImagesUseCase;
import com.welnemex.android.transaction.usecase.ObserveTransactionDetailsStateUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TransactionDi_TransactionDetailsViewModelFactoryFactory implements Factory<TransactionDetailsViewModelFactory> {
  private final TransactionDi module;

  private final Provider<ObserveTransactionDetailsStateUseCase> observeTransactionDetailsStateUseCaseProvider;

  /**
   * Whatever this provider returns is passed straight to the module; this class does not inspect
   * or wrap it.
   */
  private final Provider<GetProviderCheckImagesUseCase> getProviderCheckImagesUseCaseProvider;

  private final Provider<EditTransactionUseCase> editTransactionUseCaseProvider;

  /**
   * Resolved on every get() call like the others, so whether the instance is fresh or shared
   * depends entirely on this provider.
   */
  private final Provider<IsUserOverAccountThresholdUseCase> isUserOverAccountThresholdUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public TransactionDi_TransactionDetailsViewModelFactoryFactory(TransactionDi module, Provider<ObserveTransactionDetailsStateUseCase> observeTransactionDetailsStateUseCaseProvider, Provider<GetProviderCheckImagesUseCase> getProviderCheckImagesUseCaseProvider, Provider<EditTransactionUseCase> editTransactionUseCaseProvider, Provider<IsUserOverAccountThresholdUseCase> isUserOverAccountThresholdUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeTransactionDetailsStateUseCaseProvider = observeTransactionDetailsStateUseCaseProvider;
    this.getProviderCheckImagesUseCaseProvider = getProviderCheckImagesUseCaseProvider;
    this.editTransactionUseCaseProvider = editTransactionUseCaseProvider;
    this.isUserOverAccountThresholdUseCaseProvider = isUserOverAccountThresholdUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Five lookups happen per call. The first one that throws stops the rest, and the module method
   * is not invoked.
   */
  @Override
  public TransactionDetailsViewModelFactory get() {
    return transactionDetailsViewModelFactory(module, observeTransactionDetailsStateUseCaseProvider.get(), getProviderCheckImagesUseCaseProvider.get(), editTransactionUseCaseProvider.get(), isUserOverAccountThresholdUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static TransactionDi_TransactionDetailsViewModelFactoryFactory create(TransactionDi module, Provider<ObserveTransactionDetailsStateUseCase> observeTransactionDetailsStateUseCaseProvider, Provider<GetProviderCheckImagesUseCase> getProviderCheckImagesUseCaseProvider, Provider<EditTransactionUseCase> editTransactionUseCaseProvider, Provider<IsUserOverAccountThresholdUseCase> isUserOverAccountThresholdUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new TransactionDi_TransactionDetailsViewModelFactoryFactory(module, observeTransactionDetailsStateUseCaseProvider, getProviderCheckImagesUseCaseProvider, editTransactionUseCaseProvider, isUserOverAccountThresholdUseCaseProvider, dispatchersProvider);
  }

  /**
   * Parameters arrive in the same order as the constructor's providers. The module method receives
   * them unchanged, and its return value must be non-null or checkNotNullFromProvides throws.
   */
  public static TransactionDetailsViewModelFactory transactionDetailsViewModelFactory(TransactionDi instance, ObserveTransactionDetailsStateUseCase observeTransactionDetailsStateUseCase, GetProviderCheckImagesUseCase getProviderCheckImagesUseCase, EditTransactionUseCase editTransactionUseCase, IsUserOverAccountThresholdUseCase isUserOverAccountThresholdUseCase, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.transactionDetailsViewModelFactory(observeTransactionDetailsStateUseCase, getProviderCheckImagesUseCase, editTransactionUseCase, isUserOverAccountThresholdUseCase, dispatchers));
  }
}

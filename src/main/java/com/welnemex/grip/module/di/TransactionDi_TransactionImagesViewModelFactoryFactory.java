/*
 * Provides a TransactionImagesViewModelFactory from the TransactionDi module, built from the
 * dispatchers, the edit-transaction use case and the transaction-images observer. Unlike the other
 * factories here that take dispatchers, this one puts them first. The constructor, get(), create
 * and the static method all keep the order dispatchers, edit use case, images observer. The static
 * transactionImagesViewModelFactory passes the values on to the module and throws
 * NullPointerException if it returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.presentation.images.TransactionImagesViewModelFactory;
import com.welnemex.android.transaction.usecase.EditTransactionUseCase;
import com.welnemex.android.transaction.usecase.ObserveTransactionImagesUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TransactionDi_TransactionImagesViewModelFactoryFactory implements Factory<TransactionImagesViewModelFactory> {
  private final TransactionDi module;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<EditTransactionUseCase> editTransactionUseCaseProvider;

  private final Provider<ObserveTransactionImagesUseCase> observeTransactionImagesUseCaseProvider;

  public TransactionDi_TransactionImagesViewModelFactoryFactory(TransactionDi module, Provider<DispatcherProvider> dispatchersProvider, Provider<EditTransactionUseCase> editTransactionUseCaseProvider, Provider<ObserveTransactionImagesUseCase> observeTransactionImagesUseCaseProvider) {
    this.module = module;
    this.dispatchersProvider = dispatchersProvider;
    this.editTransactionUseCaseProvider = editTransactionUseCaseProvider;
    this.observeTransactionImagesUseCaseProvider = observeTransactionImagesUseCaseProvider;
  }

  /**
   * Provider lookups happen in call order. The dispatchers provider is touched first, so a failure
   * there prevents the other two lookups.
   */
  @Override
  public TransactionImagesViewModelFactory get() {
    return transactionImagesViewModelFactory(module, dispatchersProvider.get(), editTransactionUseCaseProvider.get(), observeTransactionImagesUseCaseProvider.get());
  }

  public static TransactionDi_TransactionImagesViewModelFactoryFactory create(TransactionDi module, Provider<DispatcherProvider> dispatchersProvider, Provider<EditTransactionUseCase> editTransactionUseCaseProvider, Provider<ObserveTransactionImagesUseCase> observeTransactionImagesUseCaseProvider) {
    return new TransactionDi_TransactionImagesViewModelFactoryFactory(module, dispatchersProvider, editTransactionUseCaseProvider, observeTransactionImagesUseCaseProvider);
  }

  /**
   * Direct callers must pass arguments in this dispatcher-first order. The types differ, so a swap
   * fails to compile rather than misbehaving.
   */
  public static TransactionImagesViewModelFactory transactionImagesViewModelFactory(TransactionDi instance, DispatcherProvider dispatchers, EditTransactionUseCase editTransactionUseCase, ObserveTransactionImagesUseCase observeTransactionImagesUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.transactionImagesViewModelFactory(dispatchers, editTransactionUseCase, observeTransactionImagesUseCase));
  }
}

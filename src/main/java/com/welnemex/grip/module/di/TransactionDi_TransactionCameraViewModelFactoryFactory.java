/*
 * Supplies TransactionCameraViewModelFactory objects made by the TransactionDi module from the
 * edit-transaction use case, the Android Application and the dispatchers. Each get() resolves
 * those three from their providers, in that order. It passes them to the static
 * transactionCameraViewModelFactory, which calls the module method and rejects null.
 */
package com.welnemex.grip.module.di;

import android.app.Application;
import com.welnemex.android.transaction.presentation.camera.TransactionCameraViewModelFactory;
import com.welnemex.android.transaction.usecase.EditTransactionUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TransactionDi_TransactionCameraViewModelFactoryFactory implements Factory<TransactionCameraViewModelFactory> {
  private final TransactionDi module;

  private final Provider<EditTransactionUseCase> editTransactionUseCaseProvider;

  /**
   * Supplies the android.app.Application that is passed to the module method; this class never
   * stores the resolved value.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public TransactionDi_TransactionCameraViewModelFactoryFactory(TransactionDi module, Provider<EditTransactionUseCase> editTransactionUseCaseProvider, Provider<Application> applicationProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.editTransactionUseCaseProvider = editTransactionUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * No result is stored, so two calls build two view model factories unless the module method
   * itself returns a shared instance.
   */
  @Override
  public TransactionCameraViewModelFactory get() {
    return transactionCameraViewModelFactory(module, editTransactionUseCaseProvider.get(), applicationProvider.get(), dispatchersProvider.get());
  }

  public static TransactionDi_TransactionCameraViewModelFactoryFactory create(TransactionDi module, Provider<EditTransactionUseCase> editTransactionUseCaseProvider, Provider<Application> applicationProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new TransactionDi_TransactionCameraViewModelFactoryFactory(module, editTransactionUseCaseProvider, applicationProvider, dispatchersProvider);
  }

  /**
   * A null from the module ends in NullPointerException via checkNotNullFromProvides.
   */
  public static TransactionCameraViewModelFactory transactionCameraViewModelFactory(TransactionDi instance, EditTransactionUseCase editTransactionUseCase, Application application, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.transactionCameraViewModelFactory(editTransactionUseCase, application, dispatchers));
  }
}

/*
 * Supplies the EditNotesViewModelFactory used for transaction notes by resolving the notes-reading
 * use case, the EditTransactionUseCase and the dispatcher provider, then calling
 * TransactionDi.editNotesViewModelFactory. The EditTransactionUseCase it receives can itself come
 * from TransactionDi_EditTransactionUseCaseFactory, depending on how the providers are wired. All
 * three dependencies are resolved eagerly inside each get(), not when this factory is created.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.presentation.EditNotesViewModelFactory;
import com.welnemex.android.transaction.usecase.EditTransactionUseCase;
import com.welnemex.android.transaction.usecase.GetTransactionNotesUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_EditNotesViewModelFactoryFactory implements Factory<EditNotesViewModelFactory> {
  private final TransactionDi module;

  private final Provider<GetTransactionNotesUseCase> getTransactionNotesUseCaseProvider;

  private final Provider<EditTransactionUseCase> editTransactionUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public TransactionDi_EditNotesViewModelFactoryFactory(TransactionDi module,
      Provider<GetTransactionNotesUseCase> getTransactionNotesUseCaseProvider,
      Provider<EditTransactionUseCase> editTransactionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getTransactionNotesUseCaseProvider = getTransactionNotesUseCaseProvider;
    this.editTransactionUseCaseProvider = editTransactionUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public EditNotesViewModelFactory get() {
    // The three providers are resolved left to right: notes use case, edit use case, dispatchers.
    // If the edit use case is built through its own factory, that factory's five dependencies are
    // resolved at this point too.
    return editNotesViewModelFactory(module, getTransactionNotesUseCaseProvider.get(), editTransactionUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static TransactionDi_EditNotesViewModelFactoryFactory create(TransactionDi module,
      Provider<GetTransactionNotesUseCase> getTransactionNotesUseCaseProvider,
      Provider<EditTransactionUseCase> editTransactionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new TransactionDi_EditNotesViewModelFactoryFactory(module, getTransactionNotesUseCaseProvider, editTransactionUseCaseProvider, dispatchersProvider);
  }

  public static EditNotesViewModelFactory editNotesViewModelFactory(TransactionDi instance,
      GetTransactionNotesUseCase getTransactionNotesUseCase,
      EditTransactionUseCase editTransactionUseCase, DispatcherProvider dispatchers) {
    // Rejects a null from the module with a NullPointerException, so consumers can rely on a real
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.editNotesViewModelFactory(getTransactionNotesUseCase, editTransactionUseCase, dispatchers));
  }
}

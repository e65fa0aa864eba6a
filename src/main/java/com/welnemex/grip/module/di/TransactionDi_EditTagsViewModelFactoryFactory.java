/*
 * Produces EditTagsViewModelFactory objects through the TransactionDi module. The three providers
 * in the fields are resolved only when get() runs, in argument order: the tags-data use case, then
 * the edit use case, then the dispatchers. The static editTagsViewModelFactory forwards those
 * values to the module method and refuses a null result. Calls through get() and direct calls to
 * the static method therefore go through the same check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.presentation.tags.EditTagsViewModelFactory;
import com.welnemex.android.transaction.usecase.EditTransactionUseCase;
import com.welnemex.android.transaction.usecase.GetTransactionTagsDataUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TransactionDi_EditTagsViewModelFactoryFactory implements Factory<EditTagsViewModelFactory> {
  private final TransactionDi module;

  private final Provider<GetTransactionTagsDataUseCase> getTransactionTagsDataUseCaseProvider;

  private final Provider<EditTransactionUseCase> editTransactionuseCaseProvider;

  /**
   * Asked for a DispatcherProvider on every get() call, after the two use-case providers.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public TransactionDi_EditTagsViewModelFactoryFactory(TransactionDi module, Provider<GetTransactionTagsDataUseCase> getTransactionTagsDataUseCaseProvider, Provider<EditTransactionUseCase> editTransactionuseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getTransactionTagsDataUseCaseProvider = getTransactionTagsDataUseCaseProvider;
    this.editTransactionuseCaseProvider = editTransactionuseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Java evaluates the three get() calls left to right. If one provider throws, the later ones are
   * never called and the module method is never reached.
   */
  @Override
  public EditTagsViewModelFactory get() {
    return editTagsViewModelFactory(module, getTransactionTagsDataUseCaseProvider.get(), editTransactionuseCaseProvider.get(), dispatchersProvider.get());
  }

  public static TransactionDi_EditTagsViewModelFactoryFactory create(TransactionDi module, Provider<GetTransactionTagsDataUseCase> getTransactionTagsDataUseCaseProvider, Provider<EditTransactionUseCase> editTransactionuseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new TransactionDi_EditTagsViewModelFactoryFactory(module, getTransactionTagsDataUseCaseProvider, editTransactionuseCaseProvider, dispatchersProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if the module method hands back
   * null.
   */
  public static EditTagsViewModelFactory editTagsViewModelFactory(TransactionDi instance, GetTransactionTagsDataUseCase getTransactionTagsDataUseCase, EditTransactionUseCase editTransactionuseCase, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.editTagsViewModelFactory(getTransactionTagsDataUseCase, editTransactionuseCase, dispatchers));
  }
}

/*
 * Supplies a GetTransactionTagsDataUseCase built by the TransactionDi module method
 * getEditTagsViewStateUseCase from a TagLocalDataSource. get() resolves the data source from its
 * provider each time and delegates to the static method. That method fails with
 * NullPointerException if the module returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.persistence.TagLocalDataSource;
import com.welnemex.android.transaction.usecase.GetTransactionTagsDataUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TransactionDi_GetEditTagsViewStateUseCaseFactory implements Factory<GetTransactionTagsDataUseCase> {
  private final TransactionDi module;

  private final Provider<TagLocalDataSource> tagLocalDataSourceProvider;

  public TransactionDi_GetEditTagsViewStateUseCaseFactory(TransactionDi module, Provider<TagLocalDataSource> tagLocalDataSourceProvider) {
    this.module = module;
    this.tagLocalDataSourceProvider = tagLocalDataSourceProvider;
  }

  /**
   * Each call returns whatever the module method builds from a freshly requested data source; this
   * class keeps no instance of its own.
   */
  @Override
  public GetTransactionTagsDataUseCase get() {
    return getEditTagsViewStateUseCase(module, tagLocalDataSourceProvider.get());
  }

  public static TransactionDi_GetEditTagsViewStateUseCaseFactory create(TransactionDi module, Provider<TagLocalDataSource> tagLocalDataSourceProvider) {
    return new TransactionDi_GetEditTagsViewStateUseCaseFactory(module, tagLocalDataSourceProvider);
  }

  public static GetTransactionTagsDataUseCase getEditTagsViewStateUseCase(TransactionDi instance, TagLocalDataSource tagLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.getEditTagsViewStateUseCase(tagLocalDataSource));
  }
}

/*
 * Creates ObserveTransactionImagesUseCase objects for Dagger. The factory stores providers for a
 * base URL, a TransactionImagesCache, the transaction data source, and the current-user and
 * primary-institution use cases. get() resolves each one and passes the results with the module to
 * TransactionDi.observeTransactionImagesUseCase, and the static helper rejects a null return.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.transaction.persistence.TransactionImagesCache;
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource;
import com.welnemex.android.transaction.usecase.ObserveTransactionImagesUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_ObserveTransactionImagesUseCaseFactory implements Factory<ObserveTransactionImagesUseCase> {
  private final TransactionDi module;

  /**
   * A String provider for the base URL, resolved on every get() call. It becomes the first
   * argument to the module method, ahead of the cache.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<TransactionImagesCache> transactionImagesCacheProvider;

  private final Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  public TransactionDi_ObserveTransactionImagesUseCaseFactory(TransactionDi module,
      Provider<String> baseUrlProvider,
      Provider<TransactionImagesCache> transactionImagesCacheProvider,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.transactionImagesCacheProvider = transactionImagesCacheProvider;
    this.transactionLocalDataSourceProvider = transactionLocalDataSourceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
  }

  @Override
  public ObserveTransactionImagesUseCase get() {
    // Providers are resolved left to right: base URL, image cache, data source, current user,
    // primary institution. The module method receives the results in that same order.
    return observeTransactionImagesUseCase(module, baseUrlProvider.get(), transactionImagesCacheProvider.get(), transactionLocalDataSourceProvider.get(), requireCurrentUserUseCaseProvider.get(), requirePrimaryInstitutionUseCaseProvider.get());
  }

  /**
   * create builds the factory without touching any provider. Resolution waits until get().
   */
  public static TransactionDi_ObserveTransactionImagesUseCaseFactory create(TransactionDi module,
      Provider<String> baseUrlProvider,
      Provider<TransactionImagesCache> transactionImagesCacheProvider,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    return new TransactionDi_ObserveTransactionImagesUseCaseFactory(module, baseUrlProvider, transactionImagesCacheProvider, transactionLocalDataSourceProvider, requireCurrentUserUseCaseProvider, requirePrimaryInstitutionUseCaseProvider);
  }

  public static ObserveTransactionImagesUseCase observeTransactionImagesUseCase(TransactionDi instance,
      String baseUrl, TransactionImagesCache transactionImagesCache,
      TransactionLocalDataSource transactionLocalDataSource,
      RequireCurrentUserUseCase requireCurrentUserUseCase,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException, so
    // the caller receives either a use case or an exception.
    return Preconditions.checkNotNullFromProvides(instance.observeTransactionImagesUseCase(baseUrl, transactionImagesCache, transactionLocalDataSource, requireCurrentUserUseCase, requirePrimaryInstitutionUseCase));
  }
}

/*
 * Assembles ObserveTransactionDetailsStateUseCase objects for Dagger from eight dependencies: a
 * base URL string, transaction and tag data sources, conversation abilities storage, and four use
 * cases covering accounts, institutions and the current user. The factory stores one provider per
 * dependency. get() resolves them all and forwards them to
 * TransactionDi.observeTransactionDetailsStateUseCase through the static helper, which refuses a
 * null result. Nothing is resolved at construction time, so an unavailable binding only fails when
 * get() is called.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase;
import com.welnemex.android.institution.persistence.ConversationAbilitiesLocalDataSource;
import com.welnemex.android.institution.usecase.GetInstitutionUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.transaction.persistence.TagLocalDataSource;
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource;
import com.welnemex.android.transaction.usecase.ObserveTransactionDetailsStateUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_ObserveTransactionDetailsStateUseCaseFactory implements Factory<ObserveTransactionDetailsStateUseCase> {
  private final TransactionDi module;

  /**
   * The base URL arrives as a plain String provider and is resolved on each get(). It is the first
   * argument after the module in both get() and the static helper.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider;

  private final Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider;

  private final Provider<GetInstitutionUseCase> getInstitutionUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<ConversationAbilitiesLocalDataSource> conversationAbilitiesLocalDataSourceProvider;

  private final Provider<TagLocalDataSource> tagLocalDataSourceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * The constructor only assigns fields and performs no null checks. A null provider would surface
   * later as a NullPointerException inside get().
   */
  public TransactionDi_ObserveTransactionDetailsStateUseCaseFactory(TransactionDi module,
      Provider<String> baseUrlProvider,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider,
      Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider,
      Provider<GetInstitutionUseCase> getInstitutionUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<ConversationAbilitiesLocalDataSource> conversationAbilitiesLocalDataSourceProvider,
      Provider<TagLocalDataSource> tagLocalDataSourceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.transactionLocalDataSourceProvider = transactionLocalDataSourceProvider;
    this.observeEnabledDisplayAccountsUseCaseProvider = observeEnabledDisplayAccountsUseCaseProvider;
    this.getInstitutionUseCaseProvider = getInstitutionUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.conversationAbilitiesLocalDataSourceProvider = conversationAbilitiesLocalDataSourceProvider;
    this.tagLocalDataSourceProvider = tagLocalDataSourceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  @Override
  public ObserveTransactionDetailsStateUseCase get() {
    // The eight provider.get() calls run left to right in field order, starting with the base URL
    // and ending with RequireCurrentUserUseCase. An exception from any of them stops the remaining
    // lookups and skips the module call entirely.
    return observeTransactionDetailsStateUseCase(module, baseUrlProvider.get(), transactionLocalDataSourceProvider.get(), observeEnabledDisplayAccountsUseCaseProvider.get(), getInstitutionUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), conversationAbilitiesLocalDataSourceProvider.get(), tagLocalDataSourceProvider.get(), requireCurrentUserUseCaseProvider.get());
  }

  /**
   * create mirrors the constructor's parameter list exactly. Call sites must keep the same order,
   * though every parameter has a distinct type, so a reordering would not compile.
   */
  public static TransactionDi_ObserveTransactionDetailsStateUseCaseFactory create(
      TransactionDi module, Provider<String> baseUrlProvider,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider,
      Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider,
      Provider<GetInstitutionUseCase> getInstitutionUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<ConversationAbilitiesLocalDataSource> conversationAbilitiesLocalDataSourceProvider,
      Provider<TagLocalDataSource> tagLocalDataSourceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    return new TransactionDi_ObserveTransactionDetailsStateUseCaseFactory(module, baseUrlProvider, transactionLocalDataSourceProvider, observeEnabledDisplayAccountsUseCaseProvider, getInstitutionUseCaseProvider, observePrimaryInstitutionUseCaseProvider, conversationAbilitiesLocalDataSourceProvider, tagLocalDataSourceProvider, requireCurrentUserUseCaseProvider);
  }

  /**
   * Takes already-resolved dependencies, so it can build the use case without a factory instance.
   * The parameters after the module line up one-to-one with the module method's parameters.
   */
  public static ObserveTransactionDetailsStateUseCase observeTransactionDetailsStateUseCase(
      TransactionDi instance, String baseUrl,
      TransactionLocalDataSource transactionLocalDataSource,
      ObserveEnabledDisplayAccountsUseCase observeEnabledDisplayAccountsUseCase,
      GetInstitutionUseCase getInstitutionUseCase,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      ConversationAbilitiesLocalDataSource conversationAbilitiesLocalDataSource,
      TagLocalDataSource tagLocalDataSource, RequireCurrentUserUseCase requireCurrentUserUseCase) {
    // checkNotNullFromProvides returns the module's result unchanged when non-null and throws
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(instance.observeTransactionDetailsStateUseCase(baseUrl, transactionLocalDataSource, observeEnabledDisplayAccountsUseCase, getInstitutionUseCase, observePrimaryInstitutionUseCase, conversationAbilitiesLocalDataSource, tagLocalDataSource, requireCurrentUserUseCase));
  }
}

/*
 * Builds an ObserveAccountDetailsUseCase for Dagger from ten dependencies by delegating to
 * AccountDi. The constructor, or create, stores the module and one Provider per dependency. Each
 * get() call resolves every Provider and passes the values to the static
 * observeAccountDetailsUseCase. That method calls the module and rejects a null result. The
 * factory keeps no built instance between calls, so whether repeated get() calls share objects
 * depends on the module method and on the providers supplied.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountEntitlementsLocalDataSource;
import com.welnemex.android.account.usecase.ObserveAccountDetailsUseCase;
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountUseCase;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.institution.persistence.ConversationAbilitiesLocalDataSource;
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_ObserveAccountDetailsUseCaseFactory implements Factory<ObserveAccountDetailsUseCase> {
  /**
   * The module whose observeAccountDetailsUseCase method does the actual construction. It is held
   * by reference and called again on every get().
   */
  private final AccountDi module;

  /**
   * None of the Provider fields below is consulted at construction; they are only asked for values
   * inside get(), so a failing dependency surfaces only when the use case is requested.
   */
  private final Provider<ObserveEnabledDisplayAccountUseCase> observeEnabledDisplayAccountUseCaseProvider;

  private final Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider;

  private final Provider<AccountEntitlementsLocalDataSource> accountEntitlementsLocalDataSourceProvider;

  private final Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider;

  private final Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider;

  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  private final Provider<ConversationAbilitiesLocalDataSource> conversationAbilitiesLocalDataSourceProvider;

  private final Provider<SyncStatusModel> syncStatusModelProvider;

  /**
   * Stores all eleven arguments as given, without checking them. A null module or provider is
   * noticed only when get() dereferences it, as a NullPointerException.
   */
  public AccountDi_ObserveAccountDetailsUseCaseFactory(AccountDi module,
      Provider<ObserveEnabledDisplayAccountUseCase> observeEnabledDisplayAccountUseCaseProvider,
      Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider,
      Provider<AccountEntitlementsLocalDataSource> accountEntitlementsLocalDataSourceProvider,
      Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider,
      Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider,
      Provider<ConversationAbilitiesLocalDataSource> conversationAbilitiesLocalDataSourceProvider,
      Provider<SyncStatusModel> syncStatusModelProvider) {
    this.module = module;
    this.observeEnabledDisplayAccountUseCaseProvider = observeEnabledDisplayAccountUseCaseProvider;
    this.getInstitutionsUseCaseProvider = getInstitutionsUseCaseProvider;
    this.accountEntitlementsLocalDataSourceProvider = accountEntitlementsLocalDataSourceProvider;
    this.transferAccountLocalDataSourceProvider = transferAccountLocalDataSourceProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.institutionLinkLocalDataSourceProvider = institutionLinkLocalDataSourceProvider;
    this.paymentCardLocalDataSourceProvider = paymentCardLocalDataSourceProvider;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
    this.conversationAbilitiesLocalDataSourceProvider = conversationAbilitiesLocalDataSourceProvider;
    this.syncStatusModelProvider = syncStatusModelProvider;
  }

  @Override
  public ObserveAccountDetailsUseCase get() {
    // Java evaluates these ten arguments left to right, so the display-account use case is
    // obtained first and the sync status model last. If any provider's get() throws, the providers
    // after it are never asked and no use case is built.
    return observeAccountDetailsUseCase(module, observeEnabledDisplayAccountUseCaseProvider.get(), getInstitutionsUseCaseProvider.get(), accountEntitlementsLocalDataSourceProvider.get(), transferAccountLocalDataSourceProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), institutionLinkLocalDataSourceProvider.get(), paymentCardLocalDataSourceProvider.get(), documentSettingsLocalDataSourceProvider.get(), conversationAbilitiesLocalDataSourceProvider.get(), syncStatusModelProvider.get());
  }

  /**
   * Static counterpart of the constructor with the identical parameter order. Every call returns a
   * new factory wrapping the same module and providers.
   */
  public static AccountDi_ObserveAccountDetailsUseCaseFactory create(AccountDi module,
      Provider<ObserveEnabledDisplayAccountUseCase> observeEnabledDisplayAccountUseCaseProvider,
      Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider,
      Provider<AccountEntitlementsLocalDataSource> accountEntitlementsLocalDataSourceProvider,
      Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider,
      Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider,
      Provider<ConversationAbilitiesLocalDataSource> conversationAbilitiesLocalDataSourceProvider,
      Provider<SyncStatusModel> syncStatusModelProvider) {
    return new AccountDi_ObserveAccountDetailsUseCaseFactory(module, observeEnabledDisplayAccountUseCaseProvider, getInstitutionsUseCaseProvider, accountEntitlementsLocalDataSourceProvider, transferAccountLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider, institutionLinkLocalDataSourceProvider, paymentCardLocalDataSourceProvider, documentSettingsLocalDataSourceProvider, conversationAbilitiesLocalDataSourceProvider, syncStatusModelProvider);
  }

  /**
   * Builds the use case from already-resolved instances, so code that holds the dependencies
   * directly can skip the Provider step. Each argument is forwarded unchanged and in the same
   * order to the module method.
   */
  public static ObserveAccountDetailsUseCase observeAccountDetailsUseCase(AccountDi module,
      ObserveEnabledDisplayAccountUseCase observeEnabledDisplayAccountUseCase,
      GetInstitutionsUseCase getInstitutionsUseCase,
      AccountEntitlementsLocalDataSource accountEntitlementsLocalDataSource,
      TransferAccountLocalDataSource transferAccountLocalDataSource,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      InstitutionLinkLocalDataSource institutionLinkLocalDataSource,
      PaymentCardLocalDataSource paymentCardLocalDataSource,
      DocumentSettingsLocalDataSource documentSettingsLocalDataSource,
      ConversationAbilitiesLocalDataSource conversationAbilitiesLocalDataSource,
      SyncStatusModel syncStatusModel) {
    // checkNotNullFromProvides returns the module's result unchanged when it is non-null and
    // throws NullPointerException when it is null, so get() never hands back null.
    return Preconditions.checkNotNullFromProvides(module.observeAccountDetailsUseCase(observeEnabledDisplayAccountUseCase, getInstitutionsUseCase, accountEntitlementsLocalDataSource, transferAccountLocalDataSource, observePrimaryInstitutionUseCase, institutionLinkLocalDataSource, paymentCardLocalDataSource, documentSettingsLocalDataSource, conversationAbilitiesLocalDataSource, syncStatusModel));
  }
}

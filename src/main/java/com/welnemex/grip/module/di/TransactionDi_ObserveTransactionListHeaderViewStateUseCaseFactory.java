/*
 * Supplies ObserveTransactionListHeaderViewStateUseCase objects to Dagger. Its dependencies are
 * the ObserveAccountUseCase, GetInstitutionsUseCase and ObservePrimaryInstitutionUseCase use cases
 * and a SyncStatusModel. get() resolves all four providers and delegates to the module's
 * observeTransactionListHeaderViewStateUseCase through a static helper that checks the result for
 * null. Because each call goes back to the module, instance sharing is decided by the module and
 * the bindings behind the providers.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveAccountUseCase;
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListHeaderViewStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_ObserveTransactionListHeaderViewStateUseCaseFactory implements Factory<ObserveTransactionListHeaderViewStateUseCase> {
  private final TransactionDi module;

  private final Provider<ObserveAccountUseCase> observeAccountUseCaseProvider;

  private final Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * The SyncStatusModel is resolved last in get() and passed as the module method's final
   * argument.
   */
  private final Provider<SyncStatusModel> syncStatusModelProvider;

  public TransactionDi_ObserveTransactionListHeaderViewStateUseCaseFactory(TransactionDi module,
      Provider<ObserveAccountUseCase> observeAccountUseCaseProvider,
      Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SyncStatusModel> syncStatusModelProvider) {
    this.module = module;
    this.observeAccountUseCaseProvider = observeAccountUseCaseProvider;
    this.getInstitutionsUseCaseProvider = getInstitutionsUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.syncStatusModelProvider = syncStatusModelProvider;
  }

  @Override
  public ObserveTransactionListHeaderViewStateUseCase get() {
    // The four provider lookups run in field order. A failure in an earlier lookup prevents the
    // later ones and the module call.
    return observeTransactionListHeaderViewStateUseCase(module, observeAccountUseCaseProvider.get(), getInstitutionsUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), syncStatusModelProvider.get());
  }

  public static TransactionDi_ObserveTransactionListHeaderViewStateUseCaseFactory create(
      TransactionDi module, Provider<ObserveAccountUseCase> observeAccountUseCaseProvider,
      Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SyncStatusModel> syncStatusModelProvider) {
    // create and the constructor take identical arguments. This static entry point only allocates
    // the factory.
    return new TransactionDi_ObserveTransactionListHeaderViewStateUseCaseFactory(module, observeAccountUseCaseProvider, getInstitutionsUseCaseProvider, observePrimaryInstitutionUseCaseProvider, syncStatusModelProvider);
  }

  public static ObserveTransactionListHeaderViewStateUseCase observeTransactionListHeaderViewStateUseCase(
      TransactionDi instance, ObserveAccountUseCase observeAccountUseCase,
      GetInstitutionsUseCase getInstitutionsUseCase,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      SyncStatusModel syncStatusModel) {
    // The helper accepts resolved instances, so it does not depend on the factory's fields.
    // checkNotNullFromProvides throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.observeTransactionListHeaderViewStateUseCase(observeAccountUseCase, getInstitutionsUseCase, observePrimaryInstitutionUseCase, syncStatusModel));
  }
}

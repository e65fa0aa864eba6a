/*
 * Supplies an ExternalTransferAccountDetailsViewModel.Factory to Dagger by delegating to the
 * matching method on an ExternalTransferAccountDi module instance. The constructor, or create,
 * captures the module plus eleven providers. Each call to get() pulls one value from every
 * provider, in field order, and hands them with the module to the static
 * externalTransferAccountDetailsViewModelFactory method. That static method calls the module and
 * rejects a null return. Nothing is cached here, so every get() asks all eleven providers and the
 * module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.pending.usecase.InitiateMicroDepositsUseCase;
import com.welnemex.android.externaltransferaccount.pending.usecase.VerifyMicroDepositVerificationUseCase;
import com.welnemex.android.externaltransferaccount.shared.usecase.ExternalTransferAccountRenameUseCase;
import com.welnemex.android.externaltransferaccount.ui.usecase.DeleteExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.ui.usecase.DeleteLocalPendingExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.ui.usecase.GetEitherPendingOrVerifiedExternalAccountUseCase;
import com.welnemex.android.externaltransferaccount.ui.usecase.GetUnmaskedAccountNumberUseCase;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsViewModel;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.Clock;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so it can stand wherever a javax.inject.Provider of the view model
 * factory is expected. The type argument is the nested Factory type of the details view model, not
 * the view model itself.
 */
public final class ExternalTransferAccountDi_ExternalTransferAccountDetailsViewModelFactoryFactory implements Factory<ExternalTransferAccountDetailsViewModel.Factory> {
  /**
   * Module whose externalTransferAccountDetailsViewModelFactory method builds the result; it is
   * held as-is and passed on every get().
   */
  private final ExternalTransferAccountDi module;

  /**
   * Each provider field is kept unresolved, so its value is fetched only when get() runs and
   * fetched again on each later call. Whether that yields a new or a shared object depends on the
   * provider's own binding.
   */
  private final Provider<GetEitherPendingOrVerifiedExternalAccountUseCase> detailsUseCaseProvider;

  private final Provider<GetUnmaskedAccountNumberUseCase> getUnmaskedAccountNumberUseCaseProvider;

  private final Provider<VerifyMicroDepositVerificationUseCase> verifyMicroDepositUseCaseProvider;

  private final Provider<DeleteLocalPendingExternalTransferAccountUseCase> deleteLocalPendingAccountUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<DeleteExternalTransferAccountUseCase> deleteExternalTransferAccountProvider;

  private final Provider<ExternalTransferAccountRenameUseCase> updateNameUseCaseProvider;

  private final Provider<InitiateMicroDepositsUseCase> initiateMicroDepositUseCaseProvider;

  private final Provider<SyncUtil> syncUtilProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Only stores its arguments; nothing is resolved or checked until get() is called, so a provider
   * that would fail does not fail here.
   */
  public ExternalTransferAccountDi_ExternalTransferAccountDetailsViewModelFactoryFactory(
      ExternalTransferAccountDi module,
      Provider<GetEitherPendingOrVerifiedExternalAccountUseCase> detailsUseCaseProvider,
      Provider<GetUnmaskedAccountNumberUseCase> getUnmaskedAccountNumberUseCaseProvider,
      Provider<VerifyMicroDepositVerificationUseCase> verifyMicroDepositUseCaseProvider,
      Provider<DeleteLocalPendingExternalTransferAccountUseCase> deleteLocalPendingAccountUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<DeleteExternalTransferAccountUseCase> deleteExternalTransferAccountProvider,
      Provider<ExternalTransferAccountRenameUseCase> updateNameUseCaseProvider,
      Provider<InitiateMicroDepositsUseCase> initiateMicroDepositUseCaseProvider,
      Provider<SyncUtil> syncUtilProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<Clock> clockProvider) {
    this.module = module;
    this.detailsUseCaseProvider = detailsUseCaseProvider;
    this.getUnmaskedAccountNumberUseCaseProvider = getUnmaskedAccountNumberUseCaseProvider;
    this.verifyMicroDepositUseCaseProvider = verifyMicroDepositUseCaseProvider;
    this.deleteLocalPendingAccountUseCaseProvider = deleteLocalPendingAccountUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.deleteExternalTransferAccountProvider = deleteExternalTransferAccountProvider;
    this.updateNameUseCaseProvider = updateNameUseCaseProvider;
    this.initiateMicroDepositUseCaseProvider = initiateMicroDepositUseCaseProvider;
    this.syncUtilProvider = syncUtilProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Argument expressions run left to right, so the providers are queried in the listed order, from
   * the details use case through the clock. If one throws, the later ones are not queried and the
   * module method is never called.
   */
  @Override
  public ExternalTransferAccountDetailsViewModel.Factory get() {
    return externalTransferAccountDetailsViewModelFactory(module, detailsUseCaseProvider.get(), getUnmaskedAccountNumberUseCaseProvider.get(), verifyMicroDepositUseCaseProvider.get(), deleteLocalPendingAccountUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), deleteExternalTransferAccountProvider.get(), updateNameUseCaseProvider.get(), initiateMicroDepositUseCaseProvider.get(), syncUtilProvider.get(), dispatchersProvider.get(), clockProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same twelve arguments in the same order.
   */
  public static ExternalTransferAccountDi_ExternalTransferAccountDetailsViewModelFactoryFactory create(
      ExternalTransferAccountDi module,
      Provider<GetEitherPendingOrVerifiedExternalAccountUseCase> detailsUseCaseProvider,
      Provider<GetUnmaskedAccountNumberUseCase> getUnmaskedAccountNumberUseCaseProvider,
      Provider<VerifyMicroDepositVerificationUseCase> verifyMicroDepositUseCaseProvider,
      Provider<DeleteLocalPendingExternalTransferAccountUseCase> deleteLocalPendingAccountUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<DeleteExternalTransferAccountUseCase> deleteExternalTransferAccountProvider,
      Provider<ExternalTransferAccountRenameUseCase> updateNameUseCaseProvider,
      Provider<InitiateMicroDepositsUseCase> initiateMicroDepositUseCaseProvider,
      Provider<SyncUtil> syncUtilProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<Clock> clockProvider) {
    return new ExternalTransferAccountDi_ExternalTransferAccountDetailsViewModelFactoryFactory(module, detailsUseCaseProvider, getUnmaskedAccountNumberUseCaseProvider, verifyMicroDepositUseCaseProvider, deleteLocalPendingAccountUseCaseProvider, observePrimaryInstitutionUseCaseProvider, deleteExternalTransferAccountProvider, updateNameUseCaseProvider, initiateMicroDepositUseCaseProvider, syncUtilProvider, dispatchersProvider, clockProvider);
  }

  /**
   * Lets code that already holds concrete instances get the same result as get() without wrapping
   * them in providers. The instance parameter is the module, and the rest are passed through
   * unchanged to its method.
   */
  public static ExternalTransferAccountDetailsViewModel.Factory externalTransferAccountDetailsViewModelFactory(
      ExternalTransferAccountDi instance, GetEitherPendingOrVerifiedExternalAccountUseCase detailsUseCase,
      GetUnmaskedAccountNumberUseCase getUnmaskedAccountNumberUseCase,
      VerifyMicroDepositVerificationUseCase verifyMicroDepositUseCase,
      DeleteLocalPendingExternalTransferAccountUseCase deleteLocalPendingAccountUseCase,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      DeleteExternalTransferAccountUseCase deleteExternalTransferAccount,
      ExternalTransferAccountRenameUseCase updateNameUseCase,
      InitiateMicroDepositsUseCase initiateMicroDepositUseCase, SyncUtil syncUtil,
      DispatcherProvider dispatchers, Clock clock) {
    // checkNotNullFromProvides returns the module's result unchanged when it is non-null and
    // throws a NullPointerException otherwise. A module method that returns null therefore fails
    // here rather than handing null to whoever injected the factory.
    return Preconditions.checkNotNullFromProvides(instance.externalTransferAccountDetailsViewModelFactory(detailsUseCase, getUnmaskedAccountNumberUseCase, verifyMicroDepositUseCase, deleteLocalPendingAccountUseCase, observePrimaryInstitutionUseCase, deleteExternalTransferAccount, updateNameUseCase, initiateMicroDepositUseCase, syncUtil, dispatchers, clock));
  }
}

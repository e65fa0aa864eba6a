/*
 * Supplies ScheduledTransferViewModel.Factory to the Dagger graph through
 * TransferModule.scheduledTransferViewModelFactory. It holds eight providers: a SchedulerProvider,
 * a DispatcherProvider, the ScheduledTransferService, the high-risk authorization service, the
 * primary-institution observer, the current-user use case, SyncUtil and the AppEventManager. The
 * constructor only stores them. get() resolves every one, in the module method's parameter order,
 * and calls the static helper. The helper invokes the module and throws a NullPointerException
 * through Preconditions.checkNotNullFromProvides on a null result. The same eight-argument order
 * runs through the constructor, create, get and the helper, and a change to one must be matched in
 * the others.
 */
package com.welnemex.grip.transfer;

import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.usecase.GetCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferService;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransferModule_ScheduledTransferViewModelFactoryFactory implements Factory<ScheduledTransferViewModel.Factory> {
  private final TransferModule module;

  // The field name doubles the word Provider because it is a Provider of the SchedulerProvider
  // type.
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  // The dispatchers are resolved separately from the scheduler provider, and both are handed to
  // the view model factory.
  private final Provider<DispatcherProvider> dispatchersProvider;

  // The ScheduledTransferService comes from the scheduled package, not from the android use case
  // packages the other dependencies come from.
  private final Provider<ScheduledTransferService> transferServiceProvider;

  private final Provider<HighRiskAuthorizationService> highRiskAuthorizationServiceProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  // SyncUtil is shared in type with the member transfer factory; whether the two receive the same
  // instance depends on its binding.
  private final Provider<SyncUtil> syncUtilProvider;

  private final Provider<AppEventManager> appEventManagerProvider;

  // The constructor does no resolution, so a failing dependency surfaces only when get() is
  // called.
  public TransferModule_ScheduledTransferViewModelFactoryFactory(TransferModule module, Provider<SchedulerProvider> schedulerProviderProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<ScheduledTransferService> transferServiceProvider, Provider<HighRiskAuthorizationService> highRiskAuthorizationServiceProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider, Provider<SyncUtil> syncUtilProvider, Provider<AppEventManager> appEventManagerProvider) {
    this.module = module;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.transferServiceProvider = transferServiceProvider;
    this.highRiskAuthorizationServiceProvider = highRiskAuthorizationServiceProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.syncUtilProvider = syncUtilProvider;
    this.appEventManagerProvider = appEventManagerProvider;
  }

  @Override
  public ScheduledTransferViewModel.Factory get() {
    // This performs eight provider lookups, then one module call; a new Factory is produced on
    // every invocation.
    return scheduledTransferViewModelFactory(module, schedulerProviderProvider.get(), dispatchersProvider.get(), transferServiceProvider.get(), highRiskAuthorizationServiceProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), syncUtilProvider.get(), appEventManagerProvider.get());
  }

  // This static entry point is equivalent to the constructor and takes the providers in the same
  // order.
  public static TransferModule_ScheduledTransferViewModelFactoryFactory create(TransferModule module, Provider<SchedulerProvider> schedulerProviderProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<ScheduledTransferService> transferServiceProvider, Provider<HighRiskAuthorizationService> highRiskAuthorizationServiceProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider, Provider<SyncUtil> syncUtilProvider, Provider<AppEventManager> appEventManagerProvider) {
    return new TransferModule_ScheduledTransferViewModelFactoryFactory(module, schedulerProviderProvider, dispatchersProvider, transferServiceProvider, highRiskAuthorizationServiceProvider, observePrimaryInstitutionUseCaseProvider, getCurrentUserUseCaseProvider, syncUtilProvider, appEventManagerProvider);
  }

  // The eight parameters are all of distinct types, so a wrong order would fail to compile rather
  // than swap values. A null from the module raises a NullPointerException here.
  public static ScheduledTransferViewModel.Factory scheduledTransferViewModelFactory(TransferModule instance, SchedulerProvider schedulerProvider, DispatcherProvider dispatchers, ScheduledTransferService transferService, HighRiskAuthorizationService highRiskAuthorizationService, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, GetCurrentUserUseCase getCurrentUserUseCase, SyncUtil syncUtil, AppEventManager appEventManager) {
    return Preconditions.checkNotNullFromProvides(instance.scheduledTransferViewModelFactory(schedulerProvider, dispatchers, transferService, highRiskAuthorizationService, observePrimaryInstitutionUseCase, getCurrentUserUseCase, syncUtil, appEventManager));
  }
}

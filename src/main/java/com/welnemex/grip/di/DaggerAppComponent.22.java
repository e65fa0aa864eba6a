package com.welnemex.grip.di;
import com.welnemex.android.common.ui.welnemex.AnalyticsTracker;
import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import com.welnemex.android.travelnotice.network.TravelNoticeNetworkService;
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository;
import com.welnemex.android.travelnotice.persistence.database.CardsWithOptionalTravelNoticesDatabaseStorage;
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource;
import com.welnemex.android.travelnotice.persistence.memory.CardsWithOptionalTravelNoticesMemoryStorage;
import com.welnemex.android.travelnotice.persistence.memory.TravelNoticesCardDisplayStateMemoryStorage;
import com.welnemex.android.travelnotice.usecase.CreateTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.DeleteTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.GetCanShowCardStatusesUseCase;
import com.welnemex.android.travelnotice.usecase.GetCardWithTravelNoticeUseCase;
import com.welnemex.android.travelnotice.usecase.GetCardsEligibleForTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.GetCardsWithTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.ObserveTravelNoticesDisplayOptionsUseCase;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.activity.BaseActivity_MembersInjector;
import com.welnemex.grip.activity.DepositCameraActivity;
import com.welnemex.grip.activity.DepositCameraActivity_MembersInjector;
import com.welnemex.grip.activity.MainActivity;
import com.welnemex.grip.activity.MainActivity_MembersInjector;
import com.welnemex.grip.activity.NavigationDrawerActivity;
import com.welnemex.grip.activity.NavigationDrawerActivity_MembersInjector;
import com.welnemex.grip.activity.SignInActivity;
import com.welnemex.grip.activity.SignInActivity_MembersInjector;
import com.welnemex.grip.module.ActivityComponent;
import com.welnemex.grip.module.ActivityModule_ProvideSchedulerProviderFactory;
import com.welnemex.grip.module.OperationModule_ProvideDispatcherProviderFactory;
import com.welnemex.grip.travelnotice.creation.presentation.TravelNoticeCreationViewModelFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesComponent;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_CardsWithTravelNoticesDatabaseStorageFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_CardsWithTravelNoticesRepositoryFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_GetCanShowCardStatusesUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_GetCardsEligibleForTravelNoticesUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_GetCardsWithTravelNoticesUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_TravelNoticesViewModelFactoryFactory;
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter;
import com.welnemex.grip.travelnotice.presentation.TravelNoticesViewModelFactory;
import com.welnemex.grip.util.ContextUtil;
import com.welnemex.grip.util.GooglePlayServicesUtil;
import com.welnemex.grip.util.WebsiteUtil;
import com.welnemex.grip.util.permission.PermissionUtil;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {

  /**
   * Self-reference that can be passed to the nested component classes. Those classes are static,
   * so they must keep the root as an explicit field instead of reaching an enclosing instance.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Activity-level component whose inject methods copy session-level objects into activity fields.
   * It holds only the user session component and reads every dependency from it at injection time.
   */
  private static final class ActivityComponentImpl implements ActivityComponent {

    private final UserSessionComponentImpl userSessionComponentImpl;

    private ActivityComponentImpl(UserSessionComponentImpl userSessionComponentImpl) {
      this.userSessionComponentImpl = userSessionComponentImpl;
    }

    /**
     * Sets all BaseActivity fields first and then the navigation drawer view model factory. It
     * returns the instance passed in.
     */
    private NavigationDrawerActivity injectNavigationDrawerActivity(
        NavigationDrawerActivity instance) {
      // DoubleCheck.lazy wraps the provider in a Lazy that calls get() only on first use and then
      // returns that same object from this Lazy. The bus, sync util and current user are therefore
      // not resolved while the activity is injected, only when it first reads them.
      BaseActivity_MembersInjector.injectBusProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.provideGripBusProvider));
      BaseActivity_MembersInjector.injectSyncUtilProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.syncUtilProvider));
      BaseActivity_MembersInjector.injectCurrentUserProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.provideCurrentUser$application_productionComenityReleaseProvider));
      // Unlike the lazy fields above, this get() runs immediately during injection, so the tracker
      // must be resolvable at this point. The cast narrows the provider's result, and any other
      // type fails here with ClassCastException.
      BaseActivity_MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) userSessionComponentImpl.provideAnalyticsTrackerProvider.get());
      // A fresh ContextUtil and PermissionUtil are built for every injected activity, so nothing
      // is shared between activities through these two fields.
      BaseActivity_MembersInjector.injectContextUtil(instance, new ContextUtil());
      BaseActivity_MembersInjector.injectSignOutViewModelFactory(instance, userSessionComponentImpl.signOutViewModelFactory());
      BaseActivity_MembersInjector.injectSyncCredentialsViewModelFactory(instance, userSessionComponentImpl.syncCredentialsViewModelFactory());
      BaseActivity_MembersInjector.injectAccountLockedViewModelFactory(instance, userSessionComponentImpl.accountLockedViewModelFactory());
      BaseActivity_MembersInjector.injectSecurityPreferencesManager(instance, (SecurityPreferencesManager) userSessionComponentImpl.provideSecurityPreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectAppThemeManager(instance, (AppThemeManager) userSessionComponentImpl.provideAppThemeManagerProvider.get());
      BaseActivity_MembersInjector.injectSchedulers(instance, ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(userSessionComponentImpl.activityModule));
      BaseActivity_MembersInjector.injectWelnemexMobileFragmentFactory(instance, DoubleCheck.lazy(userSessionComponentImpl.welnemexMobileFragmentFactoryProvider));
      BaseActivity_MembersInjector.injectAppUpdateManager(instance, userSessionComponentImpl.appUpdateManager());
      BaseActivity_MembersInjector.injectPermissionUtil(instance, new PermissionUtil());
      BaseActivity_MembersInjector.injectVerifyUserPasswordViewModelFactory(instance, userSessionComponentImpl.verifyUsernamePasswordViewModelFactory());
      // Subclass fields are set only after all BaseActivity fields, so nothing set here is
      // overwritten by the base injections.
      NavigationDrawerActivity_MembersInjector.injectNavigationDrawerViewModelFactory(instance, userSessionComponentImpl.navigationDrawerViewModelFactory());
      return instance;
    }

    private DepositCameraActivity injectDepositCameraActivity(DepositCameraActivity instance) {
      BaseActivity_MembersInjector.injectBusProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.provideGripBusProvider));
      BaseActivity_MembersInjector.injectSyncUtilProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.syncUtilProvider));
      BaseActivity_MembersInjector.injectCurrentUserProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.provideCurrentUser$application_productionComenityReleaseProvider));
      BaseActivity_MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) userSessionComponentImpl.provideAnalyticsTrackerProvider.get());
      BaseActivity_MembersInjector.injectContextUtil(instance, new ContextUtil());
      BaseActivity_MembersInjector.injectSignOutViewModelFactory(instance, userSessionComponentImpl.signOutViewModelFactory());
      BaseActivity_MembersInjector.injectSyncCredentialsViewModelFactory(instance, userSessionComponentImpl.syncCredentialsViewModelFactory());
      BaseActivity_MembersInjector.injectAccountLockedViewModelFactory(instance, userSessionComponentImpl.accountLockedViewModelFactory());
      BaseActivity_MembersInjector.injectSecurityPreferencesManager(instance, (SecurityPreferencesManager) userSessionComponentImpl.provideSecurityPreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectAppThemeManager(instance, (AppThemeManager) userSessionComponentImpl.provideAppThemeManagerProvider.get());
      BaseActivity_MembersInjector.injectSchedulers(instance, ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(userSessionComponentImpl.activityModule));
      BaseActivity_MembersInjector.injectWelnemexMobileFragmentFactory(instance, DoubleCheck.lazy(userSessionComponentImpl.welnemexMobileFragmentFactoryProvider));
      BaseActivity_MembersInjector.injectAppUpdateManager(instance, userSessionComponentImpl.appUpdateManager());
      BaseActivity_MembersInjector.injectPermissionUtil(instance, new PermissionUtil());
      BaseActivity_MembersInjector.injectVerifyUserPasswordViewModelFactory(instance, userSessionComponentImpl.verifyUsernamePasswordViewModelFactory());
      // DepositCameraActivity fields are set after the base ones. mBus is read from the same
      // provider that backs the lazy bus above. mPermissionUtil gets its own new PermissionUtil,
      // separate from the base-class one.
      DepositCameraActivity_MembersInjector.injectMPasscodeManager(instance, userSessionComponentImpl.getPasscodeManager());
      DepositCameraActivity_MembersInjector.injectMDepositManager(instance, depositManager());
      DepositCameraActivity_MembersInjector.injectMBus(instance, (GripBus) userSessionComponentImpl.provideGripBusProvider.get());
      DepositCameraActivity_MembersInjector.injectMPermissionUtil(instance, new PermissionUtil());
      DepositCameraActivity_MembersInjector.injectMCameraManager(instance, cameraManager());
      // The app update manager is requested twice for this activity, once for the base field and
      // once for this subclass field, and each request calls appUpdateManager() again.
      DepositCameraActivity_MembersInjector.injectAppUpdateManager(instance, userSessionComponentImpl.appUpdateManager());
      DepositCameraActivity_MembersInjector.injectMUserAuthViewModelFactory(instance, userSessionComponentImpl.userAuthViewModelFactory());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectBusProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.provideGripBusProvider));
      BaseActivity_MembersInjector.injectSyncUtilProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.syncUtilProvider));
      BaseActivity_MembersInjector.injectCurrentUserProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.provideCurrentUser$application_productionComenityReleaseProvider));
      BaseActivity_MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) userSessionComponentImpl.provideAnalyticsTrackerProvider.get());
      BaseActivity_MembersInjector.injectContextUtil(instance, new ContextUtil());
      BaseActivity_MembersInjector.injectSignOutViewModelFactory(instance, userSessionComponentImpl.signOutViewModelFactory());
      BaseActivity_MembersInjector.injectSyncCredentialsViewModelFactory(instance, userSessionComponentImpl.syncCredentialsViewModelFactory());
      BaseActivity_MembersInjector.injectAccountLockedViewModelFactory(instance, userSessionComponentImpl.accountLockedViewModelFactory());
      BaseActivity_MembersInjector.injectSecurityPreferencesManager(instance, (SecurityPreferencesManager) userSessionComponentImpl.provideSecurityPreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectAppThemeManager(instance, (AppThemeManager) userSessionComponentImpl.provideAppThemeManagerProvider.get());
      BaseActivity_MembersInjector.injectSchedulers(instance, ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(userSessionComponentImpl.activityModule));
      BaseActivity_MembersInjector.injectWelnemexMobileFragmentFactory(instance, DoubleCheck.lazy(userSessionComponentImpl.welnemexMobileFragmentFactoryProvider));
      BaseActivity_MembersInjector.injectAppUpdateManager(instance, userSessionComponentImpl.appUpdateManager());
      BaseActivity_MembersInjector.injectPermissionUtil(instance, new PermissionUtil());
      BaseActivity_MembersInjector.injectVerifyUserPasswordViewModelFactory(instance, userSessionComponentImpl.verifyUsernamePasswordViewModelFactory());
      // MainActivity also receives the navigation drawer view model factory, set the same way as
      // in injectNavigationDrawerActivity and before MainActivity's own fields.
      NavigationDrawerActivity_MembersInjector.injectNavigationDrawerViewModelFactory(instance, userSessionComponentImpl.navigationDrawerViewModelFactory());
      MainActivity_MembersInjector.injectGooglePlayServicesUtil(instance, new GooglePlayServicesUtil());
      MainActivity_MembersInjector.injectWebsiteUtil(instance, new WebsiteUtil());
      MainActivity_MembersInjector.injectSmartLockUtil(instance, userSessionComponentImpl.smartLockUtil());
      MainActivity_MembersInjector.injectPasscodeManager(instance, userSessionComponentImpl.getPasscodeManager());
      MainActivity_MembersInjector.injectAppReviewViewModelFactory(instance, userSessionComponentImpl.appReviewViewModelFactory());
      MainActivity_MembersInjector.injectUserAuthViewModelFactory(instance, userSessionComponentImpl.userAuthViewModelFactory());
      MainActivity_MembersInjector.injectEulaViewModelFactory(instance, userSessionComponentImpl.eulaViewModelFactory());
      MainActivity_MembersInjector.injectDeveloperOptionsManager(instance, (DeveloperOptionsManager) userSessionComponentImpl.provideDeveloperOptionsManagerProvider.get());
      return instance;
    }

    private SignInActivity injectSignInActivity(SignInActivity instance) {
      BaseActivity_MembersInjector.injectBusProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.provideGripBusProvider));
      BaseActivity_MembersInjector.injectSyncUtilProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.syncUtilProvider));
      BaseActivity_MembersInjector.injectCurrentUserProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.provideCurrentUser$application_productionComenityReleaseProvider));
      BaseActivity_MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) userSessionComponentImpl.provideAnalyticsTrackerProvider.get());
      BaseActivity_MembersInjector.injectContextUtil(instance, new ContextUtil());
      BaseActivity_MembersInjector.injectSignOutViewModelFactory(instance, userSessionComponentImpl.signOutViewModelFactory());
      BaseActivity_MembersInjector.injectSyncCredentialsViewModelFactory(instance, userSessionComponentImpl.syncCredentialsViewModelFactory());
      BaseActivity_MembersInjector.injectAccountLockedViewModelFactory(instance, userSessionComponentImpl.accountLockedViewModelFactory());
      BaseActivity_MembersInjector.injectSecurityPreferencesManager(instance, (SecurityPreferencesManager) userSessionComponentImpl.provideSecurityPreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectAppThemeManager(instance, (AppThemeManager) userSessionComponentImpl.provideAppThemeManagerProvider.get());
      BaseActivity_MembersInjector.injectSchedulers(instance, ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(userSessionComponentImpl.activityModule));
      BaseActivity_MembersInjector.injectWelnemexMobileFragmentFactory(instance, DoubleCheck.lazy(userSessionComponentImpl.welnemexMobileFragmentFactoryProvider));
      BaseActivity_MembersInjector.injectAppUpdateManager(instance, userSessionComponentImpl.appUpdateManager());
      BaseActivity_MembersInjector.injectPermissionUtil(instance, new PermissionUtil());
      BaseActivity_MembersInjector.injectVerifyUserPasswordViewModelFactory(instance, userSessionComponentImpl.verifyUsernamePasswordViewModelFactory());
      // SignInActivity gets no navigation drawer factory, only the base fields and its own three.
      SignInActivity_MembersInjector.injectGooglePlayServicesUtil(instance, new GooglePlayServicesUtil());
      SignInActivity_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      SignInActivity_MembersInjector.injectSmartLockUtil(instance, userSessionComponentImpl.smartLockUtil());
      return instance;
    }
  }

  /**
   * Travel notice component that keeps the root, session and activity components plus its module.
   * Session-wide data sources, dispatchers and use cases are reached through
   * userSessionComponentImpl.
   */
  private static final class TravelNoticesComponentImpl implements TravelNoticesComponent {

    private final DaggerAppComponent appComponent;

    private final UserSessionComponentImpl userSessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final TravelNoticesModule travelNoticesModule;

    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when initialize(travelNoticesModule) executes and can be handed to providers built there.
     */
    private final TravelNoticesComponentImpl travelNoticesComponentImpl = this;

    /**
     * These provider fields are not final because initialize assigns them after the constructor's
     * plain fields.
     */
    private Provider<TravelNoticeCreationViewModelFactory> travelNoticeCreationViewModelFactoryProvider;

    private Provider<TravelNoticeNetworkService> travelNoticeNetworkServiceProvider;

    private Provider<CreateTravelNoticesUseCase> getCreateTravelNoticesUseCaseProvider;

    private Provider<CardsWithOptionalTravelNoticesDatabaseStorage> cardsWithTravelNoticesDatabaseStorageProvider;

    private Provider<CardsWithTravelNoticesRepository> cardsWithTravelNoticesRepositoryProvider;

    private Provider<CardsWithOptionalTravelNoticesMemoryStorage> cardsWithTravelNoticesMemoryStorageProvider;

    private Provider<GetCardsEligibleForTravelNoticesUseCase> getCardsEligibleForTravelNoticesUseCaseProvider;

    private Provider<ObserveTravelNoticesDisplayOptionsUseCase> observeTravelNoticesDisplayOptionsUseCaseProvider;

    private Provider<TravelNoticesCardDisplayStateMemoryStorage> cardDisplayStateMemoryStorageProvider;

    private Provider<DeleteTravelNoticesUseCase> getDeleteTravelNoticesUseCaseProvider;

    private Provider<TravelNoticesRouter> travelNoticesRouterProvider;

    private Provider<GetCardWithTravelNoticeUseCase> getCardWithTravelNoticesUseCaseProvider;

    private Provider<GetCanShowCardStatusesUseCase> getCanShowCardStatusesUseCaseProvider;

    private TravelNoticesComponentImpl(DaggerAppComponent appComponent,
        UserSessionComponentImpl userSessionComponentImpl, ActivityComponentImpl activityComponentImpl,
        TravelNoticesModule travelNoticesModule) {
      this.appComponent = appComponent;
      this.userSessionComponentImpl = userSessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.travelNoticesModule = travelNoticesModule;

      // initialize must run after the four assignments above, because the providers it builds may
      // capture travelNoticesModule and userSessionComponentImpl. Until it returns, every Provider
      // field below is null, so none of the private factory methods can be used before this call.
      initialize(travelNoticesModule);
    }

    /**
     * Rebuilt on every call. The display-state memory storage comes from its provider, while the
     * primary institution, advanced card rules and dispatcher are requested again from the user
     * session component.
     */
    private GetCanShowCardStatusesUseCase getCanShowCardStatusesUseCase() {
      return TravelNoticesModule_GetCanShowCardStatusesUseCaseFactory.getCanShowCardStatusesUseCase(travelNoticesModule, cardDisplayStateMemoryStorageProvider.get(), userSessionComponentImpl.requirePrimaryInstitutionUseCase(), userSessionComponentImpl.fetchAdvancedCardRulesUseCase(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(userSessionComponentImpl.operationModule));
    }

    private CardsWithOptionalTravelNoticesDatabaseStorage cardsWithOptionalTravelNoticesDatabaseStorage(
        ) {
      // Combines the payment card, account and travel notice local sources. It is not held in a
      // provider field, so each call invokes the module factory again.
      return TravelNoticesModule_CardsWithTravelNoticesDatabaseStorageFactory.cardsWithTravelNoticesDatabaseStorage(travelNoticesModule, (PaymentCardLocalDataSource) userSessionComponentImpl.providePaymentCardLocalDataSourceProvider.get(), userSessionComponentImpl.accountLocalDataSource(), (TravelNoticeLocalDataSource) userSessionComponentImpl.provideTravelNoticeLocalDataSourceProvider.get());
    }

    private CardsWithTravelNoticesRepository cardsWithTravelNoticesRepository() {
      // The memory storage comes from its provider field, while the database storage is produced
      // anew for every call. The argument order follows the module factory's parameters.
      return TravelNoticesModule_CardsWithTravelNoticesRepositoryFactory.cardsWithTravelNoticesRepository(travelNoticesModule, cardsWithTravelNoticesMemoryStorageProvider.get(), cardsWithOptionalTravelNoticesDatabaseStorage());
    }

    private GetCardsWithTravelNoticesUseCase getCardsWithTravelNoticesUseCase() {
      // The dispatcher provider is taken from the session's operation module on each call rather
      // than stored.
      return TravelNoticesModule_GetCardsWithTravelNoticesUseCaseFactory.getCardsWithTravelNoticesUseCase(travelNoticesModule, cardsWithTravelNoticesRepository(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(userSessionComponentImpl.operationModule));
    }

    private GetCardsEligibleForTravelNoticesUseCase getCardsEligibleForTravelNoticesUseCase() {
      return TravelNoticesModule_GetCardsEligibleForTravelNoticesUseCaseFactory.getCardsEligibleForTravelNoticesUseCase(travelNoticesModule, cardsWithTravelNoticesRepository(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(userSessionComponentImpl.operationModule));
    }

    private TravelNoticesViewModelFactory travelNoticesViewModelFactory() {
      // Building one view model factory calls cardsWithTravelNoticesRepository() twice, once
      // through each card use case. It also does one router lookup and builds one
      // can-show-statuses use case.
      return TravelNoticesModule_TravelNoticesViewModelFactoryFactory.travelNoticesViewModelFactory(travelNoticesModule, travelNoticesRouterProvider.get(), getCanShowCardStatusesUseCase(), getCardsWithTravelNoticesUseCase(), getCardsEligibleForTravelNoticesUseCase());
    }
  }
}

package com.welnemex.grip.di;
import android.content.Context;
import com.welnemex.android.alert.persistence.AlertDao;
import com.welnemex.android.common.ui.welnemex.AnalyticsTracker;
import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager;
import com.welnemex.android.deposit.persistence.DepositLocalDataSource;
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource;
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource;
import com.welnemex.grip.account.AccountUtil;
import com.welnemex.grip.activity.BaseActivity;
import com.welnemex.grip.activity.BaseActivity_MembersInjector;
import com.welnemex.grip.activity.DepositCameraActivity;
import com.welnemex.grip.activity.MainActivity;
import com.welnemex.grip.activity.NavigationDrawerActivity;
import com.welnemex.grip.activity.SignInActivity;
import com.welnemex.grip.adapter.InstitutionSearchAdapter;
import com.welnemex.grip.camera.BaseCameraPreview;
import com.welnemex.grip.loader.dataprovider.AccountListProvider;
import com.welnemex.grip.loader.dataprovider.AccountListProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.AllSignedInUserEntriesProvider;
import com.welnemex.grip.loader.dataprovider.AllSignedInUserEntriesProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.CurrentUserDataProvider;
import com.welnemex.grip.loader.dataprovider.CurrentUserDataProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.DepositDataProvider;
import com.welnemex.grip.loader.dataprovider.DepositDataProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.DepositSignUpAccountsProvider;
import com.welnemex.grip.loader.dataprovider.DepositSignUpAccountsProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.DepositSignUpByAccountsDataProvider;
import com.welnemex.grip.loader.dataprovider.DepositSignUpByAccountsDataProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.InstitutionAbilityProvider;
import com.welnemex.grip.loader.dataprovider.InstitutionBalanceSettingsDataProvider;
import com.welnemex.grip.loader.dataprovider.MainInstitutionDataProvider;
import com.welnemex.grip.loader.dataprovider.MainInstitutionDataProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.RemoteDepositDisclaimerProvider;
import com.welnemex.grip.loader.dataprovider.RemoteDepositDisclaimerProvider_MembersInjector;
import com.welnemex.grip.manager.CameraManager;
import com.welnemex.grip.manager.DepositManager;
import com.welnemex.grip.module.ActivityComponent;
import com.welnemex.grip.module.ActivityModule_ProvideSchedulerProviderFactory;
import com.welnemex.grip.module.DecoratorModule;
import com.welnemex.grip.module.DecoratorModule_ProvideAnimatorFactoryFactory;
import com.welnemex.grip.module.FragmentComponent;
import com.welnemex.grip.module.GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory;
import com.welnemex.grip.startup.StartupActivity;
import com.welnemex.grip.startup.StartupActivity_MembersInjector;
import com.welnemex.grip.transfer.TransferProcessContainerRecyclerView;
import com.welnemex.grip.transfer.TransferProcessContainerView;
import com.welnemex.grip.transfer.external.ExternalTransferAccountsProvider;
import com.welnemex.grip.transfer.external.ExternalTransferAccountsProvider_MembersInjector;
import com.welnemex.grip.transfer.interactive.TransferHoursMessageProvider;
import com.welnemex.grip.transfer.interactive.TransferHoursMessageProvider_MembersInjector;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferDataProvider;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferDataProvider_MembersInjector;
import com.welnemex.grip.transfer.scheduled.list.ScheduledTransferListProvider;
import com.welnemex.grip.transfer.scheduled.list.ScheduledTransferListProvider_MembersInjector;
import com.welnemex.grip.travelnotice.di.TravelNoticesComponent;
import com.welnemex.grip.util.ContextUtil;
import com.welnemex.grip.util.permission.PermissionUtil;
import com.welnemex.grip.widget.HtmlView;
import com.welnemex.grip.widget.account.AddAccountVerificationView;
import com.welnemex.grip.widget.decorator.FadingViewDecorator;
import com.welnemex.grip.widget.decorator.FadingViewDecorator_MembersInjector;
import com.welnemex.grip.widget.deposit.DepositCheckImageView;
import com.welnemex.grip.widget.deposit.DepositDetailsThumbnailView;
import com.welnemex.grip.widget.deposit.DepositSignUpDisabledProcessView;
import com.welnemex.grip.widget.deposit.FinalizeDepositView;
import com.welnemex.grip.widget.deposit.UriImageView;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Self reference passed down into nested components so they can reach app-level bindings.
     */
    private final DaggerAppComponent appComponent = this;

    private static final class ActivityComponentImpl implements ActivityComponent {
        private final UserSessionComponentImpl userSessionComponentImpl;

        private final DaggerAppComponent appComponent;

        /**
         * Self reference handed to the fragment and travel-notice builders, so child components
         * can reach this activity scope as well as the session and app scopes.
         */
        private final ActivityComponentImpl activityComponentImpl = this;

        /**
         * Builds a new DepositManager on every call. The context comes from the session provider
         * and the local user id from gripLibModule, so both must be ready before this runs.
         */
        private DepositManager depositManager() {
            return new DepositManager(userSessionComponentImpl.provideContext$application_productionComenityReleaseProvider.get(), GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory.provideLocalUserId$application_productionComenityRelease(userSessionComponentImpl.gripLibModule));
        }

        /**
         * Built the same way as the deposit manager: a new instance on every call, using the
         * session context and the local user id.
         */
        private CameraManager cameraManager() {
            return new CameraManager(userSessionComponentImpl.provideContext$application_productionComenityReleaseProvider.get(), GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory.provideLocalUserId$application_productionComenityRelease(userSessionComponentImpl.gripLibModule));
        }

        /**
         * Both references are required. Every inject and builder method dereferences
         * userSessionComponentImpl, and appComponent is passed on to child builders.
         */
        private ActivityComponentImpl(DaggerAppComponent appComponent,
                UserSessionComponentImpl userSessionComponentImpl) {
            this.appComponent = appComponent;
            this.userSessionComponentImpl = userSessionComponentImpl;

        }


        @Override
        public void inject(BaseActivity baseActivity) {
            injectBaseActivity(baseActivity);
        }

        /**
         * Overloads are picked by the static type at the call site, so a StartupActivity held as a
         * BaseActivity reaches inject(BaseActivity) and never gets its view model factory.
         */
        @Override
        public void inject(StartupActivity startupActivity) {
            injectStartupActivity(startupActivity);
        }

        @Override
        public void inject(SignInActivity activity) {
            injectSignInActivity(activity);
        }

        @Override
        public void inject(NavigationDrawerActivity activity) {
            injectNavigationDrawerActivity(activity);
        }

        @Override
        public void inject(DepositCameraActivity activity) {
            injectDepositCameraActivity(activity);
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        @Override
        public FragmentComponent.Builder fragmentComponentBuilder() {
            // Each call returns a new builder. Every component built from these builders is tied
            // to this one activity component and its session.
            return new FragmentComponentBuilder(appComponent, userSessionComponentImpl,  activityComponentImpl);
        }

        @Override
        public TravelNoticesComponent.Builder getTravelNoticesComponentBuilder() {
            return new TravelNoticesComponentBuilder(appComponent, userSessionComponentImpl,  activityComponentImpl);
        }

        /**
         * Only sets fields on the given instance and returns that same object, so callers may use
         * or ignore the return value.
         */
        private BaseActivity injectBaseActivity(BaseActivity instance) {
            // DoubleCheck.lazy defers resolving the bus until the first get() and caches the
            // result inside that Lazy. A new Lazy is built on each injection, so the caching is
            // per activity unless the underlying provider is scoped.
            BaseActivity_MembersInjector.injectBusProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.provideGripBusProvider));
            BaseActivity_MembersInjector.injectSyncUtilProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.syncUtilProvider));
            BaseActivity_MembersInjector.injectCurrentUserProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.provideCurrentUser$application_productionComenityReleaseProvider));
            // Resolved at once, unlike the lazy fields above, so a failure building the tracker
            // shows up during injection rather than on first use.
            BaseActivity_MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) this.userSessionComponentImpl.provideAnalyticsTrackerProvider.get());
            // ContextUtil and PermissionUtil are constructed fresh for each injected activity, so
            // no state is shared between activities through these fields.
            BaseActivity_MembersInjector.injectContextUtil(instance, new ContextUtil());
            BaseActivity_MembersInjector.injectSignOutViewModelFactory(instance, userSessionComponentImpl.signOutViewModelFactory());
            BaseActivity_MembersInjector.injectSyncCredentialsViewModelFactory(instance, userSessionComponentImpl.syncCredentialsViewModelFactory());
            BaseActivity_MembersInjector.injectAccountLockedViewModelFactory(instance, userSessionComponentImpl.accountLockedViewModelFactory());
            BaseActivity_MembersInjector.injectSecurityPreferencesManager(instance, (SecurityPreferencesManager) this.userSessionComponentImpl.provideSecurityPreferencesManagerProvider.get());
            BaseActivity_MembersInjector.injectAppThemeManager(instance, (AppThemeManager) this.userSessionComponentImpl.provideAppThemeManagerProvider.get());
            // The scheduler provider comes from the activityModule held by the session component,
            // not from anything owned by this activity component.
            BaseActivity_MembersInjector.injectSchedulers(instance, ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(userSessionComponentImpl.activityModule));
            BaseActivity_MembersInjector.injectWelnemexMobileFragmentFactory(instance, DoubleCheck.lazy(userSessionComponentImpl.welnemexMobileFragmentFactoryProvider));
            BaseActivity_MembersInjector.injectAppUpdateManager(instance, userSessionComponentImpl.appUpdateManager());
            BaseActivity_MembersInjector.injectPermissionUtil(instance, new PermissionUtil());
            BaseActivity_MembersInjector.injectVerifyUserPasswordViewModelFactory(instance, userSessionComponentImpl.verifyUsernamePasswordViewModelFactory());
            return instance;
        }

        /**
         * Repeats every BaseActivity field before adding the StartupActivity one. A field added to
         * injectBaseActivity must also be added here, or startup activities keep it null.
         */
        private StartupActivity injectStartupActivity(StartupActivity instance) {
            BaseActivity_MembersInjector.injectBusProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.provideGripBusProvider));
            BaseActivity_MembersInjector.injectSyncUtilProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.syncUtilProvider));
            BaseActivity_MembersInjector.injectCurrentUserProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.provideCurrentUser$application_productionComenityReleaseProvider));
            BaseActivity_MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) this.userSessionComponentImpl.provideAnalyticsTrackerProvider.get());
            BaseActivity_MembersInjector.injectContextUtil(instance, new ContextUtil());
            BaseActivity_MembersInjector.injectSignOutViewModelFactory(instance, userSessionComponentImpl.signOutViewModelFactory());
            BaseActivity_MembersInjector.injectSyncCredentialsViewModelFactory(instance, userSessionComponentImpl.syncCredentialsViewModelFactory());
            BaseActivity_MembersInjector.injectAccountLockedViewModelFactory(instance, userSessionComponentImpl.accountLockedViewModelFactory());
            BaseActivity_MembersInjector.injectSecurityPreferencesManager(instance, (SecurityPreferencesManager) this.userSessionComponentImpl.provideSecurityPreferencesManagerProvider.get());
            BaseActivity_MembersInjector.injectAppThemeManager(instance, (AppThemeManager) this.userSessionComponentImpl.provideAppThemeManagerProvider.get());
            BaseActivity_MembersInjector.injectSchedulers(instance, ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(userSessionComponentImpl.activityModule));
            BaseActivity_MembersInjector.injectWelnemexMobileFragmentFactory(instance, DoubleCheck.lazy(userSessionComponentImpl.welnemexMobileFragmentFactoryProvider));
            BaseActivity_MembersInjector.injectAppUpdateManager(instance, userSessionComponentImpl.appUpdateManager());
            BaseActivity_MembersInjector.injectPermissionUtil(instance, new PermissionUtil());
            BaseActivity_MembersInjector.injectVerifyUserPasswordViewModelFactory(instance, userSessionComponentImpl.verifyUsernamePasswordViewModelFactory());
            // The subclass field is set after all base fields, so by the time it is set the
            // activity already holds every BaseActivity dependency.
            StartupActivity_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.startupViewModelFactory());
            return instance;
        }

    }

    private static final class UserSessionComponentImpl implements UserSessionComponent {
        private final DecoratorModule decoratorModule;

        /**
         * These provider fields are not final and are assigned after the object exists. Any inject
         * method that calls get() on one that is still null throws NullPointerException.
         */
        private Provider<TransferLocalDataSource> provideTransferLocalDataSourceProvider;

        private Provider<PendingExternalTransferAccountLocalDataSource> providePendingExternalTransferAccountLocalDataSourceProvider;

        private Provider<TransferAccountLocalDataSource> provideTransferAccountLocalDataSourceProvider;

        private Provider<Context> provideContext$application_productionComenityReleaseProvider;

        private Provider<DepositLocalDataSource> provideDepositLocalDataSourceProvider;

        private Provider<AlertDao> provideAlertDaoProvider;

        private Provider<InstitutionBalanceSettingsDataProvider> institutionBalanceSettingsDataProvider;

        private AccountListProvider injectAccountListProvider(AccountListProvider instance) {
            AccountListProvider_MembersInjector.injectGetEnabledDisplayAccountsUseCase(instance, getEnabledDisplayAccountsUseCase());
            AccountListProvider_MembersInjector.injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCase());
            AccountListProvider_MembersInjector.injectGetInstitutionsUseCase(instance, getInstitutionsUseCase());
            // A new AccountUtil is created for each provider instance injected.
            AccountListProvider_MembersInjector.injectAccountUtil(instance, new AccountUtil());
            return instance;
        }

        private AllSignedInUserEntriesProvider injectAllSignedInUserEntriesProvider(AllSignedInUserEntriesProvider instance) {
            AllSignedInUserEntriesProvider_MembersInjector.injectMContext(instance, provideContext$application_productionComenityReleaseProvider.get());
            return instance;
        }

        private CurrentUserDataProvider injectCurrentUserDataProvider(CurrentUserDataProvider instance) {
            CurrentUserDataProvider_MembersInjector.injectRequireCurrentUserUseCase(instance, requireCurrentUserUseCase());
            return instance;
        }

        private DepositDataProvider injectDepositDataProvider(DepositDataProvider instance) {
            // The data source is taken from its provider at injection time, and the injected
            // object keeps that instance for as long as it lives.
            DepositDataProvider_MembersInjector.injectDepositLocalDataSource(instance, provideDepositLocalDataSourceProvider.get());
            DepositDataProvider_MembersInjector.injectRequireCurrentUserUseCase(instance, requireCurrentUserUseCase());
            DepositDataProvider_MembersInjector.injectCreateDisplayDepositAccountUseCase(instance, createDisplayDepositAccountUseCase());
            DepositDataProvider_MembersInjector.injectGetDepositAccountsByIdsUseCase(instance, getDepositAccountsByIdsUseCase());
            return instance;
        }

        private DepositSignUpAccountsProvider injectDepositSignUpAccountsProvider(DepositSignUpAccountsProvider instance) {
            DepositSignUpAccountsProvider_MembersInjector.injectGetEnabledDepositAccountsUseCase(instance, getEnabledDepositAccountsUseCase());
            DepositSignUpAccountsProvider_MembersInjector.injectGetInstitutionsUseCase(instance, getInstitutionsUseCase());
            return instance;
        }

        private DepositSignUpByAccountsDataProvider injectDepositSignUpByAccountsDataProvider(DepositSignUpByAccountsDataProvider instance) {
            DepositSignUpByAccountsDataProvider_MembersInjector.injectGetAccountsByIdUseCase(instance, getAccountsByIdUseCase());
            DepositSignUpByAccountsDataProvider_MembersInjector.injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCase());
            return instance;
        }

        private ExternalTransferAccountsProvider injectExternalTransferAccountsProvider(ExternalTransferAccountsProvider instance) {
            ExternalTransferAccountsProvider_MembersInjector.injectTransferAccountLocalDataSource(instance, provideTransferAccountLocalDataSourceProvider.get());
            return instance;
        }

        private FadingViewDecorator injectFadingViewDecorator(FadingViewDecorator instance) {
            // A final field, so decoratorModule is fixed at construction. The animator factory is
            // requested from it on every injection.
            FadingViewDecorator_MembersInjector.injectMFadingAnimatorFactory(instance, DecoratorModule_ProvideAnimatorFactoryFactory.provideAnimatorFactory(decoratorModule));
            return instance;
        }

        private MainInstitutionDataProvider injectMainInstitutionDataProvider(MainInstitutionDataProvider instance) {
            MainInstitutionDataProvider_MembersInjector.injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCase());
            return instance;
        }

        private RemoteDepositDisclaimerProvider injectRemoteDepositDisclaimerProvider(RemoteDepositDisclaimerProvider instance) {
            RemoteDepositDisclaimerProvider_MembersInjector.injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCase());
            return instance;
        }

        private ScheduledTransferDataProvider injectScheduledTransferDataProvider(ScheduledTransferDataProvider instance) {
            ScheduledTransferDataProvider_MembersInjector.injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCase());
            ScheduledTransferDataProvider_MembersInjector.injectGetAccountsUseCase(instance, getAccountsUseCase());
            ScheduledTransferDataProvider_MembersInjector.injectGetInstitutionsUseCase(instance, getInstitutionsUseCase());
            // The transfer data source and alert DAO are read from their providers now, so this
            // provider keeps whatever instances were current at injection time.
            ScheduledTransferDataProvider_MembersInjector.injectTransferLocalDataSource(instance, provideTransferLocalDataSourceProvider.get());
            ScheduledTransferDataProvider_MembersInjector.injectAlertDao(instance, provideAlertDaoProvider.get());
            ScheduledTransferDataProvider_MembersInjector.injectAccountUtil(instance, new AccountUtil());
            ScheduledTransferDataProvider_MembersInjector.injectBalanceSettingsProvider(instance, institutionBalanceSettingsDataProvider());
            ScheduledTransferDataProvider_MembersInjector.injectExternalSettingsProvider(instance, institutionExternalSettingsDataProvider());
            ScheduledTransferDataProvider_MembersInjector.injectValidTransferAccountDataProvider(instance, validTransferAccountDataProvider());
            return instance;
        }

        private ScheduledTransferListProvider injectScheduledTransferListProvider(ScheduledTransferListProvider instance) {
            ScheduledTransferListProvider_MembersInjector.injectTransferLocalDataSource(instance, provideTransferLocalDataSourceProvider.get());
            ScheduledTransferListProvider_MembersInjector.injectTransferAccountLocalDataSource(instance, provideTransferAccountLocalDataSourceProvider.get());
            ScheduledTransferListProvider_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
            ScheduledTransferListProvider_MembersInjector.injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCase());
            // Uses the same transfer and transfer-account data source providers as the scheduled
            // transfer data provider, so both see the same instances when those providers are
            // scoped.
            ScheduledTransferListProvider_MembersInjector.injectPendingExternalTransferAccountLocalDataSource(instance, providePendingExternalTransferAccountLocalDataSourceProvider.get());
            return instance;
        }

        private TransferHoursMessageProvider injectTransferHoursMessageProvider(TransferHoursMessageProvider instance) {
            TransferHoursMessageProvider_MembersInjector.injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCase());
            return instance;
        }

        /**
         * These overrides set no fields, so an instance passed to any of them comes back
         * unchanged.
         */
        @Override
        public void inject(BaseCameraPreview baseCameraPreview) {
        }

        @Override
        public void inject(TransferProcessContainerView transferProcessContainerView) {
        }

        @Override
        public void inject(TransferProcessContainerView.AccountDataProvider accountDataProvider) {
        }

        @Override
        public void inject(InstitutionAbilityProvider institutionAbilityProvider) {
        }

        @Override
        public void inject(TransferProcessContainerRecyclerView transferProcessContainerRecyclerView) {
        }

        @Override
        public void inject(HtmlView htmlView) {
        }

        @Override
        public void inject(AddAccountVerificationView addAccountVerificationView) {
        }

        @Override
        public void inject(DepositCheckImageView depositCheckImageView) {
        }

        @Override
        public void inject(InstitutionBalanceSettingsDataProvider institutionBalanceSettingsDataProvider) {
        }

        @Override
        public void inject(FinalizeDepositView finalizeDepositView) {
        }

        @Override
        public void inject(DepositDetailsThumbnailView depositDetailsThumbnailView) {
        }

        @Override
        public void inject(InstitutionSearchAdapter institutionSearchAdapter) {
        }

        @Override
        public void inject(DepositSignUpDisabledProcessView depositSignUpDisabledProcessView) {
        }

        @Override
        public void inject(UriImageView uriImageView) {
        }
    }
}

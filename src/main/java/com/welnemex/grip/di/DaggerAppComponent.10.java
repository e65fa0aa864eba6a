package com.welnemex.grip.di;
import android.content.Context;
import com.welnemex.android.alert.usecase.ObserveAlertsUseCase;
import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.appreview.usecase.ShouldReviewAppUseCase;
import com.welnemex.android.auth.fraud.NuDetectManager;
import com.welnemex.android.auth.presentation.UserAuthViewModelFactory;
import com.welnemex.android.common.ui.welnemex.BuildTimeLibraryConfiguration;
import com.welnemex.android.common.ui.welnemex.SmartLockUtil;
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeDetector;
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeSettingManager;
import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager;
import com.welnemex.android.conversations.usecase.ObserveUnreadMessageCountUseCase;
import com.welnemex.android.database.conversation.ConversationsDao;
import com.welnemex.android.device.persistence.DeviceProvider;
import com.welnemex.android.enrollment.usecase.UserEnrollmentService;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase;
import com.welnemex.android.institutionlink.network.InstitutionLinkNetworkService;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkCardsUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlForAccountUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase;
import com.welnemex.android.message.usecase.ObserveMessagesUseCase;
import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.recovery.usecase.UserRecoveryService;
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector;
import com.welnemex.android.signin.usecase.ChangeUsernameDuringSignInUseCase;
import com.welnemex.android.signin.usecase.GetUsernameRulesDuringSignInUseCase;
import com.welnemex.android.signin.usecase.SignInService;
import com.welnemex.android.signin.usecase.SignInSuccessProcessor;
import com.welnemex.android.signin.usecase.ValidateUsernameDuringSignInUseCase;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.network.UserProfileNetworkService;
import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.persistence.UserRepository;
import com.welnemex.android.user.usecase.ProfilePhotoInfoUseCase;
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase;
import com.welnemex.android.user.usecase.UpdateUserProfileUseCase;
import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.android.utils.GripBus;
import com.welnemex.conversations.conversation.persistence.ConversationLocalDataSource;
import com.welnemex.grip.appreview.AppReviewViewModel;
import com.welnemex.grip.conversations.ConversationsIntegrationModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_CreateNewConversationUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_ObserveFailedAttachmentsUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_SyncConversationUseCaseFactory;
import com.welnemex.grip.eula.EulaViewModel;
import com.welnemex.grip.login.SignInViewModelFactory;
import com.welnemex.grip.model.OnlineStatusModel;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.ActivityModule_ProvideDarkModeDetectorFactory;
import com.welnemex.grip.module.ActivityModule_ProvideSchedulerProviderFactory;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.LoginModule;
import com.welnemex.grip.module.LoginModule_ChangeUsernameDuringSignInUseCaseFactory;
import com.welnemex.grip.module.LoginModule_GetUsernameRulesDuringSignInUseCaseFactory;
import com.welnemex.grip.module.LoginModule_SignInAggregationUserProfileViewModelFactoryFactory;
import com.welnemex.grip.module.LoginModule_SignInUsernameManagementViewModelFactoryFactory;
import com.welnemex.grip.module.LoginModule_SignInViewModelFactoryFactory;
import com.welnemex.grip.module.LoginModule_ValidateUsernameDuringSignInUseCaseFactory;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_ProvideDispatcherProviderFactory;
import com.welnemex.grip.module.SecurityModule;
import com.welnemex.grip.module.SecurityModule_ProvideSmartLockUtilFactory;
import com.welnemex.grip.module.ServiceModule;
import com.welnemex.grip.module.ServiceModule_ObserveMessagesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UseCaseModule_ProfilePhotoInfoUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ShouldReviewAppUseCaseFactory;
import com.welnemex.grip.module.UtilModule;
import com.welnemex.grip.module.UtilModule_ToastUtilFactory;
import com.welnemex.grip.module.di.AuthDi;
import com.welnemex.grip.module.di.AuthDi_UserAuthViewModelFactoryFactory;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.InstitutionDi_GetPrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionLinkDi;
import com.welnemex.grip.module.di.InstitutionLinkDi_AccountNetworkServiceFactory;
import com.welnemex.grip.module.di.InstitutionLinkDi_GetInstitutionLinkCardsUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionLinkDi_GetInstitutionLinkUrlForAccountUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionLinkDi_GetInstitutionLinkUrlUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi;
import com.welnemex.grip.module.di.MessageDi_ObserveAlertsUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi;
import com.welnemex.grip.module.di.TwoFactorDi_GetEnrollmentsUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_SendTwoFactorAuthMethodUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorNetworkServiceFactory;
import com.welnemex.grip.module.di.UserDi;
import com.welnemex.grip.module.di.UserDi_UpdateUserProfilePhotoUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UpdateUserProfileUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UserProfileNetworkServiceFactory;
import com.welnemex.grip.navigation.NavigationModule;
import com.welnemex.grip.navigation.NavigationModule_AppReviewViewModelFactoryFactory;
import com.welnemex.grip.navigation.NavigationModule_EulaViewModelFactoryFactory;
import com.welnemex.grip.navigation.NavigationModule_NavigationDrawerViewModelFactoryFactory;
import com.welnemex.grip.navigation.NavigationModule_ObserveUnreadMessageCountUseCaseFactory;
import com.welnemex.grip.navigation.drawer.NavigationDrawerViewModel;
import com.welnemex.grip.signin.username.SignInUsernameManagementViewModelFactory;
import com.welnemex.grip.user.profile.SignInAggregationUserProfileViewModelFactory;
import com.welnemex.grip.util.permission.PermissionUtil;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Lets the nested session component reach outer state, such as application and
   * provideUserManagerProvider, through an explicit reference.
   */
  private final DaggerAppComponent appComponent = this;

  // Builds the view model factories, use cases and services of a signed-in user session.
  private static final class UserSessionComponentImpl implements UserSessionComponent {
    /**
     * This is the owning application component. Application-wide objects such as the Application
     * instance and the user manager provider are read through it, not held here.
     */
    private final DaggerAppComponent appComponent;

    /**
     * Module instances are fixed for the life of this session component. Every factory method
     * passes the same module object to its static factory call.
     */
    private final OperationModule operationModule;

    private final GripLibModule gripLibModule;

    private final ConversationsIntegrationModule conversationsIntegrationModule;

    private final UtilModule utilModule;

    private final UserDi userDi;

    private final InstitutionDi institutionDi;

    private final UseCaseModule useCaseModule;

    private final MessageDi messageDi;

    private final SecurityModule securityModule;

    private final AuthDi authDi;

    private final ActivityModule activityModule;

    private final LoginModule loginModule;

    private final ServiceModule serviceModule;

    private final TwoFactorDi twoFactorDi;

    private final NavigationModule navigationModule;

    private final InstitutionLinkDi institutionLinkDi;

    /**
     * These provider fields are not final. Every factory method below dereferences them, so they
     * must be assigned before any of those methods runs, or a NullPointerException follows.
     */
    private Provider<Context> provideContext$application_productionComenityReleaseProvider;

    private Provider<AppEventManager> appEventManagerProvider;

    private Provider<BuildTimeLibraryConfiguration> buildTimeLibraryConfigurationProvider;

    private Provider<DateUtil.CurrentTimeProvider> provideCurrentTimeProvider;

    private Provider<DeviceProvider> provideDeviceProvider$application_productionComenityReleaseProvider;

    private Provider<AppThemeManager> provideAppThemeManagerProvider;

    private Provider<DarkModeSettingManager> provideDarkModeSettingManagerProvider;

    private Provider<SyncUtil> syncUtilProvider;

    private Provider<DeveloperOptionsManager> provideDeveloperOptionsManagerProvider;

    private Provider<GripBus> provideGripBusProvider;

    private Provider<SignInSuccessProcessor> signInSuccessProcessorProvider;

    private Provider<SignInService> signInServiceProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<UserEnrollmentService> userEnrollmentServiceProvider;

    private Provider<UserRecoveryService> userRecoveryServiceProvider;

    private Provider<EulaManager> provideEulaManagerProvider;

    private Provider<UserLocalDataSource> userLocalDataSourceProvider;

    private Provider<TwoFactorEnrollmentsRepository> twoFactorRepositoryProvider;

    private Provider<ExistingSignedInUserDetector> provideOnUserDetailsUpdatedListener$application_productionComenityReleaseProvider;

    private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

    private Provider<OnlineStatusModel> onlineStatusModelProvider;

    private Provider<ConversationsDao> provideConversationsDaoProvider;

    private Provider<ConversationLocalDataSource> provideConversationDataSourceProvider;

    private Provider<NuDetectManager> provideNuDetectManagerProvider;

    /**
     * A new SmartLockUtil is built on every call, using the current Context from the provider.
     */
    private SmartLockUtil smartLockUtil() {
      return SecurityModule_ProvideSmartLockUtilFactory.provideSmartLockUtil(securityModule, provideContext$application_productionComenityReleaseProvider.get());
    }

    /**
     * A new network service is built on every call. signInViewModelFactory calls this twice, once
     * for the enrollments use case and once for the send-method use case, so those two hold
     * separate instances. Whether they share an HTTP client depends only on what getHttpClient()
     * returns.
     */
    private TwoFactorNetworkService twoFactorNetworkService() {
      return TwoFactorDi_TwoFactorNetworkServiceFactory.twoFactorNetworkService(twoFactorDi, getHttpClient(), defaultApiErrorHandlerProvider.get());
    }

    /**
     * The enrollments repository comes from a provider. Only the network service and dispatcher
     * provider are built fresh on each call.
     */
    private GetTwoFactorEnrollmentsUseCase getTwoFactorEnrollmentsUseCase() {
      return TwoFactorDi_GetEnrollmentsUseCaseFactory.getEnrollmentsUseCase(twoFactorDi, twoFactorNetworkService(), twoFactorRepositoryProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private SendTwoFactorAuthMethodUseCase sendTwoFactorAuthMethodUseCase() {
      return TwoFactorDi_SendTwoFactorAuthMethodUseCaseFactory.sendTwoFactorAuthMethodUseCase(twoFactorDi, twoFactorNetworkService(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    /**
     * Arguments are positional and several share a type, such as the providers fetched with get().
     * Reordering them compiles silently when the types happen to line up. PermissionUtil is
     * constructed directly, so each factory gets a fresh one. The dispatcher provider is obtained
     * at the point it is passed, not reused from an earlier call.
     */
    private SignInViewModelFactory signInViewModelFactory() {
      return LoginModule_SignInViewModelFactoryFactory.signInViewModelFactory(loginModule, observeNullablePrimaryInstitutionUseCase(), eulaDataStore(), userRepositoryProvider.get(), getCurrentUserUseCase(), syncUtilProvider.get(), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule), provideDeviceProvider$application_productionComenityReleaseProvider.get(), provideGripBusProvider.get(), UtilModule_ToastUtilFactory.toastUtil(utilModule), signInServiceProvider.get(), userEnrollmentServiceProvider.get(), userRecoveryServiceProvider.get(), provideEulaManagerProvider.get(), updateEulaAcceptance(), appComponent.application, onlineStatusModelProvider.get(), new PermissionUtil(), getPasscodeManager(), biometricUtil(), inAppBiometricAuthManager(), hasSeparateBillPayManager(), billPaySignInUseCase(), answerLoginQuestionsUseCase(), selectLoginOptionUseCase(), getDiagnosticReportUseCase(), smartLockUtil(), provideNuDetectManagerProvider.get(), getTwoFactorEnrollmentsUseCase(), sendTwoFactorAuthMethodUseCase(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private ObserveMessagesUseCase observeMessagesUseCase() {
      return ServiceModule_ObserveMessagesUseCaseFactory.observeMessagesUseCase(serviceModule, messageLocalDataSource());
    }

    private ObserveAlertsUseCase observeAlertsUseCase() {
      return MessageDi_ObserveAlertsUseCaseFactory.observeAlertsUseCase(messageDi, alertLocalDataSource());
    }

    private ObserveUnreadMessageCountUseCase observeUnreadMessageCountUseCase() {
      return NavigationModule_ObserveUnreadMessageCountUseCaseFactory.observeUnreadMessageCountUseCase(navigationModule, provideConversationsDaoProvider.get());
    }

    /**
     * A new service is built on every call. navigationDrawerViewModelFactory ends up with three of
     * them, one for each institution link use case.
     */
    private InstitutionLinkNetworkService institutionLinkNetworkService() {
      return InstitutionLinkDi_AccountNetworkServiceFactory.accountNetworkService(institutionLinkDi, getHttpClient(), defaultApiErrorHandlerProvider.get());
    }

    private GetInstitutionLinkUrlUseCase getInstitutionLinkUrlUseCase() {
      return InstitutionLinkDi_GetInstitutionLinkUrlUseCaseFactory.getInstitutionLinkUrlUseCase(institutionLinkDi, requireCurrentUserUseCase(), institutionLinkNetworkService());
    }

    private GetInstitutionLinkUrlForAccountUseCase getInstitutionLinkUrlForAccountUseCase() {
      return InstitutionLinkDi_GetInstitutionLinkUrlForAccountUseCaseFactory.getInstitutionLinkUrlForAccountUseCase(institutionLinkDi, requireCurrentUserUseCase(), institutionLinkNetworkService());
    }

    private GetInstitutionLinkCardsUseCase getInstitutionLinkCardsUseCase() {
      return InstitutionLinkDi_GetInstitutionLinkCardsUseCaseFactory.getInstitutionLinkCardsUseCase(institutionLinkDi, requireCurrentUserUseCase(), institutionLinkNetworkService());
    }

    private GetPrimaryInstitutionUseCase getPrimaryInstitutionUseCase() {
      return InstitutionDi_GetPrimaryInstitutionUseCaseFactory.getPrimaryInstitutionUseCase(institutionDi, getInstitutionLocalDataSource());
    }

    private NavigationDrawerViewModel.Factory navigationDrawerViewModelFactory() {
      // The local user id is resolved once, as a value, when the factory is built. A factory
      // created before the signed-in user changes keeps the old id. All other arguments are bound
      // positionally, so their order must match the factory method's parameter list.
      return NavigationModule_NavigationDrawerViewModelFactoryFactory.navigationDrawerViewModelFactory(navigationModule, GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory.provideLocalUserId$application_productionComenityRelease(gripLibModule), observePrimaryInstitutionUseCase(), userRepositoryProvider.get(), observeMessagesUseCase(), syncMessagesUseCase(), syncAlertsUseCase(), observeAlertsUseCase(), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule), observeUnreadMessageCountUseCase(), ConversationsIntegrationModule_CreateNewConversationUseCaseFactory.createNewConversationUseCase(conversationsIntegrationModule), ConversationsIntegrationModule_ObserveFailedAttachmentsUseCaseFactory.observeFailedAttachmentsUseCase(conversationsIntegrationModule), ConversationsIntegrationModule_SyncConversationUseCaseFactory.syncConversationUseCase(conversationsIntegrationModule), provideConversationDataSourceProvider.get(), getInstitutionLinkUrlUseCase(), getInstitutionLinkUrlForAccountUseCase(), getInstitutionLinkCardsUseCase(), buildTimeLibraryConfigurationProvider.get(), getPrimaryInstitutionUseCase(), syncInstitution(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule), provideDeveloperOptionsManagerProvider.get());
    }

    /**
     * Only the user auth repository is passed in. The factory has no other dependency from this
     * component.
     */
    private UserAuthViewModelFactory userAuthViewModelFactory() {
      return AuthDi_UserAuthViewModelFactoryFactory.userAuthViewModelFactory(authDi, userAuthRepository());
    }

    private ShouldReviewAppUseCase shouldReviewAppUseCase() {
      return UseCaseModule_ShouldReviewAppUseCaseFactory.shouldReviewAppUseCase(useCaseModule, appEventManagerProvider.get(), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule));
    }

    /**
     * appEventManagerProvider.get() runs twice per factory: once here and once inside
     * shouldReviewAppUseCase. The view model and the use case see the same event manager only if
     * that provider returns a shared instance.
     */
    private AppReviewViewModel.Factory appReviewViewModelFactory() {
      return NavigationModule_AppReviewViewModelFactoryFactory.appReviewViewModelFactory(navigationModule, shouldReviewAppUseCase(), appEventManagerProvider.get());
    }

    /**
     * This factory and signInViewModelFactory each call updateEulaAcceptance() on their own, so
     * they don't share the result of one call.
     */
    private EulaViewModel.Factory eulaViewModelFactory() {
      return NavigationModule_EulaViewModelFactoryFactory.eulaViewModelFactory(navigationModule, provideEulaManagerProvider.get(), updateEulaAcceptance(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    /**
     * The context, theme manager and dark mode setting manager are all read at build time. The
     * detector gets their current instances, not providers.
     */
    private DarkModeDetector darkModeDetector() {
      return ActivityModule_ProvideDarkModeDetectorFactory.provideDarkModeDetector(activityModule, provideContext$application_productionComenityReleaseProvider.get(), provideAppThemeManagerProvider.get(), provideDarkModeSettingManagerProvider.get());
    }

    private GetUsernameRulesDuringSignInUseCase getUsernameRulesDuringSignInUseCase() {
      return LoginModule_GetUsernameRulesDuringSignInUseCaseFactory.getUsernameRulesDuringSignInUseCase(loginModule, signInApi(), defaultApiErrorHandlerProvider.get());
    }

    private ValidateUsernameDuringSignInUseCase validateUsernameDuringSignInUseCase() {
      return LoginModule_ValidateUsernameDuringSignInUseCaseFactory.validateUsernameDuringSignInUseCase(loginModule, signInApi(), defaultApiErrorHandlerProvider.get());
    }

    private ChangeUsernameDuringSignInUseCase changeUsernameDuringSignInUseCase() {
      // Unlike the rules and validation use cases, changing the username also gets the
      // existing-user detector and the sign-in success processor. That suggests a successful
      // change feeds back into the signed-in state.
      return LoginModule_ChangeUsernameDuringSignInUseCaseFactory.changeUsernameDuringSignInUseCase(loginModule, signInApi(), defaultApiErrorHandlerProvider.get(), provideOnUserDetailsUpdatedListener$application_productionComenityReleaseProvider.get(), signInSuccessProcessorProvider.get());
    }

    /**
     * Each of the three username use cases builds its own signInApi() result and reads the error
     * handler separately.
     */
    private SignInUsernameManagementViewModelFactory signInUsernameManagementViewModelFactory() {
      return LoginModule_SignInUsernameManagementViewModelFactoryFactory.signInUsernameManagementViewModelFactory(loginModule, getUsernameRulesDuringSignInUseCase(), validateUsernameDuringSignInUseCase(), changeUsernameDuringSignInUseCase(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    /**
     * A new service is built on every call. The profile and profile photo use cases each get their
     * own instance, so signInAggregationUserProfileViewModelFactory holds two.
     */
    private UserProfileNetworkService userProfileNetworkService() {
      return UserDi_UserProfileNetworkServiceFactory.userProfileNetworkService(userDi, getHttpClient(), defaultApiErrorHandlerProvider.get());
    }

    private UpdateUserProfileUseCase updateUserProfileUseCase() {
      return UserDi_UpdateUserProfileUseCaseFactory.updateUserProfileUseCase(userDi, requireCurrentUserUseCase(), userLocalDataSourceProvider.get(), userProfileNetworkService(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private UpdateUserProfilePhotoUseCase updateUserProfilePhotoUseCase() {
      // The current-time provider is fetched here. The photo use case gets it; the plain profile
      // update above does not.
      return UserDi_UpdateUserProfilePhotoUseCaseFactory.updateUserProfilePhotoUseCase(userDi, requireCurrentUserUseCase(), userLocalDataSourceProvider.get(), userProfileNetworkService(), provideCurrentTimeProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private ProfilePhotoInfoUseCase profilePhotoInfoUseCase() {
      // The cast narrows the outer component's provider result to UserManager. If that provider
      // ever yields another type, a ClassCastException is thrown here each time the profile view
      // model factory is built, not when the component is created.
      return UseCaseModule_ProfilePhotoInfoUseCaseFactory.profilePhotoInfoUseCase(useCaseModule, requireCurrentUserUseCase(), (UserManager) appComponent.provideUserManagerProvider.get());
    }

    private SignInAggregationUserProfileViewModelFactory signInAggregationUserProfileViewModelFactory() {
      // requireCurrentUserUseCase() is called four times for one factory: here, and inside each of
      // the three use cases. Each caller gets whatever that method returns per call, not one
      // shared object.
      return LoginModule_SignInAggregationUserProfileViewModelFactoryFactory.signInAggregationUserProfileViewModelFactory(loginModule, requireCurrentUserUseCase(), updateUserProfileUseCase(), updateUserProfilePhotoUseCase(), profilePhotoInfoUseCase(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }
  }
}

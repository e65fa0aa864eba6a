package com.welnemex.grip.di;
import com.welnemex.android.account.view.AccountDetailsFragment;
import com.welnemex.android.database.DatabaseConfigurationFieldsModule;
import com.welnemex.android.database.DatabaseConfigurationModule;
import com.welnemex.android.payment.view.PaymentDetailFragment;
import com.welnemex.android.transaction.view.EditTagsDialogFragment;
import com.welnemex.android.transaction.view.TransactionDetailsFragment;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.account.AccountsModule;
import com.welnemex.grip.alert.AlertsConfigurationModule;
import com.welnemex.grip.alert.ConfigureAlertDialogFragment;
import com.welnemex.grip.alert.ConfigureAlertDialogFragment_MembersInjector;
import com.welnemex.grip.cardmanagement.CardManagementModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.fragment.dialog.ContactInstitutionDialogFragment;
import com.welnemex.grip.fragment.dialog.ContactInstitutionDialogFragment_MembersInjector;
import com.welnemex.grip.institution.InstitutionModule;
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule;
import com.welnemex.grip.message.MessageModule;
import com.welnemex.grip.module.ActivityComponent;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.BaseActivityModule;
import com.welnemex.grip.module.DecoratorModule;
import com.welnemex.grip.module.FragmentComponent;
import com.welnemex.grip.module.FragmentModule;
import com.welnemex.grip.module.FragmentModule_TravelNoticesDateSelectionViewModelFactoryFactory;
import com.welnemex.grip.module.GripLibMiscModule;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.LibraryModule;
import com.welnemex.grip.module.LoginModule;
import com.welnemex.grip.module.ManagerModule;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.SecurityModule;
import com.welnemex.grip.module.ServiceModule;
import com.welnemex.grip.module.SyncLayerModule;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UtilModule;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AchDi;
import com.welnemex.grip.module.di.AlertConfigDi;
import com.welnemex.grip.module.di.AuthDi;
import com.welnemex.grip.module.di.CardManagementDi;
import com.welnemex.grip.module.di.CoilDi;
import com.welnemex.grip.module.di.DashboardDi;
import com.welnemex.grip.module.di.DepositDi;
import com.welnemex.grip.module.di.DeveloperOptionsDi;
import com.welnemex.grip.module.di.DialogDi;
import com.welnemex.grip.module.di.DocumentDi;
import com.welnemex.grip.module.di.EnsentaDi;
import com.welnemex.grip.module.di.ExternalTransferAccountDi;
import com.welnemex.grip.module.di.FsccDi;
import com.welnemex.grip.module.di.HighRiskDi;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.InstitutionLinkDi;
import com.welnemex.grip.module.di.MessageDi;
import com.welnemex.grip.module.di.OrganizationDi;
import com.welnemex.grip.module.di.PayeeDi;
import com.welnemex.grip.module.di.PaymentCardDi;
import com.welnemex.grip.module.di.PaymentDi;
import com.welnemex.grip.module.di.RecoveryDi;
import com.welnemex.grip.module.di.SettingsDi;
import com.welnemex.grip.module.di.TransactionDi;
import com.welnemex.grip.module.di.TwoFactorDi;
import com.welnemex.grip.module.di.UserDi;
import com.welnemex.grip.module.di.ZelleDi;
import com.welnemex.grip.navigation.NavigationModule;
import com.welnemex.grip.password.ExpiredPasswordDialogFragment;
import com.welnemex.grip.password.ExpiredPasswordDialogFragment_MembersInjector;
import com.welnemex.grip.password.PasswordModule;
import com.welnemex.grip.payment.BillPayModule;
import com.welnemex.grip.settings.SettingsModule;
import com.welnemex.grip.smallbusiness.SmallBusinessModule;
import com.welnemex.grip.startup.StartupModule;
import com.welnemex.grip.support.di.SupportModule;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.transfer.TransferModule;
import com.welnemex.grip.travelnotice.di.TravelNoticesComponent;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule;
import com.welnemex.grip.travelnotice.editing.di.TravelNoticesEditingComponent;
import com.welnemex.grip.travelnotice.editing.di.TravelNoticesEditingModule;
import com.welnemex.grip.travelnotice.view.TravelNoticesDateSelectionDialogFragment;
import com.welnemex.grip.travelnotice.view.TravelNoticesDateSelectionDialogFragment_MembersInjector;
import com.welnemex.grip.user.enrollment.EnrollmentCredentialsFragment;
import com.welnemex.grip.user.enrollment.EnrollmentCredentialsFragment_MembersInjector;
import com.welnemex.grip.user.enrollment.UserLookupFragment;
import com.welnemex.grip.user.enrollment.UserLookupFragment_MembersInjector;
import com.welnemex.grip.user.recovery.RecoveryLookupFragment;
import com.welnemex.grip.user.recovery.RecoveryLookupFragment_MembersInjector;
import com.welnemex.grip.user.recovery.RecoveryPasswordResetFragment;
import com.welnemex.grip.user.recovery.RecoveryPasswordResetFragment_MembersInjector;
import dagger.internal.Preconditions;
import java.util.UUID;

/**
 * Root of the object graph. Every child builder below receives this instance, so all user session,
 * activity, fragment and travel notice components built from it share one application.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Held so that nested builders can pass the root along explicitly, the same way they pass their
   * other parent components.
   */
  private final DaggerAppComponent appComponent = this;

  private final GripApplication application;

  /**
   * Two inputs: the application is required and the module is optional. Each setter rejects null
   * right away with a NullPointerException, so a field here is either unset or non-null.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private GripApplication application;

    @Override
    public DaggerAppComponent.Builder appModule(AppModule module) {
      this.appModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public DaggerAppComponent.Builder application(GripApplication application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Checks run at build time, not in the setters, so a missing application is only reported when
     * build is called.
     */
    @Override
    public AppComponent build() {
      // With no module supplied, a default-constructed AppModule is used. Calling appModule is
      // needed only to swap in a configured instance.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Throws IllegalStateException naming GripApplication if application was never set. Unlike
      // the module, it has no default.
      Preconditions.checkBuilderRequirement(application, GripApplication.class);
      return new DaggerAppComponent(appModule, application);
    }
  }

  /**
   * Binds a new fragment component to one existing session and activity. The builder has no
   * setters, so every fragment component is built the same way.
   */
  private static final class FragmentComponentBuilder implements FragmentComponent.Builder {
    private final DaggerAppComponent appComponent;

    private final UserSessionComponentImpl userSessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private FragmentComponentBuilder(DaggerAppComponent appComponent,
        UserSessionComponentImpl userSessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.appComponent = appComponent;
      this.userSessionComponentImpl = userSessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponent build() {
      // A new SupportModule is created on every build, so state held in one does not carry over
      // between fragment components.
      return new FragmentComponentImpl(appComponent, userSessionComponentImpl, activityComponentImpl, new SupportModule());
    }
  }

  /**
   * Of its parents, only the user session is stored, and every binding handed out below is read
   * from it.
   */
  private static final class FragmentComponentImpl implements FragmentComponent {
    private final UserSessionComponentImpl userSessionComponentImpl;

    private FragmentComponentImpl(DaggerAppComponent appComponent,
        UserSessionComponentImpl userSessionComponentImpl, ActivityComponentImpl activityComponentImpl,
        SupportModule supportModule) {
      this.userSessionComponentImpl = userSessionComponentImpl;
    }

    /**
     * The base class bus is injected before the subclass fields. This matches the field injection
     * order used for every BaseFragment subclass below.
     */
    private UserLookupFragment injectUserLookupFragment(UserLookupFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      UserLookupFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      UserLookupFragment_MembersInjector.injectNuDetectManager(instance, userSessionComponentImpl.provideNuDetectManagerProvider.get());
      return instance;
    }

    private EnrollmentCredentialsFragment injectEnrollmentCredentialsFragment(
        EnrollmentCredentialsFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      EnrollmentCredentialsFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      return instance;
    }

    private RecoveryLookupFragment injectRecoveryLookupFragment(RecoveryLookupFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      RecoveryLookupFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      RecoveryLookupFragment_MembersInjector.injectNuDetectManager(instance, userSessionComponentImpl.provideNuDetectManagerProvider.get());
      return instance;
    }

    private RecoveryPasswordResetFragment injectRecoveryPasswordResetFragment(
        RecoveryPasswordResetFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      RecoveryPasswordResetFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      return instance;
    }

    /**
     * The dialog fragments below do not extend the BaseFragment path, so they get no injectMBus
     * call. Any bus they need is set through their own injector.
     */
    private ConfigureAlertDialogFragment injectConfigureAlertDialogFragment(
        ConfigureAlertDialogFragment instance) {
      ConfigureAlertDialogFragment_MembersInjector.injectFactory(instance, userSessionComponentImpl.configureAlertViewModelFactory());
      return instance;
    }

    private ContactInstitutionDialogFragment injectContactInstitutionDialogFragment(
        ContactInstitutionDialogFragment instance) {
      ContactInstitutionDialogFragment_MembersInjector.injectBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      return instance;
    }

    private ExpiredPasswordDialogFragment injectExpiredPasswordDialogFragment(
        ExpiredPasswordDialogFragment instance) {
      ExpiredPasswordDialogFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.passwordManagementViewModelFactoryProvider.get());
      ExpiredPasswordDialogFragment_MembersInjector.injectBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      ExpiredPasswordDialogFragment_MembersInjector.injectSmartLockUtil(instance, userSessionComponentImpl.smartLockUtil());
      return instance;
    }

    private TravelNoticesDateSelectionDialogFragment injectTravelNoticesDateSelectionDialogFragment(
        TravelNoticesDateSelectionDialogFragment instance) {
      // The factory is built from the session's FragmentModule on every injection, not fetched
      // from a provider.
      TravelNoticesDateSelectionDialogFragment_MembersInjector.injectViewModelFactory(instance, FragmentModule_TravelNoticesDateSelectionViewModelFactoryFactory.travelNoticesDateSelectionViewModelFactory(userSessionComponentImpl.fragmentModule));
      return instance;
    }

    @Override
    public void inject(AccountDetailsFragment fragment) {
    }

    @Override
    public void inject(PaymentDetailFragment fragment) {
    }

    @Override
    public void inject(TransactionDetailsFragment fragment) {
    }

    @Override
    public void inject(EditTagsDialogFragment fragment) {
    }
  }

  /**
   * Binds an activity component to one user session. The activity component does not reach the
   * root directly, only through that session.
   */
  private static final class ActivityComponentBuilder implements ActivityComponent.Builder {
    private final DaggerAppComponent appComponent;

    private final UserSessionComponentImpl userSessionComponentImpl;

    private ActivityComponentBuilder(DaggerAppComponent appComponent,
        UserSessionComponentImpl userSessionComponentImpl) {
      this.appComponent = appComponent;
      this.userSessionComponentImpl = userSessionComponentImpl;
    }

    /**
     * Only a null check is done here. The module is not kept, so build does not depend on whether
     * this was called.
     */
    @Override
    @Deprecated
    public ActivityComponentBuilder baseActivityModule(BaseActivityModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ActivityComponent build() {
      return new ActivityComponentImpl(appComponent, userSessionComponentImpl);
    }
  }

  /**
   * Collects the per-session modules and the local user id. A session component is scoped to
   * exactly one localUserId.
   */
  private static final class UserSessionComponentBuilder implements UserSessionComponent.Builder {
    private final DaggerAppComponent appComponent;

    private GripLibModule gripLibModule;

    private OperationModule operationModule;

    private ActivityModule activityModule;

    private DatabaseConfigurationModule databaseConfigurationModule;

    private DatabaseConfigurationFieldsModule databaseConfigurationFieldsModule;

    private ConversationsIntegrationModule conversationsIntegrationModule;

    /**
     * Identifies whose session this is. It is required, and null is rejected at the setter.
     */
    private UUID localUserId;

    private UserSessionComponentBuilder(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserSessionComponentBuilder gripLibModule(GripLibModule module) {
      this.gripLibModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public UserSessionComponentBuilder operationModule(OperationModule module) {
      this.operationModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public UserSessionComponentBuilder activityModule(ActivityModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public UserSessionComponentBuilder databaseModule(DatabaseConfigurationModule module) {
      this.databaseConfigurationModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public UserSessionComponentBuilder databaseFieldsModule(
        DatabaseConfigurationFieldsModule module) {
      this.databaseConfigurationFieldsModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public UserSessionComponentBuilder conversationsModule(
        ConversationsIntegrationModule module) {
      this.conversationsIntegrationModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public UserSessionComponentBuilder localUserId(UUID localUserId) {
      this.localUserId = Preconditions.checkNotNull(localUserId);
      return this;
    }

    /**
     * Requirements are checked in a fixed order, and the first one missing throws
     * IllegalStateException naming that type. For example, if neither operationModule nor
     * localUserId is set, the error names OperationModule. Only activityModule has a default, and
     * it is filled in between the checks.
     */
    @Override
    public UserSessionComponent build() {
      Preconditions.checkBuilderRequirement(gripLibModule, GripLibModule.class);
      Preconditions.checkBuilderRequirement(operationModule, OperationModule.class);
      if (activityModule == null) {
        this.activityModule = new ActivityModule();
      }
      Preconditions.checkBuilderRequirement(databaseConfigurationModule, DatabaseConfigurationModule.class);
      Preconditions.checkBuilderRequirement(databaseConfigurationFieldsModule, DatabaseConfigurationFieldsModule.class);
      Preconditions.checkBuilderRequirement(conversationsIntegrationModule, ConversationsIntegrationModule.class);
      Preconditions.checkBuilderRequirement(localUserId, UUID.class);
      // Modules not taken from the builder are created fresh for every session, so no module
      // instance is shared between two sessions. The arguments are positional, and every position
      // has a distinct type. A reordered list fails to compile instead of silently mixing up
      // modules.
      return new UserSessionComponentImpl(appComponent, new AccountsModule(), activityModule, new AlertsConfigurationModule(), new BillPayModule(), new CardManagementModule(), conversationsIntegrationModule, databaseConfigurationModule, databaseConfigurationFieldsModule, new DecoratorModule(), new FragmentModule(), gripLibModule, new GripLibMiscModule(), new LibraryModule(), new ManagerModule(), new SyncModule(), new SyncLayerModule(), new UseCaseModule(), new InstitutionModule(), new InstitutionLocationsModule(), new LoginModule(), operationModule, new PasswordModule(), new MessageModule(), new NavigationModule(), new AccountDi(), new AchDi(), new AlertConfigDi(), new AuthDi(), new CardManagementDi(), new CoilDi(), new DashboardDi(), new DepositDi(), new DeveloperOptionsDi(), new DialogDi(), new DocumentDi(), new EnsentaDi(), new ExternalTransferAccountDi(), new FsccDi(), new HighRiskDi(), new InstitutionDi(), new InstitutionLinkDi(), new MessageDi(), new OrganizationDi(), new PayeeDi(), new PaymentDi(), new PaymentCardDi(), new RecoveryDi(), new SettingsDi(), new TransactionDi(), new TwoFactorDi(), new UserDi(), new ZelleDi(), new SecurityModule(), new ServiceModule(), new SettingsModule(), new SmallBusinessModule(), new StartupModule(), new TransferModule(), new UtilModule(), localUserId);
    }
  }

  /**
   * Scopes a travel notice component to one session and one activity. Its TravelNoticesModule is
   * always a new default instance and cannot be supplied.
   */
  private static final class TravelNoticesComponentBuilder implements TravelNoticesComponent.Builder {
    private final DaggerAppComponent appComponent;

    private final UserSessionComponentImpl userSessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private TravelNoticesComponentBuilder(DaggerAppComponent appComponent,
        UserSessionComponentImpl userSessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.appComponent = appComponent;
      this.userSessionComponentImpl = userSessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public TravelNoticesComponent build() {
      return new TravelNoticesComponentImpl(appComponent, userSessionComponentImpl, activityComponentImpl, new TravelNoticesModule());
    }
  }

  /**
   * Nests under an existing travel notices component. Its parent chain is travel notices, then
   * activity, then session, then root.
   */
  private static final class TravelNoticesEditingComponentBuilder implements TravelNoticesEditingComponent.Builder {
    private final DaggerAppComponent appComponent;

    private final UserSessionComponentImpl userSessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final TravelNoticesComponentImpl travelNoticesComponentImpl;

    /**
     * Must be supplied by the caller, since build has no default for it. This differs from every
     * other builder here that creates its modules itself.
     */
    private TravelNoticesEditingModule travelNoticesEditingModule;

    private TravelNoticesEditingComponentBuilder(DaggerAppComponent appComponent,
        UserSessionComponentImpl userSessionComponentImpl, ActivityComponentImpl activityComponentImpl,
        TravelNoticesComponentImpl travelNoticesComponentImpl) {
      this.appComponent = appComponent;
      this.userSessionComponentImpl = userSessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.travelNoticesComponentImpl = travelNoticesComponentImpl;
    }

    /**
     * Null is rejected immediately with a NullPointerException. Calling this again replaces the
     * module set earlier.
     */
    @Override
    public TravelNoticesEditingComponentBuilder travelNoticesEditingModule(
        TravelNoticesEditingModule module) {
      this.travelNoticesEditingModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public TravelNoticesEditingComponent build() {
      // Throws IllegalStateException naming TravelNoticesEditingModule if the setter was never
      // called.
      Preconditions.checkBuilderRequirement(travelNoticesEditingModule, TravelNoticesEditingModule.class);
      return new TravelNoticesEditingComponentImpl(appComponent, userSessionComponentImpl, activityComponentImpl, travelNoticesComponentImpl, travelNoticesEditingModule);
    }
  }
}

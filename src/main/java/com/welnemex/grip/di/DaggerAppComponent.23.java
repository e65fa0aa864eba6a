package com.welnemex.grip.di;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository;
import com.welnemex.android.travelnotice.network.TravelNoticeNetworkService;
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository;
import com.welnemex.android.travelnotice.persistence.database.CardsWithOptionalTravelNoticesDatabaseStorage;
import com.welnemex.android.travelnotice.persistence.memory.CardsWithOptionalTravelNoticesMemoryStorage;
import com.welnemex.android.travelnotice.persistence.memory.TravelNoticesCardDisplayStateMemoryStorage;
import com.welnemex.android.travelnotice.usecase.CreateTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.DeleteTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.GetCanShowCardStatusesUseCase;
import com.welnemex.android.travelnotice.usecase.GetCardWithTravelNoticeUseCase;
import com.welnemex.android.travelnotice.usecase.GetCardsEligibleForTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.ObserveTravelNoticesDisplayOptionsUseCase;
import com.welnemex.android.travelnotice.usecase.UpdateTravelNoticeUseCase;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_CreateNewConversationUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_ObserveInstitutionDetailsUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_SyncInstitutionDetailsUseCaseFactory;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.module.FragmentComponent;
import com.welnemex.grip.module.OperationModule_ProvideDispatcherProviderFactory;
import com.welnemex.grip.support.di.SupportModule;
import com.welnemex.grip.support.di.SupportModule_SupportViewModelFactoryFactory;
import com.welnemex.grip.support.presentation.SupportViewModelFactory;
import com.welnemex.grip.travelnotice.creation.presentation.TravelNoticeCreationViewModelFactory;
import com.welnemex.grip.travelnotice.creation.view.TravelNoticeCreationFragment;
import com.welnemex.grip.travelnotice.creation.view.TravelNoticeCreationFragment_MembersInjector;
import com.welnemex.grip.travelnotice.di.TravelNoticesComponent;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_CardDisplayStateMemoryStorageFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_CardsWithTravelNoticesDatabaseStorageFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_CardsWithTravelNoticesMemoryStorageFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_CardsWithTravelNoticesRepositoryFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_GetCanShowCardStatusesUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_GetCardWithTravelNoticesUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_GetCardsEligibleForTravelNoticesUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_GetCreateTravelNoticesUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_GetDeleteTravelNoticesUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_ObserveTravelNoticesDisplayOptionsUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_TravelNoticeCreationViewModelFactoryFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_TravelNoticeNetworkServiceFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_TravelNoticesListViewModelFactoryFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_TravelNoticesRouterFactory;
import com.welnemex.grip.travelnotice.editing.di.TravelNoticesEditingComponent;
import com.welnemex.grip.travelnotice.editing.di.TravelNoticesEditingModule;
import com.welnemex.grip.travelnotice.editing.di.TravelNoticesEditingModule_GetUpdateTravelNoticesUseCaseFactory;
import com.welnemex.grip.travelnotice.editing.di.TravelNoticesEditingModule_TravelNoticeEditingViewModelFactoryFactory;
import com.welnemex.grip.travelnotice.editing.presentation.TravelNoticeEditingViewModelFactory;
import com.welnemex.grip.travelnotice.editing.view.TravelNoticeEditingFragment;
import com.welnemex.grip.travelnotice.editing.view.TravelNoticeEditingFragment_MembersInjector;
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticesListViewModelFactory;
import com.welnemex.grip.travelnotice.list.view.TravelNoticesListFragment;
import com.welnemex.grip.travelnotice.list.view.TravelNoticesListFragment_MembersInjector;
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter;
import com.welnemex.grip.travelnotice.nocards.view.TravelNoticesNoAvailableCardsFragment;
import com.welnemex.grip.travelnotice.view.TravelNoticesFragment;
import com.welnemex.grip.travelnotice.view.TravelNoticesFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root component. The nested component implementations keep a reference to it and to their parent
 * components so they can resolve bindings declared higher up.
 */
public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  private static final class TravelNoticesComponentImpl implements TravelNoticesComponent {
    private final TravelNoticesModule travelNoticesModule;

    private final DaggerAppComponent appComponent;

    private final UserSessionComponentImpl userSessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final TravelNoticesComponentImpl travelNoticesComponentImpl = this;

    private Provider<TravelNoticesRouter> travelNoticesRouterProvider;

    private Provider<TravelNoticesCardDisplayStateMemoryStorage> cardDisplayStateMemoryStorageProvider;

    private Provider<CardsWithOptionalTravelNoticesMemoryStorage> cardsWithTravelNoticesMemoryStorageProvider;

    private Provider<GetCanShowCardStatusesUseCase> getCanShowCardStatusesUseCaseProvider;

    private Provider<ObserveTravelNoticesDisplayOptionsUseCase> observeTravelNoticesDisplayOptionsUseCaseProvider;

    private Provider<CardsWithOptionalTravelNoticesDatabaseStorage> cardsWithTravelNoticesDatabaseStorageProvider;

    private Provider<CardsWithTravelNoticesRepository> cardsWithTravelNoticesRepositoryProvider;

    private Provider<GetCardsEligibleForTravelNoticesUseCase> getCardsEligibleForTravelNoticesUseCaseProvider;

    private Provider<TravelNoticeNetworkService> travelNoticeNetworkServiceProvider;

    private Provider<CreateTravelNoticesUseCase> getCreateTravelNoticesUseCaseProvider;

    private Provider<TravelNoticeCreationViewModelFactory> travelNoticeCreationViewModelFactoryProvider;

    private Provider<GetCardWithTravelNoticeUseCase> getCardWithTravelNoticesUseCaseProvider;

    private Provider<DeleteTravelNoticesUseCase> getDeleteTravelNoticesUseCaseProvider;

    /**
     * Subcomponent for the travel notice screens. It keeps references to its parents so it can
     * take user-session bindings, such as the HTTP client, dispatcher and current-user use cases,
     * from them.
     */
    private TravelNoticesComponentImpl(DaggerAppComponent appComponent,
        UserSessionComponentImpl userSessionComponentImpl,
        ActivityComponentImpl activityComponentImpl,
        TravelNoticesModule travelNoticesModuleParam) {
      this.appComponent = appComponent;
      this.userSessionComponentImpl = userSessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.travelNoticesModule = travelNoticesModuleParam;
      // Runs after the four fields are set, because the provider wiring reads
      // userSessionComponentImpl and would fail if that field were still null.
      initialize(travelNoticesModuleParam);

    }

    /**
     * Builds a fresh use case on every call, unlike the provider field of the same name. Only the
     * advanced card rules repository comes from a shared provider.
     */
    private ObserveTravelNoticesDisplayOptionsUseCase observeTravelNoticesDisplayOptionsUseCase(
        ) {
      return TravelNoticesModule_ObserveTravelNoticesDisplayOptionsUseCaseFactory.observeTravelNoticesDisplayOptionsUseCase(travelNoticesModule, userSessionComponentImpl.requirePrimaryInstitutionUseCase(), (AdvancedCardRulesRepository) userSessionComponentImpl.provideAdvancedCardRulesRepositoryProvider.get(), getCanShowCardStatusesUseCase());
    }

    private GetCardWithTravelNoticeUseCase getCardWithTravelNoticeUseCase() {
      return TravelNoticesModule_GetCardWithTravelNoticesUseCaseFactory.getCardWithTravelNoticesUseCase(travelNoticesModule, cardsWithTravelNoticesRepository(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(userSessionComponentImpl.operationModule));
    }

    /**
     * A new network service per call, built from the session's HTTP client and error handler.
     */
    private TravelNoticeNetworkService travelNoticeNetworkService() {
      return TravelNoticesModule_TravelNoticeNetworkServiceFactory.travelNoticeNetworkService(travelNoticesModule, userSessionComponentImpl.getHttpClient(), (DefaultApiErrorHandler) userSessionComponentImpl.defaultApiErrorHandlerProvider.get());
    }

    private CreateTravelNoticesUseCase createTravelNoticesUseCase() {
      return TravelNoticesModule_GetCreateTravelNoticesUseCaseFactory.getCreateTravelNoticesUseCase(travelNoticesModule, userSessionComponentImpl.requireCurrentUserUseCase(), travelNoticeNetworkService(), cardsWithTravelNoticesRepository(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(userSessionComponentImpl.operationModule));
    }

    private DeleteTravelNoticesUseCase deleteTravelNoticesUseCase() {
      return TravelNoticesModule_GetDeleteTravelNoticesUseCaseFactory.getDeleteTravelNoticesUseCase(travelNoticesModule, userSessionComponentImpl.requireCurrentUserUseCase(), travelNoticeNetworkService(), cardsWithTravelNoticesRepository(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(userSessionComponentImpl.operationModule));
    }

    /**
     * Each call builds a new list view model factory and new use cases. Each injected
     * TravelNoticesListFragment therefore gets its own factory, but all of them share the scoped
     * router.
     */
    private TravelNoticesListViewModelFactory travelNoticesListViewModelFactory() {
      return TravelNoticesModule_TravelNoticesListViewModelFactoryFactory.travelNoticesListViewModelFactory(travelNoticesModule, observeTravelNoticesDisplayOptionsUseCase(), getCardsWithTravelNoticesUseCase(), getCardsEligibleForTravelNoticesUseCase(), getCardWithTravelNoticeUseCase(), createTravelNoticesUseCase(), deleteTravelNoticesUseCase(), travelNoticesRouterProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(userSessionComponentImpl.operationModule));
    }

    private void initialize(final TravelNoticesModule travelNoticesModuleParam) {
      // Wrapping in DoubleCheck.provider makes the first get() create the router and every later
      // get() return that same instance for the life of this component. The creation and list view
      // model factories and the editing component all draw on this provider, so they share one
      // router.
      this.travelNoticesRouterProvider = DoubleCheck.provider(TravelNoticesModule_TravelNoticesRouterFactory.create(travelNoticesModuleParam));
      // Scoped like the router. Every CanShowCardStatuses use case built by this component reads
      // and writes one shared display-state store.
      this.cardDisplayStateMemoryStorageProvider = DoubleCheck.provider(TravelNoticesModule_CardDisplayStateMemoryStorageFactory.create(travelNoticesModuleParam));
      // Scoped so that every repository built from it shares one in-memory copy of cards with
      // travel notices. The repository provider itself is not scoped.
      this.cardsWithTravelNoticesMemoryStorageProvider = DoubleCheck.provider(TravelNoticesModule_CardsWithTravelNoticesMemoryStorageFactory.create(travelNoticesModuleParam));
      // Unscoped: each get() builds a new use case, but all of them wrap the single display-state
      // storage above.
      this.getCanShowCardStatusesUseCaseProvider = TravelNoticesModule_GetCanShowCardStatusesUseCaseFactory.create(travelNoticesModuleParam, cardDisplayStateMemoryStorageProvider, userSessionComponentImpl.requirePrimaryInstitutionUseCaseProvider, userSessionComponentImpl.provideFetchAdvancedCardRulesUseCaseProvider, userSessionComponentImpl.provideDispatcherProvider);
      this.observeTravelNoticesDisplayOptionsUseCaseProvider = TravelNoticesModule_ObserveTravelNoticesDisplayOptionsUseCaseFactory.create(travelNoticesModuleParam, userSessionComponentImpl.requirePrimaryInstitutionUseCaseProvider, userSessionComponentImpl.provideAdvancedCardRulesRepositoryProvider, getCanShowCardStatusesUseCaseProvider);
      this.cardsWithTravelNoticesDatabaseStorageProvider = TravelNoticesModule_CardsWithTravelNoticesDatabaseStorageFactory.create(travelNoticesModuleParam, userSessionComponentImpl.providePaymentCardLocalDataSourceProvider, userSessionComponentImpl.accountLocalDataSourceProvider, userSessionComponentImpl.provideTravelNoticeLocalDataSourceProvider);
      // Must come after the memory storage (144) and database storage (147) providers are
      // assigned. Otherwise the factory captures a null provider.
      this.cardsWithTravelNoticesRepositoryProvider = TravelNoticesModule_CardsWithTravelNoticesRepositoryFactory.create(travelNoticesModuleParam, cardsWithTravelNoticesMemoryStorageProvider, cardsWithTravelNoticesDatabaseStorageProvider);
      this.getCardsEligibleForTravelNoticesUseCaseProvider = TravelNoticesModule_GetCardsEligibleForTravelNoticesUseCaseFactory.create(travelNoticesModuleParam, cardsWithTravelNoticesRepositoryProvider, userSessionComponentImpl.provideDispatcherProvider);
      this.travelNoticeNetworkServiceProvider = TravelNoticesModule_TravelNoticeNetworkServiceFactory.create(travelNoticesModuleParam, userSessionComponentImpl.provideHttpClientProvider, userSessionComponentImpl.defaultApiErrorHandlerProvider);
      this.getCreateTravelNoticesUseCaseProvider = TravelNoticesModule_GetCreateTravelNoticesUseCaseFactory.create(travelNoticesModuleParam, userSessionComponentImpl.requireCurrentUserUseCaseProvider, travelNoticeNetworkServiceProvider, cardsWithTravelNoticesRepositoryProvider, userSessionComponentImpl.provideDispatcherProvider);
      // Scoped, so every TravelNoticeCreationFragment injected through this component receives the
      // same view model factory. Its dependencies must all be assigned above this line.
      this.travelNoticeCreationViewModelFactoryProvider = DoubleCheck.provider(TravelNoticesModule_TravelNoticeCreationViewModelFactoryFactory.create(travelNoticesModuleParam, observeTravelNoticesDisplayOptionsUseCaseProvider, userSessionComponentImpl.requirePrimaryInstitutionUseCaseProvider, getCardsEligibleForTravelNoticesUseCaseProvider, getCreateTravelNoticesUseCaseProvider, userSessionComponentImpl.provideDispatcherProvider, travelNoticesRouterProvider));
      this.getCardWithTravelNoticesUseCaseProvider = TravelNoticesModule_GetCardWithTravelNoticesUseCaseFactory.create(travelNoticesModuleParam, cardsWithTravelNoticesRepositoryProvider, userSessionComponentImpl.provideDispatcherProvider);
      this.getDeleteTravelNoticesUseCaseProvider = TravelNoticesModule_GetDeleteTravelNoticesUseCaseFactory.create(travelNoticesModuleParam, userSessionComponentImpl.requireCurrentUserUseCaseProvider, travelNoticeNetworkServiceProvider, cardsWithTravelNoticesRepositoryProvider, userSessionComponentImpl.provideDispatcherProvider);
    }

    @Override
    public TravelNoticesEditingComponent.Builder getTravelNoticesEditingBuilder() {
      // Passes this component so the editing component can reuse its providers. It then shares the
      // scoped router, display-state storage and card memory storage.
      return new TravelNoticesEditingComponentBuilder(appComponent, userSessionComponentImpl, activityComponentImpl, travelNoticesComponentImpl);
    }

    @Override
    public void inject(TravelNoticesFragment travelNoticesFragment) {
      injectTravelNoticesFragment(travelNoticesFragment);
    }

    @Override
    public void inject(TravelNoticeCreationFragment travelNoticeCreationFragment) {
      injectTravelNoticeCreationFragment(travelNoticeCreationFragment);
    }

    @Override
    public void inject(TravelNoticesListFragment travelNoticesListFragment) {
      injectTravelNoticesListFragment(travelNoticesListFragment);
    }

    @Override
    public void inject(TravelNoticesNoAvailableCardsFragment travelNoticesNoAvailableCardsFragment) {
      injectTravelNoticesNoAvailableCardsFragment(travelNoticesNoAvailableCardsFragment);
    }

    private TravelNoticesFragment injectTravelNoticesFragment(TravelNoticesFragment instance) {
      // Every fragment here receives the session-wide bus first, the same way in each injector.
      // Only then is its screen-specific view model factory injected.
      BaseFragment_MembersInjector.injectMBus(instance, (GripBus) userSessionComponentImpl.provideGripBusProvider.get());
      TravelNoticesFragment_MembersInjector.injectViewModelFactory(instance, travelNoticesViewModelFactory());
      return instance;
    }

    private TravelNoticeCreationFragment injectTravelNoticeCreationFragment(
        TravelNoticeCreationFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, (GripBus) userSessionComponentImpl.provideGripBusProvider.get());
      // Returns the scoped factory, so recreating the fragment reuses the existing factory rather
      // than building a new one.
      TravelNoticeCreationFragment_MembersInjector.injectViewModelFactory(instance, travelNoticeCreationViewModelFactoryProvider.get());
      return instance;
    }

    private TravelNoticesListFragment injectTravelNoticesListFragment(
        TravelNoticesListFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, (GripBus) userSessionComponentImpl.provideGripBusProvider.get());
      // Unlike the creation fragment, this gets a newly built factory on each injection.
      TravelNoticesListFragment_MembersInjector.injectViewModelFactory(instance, travelNoticesListViewModelFactory());
      return instance;
    }

    private TravelNoticesNoAvailableCardsFragment injectTravelNoticesNoAvailableCardsFragment(
        TravelNoticesNoAvailableCardsFragment instance) {
      // This fragment gets only the bus; it has no view model factory to inject.
      BaseFragment_MembersInjector.injectMBus(instance, (GripBus) userSessionComponentImpl.provideGripBusProvider.get());
      return instance;
    }
  }

  /**
   * Child of TravelNoticesComponentImpl. It adds only the update use case and editing view model
   * factory and takes everything else from the parent's providers.
   */
  private static final class TravelNoticesEditingComponentImpl implements TravelNoticesEditingComponent {
    private final DaggerAppComponent appComponent;

    private final UserSessionComponentImpl userSessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final TravelNoticesComponentImpl travelNoticesComponentImpl;

    private final TravelNoticesEditingComponentImpl travelNoticesEditingComponentImpl = this;

    private Provider<UpdateTravelNoticeUseCase> getUpdateTravelNoticesUseCaseProvider;

    private Provider<TravelNoticeEditingViewModelFactory> travelNoticeEditingViewModelFactoryProvider;

    private TravelNoticesEditingComponentImpl(DaggerAppComponent appComponent,
        UserSessionComponentImpl userSessionComponentImpl,
        ActivityComponentImpl activityComponentImpl,
        TravelNoticesComponentImpl travelNoticesComponentImpl,
        TravelNoticesEditingModule travelNoticesEditingModuleParam) {
      this.appComponent = appComponent;
      this.userSessionComponentImpl = userSessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.travelNoticesComponentImpl = travelNoticesComponentImpl;
      // The parent reference must be set before initialize, which reads the parent's provider
      // fields.
      initialize(travelNoticesEditingModuleParam);

    }

    private void initialize(final TravelNoticesEditingModule travelNoticesEditingModuleParam) {
      // Shares the parent's network service provider and repository provider. Card data updated
      // here goes through the same scoped memory storage the list and creation screens use.
      this.getUpdateTravelNoticesUseCaseProvider = TravelNoticesEditingModule_GetUpdateTravelNoticesUseCaseFactory.create(travelNoticesEditingModuleParam, userSessionComponentImpl.requireCurrentUserUseCaseProvider, travelNoticesComponentImpl.travelNoticeNetworkServiceProvider, travelNoticesComponentImpl.cardsWithTravelNoticesRepositoryProvider, userSessionComponentImpl.provideDispatcherProvider);
      // Scoped to this editing component. A new editing component gets a new factory, while
      // repeated injections into the same component reuse one.
      this.travelNoticeEditingViewModelFactoryProvider = DoubleCheck.provider(TravelNoticesEditingModule_TravelNoticeEditingViewModelFactoryFactory.create(travelNoticesEditingModuleParam, travelNoticesComponentImpl.observeTravelNoticesDisplayOptionsUseCaseProvider, userSessionComponentImpl.requirePrimaryInstitutionUseCaseProvider, travelNoticesComponentImpl.getCardWithTravelNoticesUseCaseProvider, getUpdateTravelNoticesUseCaseProvider, travelNoticesComponentImpl.getDeleteTravelNoticesUseCaseProvider, travelNoticesComponentImpl.travelNoticesRouterProvider, userSessionComponentImpl.provideDispatcherProvider));
    }

    @Override
    public void inject(TravelNoticeEditingFragment travelNoticeEditingFragment) {
      injectTravelNoticeEditingFragment(travelNoticeEditingFragment);
    }

    private TravelNoticeEditingFragment injectTravelNoticeEditingFragment(
        TravelNoticeEditingFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, (GripBus) userSessionComponentImpl.provideGripBusProvider.get());
      // Every fragment injected through the same editing component receives the same factory
      // instance.
      TravelNoticeEditingFragment_MembersInjector.injectViewModelFactory(instance, travelNoticeEditingViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Holds the support module and parent references only; it has no providers of its own to
   * initialize.
   */
  private static final class FragmentComponentImpl implements FragmentComponent {
    private final DaggerAppComponent appComponent;

    private final UserSessionComponentImpl userSessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final SupportModule supportModule;

    private final FragmentComponentImpl fragmentComponentImpl = this;

    private FragmentComponentImpl(DaggerAppComponent appComponent,
        UserSessionComponentImpl userSessionComponentImpl,
        ActivityComponentImpl activityComponentImpl,
        SupportModule supportModuleParam) {
      this.appComponent = appComponent;
      this.userSessionComponentImpl = userSessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.supportModule = supportModuleParam;

    }

    /**
     * Builds a new factory and new conversation use cases on every call, since none of these
     * bindings are scoped here.
     */
    private SupportViewModelFactory supportViewModelFactory() {
      return SupportModule_SupportViewModelFactoryFactory.supportViewModelFactory(supportModule, userSessionComponentImpl.observePrimaryInstitutionUseCase(), ConversationsIntegrationModule_SyncInstitutionDetailsUseCaseFactory.syncInstitutionDetailsUseCase(userSessionComponentImpl.conversationsIntegrationModule), ConversationsIntegrationModule_ObserveInstitutionDetailsUseCaseFactory.observeInstitutionDetailsUseCase(userSessionComponentImpl.conversationsIntegrationModule), ConversationsIntegrationModule_CreateNewConversationUseCaseFactory.createNewConversationUseCase(userSessionComponentImpl.conversationsIntegrationModule), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(userSessionComponentImpl.operationModule), userSessionComponentImpl.darkModeDetector());
    }

  }
}

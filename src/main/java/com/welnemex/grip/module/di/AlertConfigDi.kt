/*
 * Wires the alert configuration feature for Dagger as a chain: the AlertConfigApi and error
 * handler become an API service, which feeds network data sources, then repositories, then use
 * cases, and finally the lambdas handed to AlertConfigFragmentFactory. Account and user alerts
 * form two parallel stacks that both use the same API service type, RequireCurrentUserUseCase and
 * GetCurrentUserContactInfoUseCase. The two repositories are the only @Singleton bindings in this
 * module, so every use case built here reaches the same repository instance within a component.
 * Every other provider builds a fresh object for each injection.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.account.usecase.GetAccountNameUseCase
import com.welnemex.android.alertconfig.api.AlertConfigApi
import com.welnemex.android.alertconfig.di.AlertConfigFragmentFactory
import com.welnemex.android.alertconfig.network.AlertConfigApiService
import com.welnemex.android.alertconfig.network.AlertConfigRetrofitApiService
import com.welnemex.android.alertconfig.presentation.AccountAlertCategoriesListViewModel as AccountAlertCategoryListViewModel
import com.welnemex.android.alertconfig.presentation.AccountAlertTypeSettingsViewModel as AccountAlertConfigViewModel
import com.welnemex.android.alertconfig.presentation.AccountAlertsListViewModel
import com.welnemex.android.alertconfig.useralerts.UserAlertTypeSettingsViewModel as UserAlertConfigViewModel
import com.welnemex.android.alertconfig.useralerts.UserAlertsListViewModel
import com.welnemex.android.alertconfig.repository.AccountAlertRepository
import com.welnemex.android.alertconfig.repository.UserAlertRepository
import com.welnemex.android.alertconfig.usecase.AvailableAccountAlertsDataSource
import com.welnemex.android.alertconfig.usecase.AvailableAccountAlertsNetworkDataSource
import com.welnemex.android.alertconfig.usecase.AvailableUserAlertsDataSource
import com.welnemex.android.alertconfig.usecase.AvailableUserAlertsNetworkDataSource
import com.welnemex.android.alertconfig.usecase.GetAccountAlertSingleUseCase
import com.welnemex.android.alertconfig.usecase.GetAccountAlertUseCase
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertCategoriesSingleUseCase
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertCategoriesUseCase
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsForCategorySingleUseCase
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsForCategoryUseCase
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsSingleUseCase
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsUseCase
import com.welnemex.android.alertconfig.usecase.GetCurrentUserContactInfoUseCase
import com.welnemex.android.alertconfig.usecase.GetUserAlertSingleUseCase
import com.welnemex.android.alertconfig.usecase.GetUserAlertUseCase
import com.welnemex.android.alertconfig.usecase.GetUserAlertsFlowUseCase
import com.welnemex.android.alertconfig.usecase.GetUserAlertsUseCase
import com.welnemex.android.alertconfig.usecase.UpdateAccountAlertConfigUseCase
import com.welnemex.android.alertconfig.usecase.UpdateUserAlertConfigSingleUseCase
import com.welnemex.android.alertconfig.usecase.UpdateUserAlertConfigUseCase
import com.welnemex.android.common.ui.welnemex.icons.IconResolver
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AlertConfigDi {
    /**
     * Binds the interface to the Retrofit-backed implementation, passing in the
     * DefaultApiErrorHandler that the service is built with.
     */
    @Provides
    fun provideAlertConfigApiService(
        alertConfigApi: AlertConfigApi,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): AlertConfigApiService = AlertConfigRetrofitApiService(
        alertConfigApi,
        defaultApiErrorHandler,
    )

    /**
     * The account data source also receives RequireCurrentUserUseCase, unlike the user data source
     * below, which gets only the API service.
     */
    @Provides
    fun provideAvailableAccountAlertsDataSource(
        alertConfigApiService: AlertConfigApiService,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ): AvailableAccountAlertsDataSource = AvailableAccountAlertsNetworkDataSource(
        alertConfigApiService,
        requireCurrentUserUseCase,
    )

    @Provides
    fun provideAvailableUserAlertsDataSource(
        alertConfigApiService: AlertConfigApiService,
    ): AvailableUserAlertsDataSource =
        AvailableUserAlertsNetworkDataSource(alertConfigApiService)

    /**
     * Singleton so that the list, fetch, category and update use cases all work through one
     * repository. Without the scope, each use case would get its own repository, and any state
     * that repository keeps would stop being shared.
     */
    @Provides
    @Singleton
    fun provideAccountAlertRepository(
        availableAccountAlertsDataSource: AvailableAccountAlertsDataSource,
    ): AccountAlertRepository = AccountAlertRepository(availableAccountAlertsDataSource)

    /**
     * Same single-instance rule as above, applied to the user alert stack.
     */
    @Provides
    @Singleton
    fun provideUserAlertRepository(
        availableUserAlertsDataSource: AvailableUserAlertsDataSource,
    ): UserAlertRepository = UserAlertRepository(availableUserAlertsDataSource)

    /**
     * Unscoped, so each injection builds a new use case, but each one wraps the singleton
     * AccountAlertRepository.
     */
    @Provides
    fun provideGetAvailableAccountAlertsUseCase(
        accountAlertRepository: AccountAlertRepository,
    ): GetAvailableAccountAlertsUseCase =
        GetAvailableAccountAlertsSingleUseCase(accountAlertRepository)

    @Provides
    fun provideGetAccountAlertUseCase(
        accountAlertRepository: AccountAlertRepository,
    ): GetAccountAlertUseCase = GetAccountAlertSingleUseCase(accountAlertRepository)

    @Provides
    fun provideGetAvailableAccountAlertCategoriesUseCase(
        accountAlertRepository: AccountAlertRepository,
    ): GetAvailableAccountAlertCategoriesUseCase =
        GetAvailableAccountAlertCategoriesSingleUseCase(accountAlertRepository)

    @Provides
    fun provideGetAvailableAccountAlertsForCategoryUseCase(
        accountAlertRepository: AccountAlertRepository,
    ): GetAvailableAccountAlertsForCategoryUseCase =
        GetAvailableAccountAlertsForCategorySingleUseCase(accountAlertRepository)

    /**
     * The concrete class is bound to itself. One resolved instance is passed to both the account
     * and the user config ViewModel factories.
     */
    @Provides
    fun provideGetCurrentUserContactInfoUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ): GetCurrentUserContactInfoUseCase =
        GetCurrentUserContactInfoUseCase(requireCurrentUserUseCase)

    /**
     * There is no declared return type, so the binding key is the inferred concrete
     * UpdateAccountAlertConfigUseCase. Declaring an interface return type would change what
     * consumers must ask for.
     */
    @Provides
    fun provideUpdateAccountAlertConfigUseCase(accountAlertRepository: AccountAlertRepository) =
        UpdateAccountAlertConfigUseCase(accountAlertRepository)

    /**
     * The list use case is bound to the Flow-based implementation, while the single-alert read and
     * update below are bound to Single implementations. All three also take
     * RequireCurrentUserUseCase.
     */
    @Provides
    fun provideGetUserAlertsUseCase(
        userAlertRepository: UserAlertRepository,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ): GetUserAlertsUseCase = GetUserAlertsFlowUseCase(userAlertRepository, requireCurrentUserUseCase)

    @Provides
    fun provideGetUserAlertUseCase(
        userAlertRepository: UserAlertRepository,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ): GetUserAlertUseCase =
        GetUserAlertSingleUseCase(userAlertRepository, requireCurrentUserUseCase)

    @Provides
    fun provideUpdateUserAlertConfigUseCase(
        userAlertRepository: UserAlertRepository,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ): UpdateUserAlertConfigUseCase =
        UpdateUserAlertConfigSingleUseCase(userAlertRepository, requireCurrentUserUseCase)

    /**
     * Every use case is resolved once, when this factory is provided, and then captured by the
     * lambdas. Each lambda call builds a new ViewModel factory around those same instances. The
     * lambdas are passed positionally, so their order must match the AlertConfigFragmentFactory
     * constructor.
     */
    @Provides
    fun provideAlertConfigFragmentFactory(
        iconResolver: IconResolver,
        getAvailableAccountAlertCategoriesUseCase: GetAvailableAccountAlertCategoriesUseCase,
        getAvailableAccountAlertsForCategoryUseCase: GetAvailableAccountAlertsForCategoryUseCase,
        getAccountAlertUseCase: GetAccountAlertUseCase,
        getCurrentUserContactInfoUseCase: GetCurrentUserContactInfoUseCase,
        updateAccountAlertConfigUseCase: UpdateAccountAlertConfigUseCase,
        getAccountNameUseCase: GetAccountNameUseCase,
        getUserAlertsUseCase: GetUserAlertsUseCase,
        getUserAlertUseCase: GetUserAlertUseCase,
        updateUserAlertConfigUseCase: UpdateUserAlertConfigUseCase,
        dispatchers: DispatcherProvider,
    ): AlertConfigFragmentFactory = AlertConfigFragmentFactory(
        iconResolver,
        {
            // The ViewModel names used in these lambdas are import aliases. The imported classes
            // are AccountAlertCategoriesListViewModel, AccountAlertTypeSettingsViewModel and
            // UserAlertTypeSettingsViewModel.
            AccountAlertCategoryListViewModel.Factory(
                getAvailableAccountAlertCategoriesUseCase,
                getAccountNameUseCase,
                dispatchers,
            )
        },
        {
            AccountAlertsListViewModel.Factory(
                getAvailableAccountAlertsForCategoryUseCase,
                dispatchers,
            )
        },
        {
            AccountAlertConfigViewModel.Factory(
                getAccountAlertUseCase,
                getCurrentUserContactInfoUseCase,
                updateAccountAlertConfigUseCase,
                dispatchers,
            )
        },
        {
            // This is the one factory built without the dispatcher provider; it receives the user
            // alerts use case alone.
            UserAlertsListViewModel.Factory(getUserAlertsUseCase)
        },
        {
            // Shares the same GetCurrentUserContactInfoUseCase instance with the account config
            // factory above, but takes the user-side read and update use cases.
            UserAlertConfigViewModel.Factory(
                getUserAlertUseCase,
                getCurrentUserContactInfoUseCase,
                updateUserAlertConfigUseCase,
                dispatchers,
            )
        },
    )
}

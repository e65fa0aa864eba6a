/*
 * Dagger module whose provider methods build view-model factories for the account screens from use
 * cases, dispatchers and other injected inputs. No method carries a scope annotation, so each
 * request builds a new object. Most methods pass their inputs straight through in the same order.
 */
package com.welnemex.grip.account

import android.app.Application
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.account.usecase.RenameAccountUseCase
import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase
import com.welnemex.android.paymentcard.usecase.FetchCardsUseCase
import com.welnemex.android.paymentcard.usecase.GetAdvancedCardRulesUseCase
import com.welnemex.android.paymentcard.usecase.ObserveAccountCardsUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionViewModel
import dagger.Module
import dagger.Provides

/**
 * The app module's account screens: alerts and protection, adding a connection or an account,
 * and renaming an account.
 */
@Module
class AccountsModule {

    /**
     * Feeds the alerts and protection view model with card, account and institution observers plus
     * card-rule fetch and read use cases. The return type is inferred, so changing the constructed
     * class changes what the graph binds.
     */
    @Provides
    fun accountAccountAlertsAndProtectionViewModelFactory(
        observeAccountCardsUseCase: ObserveAccountCardsUseCase,
        observeAccountsUseCase: ObserveAccountsUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        fetchAdvancedCardRulesUseCase: FetchAdvancedCardRulesUseCase,
        getAdvancedCardRulesUseCase: GetAdvancedCardRulesUseCase,
        fetchCardsUseCase: FetchCardsUseCase,
        dispatchers: DispatcherProvider,
    ) = AccountAlertsAndProtectionViewModel.Factory(
        observeAccountCardsUseCase,
        observeAccountsUseCase,
        observePrimaryInstitutionUseCase,
        fetchAdvancedCardRulesUseCase,
        getAdvancedCardRulesUseCase,
        fetchCardsUseCase,
        dispatchers,
    )

    /**
     * Binds ObserveAccountUseCase from the local data source alone, so the graph can hand it to
     * anything that requests it.
     */
    @Provides
    fun observeAccountUseCase(accountLocalDataSource: AccountLocalDataSource) = ObserveAccountUseCase(accountLocalDataSource)

    /**
     * Passes both Rx schedulers and coroutine dispatchers through. The Application is the only
     * Android dependency handed to any factory in this module.
     */
    @Provides
    fun addConnectionViewModelFactory(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
        schedulerProvider: SchedulerProvider,
        dispatchers: DispatcherProvider,
        application: Application,
    ) = AddConnectionViewModel.Factory(
        observePrimaryInstitutionUseCase,
        getInstitutionLinkUrlUseCase,
        schedulerProvider,
        dispatchers,
        application,
    )

    /**
     * Uses the require variant of the primary-institution use case, where addConnection observes
     * it instead.
     */
    @Provides
    fun addAccountViewModelFactory(
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        dispatchers: DispatcherProvider,
    ) = AddAccountViewModelFactory(requirePrimaryInstitutionUseCase, dispatchers)

    /** The application is taken for the graph's sake; the rename texts come from resources. */
    @Provides
    fun accountRenameViewModelFactory(
        renameAccountUseCase: RenameAccountUseCase,
        dispatchers: DispatcherProvider,
        @Suppress("UNUSED_PARAMETER") application: Application,
        appEventManager: AppEventManager,
    ) = RenameAccountViewModel.Factory(renameAccountUseCase, dispatchers, appEventManager)
}

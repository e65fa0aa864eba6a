/*
 * Wires the card management screens into Dagger: one fragment factory plus the list, details and
 * routing view model factories it hands out. Each view model factory is built from observe, fetch
 * or update use cases plus a DispatcherProvider. The fragment factory holds only lambdas that ask
 * Dagger for those factories. Nothing here is scoped, so Dagger runs these methods again for each
 * request instead of caching a result.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.paymentcard.navigation.CardManagementFragmentFactory
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository
import com.welnemex.android.paymentcard.presentation.CardManagementDetailsViewModel
import com.welnemex.android.paymentcard.presentation.CardManagementListViewModel
import com.welnemex.android.paymentcard.presentation.CardManagementRoutingViewModel
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase
import com.welnemex.android.paymentcard.usecase.ObserveAccountCardsUseCase
import com.welnemex.android.paymentcard.usecase.ObserveCardUseCase
import com.welnemex.android.paymentcard.usecase.UpdateCardStatusUseCase
import com.welnemex.android.utils.DispatcherProvider
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class CardManagementDi {
    /**
     * Takes Provider handles rather than the factories themselves, so no view model factory is
     * built while this fragment factory is created. Each lambda call runs Provider.get(), which
     * for these unscoped bindings builds a fresh factory every time, so the fragment factory
     * should not rely on getting the same instance twice.
     */
    @Provides
    fun cardManagementFragmentFactory(
        cardManagementListViewModelFactory: Provider<CardManagementListViewModel.Factory>,
        cardManagementDetailsViewModelFactory: Provider<CardManagementDetailsViewModel.Factory>,
        cardManagementRoutingViewModelFactory: Provider<CardManagementRoutingViewModel.Factory>
    ): CardManagementFragmentFactory {
        return CardManagementFragmentFactory(
            cardManagementListViewModelFactory = { cardManagementListViewModelFactory.get() },
            cardManagementDetailsViewModelFactory = { cardManagementDetailsViewModelFactory.get() },
            cardManagementRoutingViewModelFactory = { cardManagementRoutingViewModelFactory.get() }
        )
    }

    /**
     * The list screen only observes data: the account, its cards and the primary institution. It
     * has no use case that writes anything, and its threading comes from the injected dispatchers.
     */
    @Provides
    fun cardManagementListViewModelFactory(
        observeAccountUseCase: ObserveAccountUseCase,
        observeAccountCardsUseCase: ObserveAccountCardsUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        dispatchers: DispatcherProvider
    ): CardManagementListViewModel.Factory {
        return CardManagementListViewModel.Factory(
            observeAccountUseCase = observeAccountUseCase,
            observeAccountCardsUseCase = observeAccountCardsUseCase,
            observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
            dispatchers = dispatchers
        )
    }

    /**
     * The details screen is the one factory in this module that can change a card, through
     * UpdateCardStatusUseCase. It also both fetches advanced card rules and gets their repository,
     * which is injected as repository but passed on under the name advancedCardRulesRepository.
     */
    @Provides
    fun cardManagementDetailsViewModelFactory(
        observeAccountUseCase: ObserveAccountUseCase,
        observeCardUseCase: ObserveCardUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        updateCardStatusUseCase: UpdateCardStatusUseCase,
        fetchAdvancedCardRulesUseCase: FetchAdvancedCardRulesUseCase,
        repository: AdvancedCardRulesRepository,
        dispatchers: DispatcherProvider,
    ): CardManagementDetailsViewModel.Factory {
        return CardManagementDetailsViewModel.Factory(
            observeAccountUseCase = observeAccountUseCase,
            observeCardUseCase = observeCardUseCase,
            observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
            updateCardStatusUseCase = updateCardStatusUseCase,
            advancedCardRulesRepository = repository,
            fetchAdvancedCardRulesUseCase = fetchAdvancedCardRulesUseCase,
            dispatchers = dispatchers,
        )
    }

    /**
     * Routing gets the one-shot GetPrimaryInstitutionUseCase, passed on as getInstitutionUseCase,
     * instead of the observing variant the other two screens use. Like the details screen, it also
     * receives the advanced card rules fetch.
     */
    @Provides
    fun cardManagementRoutingViewModelFactory(
        getInstitutionUseCase: GetPrimaryInstitutionUseCase,
        fetchAdvancedCardRulesUseCase: FetchAdvancedCardRulesUseCase,
        dispatchers: DispatcherProvider
    ): CardManagementRoutingViewModel.Factory {
        return CardManagementRoutingViewModel.Factory(
            getInstitutionUseCase = getInstitutionUseCase,
            fetchAdvancedCardRulesUseCase = fetchAdvancedCardRulesUseCase,
            dispatchers = dispatchers
        )
    }
}

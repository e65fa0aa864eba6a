/*
 * Dagger module that builds the card alerts and protections screen's dependency graph: the view
 * model factory gets the use cases for reading alerts and protections, reading advanced rules and
 * updating rules, plus coroutine dispatchers. ObserveAdvancedCardRulesUseCase is built from the
 * advanced rules repository and Rx schedulers, then fed into GetCardAlertsAndProtectionsUseCase
 * along with the current user and the card stream. UpdateCardRulesUseCase takes the network
 * service, the local data source and the same repository type. None of these bindings carry a
 * scope annotation, so Dagger builds a new instance for every injection.
 */
package com.welnemex.grip.cardmanagement

import com.welnemex.android.paymentcard.network.PaymentCardNetworkService
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.paymentcard.usecase.GetAdvancedCardRulesUseCase
import com.welnemex.android.paymentcard.usecase.GetCardAlertsAndProtectionsUseCase
import com.welnemex.android.paymentcard.usecase.ObserveAdvancedCardRulesUseCase
import com.welnemex.android.paymentcard.usecase.ObserveCardUseCase
import com.welnemex.android.paymentcard.usecase.UpdateCardRulesUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.cardmanagement.alertsandprotections.CardAlertsAndProtectionsViewModel
import dagger.Module
import dagger.Provides

@Module
class CardManagementModule {
    /**
     * Hands the view model a factory rather than an instance, so the view model itself is created
     * later by whoever holds the factory.
     */
    @Provides
    fun provideCardAlertsAndProtectionsFactory(
        getCardAlertsAndProtectionsUseCase: GetCardAlertsAndProtectionsUseCase,
        getAdvancedCardRulesUseCase: GetAdvancedCardRulesUseCase,
        updateCardRulesUseCase: UpdateCardRulesUseCase,
        dispatchers: DispatcherProvider
    ) = CardAlertsAndProtectionsViewModel.Factory(
        getCardAlertsAndProtectionsUseCase,
        getAdvancedCardRulesUseCase,
        updateCardRulesUseCase,
        dispatchers
    )

    /**
     * Exposed as its own binding because GetCardAlertsAndProtectionsUseCase below asks for it by
     * type.
     */
    @Provides
    fun observeAdvancedCardRulesUseCase(
        advancedCardRulesRepository: AdvancedCardRulesRepository,
        schedulers: SchedulerProvider
    ) = ObserveAdvancedCardRulesUseCase(
        advancedCardRulesRepository,
        schedulers
    )

    /**
     * Combines the current user, the observed card and the observed advanced rules into the single
     * use case the factory consumes.
     */
    @Provides
    fun provideGetCardAlertsAndProtectionsUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        observeCardUseCase: ObserveCardUseCase,
        observeAdvancedCardRulesUseCase: ObserveAdvancedCardRulesUseCase
    ) = GetCardAlertsAndProtectionsUseCase(
        requireCurrentUserUseCase,
        observeCardUseCase,
        observeAdvancedCardRulesUseCase
    )

    /**
     * Writes go through both the network service and the local data source, while the repository
     * is the same type the observe use case reads from.
     */
    @Provides
    fun provideUpdateCardRulesUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        paymentCardNetworkService: PaymentCardNetworkService,
        paymentCardLocalDataSource: PaymentCardLocalDataSource,
        advancedCardRulesRepository: AdvancedCardRulesRepository
    ) = UpdateCardRulesUseCase(
        requireCurrentUserUseCase,
        paymentCardNetworkService,
        paymentCardLocalDataSource,
        advancedCardRulesRepository
    )
}

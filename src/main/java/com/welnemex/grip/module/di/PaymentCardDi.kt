/*
 * Declares the Dagger bindings for payment cards. It wires a Ktor HTTP client and the error
 * handler into the card network service and builds the card use cases on top of that service. The
 * status repository is the only scoped binding, so the in-flight observer and the status updater
 * that receive it see the same instance within a component. Every other binding is rebuilt on each
 * injection.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.paymentcard.network.KtorPaymentCardNetworkService
import com.welnemex.android.paymentcard.network.PaymentCardNetworkService
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.paymentcard.persistence.PaymentCardStatusRepository
import com.welnemex.android.paymentcard.usecase.ObserveAccountCardsUseCase
import com.welnemex.android.paymentcard.usecase.ObserveCardsBeingUpdatedUseCase
import com.welnemex.android.paymentcard.usecase.UpdateCardStatusUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

import dagger.Module
import dagger.Provides

import io.ktor.client.HttpClient

import javax.inject.Singleton

/**
 * Payment cards: the card service, status changes and the cards whose status change is in flight.
 * The status repository is the one shared piece, so the dashboard sees the updates that the card
 * screens start.
 */
@Module
class PaymentCardDi {

    /**
     * Bound to the interface so consumers do not depend on the Ktor implementation; a new service
     * is built for each injection.
     */
    @Provides
    fun paymentCardNetworkService(
        httpClient: HttpClient,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): PaymentCardNetworkService = KtorPaymentCardNetworkService(httpClient, defaultApiErrorHandler)

    @Provides
    @Singleton
    fun paymentCardStatusRepository(): PaymentCardStatusRepository = PaymentCardStatusRepository()

    @Provides
    fun observeCardsBeingUpdatedUseCase(
        paymentCardStatusRepository: PaymentCardStatusRepository,
    ): ObserveCardsBeingUpdatedUseCase = ObserveCardsBeingUpdatedUseCase(paymentCardStatusRepository)

    @Provides
    fun updateCardStatusUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        paymentCardLocalDataSource: PaymentCardLocalDataSource,
        paymentCardStatusRepository: PaymentCardStatusRepository,
        paymentCardNetworkService: PaymentCardNetworkService,
    ): UpdateCardStatusUseCase = UpdateCardStatusUseCase(
        requireCurrentUserUseCase,
        paymentCardLocalDataSource,
        paymentCardStatusRepository,
        paymentCardNetworkService,
    )

    /**
     * Reads cards only from the local data source and does not touch the network service or the
     * status repository.
     */
    @Provides
    fun observeAccountCardsUseCase(
        paymentCardLocalDataSource: PaymentCardLocalDataSource,
    ): ObserveAccountCardsUseCase = ObserveAccountCardsUseCase(paymentCardLocalDataSource)
}

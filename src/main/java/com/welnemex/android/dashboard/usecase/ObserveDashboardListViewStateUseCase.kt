/*
 * Builds the dashboard's list view state from the user's dashboard configuration by turning each
 * configured card into its own view-state stream and combining those streams into one list that
 * keeps the configuration order. When a new configuration arrives, switchMap drops the card
 * streams of the previous one. Until the first combined list with no Loading card, most card
 * streams start with a Loading placeholder and are subscribed after a delay that grows with their
 * position. A flag shared across builds then switches this off for streams built later, and each
 * emitted list is pushed to the log queue.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.dashboard.model.DashboardCardType
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlowable

class ObserveDashboardListViewStateUseCase(
    private val observeUserDashboardConfigurationUseCase: ObserveUserDashboardConfigurationUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val observeCardManagementViewStateUseCase: ObserveCardManagementViewStateUseCase,
    private val observeTransactionCardViewStateUseCase: ObserveTransactionCardViewStateUseCase,
    private val observeDepositsCardViewStateUseCase: ObserveDepositsCardViewStateUseCase,
    private val observePluginFrameworkCardViewStateUseCase: ObservePluginFrameworkCardViewStateUseCase,
    private val observePaymentCardViewStateUseCase: ObservePaymentCardViewStateUseCase,
    private val observeDashboardMessagesUseCase: ObserveDashboardMessagesUseCase,
    private val observeTransfersCardViewStateUseCase: ObserveTransfersCardViewStateUseCase,
    private val observeAdCardViewStateUseCase: ObserveAdCardViewStateUseCase,
    schedulers: SchedulerProvider,
) : ObservingUseCase<ObserveDashboardListViewStateUseCase.Params, DashboardListViewState>(
    schedulers
) {
    data class Params(
        // Plugin card requests a refresh through the MutableStateFlow
        val pluginCardRefresher: MutableStateFlow<Int>,
    )

    /**
     * Starts true and is set to false once a combined list holds no Loading card, and nothing
     * shown sets it back. It is read only when card streams are built, so it affects only
     * configurations that arrive after the first fully loaded list.
     */
    private val shouldStartWithLoading = AtomicBoolean(true)

    /**
     * distinctUntilChanged keeps an equal configuration from tearing down and rebuilding every
     * card stream, and switchMap cancels the previous card streams whenever a different
     * configuration arrives.
     */
    override fun buildFlowable(input: Params): Flowable<DashboardListViewState> =
        observeUserDashboardConfigurationUseCase.observe().asFlowable().distinctUntilChanged()
            .switchMap { dashboardConfiguration ->
                val cardViewStateFlowables: List<Flowable<out DashboardCardViewState>> =
                    dashboardConfiguration.cards.mapIndexed { configIndex, configuration ->
                        val viewStateFlowable: Flowable<out DashboardCardViewState> = when (configuration.card.type) {
                            // The plugin card gets the shared refresher flow, so it can emit again
                            // whenever a new value is set on that flow.
                            DashboardCardType.PLUGIN_FRAMEWORK -> observePluginFrameworkCardViewStateUseCase.observe(
                                input.pluginCardRefresher,
                                configuration
                            ).asFlowable().startWithLoadingInParallel(configIndex, configuration)
                            DashboardCardType.PAYMENTS -> observePaymentCardViewStateUseCase.buildFlowable(
                                configuration
                            )
                                .startWithLoadingInParallel(configIndex, configuration)
                            DashboardCardType.CARD_MANAGEMENT -> observeCardManagementViewStateUseCase.observe(
                                configuration
                            ).asFlowable().startWithLoadingInParallel(configIndex, configuration)
                            DashboardCardType.TRANSACTIONS -> observeTransactionCardViewStateUseCase.buildFlowable(
                                configuration
                            ).startWithLoadingInParallel(configIndex, configuration)
                            DashboardCardType.REMOTE_DEPOSITS -> observeDepositsCardViewStateUseCase.observe(
                                configuration
                            ).asFlowable().startWithLoadingInParallel(configIndex, configuration)
                            DashboardCardType.MESSAGES -> observeDashboardMessagesUseCase.observe(
                                configuration
                            ).asFlowable().startWithLoadingInParallel(configIndex, configuration)
                            DashboardCardType.TRANSFERS -> observeTransfersCardViewStateUseCase.observe(
                                configuration
                            ).asFlowable().startWithLoadingInParallel(configIndex, configuration)
                            // filterNotNull holds back the Support state until a primary
                            // institution exists. Until then the card shows only its Loading
                            // placeholder, and if loading is no longer expected, the whole
                            // combined list waits.
                            DashboardCardType.SUPPORT -> observePrimaryInstitutionUseCase.observe().filterNotNull()
                                .map { primaryInstitution ->
                                    DashboardCardViewState.Support(
                                        configuration,
                                        primaryInstitution.abilities.conversationsEnabled,
                                        primaryInstitution.phoneNumber,
                                        primaryInstitution.contactEmail,
                                    )
                                }.asFlowable()
                                .startWithLoadingInParallel(configIndex, configuration)

                            // The AD card has no Loading placeholder and no delay, so no combined
                            // list is emitted until the ad stream emits its first value.
                            DashboardCardType.AD ->
                                observeAdCardViewStateUseCase.buildFlowable(configuration)
                                    .subscribeOn(schedulers.io())
                        }
                        viewStateFlowable
                    }
                /**
                 * combineLatest over an empty list completes without emitting, so a configuration
                 * with no cards needs an explicit empty list.
                 */
                if (cardViewStateFlowables.isEmpty()) {
                    Flowable.just(
                        DashboardListViewState(
                            emptyList(),
                            dashboardConfiguration.shiftLastPositionRight,
                            dashboardConfiguration.isDefaultConfig
                        )
                    )
                } else {
                    // combineLatest emits only after every card stream has emitted at least once.
                    // Its values arrive in the order of cardViewStateFlowables, which follows the
                    // configuration, and come in untyped, so each one is cast back to
                    // DashboardCardViewState.
                    Flowable.combineLatest<Any?, DashboardListViewState>(
                        cardViewStateFlowables
                    ) { cardViewStates ->
                        if (cardViewStates.none { it is DashboardCardViewState.Loading }) {
                            // For example, a first list of Loading, Loading, Payments keeps the
                            // flag true. A later list with three real states sets it false.
                            shouldStartWithLoading.set(false)
                        }

                        DashboardListViewState(
                            cardViewStates.map { it as DashboardCardViewState },
                            dashboardConfiguration.shiftLastPositionRight,
                            dashboardConfiguration.isDefaultConfig,
                        )
                    }
                }
            }.doOnNext { state ->
                Logs.pushMessageOnQueue("dashboardClassCast", "Emitting cards: ${state.cards.mapIndexed { index, viewState ->
                    "[${index}] ${viewState.javaClass.simpleName}"
                }.joinToString()}")
            }

    /**
     * Starts each observe call with the DashboardCardViewState.Loading while loading is still
     * expected, delaying the subscription by the card's index.
     */
    private fun <T : DashboardCardViewState> Flowable<T>.startWithLoadingInParallel(
        configIndex: Int,
        configuration: UserDashboardCardConfiguration
    ): Flowable<DashboardCardViewState> =
        cast(DashboardCardViewState::class.java)
            .let { flowable ->
                if (shouldStartWithLoading.get()) {
                    // startWith emits the Loading placeholder at once, before the delayed source
                    // is subscribed. With the 50 ms factor, the card at index 0 subscribes
                    // immediately and the card at index 2 subscribes after 100 ms.
                    flowable.delaySubscription(VIEW_STATE_DELAY_FACTOR * configIndex, TimeUnit.MILLISECONDS)
                        .startWith(DashboardCardViewState.Loading(configuration))
                } else {
                    // Once loading is no longer expected, the card stream is used as is, with no
                    // placeholder and no delay.
                    flowable
                }
            }
            .subscribeOn(schedulers.io())

    companion object {
        // Milliseconds of subscription delay per card index, used only while
        // shouldStartWithLoading is true.
        private const val VIEW_STATE_DELAY_FACTOR = 50L
    }
}

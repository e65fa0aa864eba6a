/*
 * Streams the ad card state for one dashboard card: an empty state first, then a loaded state for
 * each ad the ad use case delivers. Clearing also clears that use case.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class ObserveAdCardViewStateUseCase(
    private val getDashboardAdUseCase: GetDashboardAdUseCase,
    schedulers: SchedulerProvider
) : ObservingUseCase<UserDashboardCardConfiguration, DashboardCardViewState.Ad>(schedulers) {
    override fun buildFlowable(input: UserDashboardCardConfiguration): Flowable<DashboardCardViewState.Ad> =
        Flowable.defer {
            // Defer gives each subscriber its own processor and its own ad request.
            val target = PublishProcessor.create<DashboardCardViewState.Ad>()
            // Subscribing to the processor triggers the ad request, and startWith makes that
            // happen after the empty state is emitted.
            target.doOnSubscribe {
                loadAd(input, target)
            }.startWith(DashboardCardViewState.Ad.Empty(input))
        }

    private fun loadAd(
        input: UserDashboardCardConfiguration,
        target: PublishProcessor<DashboardCardViewState.Ad>
    ) {
        getDashboardAdUseCase.execute(
            input.card.id,
            { ad -> target.onNext(DashboardCardViewState.Ad.Loaded(input, ad)) }
        )
    }

    override fun clear() {
        super.clear()
        getDashboardAdUseCase.clear()
    }

}

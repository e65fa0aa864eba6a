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
    /**
     * A shared PublishProcessor sends each loaded ad to every current subscriber and keeps none
     * for later ones.
     */
    private val processor: PublishProcessor<DashboardCardViewState.Ad> =
        PublishProcessor.create()

    override fun buildFlowable(input: UserDashboardCardConfiguration): Flowable<DashboardCardViewState.Ad> =
        processor.doOnSubscribe {
            loadAd(input)
        }.startWith(DashboardCardViewState.Ad.Empty(input))

    private fun loadAd(input: UserDashboardCardConfiguration) {
        getDashboardAdUseCase.execute(
            input.card.id,
            { ad -> processor.onNext(DashboardCardViewState.Ad.Loaded(input, ad)) }
        )
    }

    /**
     * Also clears the ad use case.
     */
    override fun clear() {
        super.clear()
        getDashboardAdUseCase.clear()
    }

}

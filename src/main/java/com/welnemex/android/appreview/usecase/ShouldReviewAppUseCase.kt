/*
 * Emits whether the app should prompt for a review, and checks again each time the stored event
 * counts change.
 */
package com.welnemex.android.appreview.usecase

import com.welnemex.android.appreview.AppEvent
import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class ShouldReviewAppUseCase(
  val manager: AppEventManager,
  schedulers: SchedulerProvider
) : ObservingUseCase<Unit, Boolean>(schedulers) {
  /**
   * The result is true if any event meets its count threshold while more than 24 hours have passed
   * since the last rate request and future events are not ignored. An empty count map gives false.
   * LATEST keeps only the newest map when downstream lags.
   */
  override fun buildFlowable(input: Unit): Flowable<Boolean> =
    manager.observeEventCounts().toFlowable(BackpressureStrategy.LATEST)
      .map { eventsToCounts ->
        eventsToCounts.entries.map { entry ->
          entry.key.hasMetEventCountThresholdWith(entry.value)
                  && manager.getTimeOfRateRequest().plusHours(24).isBeforeNow
                  && !manager.isIgnoringFutureEvents()
        }.any { it }
      }

  /**
   * For example, two RDC events pass the threshold, while two payments fail because payments need
   * three.
   */
  private fun AppEvent.hasMetEventCountThresholdWith(count: Int): Boolean = when (this) {
    AppEvent.SUCCESSFUL_ACCOUNT_RENAME,
    AppEvent.SUCCESSFUL_RECURRING_TRANSFER_SCHEDULE,
    AppEvent.SUCCESSFUL_CONFIGURE_DASHBOARD -> count >= 1

    AppEvent.SUCCESSFUL_RDC -> count >= 2
    AppEvent.SUCCESSFUL_PAYMENT,
    AppEvent.SUCCESSFUL_TRANSFER -> count >= 3
  }
}

/*
 * Holds whether the review prompt shows: it starts hidden, follows what the review use case
 * reports, and each of the three user choices hides it again. Rating and declining tell the event
 * manager to ignore future events, while remind-later records the request time and then wipes the
 * counted events. The use case subscription lives as long as the view model and ends in onCleared.
 */
package com.welnemex.grip.appreview

import androidx.lifecycle.ViewModel
import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.appreview.usecase.ShouldReviewAppUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.utils.observe
import org.joda.time.DateTime

/**
 * Asks for an app review once the user's successful actions reach their thresholds. Rating the
 * app or declining stops the prompts for good; "later" starts counting again and waits at least a
 * day.
 */
class AppReviewViewModel(
    private val shouldReviewAppUseCase: ShouldReviewAppUseCase,
    private val appEventManager: AppEventManager,
) : ViewModel() {

    val viewState = NonNullMutableLiveData(AppReviewViewState(showAppReviewPrompt = false))

    /**
     * The initial false state stays until the use case first emits.
     */
    init {
        shouldReviewAppUseCase.observe { shouldReview ->
            viewState.value = AppReviewViewState(showAppReviewPrompt = shouldReview)
        }
    }

    fun onRateNow() {
        appEventManager.setIgnoringFutureEvents(true)
        viewState.value = AppReviewViewState(showAppReviewPrompt = false)
    }

    fun onNoThanks() {
        appEventManager.setIgnoringFutureEvents(true)
        viewState.value = AppReviewViewState(showAppReviewPrompt = false)
    }

    fun onRemindMeLater() {
        appEventManager.setTimeOfRateRequest(DateTime.now())
        appEventManager.clearAllEvents()
        viewState.value = AppReviewViewState(showAppReviewPrompt = false)
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the observation started in init, so the use case no longer writes to viewState once
        // the view model is gone.
        shouldReviewAppUseCase.clear()
    }

    class Factory(
        private val shouldReviewAppUseCase: ShouldReviewAppUseCase,
        private val appEventManager: AppEventManager,
    ) {
        fun create() = viewModelFactory { AppReviewViewModel(shouldReviewAppUseCase, appEventManager) }
    }
}

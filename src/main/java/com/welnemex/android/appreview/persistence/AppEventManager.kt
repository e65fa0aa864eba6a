package com.welnemex.android.appreview.persistence

import com.welnemex.android.appreview.AppEvent
import io.reactivex.Observable
import org.joda.time.DateTime

/**
 * Counts the user's successful actions and remembers when the app last asked for a review.
 */
interface AppEventManager {
    fun incrementEventCount(event: AppEvent)

    fun clearAllEvents()

    fun getTimeOfRateRequest(): DateTime

    fun setTimeOfRateRequest(time: DateTime)

    fun isIgnoringFutureEvents(): Boolean

    fun setIgnoringFutureEvents(isIgnored: Boolean)

    /**
     * The count of every event, emitted again whenever one changes.
     */
    fun observeEventCounts(): Observable<Map<AppEvent, Int>>
}

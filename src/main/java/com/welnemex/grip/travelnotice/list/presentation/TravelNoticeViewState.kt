/*
 * State of the list screen: one row per notice, plus screen-wide flags for card statuses, the
 * blocked card ids and the add button.
 */
package com.welnemex.grip.travelnotice.list.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardId
import java.util.Date

/**
 * Only NORMAL rows are editable; the two other states mark a failed creation, one while it is
 * being sent again.
 */
enum class TravelNoticeViewStatus {
    NORMAL,
    FAILED_CREATION,
    RETRYING_CREATION,
}

/** One row of the travel notice list. */
data class TravelNoticeViewState(
    val card: Card,
    val destination: String,
    val startDate: Date,
    val endDate: Date,
    val accountNameProvider: StringProvider,
    val isEditable: Boolean,
    val status: TravelNoticeViewStatus,
)

data class TravelNoticesListViewState(
    val notices: List<TravelNoticeViewState> = emptyList(),
    val canShowCardStatuses: Boolean = false,
    val internationallyBlockedCards: Set<CardId> = emptySet(),
    val canAddNotice: Boolean = false,
)

/*
 * The data class is both the model state and the view state. Its derived vals are computed once,
 * each time a copy is made. The activity list is filtered by the selected tab and then split into
 * pending and completed items. A null activity list flows through as null lists, which stands for
 * "not loaded".
 */
package com.welnemex.zelle.ui.activity

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.activity.model.Activity
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.CurrencySyntax
import com.welnemex.zelle.ui.common.model.extensions.formattedValue
import com.welnemex.zelle.ui.common.viewmodels.mappers.mapToAvatarViewState

data class ActivityOverviewModelState(
    override val activityLoading: Boolean,
    val activities: List<Activity>?,
    val selectedTab: Tab,
    val expandedTabs: Set<Tab>,
    override val dialogState: ConfirmationDialogViewState?,
) : ActivityOverviewViewState, CurrencySyntax {

    /**
     * One header per Tab constant, in declaration order, with only the selectedTab header marked
     * selected; for example, ALL selected gives true, false, false.
     */
    override val activityTabs = Tab.values().map {
        ActivityTab(StringProvider.stringProviderForResource(it.title), it == selectedTab)
    }

    /**
     * ALL keeps every activity, and SENT or RECEIVED keep one direction; this is null whenever
     * activities is null.
     */
    private val tabActivity = activities?.filter {
        when (selectedTab) {
            Tab.ALL -> true
            Tab.SENT -> it.direction == Activity.Direction.SENT
            Tab.RECEIVED -> it.direction == Activity.Direction.RECEIVED
        }
    }

    /**
     * Each activity is PENDING or COMPLETED, so it lands in exactly one list; limitPending is true
     * unless the user expanded this tab.
     */
    override val activityOverview = ActivityOverview(
        pendingActivity = tabActivity?.filter { it.status == Activity.Status.PENDING }?.map { it.toItem() },
        pastActivity = tabActivity?.filter { it.status == Activity.Status.COMPLETED }?.map { it.toItem() },
        emptyString = StringProvider.stringProviderForResource(R.string.zelle_no_activity),
        emptyCompletedString = StringProvider.stringProviderForResource(R.string.zelle_no_completed_activity),
        emptyCompletedIcon = R.drawable.icon_circle_dollar_24,
        tab = selectedTab,
        limitPending = selectedTab !in expandedTabs,
    )

    override val progressMessage: StringProvider? = null

    private fun Activity.toItem(): ActivityItem {
        // The row shows the name, or else the formatted token, or else an empty string.
        val otherParty = name ?: token?.formattedValue.orEmpty()
        // Splitting on spaces drives the initials: "First Middle Last" gives first "First" and
        // last "Last", a one-word name gives no last, and a missing name gives first "".
        val names = name.orEmpty().split(" ")
        return ActivityItem(
            activityId = id,
            avatarViewState = mapToAvatarViewState(null, names.first(), names.drop(1).lastOrNull()),
            name = StringProvider.stringProviderForString(otherParty),
            description = StringProvider.stringProviderForResource(
                when {
                    // A request id wins over direction, so a request always reads as "requested
                    // from you".
                    id is com.welnemex.zelle.core.activity.model.ActivityId.RequestId -> R.string.zelle_activity_requested_from_you
                    direction == Activity.Direction.SENT -> R.string.zelle_activity_you_sent
                    else -> R.string.zelle_activity_you_received
                },
            ),
            amount = StringProvider.stringProviderForString("$" + amount.format()),
        )
    }
}

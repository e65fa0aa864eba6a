/*
 * Builds the rows of the activity overview list from the current view state: the send and request
 * buttons, the title and tabs, then pending and past activity. Each build reads state, picks a
 * loading, empty or populated layout, and wraps each activity in a one-element model list that is
 * then flattened. Rows get fixed string ids, or ids built from the activity id and position, which
 * keep row identity stable between rebuilds. Clicks are passed back through the constructor
 * callbacks.
 */
package com.welnemex.zelle.ui.activity

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.zelle.core.activity.model.ActivityId
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.activity.items.ActivityButtonModel
import com.welnemex.zelle.ui.activity.items.ActivityEmptyGroupModel
import com.welnemex.zelle.ui.activity.items.ActivityEmptyModel
import com.welnemex.zelle.ui.activity.items.ActivityGroupHeaderModel
import com.welnemex.zelle.ui.activity.items.ActivityItemModel
import com.welnemex.zelle.ui.activity.items.ActivityTitleAndTabsHolder
import com.welnemex.zelle.ui.activity.items.ActivityTitleAndTabsModel
import com.welnemex.zelle.ui.activity.items.ActivityWithButtonModel

class ActivityOverviewController(
    buttonClickListener: () -> Unit,
    requestMoneyClickListener: () -> Unit,
    private val tabSelectedListener: (index: Int) -> Unit,
    private val viewToggleClickListener: (tab: Tab) -> Unit,
    private val activityItemClickListener: (activityId: ActivityId) -> Unit,
    ): RecyclerController() {

    /**
     * The current view state, stored through RebuildProperty and read by createModels on each
     * build; null renders the loading layout.
     */
    var state: ActivityOverviewViewState? by RebuildProperty(null)
    private val buttonModel = ActivityButtonModel(R.string.zelle_send_money, buttonClickListener).id(ID_BUTTON)
    private val requestMoneyButtonModel = ActivityButtonModel(R.string.zelle_request_money, requestMoneyClickListener).id(ID_REQUEST_MONEY_BUTTON)
    private val loadingModel = SingleViewEpoxyModel(R.layout.zelle_item_activity_loading).id(ID_LOADING)

    /**
     * The row order is fixed: the buttons, title and tabs, then the activity rows. The button and
     * loading models are built once and reused on every rebuild.
     */
    override fun createModels(): List<RecyclerModel<*>> =
        listOf(
            buttonModel,
            requestMoneyButtonModel,
            createTitleAndTab(state),
            *createItems(state?.activityOverview).toTypedArray()
        )

    private fun createTitleAndTab(state: ActivityOverviewViewState?): RecyclerModel<ActivityTitleAndTabsHolder> {
        // A missing state or missing loading flag counts as loading, and missing tabs become an
        // empty list.
        val isLoading = (state?.activityLoading ?: true)
        val tabs = state?.activityTabs ?: emptyList()
        return ActivityTitleAndTabsModel(isLoading, tabs, tabSelectedListener).id(ID_TITLE_AND_TABS)
    }

    private fun createItems(overview: ActivityOverview?): List<RecyclerModel<*>> =
        when {
            // With neither list present, only the shared loading row is shown.
            overview?.pendingActivity == null && overview?.pastActivity == null -> {
                listOf(loadingModel)
            }
            // Both lists present but empty collapse to a single empty-state row using the
            // overview's empty text.
            overview.pendingActivity!!.isEmpty() && overview.pastActivity!!.isEmpty() -> {
                listOf(ActivityEmptyModel(overview.emptyString).id(ID_EMPTY))
            }
            else -> {
                createActivityHeader(
                    if (overview.pendingActivity.size == 0) {
                        stringProviderForResource(R.string.zelle_pending)
                    } else {
                        stringProviderForResource(
                            R.string.zelle_pending_arg,
                            overview.pendingActivity!!.size
                        )
                    }
                ) +
                        createPendingActivity(overview.pendingActivity, overview.tab, overview.limitPending) +
                        createActivityHeader(stringProviderForResource(R.string.zelle_history)) +
                        createPastActivity(
                            emptyString = overview.emptyCompletedString,
                            emptyIcon = overview.emptyCompletedIcon,
                            pastActivity = overview.pastActivity!!
                        )
                }
            }

    /**
     * The prefix separates payments from requests that share a value, so a value of 7 becomes
     * "Payment7" or "Request7".
     */
    private fun ActivityId.toEpoxyKey() =
        when(this) {
            is ActivityId.PaymentId -> "${ID_PAYMENT}${this.value}"
            is ActivityId.RequestId -> "${ID_REQUEST}${this.value}"
        }

    /**
     * Each header is keyed by its title's toString, so the pending and history headers get
     * separate ids only while those strings differ.
     */
    private fun createActivityHeader(title: StringProvider) =
        listOf(
            ActivityGroupHeaderModel(title).id(title.toString())
        )

    private fun createPendingActivity(pendingActivity: List<ActivityItem>, tab: Tab, limitPending: Boolean): List<RecyclerModel<*>> =
        when {
            pendingActivity.isEmpty() ->
                listOf(ActivityEmptyGroupModel(
                                stringProviderForResource(R.string.zelle_no_pending_activity),
                                R.drawable.icon_circle_dollar_24,
                                CardBackground.Section.MIDDLE)
                            .id(ID_EMPTY_ACTIVITY))
            // With more than three pending items, the list ends in a toggle row. When limited, it
            // keeps the first three rows and shows "view more", so 5 items give 4 models. When not
            // limited, it keeps all rows and shows "view less". Both toggle variants share
            // ID_MORE_PENDING, so the row keeps its identity when toggled.
            pendingActivity.size > 3 -> {
                if (limitPending) {
                    // take(3) counts items because each createActivityItem call yields exactly one
                    // model.
                    pendingActivity.mapIndexed { index, item ->
                        createActivityItem(item, index, CardBackground.Section.MIDDLE)
                    }.flatten()
                        .take(3) +
                            (ActivityWithButtonModel(
                                stringProviderForResource(R.string.zelle_view_more_pending),
                                { viewToggleClickListener(tab) }
                            ).id(ID_MORE_PENDING))
                } else
                    pendingActivity.mapIndexed { index, item ->
                        createActivityItem(item, index, CardBackground.Section.MIDDLE)
                    }.flatten() +
                            (ActivityWithButtonModel(
                                stringProviderForResource(R.string.zelle_view_less_pending),
                                { viewToggleClickListener(tab) }
                            ).id(ID_MORE_PENDING))
            }
            else ->
                pendingActivity.mapIndexed { index, item ->
                    createActivityItem(item, index, CardBackground.Section.MIDDLE)
                }.flatten()
        }

    /**
     * Past rows close the card: the last one uses the BOTTOM section and the others MIDDLE, so 3
     * items map to MIDDLE, MIDDLE, BOTTOM.
     */
    private fun createPastActivity(
        emptyString: StringProvider,
        emptyIcon: Int,
        pastActivity: List<ActivityItem>
    ): List<RecyclerModel<*>> =
        when {
            pastActivity.isEmpty() ->
                listOf(
                    ActivityEmptyGroupModel(emptyString, emptyIcon, CardBackground.Section.MIDDLE)
                        .id(ID_EMPTY_ACTIVITY)
                )
            else ->
                pastActivity.mapIndexed { index, item ->
                    createActivityItem(
                        item,
                        index,
                        if (index == pastActivity.lastIndex) {
                            CardBackground.Section.BOTTOM
                        } else {
                            CardBackground.Section.MIDDLE
                        }
                    )
                }.flatten()
        }

    /**
     * The first row of each group has no bottom divider. The id joins ID_DETAIL, the activity key
     * and the index, so the same activity at another position gets a different id. The
     * single-element list lets callers flatten the results.
     */
    private fun createActivityItem(
        item: ActivityItem,
        index: Int,
        itemSection: CardBackground.Section
    ) =
        listOf(
            ActivityItemModel(
                section = itemSection,
                showBottomDivider = index != 0,
                activityItem = item,
                onClick = { activityItemClickListener(item.activityId) }
            ).id(ID_DETAIL, item.activityId.toEpoxyKey(), index.toString())
        )


    /**
     * Fixed row ids that keep rows matched across rebuilds; ID_PAYMENT, ID_REQUEST and ID_DETAIL
     * are prefixes that go into the per-item ids.
     */
    companion object {
        private const val ID_BUTTON = "Button"
        private const val ID_REQUEST_MONEY_BUTTON = "RequestMoneyButton"
        private const val ID_LOADING = "Loading"
        private const val ID_TITLE_AND_TABS = "TitleAndTabs"
        private const val ID_EMPTY = "Empty"
        private const val ID_EMPTY_ACTIVITY = "EmptyActivity"
        private const val ID_MORE_PENDING = "ViewMorePending"
        private const val ID_PAYMENT = "Payment"
        private const val ID_REQUEST = "Request"
        private const val ID_DETAIL = "Detail"
    }
}

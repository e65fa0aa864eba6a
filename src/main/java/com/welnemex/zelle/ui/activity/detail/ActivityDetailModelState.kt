/*
 * Every view state field is derived once per copy from the nullable activity. With no activity,
 * the fields fall back to an empty string, null or an empty list. Title and pay button check
 * whether the id is a request before any other condition.
 */
package com.welnemex.zelle.ui.activity.detail

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.utils.datetime.singleDateFormat
import com.welnemex.zelle.core.activity.model.Activity
import com.welnemex.zelle.core.activity.model.ActivityId
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.CurrencySyntax
import com.welnemex.zelle.ui.common.model.extensions.formattedValue
import java.time.Instant

/** One payment or request; null until it has loaded. A pending request to the user can be paid. */
data class ActivityDetailModelState(
    override val isLoading: Boolean,
    val activity: Activity?,
    override val dialogViewState: ConfirmationDialogViewState?,
) : ActivityDetailViewState, CurrencySyntax {

    /**
     * This is false when activity is null, since a null id is not a RequestId.
     */
    private val isRequest = activity?.id is ActivityId.RequestId

    /**
     * With no activity loaded, the else branch applies and the title reads "you received".
     */
    override val title: StringProvider = StringProvider.stringProviderForResource(
        when {
            isRequest -> R.string.zelle_activity_requested_from_you
            activity?.direction == Activity.Direction.SENT -> R.string.zelle_activity_you_sent
            else -> R.string.zelle_activity_you_received
        },
    )

    /**
     * The when covers both statuses with no else; status is null until an activity exists.
     */
    override val status = activity?.let {
        when (it.status) {
            Activity.Status.PENDING -> ActivityDetailViewState.Status(
                StringProvider.stringProviderForResource(R.string.zelle_pending),
                R.attr.body_text_alert_color,
                R.drawable.icon_alarm_clock_24,
            )
            Activity.Status.COMPLETED -> ActivityDetailViewState.Status(
                StringProvider.stringProviderForResource(R.string.zelle_completed),
                R.attr.body_text_secondary_color,
                R.drawable.icon_check_24,
            )
        }
    }

    /**
     * The amount is "$" plus the formatted amount, or "" with no activity.
     */
    override val amount = activity?.let { "$" + it.amount.format() }.orEmpty().asStringProvider()

    /**
     * The other party is the name, else the formatted token, else "".
     */
    private val otherParty = activity?.run { name ?: token?.formattedValue }.orEmpty()

    override val otherPartyText: StringProvider = when {
        // The null check here lets the later branches read activity's direction without a safe
        // call.
        activity == null -> "".asStringProvider()
        activity.direction == Activity.Direction.SENT -> StringProvider.stringProviderForResource(R.string.zelle_to_arg, otherParty)
        else -> StringProvider.stringProviderForResource(R.string.zelle_from_arg, otherParty)
    }

    override val enrolledAsText: StringProvider? = null

    /**
     * The token is shown only when it differs from otherParty; with no name, otherParty already is
     * the formatted token, so this is null.
     */
    override val token = activity?.token?.formattedValue?.takeIf { it != otherParty }

    /**
     * Rows are date first, then note, each only when present; Instant.parse needs an ISO-8601
     * instant and throws on any other text while this state is built.
     */
    override val details = listOfNotNull(
        activity?.date?.let { ActivityDetailViewState.Detail(StringProvider.stringProviderForResource(R.string.zelle_date), Instant.parse(it).singleDateFormat()) },
        activity?.note?.let { ActivityDetailViewState.Detail(StringProvider.stringProviderForResource(R.string.zelle_note), it) },
    )

    override val action1: Pair<StringProvider, ActivityDetailViewState.Action>? = null

    /**
     * The pay button exists only for a request that is still pending.
     */
    override val action2 = (StringProvider.stringProviderForResource(R.string.zelle_review_and_send) to ActivityDetailViewState.Action.PAY_REQUEST)
        .takeIf { isRequest && activity?.status == Activity.Status.PENDING }

    override val progressViewState: StringProvider? = null
}

/*
 * Maps deposit statuses to what the screens show: a title, a colour attribute, an icon and the
 * icon padding. A whole deposit passes the counts of its rejected and submitted items so that a
 * split deposit can show a tally. A single item uses the zero defaults, so a Split item falls
 * through to the plain processing form.
 */
package com.welnemex.android.ensenta.history.common.presentation

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.model.Deposit
import com.welnemex.android.ensenta.model.DepositItem
import com.welnemex.android.ensenta.model.DepositStatus

/**
 * Both counts are taken over all items on every call, but they only change the result when the
 * deposit's own status is Split.
 */
fun Deposit.displayStatus() = status.toDisplayDepositStatus(
    numberOfRejectedItems = depositItems.count { it.status == DepositStatus.Rejected },
    numberOfSubmittedItems = depositItems.count { it.status == DepositStatus.Submitted }
)

fun DepositItem.displayStatus() = status.toDisplayDepositStatus()

fun DepositStatus.toDisplayDepositStatus(
    numberOfRejectedItems: Int = 0,
    numberOfSubmittedItems: Int = 0
) = when (this) {
    // The unnamed fourth argument is the icon padding in dp: 2 for the clock icon of processing
    // states and 0 otherwise.
    DepositStatus.Submitted -> DisplayDepositStatus(
        statusTitle = R.string.processing.asStringProvider(),
        statusColorAttr = R.attr.body_text_secondary_color,
        statusIcon = R.drawable.icon_clock,
        2
    )

    DepositStatus.Approved -> DisplayDepositStatus(
        statusTitle = R.string.accepted.asStringProvider(),
        statusColorAttr = R.attr.body_text_completed_color,
        statusIcon = R.drawable.icon_checkmark,
        0
    )

    DepositStatus.Rejected -> DisplayDepositStatus(
        statusTitle = R.string.rejected.asStringProvider(),
        statusColorAttr = R.attr.body_text_rejected_color,
        statusIcon = R.drawable.icon_circle_close,
        0
    )

    // Rejected items take priority over submitted ones. With 1 rejected and 3 submitted items, the
    // deposit gets the rejected tally with count 1 and the warning icon. With 0 rejected and 3
    // submitted, it gets the processing tally with count 3. With neither, it shows plain
    // processing.
    DepositStatus.Split -> when {
        numberOfRejectedItems > 0 -> DisplayDepositStatus(
            statusTitle = R.string.status_with_tally.asStringProvider(
                numberOfRejectedItems,
                R.string.rejected.asStringProvider(),
            ),
            statusColorAttr = R.attr.body_text_rejected_color,
            statusIcon = R.drawable.icon_circle_warning,
            0
        )

        numberOfSubmittedItems > 0 -> DisplayDepositStatus(
            statusTitle = R.string.status_with_tally.asStringProvider(
                numberOfSubmittedItems,
                R.string.processing.asStringProvider(),
            ),
            statusColorAttr = R.attr.body_text_secondary_color,
            statusIcon = R.drawable.icon_clock,
            2,
        )

        else -> DisplayDepositStatus(
            statusTitle = R.string.processing.asStringProvider(),
            statusColorAttr = R.attr.body_text_secondary_color,
            statusIcon = R.drawable.icon_clock,
            2,
        )
    }
}

/**
 * How a deposit or item status is shown: its title, the colour attribute of the title and icon,
 * the icon, and the padding in dp around the icon (the clock of processing states is drawn inset).
 */
data class DisplayDepositStatus(
    val statusTitle: StringProvider,
    @AttrRes val statusColorAttr: Int,
    @DrawableRes val statusIcon: Int,
    val statusIconPaddingDp: Int,
)

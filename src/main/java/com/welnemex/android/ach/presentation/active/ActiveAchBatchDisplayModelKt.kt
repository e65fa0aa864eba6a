@file:JvmName("ActiveAchBatchDisplayModelKt")

package com.welnemex.android.ach.presentation.active

import com.welnemex.android.ach.R
import com.welnemex.android.ach.model.ActiveAchBatch
import com.welnemex.android.ach.model.ActiveAchBatchStatus
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.widget.CardBackground

/**
 * isFirst and isLast pick the rounded corners of the row's card section; the last row has no
 * divider. The amount shown is the batch's net amount, credits less debits.
 */
fun ActiveAchBatch.toDisplayModel(isFirst: Boolean, isLast: Boolean): ActiveAchBatchDisplayModel =
    ActiveAchBatchDisplayModel(
        batch = this,
        id = achBatchId,
        name = batchName,
        status = when (status) {
            ActiveAchBatchStatus.Ready -> R.string.ready
            ActiveAchBatchStatus.Processed -> R.string.processed
            ActiveAchBatchStatus.Pending_Approval -> R.string.pending_approval
            ActiveAchBatchStatus.Initiated -> R.string.initiated
            ActiveAchBatchStatus.Unknown -> R.string.unknown
        },
        statusTextColor = when (status) {
            ActiveAchBatchStatus.Ready -> R.attr.body_text_deposit_color
            ActiveAchBatchStatus.Processed -> R.attr.body_text_completed_color
            else -> R.attr.body_text_secondary_color
        },
        statusChipBackground = null,
        amount = DecimalFormatUtil.getCurrencyFormatter().format(totalCredits - totalDebits),
        type = secCode,
        companyName = achCompanyName,
        elevatedSection = listSection(isFirst, isLast),
        showDivider = !isLast,
    )

/**
 * The card section of a row: the first and last rows of the whole list get the rounded corners.
 */
internal fun listSection(isFirst: Boolean, isLast: Boolean): CardBackground.Section =
    when {
        isFirst && isLast -> CardBackground.Section.ALL_SIDES
        isFirst -> CardBackground.Section.TOP
        isLast -> CardBackground.Section.BOTTOM
        else -> CardBackground.Section.MIDDLE
    }

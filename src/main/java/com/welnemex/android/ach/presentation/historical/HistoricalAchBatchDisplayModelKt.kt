@file:JvmName("HistoricalAchBatchDisplayModelKt")

package com.welnemex.android.ach.presentation.historical

import com.welnemex.android.ach.model.HistoricalAchBatch
import com.welnemex.android.ach.presentation.active.listSection
import com.welnemex.android.common.ui.DecimalFormatUtil
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Same rules as the active batch rows: net amount, rounded ends, no divider after the last row.
 */
fun HistoricalAchBatch.toDisplayModel(isFirst: Boolean, isLast: Boolean): HistoricalAchBatchDisplayModel =
    HistoricalAchBatchDisplayModel(
        batch = this,
        id = id,
        name = batchName,
        processedDate = processedDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)),
        amount = DecimalFormatUtil.getCurrencyFormatter().format(totalCredits - totalDebits),
        type = secCode,
        companyName = achCompanyName,
        elevatedSection = listSection(isFirst, isLast),
        showDivider = !isLast,
    )

/*
 * Converts the network summary of a batch into its domain overview, copying the identity fields
 * and wrapping both totals in BigDecimal.
 */
package com.welnemex.android.ach.legacy.network.mappers

import com.welnemex.android.ach.legacy.model.AchBatchOverview
import com.welnemex.android.ach.legacy.network.NetworkAchBatchOverview
import java.math.BigDecimal

/**
 * Unlike the detail mapper, no offset or pre-initiation fields are carried over.
 */
fun NetworkAchBatchOverview.toDomain(): AchBatchOverview =
    AchBatchOverview(
        batchId = batchId,
        name = name,
        code = code,
        companyName = companyName,
        totalDebits = BigDecimal(totalDebits),
        totalCredits = BigDecimal(totalCredits)
    )

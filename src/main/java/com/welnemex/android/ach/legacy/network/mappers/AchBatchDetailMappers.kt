package com.welnemex.android.ach.legacy.network.mappers

import com.welnemex.android.ach.legacy.model.AchBatchDetail
import com.welnemex.android.ach.legacy.network.NetworkAchBatchDetail
import java.math.BigDecimal

/**
 * The offset account list keeps its order and size, and an empty list maps to an empty list.
 */
fun NetworkAchBatchDetail.toDomain(): AchBatchDetail =
    AchBatchDetail(
        offsetAllowed = offsetAllowed,
        offsetAccounts = offsetAccounts.map { it.toDomain() },
        batchId = batchId,
        name = name,
        code = code,
        companyName = companyName,
        totalDebits = BigDecimal(totalDebits),
        totalCredits = BigDecimal(totalCredits),
        preInitSuccess = preInitSuccess,
        preInitMessage = preInitMessage
    )

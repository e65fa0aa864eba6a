/*
 * Copies a network offset account field by field into the domain model; the batch detail mapper
 * uses it for each account.
 */
package com.welnemex.android.ach.legacy.network.mappers

import com.welnemex.android.ach.legacy.model.AchOffsetAccount
import com.welnemex.android.ach.legacy.network.NetworkAchOffsetAccount

fun NetworkAchOffsetAccount.toDomain(): AchOffsetAccount =
    AchOffsetAccount(
        pseudoName = pseudoName,
        accountNumber = accountNumber,
        accountType = accountType
    )

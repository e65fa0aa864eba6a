package com.welnemex.grip.smallbusiness.achbatch.dialog

import com.welnemex.android.ach.legacy.model.AchOffsetAccount

/** The offset accounts a batch may be drawn from, and the one chosen so far. */
data class OffsetAccountSelectionViewState(
    val offsetAccounts: List<AchOffsetAccount>,
    val selectedOffsetAccount: AchOffsetAccount?,
)

package com.welnemex.android.ensenta.history.details.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.ensenta.history.common.presentation.DisplayDepositStatus
import com.welnemex.android.ensenta.model.DepositItemImages

/**
 * One check of a deposit, as its sheet shows it: its place in the deposit, amounts, status, the
 * bank's return reason and its images.
 */
data class DisplayDepositItemDetails(
    val numberOfChecksText: StringProvider,
    val currentAmountText: String,
    val submittedAmountText: StringProvider,
    val adjustmentAmountText: StringProvider,
    val showAdjustmentGroup: Boolean,
    val status: DisplayDepositStatus,
    val returnReason: String?,
    val showReturnReason: Boolean,
    val checkNumber: String?,
    val showCheckNumber: Boolean,
    val checkImages: DepositItemImages,
)

package com.welnemex.android.ensenta.history.details.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.ensenta.history.common.presentation.DisplayDepositStatus
import com.welnemex.android.ensenta.model.DepositId
import com.welnemex.android.ensenta.model.DepositItemId

/**
 * A deposit's summary and its checks, as the details screen lists them.
 */
data class DisplayDepositDetails(
    val id: DepositId,
    val dateText: String,
    val maskedAccountNumber: String,
    val receiptNumber: String?,
    val currentAmountText: String,
    val numberOfChecksText: StringProvider,
    val note: String?,
    val status: DisplayDepositStatus,
    val items: List<DisplayDepositItem>,
) {
    /** One check of the deposit; a tap opens its sheet. */
    data class DisplayDepositItem(
        val id: DepositItemId,
        val titleText: StringProvider,
        val amountText: String,
        val status: DisplayDepositStatus,
    )
}

/*
 * Holds the autopay setup screen's state and works out from it whether enrolling is allowed.
 */
package com.welnemex.android.fscc.model

import com.welnemex.android.account.model.Account
import com.welnemex.android.common.ui.StringProvider
import java.math.BigDecimal

data class CreateAutoPayViewState(
    val selectedAutoPayType: SelectableAutoPayType?,
    val otherAmount: BigDecimal?,
    val selectedFromAccount: SelectableAccount?,
    val isSubmitting: Boolean,
    val showFailure: Boolean,
    val externalPaymentInProgress: Boolean,
    val toAccount: Account?
) {
    fun error(): StringProvider? =
        error(
            selectedAutoPayType = selectedAutoPayType,
            otherAmount = otherAmount
        )

    /**
     * True only when a from account and a type are chosen, OTHER_AMOUNT has an amount, and error
     * returns null; e.g. OTHER_AMOUNT with a null otherAmount stays false. Computed at
     * construction, so each copy() recomputes it.
     */
    val enrollEnabled: Boolean =
        selectedFromAccount != null && selectedAutoPayType != null && (
                (selectedAutoPayType != SelectableAutoPayType.OTHER_AMOUNT) || otherAmount != null
            ) && error(
                selectedAutoPayType = selectedAutoPayType,
                otherAmount = otherAmount
            ) == null
}

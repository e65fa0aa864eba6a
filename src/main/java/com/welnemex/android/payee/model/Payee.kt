package com.welnemex.android.payee.model

import com.welnemex.android.account.model.AccountId
import java.math.BigDecimal

/**
 * lastPaidDate is in epoch milliseconds.
 */
data class Payee(
    val id: PayeeId,
    val name: String,
    val lastPaidDate: Long?,
    val lastPaidAmount: BigDecimal?,
    val status: PayeeStatus,
    val payeeType: PayeeType,
    val nickname: String,
    val defaultPayFromAccount: AccountId?,
    val visibility: PayeeVisibility,
)

/**
 * A payee shows when it isn't deleted or hidden and the institution allows its kind: person to
 * person payees need p2pEnabled, payees that are people need payAnIndividualBillPay, and a type this
 * client doesn't know never shows.
 */
fun Payee.isValidToDisplay(p2pEnabled: Boolean, payAnIndividualBillPay: Boolean): Boolean =
    status != PayeeStatus.DELETED &&
        visibility != PayeeVisibility.HIDE &&
        when (payeeType) {
            is PayeeType.P2PSMS, is PayeeType.P2PEmail -> p2pEnabled
            is PayeeType.PersonCheck, is PayeeType.PersonElectronic -> payAnIndividualBillPay
            is PayeeType.CompanyCheck, is PayeeType.CompanyElectronic -> true
            PayeeType.NotRecognizedByClient -> false
        }

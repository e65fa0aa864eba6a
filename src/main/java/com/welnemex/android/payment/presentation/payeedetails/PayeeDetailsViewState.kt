/*
 * Holds the payee details screen state and derives which action the screen offers: once
 * initialized is true, showEdit and showDelete are never both true and never both false, and
 * before that neither is shown.
 */
package com.welnemex.android.payment.presentation.payeedetails

import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.payee.model.PayeeType

data class PayeeDetailsViewState(
    val payee: DisplayPayee?,
    val payments: List<DisplayPayment>,
    val primaryInstitution: PrimaryInstitution?,
    val showDialog: DialogType?,
    val initialized: Boolean,
) {

    /**
     * Company payees and P2P email payees can always be edited. Person payees and P2P SMS payees
     * need an institution ability that is exactly true, so a null institution or ability means no
     * edit.
     */
    private val editSupportedForPayee: Boolean =
        when (payee?.payee?.payeeType) {
            is PayeeType.CompanyElectronic -> true
            is PayeeType.CompanyCheck -> true
            is PayeeType.PersonCheck -> primaryInstitution?.abilities?.payAnIndividualBillPay == true
            is PayeeType.PersonElectronic -> primaryInstitution?.abilities?.payAnIndividualBillPay == true
            is PayeeType.P2PEmail -> true
            is PayeeType.P2PSMS -> primaryInstitution?.abilities?.payeeEditP2PSMS == true
            // An unrecognized payee type, or no payee at all, falls through to delete.
            PayeeType.NotRecognizedByClient, null -> false
        }

    val showEdit: Boolean = editSupportedForPayee && initialized

    val showDelete: Boolean = !showEdit && initialized

    sealed class DialogType {
        data class Error(val message: String? = null) : DialogType()
        data class DeletePayee(val showProgress: Boolean = false) : DialogType()
        data class DeletePayeeWithPendingPayments(val showProgress: Boolean = false) : DialogType()
    }
}

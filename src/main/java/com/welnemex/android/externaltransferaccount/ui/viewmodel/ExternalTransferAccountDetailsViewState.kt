/*
 * Read-only values a details screen renders; the Int values such as accountType, alertStatus and
 * message are string resource ids, and null means nothing to show.
 */
package com.welnemex.android.externaltransferaccount.ui.viewmodel

interface ExternalTransferAccountDetailsViewState {
    val accountName: String?
    val accountNumber: String?
    val routingNumber: String?
    val institutionName: String?
    val accountType: Int?
    val amountInputOne: String
    val amountInputTwo: String
    val showMicroDepositInputs: Boolean
    val showInitiateMicroDepositsButton: Boolean
    val enableSubmit: Boolean
    val alertStatus: Int?
    val verifiedStatus: Int?
    val message: Int?
    val progressDialog: Int?
    val showAccountRenameSubmission: Boolean
    val dialog: DialogState?

    sealed class DialogState {
        object DeleteAccountFailed : DialogState()
        object DeleteTransfersFailed : DialogState()
        object AccountBlocked : DialogState()
        data class DeleteAccount(val message: Int?) : DialogState()
    }
}

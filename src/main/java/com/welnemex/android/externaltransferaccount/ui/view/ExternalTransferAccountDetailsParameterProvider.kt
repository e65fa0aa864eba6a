/*
 * Supplies fixed view states for Compose previews of the external transfer account details screen,
 * so each preview renders once per state without a view model. The sequence builds every state
 * from TestViewState and changes only the fields that set that case apart.
 */
package com.welnemex.android.externaltransferaccount.ui.view

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.welnemex.android.externaltransferaccount.ui.R
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsViewState

/**
 * Compose tooling reads values and renders the annotated preview once for each element, in
 * sequence order.
 */
class ExternalTransferAccountDetailsParameterProvider :
    PreviewParameterProvider<ExternalTransferAccountDetailsViewState> {

    /**
     * The four states are: expired deposits (defaults), expired with rename submission shown,
     * pending verification with amount inputs and no alert, and verified with neither message nor
     * initiate button.
     */
    override val values = sequenceOf(
        TestViewState(),
        TestViewState(showAccountRenameSubmission = true),
        TestViewState(
            showMicroDepositInputs = true,
            showInitiateMicroDepositsButton = false,
            alertStatus = null,
            message = R.string.deposit_verification_pending_message
        ),
        TestViewState(
            showInitiateMicroDepositsButton = false,
            alertStatus = null,
            verifiedStatus = R.string.you_can_transfer_to_and_from_message,
            message = null
        )
    )

    /**
     * The defaults describe a savings account whose micro-deposits expired, with the initiate
     * button and submit enabled and no dialog.
     */
    data class TestViewState(
        override val accountName: String? = "Example Credit Union Savings",
        override val routingNumber: String? = "123456789",
        override val institutionName: String? = "Example Credit Union",
        override val accountType: Int? = R.string.savings,
        override val accountNumber: String? = "xxx1234",
        override val amountInputOne: String = "0.00",
        override val amountInputTwo: String = "0.00",
        override val showMicroDepositInputs: Boolean = false,
        override val showInitiateMicroDepositsButton: Boolean = true,
        override val dialog: ExternalTransferAccountDetailsViewState.DialogState? = null,
        override val progressDialog: Int? = null,
        override val enableSubmit: Boolean = true,
        override val alertStatus: Int? = R.string.deposits_expired,
        override val verifiedStatus: Int? = null,
        override val message: Int? = R.string.micro_deposits_have_expired_message,
        override val showAccountRenameSubmission: Boolean = false
    ) : ExternalTransferAccountDetailsViewState
}

package com.welnemex.grip.transfer.member

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.membertransfer.model.MemberTransferAccountType

/** The member transfer form, the screen that shows and the dialog over it. */
data class MemberTransferViewState(
    val typeOptions: List<MemberTransferAccountType>,
    val selectedType: MemberTransferAccountType,
    val accounts: List<DisplayMemberTransferAccount> = emptyList(),
    val selectedAccount: DisplayMemberTransferAccount? = null,
    val memberName: String = "",
    val memberNumber: String = "",
    val shareNumber: String = "",
    val amount: String = "",
    val showingGetAccountsProgress: Boolean = false,
    val showingNoAccountsFound: Boolean = false,
    val showingConfiguration: Boolean = false,
    val showingSuccess: Boolean = false,
    val showingAccountSelection: Boolean = false,
    val showingTypeSelection: Boolean = false,
    val showingNumberInfo: Boolean = false,
    val showingSubmitProgress: Boolean = false,
    val errorDialog: Pair<MemberTransferErrorDialogType, ConfirmationDialogViewState>? = null,
) {
    /** Every field filled and an amount above zero. */
    val submitEnabled: Boolean
        get() = selectedAccount != null && memberName.isNotBlank() && memberNumber.isNotBlank() &&
            shareNumber.isNotBlank() && (amount.toBigDecimalOrNull()?.signum() ?: 0) > 0 && !showingSubmitProgress
}

/** One of the user's accounts as the account list shows it. */
data class DisplayMemberTransferAccount(
    val number: String,
    val name: StringProvider,
    val balance: StringProvider,
)

/** What the error dialog's buttons do. */
enum class MemberTransferErrorDialogType { DEFAULT, RETRY_GET_ACCOUNTS, NAVIGATE_BACK, CONTACT_INSTITUTION }

/*
 * Read-only state for the amount screen; EnterAmountStep's render uses recipientName, amount,
 * requestorTokenText, submitEnabled and enterAmountDialog.
 */
package com.welnemex.zelle.ui.requestmoney.enteramount

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.itemselection.ItemSelectionViewState

interface EnterAmountViewState {
    val tokenSelection: ItemSelectionViewState?
    val isLoading: Boolean
    val requestorTokenText: StringProvider
    val recipientName: String
    val recipientZelleName: String?
    val submitEnabled: Boolean
    val amount: String
    val enterAmountDialog: ConfirmationDialogViewState?
}

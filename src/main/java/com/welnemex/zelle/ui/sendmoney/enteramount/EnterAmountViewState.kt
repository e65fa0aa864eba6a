/*
 * Describes what the enter-amount screen can draw. EnterAmountStep renders only the recipient,
 * amount, hint, button state and dialog.
 */
package com.welnemex.zelle.ui.sendmoney.enteramount

import androidx.annotation.AttrRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.itemselection.ItemSelectionViewState

interface EnterAmountViewState {
    val accountSelection: ItemSelectionViewState?
    val isLoading: Boolean
    val recipientName: String
    val recipientZelleName: String?
    val submitEnabled: Boolean
    val amount: String
    val amountWarning: Boolean

    /**
     * This is a theme attribute id, not a colour value, and must be resolved against a theme.
     */
    @get:AttrRes
    val amountColor: Int
    val enterAmountDialog: ConfirmationDialogViewState?
    val fundingAccountText: StringProvider
    val regDNotice: String?
}

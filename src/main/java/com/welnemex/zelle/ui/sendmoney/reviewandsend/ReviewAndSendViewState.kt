/*
 * Describes what the review screen draws. ReviewAndSendStep renders every member and resolves the
 * StringProviders with its context.
 */
package com.welnemex.zelle.ui.sendmoney.reviewandsend

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState

interface ReviewAndSendViewState {
    val amountText: StringProvider
    val avatarViewState: AvatarViewState
    val sentToText: StringProvider
    /**
     * May be null and is passed to renderPayment unchanged.
     */
    val enrolledAsText: StringProvider?
    val sentAtText: StringProvider
    /**
     * Null means the payment carries no note.
     */
    val noteText: String?
    val noteTextError: StringProvider?
    val sendEnabled: Boolean
    val hintText: StringProvider
    val buttonText: StringProvider
    val showSendAnimation: Boolean
    val dialog: ConfirmationDialogViewState?
}

/*
 * Everything the review screen can read to draw itself. It covers the payment's amount, avatar and
 * recipient texts, the note and its error, the funding account, the send button's text and
 * enablement, loading and account-selection state, and an optional dialog.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState
import com.welnemex.zelle.ui.itemselection.ItemSelectionViewState

interface AcceptRequestReviewViewState {
    val isLoading: Boolean
    val accountSelection: ItemSelectionViewState?
    val amountText: StringProvider
    val avatarViewState: AvatarViewState
    val sentToText: StringProvider
    val enrolledAsText: StringProvider?
    val sentAtText: StringProvider
    val noteText: String?
    val noteTextError: StringProvider?
    val sendEnabled: Boolean
    val estimateText: String?
    val buttonText: StringProvider
    val showSendAnimation: Boolean
    val fundingAccountText: StringProvider
    val regDNotice: String?
    val dialog: ConfirmationDialogViewState?
}

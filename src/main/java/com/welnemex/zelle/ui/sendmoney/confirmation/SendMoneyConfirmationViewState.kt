/*
 * Read-only state for the sent-payment screen; only enrolledAsText may be null, and render reads
 * every member.
 */
package com.welnemex.zelle.ui.sendmoney.confirmation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState

interface SendMoneyConfirmationViewState {
    val amountText: StringProvider
    val avatarViewState: AvatarViewState
    val sentToText: StringProvider
    val enrolledAsText: StringProvider?
    val hintText: StringProvider
    val confirmationText: StringProvider
}

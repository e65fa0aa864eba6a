/*
 * Read-only state for the request-money confirmation screen; enrolledAsText may be null and every
 * other text is required.
 */
package com.welnemex.zelle.ui.requestmoney.confirmation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState

interface RequestMoneyConfirmationViewState {
    val amountText: StringProvider
    val avatarViewState: AvatarViewState
    val requestToText: StringProvider
    val enrolledAsText: StringProvider?
    val hintText: StringProvider
    val confirmationText: StringProvider
}

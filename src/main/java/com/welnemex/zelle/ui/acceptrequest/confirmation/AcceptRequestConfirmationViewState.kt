/*
 * Read-only texts and avatar for the accept-request confirmation screen; enrolledAsText is the
 * only one that may be null.
 */
package com.welnemex.zelle.ui.acceptrequest.confirmation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState

internal interface AcceptRequestConfirmationViewState {
    val amountText: StringProvider
    val avatarViewState: AvatarViewState
    val sentToText: StringProvider
    val enrolledAsText: StringProvider?
    val hintText: StringProvider
    val confirmationText: StringProvider
}

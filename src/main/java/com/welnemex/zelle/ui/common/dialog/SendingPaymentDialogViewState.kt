package com.welnemex.zelle.ui.common.dialog

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState

/** The payment the sending dialog shows; a null [enrolledAsText] hides that line. */
data class SendingPaymentDialogViewState(
    val titleText: StringProvider,
    val amountText: StringProvider,
    val avatarViewState: AvatarViewState,
    val sentToText: StringProvider,
    val enrolledAsText: StringProvider?,
    val sentAtText: StringProvider,
)

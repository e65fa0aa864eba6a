package com.welnemex.android.externaltransferaccount.ui.viewmodel

import com.welnemex.android.externaltransferaccount.shared.model.ExternalTransferAccountType

/**
 * The kinds of account the set-up form offers.
 */
enum class Type(val accountType: ExternalTransferAccountType) {
    CHECKING(ExternalTransferAccountType.CHECKING),
    SAVINGS(ExternalTransferAccountType.SAVINGS),
}

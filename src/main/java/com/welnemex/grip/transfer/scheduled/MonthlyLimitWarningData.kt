package com.welnemex.grip.transfer.scheduled

import androidx.annotation.AttrRes
import com.welnemex.android.common.ui.StringProvider

/** An account's monthly transfer limit note: the dialog's text, and the row button's text and colour. */
data class MonthlyLimitWarningData(
    val limitWarning: StringProvider,
    val buttonText: StringProvider,
    @AttrRes val buttonTextColor: Int,
)

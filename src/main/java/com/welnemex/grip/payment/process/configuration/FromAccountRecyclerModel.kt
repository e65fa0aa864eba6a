/*
 * Maps the from-account data into the shared row under R.string.from: the account name is the
 * primary line, the number is the detail line, and a disabled selection makes the row ignore taps.
 */
package com.welnemex.grip.payment.process.configuration

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.R

data class FromAccountRecyclerModel(
    val accountNameText: StringProvider,
    val isAccountSelectionDisabled: Boolean,
    val accountNumber: StringProvider,
    val clickListener: () -> Unit,
) : PaymentRowRecyclerModel(R.string.from, accountNameText, accountNumber, isAccountSelectionDisabled, clickListener)

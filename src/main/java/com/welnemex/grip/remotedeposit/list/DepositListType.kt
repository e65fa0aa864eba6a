package com.welnemex.grip.remotedeposit.list

import androidx.annotation.StringRes
import com.welnemex.grip.R

/** What the deposit list shows: the recent deposits or the accounts enrolled for deposits. */
enum class DepositListType(@StringRes val title: Int) {
    DEPOSIT(R.string.history),
    ACCOUNT(R.string.accounts),
}

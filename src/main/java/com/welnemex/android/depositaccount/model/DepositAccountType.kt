package com.welnemex.android.depositaccount.model

enum class DepositAccountType {
    CHECKING,
    SAVINGS,
}

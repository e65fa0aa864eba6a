/*
 * Maps each account list filter to the account type it keeps.
 */
package com.welnemex.android.account.navigation

import com.welnemex.android.account.model.DisplayAccountType

/**
 * The account list filters; ALL applies no type filter.
 */
enum class AccountFilterType {
    ALL,
    CASH,
    CREDIT,
    BORROWED,
    INVESTMENTS;

    fun toDisplayAccountType(): DisplayAccountType? = when (this) {
        // ALL has no account type of its own and yields null; every other entry maps to the type
        // of the same name.
        ALL -> null
        CASH -> DisplayAccountType.CASH
        CREDIT -> DisplayAccountType.CREDIT
        BORROWED -> DisplayAccountType.BORROWED
        INVESTMENTS -> DisplayAccountType.INVESTMENTS
    }
}

package com.welnemex.android.deposit.model

/**
 * True when the institution sets none of the limits, so there is nothing to tell the user.
 */
fun RemoteDepositLimit.hasNoLimits(): Boolean =
    dailyDepositsLimit == null && dailyAmountLimit == null && periodDepositsLimit == null &&
        periodAmountLimit == null && singleDepositAmountLimit == null

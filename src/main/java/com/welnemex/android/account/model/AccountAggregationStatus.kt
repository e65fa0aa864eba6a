/*
 * Lists four aggregation states an account can be in, with no behaviour attached.
 */
package com.welnemex.android.account.model

enum class AccountAggregationStatus {
    NORMAL,
    NEEDS_FIXED,
    FAILURE,
    NEEDS_FIXED_OUTSIDE_APP,
}

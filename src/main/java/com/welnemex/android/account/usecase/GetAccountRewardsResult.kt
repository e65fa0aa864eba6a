package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.AccountRewards

sealed class GetAccountRewardsResult {
    data class Success(val accountRewards: AccountRewards) : GetAccountRewardsResult()
    /** The account has no reward requirements (or no rewards at all). */
    object NoRewards : GetAccountRewardsResult()
    object Failure : GetAccountRewardsResult()
}

package com.welnemex.android.dashboard.usecase

/** Whether the server took the report of an ad click. */
sealed class MarketingClickthroughUseCaseResult {
    object Success : MarketingClickthroughUseCaseResult()
    object Failure : MarketingClickthroughUseCaseResult()
}

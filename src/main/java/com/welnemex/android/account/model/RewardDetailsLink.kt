package com.welnemex.android.account.model

/** The institution's page with the full terms of a reward programme. */
data class RewardDetailsLink(
    val title: String,
    val url: String,
)

package com.welnemex.android.verification.model

/**
 * A security question the institution asks at sign-in, with the answer typed so far.
 */
data class ChallengeVo(
    @JvmField val question: String,
    @JvmField val answer: String = "",
)

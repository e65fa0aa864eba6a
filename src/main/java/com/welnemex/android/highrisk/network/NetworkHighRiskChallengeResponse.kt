package com.welnemex.android.highrisk.network

import kotlinx.serialization.Serializable

/** The proof a high-risk action asks for, e.g. "MUST_VERIFY_USERNAME_PASSWORD". */
@Serializable
data class NetworkHighRiskChallengeResponse(val challengeType: String)

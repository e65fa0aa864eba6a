package com.welnemex.android.account

import kotlinx.serialization.Serializable

/**
 * The body of a 503 answer to a rename; type "memoMode" means the institution is in memo mode.
 */
@Serializable
data class RenameAccountServiceUnavailableResponse(val type: String)

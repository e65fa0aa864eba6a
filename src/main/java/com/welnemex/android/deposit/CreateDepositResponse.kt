package com.welnemex.android.deposit

import kotlinx.serialization.Serializable

/**
 * The server takes the deposit as a task; its events tell how the deposit ends.
 */
@Serializable
internal data class CreateDepositResponse(val taskId: String)

package com.welnemex.android.ach.network

/**
 * Success result of initiateAchBatch, holding the confirmation number as a string.
 */
data class InitiateAchBatchSuccess(val confirmationNumber: String)

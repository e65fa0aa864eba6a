package com.welnemex.android.ach.legacy.usecase

import arrow.core.Option

/**
 * Result of a successfully initiated ACH batch: the 'message' about the success and an
 * optional 'confirmationNumber'.
 */
data class SuccessfulBatchInitiation(val message: String, val confirmationNumber: Option<String>)

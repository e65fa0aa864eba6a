/*
 * Holds a successful transmission's message and an optional confirmation number.
 */
package com.welnemex.android.wire.legacy.usecase

import arrow.core.Option

data class SuccessfulWireTransmission(
    val message: String,
    val confirmationNumber: Option<String>
)

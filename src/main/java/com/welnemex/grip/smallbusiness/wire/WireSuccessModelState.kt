package com.welnemex.grip.smallbusiness.wire

/** The bank's word on a transmitted wire, with its confirmation number when it gives one. */
data class WireSuccessModelState(
    val message: String,
    val confirmationNumber: String?,
)

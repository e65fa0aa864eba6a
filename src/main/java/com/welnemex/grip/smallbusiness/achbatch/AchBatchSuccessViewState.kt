package com.welnemex.grip.smallbusiness.achbatch

/** The bank's word on an approved batch, with its confirmation number when it gives one. */
interface AchBatchSuccessViewState {
    val message: String
    val confirmationNumber: String?
}

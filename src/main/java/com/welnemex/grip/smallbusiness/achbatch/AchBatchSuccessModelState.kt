/*
 * Holds the approval message and optional confirmation number that the success screen shows.
 */
package com.welnemex.grip.smallbusiness.achbatch

data class AchBatchSuccessModelState(
    override val message: String,
    override val confirmationNumber: String?,
) : AchBatchSuccessViewState

/*
 * Why loading the cards failed; GenericError carries a readable reason.
 */
package com.welnemex.android.paymentcard.model

sealed class GetCardsFailure {
    data class GenericError(val failureReason: String) : GetCardsFailure()
}

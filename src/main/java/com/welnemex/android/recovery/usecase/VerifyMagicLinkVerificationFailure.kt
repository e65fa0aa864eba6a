/*
 * A closed set of magic-link verification failures, so a when over both cases needs no else
 * branch.
 */
package com.welnemex.android.recovery.usecase

sealed class VerifyMagicLinkVerificationFailure {
    object GeneralFailure : VerifyMagicLinkVerificationFailure()
    object CoreEmailMissingFailure : VerifyMagicLinkVerificationFailure()
}

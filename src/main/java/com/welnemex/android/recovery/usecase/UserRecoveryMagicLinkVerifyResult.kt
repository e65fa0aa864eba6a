package com.welnemex.android.recovery.usecase

/**
 * The outcome of verifying a recovery link: the lookup's next step when it was verified, else the
 * verification failure; neither means [VerifyMagicLinkGenericFailure].
 */
data class UserRecoveryMagicLinkVerifyResult(
    val lookupResult: UserLookupRecoveryResult?,
    val verificationFailure: VerifyMagicLinkVerificationFailure?,
) {
    constructor(lookupResult: UserLookupRecoveryResult) : this(lookupResult, null)
    constructor(verificationFailure: VerifyMagicLinkVerificationFailure) : this(null, verificationFailure)
    constructor(@Suppress("UNUSED_PARAMETER") genericFailure: VerifyMagicLinkGenericFailure) : this(null, null)
}

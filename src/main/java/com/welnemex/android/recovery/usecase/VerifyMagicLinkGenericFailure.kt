package com.welnemex.android.recovery.usecase

/** Verifying a recovery link failed for a reason the app doesn't tell apart. */
object VerifyMagicLinkGenericFailure

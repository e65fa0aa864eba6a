package com.welnemex.android.signin.usecase

import java.util.UUID

/**
 * The signed-in user came back for a user this device already holds, under [existingUserId].
 */
data class ExistingUserDetected(val existingUserId: UUID)

package com.welnemex.android.settings.presentation.security

import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod

/**
 * One kind of verified method in the two-factor settings list, with the user's enrollments of
 * that kind.
 */
data class RenderableVerifiedMethod(
    val authMethod: AuthMethod,
    val renderableVerifiedItems: List<Item>,
) {
    /**
     * An enrollment as a row: what it is named by (address, number, nickname) and whether codes
     * go there by default.
     */
    data class Item(
        val method: TwoFactorEnrolledMethod,
        val description: String?,
        val isDefault: Boolean,
    )
}

/*
 * Outcomes of changing the default method: success or three failure kinds.
 */
package com.welnemex.android.multiauth.twofactor.model

enum class UpdateDefaultEnrollmentResult {
    SUCCESS,
    GENERIC_FAILURE,
    NEEDS_HIGH_RISK_AUTH,
    UNAUTHORIZED_USER,
}

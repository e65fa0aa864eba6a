/*
 * Outcomes of deleting a Symantec token: success or five failure kinds.
 */
package com.welnemex.android.multiauth.twofactor

enum class DeleteSymantecTokenResult {
    SUCCESS,
    UNAUTHORIZED_USER,
    DOS_ERROR,
    NEEDS_HIGH_RISK,
    USER_NOT_ENROLLED,
    GENERIC_FAILURE,
}

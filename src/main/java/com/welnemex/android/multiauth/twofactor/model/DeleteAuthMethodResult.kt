/*
 * Outcomes of deleting an enrolled method: success or five failure kinds.
 */
package com.welnemex.android.multiauth.twofactor.model

enum class DeleteAuthMethodResult {
    SUCCESS,
    UNAUTHORIZED_USER,
    DOS_ERROR,
    NEEDS_HIGH_RISK,
    USER_NOT_ENROLLED,
    GENERIC_FAILURE,
}

/*
 * Outcomes of adding a Symantec token: success or nine failures, four of them about the
 * credential.
 */
package com.welnemex.android.multiauth.twofactor.model

enum class SymantecAddTokenResult {
    SUCCESS,
    NEEDS_HIGH_RISK,
    DOS_ERROR,
    USER_NOT_ENROLLED,
    CREDENTIAL_ALREADY_USED_FOR_THIS_USER,
    TOO_MANY_CREDENTIALS,
    CREDENTIAL_ID_ALREADY_USED,
    CREDENTIAL_ID_INVALID,
    UNAUTHORIZED_USER,
    GENERIC_FAILURE,
}

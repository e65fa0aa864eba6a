/*
 * Three outcomes: Success carries a Credential that may be null, ResolutionRequired holds the
 * ResolvableApiException whose resolution must be started, and Error carries no data.
 */
package com.welnemex.android.common.ui.welnemex

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.common.api.ResolvableApiException

sealed class RequestSmartlockCredentialsResult {
    data class Success(val credential: Credential?) : RequestSmartlockCredentialsResult()
    data class ResolutionRequired(val exception: ResolvableApiException) : RequestSmartlockCredentialsResult()
    object Error : RequestSmartlockCredentialsResult()
}

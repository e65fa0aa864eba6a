/*
 * Two outcomes: Success carries a Credential that may be null, while Error carries no data.
 */
package com.welnemex.android.common.ui.welnemex

import com.google.android.gms.auth.api.credentials.Credential

sealed class ProcessCredentialsRequestResolutionResult {
    data class Success(val credential: Credential?) : ProcessCredentialsRequestResolutionResult()
    object Error : ProcessCredentialsRequestResolutionResult()
}

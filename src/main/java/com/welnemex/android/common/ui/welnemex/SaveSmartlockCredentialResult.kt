/*
 * Three outcomes: Success and Error carry no data, and ResolutionRequired carries the
 * ResolvableApiException to resolve.
 */
package com.welnemex.android.common.ui.welnemex

import com.google.android.gms.common.api.ResolvableApiException

sealed class SaveSmartlockCredentialResult {
    object Success : SaveSmartlockCredentialResult()
    data class ResolutionRequired(val exception: ResolvableApiException) : SaveSmartlockCredentialResult()
    object Error : SaveSmartlockCredentialResult()
}

/*
 * Two singleton outcomes, success or error, with no data, for exhaustive matching.
 */
package com.welnemex.android.common.ui.welnemex

sealed class ResolveCredentialsRequestResult {
    object Success : ResolveCredentialsRequestResult()
    object Error : ResolveCredentialsRequestResult()
}

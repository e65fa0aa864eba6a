/*
 * Represents a U2F exchange outcome. It separates the not-connected case from a failure that
 * carries a U2FError and from a successful APDU response.
 */
package com.welnemex.android.fido.model.result

import com.welnemex.android.fido.model.U2FCommandApduResponse
import com.welnemex.android.fido.model.error.U2FError

sealed class U2FResult {
    object NotConnected : U2FResult()
    data class Failure(val u2fError: U2FError) : U2FResult()
    data class Success(val apduResponse: U2FCommandApduResponse) : U2FResult()
}

/*
 * Like U2FResult but without a NotConnected case: a sent command either yields an APDU response or
 * fails with a U2FError.
 */
package com.welnemex.android.fido.model.result

import com.welnemex.android.fido.model.U2FCommandApduResponse
import com.welnemex.android.fido.model.error.U2FError

sealed class U2FSendCommandResult {
    data class Success(val response: U2FCommandApduResponse) : U2FSendCommandResult()
    data class Failure(val error: U2FError) : U2FSendCommandResult()
}

/*
 * Wraps a U2F APDU response or a bare Failure that, unlike U2FSendCommandResult, carries no error
 * detail.
 */
package com.welnemex.android.fido.model.result

import com.welnemex.android.fido.model.U2FCommandApduResponse

sealed class U2FCommandApduResponseResult {
    data class Success(val response: U2FCommandApduResponse) : U2FCommandApduResponseResult()
    object Failure : U2FCommandApduResponseResult()
}

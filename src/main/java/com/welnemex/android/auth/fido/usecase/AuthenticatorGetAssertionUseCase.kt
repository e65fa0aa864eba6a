/*
 * Sends an authenticate command to a security key and maps its U2F outcome to a get-assertion
 * result: a successful APDU reply is parsed and converted using the request parameters, while key
 * errors and a lost connection pass through unchanged.
 */
package com.welnemex.android.auth.fido.usecase

import com.welnemex.android.auth.fido.securitykey.SecurityKey
import com.welnemex.android.fido.mappings.toAuthenticationGetAssertionResponse
import com.welnemex.android.fido.mappings.toU2FAuthenticationResponse
import com.welnemex.android.fido.model.AuthenticatorGetAssertionParameters
import com.welnemex.android.fido.model.AuthenticatorGetAssertionResponse
import com.welnemex.android.fido.model.error.U2FError
import com.welnemex.android.fido.model.result.U2FResult

public class AuthenticatorGetAssertionUseCase {

    /**
     * Failure holds the U2F error from either the key itself or from parsing its reply.
     */
    public sealed class Result {
        public data class Success(val response: AuthenticatorGetAssertionResponse): Result()
        public object NotConnected : Result()
        public data class Failure(val u2fError: U2FError): Result()
    }

    public suspend fun run(
        securityKey: SecurityKey,
        authenticatorGetAssertionParameters: AuthenticatorGetAssertionParameters
    ):Result =
        when (val result = securityKey.runCommand { it.authenticate(authenticatorGetAssertionParameters) }) {
            is U2FResult.Success -> {
                // A parse failure returns from run at once through ifLeft, so the conversion below
                // never runs.
                val authResponse = result.apduResponse.toU2FAuthenticationResponse().fold(
                    ifLeft = { return Result.Failure(it) },
                    ifRight = { it }
                )

                // The request parameters are passed again so the conversion sees the request
                // alongside the key's reply.
                val assertionResponse = authResponse.toAuthenticationGetAssertionResponse(authenticatorGetAssertionParameters)

                Result.Success(assertionResponse)
            }
            is U2FResult.Failure -> Result.Failure(result.u2fError)
            U2FResult.NotConnected -> Result.NotConnected
        }
}

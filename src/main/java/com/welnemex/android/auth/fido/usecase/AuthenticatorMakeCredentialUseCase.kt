/*
 * Sends a register command to a security key and maps its U2F outcome to a make-credential result.
 * A successful APDU reply goes through two steps that can fail, parsing into a U2F registration
 * response and then conversion with the requested credential, and either step's error becomes
 * Failure; key errors and a lost connection pass through unchanged.
 */
package com.welnemex.android.auth.fido.usecase

import arrow.core.Either
import com.welnemex.android.auth.fido.securitykey.SecurityKey
import com.welnemex.android.fido.mappings.toAuthenticatorMakeCredentialResponse
import com.welnemex.android.fido.mappings.toU2FRegistrationResponse
import com.welnemex.android.fido.model.AuthenticatorMakeCredentialResponse
import com.welnemex.android.fido.model.PublicKeyCredential
import com.welnemex.android.fido.model.error.U2FError
import com.welnemex.android.fido.model.result.U2FResult

public class AuthenticatorMakeCredentialUseCase {

    public sealed class Result {
        public data class Success(val response: AuthenticatorMakeCredentialResponse): Result()
        public object NotConnected : Result()
        public data class Failure(val u2fError: U2FError): Result()
    }

    public suspend fun run(
        securityKey: SecurityKey,
        publicKeyCredential: PublicKeyCredential
    ): Result =
        when (val result = securityKey.runCommand { it.register(publicKeyCredential) }) {
            is U2FResult.Success -> {
                // On a parse error the return inside ifLeft leaves run immediately with a Failure.
                val regResponse = result.apduResponse.toU2FRegistrationResponse().fold(
                    ifLeft = { return Result.Failure(it) },
                    ifRight = { it}
                )
                // Unlike the assertion path, this conversion returns an Either, so a Left here
                // also ends as Failure.
                when (val makeCredentialResponse = regResponse.toAuthenticatorMakeCredentialResponse(publicKeyCredential)) {
                    is Either.Left -> Result.Failure(makeCredentialResponse.value)
                    is Either.Right -> Result.Success(makeCredentialResponse.value)
                }
            }
            is U2FResult.Failure -> Result.Failure(result.u2fError)
            U2FResult.NotConnected -> Result.NotConnected
        }
}

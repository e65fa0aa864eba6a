package com.welnemex.android.auth.fido.securitykey

import com.welnemex.android.fido.U2FCommands
import com.welnemex.android.fido.mappings.toU2FResult
import com.welnemex.android.fido.model.AuthenticatorGetAssertionParameters
import com.welnemex.android.fido.model.PublicKeyCredential
import com.welnemex.android.fido.model.U2FCommandApduResponse
import com.welnemex.android.fido.model.result.U2FResult
import com.welnemex.android.fido.model.result.U2FSendCommandResult
import com.welnemex.android.utils.Logs
import java.nio.charset.Charset

/**
 * Subclasses supply the transport through connect, close and sendCommand; runCommand wraps one
 * operation in a connect/close pair.
 */
abstract class SecurityKey {
    abstract suspend fun connect(): Boolean

    abstract suspend fun close()

    abstract suspend fun register(publicKeyCredential: PublicKeyCredential): U2FResult

    abstract suspend fun authenticate(authenticatorGetAssertionParameters: AuthenticatorGetAssertionParameters): U2FResult

    protected abstract suspend fun sendCommand(command: ByteArray): U2FSendCommandResult

    /**
     * Connects to the security key and runs the command passed in.
     * Causes the connection to be closed after the command completes.
     *
     * @param command The command to run on the device.
     * @return The [U2FResult] of the command, or [U2FResult.NotConnected] if the connection failed.
     */
    suspend fun runCommand(command: suspend (SecurityKey) -> U2FResult): U2FResult {
        // When connecting fails, the command never runs and any partly opened connection is closed.
        if (!this.connect()) {
            this.close()
            return U2FResult.NotConnected
        }
        val result = command(this)
        // The connection is closed before the result is handed back, so the result must not depend
        // on the connection staying open.
        this.close()
        return result
    }

    protected fun doesVersionSupportFido(versionResult: U2FSendCommandResult): Boolean {
        return when (versionResult) {
            is U2FSendCommandResult.Success -> {
                val data = versionResult.response.data
                // Only ASCII letters, digits and underscores are kept, so stray padding or line
                // breaks don't spoil the match; for example "U2F_V2\0\n" becomes "U2F_V2".
                // Matching stays case-sensitive.
                val response = String(data, Charset.forName("ASCII")).replace("[^A-Za-z0-9_]".toRegex(), "")
                if (response != "U2F_V2" && response != "FIDO_2_0") {
                    Logs.logMessage("Security Key did NOT answer with a correct version string!")
                    false
                } else {
                    Logs.logMessage("U2F applet answered correctly with version U2F_V2 or FIDO_2_0")
                    true
                }
            }

            is U2FSendCommandResult.Failure -> false
        }
    }

    /**
     * Send a registration command to the security key.
     *
     * @param publicKeyCredential The credential to send.
     * @param additionalProcessing An optional block for additional processing of the command response.
     * @return A U2FResult containing the success or failure of the operation.
     */
    protected suspend fun sendRegistrationCommand(
        publicKeyCredential: PublicKeyCredential,
        additionalProcessing: (suspend (U2FCommandApduResponse) -> U2FResult?)? = null,
    ): U2FResult {
        val registrationCommand = U2FCommands.buildRegistrationCommand(publicKeyCredential)
        val response = sendCommand(registrationCommand)

        // A null from additionalProcessing falls back to the default mapping rather than failing.
        return getU2FResult(response, additionalProcessing)
    }

    /**
     * Send an authentication command to the security key.
     *
     * @param authenticatorGetAssertionParameters The parameters to send to the security key.
     * @return A U2FResult containing the success or failure of the operation.
     */
    protected suspend fun sendAuthenticationCommand(authenticatorGetAssertionParameters: AuthenticatorGetAssertionParameters): U2FResult {
        val signCommand = U2FCommands.buildAuthenticationCommand(authenticatorGetAssertionParameters)
        val response = sendCommand(signCommand)

        // Authentication has no extra processing step and always uses the default response
        // mapping.
        return getU2FResult(response)
    }

    private suspend fun getU2FResult(
        u2FSendCommandResult: U2FSendCommandResult,
        additionalProcessing: (suspend (U2FCommandApduResponse) -> U2FResult?)? = null,
    ): U2FResult {
        return when (u2FSendCommandResult) {
            is U2FSendCommandResult.Success -> {
                val response = u2FSendCommandResult.response
                // Falls back to the default mapping when no processing is given or it yields null
                additionalProcessing?.invoke(response) ?: response.toU2FResult()
            }

            is U2FSendCommandResult.Failure -> U2FResult.Failure(u2FSendCommandResult.error)
        }
    }
}

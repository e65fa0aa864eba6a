/*
 * Drives a FIDO U2F security key over an NFC IsoDep channel. connect opens the channel from the
 * tag, sends the applet selection command and reports whether the reply's version supports FIDO.
 * sendCommand exchanges raw APDU bytes and turns the reply, or any connection error, into a typed
 * result. The channel is the only state. sendCommand returns NotConnected whenever the channel is
 * null, such as before connect or after opening it failed.
 */
package com.welnemex.android.auth.fido.securitykey

import android.nfc.Tag
import android.nfc.TagLostException
import android.nfc.tech.IsoDep
import com.welnemex.android.fido.U2FCommands
import com.welnemex.android.fido.mappings.toU2FCommandApduResponseResult
import com.welnemex.android.fido.mappings.toU2FResult
import com.welnemex.android.fido.model.AuthenticatorGetAssertionParameters
import com.welnemex.android.fido.model.PublicKeyCredential
import com.welnemex.android.fido.model.U2FCommandApduResponse
import com.welnemex.android.fido.model.error.U2FError
import com.welnemex.android.fido.model.result.U2FCommandApduResponseResult
import com.welnemex.android.fido.model.result.U2FResult
import com.welnemex.android.fido.model.result.U2FSendCommandResult
import com.welnemex.android.utils.Logs
import java.io.ByteArrayOutputStream
import java.io.IOException

class NFCSecurityKey(private val tag: Tag) : SecurityKey() {

    /**
     * Stays null until connect runs, and stays null if opening the channel throws; close does not
     * clear it.
     */
    private var nfcTech: IsoDep? = null

    override suspend fun connect(): Boolean {
        nfcTech = connectIsoDepTag(tag)
        val command = U2FCommands.buildAppletSelectionCommand()
        return doesVersionSupportFido(sendCommand(command))
    }

    override suspend fun close() {
        try {
            // An IOException on close is logged and not rethrown.
            nfcTech?.close()
        } catch (e: IOException) {
            Logs.logException(e)
        }
    }

    override suspend fun register(publicKeyCredential: PublicKeyCredential): U2FResult {
        // Registration replies may arrive in chained pieces, so the chained-response reader below
        // is passed as the reply handler.
        return sendRegistrationCommand(publicKeyCredential, ::readAnyChainedRegistrationData)
    }

    override suspend fun authenticate(
        authenticatorGetAssertionParameters: AuthenticatorGetAssertionParameters
    ): U2FResult {
        return sendAuthenticationCommand(authenticatorGetAssertionParameters)
    }

    override suspend fun sendCommand(command: ByteArray): U2FSendCommandResult {
        return try {
            nfcTech?.let { nfcTech ->
                val result =
                    nfcTech.transceive(command).toU2FCommandApduResponseResult()

                // Any reply that does not parse as a success is reported as
                // InvalidResponseMessageSize, whatever the cause.
                if (result is U2FCommandApduResponseResult.Success) {
                    U2FSendCommandResult.Success(result.response)
                } else {
                    U2FSendCommandResult.Failure(U2FError.InvalidResponseMessageSize)
                }
            } ?: U2FSendCommandResult.Failure(U2FError.NotConnected)
        } catch (e: TagLostException) {
            // This is caught before IOException, which TagLostException extends, so a lost tag
            // keeps its own error.
            U2FSendCommandResult.Failure(U2FError.NFCTagLost)
        } catch (e: IOException) {
            U2FSendCommandResult.Failure(U2FError.NotConnected)
        }
    }

    private fun connectIsoDepTag(tag: Tag): IsoDep? {
        // Any exception while connecting is logged and makes the function return null, which
        // leaves the key unconnected.
        return IsoDep.get(tag).apply {
            try {
                connect()
            } catch (e: Exception) {
                Logs.logException(e)
                return null
            }
        }
    }

    private suspend fun readAnyChainedRegistrationData(data: U2FCommandApduResponse): U2FResult {
        if (!data.isChainedResponse) {
            return data.toU2FResult()
        } else {
            // Chained response: keep requesting the remaining data and assemble the full response.
            val fullResponseAssembler = ByteArrayOutputStream()
            // The first piece is written before any follow-up request, so the pieces stay in
            // order.
            fullResponseAssembler.write(data.data)

            // Each get-response command is built from statusWord2 of the reply that signalled more
            // data.
            var sendCommandResult =
                sendCommand(U2FCommands.buildGetResponseCommand(data.statusWord2))

            // The loop exits only on a failed send or an unchained reply; a key that keeps
            // chaining keeps this loop running.
            while (true) {
                when (val result = sendCommandResult) {
                    is U2FSendCommandResult.Failure -> return U2FResult.Failure(result.error)
                    is U2FSendCommandResult.Success -> {
                        result.response.data.let { data ->
                            fullResponseAssembler.write(data)
                        }

                        if (result.response.isChainedResponse) {
                            sendCommandResult =
                                sendCommand(U2FCommands.buildGetResponseCommand(result.response.statusWord2))
                        } else {
                            // Keeps the final reply's status words with all the joined data; for
                            // example, pieces of 255 and 10 bytes give one 265-byte response.
                            return U2FCommandApduResponse(
                                data = fullResponseAssembler.toByteArray(),
                                statusWord1 = result.response.statusWord1,
                                statusWord2 = result.response.statusWord2,
                            ).toU2FResult()
                        }
                    }
                }
            }
        }
    }
}

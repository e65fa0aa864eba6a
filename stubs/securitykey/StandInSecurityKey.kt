// Stand-in for a FIDO U2F security key held to the phone (a device, which the project doesn't rebuild). It answers the
// command APDUs that the app's NFCSecurityKey sends through IsoDep.transceive: selecting the U2F applet, register and
// authenticate, each answered with its data and status word. Each registration gets an EC P-256 key pair of its own,
// made at runtime with java.security, under a random key handle; the key's attestation key pair signs its self-signed
// X.509 certificate and its registrations. Signatures are real ECDSA (SHA-256, DER).
package securitykey

import java.nio.ByteBuffer
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.ECGenParameterSpec

class StandInSecurityKey {
    private val random = SecureRandom()
    private val attestation = newKeyPair()
    private val certificate = selfSignedCertificate()

    /** Each registration's application parameter and key pair, by its key handle (hex). */
    private val credentials = HashMap<String, Pair<ByteArray, KeyPair>>()
    private var counter = 0
    private var selected = false

    /** Answers one command APDU (CLA INS P1 P2, then Lc and data) with the response data and its status word. */
    @Synchronized
    fun transceive(apdu: ByteArray): ByteArray {
        val instruction = apdu[1].toInt() and 0xff
        if (instruction == 0xA4) {
            selected = apdu.copyOfRange(5, apdu.size).contentEquals(U2F_APPLET)
            return if (selected) "U2F_V2".toByteArray() + OK else status(0x6A82)
        }
        if (!selected) return status(0x6985)
        // The extended length: 00, then two bytes of the data's length.
        val length = if (apdu.size > 7) ((apdu[5].toInt() and 0xff) shl 8) or (apdu[6].toInt() and 0xff) else -1
        if (length < 0 || apdu.size != 7 + length) return status(0x6700)
        val data = apdu.copyOfRange(7, apdu.size)
        return when (instruction) {
            0x01 -> register(data)
            0x02 -> authenticate(apdu[2].toInt(), data)
            else -> status(0x6D00)
        }
    }

    /** Registers for the data's application: 05, the new public key, the key handle, the certificate, the signature. */
    private fun register(data: ByteArray): ByteArray {
        if (data.size != 64) return status(0x6700)
        val challenge = data.copyOfRange(0, 32)
        val application = data.copyOfRange(32, 64)
        val keyPair = newKeyPair()
        val handle = ByteArray(64).also(random::nextBytes)
        credentials[handle.toHex()] = application to keyPair
        val publicKey = keyPair.point()
        val signature = sign(attestation, byteArrayOf(0) + application + challenge + handle + publicKey)
        return byteArrayOf(5) + publicKey + handle.size.toByte() + handle + certificate + signature + OK
    }

    /** Signs the challenge with the key pair of a handle registered for that application: presence, counter, signature. */
    private fun authenticate(control: Int, data: ByteArray): ByteArray {
        if (data.size < 65 || data.size != 65 + (data[64].toInt() and 0xff)) return status(0x6700)
        val challenge = data.copyOfRange(0, 32)
        val application = data.copyOfRange(32, 64)
        val (registeredFor, keyPair) = credentials[data.copyOfRange(65, data.size).toHex()] ?: return status(0x6A80)
        if (!registeredFor.contentEquals(application)) return status(0x6A80)
        // "Check only" (07) asks whether the handle is this key's, which the answer "presence needed" tells.
        if (control == 0x07) return status(0x6985)
        val presence = byteArrayOf(1)
        val count = ByteBuffer.allocate(4).putInt(++counter).array()
        return presence + count + sign(keyPair, application + presence + count + challenge) + OK
    }

    private fun newKeyPair(): KeyPair =
        KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1"), random) }.generateKeyPair()

    /** The public key as an uncompressed point (04, X, Y): the end of its X.509 encoding. */
    private fun KeyPair.point(): ByteArray = public.encoded.let { it.copyOfRange(it.size - 65, it.size) }

    /**
     * An ECDSA signature in DER. U2F readers take 70 to 73 bytes; the rare shorter one (an r or s with leading
     * zero bytes) is made again, with a new random nonce.
     */
    private fun sign(keyPair: KeyPair, message: ByteArray): ByteArray {
        while (true) {
            val signature = Signature.getInstance("SHA256withECDSA").run {
                initSign(keyPair.private, random)
                update(message)
                sign()
            }
            if (signature.size >= 70) return signature
        }
    }

    /** A version 1 X.509 certificate of the attestation key, issued by itself (DER). */
    private fun selfSignedCertificate(): ByteArray {
        val algorithm = der(0x30, der(0x06, ECDSA_WITH_SHA256))
        val name = der(0x30, der(0x31, der(0x30, der(0x06, COMMON_NAME), der(0x0C, "Stand-in security key".toByteArray()))))
        val validity = der(0x30, der(0x17, "260101000000Z".toByteArray()), der(0x17, "460101000000Z".toByteArray()))
        val toBeSigned = der(0x30, der(0x02, byteArrayOf(1)), algorithm, name, validity, name, attestation.public.encoded)
        return der(0x30, toBeSigned, algorithm, der(0x03, byteArrayOf(0) + sign(attestation, toBeSigned)))
    }

    private fun der(tag: Int, vararg parts: ByteArray): ByteArray {
        val body = parts.fold(ByteArray(0)) { all, part -> all + part }
        val length = when {
            body.size < 0x80 -> byteArrayOf(body.size.toByte())
            body.size < 0x100 -> byteArrayOf(0x81.toByte(), body.size.toByte())
            else -> byteArrayOf(0x82.toByte(), (body.size shr 8).toByte(), body.size.toByte())
        }
        return byteArrayOf(tag.toByte()) + length + body
    }

    private fun ByteArray.toHex() = joinToString("") { "%02x".format(it) }

    private fun status(word: Int) = byteArrayOf((word shr 8).toByte(), word.toByte())

    private companion object {
        val OK = byteArrayOf(0x90.toByte(), 0)
        val U2F_APPLET = byteArrayOf(0xA0.toByte(), 0, 0, 6, 0x47, 0x2F, 0, 1)
        val ECDSA_WITH_SHA256 = byteArrayOf(0x2A, 0x86.toByte(), 0x48, 0xCE.toByte(), 0x3D, 4, 3, 2)
        val COMMON_NAME = byteArrayOf(0x55, 4, 3)
    }
}

package com.welnemex.android.database.encryption

import android.content.Context
import arrow.core.Option
import arrow.core.computations.option
import arrow.core.orElse
import arrow.core.toOption
import java.security.KeyStoreException
import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

internal class DatabaseEncryptionKeyGenerator(
    context: Context,
    private val localUserId: UUID
) {
    private val encryptionPreferencesManager =
        DatabaseEncryptionPreferencesManager(context, localUserId)

    /**
     * Returns the stored secret decrypted, or, when none is stored, a new random secret that is
     * encrypted and saved before it is returned.
     */
    fun getDatabaseSecret(): ByteArray = encryptionPreferencesManager.encryptedSecret.toOption().fold(
        { createDatabaseSecret() },
        { decryptDatabaseSecret(it) }
    )

    /**
     * Stored values are cleared before the keystore entries, so a keystore failure still leaves no
     * stored secret behind.
     */
    fun reset() {
        encryptionPreferencesManager.reset()
        try {
            KeystoreUtil.deleteEntry(aesKeyAlias())
            KeystoreUtil.deleteEntry(rsaKeyAlias())
        } catch (e: KeyStoreException) {
        }
    }

    private fun createDatabaseSecret(): ByteArray {
        // Nothing saved in this scheme, meaning that this is either a new account
        // or they are entering migration from previous encryption.
        // Let's create a new database secret
        return generateDatabaseSecret().also { databaseSecret ->
            encryptAndStoreSecretWithAes(databaseSecret)
        }
    }

    /**
     * Throws when a secret is stored but neither an IV nor an RSA-wrapped AES key is available to
     * decrypt it.
     */
    private fun decryptDatabaseSecret(encryptedSecret: ByteArray): ByteArray {
        // The presence of a stored encrypted secret means that database encryption has already been active
        // on this device.

        // Decrypt the encrypted secret with the AES key from the keystore.
        return decryptUsingKeystoreAes(encryptedSecret).orNull()
            ?: error("Secret present with no way to decrypt")
    }

    private fun encryptAndStoreSecretWithAes(secret: ByteArray) {
        // Encrypt the database secret with the aes key on the keystore
        val (iv, encryptedSecret) = KeystoreUtil.encryptWithAesKey(aesKeyAlias(), secret)
        encryptionPreferencesManager.encryptedSecret = encryptedSecret
        encryptionPreferencesManager.initializationVector = iv
    }

    /**
     * A stored IV selects the keystore AES path. Without one, the secret is moved from the
     * RSA-wrapped key to the keystore AES key.
     */
    private fun decryptUsingKeystoreAes(encryptedSecret: ByteArray): Option<ByteArray> {
        return encryptionPreferencesManager.initializationVector.toOption().map {
            KeystoreUtil.decryptWithAesKey(aesKeyAlias(), it, encryptedSecret)
        }.orElse {
            // No IV stored: the secret may still be under the RSA-wrapped AES key,
            // so move it over to the keystore AES key.
            option.eager {
                // bind ends the block with None when no encrypted AES key is stored.
                val secret = decryptUsingKeystoreRsa(encryptedSecret).bind()
                encryptAndStoreSecretWithAes(secret)
                // The wrapped key is cleared only after the secret and IV are re-stored, so later
                // calls take the IV path.
                encryptionPreferencesManager.encryptedAesKey = null
                secret
            }
        }
    }

    private fun decryptUsingKeystoreRsa(encryptedSecret: ByteArray): Option<ByteArray> {
        return encryptionPreferencesManager.encryptedAesKey.toOption().map { encryptedAesKey ->
            createAesKeySpec(KeystoreUtil.decryptWithRsaKey(rsaKeyAlias(), encryptedAesKey))
                .decrypt(encryptedSecret)
        }
    }

    private fun SecretKeySpec.decrypt(data: ByteArray): ByteArray {
        val secretKey = this
        return createAesCipher().let { cipher ->
            cipher.init(Cipher.DECRYPT_MODE, secretKey)
            cipher.doFinal(data)
        }
    }

    /**
     * The user id in the alias gives each local user separate keystore entries.
     */
    private fun aesKeyAlias(): String = "AesSecretKey$localUserId"

    private fun rsaKeyAlias(): String = "RsaSecretKey$localUserId"

    fun getStaticSecret(): String {
        return "STATIC_SECRET_PLACEHOLDER"
    }

    private fun createAesKeySpec(key: ByteArray): SecretKeySpec =
        SecretKeySpec(key, "AES")

    private fun createAesCipher(): Cipher =
        Cipher.getInstance("AES/ECB/PKCS7Padding")

    private fun generateDatabaseSecret(): ByteArray = randomBytes(128)

    /**
     * Fills the array with bytes from a new SecureRandom on each call.
     */
    private fun randomBytes(size: Int): ByteArray {
        return ByteArray(size).also {
            SecureRandom().nextBytes(it)
        }
    }
}

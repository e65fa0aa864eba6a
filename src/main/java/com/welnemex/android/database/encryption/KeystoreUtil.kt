/*
 * Wraps the Android keystore for protecting small secrets. AES-GCM keys are created on demand
 * under an alias and used both to encrypt and to decrypt, while an RSA private key already stored
 * under an alias is only used to decrypt. Each call loads the keystore again, so no state is kept
 * between calls. Callers must store the IV returned by encryptWithAesKey and pass it back to
 * decryptWithAesKey.
 */
package com.welnemex.android.database.encryption

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import java.security.PrivateKey
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/** Keys kept in the Android keystore, used to protect the database secret. */
internal object KeystoreUtil {

    private const val ANDROID_KEY_STORE = "AndroidKeyStore"
    private const val AES_TRANSFORMATION = "AES/GCM/NoPadding"
    private const val RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding"
    private const val GCM_TAG_LENGTH_BITS = 128

    /**
     * An AndroidKeyStore instance must be loaded before use, and it is loaded with null because it
     * takes no file or password.
     */
    private fun keyStore(): KeyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }

    fun deleteEntry(alias: String) {
        keyStore().deleteEntry(alias)
    }

    /** Encrypts [data] with the AES key under [alias], creating the key first if needed. Returns the IV and the encrypted data. */
    fun encryptWithAesKey(alias: String, data: ByteArray): Pair<ByteArray, ByteArray> {
        val cipher = Cipher.getInstance(AES_TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, aesKey(alias))
        // The IV is read after init, once the cipher has chosen it. It comes first in the pair so
        // it can be stored next to the ciphertext.
        return cipher.iv to cipher.doFinal(data)
    }

    fun decryptWithAesKey(alias: String, iv: ByteArray, data: ByteArray): ByteArray {
        val key = keyStore().getKey(alias, null) as SecretKey
        val cipher = Cipher.getInstance(AES_TRANSFORMATION)
        // The tag length must match the 128 bits used when encrypting. A wrong IV, key or altered
        // ciphertext makes doFinal throw instead of returning data.
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(GCM_TAG_LENGTH_BITS, iv))
        return cipher.doFinal(data)
    }

    fun decryptWithRsaKey(alias: String, data: ByteArray): ByteArray {
        val key = keyStore().getKey(alias, null) as PrivateKey
        val cipher = Cipher.getInstance(RSA_TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key)
        return cipher.doFinal(data)
    }

    private fun aesKey(alias: String): SecretKey =
        (keyStore().getKey(alias, null) as SecretKey?) ?: KeyGenerator
            .getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
            .apply {
                init(
                    KeyGenParameterSpec.Builder(
                        alias,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    )
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build()
                )
            }
            .generateKey()
}

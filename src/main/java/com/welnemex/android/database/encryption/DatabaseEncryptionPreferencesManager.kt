/*
 * Stores an encrypted secret, its initialization vector and an encrypted AES key as Base64 strings
 * in user-scoped shared preferences, one entry each, with null as the value when nothing is
 * stored. Each property's setter encodes a non-null array and passes null through to the entry
 * otherwise, and reset does that for all three.
 */
package com.welnemex.android.database.encryption

import android.content.Context
import android.util.Base64
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager
import java.util.UUID

internal class DatabaseEncryptionPreferencesManager(
    context: Context,
    localUserId: UUID
) : UserScopedSharedPreferencesManager(context, localUserId) {

    private val encryptedSecretEntry = createEntry(
        "databaseEncryption.encryptedSecret",
        noEntryValue = null
    )

    private val initializationVectorEntry = createEntry(
        "databaseEncryption.iv",
        noEntryValue = null
    )

    private val encryptedAesKeyEntry = createEntry(
        "databaseEncryption.encryptedAesKey",
        noEntryValue = null
    )

    fun reset() {
        encryptedSecret = null
        initializationVector = null
        encryptedAesKey = null
    }

    var encryptedSecret: ByteArray?
        get() = encryptedSecretEntry.get()?.decode()
        set(id) {
            encryptedSecretEntry.set(id?.encode())
        }

    var initializationVector: ByteArray?
        get() = initializationVectorEntry.get()?.decode()
        set(id) {
            initializationVectorEntry.set(id?.encode())
        }

    var encryptedAesKey: ByteArray?
        get() = encryptedAesKeyEntry.get()?.decode()
        set(id) {
            encryptedAesKeyEntry.set(id?.encode())
        }

    /**
     * Base64.DEFAULT breaks long output into lines, and decoding with the same flag skips those
     * breaks, so a stored value reads back unchanged.
     */
    private fun ByteArray.encode(): String = Base64.encodeToString(this, Base64.DEFAULT)
    private fun String.decode(): ByteArray = Base64.decode(this, Base64.DEFAULT)
}

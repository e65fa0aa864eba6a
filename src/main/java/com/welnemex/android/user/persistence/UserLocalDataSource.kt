/*
 * Declares coroutine-based access to one stored user: a Flow of a nullable UserVo, a nullable
 * suspend read and per-field updates.
 */
package com.welnemex.android.user.persistence

import com.welnemex.android.user.model.Address
import com.welnemex.android.user.model.EncryptedUserId
import com.welnemex.android.user.model.UserVo
import java.time.Instant
import kotlinx.coroutines.flow.Flow

interface UserLocalDataSource {
    fun observeUser(): Flow<UserVo?>
    suspend fun getUser(): UserVo?
    fun updateUser(user: UserVo)
    suspend fun updateAddress(address: Address)
    suspend fun updatePhoneNumber(phoneNumber: String)
    suspend fun updateEmail(email: String)
    suspend fun updatePreferredName(preferredName: String?)
    /**
     * Takes an Instant where UserDao takes a Long.
     */
    suspend fun setProfilePhotoLastUpdated(lastUpdated: Instant)
    suspend fun setEncryptedId(encryptedId: EncryptedUserId)
    suspend fun updatePasscode(passcode: String)



}

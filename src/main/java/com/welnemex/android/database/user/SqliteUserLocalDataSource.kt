/*
 * Adapts the Option- and RxJava-based UserDao to the coroutine-based UserLocalDataSource by
 * forwarding each call. The suspend functions call the DAO directly without switching dispatchers,
 * so the database work runs on the caller's context.
 */
package com.welnemex.android.database.user

import com.welnemex.android.user.model.Address
import com.welnemex.android.user.model.EncryptedUserId
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.user.persistence.UserLocalDataSource
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

class SqliteUserLocalDataSource(private val userDao: UserDao) : UserLocalDataSource {
    override suspend fun getUser(): UserVo? = userDao.readCurrentUser().orNull()
    /**
     * The Flowable becomes a Flow, and an empty table fails the flow with requireCurrentUser's
     * error.
     */
    override fun observeUser(): Flow<UserVo> = userDao.observeRequiredCurrentUser().asFlow()
    override fun updateUser(user: UserVo) = userDao.updateUser(user)
    override suspend fun updatePasscode(passcode: String) = userDao.updateUserPasscode(passcode)
    override suspend fun updateAddress(address: Address) = userDao.updateUserAddress(address)
    override suspend fun updateEmail(email: String) = userDao.updateUserEmail(email)
    override suspend fun updatePhoneNumber(phoneNumber: String) = userDao.updateUserPhoneNumber(phoneNumber)
    override suspend fun updatePreferredName(preferredName: String?) = userDao.updateUserPreferredName(preferredName)
    override suspend fun setProfilePhotoLastUpdated(instant: Instant) =
        userDao.setUserProfilePhotoLastUpdated(instant.toEpochMilli())
    override suspend fun setEncryptedId(encryptedId: EncryptedUserId) = userDao.setUserEncryptedId(encryptedId)
}

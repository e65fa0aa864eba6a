/*
 * Declares non-suspend, Rx-based access to a single current user: a Flowable stream, an Option
 * read, a required id getter, per-field updates and Long-valued transaction and payment markers.
 * The deprecation points callers to UserLocalDataSource, which declares most of these user methods
 * as suspend calls.
 */
package com.welnemex.android.user.persistence

import arrow.core.Option
import com.welnemex.android.user.model.Address
import com.welnemex.android.user.model.EncryptedUserId
import com.welnemex.android.user.model.UserVo
import io.reactivex.Flowable

@Deprecated("Use UserLocalDataSource.kt instead")
interface UserDao {
    fun observeRequiredCurrentUser(): Flowable<UserVo>
    fun readCurrentUser(): Option<UserVo>
    fun requireCurrentUserWelnemexId(): String
    fun updateUser(user: UserVo)
    fun updateUserAddress(address: Address)
    fun updateUserPhoneNumber(phoneNumber: String)
    fun updateUserEmail(email: String)
    fun updateUserPreferredName(preferredName: String?)
    fun setUserProfilePhotoLastUpdated(currentTimeMillis: Long)
    fun setUserEncryptedId(encryptedId: EncryptedUserId)
    fun updateUserPasscode(passcode: String)

    /**
     * These markers are Long, while UpdatedSinceLocalDataSource declares the same pairs with
     * Instant.
     */
    fun readTransactionsUpdatedSince(): Long?
    fun updateTransactionsUpdatedSince(lastUpdated: Long)
    fun readPaymentsUpdatedSince(): Long?
    fun updatePaymentsUpdatedSince(lastUpdated: Long)
}

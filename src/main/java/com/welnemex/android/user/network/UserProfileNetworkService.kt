/*
 * Declares the profile calls for a given user: address, phone numbers, email, photo and individual
 * profile. The address, phone and email updates return sealed results that tell success, a pending
 * change, a needed high-risk authentication and failures apart. The phone read and the photo and
 * profile updates use Either with UserProfileError.
 */
package com.welnemex.android.user.network

import arrow.core.Either
import arrow.core.NonEmptyList
import com.welnemex.android.user.model.Address
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.model.UserPhoneNumber
import java.io.File

interface UserProfileNetworkService {

    /** With [conversationsBackupEnabled], a change the bank can't take directly is to be sent as a conversation. */
    suspend fun updateUserAddress(
        userId: UserId,
        address: Address,
        note: String,
        conversationsBackupEnabled: Boolean,
    ): UpdateUserAddressResult

    /**
     * A success always carries at least one number, since NonEmptyList requires it.
     */
    suspend fun getUserPhoneNumbers(userId: UserId): Either<UserProfileError, NonEmptyList<UserPhoneNumber>>

    suspend fun updateUserPhoneNumbers(userId: UserId, phoneNumbers: List<UserPhoneNumber>): UpdateUserPhoneResult

    suspend fun updateUserEmail(userId: UserId, email: String): UpdateUserEmailResult

    suspend fun updateUserProfilePhoto(userId: UserId, newPhoto: File): Either<UserProfileError, UserProfileSuccess>

    suspend fun updateIndividualUserProfile(
        userId: UserId,
        email: String,
        firstName: String,
        middleName: String?,
        lastName: String,
        phoneNumber: String,
        address: Address?,
    ): Either<UserProfileError, UserProfileSuccess>
}

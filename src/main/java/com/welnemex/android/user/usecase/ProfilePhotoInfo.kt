package com.welnemex.android.user.usecase

import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.user.model.EncryptedUserId

/**
 * Data class holding information to build the URL for retrieving a user's profile photo.
 *
 * @param lastUpdated A [Long] representing when the photo was last updated.
 */
data class ProfilePhotoInfo(
    val encryptedUserId: EncryptedUserId,
    val lastUpdated: Long
) {
    /**
     * Including lastUpdated gives a changed photo a new key even though its URL stays the same.
     */
    fun memoryCacheKey() = "$lastUpdated-${profilePhotoUrl()}"

    fun profilePhotoUrl() = ApiServiceVariables.welnemexUrl + "node/public-profile-photo/" + encryptedUserId.id
}

/*
 * Converts a user entry between UserManager.UserEntry, which holds its optional fields as arrow
 * Options, and ParcelableUserEntry, which holds them as nullable values so the entry can be stored
 * in a bundle and read back. The two extension functions mirror each other. A present Option
 * becomes its value and an empty one becomes null, and the reverse on the way back. The encrypted
 * id is carried as its plain id string.
 */
package com.welnemex.grip.vo

import android.os.Parcelable
import arrow.core.toOption
import com.welnemex.android.user.model.EncryptedUserId
import com.welnemex.android.user.persistence.UserManager
import java.util.UUID
import kotlinx.parcelize.Parcelize

/** A local user's entry in a form that can be put in a bundle. */
@Parcelize
data class ParcelableUserEntry(
    val localId: UUID,
    val userId: String?,
    val username: String?,
    val firstName: String?,
    val lastName: String?,
    val preferredName: String?,
    val pendingRemoval: Boolean,
    val profilePhotoLastUpdated: Long,
    val encryptedId: String?,
) : Parcelable

/**
 * A null receiver gives null. Otherwise each Option field is unwrapped with orNull, and the
 * encrypted id is reduced to its id string.
 */
fun UserManager.UserEntry?.toParcelable() = this?.run {
    ParcelableUserEntry(
        localId = localId,
        userId = userId.orNull(),
        username = username.orNull(),
        firstName = firstName.orNull(),
        lastName = lastName.orNull(),
        preferredName = preferredName.orNull(),
        pendingRemoval = pendingRemoval,
        profilePhotoLastUpdated = profilePhotoLastUpdated,
        encryptedId = encryptedId.orNull()?.id,
    )
}

/**
 * A null receiver gives null. Otherwise each nullable field is wrapped back with toOption, and a
 * non-null encrypted id string is wrapped again in EncryptedUserId.
 */
fun ParcelableUserEntry?.toDomain() = this?.run {
    UserManager.UserEntry(
        localId = localId,
        userId = userId.toOption(),
        username = username.toOption(),
        firstName = firstName.toOption(),
        lastName = lastName.toOption(),
        preferredName = preferredName.toOption(),
        pendingRemoval = pendingRemoval,
        profilePhotoLastUpdated = profilePhotoLastUpdated,
        encryptedId = encryptedId.toOption().map { EncryptedUserId(it) },
    )
}

/*
 * Declares a store of several user accounts keyed by a local UUID, each held as an immutable
 * UserEntry, with one optional active user. Lookups come as plain reads, Rx Observables or a
 * coroutine Flow, and absence is expressed as an arrow Option rather than null. Entries are
 * changed by replacement: the with* helpers on UserEntry return modified copies, and per-user
 * setters take the local UUID of the entry to change. Signed-in lookups are keyed by UserId, while
 * the rest use the local UUID.
 */
package com.welnemex.android.user.persistence

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.user.model.EncryptedUserId
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.usecase.ProfilePhotoInfo
import io.reactivex.Observable
import java.util.UUID
import kotlinx.coroutines.flow.Flow

interface UserManager {
    fun getUser(localId: UUID): Option<UserEntry>
    /**
     * This is a plain snapshot property, and observeAllSignedInUsers gives the same map type as a
     * stream.
     */
    val allSignedInUsers: Map<UUID, UserEntry>
    fun observeAllSignedInUsers(): Observable<Map<UUID, UserEntry>>
    fun getSignedInUser(userWelnemexId: UserId): Option<UserEntry>
    fun observeSignedInUser(userWelnemexId: UserId): Flow<Option<UserEntry>>
    fun observeUser(localUserId: UUID): Observable<Option<UserEntry>>
    val allUsers: Map<UUID, UserEntry>
    /**
     * Returns only the local UUID of the signed-in match, wrapped in an Option.
     */
    fun getSignedInUserLocalId(userWelnemexId: UserId): Option<UUID>
    fun addUser(user: UserEntry)
    fun removeUser(localId: UUID)

    /** Erase _all_ users */
    fun clear()
    /**
     * Both active-user members are Options, so callers must handle the case of no active user;
     * setActiveUser takes a local UUID.
     */
    val activeUserId: Option<UUID>
    val activeUser: Option<UserEntry>
    fun observeActiveUser(): Observable<Option<UserEntry>>

    /**
     * Get a new UserEntry with local id generated.
     */
    fun createBlankUserEntry(): UserEntry
    val allUsersString: String
    fun setAllUsers(users: Map<UUID, UserEntry>)
    fun setActiveUser(localId: UUID)
    fun setUserIsPendingRemoval(localUId: UUID)
    /**
     * The time is a raw Long here, matching the type of UserEntry.profilePhotoLastUpdated.
     */
    fun setUserProfilePhotoLastUpdated(localUId: UUID, lastUpdated: Long)
    fun setUserEncryptedId(localUId: UUID, encryptedId: EncryptedUserId)
    fun populateUserDetails(localId: UUID, user: UserVo)
    /**
     * Takes an Option rather than a nullable String, matching UserEntry.withPreferredName.
     */
    fun setUserPreferredName(localUId: UUID, preferredName: Option<String>)

    /**
     * Finds an existing signed-in user with the given userId value. Excludes this user and
     * users pending removal.
     */
    fun findExistingSignedInUserWithUserId(localId: UUID, userId: String): Option<UserEntry>

    /**
     * Immutable record of one stored account. Six of its nine fields are Options; localId,
     * pendingRemoval and profilePhotoLastUpdated are not. Because it is a data class, equality and
     * copy cover all nine fields.
     */
    data class UserEntry(
        val localId: UUID,
        val userId: Option<String>,
        val username: Option<String>,
        val firstName: Option<String>,
        val lastName: Option<String>,
        val preferredName: Option<String>,
        val pendingRemoval: Boolean,
        val profilePhotoLastUpdated: Long,
        val encryptedId: Option<EncryptedUserId>
    ) {
        /**
         * UserEntry that retains local id, pending removal flag and profile photo data,
         * but overwrites the user details.
         */
        fun withUserDetails(user: UserVo): UserEntry = copy(
            userId = Option.invoke(user.welnemexId),
            username = Option.fromNullable(user.username),
            firstName = Option.fromNullable(user.firstName),
            lastName = Option.fromNullable(user.lastName),
            preferredName = Option.fromNullable(user.preferredName)
        )

        // Only preferredName changes, and every other field, including encryptedId, carries over
        // through copy.
        fun withPreferredName(preferredName: Option<String>): UserEntry = copy(
            preferredName = preferredName
        )

        fun withPendingRemoval(pendingRemoval: Boolean): UserEntry = copy(
            pendingRemoval = pendingRemoval
        )

        fun withProfilePhotoLastUpdated(lastUpdated: Long): UserEntry = copy(
            profilePhotoLastUpdated = lastUpdated
        )

        // Java-style accessors that return the same values as the properties; there is none for
        // preferredName or encryptedId.
        fun localId(): UUID = localId

        fun userId(): Option<String> = userId

        fun username(): Option<String> = username

        fun firstName(): Option<String> = firstName

        fun lastName(): Option<String> = lastName

        fun pendingRemoval(): Boolean = pendingRemoval

        fun profilePhotoLastUpdated(): Long = profilePhotoLastUpdated

        // Builds a ProfilePhotoInfo only when encryptedId is Some, pairing its value with
        // profilePhotoLastUpdated, and returns null for None. For example, Some(id) with 0 gives
        // ProfilePhotoInfo(id, 0). Because withUserDetails leaves encryptedId untouched, the
        // result survives a details refresh.
        fun profilePhotoInfo(): ProfilePhotoInfo? = when (encryptedId) {
            is Some -> ProfilePhotoInfo(encryptedId.value, profilePhotoLastUpdated)
            is None -> null
        }
    }
}

/*
 * Stores every known user entry as one JSON object in shared preferences, keyed by local UUID, and
 * keeps the active user's local id as a separate string entry. Each read parses the whole stored
 * JSON again through a Gson instance fitted with the entry serializer and deserializer nested
 * below, and each change rebuilds the full map and writes it back through setAllUsers. Writes made
 * by setAllUsers, setActiveUser and clear push a signal on a shared processor. The observe and
 * flow methods re-run their getter on each signal, and once when a subscriber starts.
 */
package com.welnemex.android.sharedpreferences

import android.content.SharedPreferences
import arrow.core.None
import arrow.core.Option
import arrow.core.getOrElse
import arrow.core.none
import arrow.core.some
import arrow.core.toOption
import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.sharedpreferences.framework.SharedPreferenceEntry
import com.welnemex.android.sharedpreferences.framework.SharedPreferenceManager
import com.welnemex.android.user.model.EncryptedUserId
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.orElseThrow
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.processors.PublishProcessor
import java.io.IOException
import java.lang.reflect.Type
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow

/**
 * Keeps all known users and the active user in shared preferences, stored as JSON.
 */
class SharedPreferencesUserManager constructor(
    preferences: SharedPreferences,
) : SharedPreferenceManager(preferences), UserManager {

    /**
     * Registers both entry adapters under the class each one reports, so any UserEntry inside the
     * stored map goes through them; serializeNulls keeps null values in the output rather than
     * dropping them.
     */
    private val mGson: Gson
    /**
     * Holds the active user's local UUID as a string; its default of null means no user is active,
     * which activeUserId turns into None.
     */
    private val mActiveUser: SharedPreferenceEntry<String?>
    /**
     * Defaults to the empty string, for which Gson's fromJson returns null, so allUsers falls back
     * to an empty map before anything has been stored.
     */
    private val mAllUsers: SharedPreferenceEntry<String?>
    /**
     * Carries no data, only the fact that something changed; a PublishProcessor does not replay,
     * which is why observeChanges and flowChanges prepend their own starting signal.
     */
    private val changeProcessor = PublishProcessor.create<Unit>()

    init {
        val deserializer = PreferenceUserDeserializer()

        val serializer = PreferenceUserSerializer()

        mGson = GsonBuilder()
            .registerTypeAdapter(deserializer.targetClass, deserializer)
            .registerTypeAdapter(serializer.inputClass, serializer)
            .serializeNulls()
            .create()

        mActiveUser = createEntry<String?>(ACTIVE_USER, null)
        mAllUsers = createEntry<String?>(ALL_USERS, "")
    }

    /**
     * Yields None both when no user is active and when the stored active id has no entry left in
     * the map.
     */
    override val activeUser: Option<UserManager.UserEntry> get() {
        return this.activeUserId.flatMap(localIdToUser())
    }

    /**
     * UUID.fromString throws IllegalArgumentException if the stored string is not a valid UUID.
     */
    override val activeUserId: Option<UUID> get() {
        return Option.fromNullable(mActiveUser.get()).map { stringId: String ->
            UUID.fromString(stringId)
        }
    }

    /**
     * Returns a freshly parsed map on every call, so changing the result does not touch storage
     * unless it is passed back to setAllUsers.
     */
    override val allUsers: Map<UUID, UserManager.UserEntry> get() {
        val retVal: Map<UUID, UserManager.UserEntry>? =
            mGson.fromJson<Map<UUID, UserManager.UserEntry>?>(mAllUsers.get(), sMapTypeToken)
        return if (retVal != null) retVal else HashMap<UUID, UserManager.UserEntry>()
    }

    /**
     * Encoding through sMapTypeToken routes each entry through PreferenceUserSerializer; the
     * signal is sent after the write, so observers re-read the new value.
     */
    override fun setAllUsers(users: Map<UUID, UserManager.UserEntry>) {
        val gson = mGson.toJson(users, sMapTypeToken)
        mAllUsers.set(gson)
        changeProcessor.onNext(Unit)
    }

    /**
     * Builds a hand-formatted, JSON-like dump in which keys and values are not quoted and Option
     * values print through their own toString; an empty store gives "" rather than "{}".
     */
    override val allUsersString: String get() {
        val allUsers: Map<UUID, UserManager.UserEntry> = this.allUsers
        if (allUsers.isEmpty()) {
            return ""
        }

        val allUsersString = java.lang.StringBuilder("{")

        for ((key, user) in allUsers) {
            allUsersString.append(
                java.lang.String.format(
                    "\n  %s: {\n",
                    key
                )
            )
            allUsersString.append(
                java.lang.String.format(
                    "    localId: %s,\n",
                    user.localId()
                )
            )
            allUsersString.append(
                java.lang.String.format(
                    "    userId: %s,\n",
                    user.userId()
                )
            )
            allUsersString.append(
                java.lang.String.format(
                    "    pendingRemoval: %s\n  }",
                    user.pendingRemoval()
                )
            )
        }

        allUsersString.append("\n}")
        return allUsersString.toString()
    }

    override val allSignedInUsers: Map<UUID, UserManager.UserEntry> get() {
        val allUsers: Map<UUID, UserManager.UserEntry> = this.allUsers
        // linked map keeps the order of allUsers
        val signedInUsers = LinkedHashMap<UUID, UserManager.UserEntry>()

        for (uuid in allUsers.keys) {
            val user = allUsers.get(uuid)
            // The non-null assertion holds because the key comes from the same map. Signed in
            // means a userId is present and the entry is not marked for removal.
            if (user!!.userId.isDefined() && !user.pendingRemoval) {
                signedInUsers.put(uuid, user)
            }
        }

        return signedInUsers
    }

    /**
     * Argument order must match the UserEntry constructor, as the deserializer also relies on: a
     * random local id, five absent text fields, not pending removal, photo timestamp 0 and no
     * encrypted id.
     */
    override fun createBlankUserEntry(): UserManager.UserEntry {
        return UserManager.UserEntry(
            UUID.randomUUID(),
            None,
            None,
            None,
            None,
            None,
            false,
            0L,
            none()
        )
    }

    /**
     * Stores [users] with [user] added or replaced under its local id.
     */
    private fun updateUserInSet(
        users: Map<UUID, UserManager.UserEntry>,
        user: UserManager.UserEntry
    ) {
        // Map plus a pair replaces any existing value under the same key, so this both adds and
        // overwrites.
        val result: Map<UUID, UserManager.UserEntry> =
            users + (user.localId() to user)
        setAllUsers(result)
    }

    override fun addUser(user: UserManager.UserEntry) {
        val users = this.allUsers
        // Duplicates are rejected here; updating an existing entry goes through the setters below
        // instead.
        if (users.containsKey(user.localId())) {
            throw IllegalArgumentException("Adding user that already exists")
        } else {
            updateUserInSet(users, user)
        }
    }

    override fun removeUser(localId: UUID) {
        val users: MutableMap<UUID, UserManager.UserEntry> = this.allUsers.toMutableMap()
        // The missing-entry check comes first, so removing an unknown id reports that even if it
        // also matches the active id.
        if (!users.containsKey(localId)) {
            throw IllegalArgumentException("Removing user that doesn't exist")
        } else if (this.activeUserId == Option(localId)) {
            throw IllegalArgumentException("Attempting to remove active user")
        } else {
            users.remove(localId)
            setAllUsers(users)
        }
    }

    override fun findExistingSignedInUserWithUserId(
        localId: UUID,
        userId: String
    ): Option<UserManager.UserEntry> {
        for (entry in this.allSignedInUsers.values) {
            // Looks for a different local entry already signed in with the same userId; the entry
            // being checked is skipped through its localId.
            if (entry.userId() == Option.fromNullable(userId) && entry.localId() != localId) {
                return Option(entry)
            }
        }

        return None
    }

    /**
     * Throws NoSuchElementException when localId is unknown. Each null field in the UserVo becomes
     * None, clearing any value stored before.
     */
    override fun populateUserDetails(localId: UUID, user: UserVo) {
        val users = this.allUsers
        updateUserInSet(
            users,
            orElseThrow(
                Option.fromNullable(users.get(localId))
                    .map(withUserDetails(user)),
                { NoSuchElementException() }
            )
        )
    }

    /**
     * Same read, copy and write pattern as populateUserDetails; only the pendingRemoval flag is
     * changed, and it is only ever set to true here.
     */
    override fun setUserIsPendingRemoval(localUId: UUID) {
        val users = this.allUsers
        updateUserInSet(
            users,
            orElseThrow(
                Option.fromNullable(users.get(localUId))
                    .map(withIsPendingRemoval()),
                { NoSuchElementException() }
            )
        )
    }

    /**
     * Replaces only the photo timestamp; an unknown id throws NoSuchElementException before
     * anything is written.
     */
    override fun setUserProfilePhotoLastUpdated(localUId: UUID, lastUpdated: Long) {
        val users = this.allUsers
        updateUserInSet(
            users,
            orElseThrow(
                Option.fromNullable(users.get(localUId))
                    .map(withProfilePhotoLastUpdated(lastUpdated)),
                { NoSuchElementException() }
            )
        )
    }

    /**
     * Passing None clears a stored preferred name, because the Option is copied in as given.
     */
    override fun setUserPreferredName(localUId: UUID, preferredName: Option<String>) {
        val users = this.allUsers
        updateUserInSet(
            users,
            orElseThrow(
                Option.fromNullable(users.get(localUId))
                    .map(withPreferredName(preferredName)),
                { NoSuchElementException() }
            )
        )
    }

    override fun setUserEncryptedId(localUId: UUID, encryptedId: EncryptedUserId) {
        val users = this.allUsers
        // Wraps the new id in Some, so this method never clears an encrypted id.
        val updatedUser =
            orElseThrow(
                Option.fromNullable(users.get(localUId))
                    .map { user: UserManager.UserEntry ->
                        user.copy(
                            encryptedId = encryptedId.some()
                        )
                    },
                { NoSuchElementException() }
            )
        updateUserInSet(users, updatedUser)
    }

    override fun setActiveUser(localId: UUID) {
        // Logs before validation, so a failed switch is still logged.
        Logs.logMessage("Switching active user from " + this.activeUserId + " to " + localId)

        if (!this.allUsers.containsKey(localId)) {
            throw IllegalArgumentException("User does not exist")
        } else {
            // Only the id string is written; the entry map is not touched.
            mActiveUser.set(localId.toString())
            changeProcessor.onNext(Unit)
        }
    }

    /**
     * Emits on every change signal, including changes to other users, and may repeat an unchanged
     * value.
     */
    override fun observeActiveUser(): Observable<Option<UserManager.UserEntry>> {
        return observeChanges<Option<UserManager.UserEntry>> { this.activeUser }
    }

    override fun observeUser(localUserId: UUID): Observable<Option<UserManager.UserEntry>> {
        return observeChanges<Option<UserManager.UserEntry>> { getUser(localUserId) }
    }

    override fun getUser(localId: UUID): Option<UserManager.UserEntry> {
        return Option.fromNullable(this.allUsers.get(localId))
    }

    /**
     * Same re-read-on-signal behaviour as observeUser, but delivered as a coroutine Flow.
     */
    override fun observeSignedInUser(userWelnemexId: UserId): Flow<Option<UserManager.UserEntry>> {
        return flowChanges<Option<UserManager.UserEntry>> { getSignedInUser(userWelnemexId) }
    }

    override fun getSignedInUser(userWelnemexId: UserId): Option<UserManager.UserEntry> {
        // Matches on the raw userId string and returns the first match in map order among
        // signed-in entries only.
        return this.allSignedInUsers.values
            .firstOrNull { entry ->
                entry.userId.orNull() == userWelnemexId.id
            }
            .toOption()
    }

    override fun getSignedInUserLocalId(userWelnemexId: UserId): Option<UUID> {
        return getSignedInUser(userWelnemexId).map { obj -> obj.localId }
    }

    override fun observeAllSignedInUsers(): Observable<Map<UUID, UserManager.UserEntry>> {
        return observeChanges<Map<UUID, UserManager.UserEntry>> { this.allSignedInUsers }
    }

    override fun clear() {
        // Clearing signals changeProcessor, so observers re-read the now empty store.
        super.clear()
        changeProcessor.onNext(Unit)
    }

    private fun <R : Any> observeChanges(getter: () -> R): Observable<R> {
        // startWith(Unit) makes a new subscriber get the current value at once; map calls the
        // getter for each signal, so each emission reads shared preferences again.
        return changeProcessor.startWith(Unit)
            .map { getter() }
            .toObservable()
    }

    private fun <R : Any> flowChanges(getter: () -> R): Flow<R> {
        // asFlow bridges the Reactive Streams publisher into a Flow, and the getter runs inside
        // the Flow's map for each signal.
        return changeProcessor.startWith(Unit)
            .asFlow()
            .map { getter() }
    }

    private fun localIdToUser(): (UUID) -> Option<UserManager.UserEntry> {
        // Reads allUsers again when invoked rather than using a map captured earlier.
        return { localId: UUID -> Option.fromNullable(this.allUsers.get(localId)) }
    }

    private fun withUserDetails(userDetails: UserVo)
            : (UserManager.UserEntry) -> UserManager.UserEntry {
        // userId, username, firstName and lastName are set from the UserVo; preferredName,
        // pendingRemoval, the photo timestamp and encryptedId are kept.
        return { user: UserManager.UserEntry ->
            user.copy(
                userId = Option.fromNullable(userDetails.welnemexId),
                username = Option.fromNullable(userDetails.username),
                firstName = Option.fromNullable(userDetails.firstName),
                lastName = Option.fromNullable(userDetails.lastName)
            )
        }
    }

    private fun withIsPendingRemoval(): (UserManager.UserEntry) -> UserManager.UserEntry {
        return { user: UserManager.UserEntry -> user.copy(pendingRemoval = true) }
    }

    private fun withProfilePhotoLastUpdated(lastUpdated: Long)
            : (UserManager.UserEntry) -> UserManager.UserEntry {
        return { user: UserManager.UserEntry -> user.copy(profilePhotoLastUpdated = lastUpdated) }
    }

    private fun withPreferredName(preferredName: Option<String>)
            : (UserManager.UserEntry) -> UserManager.UserEntry {
        return { user: UserManager.UserEntry -> user.copy(preferredName = preferredName) }
    }

    private class PreferenceUserSerializer internal constructor() :
        JsonNodeSerializer<UserManager.UserEntry>(UserManager.UserEntry::class.java) {
        @Throws(IOException::class)
        override fun serialize(
            user: UserManager.UserEntry,
            jsonGenerator: GripJsonGenerator
        ) {
            // Field names written here must match the keys PreferenceUserDeserializer reads, or
            // stored entries will fail to parse.
            jsonGenerator.writeStringField("localId", user.localId().toString())
            jsonGenerator.writeOptionalStringField("userId", user.userId().orNull())
            jsonGenerator.writeOptionalStringField("username", user.username().orNull())
            jsonGenerator.writeOptionalStringField("firstName", user.firstName().orNull())
            jsonGenerator.writeOptionalStringField("lastName", user.lastName().orNull())
            jsonGenerator.writeOptionalStringField(
                "preferredName", user.preferredName.orNull()
            )
            jsonGenerator.writeBooleanField("pendingRemoval", user.pendingRemoval())
            jsonGenerator.writeLongField("profilePhotoLastUpdated", user.profilePhotoLastUpdated())
            // Only the inner id string is stored; the deserializer wraps it back into
            // EncryptedUserId.
            jsonGenerator.writeOptionalStringField(
                "encryptedId", user.encryptedId.map { id: EncryptedUserId -> id.id }.orNull()
            )
        }
    }

    private class PreferenceUserDeserializer internal constructor() :
        JsonNodeDeserializer<UserManager.UserEntry>(UserManager.UserEntry::class.java) {
        override fun deserialize(safeJsonNode: SafeJsonNode): UserManager.UserEntry {
            try {
                // localId and pendingRemoval are read with non-optional getters, while a missing
                // profilePhotoLastUpdated falls back to 0.
                return UserManager.UserEntry(
                    UUID.fromString(safeJsonNode.getText("localId")),
                    safeJsonNode.getOptionalText("userId"),
                    safeJsonNode.getOptionalText("username"),
                    safeJsonNode.getOptionalText("firstName"),
                    safeJsonNode.getOptionalText("lastName"),
                    safeJsonNode.getOptionalText("preferredName"),
                    safeJsonNode.getBoolean("pendingRemoval"),
                    safeJsonNode.getOptionalLong("profilePhotoLastUpdated").getOrElse { 0L },
                    safeJsonNode.getOptionalText("encryptedId").map { value: String -> EncryptedUserId(value) }
                )
            } catch (e: Exception) {
                // Reports and then rethrows, so one bad entry makes the whole allUsers read fail
                // rather than skipping that entry.
                Logs.reportException(e)
                throw e
            }
        }
    }

    /**
     * Subclassing TypeToken keeps the full generic map type, so Gson knows both the UUID key type
     * and the UserEntry value type.
     */
    private class UserMapToken : TypeToken<Map<UUID, UserManager.UserEntry>>()

    companion object {
        /**
         * Both preference keys share a prefix that keeps them apart from other entries in the same
         * preferences file.
         */
        private const val ACTIVE_USER = "userManager.activeUser"

        private const val ALL_USERS = "userManager.allUsers"

        /**
         * Built once and shared by every read and write of the user map.
         */
        private val sMapTypeToken: Type = UserMapToken().type
    }
}

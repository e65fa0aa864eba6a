package com.welnemex.android.user.persistence

import arrow.core.Option
import com.welnemex.android.user.persistence.UserManager.UserEntry
import io.reactivex.Observable
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

/**
 * Read-only wrapper; every call delegates to UserManager.
 */
class UserRepository(
    private val userManager: UserManager
) {
    // TODO try to actually get this reactive
    //  - Make something like `CurrentUserRepository` that offers fields observing the
    // currently active user
    // - Also split out write operations into `ManageUserRepository` or something maybe?
    fun getUserEntry(localUserId: UUID): Observable<Option<UserEntry>> =
        userManager.observeUser(localUserId = localUserId)

    /**
     * Drops the UUID keys. List order follows the map's value iteration order.
     */
    fun getSignedInUserEntries(): Observable<List<UserEntry>> =
        userManager.observeAllSignedInUsers().map { it.values.toList() }

    /** The signed-in users, then the list again each time it changes. */
    fun observeSignedInUsers(): Flow<List<UserEntry>> = getSignedInUserEntries().asFlow()
}

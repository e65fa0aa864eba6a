/*
 * Emits the current user's profile photo info, re-observing the signed-in record for each new
 * current user and emitting null when that record is absent.
 */
package com.welnemex.android.user.usecase

import arrow.core.None
import arrow.core.Some
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.persistence.UserManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class ProfilePhotoInfoUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val userManager: UserManager
) {
    /**
     * flatMapLatest drops the previous user's inner flow as soon as a new current user is emitted.
     */
    fun observe(): Flow<ProfilePhotoInfo?> =
        requireCurrentUserUseCase.observe().flatMapLatest { user ->
            userManager.observeSignedInUser(UserId(user.welnemexId)).map { userOption ->
                when (userOption) {
                    is None -> null
                    is Some -> userOption.value.profilePhotoInfo()
                }
            }
        }
}

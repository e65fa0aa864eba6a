package com.welnemex.grip.zelle.persistence

import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage

/** The signed-in user's id, read from the app's user table. */
class SqliteUserIdStorage(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
) : UserIdStorage {

    override suspend fun getUserId(): String = requireCurrentUserUseCase.run().welnemexId
}

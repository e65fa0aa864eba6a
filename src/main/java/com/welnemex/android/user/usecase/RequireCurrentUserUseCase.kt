/*
 * Supplies the current user from local storage, either once or as a flow, passing each stored
 * value through require() before returning it.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.model.require
import com.welnemex.android.user.persistence.UserLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RequireCurrentUserUseCase(
    private val userLocalDataSource: UserLocalDataSource
) {
    suspend fun run(): UserVo = userLocalDataSource.getUser().require()

    fun observe(): Flow<UserVo> = userLocalDataSource.observeUser().map { it.require() }
}

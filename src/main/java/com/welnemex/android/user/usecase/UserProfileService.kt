/*
 * Declares the contract for updating a user's profile, with the outcome delivered as an RxJava
 * Single. The companion factory builds the BaseUserProfileService implementation from the API,
 * task manager, error handler and local data source.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.persistence.UserLocalDataSource
import io.reactivex.Single

interface UserProfileService {
    fun updateUserInfo(updatedUser: UserVo): Single<UpdateUserInfoResult>

    companion object {
        fun newInstance(
            api: UserApi,
            taskManager: TaskManager,
            errorHandler: DefaultApiErrorHandler,
            userLocalDataSource: UserLocalDataSource
        ): UserProfileService = BaseUserProfileService(api, taskManager, errorHandler, userLocalDataSource)
    }
}

/*
 * Sends a user update to the API through the task manager and maps the response: 204 becomes
 * Success, and any other code is passed to the error handler and becomes Failure. Stream errors
 * are also reported and turned into Failure, so the returned Single never emits an error.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.taskmanager.TaskManagerUtil
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.network.UpdateUserBody
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.persistence.UserLocalDataSource

import io.reactivex.Single

/**
 * Base implementation of the [UserProfileService] interface.
 *
 * @see [UserProfileService]
 */
internal class BaseUserProfileService(
	val api: UserApi,
	val taskManager: TaskManager,
	val errorHandler: DefaultApiErrorHandler,
	val userLocalDataSource: UserLocalDataSource
) : UserProfileService {

	override fun updateUserInfo(updatedUser: UserVo): Single<UpdateUserInfoResult> = api.updateUser(updatedUser.welnemexId, UpdateUserBody(updatedUser))
		.compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
		.map { response ->
			if (response.code == 204)
				UpdateUserInfoResult.Success
			else {
				errorHandler.handleResponse(response)
				UpdateUserInfoResult.Failure
			}
		}
		.doOnSuccess { userInfoResult ->
			if (userInfoResult == UpdateUserInfoResult.Success) {
				// The local copy changes only after a 204; if this write throws, the result
				// becomes Failure.
				userLocalDataSource.updateUser(updatedUser)
			}
		}
		.doOnError { errorHandler.handleError(it) }
		.onErrorReturn { UpdateUserInfoResult.Failure }
}

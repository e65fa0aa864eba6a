/*
 * Sends a new preferred name for the current user to the server as a user patch. It writes the
 * name to local storage only when the server answers 204. Every outcome is folded into the
 * three-value Result, so callers never see raw status codes.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.model.MissingOrMalformedJsonErrorCode
import com.welnemex.android.network.model.MissingOrMalformedJsonResponseBody
import com.welnemex.android.user.network.PatchUserBody
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * Updates the preferred name of the current user on the server, and locally once the server accepts it
 */
class UpdatePreferredNameUseCase(
    private val api: UserApi,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val userLocalDataSource: UserLocalDataSource,
    dispatchers: DispatcherProvider,
) : SingleUseCase<String, UpdatePreferredNameUseCase.Result>(dispatchers) {

    override suspend fun run(params: String): Result {
        val user = requireCurrentUserUseCase.run()
        // await suspends until the patch call completes, so the status code below is final.
        val response = api.patchUser(user.welnemexId, PatchUserBody(params)).await()
        return when (response.code) {
            // 204 No Content is the only success case. The local copy is written after the server
            // accepts the name, so a rejected name never reaches local storage.
            204 -> {
                userLocalDataSource.updatePreferredName(params)
                Result.SUCCESS
            }
            400 -> {
                // A 400 body is decoded as the missing-or-malformed-JSON shape. Only the
                // disallowed-characters code gets its own result, and any other error code becomes
                // a generic error.
                when (response.body(MissingOrMalformedJsonResponseBody.serializer()).errorCode) {
                    MissingOrMalformedJsonErrorCode.DisallowedCharacters -> Result.DISALLOWED_CHARACTERS_ERROR
                    else -> Result.GENERIC_ERROR
                }
            }
            else -> {
                // Any other status, for example 500, goes to the shared error handler before a
                // generic error is reported.
                defaultApiErrorHandler.handleResponse(response)
                Result.GENERIC_ERROR
            }
        }
    }

    enum class Result {
        SUCCESS,
        DISALLOWED_CHARACTERS_ERROR,
        GENERIC_ERROR,
    }
}

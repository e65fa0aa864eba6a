/*
 * Syncs the current user: it fetches the user record with its stored ETag, returns success on 304,
 * and on any other non-200 code calls the shared error handler and returns a failure. After a good
 * parse it reconciles EULA acceptance, saves the user locally, and fetches the encrypted user id
 * if the signed-in user has none. All three follow-up steps run, and the result is success only
 * when both the EULA step and the encrypted-id step report true.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either
import arrow.core.None
import arrow.core.Some

import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.persistence.EtagRepository
import com.welnemex.android.user.model.EncryptedUserId
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.network.NetworkEncryptedUserIdResponse
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.useragreement.model.EulaAcceptanceState
import com.welnemex.android.useragreement.network.UserAgreementApi
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.utils.failureReason

class SyncUser(
    private val api: UserApi,
    private val userAgreementApi: UserAgreementApi,
    private val etagRepository: EtagRepository,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val userLocalDataSource: UserLocalDataSource,
    private val userManager: UserManager,
    private val eulaManager: EulaManager,
    private val defaultApiErrorHandler: DefaultApiErrorHandler
) {
    suspend fun run(): SyncResult =
        requireCurrentUserUseCase.run().welnemexId.let {
            val etag = etagRepository.getEtag(ApiServiceVariables.welnemexUrl + "users/$it")
            val response = api.getUser(it, etag).await()

            when (response.code) {
                200 -> Unit
                304 -> return SyncResult.Success
                else -> {
                    defaultApiErrorHandler.handleResponse(response)
                    return response.toFailedSync()
                }
            }

            // A body that fails to parse ends the sync as failed, with the exception's failure
            // reason, before anything is written locally.
            val userVo = when (val userVoOrError = Either.catch { response.body(UserVo::class.java) }) {
                is Either.Right -> userVoOrError.value
                is Either.Left -> return SyncResult.Failed(userVoOrError.value.failureReason())
            }

            // all steps run even if an earlier one failed
            val eulaUpdated = updateEulaInformation(it, userVo)
            // The user is saved whatever the EULA step returned, so a failed acceptance update
            // does not block the local write.
            userLocalDataSource.updateUser(userVo)
            val encryptedIdSynced = syncEncryptedUserId(UserId(it))
            // A failure here is built from the user response, which was a 200, not from the
            // response of the step that failed.
            if (eulaUpdated && encryptedIdSynced) SyncResult.Success else response.toFailedSync()
        }

    /**
     * Returns true unless acceptance must be sent to the server and that request does not return
     * 201. A user who still needs to accept is not treated as a sync failure.
     */
    private suspend fun updateEulaInformation(userWelnemexId: String, user: UserVo): Boolean =
        when (eulaManager.reconcileAcceptance(user.lastEulaAcceptedEulaId)) {
            EulaAcceptanceState.NO_ACTION_NEEDED -> true
            EulaAcceptanceState.USER_NEEDS_TO_ACCEPT -> true
            EulaAcceptanceState.ACCEPTANCE_NEEDS_PERSISTED ->
                userAgreementApi.updateEulaAcceptance(userWelnemexId, eulaManager.currentEula().eulaId).await()
                    .let { response ->
                        if (response.code != 201) {
                            defaultApiErrorHandler.handleResponse(response)
                            false
                        } else {
                            true
                        }
                    }
        }

    /**
     * Returns true when no user is signed in for this id or that user already has an encrypted id.
     * Otherwise it fetches the id and returns false on a non-200 code or an unparsable body. Only
     * a parsed 200 stores the id locally.
     */
    private suspend fun syncEncryptedUserId(userId: UserId): Boolean =
        when (val signedInUser = userManager.getSignedInUser(userId)) {
            is None -> true
            is Some -> when (signedInUser.value.encryptedId) {
                is Some -> true
                is None -> api.getEncryptedUserId(userId.id).await().let { response ->
                    when (response.code) {
                        200 -> when (val encryptedIdOrError =
                            Either.catch { response.body(NetworkEncryptedUserIdResponse::class.java) }) {
                            is Either.Right -> {
                                userLocalDataSource.setEncryptedId(EncryptedUserId(encryptedIdOrError.value.encryptedUserId))
                                true
                            }
                            is Either.Left -> false
                        }
                        else -> {
                            defaultApiErrorHandler.handleResponse(response)
                            false
                        }
                    }
                }
            }
        }
}

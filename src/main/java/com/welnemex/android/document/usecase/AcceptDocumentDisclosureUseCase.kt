/*
 * Records the user's acceptance of a documents disclosure. It resolves the current user, posts the
 * disclosure's id to the server, and only on a 2xx response stores the acceptance with the current
 * time in the disclosure manager. Any other status goes to the shared error handler and yields
 * Failure, leaving the local record untouched.
 */
package com.welnemex.android.document.usecase

import com.welnemex.android.document.model.DocumentDisclosure
import com.welnemex.android.document.network.DocumentApi
import com.welnemex.android.document.network.NetworkDocumentDisclosureAcceptanceBody
import com.welnemex.android.document.network.UserDocumentDisclosureAcceptance
import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * Tells the server the user accepted the disclosure, then keeps the acceptance on the device.
 */
class AcceptDocumentDisclosureUseCase(
    @Suppress("unused") private val developerOptionsManager: DeveloperOptionsManager,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val documentDisclosureManager: DocumentDisclosureManager,
    private val api: DocumentApi,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
    dispatcherProvider: DispatcherProvider,
) : SingleUseCase<DocumentDisclosure, AcceptDocumentDisclosureUseCase.Result>(dispatcherProvider) {

    sealed class Result {
        object Success : Result()
        object Failure : Result()
    }

    override suspend fun run(params: DocumentDisclosure): Result {
        val user = requireCurrentUserUseCase.run()
        val response = api.acceptDocumentDisclosure(user.welnemexId, NetworkDocumentDisclosureAcceptanceBody(params.id.uuid)).await()
        // A status outside 200..299, such as 409, counts as failure, so nothing is written locally
        // unless the server took the acceptance.
        if (response.code !in 200..299) {
            defaultApiErrorHandler.handleResponse(response)
            return Result.Failure
        }
        // The disclosure lookup compares this stored id with the synced disclosure's id, so after
        // this write the same disclosure is no longer offered.
        documentDisclosureManager.setUserDocumentDisclosureAcceptance(
            UserDocumentDisclosureAcceptance(params.id, System.currentTimeMillis())
        )
        return Result.Success
    }
}

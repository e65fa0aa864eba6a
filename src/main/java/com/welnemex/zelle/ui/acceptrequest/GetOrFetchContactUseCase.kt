/*
 * Resolves the requestor's contact for the flow. It prefers the copy already in the storage;
 * otherwise it looks the contact up by the requestor's token and stores any contact that is found.
 */
package com.welnemex.zelle.ui.acceptrequest

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.contact.domain.GetContactUseCase
import com.welnemex.zelle.core.contact.model.Contact

/**
 * Fetches the contact associated with a request if not already populated in the flow storage level
 * and returns the populated Contact model
 */
internal class GetOrFetchContactUseCase(
    private val storage: AcceptRequestFlowStorage,
    private val getContactUseCase: GetContactUseCase,
) : SuspendUseCase<Unit, GetOrFetchContactUseCase.Result> {

    /**
     * Mirrors the four GetContactUseCase outcomes one to one; Error also covers a missing request
     * or token.
     */
    sealed class Result {
        data class Success(val contact: Contact) : Result()
        object Missing : Result()
        object Error : Result()
        object HandledError : Result()
    }

    override suspend fun run(params: Unit): Result {
        val currentContact = storage.currentState.contact
        // After one successful lookup, later runs return the stored contact without calling
        // GetContactUseCase.
        if (currentContact != null) {
            return Result.Success(currentContact)
        }

        // The request must already be in the state; a null request or requestor token yields
        // Error, not Missing.
        val request = storage.currentState.request ?: return Result.Error
        val contactToken = request.requestor?.token ?: return Result.Error

        return when (val result = getContactUseCase.run(contactToken)) {
            is GetContactUseCase.Result.Success -> {
                // Only successes are stored; Missing and error outcomes leave storage unchanged,
                // so a later run tries again.
                storage.updateContact(result.contact)
                Result.Success(result.contact)
            }
            is GetContactUseCase.Result.Missing -> Result.Missing
            is GetContactUseCase.Result.Error -> Result.Error
            is GetContactUseCase.Result.HandledError -> Result.HandledError
        }
    }
}

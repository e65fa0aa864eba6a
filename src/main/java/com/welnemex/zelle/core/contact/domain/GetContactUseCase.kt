/*
 * Reads the user id from storage, then asks the contacts service for the contact behind one token
 * and returns its Result unchanged.
 */
package com.welnemex.zelle.core.contact.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.network.ZelleContactsService
import com.welnemex.zelle.core.token.model.Token

/** Looks up the user's contact for a token; Missing when the user has none for it. */
class GetContactUseCase(
    private val userIdStorage: UserIdStorage,
    private val contactsService: ZelleContactsService,
) : SuspendUseCase<Token, GetContactUseCase.Result> {

    /**
     * Missing comes from a 404, HandledError from a 401 or 403, Error from any other failure, as
     * ZelleContactsService maps them.
     */
    sealed class Result {
        data class Success(val contact: Contact) : Result()

        object Missing : Result()

        object Error : Result()

        object HandledError : Result()
    }

    override suspend fun run(params: Token): Result =
        contactsService.getContact(userIdStorage.getUserId(), params)
}

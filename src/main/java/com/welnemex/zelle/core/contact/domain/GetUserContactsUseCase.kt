/*
 * Loads the user's Zelle recipients: the user id is read from storage first, then the contacts
 * service is called and its result is returned as is.
 */
package com.welnemex.zelle.core.contact.domain

import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.contact.network.GetUserContactsResult
import com.welnemex.zelle.core.contact.network.ZelleContactsService

class GetUserContactsUseCase(
    private val userIdStorage: UserIdStorage,
    private val contactsService: ZelleContactsService,
) {
    suspend fun loadUserContactsResult(): GetUserContactsResult =
        contactsService.getContacts(userIdStorage.getUserId())
}

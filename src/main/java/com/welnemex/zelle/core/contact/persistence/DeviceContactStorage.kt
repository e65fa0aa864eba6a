/*
 * Reads device contacts, either all of them or those for one contact id, as a list or
 * PermissionDenied.
 */
package com.welnemex.zelle.core.contact.persistence

import arrow.core.Either
import com.welnemex.zelle.core.contact.model.Contact

interface DeviceContactStorage {
    suspend fun getContacts(): Either<PermissionDenied, List<Contact>>

    suspend fun getContacts(contactId: String): Either<PermissionDenied, List<Contact>>
}

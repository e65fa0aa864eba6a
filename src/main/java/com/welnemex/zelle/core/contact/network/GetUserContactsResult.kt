/*
 * Outcome of listing contacts; HandledError stands for a 401 or 403, Error for any other failure.
 */
package com.welnemex.zelle.core.contact.network

import com.welnemex.zelle.core.contact.model.Contact

sealed class GetUserContactsResult {
    data class Success(val contacts: List<Contact>) : GetUserContactsResult()

    object Error : GetUserContactsResult()

    object HandledError : GetUserContactsResult()
}

/*
 * Device contacts, or PermissionDenied when the app may not read them.
 */
package com.welnemex.zelle.core.contact.domain

import com.welnemex.zelle.core.contact.model.Contact

sealed class GetDeviceContactsResult {
    data class Success(val contacts: List<Contact>) : GetDeviceContactsResult()

    object PermissionDenied : GetDeviceContactsResult()
}

package com.welnemex.zelle.core.recipient.domain

import com.welnemex.zelle.core.contact.model.Contact

/**
 * The select-recipient flow's choice: the contact picked to go on with, or the contact the
 * add-recipient screen starts from.
 */
class SelectedContactStorage {
    var selectedContact: Contact? = null
    var contactToAdd: Contact? = null
}

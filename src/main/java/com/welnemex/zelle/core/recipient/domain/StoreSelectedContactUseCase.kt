package com.welnemex.zelle.core.recipient.domain

import com.welnemex.zelle.core.contact.model.Contact

class StoreSelectedContactUseCase(
    private val storage: SelectedContactStorage,
) {
    /** A device contact picked to be added as a recipient. */
    fun storeSelectedContact(contact: Contact) {
        storage.contactToAdd = contact
    }

    /** The add-recipient screen starts from this contact (e.g. built from the search term). */
    fun prepareAddRecipient(contact: Contact) {
        storage.contactToAdd = contact
    }

    /** A known recipient chosen; the flow goes on with it. */
    fun prepareForward(contact: Contact) {
        storage.selectedContact = contact
        storage.contactToAdd = null
    }
}

/*
 * Derives the contact picker's view state from four inputs: the fetch flag, the search term, the
 * device contacts and an optional dialog. The contacts are first filtered by the term. The fetch
 * flag and the filter result then pick one Content case, and that case decides which outputs are
 * non-null: loading, contact rows, or the empty message.
 */
package com.welnemex.zelle.ui.recipient.selectcontact

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.fullName
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.model.extensions.getFormattedValue
import com.welnemex.zelle.ui.common.viewmodels.mappers.mapToAvatarViewState
import com.welnemex.zelle.ui.recipient.selectrecipient.items.SearchContact

internal data class SelectContactModelState(
    val isFetchingContacts: Boolean,
    override val searchTerm: String,
    val deviceContacts: List<Contact>?,
    val dialog: Dialog?
) : SelectContactViewState {
    enum class Content {
        LOADING,
        CONTACTS,
        EMPTY
    }

    /**
     * A contact is kept when any of four fields contains the term, ignoring case, so "ann" keeps a
     * first name "Joanna". An empty term keeps every contact. A null contact list stays null.
     */
    private val filteredContacts: List<Contact>? = deviceContacts?.filter {
        it.firstName.contains(searchTerm, ignoreCase = true) ||
            it.lastName.contains(searchTerm, ignoreCase = true) ||
            it.token.value.contains(searchTerm, ignoreCase = true) ||
            it.fullName.contains(searchTerm, ignoreCase = true)
    }

    /**
     * The order matters here. Fetching wins even if contacts exist. A search with no matches gives
     * EMPTY, the same as having no contacts.
     */
    val content = when {
        isFetchingContacts -> Content.LOADING
        filteredContacts.isNullOrEmpty() -> Content.EMPTY
        else -> Content.CONTACTS
    }

    override val showLoadingView: Boolean = content == Content.LOADING

    /**
     * This is non-null only in the CONTACTS case. Each row carries the avatar, the full name and
     * the formatted token, with the third argument left null.
     */
    override val contacts = when {
        content == Content.CONTACTS -> filteredContacts?.map {
            SearchContact(
                it,
                mapToAvatarViewState(it.avatarUrl, it.firstName, it.lastName),
                null,
                it.fullName.asStringProvider(),
                it.token.getFormattedValue().asStringProvider()
            )
        }
        else -> null
    }

    override val emptyText = when {
        content == Content.EMPTY ->
            // For now, we're just assuming that there aren't any available contacts if we're
            // in this block.
            StringProvider.stringProviderForResource(R.string.zelle_no_available_contacts)
        else -> null
    }

    /**
     * This is null whenever no dialog is set.
     */
    override val dialogViewState: ConfirmationDialogViewState? = dialog?.state
}

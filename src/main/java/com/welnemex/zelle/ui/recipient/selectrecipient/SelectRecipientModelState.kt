/*
 * Holds the recipient screen's state as an immutable value and derives what it shows: the contacts
 * matching the search term, which content to display, the recents and the dialog. Every change is
 * a function from one state to the next, built here for a caller to apply. The mismatch update
 * keeps the contact pending while its dialog asks for confirmation, and clearing the pending
 * contact and hiding the dialog are separate updates.
 */
package com.welnemex.zelle.ui.recipient.selectrecipient

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.fullName
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.model.extensions.formattedValue

data class SelectRecipientModelState(
    val showRecents: Boolean,
    override val title: StringProvider,
    override val isLoading: Boolean = false,
    override val searchTerm: String = "",
    val recentContacts: List<Contact>? = null,
    val allDomainContacts: List<Contact>? = null,
    val pendingContact: Contact? = null,
    val dialog: Dialog? = null,
) : SelectRecipientViewState {

    /**
     * Matches case-insensitively on either the full name or the token value. An empty term matches
     * every contact, because every string contains the empty string. The result stays null until
     * contacts are loaded.
     */
    private val matchingContacts = allDomainContacts?.filter {
        it.fullName.contains(searchTerm, ignoreCase = true) || it.token.value.contains(searchTerm, ignoreCase = true)
    }

    override val content = when {
        // Loading hides contacts only before any have arrived, so a later reload keeps the last
        // list on screen. A list that is not loaded and a search with no match both give EMPTY.
        isLoading && allDomainContacts == null -> Content.LOADING
        matchingContacts.isNullOrEmpty() -> Content.EMPTY
        else -> Content.CONTACTS
    }

    /** Recents show only while nothing is searched for. */
    override val recents = recentContacts.takeIf { showRecents && searchTerm.isBlank() }.orEmpty()

    override val contacts = matchingContacts.orEmpty()

    override val dialogViewState: ConfirmationDialogViewState? = dialog?.viewState
}

/**
 * Sets only the flag and keeps the previous contacts until new ones replace them.
 */
internal val startFetchingContacts: (SelectRecipientModelState) -> SelectRecipientModelState =
    { it.copy(isLoading = true) }

internal fun hideDialogOnClick(): (SelectRecipientModelState) -> SelectRecipientModelState = { it.copy(dialog = null) }

internal fun hideDialogOnCancel(): (SelectRecipientModelState) -> SelectRecipientModelState = { it.copy(dialog = null) }

internal fun searchTermUpdate(term: String): (SelectRecipientModelState) -> SelectRecipientModelState =
    { it.copy(searchTerm = term) }

internal val clearSearchTerm: (SelectRecipientModelState) -> SelectRecipientModelState = { it.copy(searchTerm = "") }

internal val clearPendingContactState: (SelectRecipientModelState) -> SelectRecipientModelState =
    { it.copy(pendingContact = null) }

/** Asks whether the contact enrolled at Zelle under another name is the one meant. */
internal fun showMismatchDialogUpdate(
    type: TokenType,
    enrolledName: String,
    contact: Contact,
): (SelectRecipientModelState) -> SelectRecipientModelState = {
    it.copy(
        pendingContact = contact,
        dialog = Dialog(
            type = DialogType.SELECTED_CONTACT_MISMATCH,
            viewState = ConfirmationDialogViewState(
                true,
                StringProvider.stringProviderForResource(R.string.zelle_name_mismatch_title),
                StringProvider.stringProviderForResource(
                    if (type == TokenType.PHONE) R.string.zelle_name_mismatch_phone else R.string.zelle_name_mismatch_email,
                    contact.token.formattedValue,
                    enrolledName,
                ),
                StringProvider.stringProviderForResource(R.string.zelle_continue),
                StringProvider.stringProviderForResource(R.string.zelle_cancel),
            ),
        ),
    )
}

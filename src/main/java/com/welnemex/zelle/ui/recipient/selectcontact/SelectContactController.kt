/*
 * Turns a SelectContactViewState into the ordered list of recycler rows for the contact picker.
 * createModels reads the current state. It yields one full-width loading row while no state exists
 * or the state asks for loading. Otherwise it yields a search row followed by one row per contact.
 * The three constructor callbacks are only forwarded into the search and contact models, so user
 * input flows back out through them.
 */
package com.welnemex.zelle.ui.recipient.selectcontact

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.databinding.ZelleItemSearchContactBinding
import com.welnemex.zelle.ui.recipient.selectcontact.items.ContactSearchHolder
import com.welnemex.zelle.ui.recipient.selectcontact.items.ContactSearchModel
import com.welnemex.zelle.ui.recipient.selectrecipient.items.SearchContact
import com.welnemex.zelle.ui.recipient.selectrecipient.items.SearchContactModel

internal class SelectContactController(
    private val onSearchChangeListener: (String) -> Unit,
    private val onSearchClearClickListener: () -> Unit,
    private val onContactClickListener: (Contact) -> Unit
) : RecyclerController() {

    /**
     * Starts as null, so the first build shows only the loading row. Each assignment goes through
     * the RebuildProperty delegate.
     */
    var state: SelectContactViewState? by RebuildProperty(null)

    override fun createModels(): List<RecyclerModel<*>> {
        // Loading takes priority over everything else. For example, a state with showLoadingView
        // true and five contacts still yields only the loading row.
        return state?.run {
            if (showLoadingView) {
                listOf<RecyclerModel<*>>(createLoading())
            } else {
                // The search row is always first. The contact rows follow in the same order as the
                // state's contacts list.
                listOf<RecyclerModel<*>>()
                    .plus(createSearch(searchTerm))
                    .plus(createContacts(contacts))
            }
        } ?: listOf(createLoading())
    }

    private fun createLoading(): RecyclerModel<*> {
        return SingleViewEpoxyModel(R.layout.zelle_item_inline_loading)
            // Loading row spans the full width
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .id(ID_LOADING)
    }

    private fun createSearch(term: String): RecyclerModel<ContactSearchHolder> {
        return ContactSearchModel(term, onSearchChangeListener, onSearchClearClickListener)
            .id(ID_SEARCH)
    }

    private fun createContacts(
        contacts: List<SearchContact>?
    ): List<RecyclerModel<ViewBindingRecyclerHolder<ZelleItemSearchContactBinding>>> {
        // Each row's id combines the shared prefix with the list position, so the third contact
        // gets the id from "SearchContact" and "2". A null list adds no rows, which leaves only
        // the search row.
        return contacts?.mapIndexed { index, searchRecipient ->
            SearchContactModel(searchRecipient, onContactClickListener)
                .id(ID_SEARCH_CONTACT, index.toString())
        } ?: emptyList()
    }

    companion object {
        private const val ID_LOADING = "Loading"
        private const val ID_SEARCH = "RecipientSearch"
        private const val ID_SEARCH_CONTACT = "SearchContact"
    }
}

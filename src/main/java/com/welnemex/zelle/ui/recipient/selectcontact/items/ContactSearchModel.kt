package com.welnemex.zelle.ui.recipient.selectcontact.items

import android.text.TextWatcher
import androidx.core.widget.doAfterTextChanged
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.zelle.ui.R

/**
 * The search field, spanning the whole grid: typing reports the term, the clear button clears it.
 * The field keeps what is typed; a term from the state is written only when it differs.
 */
data class ContactSearchModel(
    private val term: String,
    private val onSearchChanged: (String) -> Unit,
    private val onSearchCleared: () -> Unit,
) : RecyclerModel<ContactSearchHolder>() {

    private var watcher: TextWatcher? = null

    init {
        spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
    }

    override fun createNewHolder() = ContactSearchHolder()

    override fun getDefaultLayout() = R.layout.zelle_item_contact_search

    override fun bind(holder: ContactSearchHolder) {
        if (holder.search.text.toString() != term) holder.search.setText(term)
        watcher = holder.search.doAfterTextChanged { onSearchChanged(it?.toString().orEmpty()) }
        holder.clear.setOnClickListener { onSearchCleared() }
    }

    override fun unbind(holder: ContactSearchHolder) {
        holder.search.removeTextChangedListener(watcher)
        watcher = null
    }
}

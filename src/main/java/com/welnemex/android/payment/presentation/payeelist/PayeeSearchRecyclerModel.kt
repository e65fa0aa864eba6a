package com.welnemex.android.payment.presentation.payeelist

import androidx.core.view.isVisible
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.payment.databinding.RowPayeeSearchBinding

/**
 * The payee search field with its clear and filter buttons. The listeners are compared by
 * identity, so the row is rebound only when the query changes.
 */
data class PayeeSearchRecyclerModel(
    val query: String,
    val searchChangedListener: (String) -> Unit,
    val clearSearchListener: () -> Unit,
    val filterClickListener: () -> Unit,
) : ViewBindingRecyclerModel<RowPayeeSearchBinding>(RowPayeeSearchBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowPayeeSearchBinding>) {
        super.bind(holder)
        holder.views.run {
            // The watcher is set once per view, after the text, so setting the text doesn't echo back.
            search.setTextIfChanged(query)
            if (search.tag == null) {
                search.tag = search.addAfterTextChangedListenerWithString { searchChangedListener(it) }
            }
            clearSearch.isVisible = query.isNotEmpty()
            clearSearch.setOnClickListener { clearSearchListener() }
            filter.setOnClickListener { filterClickListener() }
        }
    }
}

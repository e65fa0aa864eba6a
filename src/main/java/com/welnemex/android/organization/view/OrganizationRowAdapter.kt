/*
 * Holds a two-line row adapter and a helper that wires it to any OrganizationListViewModel. The
 * view model's state drives the loading indicator, the retry button and the rows. Clicks travel
 * back as row positions, and the helper turns them into items of that same state.
 */
package com.welnemex.android.organization.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.organization.R
import com.welnemex.android.organization.presentation.OrganizationListViewModel

/**
 * Rows of a title and a subtitle, for the user's entitlements and accounts.
 */
internal class OrganizationRowAdapter(private val onClick: ((Int) -> Unit)?) : RecyclerView.Adapter<OrganizationRowAdapter.Holder>() {
    /**
     * Setting the rows redraws every row through notifyDataSetChanged, with no diffing.
     */
    var rows: List<Pair<String, String>> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.row_organization_user, parent, false))

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.title.text = rows[position].first
        holder.subtitle.text = rows[position].second
        // The position is read when the tap happens, not when the row is bound, so a row that
        // moved reports its current index. Without onClick, no listener is set.
        if (onClick != null) holder.itemView.setOnNavigationClickListener { onClick.invoke(holder.bindingAdapterPosition) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.name)
        /**
         * The subtitle reuses the admin_level view of the user row layout.
         */
        val subtitle: TextView = view.findViewById(R.id.admin_level)
    }
}

/**
 * Shows [viewModel]'s list in fragment_organization_list, each item as the row [toRow] makes, with
 * its progress and retry; [onClick], when given, is called with the item of a tapped row.
 */
internal fun <T> Fragment.showOrganizationList(view: View, viewModel: OrganizationListViewModel<T>, onClick: ((T) -> Unit)? = null, toRow: (T) -> Pair<String, String>) {
    // The adapter knows only positions. The click picks the item at that index from the current
    // state, which matches because the rows are built from that same list below. For example, a
    // tap on position 2 passes items[2].
    val adapter = OrganizationRowAdapter(onClick?.let { click -> { position: Int -> click(viewModel.viewState.value.items[position]) } })
    view.findViewById<RecyclerView>(R.id.list).apply {
        layoutManager = LinearLayoutManager(requireContext())
        this.adapter = adapter
    }
    // Retry asks the view model to load again. The observer then hides or shows the button from
    // failedToLoad.
    view.findViewById<View>(R.id.retry).setOnClickListener { viewModel.onRetry() }
    // Observing with viewLifecycleOwner stops updates once the view is destroyed. Each state sets
    // loading, retry and the whole row list together.
    viewModel.viewState.observe(viewLifecycleOwner) { state ->
        view.findViewById<View>(R.id.loading).isVisible = state.isLoading
        view.findViewById<View>(R.id.retry).isVisible = state.failedToLoad
        adapter.rows = state.items.map(toRow)
    }
}

/*
 * Builds the rows of a wire list for a recycler: either one loading row, or one row per wire
 * showing its name, debit account and amount. Both inputs are held through RebuildProperty
 * delegates and set together by setWires. createModels reads them, and each row's click hands the
 * wire's id to onWireClicked.
 */
package com.welnemex.grip.smallbusiness.wire

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.wire.legacy.model.WireId
import com.welnemex.grip.R

/**
 * One tab's wires, or a progress row while they load; a row tap hands on the wire id.
 */
class WireListController(
    private val onWireClicked: (WireId) -> Unit,
) : RecyclerController() {

    private var wires: List<RenderableWireModelState> by RebuildProperty(emptyList())
    private var showLoadingProgress: Boolean by RebuildProperty(false)

    fun setWires(wires: List<RenderableWireModelState>, showLoadingProgress: Boolean) {
        this.wires = wires
        this.showLoadingProgress = showLoadingProgress
    }

    override fun createModels(): List<RecyclerModel<*>> =
        if (showLoadingProgress && wires.isEmpty()) {
            listOf(SingleViewEpoxyModel(R.layout.row_wire_loading).id("loading"))
        } else {
            // Each row is keyed by its wire's id.
            wires.map { WireModel(it, onWireClicked).id(it.id.id) }
        }

    /**
     * As a data class, two models are equal only when both the wire and the click lambda are
     * equal.
     */
    private data class WireModel(
        val wire: RenderableWireModelState,
        val onClick: (WireId) -> Unit,
    ) : RecyclerModel<WireModel.Holder>() {
        override fun createNewHolder() = Holder()

        override fun getDefaultLayout() = R.layout.row_wire

        override fun bind(holder: Holder) {
            holder.name.text = wire.name
            holder.debitAccount.text = wire.debitAccountName
            holder.amount.text = wire.amount
            // The listener captures the wire bound now, so a reused holder reports the wire it
            // currently shows.
            holder.root.setOnClickListener { onClick(wire.id) }
        }

        class Holder : RecyclerHolder() {
            lateinit var root: View
            lateinit var name: TextView
            lateinit var debitAccount: TextView
            lateinit var amount: TextView

            override fun bindView(itemView: View) {
                root = itemView
                name = itemView.findViewById(R.id.name)
                debitAccount = itemView.findViewById(R.id.debit_account)
                amount = itemView.findViewById(R.id.amount)
            }
        }
    }
}

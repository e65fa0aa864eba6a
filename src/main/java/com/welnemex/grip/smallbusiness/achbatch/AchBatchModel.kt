/*
 * Builds one row of the batch list: it puts a RenderableAchBatchViewState into the row's views and
 * reports clicks with the batch id. createNewHolder makes the holder, and the holder's bindView
 * caches the child views of row_ach_batch. bind then fills those views, so bindView must have run
 * before bind.
 */
package com.welnemex.grip.smallbusiness.achbatch

import android.view.View
import com.welnemex.android.common.ui.welnemex.widget.AccessibleTextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.common.ui.widget.CardSectionView
import com.welnemex.grip.R

data class AchBatchModel(
    private val elevatedSection: CardBackground.Section,
    private val achBatch: RenderableAchBatchViewState,
    private val clickListener: (id: String) -> Unit
) : RecyclerModel<AchBatchModel.AchBatchListHolder>() {
    /**
     * Each call returns a new holder whose view fields stay unset until bindView runs.
     */
    override fun createNewHolder() = AchBatchListHolder()

    override fun bind(holder: AchBatchListHolder) {
        super.bind(holder)
        holder.apply {
            // Only rows below another row in the card show a divider
            divider.visibility =
                if (elevatedSection == CardBackground.Section.BOTTOM || elevatedSection == CardBackground.Section.MIDDLE) View.VISIBLE else View.GONE
            // The same section value sets the card background part and also decides the divider
            // above.
            cardSection.setElevatedSection(elevatedSection)
            name.text = achBatch.name
            companyName.text = achBatch.companyName
            code.text = achBatch.code
            creditDebitAmount.text = achBatch.creditDebitAmount
            // The label is a provider resolved against the view's context, while the other fields
            // are already plain text.
            creditDebitLabel.text = achBatch.creditDebitLabel.provideString(creditDebitLabel.context)
            // The listener is replaced on every bind, so a recycled row reports the id of the
            // batch now bound to it.
            itemView.setOnClickListener { clickListener.invoke(achBatch.id) }
        }
    }

    /**
     * This layout must contain every id looked up in bindView, or assigning the missing view to
     * its lateinit field fails.
     */
    override fun getDefaultLayout(): Int = R.layout.row_ach_batch

    class AchBatchListHolder : RecyclerHolder() {
        lateinit var divider: View
        lateinit var itemView: View
        lateinit var cardSection: CardSectionView
        lateinit var name: AccessibleTextView
        lateinit var companyName: AccessibleTextView
        lateinit var code: AccessibleTextView
        lateinit var creditDebitAmount: AccessibleTextView
        lateinit var creditDebitLabel: AccessibleTextView

        override fun bindView(itemView: View) {
            // Kept so bind can set a click listener on the whole row, not just one child view.
            this.itemView = itemView
            cardSection = itemView.findViewById(R.id.card_section)
            name = itemView.findViewById(R.id.name)
            companyName = itemView.findViewById(R.id.company_name)
            code = itemView.findViewById(R.id.code)
            creditDebitAmount = itemView.findViewById(R.id.amount)
            creditDebitLabel = itemView.findViewById(R.id.label)
            divider = itemView.findViewById(R.id.divider)
        }
    }
}

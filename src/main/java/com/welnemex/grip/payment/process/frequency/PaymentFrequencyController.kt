/*
 * Builds one single-choice row per available frequency and checks the selected one. setViewState
 * swaps the state held through a RebuildProperty delegate. A tap on a row reports that row's
 * frequency to the callbacks.
 */
package com.welnemex.grip.payment.process.frequency

import android.view.View
import android.widget.CheckedTextView
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

/** The frequencies a payment may take, the selected one checked. */
class PaymentFrequencyController(
    private val callbacks: PaymentFrequencySelectionCallbacks,
    viewState: PaymentFrequencySelectionViewState,
) : RecyclerController() {

    private var state: PaymentFrequencySelectionViewState by RebuildProperty(viewState)

    fun setViewState(viewState: PaymentFrequencySelectionViewState) {
        state = viewState
    }

    /**
     * Each row's id is its enum name, so ids stay unique and stable as the list changes; for
     * example, WEEKLY always has the id "WEEKLY".
     */
    override fun createModels(): List<RecyclerModel<*>> = state.availableFrequencies.map { frequency ->
        FrequencyModel(frequency, frequency == state.selectedFrequency, callbacks::onFrequencySelected).id(frequency.name)
    }

    private data class FrequencyModel(
        val frequency: PaymentFrequency,
        val checked: Boolean,
        val clickListener: (PaymentFrequency) -> Unit,
    ) : RecyclerModel<FrequencyHolder>() {
        override fun createNewHolder() = FrequencyHolder()

        override fun bind(holder: FrequencyHolder) {
            super.bind(holder)
            holder.text.setText(frequency.label)
            holder.text.isChecked = checked
            // Set on every bind, so a recycled row reports its own frequency.
            holder.text.setOnClickListener { clickListener(frequency) }
        }

        /**
         * This is the platform's single-choice list item, whose root view is a CheckedTextView.
         */
        override fun getDefaultLayout(): Int = android.R.layout.simple_list_item_single_choice
    }

    private class FrequencyHolder : RecyclerHolder() {
        lateinit var text: CheckedTextView

        override fun bindView(itemView: View) {
            // The cast holds only because of the layout above. A layout with another root view
            // would throw ClassCastException here.
            text = itemView as CheckedTextView
        }
    }
}

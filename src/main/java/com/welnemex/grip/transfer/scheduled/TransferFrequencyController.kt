/*
 * Lists one frequency row per entry in the order given, each as a platform single-choice row,
 * checking the row equal to the selected frequency. The three setters only store values in
 * RebuildProperty delegates, and createModels reads all three on every build. When the
 * twice-a-month flag is set, a row of day options is placed right after the TWICE_A_MONTH row.
 * Clicks on frequency rows and on the option buttons go to the four lambdas given to the
 * constructor.
 */
package com.welnemex.grip.transfer.scheduled

import android.view.View
import android.widget.CheckedTextView
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

/**
 * The frequency choices, the selected one checked; under twice a month, once chosen, its day
 * options.
 */
class TransferFrequencyController(
    private val onFrequencySelected: (DisplayFrequency) -> Unit,
    private val onTwiceAMonth1stAnd15thSelected: () -> Unit,
    private val onTwiceAMonth15thAndLastDaySelected: () -> Unit,
    private val onTwiceAMonthOtherSelected: () -> Unit,
) : RecyclerController() {

    /**
     * Starts empty, so a build that runs before setFrequencies yields no rows.
     */
    private var shownFrequencies: List<DisplayFrequency> by RebuildProperty(emptyList())
    private var checkedFrequency: DisplayFrequency? by RebuildProperty(null)
    /**
     * Has an effect only when TWICE_A_MONTH is in the shown list.
     */
    private var showTwiceAMonthOptions: Boolean by RebuildProperty(false)

    fun setFrequencies(frequencies: List<DisplayFrequency>) {
        shownFrequencies = frequencies
    }

    fun setSelectedFrequency(frequency: DisplayFrequency?) {
        checkedFrequency = frequency
    }

    fun setTwiceAMonthOptions(show: Boolean) {
        showTwiceAMonthOptions = show
    }

    /**
     * Example: frequencies [ONCE, TWICE_A_MONTH, MONTHLY] with options shown give four models, in
     * the order ONCE, TWICE_A_MONTH, the options row, MONTHLY. With options hidden they give
     * three. A frequency row's id is its enum name, and the options row has a fixed id.
     */
    override fun createModels(): List<RecyclerModel<*>> = shownFrequencies.flatMap { frequency ->
        listOf(FrequencyModel(frequency, frequency == checkedFrequency, onFrequencySelected).id(frequency.name)) +
            if (frequency == DisplayFrequency.TWICE_A_MONTH && showTwiceAMonthOptions) {
                listOf(
                    TwiceAMonthOptionsModel(
                        onTwiceAMonth1stAnd15thSelected,
                        onTwiceAMonth15thAndLastDaySelected,
                        onTwiceAMonthOtherSelected,
                    ).id(ID_TWICE_A_MONTH_OPTIONS)
                )
            } else {
                emptyList()
            }
    }

    /**
     * Holds the checked state and the click listener with the frequency, so a change in the
     * selection gives a model that compares unequal.
     */
    private data class FrequencyModel(
        val frequency: DisplayFrequency,
        val checked: Boolean,
        val clickListener: (DisplayFrequency) -> Unit,
    ) : RecyclerModel<FrequencyHolder>() {
        override fun createNewHolder() = FrequencyHolder()

        override fun bind(holder: FrequencyHolder) {
            super.bind(holder)
            holder.text.setText(frequency.nameRes())
            holder.text.isChecked = checked
            // The listener is set again on every bind, so a reused view reports the frequency of
            // its current model.
            holder.text.setOnClickListener { clickListener(frequency) }
        }

        /**
         * The root of this platform layout is a CheckedTextView, which FrequencyHolder casts the
         * item view to.
         */
        override fun getDefaultLayout(): Int = android.R.layout.simple_list_item_single_choice
    }

    private class FrequencyHolder : RecyclerHolder() {
        lateinit var text: CheckedTextView

        override fun bindView(itemView: View) {
            text = itemView as CheckedTextView
        }
    }

    /**
     * bind only wires the three buttons' clicks; the view_twice_a_month_options layout supplies
     * their text.
     */
    private data class TwiceAMonthOptionsModel(
        val on1stAnd15th: () -> Unit,
        val on15thAndLastDay: () -> Unit,
        val onOther: () -> Unit,
    ) : RecyclerModel<TwiceAMonthOptionsHolder>() {
        override fun createNewHolder() = TwiceAMonthOptionsHolder()

        override fun bind(holder: TwiceAMonthOptionsHolder) {
            super.bind(holder)
            holder.firstAndFifteenthButton.setOnClickListener { on1stAnd15th() }
            holder.fifteenthAndLastButton.setOnClickListener { on15thAndLastDay() }
            holder.otherButton.setOnClickListener { onOther() }
        }

        override fun getDefaultLayout(): Int = R.layout.view_twice_a_month_options
    }

    companion object {
        private const val ID_TWICE_A_MONTH_OPTIONS = "twiceAMonthOptions"

        /**
         * The when is exhaustive, so a new DisplayFrequency constant will not compile until it is
         * given a label.
         */
        private fun DisplayFrequency.nameRes(): Int = when (this) {
            DisplayFrequency.ONCE -> R.string.once
            DisplayFrequency.WEEKLY -> R.string.weekly
            DisplayFrequency.EVERY_TWO_WEEKS -> R.string.every_two_weeks
            DisplayFrequency.MONTHLY -> R.string.monthly
            DisplayFrequency.TWICE_A_MONTH -> R.string.twice_a_month
        }
    }
}

/*
 * Binds one spending limit row and reports edits back. Both view listeners are attached in
 * bindView and read the bound model through holder.model. bind clears that model first and sets it
 * last, so the view writes bind makes in between report nothing. The switch reports (checked,
 * amount), and the text field reports (true, amount) only while the switch is on; amount is null
 * for empty or non-numeric text.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.doAfterTextChanged
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

/**
 * One limit or alert: a switch and, while it is on, the amount in whole dollars. Each change of
 * either reports (switched on, amount) to [onValueChanged].
 */
data class CardSpendingLimitRecyclerModel(
    @StringRes val nameRes: Int,
    @StringRes val descriptionRes: Int,
    val initialValue: Int?,
    val enabled: Boolean,
    val onValueChanged: (enabled: Boolean, limit: Int?) -> Unit,
    val errorMessage: StringProvider?,
) : RecyclerModel<CardSpendingLimitRecyclerModel.Holder>() {

    override fun getDefaultLayout() = R.layout.view_card_spending_limit_recycler_model

    override fun createNewHolder() = Holder()

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Cleared before any view is touched, so the isChecked and setText writes below do not
        // fire onValueChanged for a half-bound model or the one bound before.
        holder.model = null
        holder.name.setText(nameRes)
        holder.description.setText(descriptionRes)
        // A switch just turned on has no amount yet, which the state holds as off: it stays on until one is typed.
        holder.toggle.isChecked = enabled || holder.toggle.isChecked && holder.amount() == null
        // The field is overwritten only when the model's amount differs from the typed one, so a
        // rebind after each keystroke does not reset the text or cursor. For example, typed 50
        // with initialValue 50 skips setText, and typed 5 with initialValue 50 writes 50. A null
        // initialValue leaves the text as it is.
        if (holder.amount() != initialValue && initialValue != null) holder.amountField.setText(initialValue.toString())
        // Visibility follows the switch as just set, not enabled, so a switch held on by the rule
        // above still shows its field.
        holder.amountField.visibility = if (holder.toggle.isChecked) View.VISIBLE else View.GONE
        holder.error.text = errorMessage?.provideString(holder.error.context)
        holder.error.visibility = if (errorMessage == null) View.GONE else View.VISIBLE
        // Set last, so only changes made after this bind report to this model's onValueChanged.
        holder.model = this
    }

    class Holder : RecyclerHolder() {
        lateinit var name: TextView
        lateinit var description: TextView
        lateinit var toggle: SwitchCompat
        lateinit var amountField: EditText
        lateinit var error: TextView
        var model: CardSpendingLimitRecyclerModel? = null

        /**
         * Empty, non-numeric or out-of-Int-range text gives null, for example "", "12a" or
         * "99999999999".
         */
        fun amount() = amountField.text.toString().toIntOrNull()

        override fun bindView(itemView: View) {
            name = itemView.findViewById(R.id.name)
            description = itemView.findViewById(R.id.description)
            toggle = itemView.findViewById(R.id.toggle)
            amountField = itemView.findViewById(R.id.amount)
            error = itemView.findViewById(R.id.error)
            // A switch change reports at once with the current amount; turning it on with an empty
            // field reports (true, null).
            toggle.setOnCheckedChangeListener { _, checked ->
                amountField.visibility = if (checked) View.VISIBLE else View.GONE
                model?.onValueChanged?.invoke(checked, amount())
            }
            // Text edits report only while the switch is on, always with enabled true; with the
            // switch off, typing reports nothing.
            amountField.doAfterTextChanged { model?.takeIf { toggle.isChecked }?.onValueChanged?.invoke(true, amount()) }
        }
    }
}

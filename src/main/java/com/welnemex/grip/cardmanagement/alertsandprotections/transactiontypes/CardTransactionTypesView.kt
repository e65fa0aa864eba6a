/*
 * Provides a screen section that inflates its layout, shows the transaction-type rows through the
 * controller's adapter, and sends checkbox, info, save and cancel clicks to `callbacks`. Any click
 * before `callbacks` is assigned throws `UninitializedPropertyAccessException`. The `render`
 * method copies the list and the save button state out of a view state.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.grip.R

class CardTransactionTypesView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var callbacks: CardTransactionTypeViewCallbacks

    init {
        // Init blocks and property initializers run in the order they are declared, so the layout
        // must be inflated here before the `findViewById` lookups below.
        LayoutInflater.from(context).inflate(R.layout.view_card_rule_types, this, true)
    }

    val transactionTypesList: RecyclerView = findViewById(R.id.card_types_list)
    val saveButton: Button = findViewById(R.id.positive_button)
    val cancelButton: View = findViewById(R.id.negative_button)

    /**
     * Each lambda reads `callbacks` only when it is clicked, so `callbacks` can be assigned after
     * construction.
     */
    val controller = CardTransactionTypesController(
            notifyUserCheckBoxClickListener = { cardRuleId, isChecked ->
                callbacks.onTransactionNotifySelected(cardRuleId, isChecked)
            },
            blockTransactionCheckBoxClickListener = { cardRuleId, isChecked ->
                callbacks.onTransactionBlockSelected(cardRuleId, isChecked)
            },
            infoClickListener = {
                callbacks.onTransactionTypesInfoItemSelected()
            }
    )

    init {
        saveButton.setOnClickListener { callbacks.onSaveClicked() }
        cancelButton.setOnClickListener { callbacks.onCancelClicked() }

        transactionTypesList.layoutManager = LinearLayoutManager(context)
        transactionTypesList.adapter = controller.adapter
    }

    fun render(viewState: CardTransactionTypesViewState) {
        controller.data = viewState.renderableTransactionItems

        saveButton.isEnabled = viewState.isSaveEnabled
        // `saveTextColor` is treated as a theme attribute and resolved to a color int against this
        // view's context.
        saveButton.setTextColor(context.getColorIntFromAttr(viewState.saveTextColor))
    }
}

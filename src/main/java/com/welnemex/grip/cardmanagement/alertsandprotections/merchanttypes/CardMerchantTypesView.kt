/*
 * Hosts the merchant rules list in the shared rule types layout, driven by a
 * CardTransactionTypesController whose three listeners forward to the merchant callbacks. The
 * listeners read callbacks inside their lambdas, so the controller can be built before callbacks
 * is assigned. A tap before that assignment still throws. render hands the rows to the controller
 * and sets the save button's state and color.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.merchanttypes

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
import com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes.CardTransactionTypesController

/** The merchant types page: the same rows as the transaction types page, reported as merchant rules. */
class CardMerchantTypesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var callbacks: CardMerchantTypesViewCallbacks

    /**
     * Inflation must come before the findViewById fields below, which run in declaration order.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_card_rule_types, this, true)
    }

    private val merchantTypesList: RecyclerView = findViewById(R.id.card_types_list)
    private val saveButton: Button = findViewById(R.id.positive_button)
    private val cancelButton: View = findViewById(R.id.negative_button)

    private val controller = CardTransactionTypesController(
        notifyUserCheckBoxClickListener = { cardRuleId, isChecked -> callbacks.onMerchantNotifySelected(cardRuleId, isChecked) },
        blockTransactionCheckBoxClickListener = { cardRuleId, isChecked -> callbacks.onMerchantBlockSelected(cardRuleId, isChecked) },
        infoClickListener = { callbacks.onMerchantTypesInfoItemSelected() }
    )

    init {
        saveButton.setOnClickListener { callbacks.onSaveClicked() }
        cancelButton.setOnClickListener { callbacks.onCancelClicked() }
        merchantTypesList.layoutManager = LinearLayoutManager(context)
        // The list uses the controller's adapter, so assigning controller.data in render is what
        // updates the rows.
        merchantTypesList.adapter = controller.adapter
    }

    fun render(viewState: CardMerchantTypesViewState) {
        controller.data = viewState.renderableMerchantItems
        saveButton.isEnabled = viewState.isSaveEnabled
        saveButton.setTextColor(context.getColorIntFromAttr(viewState.saveTextColor))
    }
}

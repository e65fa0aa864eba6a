/*
 * Hosts the spending-limits list with save and cancel buttons. It inflates its layout, routes row
 * edits and button clicks to the Callbacks interface, and on render hands the new state to the
 * controller and updates the save button. Callbacks must be assigned before the user interacts
 * with the view, since every listener reads it when it fires.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.grip.R

class CardSpendingLimitsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This must stay above the property initializers below, because Kotlin runs init blocks and
     * initializers in declaration order; if the layout were not inflated first, the findViewById
     * lookups would fail.
     */
    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_card_spending_limits, this, true)
    }

    interface Callbacks {
        fun onTransactionSpendingLimitUpdated(enabled: Boolean, amount: Int?)
        fun onTransactionSpendingAlertUpdated(enabled: Boolean, amount: Int?)
        fun onMonthlySpendingLimitUpdated(enabled: Boolean, amount: Int?)
        fun onMonthlySpendingAlertUpdated(enabled: Boolean, amount: Int?)

        fun onSaveClicked()
        fun onCancelClicked()
    }

    /**
     * Reading it before assignment throws. The lambdas and click listeners read it only when they
     * are invoked, so the view can be constructed before this is set.
     */
    lateinit var callbacks: Callbacks

    private val cardSpendingLimitsList: RecyclerView = findViewById(R.id.card_spending_limits_list)
    private val saveButton: Button = findViewById(R.id.positive_button)
    private val cancelButton: Button = findViewById(R.id.negative_button)

    /**
     * Each lambda forwards to the matching Callbacks method, looking up callbacks at call time
     * rather than at construction.
     */
    private val cardSpendingLimitsController = CardSpendingLimitsController(
        { enabled, value -> callbacks.onTransactionSpendingLimitUpdated(enabled, value) },
        { enabled, value -> callbacks.onTransactionSpendingAlertUpdated(enabled, value) },
        { enabled, value -> callbacks.onMonthlySpendingLimitUpdated(enabled, value) },
        { enabled, value -> callbacks.onMonthlySpendingAlertUpdated(enabled, value) },
    )

    init {
        saveButton.setOnClickListener { callbacks.onSaveClicked() }
        cancelButton.setOnClickListener { callbacks.onCancelClicked() }
        cardSpendingLimitsList.layoutManager = LinearLayoutManager(context)
        cardSpendingLimitsList.adapter = cardSpendingLimitsController.adapter
        // Turns on scroll indicators at both the top and the bottom of the list.
        ViewCompat.setScrollIndicators(
            cardSpendingLimitsList,
            ViewCompat.SCROLL_INDICATOR_TOP or ViewCompat.SCROLL_INDICATOR_BOTTOM
        )
    }

    /**
     * The controller's data is replaced with the state. The save button's enabled flag and text
     * colour both come from the state, and the colour is resolved from the state's theme
     * attribute.
     */
    fun render(cardSpendingLimitsViewState: CardSpendingLimitsViewState) {
        cardSpendingLimitsController.data = cardSpendingLimitsViewState
        saveButton.isEnabled = cardSpendingLimitsViewState.saveEnabled
        saveButton.setTextColor(context.getColorIntFromAttr(cardSpendingLimitsViewState.saveTextColor))
    }
}

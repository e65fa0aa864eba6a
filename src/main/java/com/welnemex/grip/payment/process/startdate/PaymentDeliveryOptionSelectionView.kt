/*
 * Shows the delivery options in a RecyclerView from the inflated layout, with rows built by
 * PaymentDeliveryOptionsSelectionController. Clicks on those rows go to callbacks. render passes
 * new data to the controller only when the view state has delivery options.
 */
package com.welnemex.grip.payment.process.startdate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.grip.R

class PaymentDeliveryOptionSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Must be assigned before any row is clicked, because the controller lambdas read it only when
     * a click arrives.
     */
    lateinit var callbacks: PaymentDeliveryOptionSelectionCallbacks
    val recyclerView: RecyclerView
    val controller: PaymentDeliveryOptionsSelectionController

    init {
        recyclerView = LayoutInflater.from(context)
            .inflate(R.layout.view_payment_rush_option_selection, this, true)
            .findViewById(R.id.delivery_options_selection)

        recyclerView.layoutManager = LinearLayoutManager(context)
        controller = PaymentDeliveryOptionsSelectionController(
            rushOptionSelectedListener = { callbacks.onRushOptionChoiceClicked(it) },
            scheduleADateClickListener = { callbacks.onScheduleStartDateClicked() }
        )
        recyclerView.adapter = controller.adapter
    }

    fun render(viewState: PaymentDeliveryOptionSelectionViewState) {
        // A null options list leaves the controller's previous data as it was.
        viewState.availableDeliveryOptions?.let {
            controller.data = PaymentDeliveryOptionsData(
                it,
                viewState.selectedStartDateOption
            )
        }
    }
}

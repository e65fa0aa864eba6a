/*
 * Shows the payment configuration list as a vertical RecyclerView backed by a
 * PaymentConfigurationController. Every row event is forwarded to callbacks, which must be
 * assigned before any row is clicked. render passes each new state to the controller.
 */
package com.welnemex.grip.payment.process.configuration

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.ViewUtil

class PaymentConfigurationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * The lambdas read callbacks only when an event fires, so callbacks can be set after
     * construction. A date tap is reported as onStartClicked, and a submit tap hides the keyboard
     * before reporting.
     */
    val controller = PaymentConfigurationController(
        { callbacks.onAmountUpdated(it) },
        { callbacks.onAccountClicked() },
        { callbacks.onFrequencyClicked() },
        { callbacks.onStartClicked() },
        { callbacks.onEndClicked() },
        { callbacks.onMoreOptionsClicked() },
        { callbacks.onNotesClicked() },
        { ViewUtil.hideKeyboard(this); callbacks.onSubmitClicked() },
    )

    /**
     * Any row event that fires before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callbacks: PaymentConfigurationCallbacks

    init {
        layoutManager = LinearLayoutManager(context)
        // The controller's adapter is attached once here, so later states change the rows through
        // controller.data, not through a new adapter.
        adapter = controller.adapter
    }

    fun render(state: PaymentConfigurationViewState) {
        controller.data = state
    }
}

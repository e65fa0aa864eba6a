/*
 * Hosts a RecyclerView calendar driven by PaymentEndDateSelectionController. render hands the
 * state's date range and selected date to the controller. A tap on a day goes back out through the
 * callbacks as onEndDateClicked.
 */
package com.welnemex.grip.payment.process.end

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/** The calendar a recurring payment's end date is picked in. */
class PaymentEndDateCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var callbacks: PaymentEndDateCalendarCallbacks? = null
    private val calendarView = RecyclerView(context)
    /**
     * The lambda reads callbacks only when a day is tapped. Taps before setCallbacks are therefore
     * dropped, and a later setCallbacks takes effect without rebuilding the controller.
     */
    private val controller = PaymentEndDateSelectionController { callbacks?.onEndDateClicked(it) }

    init {
        orientation = VERTICAL
        addView(calendarView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The controller is attached in init, so the calendar is wired before the first render.
        controller.bindToRecyclerView(context, calendarView)
    }

    fun setCallbacks(callbacks: PaymentEndDateCalendarCallbacks) {
        this.callbacks = callbacks
    }

    fun render(viewState: PaymentEndDateCalendarViewState) {
        controller.populate(viewState.calendarRange, viewState.selectExpirationDate)
    }
}

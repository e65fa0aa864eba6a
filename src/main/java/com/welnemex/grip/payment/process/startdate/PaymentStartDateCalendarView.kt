/*
 * Custom LinearLayout that inflates the payment start-date calendar layout, binds a selection
 * controller to its RecyclerView, and redraws itself from a PaymentStartDatePickerViewState on
 * each render call. Date taps reported by the controller, and taps on the submit button, are
 * forwarded to callbacks. render fills the calendar first, scrolls to the selected month once,
 * then sets the headers, the delivery bar and graphic visibility, and the processing and arrival
 * icons and text styles.
 */
package com.welnemex.grip.payment.process.startdate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.welnemex.AccessibilityUtil
import com.welnemex.android.common.ui.welnemex.widget.CallToActionButton
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.grip.R

class PaymentStartDateCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both click handlers read this only when a tap happens, so it must be assigned before the
     * user can tap; reading it earlier throws because it is lateinit.
     */
    lateinit var callbacks: PaymentStartDatePickerCallbacks

    val calendarView: RecyclerView
    val calendarTitle: TextView
    val scheduledADateHeader: TextView
    val dropShadow: View
    val deliveryBarContainer: View
    val singleDateCalendarGraphic: View
    val multipleDateDashedLineGraphic: ViewGroup
    val processingCircle: ImageView
    val processingDateText: TextView
    val arrivalCircle: ImageView
    val arrivalDateText: TextView
    val submitButton: CallToActionButton

    /**
     * The controller calls this lambda with the clicked date, which is passed straight to
     * onStartDateClicked.
     */
    private val dateSelectionController = PaymentStartDateSelectionController() {
        callbacks.onStartDateClicked(it)
    }

    /**
     * Keeps the automatic scroll to a one-time event, so later renders do not move a calendar the
     * user has already scrolled.
     */
    private var firstRenderingPass = true
    init {
        // attachToRoot is true, so the inflated children belong to this view; this must run before
        // the findViewById calls below, or they return nothing.
        LayoutInflater.from(context).inflate(R.layout.view_payment_start_date_calendar, this, true)

        calendarView = findViewById(R.id.dateSelectionCalendar)
        calendarTitle = findViewById(R.id.date_header)
        scheduledADateHeader = findViewById(R.id.schedule_a_date_header)
        singleDateCalendarGraphic = findViewById(R.id.single_date_calendar_graphic)
        multipleDateDashedLineGraphic = findViewById(R.id.dashed_line_graphic)
        processingCircle = findViewById(R.id.processing_circle)
        processingDateText = findViewById(R.id.processing_date_text)
        arrivalCircle = findViewById(R.id.arrival_circle)
        arrivalDateText = findViewById(R.id.arrival_date_text)
        dropShadow = findViewById(R.id.footer_drop_shadow)
        deliveryBarContainer = findViewById(R.id.delivery_bar_container)
        submitButton = findViewById(R.id.confirm)
        submitButton.setOnClickListener { callbacks.onStartDateSubmitClicked() }

        // Runs after calendarView is assigned, because the controller attaches to that
        // RecyclerView.
        dateSelectionController.bindToRecyclerView(context, calendarView)
    }

    fun render(viewState: PaymentStartDatePickerViewState) {
        // When calendarRange is null the calendar is not repopulated and firstRenderingPass stays
        // true, so the initial scroll waits for the first state that has a range.
        viewState.calendarRange?.let { calendarRange ->
            dateSelectionController.populate(calendarRange, viewState.selectableCalendarDates, viewState.displayCalendarDates)
            // Scroll to the month of the selected date only on the first render
            if (firstRenderingPass) {
                // The scroll happens only if there is a selected date and its month header index
                // is found; otherwise nothing scrolls, yet the flag below is still cleared.
                dateSelectionController.currentSelectedDate()?.let { date ->
                    dateSelectionController.indexOfMonthHeader(date)?.let { scrollTargetIndex ->
                        calendarView.scrollToPosition(scrollTargetIndex)
                    }
                }
                firstRenderingPass = false
            }
        }


        calendarTitle.text = viewState.calendarTitle?.provideString(context)
        AccessibilityUtil.setHeading(calendarTitle)
        scheduledADateHeader.text = viewState.headerText?.provideString(context)
        // The drop shadow and the delivery bar both depend on displayCalendarDates being non-null,
        // so they are shown or hidden together.
        dropShadow.visibility = if (viewState.displayCalendarDates != null) View.VISIBLE else View.GONE
        deliveryBarContainer.visibility = if (viewState.displayCalendarDates != null) View.VISIBLE else View.GONE
        // Together with the next line, exactly one of the single-date graphic and the dashed-line
        // graphic is visible.
        singleDateCalendarGraphic.visibility = if (!viewState.showMultipleDateSelection) View.VISIBLE else View.GONE
        multipleDateDashedLineGraphic.visibility = if (!viewState.showMultipleDateSelection) View.GONE else View.VISIBLE
        processingCircle.setImageDrawable(AppCompatResources.getDrawable(context, viewState.processingCircleDrawable))
        arrivalCircle.setImageDrawable(AppCompatResources.getDrawable(context, viewState.arrivalCircleDrawable))
        processingDateText.text = viewState.processingText?.provideString(context)
        processingDateText.setTextColor(context.getColorIntFromAttr(viewState.processingTextColor))
        processingDateText.typeface = viewState.processingTextTypeFace
        arrivalDateText.text = viewState.arrivalText?.provideString(context)
        arrivalDateText.setTextColor(context.getColorIntFromAttr(viewState.arrivalTextColor))
        arrivalDateText.typeface = viewState.arrivalTextTypeFace
    }
}

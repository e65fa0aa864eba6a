/*
 * Dialog that shows one of two start-date screens, driven by a view model's viewState.
 * onCreateView inflates the layout, finds the option-selection and calendar views, and gives each
 * one the view model cast to its callbacks interface. onViewCreated then observes viewState.
 * render shows the view for the current screen, hides the other, and passes it the state cast to
 * that view's type. viewModel is never assigned here, so the caller must set it before the view is
 * created.
 */
package com.welnemex.grip.payment.process.startdate

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.welnemex.grip.R
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment

class PaymentStartDateSelectionDialogFragment : DeprecatedBaseDialogFragment() {

    companion object {
        fun newInstance() = PaymentStartDateSelectionDialogFragment()
    }

    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PaymentStartDateViewModel
    lateinit var selectionView: PaymentDeliveryOptionSelectionView
    lateinit var calendarView: PaymentStartDateCalendarView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_Dialog)
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observer to viewLifecycleOwner stops render from being called after the view
        // is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_payment_start_date_dialog, container, false)

        selectionView = view.findViewById(R.id.selection_view)
        calendarView = view.findViewById(R.id.calendar)
        // Each cast throws ClassCastException if the view model does not implement that callbacks
        // interface.
        selectionView.callbacks = viewModel as PaymentDeliveryOptionSelectionCallbacks
        calendarView.callbacks = viewModel as PaymentStartDatePickerCallbacks

        return view
    }

    fun render(viewState: PaymentStartDateStateProvider) {
        val startDateState = viewState.paymentStartDateState
        // Any other screen value leaves both views' visibility and content as they were.
        when (startDateState.screen) {
            PaymentStartDateScreen.AVAILABLE_DELIVERY_OPTION_SELECTION -> {
                selectionView.visibility = View.VISIBLE
                calendarView.visibility = View.GONE
                // The cast requires the state object for this screen to also implement the
                // matching view-state type.
                selectionView.render(startDateState as PaymentDeliveryOptionSelectionViewState)
            }
            PaymentStartDateScreen.CALENDAR_DATE_PICKER -> {
                selectionView.visibility = View.GONE
                calendarView.visibility = View.VISIBLE
                calendarView.render(startDateState as PaymentStartDatePickerViewState)
            }
            else -> {}
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Runs when the dialog is cancelled, for example by back press or an outside touch, rather
        // than dismissed in code.
        viewModel.onStartDateCancelled()
    }
}

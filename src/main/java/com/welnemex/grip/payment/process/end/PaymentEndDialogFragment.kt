/*
 * Dialog that hosts two views, a list of end options and a date calendar, and shows one of them at
 * a time. The caller must assign viewModel before the view is created. The view model serves as
 * the callbacks for both views and its viewState drives render. Each new state hides one view and
 * renders the other, and cancelling the dialog is reported to the view model.
 */
package com.welnemex.grip.payment.process.end

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welnemex.grip.R
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment

class PaymentEndDialogFragment : DeprecatedBaseDialogFragment() {
    /**
     * Reading this before it is assigned throws, because onCreateView uses it straight away.
     */
    lateinit var viewModel: PaymentEndViewModel

    lateinit var selectionView: PaymentEndSelectionView
    lateinit var calendarView: PaymentEndDateCalendarView

    companion object {
        fun newInstance() = PaymentEndDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.view_payment_end_date_dialog_fragment,
            container,
            false
        )
        selectionView = view.findViewById(R.id.selection)
        calendarView = view.findViewById(R.id.calendar)

        // These casts throw ClassCastException if the view model does not implement both callback
        // interfaces.
        selectionView.setCallbacks(viewModel as PaymentEndSelectionCallbacks)
        calendarView.setCallbacks(viewModel as PaymentEndDateCalendarCallbacks)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the dialog's view is destroyed, so
        // render never touches views that are gone.
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
    }

    fun render(stateProvider: PaymentEndStateProvider) {
        val paymentEndState = stateProvider.paymentEndState
        // The state object is cast to the view state type for its screen, so a mismatch throws.
        // Any other screen value leaves both views as they were.
        when (paymentEndState.screen) {
            PaymentEndOptionScreen.LIST -> {
                calendarView.visibility = View.GONE
                selectionView.visibility = View.VISIBLE
                selectionView.render(paymentEndState as PaymentEndSelectionViewState)
            }
            PaymentEndOptionScreen.CALENDAR -> {
                selectionView.visibility = View.GONE
                calendarView.visibility = View.VISIBLE
                calendarView.render(paymentEndState as PaymentEndDateCalendarViewState)
            }
            else -> Unit
        }
    }

    /**
     * This runs when the dialog is cancelled, for example by the back button, and lets the view
     * model handle an abandoned choice.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.onEndDateCancelled()
    }
}

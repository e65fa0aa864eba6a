/*
 * Shows a payment frequency picker and, when the state asks for it, a day-of-month picker, each in
 * its own container within one inflated layout. onCreateView looks up every view and sets up both
 * lists. onViewCreated then builds the two controllers from viewModel and subscribes render to
 * viewState, so viewModel must be assigned before the view is created. Each emitted state decides
 * which container is visible and fills it. Selections, confirmation and cancellation are passed
 * back to the view model.
 */
package com.welnemex.grip.payment.process.frequency

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.welnemex.widget.CallToActionButton
import com.welnemex.grip.R
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment
import com.welnemex.grip.transfer.scheduled.DaysOfMonthSelectionController
import com.welnemex.grip.transfer.scheduled.FrequencyScreen

class PaymentFrequencySelectionDialog : DeprecatedBaseDialogFragment() {

    companion object {

        fun newInstance(): PaymentFrequencySelectionDialog = PaymentFrequencySelectionDialog()
    }

    /**
     * Nothing in this class assigns viewModel, so it must be set before onViewCreated. Otherwise
     * the first access throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PaymentFrequencyViewModel
    lateinit var frequencySelectionController: PaymentFrequencyController
    lateinit var frequencySelectionContainer: View
    lateinit var frequencySelectionList: RecyclerView
    lateinit var daysOfMonthSelectionContainer: View
    lateinit var daysOfMonthHeader: TextView
    lateinit var daysOfMonthSubHeader: TextView
    lateinit var daysOfMonthSelectionList: RecyclerView
    lateinit var daysOfMonthSelectionController: DaysOfMonthSelectionController
    lateinit var daysOfMonthFooterGroup: LinearLayout
    lateinit var daysOfMonthSubmitDescription: TextView
    lateinit var daysOfMonthConfirmationButton: CallToActionButton
    lateinit var daysOfMonthConfirmationDropShadow: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the standard dialog frame, so AppTheme_Dialog and the inflated
        // layout decide the whole look.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.view_payment_frequency_selection_dialog, container, false).apply {
        frequencySelectionContainer = findViewById(R.id.frequency_selection_container)
        frequencySelectionList = findViewById<RecyclerView>(R.id.frequency_selection).apply {
            layoutManager = LinearLayoutManager(this@PaymentFrequencySelectionDialog.context)
        }
        daysOfMonthSelectionContainer = findViewById(R.id.days_of_month_selection_container)
        daysOfMonthHeader = findViewById(R.id.days_of_month_header)
        daysOfMonthSubHeader = findViewById(R.id.days_of_month_selection_description)
        daysOfMonthSelectionList = findViewById<RecyclerView>(R.id.day_selection_list).apply {
            // Seven columns lay the days out in rows of seven; for example, 31 days fill four full
            // rows and a fifth row holding three days.
            layoutManager = GridLayoutManager(this@PaymentFrequencySelectionDialog.context, 7)
        }
        daysOfMonthFooterGroup = findViewById(R.id.submission_footer_group)
        daysOfMonthConfirmationDropShadow = findViewById(R.id.footer_drop_shadow)
        daysOfMonthSubmitDescription = findViewById(R.id.day_selection_preview_text)
        daysOfMonthConfirmationButton = findViewById(R.id.day_selection_confirmation_button)
        // Shows a scroll indicator along the top edge of the frequency list when it can be
        // scrolled upward.
        ViewCompat.setScrollIndicators(frequencySelectionList, ViewCompat.SCROLL_INDICATOR_TOP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller is seeded with the current state, so viewState.value must already be
        // non-null and its paymentFrequencyState must be a PaymentFrequencySelectionViewState.
        // Otherwise the !! or the cast throws. The view model must also implement
        // PaymentFrequencySelectionCallbacks.
        frequencySelectionController = PaymentFrequencyController(
                viewModel as PaymentFrequencySelectionCallbacks,
                viewModel.viewState.value!!.paymentFrequencyState as PaymentFrequencySelectionViewState,
        )
        frequencySelectionList.adapter = frequencySelectionController.adapter

        // Each day tap goes straight to viewModel.onDayOfMonthSelection through the function
        // reference.
        daysOfMonthSelectionController = DaysOfMonthSelectionController(viewModel::onDayOfMonthSelection)
        daysOfMonthSelectionList.adapter = daysOfMonthSelectionController.adapter

        // render runs for every state emitted while the fragment's view lifecycle is active, including
        // the current value on start.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    @SuppressWarnings("ComplexMethod")
    fun render(viewState: PaymentFrequencyStateProvider) {
        // Any screen value other than LIST or MONTH_DAY_SELECTION falls to else, which leaves
        // every view as it was.
        when (viewState.paymentFrequencyState.screen) {
            FrequencyScreen.LIST -> {
                frequencySelectionContainer.visibility = View.VISIBLE
                daysOfMonthSelectionContainer.visibility = View.GONE

                // In the LIST case the state must again be a PaymentFrequencySelectionViewState,
                // or the cast throws.
                frequencySelectionController.setViewState(
                        viewState.paymentFrequencyState as PaymentFrequencySelectionViewState,
                )
            }
            FrequencyScreen.MONTH_DAY_SELECTION -> {
                frequencySelectionContainer.visibility = View.GONE
                daysOfMonthSelectionContainer.visibility = View.VISIBLE

                // When a text provider is null, the safe call yields null, which clears the
                // TextView rather than keeping old text.
                daysOfMonthHeader.text = viewState.paymentFrequencyState.dayHeaderText?.provideString(requireContext())
                daysOfMonthSubHeader.text = viewState.paymentFrequencyState.daySubHeaderText?.provideString(requireContext())
                daysOfMonthSelectionController.daysOfMonth = viewState.paymentFrequencyState.daysOfMonth
                daysOfMonthSelectionController.disabledDates = viewState.paymentFrequencyState.disabledDaysOfMonth

                // The footer and its drop shadow both follow daySubmitEnabled, so they are always
                // shown or hidden together.
                daysOfMonthFooterGroup.visibility =
                        if (viewState.paymentFrequencyState.daySubmitEnabled) View.VISIBLE else View.GONE
                daysOfMonthConfirmationDropShadow.visibility =
                        if (viewState.paymentFrequencyState.daySubmitEnabled) View.VISIBLE else View.GONE
                daysOfMonthSubmitDescription.text = viewState.paymentFrequencyState.dayPreviewText?.provideString(requireContext())
                // Each render of this screen sets a new listener, which replaces the previous one,
                // so only one confirmation handler is active.
                daysOfMonthConfirmationButton.setOnClickListener {
                    viewModel.onDayOfMonthConfirmed()
                }
            }
            else -> Unit
        }
    }

    /**
     * Dismissing by cancel, such as the back key, reports to the view model so it can react to the
     * abandoned selection.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.onFrequencyCancelled()
    }
}

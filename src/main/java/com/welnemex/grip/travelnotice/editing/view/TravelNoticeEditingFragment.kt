/*
 * Shows one card's travel notice for editing, sends every user action to a view model and redraws
 * the screen from each view state it emits. The card id lives in the fragment arguments. It is
 * read when the injection component is built from the parent TravelNoticesFragment, and again when
 * the disclaimer opens card alerts and protections. After the view is created, text edits, save
 * taps, date picks and dialog answers go to the view model. Render then updates the inputs, card
 * details and dialogs, and invalidates the options menu so the delete item re-reads the latest
 * state.
 */
package com.welnemex.grip.travelnotice.editing.view

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.welnemex.AccessibilityUtil
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.setTextWithColoredSubtext
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.grip.R
import com.welnemex.grip.cardmanagement.CardManagementUtil
import com.welnemex.grip.databinding.FragmentTravelNoticeEditingBinding
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.navigation.AccountNavigation
import com.welnemex.grip.travelnotice.editing.di.TravelNoticesEditingModule
import com.welnemex.grip.travelnotice.editing.presentation.TravelNoticeEditingValuesViewState
import com.welnemex.grip.travelnotice.editing.presentation.TravelNoticeEditingViewModel
import com.welnemex.grip.travelnotice.editing.presentation.TravelNoticeEditingViewModelFactory
import com.welnemex.grip.travelnotice.editing.presentation.TravelNoticeEditingViewState
import com.welnemex.grip.travelnotice.editing.presentation.TravelNoticesEditingButtonViewState
import com.welnemex.grip.travelnotice.view.TravelNoticesDateSelectionDialogFragment
import com.welnemex.grip.travelnotice.view.TravelNoticesFragment
import java.util.Date
import javax.inject.Inject

/**
 * Receives the results of the date selection dialog and the confirmation dialogs that render
 * shows, and passes each one straight to the view model.
 */
class TravelNoticeEditingFragment : BaseFragment(),
    TravelNoticesDateSelectionDialogFragment.Callbacks,
    ViewStateConfirmationDialogFragment.Callbacks {

    @Inject lateinit var viewModelFactory: TravelNoticeEditingViewModelFactory

    /**
     * Built lazily by the injected factory, so the first access to viewModel must come after
     * inject has set viewModelFactory.
     */
    private val viewModel by viewModels<TravelNoticeEditingViewModel> {
        viewModelFactory.create()
    }

    private val views: FragmentTravelNoticeEditingBinding by viewBindings(
        FragmentTravelNoticeEditingBinding::bind
    )

    /**
     * The cast fails with ClassCastException unless the parent is a TravelNoticesFragment.
     * cardId() throws if the arguments carry no id, so this fragment must be created through
     * newInstance.
     */
    override fun inject(fragmentComponent: FragmentComponent) {
        (parentFragment as TravelNoticesFragment).travelNoticesComponent
            .travelNoticesEditingBuilder
            .travelNoticesEditingModule(TravelNoticesEditingModule(cardId()))
            .build().apply { inject(this@TravelNoticeEditingFragment) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called and the delete
        // item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.travel_notice_editing, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The delete item is hidden when the state holds no button state. It is enabled only for
        // ENABLED, so PROGRESS or any other value shows it disabled.
        menu.findItem(R.id.delete).apply {
            val buttonState = viewModel.viewState.value.deleteButtonState
            isVisible = buttonState.isDefined()
            isEnabled = buttonState.fold({ false }, { it == TravelNoticesEditingButtonViewState.ENABLED })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        // Returning true marks the tap as handled, so the click does not go on to other handlers.
        R.id.delete -> true.also { viewModel.onDeleteClicked() }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_travel_notice_editing, container, false)

    /**
     * The listeners are attached before observing, so the first render already finds them in
     * place. The text listener forwards every change, including text that render writes into the
     * field.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = views.run {
        super.onViewCreated(view, savedInstanceState)

        setupAccessibility()

        destinationInputText.addAfterTextChangedListener { text ->
            viewModel.onDescriptionUpdated(text.toString())
        }

        saveButton.setOnButtonClickListener { viewModel.onSaveClicked() }

        internationalBlockDisclaimer.setOnClickListener {
            (requireActivity() as AccountNavigation).showCardAlertsAndProtections(cardId())
        }

        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    private fun setupAccessibility() = views.apply {
        // Hides the keyboard as soon as the description field loses focus, for example when the
        // user moves to the date selector.
        destinationInputText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                ViewUtil.hideKeyboard(destinationInputLayout)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.edit),
                navigationIcon = NavigationIcon.UpArrow,
            )
        )
        // Moves accessibility focus to the root view on each resume, so screen readers start from
        // this screen after returning to it.
        AccessibilityUtil.focusWithEvent(view)
    }

    internal fun render(viewState: TravelNoticeEditingViewState) = views.run {
        // The loading group and the scroll content are always set opposite to each other, so
        // exactly one of them is visible.
        loadingStateGroup.visibility = if (viewState.isLoading) View.VISIBLE else View.GONE
        scrollContent.visibility = if (!viewState.isLoading) View.VISIBLE else View.GONE

        destinationInputLayout.isEnabled = viewState.isInputEnabled
        // The filters array is replaced as a whole, so an empty limit also removes a LengthFilter
        // left from an earlier render. For example, a limit of 50 sets the counter to 50 and cuts
        // typed or pasted text at 50 characters. No limit sets the counter to 0 and removes every
        // filter.
        viewState.descriptionCharLimit.fold(
            {
                destinationInputLayout.counterMaxLength = 0
                destinationInputText.filters = emptyArray()
            },
            {
                destinationInputLayout.counterMaxLength = it
                destinationInputText.filters = arrayOf(InputFilter.LengthFilter(it))
            }
        )

        dateSelection.isEnabled = viewState.isInputEnabled

        val saveButtonState = viewState.saveButtonState
        // All three button properties come from one state. PROGRESS gives a spinner on a disabled
        // button. ENABLED gives an enabled button with no spinner. No state hides the button.
        saveButton.showProgress(saveButtonState.fold({ false }, { it == TravelNoticesEditingButtonViewState.PROGRESS }))
        saveButton.setButtonEnabled(saveButtonState.fold({ false }, { it == TravelNoticesEditingButtonViewState.ENABLED }))
        saveButton.visibility = if (saveButtonState.isDefined()) View.VISIBLE else View.GONE

        // map is used only for its side effects. When editingValues is empty, the whole block is
        // skipped and the description, dates, card and disclaimer keep whatever an earlier render
        // put there.
        viewState.editingValues.map { values ->
            describeCardForAccessibility(values, viewState.canShowCardStatuses)

            destinationInputText.setTextIfChanged(values.description)

            dateSelectionText.text = DateFormatUtil.getRangeDateFormat(values.dates.first, values.dates.second)
            dateSelection.contentDescription = resources.getString(R.string.travel_notices_creation_dates_selector_content_description_selected_dates, values.dates.first, values.dates.second)
            // The click listener is set again on each render, so the dialog always opens with the
            // latest selected dates.
            dateSelection.setOnClickListener {
                TravelNoticesDateSelectionDialogFragment
                    .newInstance(values.dates)
                    .show(childFragmentManager, TAG_DATE_SELECTION_DIALOG)
            }

            cardTitle.text = CardManagementUtil.getFormattedCardNameAndNumber(values.card)
            accountName.text = values.accountNameProvider.provideString(requireContext())
            val cardStatus = values.card.display
            // The status row appears only when the card has display data and the state allows
            // statuses. Otherwise the whole container is hidden.
            if (cardStatus != null && viewState.canShowCardStatuses) {
                cardStatusContainer.visibility = View.VISIBLE
                cardStatus.let {
                    this.cardStatus.text = it.displayFriendlyStatus
                    this.cardStatus.setTextColor(requireContext().getColorIntFromAttr(
                        CardManagementUtil.getCardRowStatusColor(it.cardState)
                    ))
                }
            } else {
                cardStatusContainer.visibility = View.GONE
            }

            with(internationalBlockDisclaimer) {
                // Copies the view's resources into a local before they are used to build the
                // disclaimer text.
                val resources = resources
                setTextWithColoredSubtext(
                    fullText = resources.getString(R.string.travel_notices_blocked_internationally_disclaimer),
                    subText = resources.getString(R.string.travel_notices_blocked_internationally_disclaimer_link),
                    colorRes = R.attr.link_button_text_color
                )
                isEnabled = viewState.isInputEnabled
                // The disclaimer is shown only for internationally blocked cards. When input is
                // disabled it cannot be tapped, so alerts and protections cannot be opened.
                visibility = if (viewState.isInternationallyBlocked) View.VISIBLE else View.GONE
            }
        }

        // Makes the activity call onPrepareOptionsMenu again, so the delete item follows each new
        // state. It is skipped when the fragment is not attached to an activity.
        activity?.invalidateOptionsMenu()

        // Passes a message only while deleting, and null otherwise.
        renderProgressDialog(
            if (viewState.isDeleting) R.string.travel_notice_delete_progress_message else null,
            TAG_DELETE_PROGRESS_DIALOG
        )
        renderConfirmationDialog(viewState.dialog, TAG_CONFIRMATION_DIALOG)
    }

    /**
     * Sets one spoken description on the whole scroll content, combining card name and number,
     * optional status and account name.
     */
    private fun describeCardForAccessibility(
        viewState: TravelNoticeEditingValuesViewState,
        canShowCardStatuses: Boolean
    ) = views.scrollContent.run {
        // Uses the fragment's resources explicitly. Inside scrollContent.run, a bare resources
        // would refer to the view's property.
        val resources = this@TravelNoticeEditingFragment.resources
        // The status variant is used only when statuses may be shown and the card has a readable
        // status. The plain variant is used in every other case, including a null display.
        val accessibilityDescription = if (
            canShowCardStatuses
            && viewState.card.display?.displayFriendlyStatus != null
        ) {
            resources.getString(
                R.string.travel_notices_edition_card_item_content_description_with_status,
                CardManagementUtil.getFormattedCardNameAndNumber(viewState.card),
                viewState.card.display?.displayFriendlyStatus,
                viewState.accountNameProvider.provideString(requireContext())
            )
        } else {
            resources.getString(
                R.string.travel_notices_edition_card_item_content_description,
                CardManagementUtil.getFormattedCardNameAndNumber(viewState.card),
                viewState.accountNameProvider.provideString(requireContext())
            )
        }

        contentDescription = accessibilityDescription
    }

    override fun onDatesSelected(startDate: Date, endDate: Date) =
        viewModel.onDatesSelected(startDate, endDate)

    /**
     * The tag is ignored, so every confirmation dialog shown under any tag goes to the same view
     * model handler.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) =
        viewModel.onDialogClicked(type)

    override fun onDialogCancelled(tag: String?) =
        viewModel.onDialogCancelled()

    private fun cardId(): CardId {
        // Wraps the stored string in a CardId. A missing argument or null value throws immediately
        // instead of continuing with no card.
        arguments?.getString(EXTRA_CARD_ID)?.let { return CardId(it) }
        throw IllegalStateException("No card id provided")
    }

    @Suppress("UNUSED")
    companion object {
        private const val EXTRA_CARD_ID = "extraCardId"

        private const val TAG_DELETE_PROGRESS_DIALOG = "tagDeleteProgressDialog"
        private const val TAG_DATE_SELECTION_DIALOG = "tagDateSelectionDialog"
        private const val TAG_CONFIRMATION_DIALOG = "tagConfirmationDialog"

        /**
         * The only place that writes EXTRA_CARD_ID, which cardId() later reads back.
         */
        fun newInstance(cardId: CardId): TravelNoticeEditingFragment =
            TravelNoticeEditingFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_CARD_ID, cardId.id)
                }
            }
    }
}

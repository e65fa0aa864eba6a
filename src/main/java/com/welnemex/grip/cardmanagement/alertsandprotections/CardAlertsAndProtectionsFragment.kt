/*
 * Shows a payment card's alerts and protections screen, where a view model decides which of
 * several sub-views a ViewFlipper displays. onViewCreated binds the views, hands every sub-view
 * and list controller the view model as its event target, then observes the view model's LiveData
 * streams. Each view-state emission goes through render, which updates the toolbar, picks the
 * flipper child for the current step and shows or hides the progress and confirmation dialogs. Up,
 * back and dialog events flow back into the view model, while its exit events return to the
 * previous screen, optionally after a toast.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.setFlipperView
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.navigation.PaymentCardDestinations
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseActivity
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks
import com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings.CardAlertSettingsView
import com.welnemex.grip.cardmanagement.alertsandprotections.locations.CardLocationsView
import com.welnemex.grip.cardmanagement.alertsandprotections.merchanttypes.CardMerchantTypesView
import com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits.CardSpendingLimitsView
import com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes.CardTransactionTypesView
import com.welnemex.grip.cardmanagement.alertsandprotections.typedescriptions.CardTypeDescriptionsController
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

class CardAlertsAndProtectionsFragment : BaseFragment(), ViewStateConfirmationDialogFragment.Callbacks {

  companion object {
    /**
     * Fixed fragment tags passed to the dialog helpers on every render, so each dialog is always
     * addressed by the same tag.
     */
    private const val TAG_CONFIRMATION_DIALOG = "tagConfirmationDialog"
    private const val TAG_PROGRESS_DIALOG = "tagProgressDialog"
  }

  /**
   * Built in onViewCreated rather than injected because it needs the view model; reading it before
   * then throws UninitializedPropertyAccessException.
   */
  lateinit var cardAlertsAndProtectionController: CardAlertsAndProtectionController

  lateinit var cardDescriptionsController: CardTypeDescriptionsController

  @Inject
  lateinit var viewModelFactory: CardAlertsAndProtectionsViewModel.Factory

  /**
   * Created lazily on first access with the card id from the navigation arguments, so args must be
   * readable by then; the instance is scoped to this fragment and survives configuration changes.
   */
  private val viewModel: CardAlertsAndProtectionsViewModel by viewModels {
    viewModelFactory.create(
      CardId(args.cardId)
    )
  }

  /**
   * Only cardId is read from these arguments, to key the view model.
   */
  val args: PaymentCardDestinations.CardAlertsAndProtections.Args by parcelableArgs()

  private lateinit var viewFlipper: ViewFlipper
  private lateinit var cardLocationsView: CardLocationsView
  private lateinit var loadingView: View
  private lateinit var cardAlertsAndProtectionList: RecyclerView
  private lateinit var cardTransactionTypesView: CardTransactionTypesView
  private lateinit var cardAlertSettingsView: CardAlertSettingsView
  private lateinit var cardDescriptionsList: RecyclerView
  private lateinit var cardSpendingLimitsView: CardSpendingLimitsView
  private lateinit var cardMerchantTypesView: CardMerchantTypesView

  override fun inject(fragmentComponent: FragmentComponent) {
    fragmentComponent.inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_card_alerts_and_protections, container, false)
  }

  private fun showSuccessSnackbar(@StringRes message: Int) {
    (requireContext() as BaseActivity).makeSnackbar(
        message,
        R.attr.body_text_completed_color,
        R.attr.primary_content_background_color
      )
      .show()
  }

  /**
   * The toast is made from the context, not the view, so it stays visible after
   * navigateToPreviousScreen leaves this screen.
   */
  private fun exitProcessWithToast(@StringRes message: Int) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG)
      .show()
    exitProcess()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewFlipper = view.findViewById(R.id.card_alerts_and_protections_view_flipper)
    cardMerchantTypesView = view.findViewById(R.id.card_merchant_types_view)
    cardTransactionTypesView = view.findViewById(R.id.card_transaction_types_view)
    cardAlertSettingsView = view.findViewById(R.id.card_alert_settings_view)
    loadingView = view.findViewById(R.id.loading_view)
    cardLocationsView = view.findViewById(R.id.card_locations_view)
    cardAlertsAndProtectionList = view.findViewById(R.id.card_alerts_and_protection_list)
    cardDescriptionsList = view.findViewById(R.id.card_type_descriptions_list)
    cardSpendingLimitsView = view.findViewById(R.id.card_spending_limits_view)

    // First access to viewModel happens here, which creates it through the factory; from then on
    // every sub-view reports user actions straight to it.
    cardMerchantTypesView.callbacks = viewModel
    cardTransactionTypesView.callbacks = viewModel
    cardAlertSettingsView.callbacks = viewModel
    cardLocationsView.callbacks = viewModel
    cardSpendingLimitsView.callbacks = viewModel
    cardAlertsAndProtectionController = CardAlertsAndProtectionController(viewModel)

    // Each list gets its own layout manager; a RecyclerView without one displays nothing.
    cardAlertsAndProtectionList.layoutManager = LinearLayoutManager(context)
    cardAlertsAndProtectionList.adapter = cardAlertsAndProtectionController.adapter
    cardDescriptionsController = CardTypeDescriptionsController()
    cardDescriptionsList.layoutManager = LinearLayoutManager(context)
    cardDescriptionsList.adapter = cardDescriptionsController.adapter

    // Observing with viewLifecycleOwner detaches these observers when the view is destroyed, so a
    // recreated view does not collect duplicate observers.
    viewModel.viewState.observe(viewLifecycleOwner) {
      render(it)
    }
    viewModel.exitProcess.observe(viewLifecycleOwner) {
      exitProcess()
    }
    // Null messages are ignored, so no toast is shown and the screen is not left.
    viewModel.exitProcessWithToast.observe(viewLifecycleOwner) { message ->
      message?.let {
        exitProcessWithToast(it)
      }
    }
    // Same null guard: a null message shows no snackbar.
    viewModel.showSuccessSnackbar.observe(viewLifecycleOwner) { message ->
      message?.let {
        showSuccessSnackbar(it)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Assumes the host activity implements BaseNavigationFragmentCallbacks; any other host makes
    // this cast throw ClassCastException.
    with(activity as BaseNavigationFragmentCallbacks) {
      setHighlightedNavigationDrawerItem(SelectableNavigationItem.Accounts)
      showBackgroundImageAsSecondaryPage()
    }
  }

  override fun handleOnUpPress() {
    viewModel.onUpClicked()
  }

  /**
   * Always returns true so the fragment consumes back presses; the view model alone decides
   * whether to go back a step or leave.
   */
  override fun onBackPressed(): Boolean {
    viewModel.onBackClicked()
    return true
  }

  /**
   * Redraws the whole screen from the state on every emission, so nothing shown here depends on
   * the previous state.
   */
  private fun render(state: CardAlertsAndProtectionsViewState) {
    // The toolbar is rebuilt on each render from the state's title resource and optional subtitle.
    val toolbarViewModel = (requireActivity() as ToolbarCallbacks).toolbarViewModel
    toolbarViewModel.updateToolbarConfiguration(
      ToolbarConfiguration.Standard(
        StringProvider.stringProviderForResource(state.title),
        state.subtitle?.let { it.asStringProvider() },
        navigationIcon = NavigationIcon.UpArrow
      )
    )
    // Cleared on every render so the shared descriptions list never keeps stale items, for example
    // merchant type details lingering after moving to transaction type details; only the two
    // detail steps refill it.
    cardDescriptionsController.data = null
    // Each step shows exactly one flipper child. For example, MERCHANT_TYPES hides the loading
    // view, flips to the merchant types view and renders its sub-state; the `!!` means that
    // sub-state must be non-null whenever its step is active, or a NullPointerException is thrown.
    when (state.step) {
      Step.LOADING -> {
        shouldShowViewFlipper(true)
      }
      Step.ALERTS_AND_PROTECTION -> {
        shouldShowViewFlipper(false)
        viewFlipper.setFlipperView(cardAlertsAndProtectionList)
        // Assigning data hands the list state to the controller, which fills its adapter.
        cardAlertsAndProtectionController.data = state.cardAlertsAndProtectionListViewState
      }
      Step.MERCHANT_TYPES -> {
        shouldShowViewFlipper(false)
        viewFlipper.setFlipperView(cardMerchantTypesView)
        cardMerchantTypesView.render(state.cardMerchantTypesViewState!!)
      }
      Step.TRANSACTION_TYPES -> {
        shouldShowViewFlipper(false)
        viewFlipper.setFlipperView(cardTransactionTypesView)
        cardTransactionTypesView.render(state.cardTransactionTypesViewState!!)
      }
      Step.LOCATIONS -> {
        shouldShowViewFlipper(false)
        viewFlipper.setFlipperView(cardLocationsView)
        cardLocationsView.render(state.cardLocationViewState!!)
      }
      Step.ALERT_SETTINGS -> {
        shouldShowViewFlipper(false)
        viewFlipper.setFlipperView(cardAlertSettingsView)
        cardAlertSettingsView.render(state.cardAlertSettingsViewState!!)
      }
      Step.TRANSACTION_TYPE_DETAILS -> {
        shouldShowViewFlipper(false)
        viewFlipper.setFlipperView(cardDescriptionsList)
        // A safe call is used here, so a missing descriptions state leaves the list empty, since
        // it was cleared above.
        cardDescriptionsController.data = state.cardTransactionTypeDescriptionsViewState?.itemDescriptions
      }
      Step.MERCHANT_TYPE_DETAILS -> {
        shouldShowViewFlipper(false)
        viewFlipper.setFlipperView(cardDescriptionsList)
        cardDescriptionsController.data = state.cardMerchantTypeDescriptionsViewState?.itemDescriptions
      }
      Step.SPENDING_LIMITS -> {
        shouldShowViewFlipper(false)
        viewFlipper.setFlipperView(cardSpendingLimitsView)
        cardSpendingLimitsView.render(state.cardSpendingLimitsViewState!!)
      }
    }
    // Called on every render with the current message, so the progress dialog always follows the
    // state.
    renderProgressDialog(
      message = state.progressDialogMessage,
      tag = TAG_PROGRESS_DIALOG
    )
    // Only the second element of the dialog pair is used here; the first element is not read by
    // this fragment.
    renderConfirmationDialog(
      dialogViewState = state.dialog?.second,
      tag = TAG_CONFIRMATION_DIALOG
    )
  }

  /**
   * The tag is passed along so the view model can tell which dialog the click came from.
   */
  override fun onDialogClicked(type: DialogButton, tag: String?) {
    viewModel.onDialogClicked(type, tag)
  }

  override fun onDialogCancelled(tag: String?) {
    viewModel.onDialogCancelled(tag)
  }

  private fun exitProcess() {
    (activity as BaseNavigationFragmentCallbacks).navigateToPreviousScreen()
  }

  /**
   * A true argument shows the loading view and hides the flipper; false does the reverse, so
   * exactly one of the two is visible.
   */
  private fun shouldShowViewFlipper(isLoading: Boolean) {
    viewFlipper.visibility = if (isLoading) View.GONE else View.VISIBLE
    loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
  }
}

/*
 * Shows one noun's details in a bottom sheet. The noun id travels in the fragment arguments into
 * the view model factory. The view model publishes view state and an exit signal as LiveData, and
 * render fills the bound views from that state. setArgs must run before the view model is first
 * touched, because the lazy viewModels block reads the id from the arguments. The open button asks
 * the view model for navigation data, passes it to the host activity through Callbacks, then
 * closes the sheet.
 */
package com.welnemex.android.conversations.noun

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import arrow.core.None
import arrow.core.Some
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.conversations.R
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.conversations.common.format.UiFormattingUtils
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.model.NounInfo

/**
 * Displays a Bottom Sheet fragment with details about a given Noun Id.
 * If the Noun is not a snapshot, a details button deep links to the Local data for the Noun.
 * For example: A transaction that is not a snapshot has a details button to navigate to the Transaction Details in local data. However,
 * for a transaction as a snapshot the user can only see their cached data.
 */

class NounDetailsDialogFragment(
  factory: NounDetailsViewModelFactory,
) : BaseBottomSheetDialogFragment() {

  /**
   * Read fresh on each access; it throws if the fragment is detached or the host activity does not
   * implement Callbacks.
   */
  private val callbacks: Callbacks
    get() = requireActivity() as Callbacks

  private lateinit var typeTitle: TextView
  private lateinit var icon: ImageView
  private lateinit var amount: TextView
  private lateinit var nounDescription: TextView
  private lateinit var title: TextView
  private lateinit var details: TextView
  private lateinit var snapshotDescription: TextView
  private lateinit var openButton: Button
  private lateinit var divider: View

  private val viewModel: NounDetailsViewModel by
  viewModels {
    // Runs lazily on first viewModel access. The !! throws if setArgs was never called, so the
    // arguments must carry the id by then.
    val nounId = arguments?.getString(KEY_NOUN_ID)!!
    factory.create(nounId)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    val view = inflater.inflate(R.layout.fragment_transaction_noun_details, container, false)
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    typeTitle = view.findViewById(R.id.type_title)
    icon = view.findViewById(R.id.icon)
    amount = view.findViewById(R.id.amount)
    // The view ids do not follow the field names: the noun description goes into R.id.date,
    // details into R.id.account and the snapshot text into R.id.description.
    nounDescription = view.findViewById(R.id.date)
    title = view.findViewById(R.id.title)
    details = view.findViewById(R.id.account)
    snapshotDescription = view.findViewById(R.id.description)
    divider = view.findViewById(R.id.divider)

    openButton = view.findViewById(R.id.open_button)
    openButton.setOnClickListener {
      navigateToLocalData()
    }

    viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
      render(viewState)
    }

    // Any emission on exit closes the sheet; the emitted value is ignored.
    viewModel.exit.observe(viewLifecycleOwner) {
      dismiss()
    }
  }

  private fun navigateToLocalData() {
    viewModel.navigateToLocal { localNavData ->
      when (localNavData) {
        is LocalNavigationData.TransactionIdData -> {
          callbacks.onOpenTransactionDetailsClicked(localNavData.value)
        }

        is LocalNavigationData.AccountId -> {
          callbacks.onOpenAccountDetailsClicked(localNavData.value)
        }

        is LocalNavigationData.PartialPayment -> {
          callbacks.onOpenPaymentDetailsClicked(localNavData.value.id)
        }

        is LocalNavigationData.Unit -> {} // no op
      }
    }
    // Dismissal follows the navigateToLocal call whatever kind of data is chosen, including the
    // no-op Unit case.
    dismiss()
  }

  private fun render(viewState: NounDetailsViewState) {
    // When nounDetails is None, nothing is drawn, so the views keep whatever they last showed.
    when (val noun = viewState.nounDetails) {
      is Some -> {
        render(noun.value, viewState)
      }

      is None -> {}
    }
  }

  private fun render(nounDetails: Noun, viewState: NounDetailsViewState) {
    // Snapshots show the snapshot note and hide the divider and open button; non-snapshots do the
    // reverse. isInvisible keeps the layout space of the hidden views.
    snapshotDescription.isInvisible = !viewState.isSnapshot
    divider.isInvisible = viewState.isSnapshot
    openButton.isInvisible = viewState.isSnapshot

    snapshotDescription.text = viewState.snapshotText.provideString(requireContext())
    typeTitle.text = viewState.title.provideString(requireContext())
    // A null icon or null button text leaves the current image or label unchanged.
    viewState.icon?.let {
      icon.setImageResource(it)
    }
    viewState.detailsButtonText?.let {
      openButton.setText(it)
    }

    UiFormattingUtils.formatNoun(
      NounInfo(
        nounDetails.source,
        nounDetails.type,
        nounDetails.referenceId,
        nounDetails.title,
        nounDetails.details,
        nounDetails.amount,
        nounDetails.description
      ),
      title,
      amount,
      details,
      nounDescription
    )
  }

  /**
   * Replaces any existing arguments and returns this so the call can be chained.
   */
  fun setArgs(nounId: String): NounDetailsDialogFragment {
    arguments = bundleOf(
      KEY_NOUN_ID to nounId
    )
    return this
  }

  interface Callbacks {
    fun onOpenTransactionDetailsClicked(transaction: Pair<AccountId, TransactionId>)
    fun onOpenAccountDetailsClicked(accountId: AccountId)
    fun onOpenPaymentDetailsClicked(payment: PaymentId)
  }

  companion object {
    private const val KEY_NOUN_ID = "NOUN_ID"
  }
}

/*
 * Drives a payment detail screen from a single paymentId. Construction reads three configuration
 * values once and starts observing the payment. Each payment emission cancels the previous
 * dependency subscription and starts a new one that combines institution, payee and account data
 * into one state update. User actions and results all change viewState through performStateUpdate,
 * while the SingleLiveEvent fields carry one-off navigation requests.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.toOption
import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.payee.model.PayeeType
import com.welnemex.android.payee.usecase.ObservePayeeUseCase
import com.welnemex.android.payment.R
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.FundModel
import com.welnemex.android.payment.model.FuturePaymentId
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.model.PaymentSchedule
import com.welnemex.android.payment.usecase.DeletePaymentResult
import com.welnemex.android.payment.usecase.DeletePaymentUseCase
import com.welnemex.android.payment.usecase.GetDateModelPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetFundModelPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetManageRecurringPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetPaymentUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

public class BasePaymentDetailViewModel(
  internal val getDateModelPaymentsConfigurationUseCase: GetDateModelPaymentsConfigurationUseCase,
  internal val getFundModelPaymentsConfigurationUseCase: GetFundModelPaymentsConfigurationUseCase,
  internal val getManageRecurringPaymentsConfigurationUseCase: GetManageRecurringPaymentsConfigurationUseCase,
  private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
  private val observePayeeUseCase: ObservePayeeUseCase,
  private val observeAccountUseCase: ObserveAccountUseCase,
  private val dispatchers: DispatcherProvider,
  internal val paymentId: PaymentId,
  internal val deletePaymentUseCase: DeletePaymentUseCase,
  private val getPaymentUseCase: GetPaymentUseCase,
) : ViewModel(), PaymentDetailViewModel {

  /**
   * All thirteen constructor arguments start null or false; loading and user actions fill them in
   * later through performStateUpdate.
   */
  override val viewState: NonNullMutableLiveData<PaymentDetailModelState> =
    NonNullMutableLiveData(
      PaymentDetailModelState(
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        false,
        null,
        false,
        null,
        null,
        false,
      ),
    )

  /**
   * onEditClicked and onAskUsAboutThisPaymentClicked emit this screen's own paymentId on these two
   * events.
   */
  override val showEditPayment: SingleLiveEvent<PaymentId> = SingleLiveEvent()
  override val askUsAboutThisPayment: SingleLiveEvent<PaymentId> = SingleLiveEvent()

  /**
   * Called on up or back when nothing is left to close, when a load failure dialog is answered or
   * cancelled, and on the success primary action.
   */
  override val exitProcess: SingleLiveEvent<Unit> = SingleLiveEvent()

  /**
   * Holds the combine subscription for the latest payment, so the next emission can cancel it;
   * otherwise an older payment's dependency updates could overwrite the newer payment's state.
   */
  private var paymentDependenciesJob: Job? = null

  init {
    // Loading starts at construction, so state is already filling in before any screen observes
    // it.
    loadPaymentAndDependencies()
  }

  override fun onUpClicked() {
    // Up closes the screen in every child state except SingleDetail with a future payment open,
    // where it only closes that future payment's details.
    when (viewState.value.viewState) {
      is PaymentDetailModelState.PaymentDetailChildViewState.Progress -> exitProcess.call()
      is PaymentDetailModelState.PaymentDetailChildViewState.RecurringDetail -> exitProcess.call()
      is PaymentDetailModelState.PaymentDetailChildViewState.SingleDetail ->
        when (viewState.value.futurePayment) {
          null -> exitProcess.call()
          else -> performStateUpdate(PaymentDetailModelStateUpdates.hideFuturePaymentDetails())
        }
      is PaymentDetailModelState.PaymentDetailChildViewState.Success -> exitProcess.call()
    }
  }

  override fun onBackClicked() {
    // Behaves the same as onUpClicked, so back and up always agree.
    when (viewState.value.viewState) {
      is PaymentDetailModelState.PaymentDetailChildViewState.Progress -> exitProcess.call()
      is PaymentDetailModelState.PaymentDetailChildViewState.RecurringDetail -> exitProcess.call()
      is PaymentDetailModelState.PaymentDetailChildViewState.SingleDetail ->
        when (viewState.value.futurePayment) {
          null -> exitProcess.call()
          else -> performStateUpdate(PaymentDetailModelStateUpdates.hideFuturePaymentDetails())
        }
      is PaymentDetailModelState.PaymentDetailChildViewState.Success -> exitProcess.call()
    }
  }

  override fun onDialogClicked(
    type: DialogButton,
    tag: String?,
  ) {
    // The choice depends on which dialog is currently showing, not on the tag argument, which is
    // ignored.
    when (viewState.value.dialog?.type) {
      PaymentDetailModelState.RecurringPaymentDetailsDialogType.DELETE_PAYMENT_CONFIRMATION ->
        when (type) {
          DialogButton.POSITIVE -> {
            // The confirmation is dismissed before deletePayment runs, so the progress state it
            // shows is not hidden behind the old dialog.
            performStateUpdate(PaymentDetailModelStateUpdates.dismissDialog())
            deletePayment()
          }
          DialogButton.NEGATIVE -> performStateUpdate(PaymentDetailModelStateUpdates.dismissDialog())
          else -> {}
        }
      // Any button on a load failure closes the screen, because there is no payment to show.
      PaymentDetailModelState.RecurringPaymentDetailsDialogType.LOAD_PAYMENT_FAILURE -> {
        exitProcess.call()
      }
      // Covers the remaining cases, including a button event with no dialog showing; each one only
      // dismisses.
      PaymentDetailModelState.RecurringPaymentDetailsDialogType.DELETE_PAYMENT_FAILURE,
      null,
      -> performStateUpdate(PaymentDetailModelStateUpdates.dismissDialog())
    }
  }

  override fun onDialogCancelled(tag: String?) {
    // Cancelling a load failure closes the screen, just as a button press does; cancelling any
    // other dialog only dismisses it.
    when (viewState.value.dialog?.type) {
      PaymentDetailModelState.RecurringPaymentDetailsDialogType.LOAD_PAYMENT_FAILURE -> {
        exitProcess.call()
      }
      else -> performStateUpdate(PaymentDetailModelStateUpdates.dismissDialog())
    }
  }

  override fun onEditClicked() {
    showEditPayment.value = paymentId
  }

  override fun onAskUsAboutThisPaymentClicked() {
    askUsAboutThisPayment.value = paymentId
  }

  override fun onDeleteClicked() {
    // Recurring and single payments get different confirmation dialogs; before the payment loads
    // the schedule is null, so a delete press does nothing.
    when (viewState.value.payment?.schedule) {
      is PaymentSchedule.RecurringSchedule ->
        performStateUpdate(
          PaymentDetailModelStateUpdates.showDeleteRecurringPaymentConfirmation(),
        )
      is PaymentSchedule.SingleSchedule ->
        performStateUpdate(PaymentDetailModelStateUpdates.showDeletePaymentConfirmation())
      else -> Unit
    }
  }

  override fun onFuturePaymentClicked(id: FuturePaymentId) {
    performStateUpdate(PaymentDetailModelStateUpdates.showFuturePaymentDetails(id))
  }

  override fun onSuccessPrimaryClicked() {
    exitProcess.call()
  }

  private fun loadPaymentAndDependencies() {
    viewModelScope.launch {
      // The three configuration reads run in order on the io dispatcher, then all three are
      // applied in one state update.
      val (manageRecurringPaymentsEnabled, dateModel, fundModel) =
        withContext(dispatchers.io) {
          Triple<Boolean, DateModel, FundModel>(
            getManageRecurringPaymentsConfigurationUseCase(),
            getDateModelPaymentsConfigurationUseCase(),
            getFundModelPaymentsConfigurationUseCase(),
          )
        }
      performStateUpdate { state ->
        state.copy(
          canManageRecurringPayments = manageRecurringPaymentsEnabled,
          dateModel = dateModel,
          fundModel = fundModel,
        )
      }
    }
    // This observation runs separately from the configuration coroutine above, so payment details
    // and configuration can arrive in either order.
    getPaymentUseCase.observePayment(paymentId).observeWithViewModel(
      this@BasePaymentDetailViewModel,
      dispatchers,
    ) { payment ->
      paymentDependenciesJob?.cancel()
      when (payment) {
        // A null payment shows the load failure dialog instead of detail state, unless this screen
        // is deleting it or has deleted it: then the deletion's result shows.
        null -> if (viewState.value.progressDialogMessage == null && !viewState.value.showingDeleteSuccess) {
          // For example, after a successful delete the payment stream may emit null while
          // showingDeleteSuccess is true, so no failure dialog appears over the success state.
          performStateUpdate(PaymentDetailModelStateUpdates.showLoadPaymentFailure())
        }
        else -> {
          // combine waits until each of the three sources has emitted once, then builds a fresh
          // update whenever any of them changes. A missing payee or account turns into None and
          // then null, which leaves its name empty instead of stopping the stream.
          paymentDependenciesJob = combine(
            observePrimaryInstitutionUseCase.observe(),
            observePayeeUseCase.observe(payment.payeeId).map { it.toOption() },
            observeAccountUseCase.observe(payment.accountId).map { it.toOption() },
          ) { institution, payeeOption, accountOption ->
            val payee = payeeOption.orNull()
            // The service fee depends on the payee type. A company, unrecognized or unknown (null)
            // payee uses billPayFee, while person and P2P payees use billPayP2PFee. For example, a
            // P2PEmail payee shows institution.billPayP2PFee.
            val account = accountOption.orNull()
            // The returned value is itself a state-transform function, handed to
            // performStateUpdate. It is applied to whatever the state is when it arrives, so
            // fields set elsewhere, such as dateModel, are kept.
            PaymentDetailModelStateUpdates.updatePaymentAndDependencies(
              payment = payment,
              serviceFee =
                when (payee?.payeeType) {
                  is PayeeType.CompanyCheck,
                  is PayeeType.CompanyElectronic,
                  PayeeType.NotRecognizedByClient,
                  null,
                  -> institution.billPayFee.orNull()
                  is PayeeType.PersonCheck,
                  is PayeeType.P2PEmail,
                  is PayeeType.P2PSMS,
                  is PayeeType.PersonElectronic,
                  -> institution.billPayP2PFee.orNull()
                },
              payeeName = payee?.nickname,
              payeeType = payee?.payeeType,
              accountName = account?.name,
              conversationsEnabled = institution.abilities.conversationsEnabled,
            )
          }.observeWithViewModel(
            this@BasePaymentDetailViewModel,
            dispatchers,
          ) { update ->
            performStateUpdate(update)
          }
        }
      }
    }
  }

  private fun deletePayment() {
    viewModelScope.launch {
      // Progress is set before the io call. The null-payment branch in loadPaymentAndDependencies
      // checks progressDialogMessage, so the payment disappearing mid-delete does not trigger a
      // load failure dialog.
      performStateUpdate(PaymentDetailModelStateUpdates.showDeletePaymentProgress())
      val result =
        withContext(dispatchers.io) {
          deletePaymentUseCase.deletePayment(paymentId)
        }
      // Each result replaces the progress state. SubscriberLocked pairs the server's user-friendly
      // message with a fixed title. Error uses fixed strings for both title and message.
      // BillPayError shows the server message with no title.
      performStateUpdate(
        when (result) {
          is DeletePaymentResult.Success ->
            PaymentDetailModelStateUpdates.showDeletePaymentSuccess()
          is DeletePaymentResult.SubscriberLocked ->
            PaymentDetailModelStateUpdates.showDeletePaymentFailure(
              R.string.payments_unavailable,
              result.userFriendlyMessage.asStringProvider(),
            )
          is DeletePaymentResult.Error ->
            PaymentDetailModelStateUpdates.showDeletePaymentFailure(
              R.string.delete_failed,
              R.string.unable_to_delete_payment.asStringProvider(),
            )
          is DeletePaymentResult.BillPayError ->
            PaymentDetailModelStateUpdates.showDeletePaymentFailure(
              null,
              result.userFriendlyMessage.asStringProvider(),
            )
        },
      )
    }
  }

  /**
   * The caller passes a function of the current state rather than a new state, so each update
   * builds on the latest value instead of a copy captured earlier.
   */
  internal fun performStateUpdate(
    update: (current: PaymentDetailModelState) -> PaymentDetailModelState,
  ) {
    // This is a plain read-then-write with no locking, so its ordering depends on callers running
    // on the thread that owns viewState.
    viewState.value = update(viewState.value)
  }
}

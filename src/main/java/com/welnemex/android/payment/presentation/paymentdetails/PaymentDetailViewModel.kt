/*
 * Declares the payment detail screen contract: one view state that is held continuously, plus
 * one-shot events for editing, exiting and asking about the payment, with user actions inherited
 * from PaymentDetailCallbacks. Factory holds the use cases and dispatchers. For each payment id it
 * returns a ViewModelProvider.Factory that builds a BasePaymentDetailViewModel.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.payee.usecase.ObservePayeeUseCase
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.usecase.DeletePaymentUseCase
import com.welnemex.android.payment.usecase.GetDateModelPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetFundModelPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetManageRecurringPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetPaymentUseCase
import com.welnemex.android.payment.view.PaymentDetailCallbacks
import com.welnemex.android.payment.view.PaymentDetailViewState
import com.welnemex.android.utils.DispatcherProvider

interface PaymentDetailViewModel : PaymentDetailCallbacks {

  /**
   * The out projection lets observers read it as PaymentDetailViewState, but values cannot be set
   * through this reference.
   */
  val viewState: NonNullMutableLiveData<out PaymentDetailViewState>

  /**
   * Carries the PaymentId of the payment to open for editing.
   */
  val showEditPayment: SingleLiveEvent<PaymentId>

  /**
   * The Unit payload carries no data and only signals that the screen should close.
   */
  val exitProcess: SingleLiveEvent<Unit>

  val askUsAboutThisPayment: SingleLiveEvent<PaymentId>

  /**
   * The dependencies are fixed at construction, so paymentId is the only input supplied per
   * screen.
   */
  class Factory(
    private val dispatchers: DispatcherProvider,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val observePayeeUseCase: ObservePayeeUseCase,
    private val observeAccountUseCase: ObserveAccountUseCase,
    private val getDateModelPaymentsConfigurationUseCase: GetDateModelPaymentsConfigurationUseCase,
    private val getFundModelPaymentsConfigurationUseCase: GetFundModelPaymentsConfigurationUseCase,
    private val getManageRecurringPaymentsConfigurationUseCase: GetManageRecurringPaymentsConfigurationUseCase,
    private val deletePaymentUseCase: DeletePaymentUseCase,
    private val getPaymentUseCase: GetPaymentUseCase
  ) {
    // Each call returns a new provider factory bound to the given id; viewModelFactory decides
    // when the lambda that builds the view model runs.
    fun create(paymentId: PaymentId): ViewModelProvider.Factory {
      return viewModelFactory {
        // The arguments are positional and follow BasePaymentDetailViewModel's parameter order
        // rather than this class's constructor order.
        BasePaymentDetailViewModel(
          getDateModelPaymentsConfigurationUseCase,
          getFundModelPaymentsConfigurationUseCase,
          getManageRecurringPaymentsConfigurationUseCase,
          observePrimaryInstitutionUseCase,
          observePayeeUseCase,
          observeAccountUseCase,
          dispatchers,
          paymentId,
          deletePaymentUseCase,
          getPaymentUseCase
        )
      }
    }
  }
}

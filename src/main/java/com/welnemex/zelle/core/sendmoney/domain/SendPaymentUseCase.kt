/*
 * Sends a payment built from the send-money flow state and, on success, records the returned
 * confirmation id in that state and triggers a sync.
 */
package com.welnemex.zelle.core.sendmoney.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.common.persistence.ZelleSyncUtil
import com.welnemex.zelle.core.payment.network.SendPaymentResult
import com.welnemex.zelle.core.payment.network.ZellePaymentsService
import com.welnemex.zelle.core.sendmoney.data.SendMoneyFlowStorage

class SendPaymentUseCase(
  private val userIdStorage: UserIdStorage,
  private val sendMoneyFlowStorage: SendMoneyFlowStorage,
  private val paymentsService: ZellePaymentsService,
  private val syncUtil: ZelleSyncUtil,
) : SuspendUseCase<Unit, SendPaymentResult> {

  override suspend fun run(params: Unit): SendPaymentResult {
    with(sendMoneyFlowStorage.currentState) {
      // Each require throws IllegalArgumentException when its field is null, so callers must fill
      // in contact, amount and funding account first; the checks also let the compiler treat these
      // fields as non-null below.
      require(contact != null) { "Contact is required for sending a payment" }
      require(amount != null) { "Amount is required for sending a payment" }
      require(fundingAccount != null) { "A funding account is required for sending a payment" }

      return paymentsService
        .sendPayment(
          userIdStorage.getUserId(),
          contact.token,
          amount,
          fundingAccount.id,
          note,
        )
        .also { result ->
          if (result is SendPaymentResult.Success) {
            // Only a Success result changes storage or syncs; any other result is returned
            // unchanged.
            sendMoneyFlowStorage.updateConfirmationId(result.confirmationId)
            syncUtil.sync()
          }
        }
    }
  }
}

/*
 * Holds the shared use cases, dispatcher provider and Application once, and on each create call
 * returns a ViewModelProvider.Factory that builds an AskUsAboutThisNounViewModel for one local
 * noun id. Callers supply only the id; every other dependency comes from this object.
 */
package com.welnemex.android.conversations.noun

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.payee.usecase.GetPayeeUseCase
import com.welnemex.android.payment.usecase.GetDateModelPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetPartialPaymentUseCase
import com.welnemex.android.transaction.usecase.GetTransactionUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase

/**
 * Built once with all dependencies; it keeps no per-noun state itself.
 */
class AskUsAboutThisNounViewModelFactory(
  private val getConversationsUseCase: GetConversationsUseCase,
  private val addAttachableUseCase: AddAttachableUseCase,
  private val createNewConversationUseCase: CreateNewConversationUseCase,
  private val getTransactionUseCase: GetTransactionUseCase,
  private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
  private val getAccountUseCase: GetAccountUseCase,
  private val getPartialPaymentUseCase: GetPartialPaymentUseCase,
  private val getPayeeUseCase: GetPayeeUseCase,
  private val getDateModelPaymentsConfigurationUseCase: GetDateModelPaymentsConfigurationUseCase,
  private val dispatchers: DispatcherProvider,
  private val application: Application
) {
  /**
   * Only localNounId changes per call. The lambda captures it along with the stored dependencies,
   * so every view model built through the returned factory targets that same noun.
   */
  fun create(localNounId: LocalNounId): ViewModelProvider.Factory {
    return viewModelFactory {
      // Arguments are passed by position, so their order here must match the view model
      // constructor's parameter order exactly.
      AskUsAboutThisNounViewModel(
        localNounId,
        getConversationsUseCase,
        addAttachableUseCase,
        createNewConversationUseCase,
        getTransactionUseCase,
        requirePrimaryInstitutionUseCase,
        getAccountUseCase,
        getPartialPaymentUseCase,
        getPayeeUseCase,
        getDateModelPaymentsConfigurationUseCase,
        dispatchers,
        application
      )
    }
  }
}

/*
 * Builds and keeps the state of a payment card details screen. In init it combines four streams
 * (account, card, primary institution, stored advanced card rules), and on each emission it
 * rebuilds the service rows and the whole CardDetailsViewState. Row clicks and the on/off switch
 * open a bottom sheet state built from the card, institution and account held in viewState.
 * onSubmit then maps the confirmed sheet type to a CardStatus and calls updateCardStatus. Status
 * updates run on the io dispatcher, a new one cancels the previous job, and each outcome is posted
 * as a one-shot string resource id.
 */
package com.welnemex.android.paymentcard.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.Some
import arrow.core.Tuple4
import arrow.core.computations.nullable
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.paymentcard.R
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardStatus
import com.welnemex.android.paymentcard.model.CardType
import com.welnemex.android.paymentcard.navigation.PaymentCardDestinations
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase
import com.welnemex.android.paymentcard.usecase.ObserveCardUseCase
import com.welnemex.android.paymentcard.usecase.UpdateCardStatusUseCase
import com.welnemex.android.paymentcard.view.MultiStepBottomSheetScreens
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.withContext

/**
 * The account id, card id and use cases are fixed per instance; the Factory below supplies them
 * from raw string ids.
 */
class CardManagementDetailsViewModel(
  private val accountId: AccountId,
  private val cardId: CardId,
  observeAccountUseCase: ObserveAccountUseCase,
  observeCardUseCase: ObserveCardUseCase,
  observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
  private val updateCardStatusUseCase: UpdateCardStatusUseCase,
  private val advancedCardRulesRepository: AdvancedCardRulesRepository,
  private val fetchAdvancedCardRulesUseCase: FetchAdvancedCardRulesUseCase,
  private val dispatchers: DispatcherProvider
) : ViewModel() {
  /**
   * The card, institution and account stay null and no rows show until the combined stream first
   * emits. Until then every bottom sheet builder below yields null.
   */
  internal val viewState =
    NonNullMutableLiveData(
      CardDetailsViewState(
        renderableCardServiceItems = emptyList(),
        card = null,
        institution = null,
        showRetryButton = false,
        isLoadingAdvancedConfiguration = false,
        showRetryErrorDialog = false,
        isUpdating = false,
        account = null
      )
    )
  /**
   * Null means no sheet is shown. The screen, yes and no handlers leave it null.
   */
  internal val bottomSheetViewState =
    MutableLiveData<CardServiceBottomSheetViewState>(null)
  val navigation = NavigationLiveEvent()
  /**
   * Holds the latest status update so that a newer request can cancel it.
   */
  private var updateCardStatusJob: Job? = null
  /**
   * Both events carry string resource ids, set once per finished update.
   */
  val errorUpdatingStatus = SingleLiveEvent<Int>()
  val successUpdatingStatus = SingleLiveEvent<Int>()

  init {
    // combine emits only after all four sources have emitted at least once, then again whenever
    // any one emits, paired with the latest values of the other three. asFlow turns the reactive
    // rules publisher into a Flow.
    combine(
      observeAccountUseCase.observe(accountId),
      observeCardUseCase.observe(cardId),
      observePrimaryInstitutionUseCase.observe(),
      advancedCardRulesRepository.getCardRules().observe().asFlow()
    ) { account, card, primaryInstitution, optionalCardRules ->
      Tuple4(account, card, primaryInstitution, optionalCardRules)
    }.observeWithViewModel(this, dispatchers) { (account, card, primaryInstitution, optionalCardRules) ->
      val isCreditCard = card is Card.CreditCard
      // Credit cards offer activate and reorder rows whenever the card is a credit card; debit
      // cards offer them only if the institution allows it.
      val canActivate = isCreditCard || primaryInstitution.canActivateDebitCards()
      val canReorder = isCreditCard || primaryInstitution.canReorderDebitCards()
      // For a debit card, the text and type come from the two helpers at the end of the class,
      // which return null when the institution allows neither a lost nor a stolen report.
      val reportLostOrStolenText = when (card) {
        is Card.CreditCard -> R.string.report_lost_card
        is Card.DebitCard -> getDebitCardMissingItemText(primaryInstitution)
        null -> null
      }
      val reportLostOrStolenType = when (card) {
        is Card.CreditCard -> CardServiceItemType.LOST_OR_STOLEN
        is Card.DebitCard -> getDebitCardMissingItemType(primaryInstitution)
        null -> null
      }
      // Inside nullable.eager, bind on a null aborts the block with null. A debit card at an
      // institution allowing neither report therefore gets no lost/stolen row, and listOfNotNull
      // drops it.
      val reportLostOrStolenAction = nullable.eager {
        RenderableCardServiceItem(
          icon = R.drawable.icon_warning_24,
          text = reportLostOrStolenText.bind(),
          enabled = card?.availableCardActions?.canReportLostStolen == true,
          type = reportLostOrStolenType.bind(),
        )
      }
      // When this is false, takeIf removes the alerts row entirely.
      val customAlertsAndControlsAllowed = primaryInstitution.abilities.advancedCardControls
      // true when stored advanced rules exist for this card
      val showAdvancedCardControlsBadge =
        optionalCardRules is Some && optionalCardRules.value.any { it.cardId == cardId }
      val canManageAlertsAndProtections = card?.availableCardActions?.canManageAlertsAndProtections == true
      // The row is shown but stays disabled unless the card allows managing alerts and rules are
      // stored for this card.
      val alertsAndProtections = RenderableCardServiceItem(
        icon = R.drawable.icon_monitor_24,
        text = R.string.alerts_and_protections,
        enabled = canManageAlertsAndProtections && showAdvancedCardControlsBadge,
        type = CardServiceItemType.ALERTS_AND_PROTECTIONS
      ).takeIf { customAlertsAndControlsAllowed }
      // Example: advanced controls allowed, card can manage alerts, rules None gives true. The
      // alerts row is then disabled and the retry button shown, and onRetryClicked fetches the
      // rules.
      val shouldRenderBadge = customAlertsAndControlsAllowed && !showAdvancedCardControlsBadge && canManageAlertsAndProtections

      // Row order is alerts, lost/stolen, reorder, activate, with null entries skipped.
      val actions = listOfNotNull(
        alertsAndProtections,
        reportLostOrStolenAction,
        RenderableCardServiceItem(
          icon = R.drawable.icon_credit_card_24,
          text = R.string.reorder_card,
          enabled = card?.availableCardActions?.canReorder == true,
          type = CardServiceItemType.REORDER
        ).takeIf { canReorder },
        RenderableCardServiceItem(
          icon = R.drawable.icon_lock_24,
          text = R.string.activate_new_card,
          enabled = card?.availableCardActions?.canActivateNew == true,
          type = CardServiceItemType.ACTIVATE
        ).takeIf { canActivate },
      )
      // The state is rebuilt rather than copied, so each emission resets
      // isLoadingAdvancedConfiguration, showRetryErrorDialog and isUpdating to false.
      viewState.update {
        CardDetailsViewState(
          renderableCardServiceItems = actions,
          card = card,
          institution = primaryInstitution,
          showRetryButton = shouldRenderBadge,
          isLoadingAdvancedConfiguration = false,
          showRetryErrorDialog = false,
          isUpdating = false,
          account = account,
        )
      }
    }
  }

  /**
   * ALERTS_AND_PROTECTIONS navigates away. Its type maps to null below, so the sheet state is set
   * to null and any open sheet closes.
   */
  internal fun onRowClicked(type: CardServiceItemType) {
    if (type == CardServiceItemType.ALERTS_AND_PROTECTIONS) {
      navigation.navigate(
        NavDslDirection(
          PaymentCardDestinations.CardManagement.CardDetails.toAlertsAndProtections,
          PaymentCardDestinations.CardAlertsAndProtections.Args(cardId.id),
        )
      )
    }
    // Every other type opens the sheet at the SELECTION step with both choices unchecked, provided
    // institution, card and account are all loaded.
    bottomSheetViewState.value = nullable.eager {
      CardServiceBottomSheetViewState(
        primaryInstitution = viewState.value.institution.bind(),
        card = viewState.value.card.bind(),
        account = viewState.value.account.bind(),
        type =
          when (type) {
            CardServiceItemType.LOST -> CardManagementBottomSheetDialogType.LOST
            CardServiceItemType.STOLEN -> CardManagementBottomSheetDialogType.STOLEN
            CardServiceItemType.LOST_OR_STOLEN ->
              CardManagementBottomSheetDialogType.LOST_OR_STOLEN
            CardServiceItemType.REORDER -> CardManagementBottomSheetDialogType.REORDER
            CardServiceItemType.ACTIVATE -> CardManagementBottomSheetDialogType.ACTIVATE
            CardServiceItemType.ALERTS_AND_PROTECTIONS -> null
          }.bind(),
        screenSelection = MultiStepBottomSheetScreens.SELECTION,
        yesChecked = false,
        noChecked = false,
      )
    }
  }

  /**
   * Turning the switch off while advanced controls are enabled asks for confirmation through the
   * LOCK_CARD sheet, and onSubmit then sends OFF. Turning it on, or any change without advanced
   * controls, updates the status at once.
   */
  fun onSwitchChanged(checked: Boolean) {
    if (viewState.value.isAdvancedCardControlsEnabled && !checked) {
      bottomSheetViewState.value = nullable.eager {
        CardServiceBottomSheetViewState(
          type = CardManagementBottomSheetDialogType.LOCK_CARD,
          screenSelection = MultiStepBottomSheetScreens.SELECTION,
          yesChecked = false,
          noChecked = false,
          primaryInstitution = viewState.value.institution.bind(),
          card = viewState.value.card.bind(),
          account = viewState.value.account.bind(),
        )
      }
    } else {
      updateStatusFromToggle(checked)
    }
  }

  fun onDismissErrorDialog() {
    dismissErrorDialog()
  }

  /**
   * The error dialog is cleared and loading shown first. Loading is cleared once the fetch returns
   * on either outcome, and only a Left raises the error dialog.
   */
  fun onRetryClicked() {
    dismissErrorDialog()
    viewState.update { it.copy(isLoadingAdvancedConfiguration = true) }
    viewModelScope.launch {
      val fetchResult = withContext(dispatchers.io) { fetchAdvancedCardRulesUseCase.run() }
      viewState.update { it.copy(isLoadingAdvancedConfiguration = false) }
      when (fetchResult) {
        is Either.Right -> {}
        is Either.Left -> viewState.update { it.copy(showRetryErrorDialog = true) }
      }
    }
  }

  fun dismissDialog() {
    bottomSheetViewState.value = null
  }

  /**
   * With no card loaded, this returns before closing the sheet. Otherwise the sheet closes first,
   * and types without a branch here only close it.
   */
  fun onSubmit(cardManagementBottomSheetDialogType: CardManagementBottomSheetDialogType) {
    val card = viewState.value.card ?: return
    dismissDialog()
    when (cardManagementBottomSheetDialogType) {
      CardManagementBottomSheetDialogType.LOST ->
        updateCardStatus(CardStatus.LOST, card.type, card.id)
      CardManagementBottomSheetDialogType.STOLEN ->
        updateCardStatus(CardStatus.STOLEN, card.type, card.id)
      CardManagementBottomSheetDialogType.REORDER ->
        updateCardStatus(CardStatus.REORDERED, card.type, card.id)
      CardManagementBottomSheetDialogType.ACTIVATE ->
        updateCardStatus(CardStatus.ACTIVATE, card.type, card.id)
      // LOCK_CARD is the confirmation path from onSwitchChanged, so it maps to OFF.
      CardManagementBottomSheetDialogType.LOCK_CARD ->
        updateCardStatus(CardStatus.OFF, card.type, card.id)
      else -> {}
    }
  }

  internal fun onScreenSelectionChanged(screen: MultiStepBottomSheetScreens) {
    // copy keeps the other sheet fields, and a null sheet stays null.
    bottomSheetViewState.value = bottomSheetViewState.value?.copy(screenSelection = screen)
  }

  internal fun onYesSelected(selected: Boolean) {
    bottomSheetViewState.value = bottomSheetViewState.value?.copy(yesChecked = selected)
  }

  internal fun onNoSelected(selected: Boolean) {
    bottomSheetViewState.value = bottomSheetViewState.value?.copy(noChecked = selected)
  }

  /**
   * The ViewModel's cardId is passed here rather than the loaded card's id as in onSubmit. Nothing
   * happens when no card is loaded.
   */
  private fun updateStatusFromToggle(checked: Boolean) {
    viewState.value.card?.let {
      updateCardStatus(
        cardStatus = if (checked) CardStatus.ON else CardStatus.OFF,
        cardType = it.type,
        cardId = cardId
      )
    }
  }

  /**
   * isUpdating goes true before launch and false once the use case returns. A cancelled earlier
   * job never posts its result, and the newer job clears isUpdating.
   */
  private fun updateCardStatus(cardStatus: CardStatus, cardType: CardType, cardId: CardId) {
    updateCardStatusJob?.cancel()
    viewState.update { it.copy(isUpdating = true) }
    updateCardStatusJob =
      viewModelScope.launch {
        val result =
          withContext(dispatchers.io) {
            updateCardStatusUseCase.run(cardId, cardType, cardStatus)
          }
        viewState.update { it.copy(isUpdating = false) }
        when (result) {
          is Either.Right -> {
            successUpdatingStatus.value = R.string.card_status_updated
          }
          is Either.Left -> {
            errorUpdatingStatus.value = R.string.failed_to_update_card
          }
        }
      }
  }

  private fun dismissErrorDialog() {
    viewState.update { it.copy(showRetryErrorDialog = false) }
  }

  /**
   * Holds the shared dependencies so that each screen only passes its account and card id strings,
   * which create wraps in AccountId and CardId.
   */
  class Factory(
    private val observeAccountUseCase: ObserveAccountUseCase,
    private val observeCardUseCase: ObserveCardUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val updateCardStatusUseCase: UpdateCardStatusUseCase,
    private val advancedCardRulesRepository: AdvancedCardRulesRepository,
    private val fetchAdvancedCardRulesUseCase: FetchAdvancedCardRulesUseCase,
    private val dispatchers: DispatcherProvider
  ) {

    fun create(
      accountId: String,
      cardId: String
    ) = viewModelFactory {
      CardManagementDetailsViewModel(
        accountId = AccountId(accountId),
        cardId = CardId(cardId),
        observeAccountUseCase = observeAccountUseCase,
        observeCardUseCase = observeCardUseCase,
        observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
        updateCardStatusUseCase = updateCardStatusUseCase,
        advancedCardRulesRepository = advancedCardRulesRepository,
        fetchAdvancedCardRulesUseCase = fetchAdvancedCardRulesUseCase,
        dispatchers = dispatchers
      )
    }
  }

  /**
   * Both reports allowed gives the combined text, and only one gives that one. Neither gives null,
   * which removes the row.
   */
  private fun getDebitCardMissingItemText(
    primaryInstitution: PrimaryInstitution
  ): Int? = when {
    primaryInstitution.canReportDebitCardLost() &&
      primaryInstitution.canReportDebitCardStolen() -> {
      R.string.report_lost_slash_stolen
    }
    primaryInstitution.canReportDebitCardLost() -> {
      R.string.report_lost
    }
    primaryInstitution.canReportDebitCardStolen() -> {
      R.string.report_stolen
    }
    else -> null
  }

  /**
   * The case order matches getDebitCardMissingItemText, so the row's type always agrees with its
   * text; for example, lost only gives LOST with report_lost.
   */
  private fun getDebitCardMissingItemType(
    primaryInstitution: PrimaryInstitution
  ): CardServiceItemType? =
    when {
      primaryInstitution.canReportDebitCardLost() &&
        primaryInstitution.canReportDebitCardStolen() -> {
        CardServiceItemType.LOST_OR_STOLEN
      }
      primaryInstitution.canReportDebitCardLost() -> {
        CardServiceItemType.LOST
      }
      primaryInstitution.canReportDebitCardStolen() -> {
        CardServiceItemType.STOLEN
      }
      else -> null
    }
}

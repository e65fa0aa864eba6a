/*
 * Backs a settings list screen: a stream from ObserveSettingsListViewStateUseCase is folded into
 * viewState, and user actions are turned into navigation, dual-pane detail events, one-shot events
 * or coroutine work. Clicks are routed by onSettingsListItemClicked, which picks a destination
 * from the item type, the isTablet flag, the Android version or fields of the current viewState.
 * Work that could block (building the feedback report, resolving institution link URLs) runs on
 * dispatchers.io and then updates dialogState or navigates. The remove-profile dialog shown from a
 * click is later resolved by onDialogClicked, which reads the same viewState and dialogState.
 */
package com.welnemex.android.settings.presentation.settingslist

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.navigation.AccountProcessContainerProcessType
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeSettingManager
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeSwitcher
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.institutionlink.navigation.InstitutionLinkDestinations
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.android.organization.navigation.OrganizationDestinations
import com.welnemex.android.paymentcard.navigation.TravelNoticesDestinations
import com.welnemex.android.settings.R
import com.welnemex.android.settings.model.DiagnosticReport
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.navigation.UserAgreementType
import com.welnemex.android.settings.usecase.GetFeedbackUseCase
import com.welnemex.android.settings.usecase.settingslist.ObserveSettingsListViewStateUseCase
import com.welnemex.android.settings.view.SettingsDualPaneDetail
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes its dependencies through the constructor; the nested Factory supplies them so the Android
 * ViewModelProvider can build the instance.
 */
class SettingsListViewModel(
  observingSettingsUseCase: ObserveSettingsListViewStateUseCase,
  private val getFeedbackUseCase: GetFeedbackUseCase,
  private val darkModeSettingManager: DarkModeSettingManager,
  private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
  private val dispatchers: DispatcherProvider
) : ViewModel() {

  /**
   * Starts with an empty item list, no user and the profile section visible, so the screen has a
   * complete state to render before the observed use case emits for the first time.
   */
  val viewState = NonNullMutableLiveData(
    SettingsListViewState(
      profileSectionVisible = true,
      requiresUserProfile = false,
      itemsToShow = emptyList(),
      user = null,
      activeUser = null,
      hasMultipleSignedInUsers = false,
      switchUserSettingsState = null
    )
  )
  /**
   * dialog holds a pair of a dialog type and its ConfirmationDialogViewState, or null when no
   * dialog is open; isPowerChangeLoading is a separate flag that the link-loading branches switch
   * on and off.
   */
  val dialogState = NonNullMutableLiveData(SettingsListDialogState(isPowerChangeLoading = false, dialog = null))
  /**
   * Used for every phone-mode navigation, each call naming a route from SettingsList and the
   * argument object for the target screen.
   */
  val navigation = NavigationLiveEvent()

  /**
   * Set only when isTablet is true, for Notifications (before API 26), Security, VersionInfo and
   * UserProfile, so the detail opens beside the list instead of navigating.
   */
  val showDualPaneDetail = SingleLiveEvent<SettingsDualPaneDetail>()

  /** Event to trigger the sign out logic */
  val signOut = SingleLiveEvent<Unit>()

  /** Event to trigger the "switch profiles" logic */
  val switchUser = SingleLiveEvent<Unit>()

  /** Event to trigger the "add a new profile" logic */
  val addUser = SingleLiveEvent<Unit>()

  /**
   * Event to tell the view to launch a send feedback email with the diagnostic report data as the
   * body.
   */
  val launchSendFeedback = SingleLiveEvent<DiagnosticReport>()

  /**
   * Fire off an implicit notification channel settings intent via startActivity
   */
  val launchNotificationChannelSettingsIntent = SingleLiveEvent<Unit>()

  /**
   * Fired with no payload when the DeveloperOptions row is clicked.
   */
  val openDevOptions = SingleLiveEvent<Unit>()

  init {
    // Each emission is applied on top of the current viewState instead of replacing it, so fields
    // that the click handlers set through viewState.update are combined with the observed data.
    observingSettingsUseCase.observe().observeWithViewModel(this, dispatchers) { newViewState ->
      viewState.update { updateViewStateFrom(newViewState) }
    }
  }

  /**
   * Callback when a settings row item is clicked.
   * @param item the item which was clicked
   * @param isTablet if we're in dual pane mode when this onclick is executed. Will
   * trigger different navigations.
   * @return null when user management is clicked without a known organization id
   */
  fun onSettingsListItemClicked(
    item: SettingsListItemType,
    isTablet: Boolean
  ): Unit? {
    // Every branch except UserManagement falls through to the final return Unit; only
    // UserManagement can return null, when no organization id is known.
    when (item) {
      is SettingsListItemType.Notifications -> { // Launch notification channel settings
        // From API 26 the system keeps per-channel notification settings, so the system settings
        // screen is opened on phones and tablets alike and the in-app screen is used only on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          launchNotificationChannelSettingsIntent.call()
        } else if (isTablet) {
          showDualPaneDetail.value = SettingsDualPaneDetail.Notifications
        } else {
          navigation.navigate(
            SettingsDestinations.SettingsList.toNotifications,
            SettingsDestinations.NotificationSettings.Args
          )
        }
      }

      is SettingsListItemType.Security -> {
        if (isTablet) {
          showDualPaneDetail.value = SettingsDualPaneDetail.Security
        } else {
          navigation.navigate(
            SettingsDestinations.SettingsList.toSecurity,
            SettingsDestinations.Security.Args
          )
        }
      }

      // UserAlerts, TravelNotices, institution rows, external transfers and AddAccount have no
      // dual-pane variant and always navigate, even on a tablet.
      SettingsListItemType.UserAlerts -> navigation.navigate(
        SettingsDestinations.SettingsList.toUserAlerts,
        AlertConfigDestinations.UserAlertsList.Args
      )

      is SettingsListItemType.TravelNotices -> navigation.navigate(
        SettingsDestinations.SettingsList.toTravelNotices,
        TravelNoticesDestinations.TravelNotices.Args
      )

      is SettingsListItemType.InstitutionRow -> navigation.navigate(
        SettingsDestinations.SettingsList.toInstitutionSettings,
        SettingsDestinations.InstitutionSettings.Args(
          item.institution.id.id,
          item.institution.name
        )
      )

      is SettingsListItemType.ExternalTransferAccounts -> navigation.navigate(
        SettingsDestinations.SettingsList.toExternalTransfers,
        ExternalTransferAccountDestinations.ExternalTransferAccountList.Args
      )

      is SettingsListItemType.AddAccount -> navigation.navigate(
        SettingsDestinations.SettingsList.toAddAccount,
        AccountDestinations.AccountProcessContainer.Args(AccountProcessContainerProcessType.ADD_CONNECTION)
      )

      is SettingsListItemType.UserAgreements -> {
        // With a single agreement the list screen is skipped and the EULA opens directly.
        if (item.hasMultipleAgreements) {
          navigation.navigate(
            SettingsDestinations.SettingsList.toUserAgreementList,
            SettingsDestinations.UserAgreementList.Args
          )
        } else {
          navigation.navigate(
            SettingsDestinations.SettingsList.toEula,
            SettingsDestinations.UserAgreement.Args(UserAgreementType.Eula)
          )
        }
      }

      is SettingsListItemType.DeveloperOptions -> openDevOptions.call()

      is SettingsListItemType.VersionInfo -> {
        if (isTablet) {
          showDualPaneDetail.value = SettingsDualPaneDetail.VersionInfo
        } else {
          navigation.navigate(
            SettingsDestinations.SettingsList.toVersionInfo,
            SettingsDestinations.VersionInfoList.Args
          )
        }
      }

      SettingsListItemType.UserProfile -> {
        if (isTablet) {
          // requiresUserProfile is read from the current viewState at click time, so the choice
          // between the Agg and Core profile screens follows the most recent state the observed
          // use case has delivered.
          showDualPaneDetail.value = if (viewState.value.requiresUserProfile) {
            SettingsDualPaneDetail.AggUserProfile
          } else SettingsDualPaneDetail.CoreUserProfile
        } else {
          if (viewState.value.requiresUserProfile) {
            navigation.navigate(
              SettingsDestinations.SettingsList.toAggUserProfile,
              SettingsDestinations.AggUserProfile.Args
            )
          } else {
            navigation.navigate(
              SettingsDestinations.SettingsList.toCoreUserProfile,
              SettingsDestinations.CoreUserProfile.Args
            )
          }
        }
      }

      is SettingsListItemType.RemoveProfile -> {
        // viewState is updated before the dialog opens because onDialogClicked later reads
        // switchUserSettingsState from viewState, not from this item.
        viewState.update { removeProfileUpdate(item) }
        val switchUserSettingsState = item.switchUserSettingsState
        // The three states give three dialogs: DISABLED has only remove and cancel, SINGLE_USER
        // adds a neutral "add profile" button, and MULTI_USER adds a neutral "switch profile"
        // button. In the last two, the body joins two messages with the two-newline format string.
        val confirmationDialogState = when (switchUserSettingsState) {
          SwitchUserSettingsState.DISABLED ->
            ConfirmationDialogViewState(
              title = R.string.remove_profile_question_mark.asStringProvider(),
              body = R.string.remove_profile_confirmation_message.asStringProvider(),
              positiveButtonText = R.string.remove.asStringProvider(),
              negativeButtonText = R.string.cancel.asStringProvider()
            )
          SwitchUserSettingsState.SINGLE_USER ->
            ConfirmationDialogViewState(
              title = R.string.remove_profile_question_mark.asStringProvider(),
              body = R.string.arg_two_newlines_arg.asStringProvider(
                R.string.remove_profile_confirmation_message.asStringProvider(),
                R.string.remove_profile_add_profile_message.asStringProvider()
              ),
              positiveButtonText = R.string.remove_profile.asStringProvider(),
              negativeButtonText = R.string.cancel.asStringProvider(),
              neutralButtonText = R.string.add_profile.asStringProvider(),
              neutralButtonVisible = true
            )
          SwitchUserSettingsState.MULTI_USER ->
            ConfirmationDialogViewState(
              title = R.string.remove_profile_question_mark.asStringProvider(),
              body = R.string.arg_two_newlines_arg.asStringProvider(
                R.string.remove_profile_confirmation_message.asStringProvider(),
                R.string.remove_profile_switch_profile_message.asStringProvider()
              ),
              positiveButtonText = R.string.remove_profile.asStringProvider(),
              negativeButtonText = R.string.cancel.asStringProvider(),
              neutralButtonText = R.string.switch_profile.asStringProvider(),
              neutralButtonVisible = true
            )
        }
        // Once the dialog is open, the outcome of the user's choice is handled in onDialogClicked.
        dialogState.update { confirmationDialogUpdate(confirmationDialogState) }
      }

      // The diagnostic report is built on the IO dispatcher. A conversation result navigates to
      // that conversation, an email result hands the report to the view through
      // launchSendFeedback, and any other result type does nothing.
      SettingsListItemType.SendFeedback -> viewModelScope.launch {
        val result = withContext(dispatchers.io) { getFeedbackUseCase.diagnosticReport() }
        if (result is GetFeedbackUseCase.Result.SendByConversation) {
          navigation.navigate(
            SettingsDestinations.SettingsList.toConversation,
            MessageDestinations.ConversationDetails.Args(result.conversationId.id)
          )
        } else if (result is GetFeedbackUseCase.Result.SendByEmail) {
          launchSendFeedback.value = result.diagnosticReport
        }
      }

      is SettingsListItemType.TextBanking -> {
        // The link is captured before launching so the coroutine keeps using the clicked item's
        // link id.
        val link = item.link
        viewModelScope.launch {
          // A loading dialog state is set first. On success, both the loading flag and the dialog
          // are cleared before navigating to the custom tab; on failure, the error update replaces
          // the loading state.
          dialogState.update { institutionLinkLoadingUpdate() }
          withContext(dispatchers.io) {
            getInstitutionLinkUrlUseCase.run(link.id)
          }.fold(
            ifRight = { url ->
              dialogState.update { copy(isPowerChangeLoading = false, dialog = null) }
              navigation.navigate(
                SettingsDestinations.SettingsList.toCustomTab,
                CommonDestinations.CustomTab.Args(url)
              )
            },
            ifLeft = { error ->
              dialogState.update { institutionLinkErrorUpdate() }
            }
          )
        }
      }

      is SettingsListItemType.PowerChangeAddress -> {
        // Unlike TextBanking, powerChangeDoneUpdate runs in also for both outcomes, so loading
        // ends before the fold either navigates to the JavaScript bridge web view or shows the
        // error state.
        val link = item.link
        viewModelScope.launch {
          dialogState.update { powerChangeLoadingUpdate() }
          withContext(dispatchers.io) {
            getInstitutionLinkUrlUseCase.run(link.id)
          }.also {
            dialogState.update { powerChangeDoneUpdate() }
          }.fold(
            ifRight = { url ->
              navigation.navigate(
                SettingsDestinations.SettingsList.toJavascriptBridgeWebview,
                InstitutionLinkDestinations.JavascriptBridgeWebView.Args(url = url, title = link.title)
              )
            },
            ifLeft = { error ->
              dialogState.update { powerChangeErrorUpdate() }
            }
          )
        }
      }

      is SettingsListItemType.PowerNoticeSettings -> {
        val link = item.link
        viewModelScope.launch {
          // Only the isPowerChangeLoading flag is changed here through copy, and it is cleared in
          // also whether or not the URL lookup succeeds.
          dialogState.update { copy(isPowerChangeLoading = true) }
          withContext(dispatchers.io) {
            getInstitutionLinkUrlUseCase.run(link.id)
          }.also {
            dialogState.update { copy(isPowerChangeLoading = false) }
          }.fold(
            ifRight = { url ->
              navigation.navigate(
                SettingsDestinations.SettingsList.toJavascriptBridgeWebview,
                InstitutionLinkDestinations.JavascriptBridgeWebView.Args(url = url, title = link.title)
              )
            },
            ifLeft = { error ->
              dialogState.update {
                // The error dialog is built inline with the INSTITUTION_LINK_ERROR type, a generic
                // retry-later body and a single OK button; onDialogClicked only dismisses it.
                copy(
                  dialog = SettingsListDialogState.Type.INSTITUTION_LINK_ERROR to ConfirmationDialogViewState(
                    body = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_please_try_again_later),
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
                  )
                )
              }
            }
          )
        }
      }

      is SettingsListItemType.ToggleableItem.DarkMode -> { /* No-op */
      }

      // Returns directly from the function. If the active user, its organization or the
      // organization id is null, nothing navigates and the result is null; otherwise the result is
      // the navigate call's Unit.
      SettingsListItemType.UserManagement -> return viewState.value.activeUser?.organization?.organizationId?.id?.let {
        navigation.navigate(
          SettingsDestinations.SettingsList.toOrganizationUserManagement,
          OrganizationDestinations.UserManagement.Args(it)
        )
      }
    }
    return Unit
  }

  fun onSettingsListItemToggled(
    type: SettingsListItemType.ToggleableItem,
    toggled: Boolean
  ) {
    when (type) {
      is SettingsListItemType.ToggleableItem.DarkMode -> {
        // The chosen value is first stored through the manager and then passed to
        // DarkModeSwitcher.refreshDarkMode.
        darkModeSettingManager.setDarkMode(toggled)
        DarkModeSwitcher.refreshDarkMode(toggled)
      }
    }.let { /* Force all when branches to cover all possible values */ }
  }

  /**
   * Listener for user actions related to dismissing a dialog
   */
  fun onDialogDismissed() {
    // Called both on its own and at the end of onDialogClicked, so any button press closes the
    // dialog.
    dialogState.update { dismissDialogUpdate() }
  }

  fun onDialogClicked(type: DialogButton) {
    // first is the dialog type; it is null when no dialog is showing, in which case only the
    // dismissal below runs.
    val dialog = dialogState.value.dialog
    val dialogType = dialog?.first
    // Handle the confirm profile deletion action
    if (dialogType == SettingsListDialogState.Type.REMOVE_PROFILE) {
      // Read from viewState, where the RemoveProfile click stored its update before opening the
      // dialog.
      val switchUserSettingsState = viewState.value.switchUserSettingsState
      when (type) {
        // Confirming profile removal signs out; the negative button matches the final else and
        // only dismisses.
        DialogButton.POSITIVE -> signOut.call()
        // The neutral button exists only in the SINGLE_USER and MULTI_USER dialogs, so a DISABLED
        // state falls to the no-op.
        DialogButton.NEUTRAL -> when (switchUserSettingsState) {
          SwitchUserSettingsState.SINGLE_USER -> addUser.call()
          SwitchUserSettingsState.MULTI_USER -> switchUser.call()
          else -> { /* No-op */
          }
        }
        else -> { /* No-op */
        }
      }
    }
    // Runs for every button and every dialog type, so each click also closes the dialog, including
    // the institution link error dialog.
    onDialogDismissed()
  }

  /**
   * Holds the five dependencies; each time the returned provider factory is asked for an instance,
   * create's lambda calls the constructor with them.
   */
  class Factory(
    private val observingSettingsUseCase: ObserveSettingsListViewStateUseCase,
    private val getFeedbackUseCase: GetFeedbackUseCase,
    private val darkModeSettingManager: DarkModeSettingManager,
    private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
    private val dispatchers: DispatcherProvider
  ) {
    fun create(): ViewModelProvider.Factory = viewModelFactory {
      SettingsListViewModel(
        observingSettingsUseCase,
        getFeedbackUseCase,
        darkModeSettingManager,
        getInstitutionLinkUrlUseCase,
        dispatchers
      )
    }
  }
}

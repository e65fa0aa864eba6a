/*
 * Runs the screen for choosing a payment recipient. It loads the user's contacts on the IO
 * dispatcher and keeps a short recent list and a sorted full list in the model state. It also
 * reacts to list taps, search edits and dialog buttons. Picking a contact either goes straight
 * onward or, when the name check applies, shows a confirmation dialog whose buttons continue with
 * the pending contact or clear it. Every navigation first awaits a store call on the IO dispatcher
 * and only then navigates.
 */
package com.welnemex.zelle.ui.recipient.selectrecipient

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.contact.domain.GetUserContactsUseCase
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.enrolledName
import com.welnemex.zelle.core.contact.model.namesMismatch
import com.welnemex.zelle.core.contact.network.GetUserContactsResult
import com.welnemex.zelle.core.recipient.domain.StoreSelectedContactUseCase
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.ui.common.dialog.genericError
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectRecipientViewModel(
  private val navigationGraphId: Int,
  showRecents: Boolean,
  private val dispatchers: DispatcherProvider,
  private val getUserContactsUseCase: GetUserContactsUseCase,
  private val storeSelectedContactUseCase: StoreSelectedContactUseCase,
  private val selectRecipientConfiguration: SelectRecipientConfiguration,
  val navigation: NavigationLiveEvent,
) : BaseViewModel<SelectRecipientModelState, SelectRecipientViewState>(),
  ViewStateConfirmationDialogFragment.Callbacks {

  /**
   * Tracks the current contacts load; each fetch cancels the previous one before replacing it, so
   * a retry never leaves two loads writing state.
   */
  private var job: Job? = null

  /**
   * Sorts case-insensitively by first name, then last name, then token value; e.g. "anna Lee"
   * comes before "Anna Zed", which comes before "Bob Abe".
   */
  private val contactsComparator: Comparator<Contact> = compareBy(
    { contact -> contact.firstName.lowercase(Locale.getDefault()) },
    { contact -> contact.lastName.lowercase(Locale.getDefault()) },
    { contact -> contact.token.value.lowercase(Locale.getDefault()) }
  )

  /**
   * Seeded only from the constructor flag and configuration title; contacts, loading and dialogs
   * arrive later through updateModelState.
   */
  override val modelState: NonNullMutableLiveData<SelectRecipientModelState> =
    NonNullMutableLiveData(
      SelectRecipientModelState(
        showRecents = showRecents,
        title = selectRecipientConfiguration.title,
      )
    )

  override fun onCleared() {
    super.onCleared()
    job?.cancel()
  }

  /**
   * Used for the first load and for the retry button of the contacts error dialog.
   */
  fun fetchUserContacts() {
    updateModelState(startFetchingContacts)

    job?.cancel()
    job = viewModelScope.launch {
      val result = withContext(dispatchers.io) { getUserContactsUseCase.loadUserContactsResult() }
      // Any non-Success result gives null here, so the ?: fallbacks below keep the previously
      // loaded lists instead of blanking them.
      val userContacts = (result as? GetUserContactsResult.Success)?.contacts

      updateModelState {
        // Recents are the first six contacts in the order the use case returned them, not in
        // sorted order.
        val recentContacts = userContacts?.take(RecentContactsLimit) ?: it.recentContacts
        val allDomainContacts = userContacts?.sortedWith(contactsComparator) ?: it.allDomainContacts
        // The error dialog is always built, but the takeIf below attaches it only for an Error
        // result; any other result clears the dialog.
        val dialog = Dialog(
          type = DialogType.GET_CONTACTS_ERROR,
          viewState = genericError()
        )

        it.copy(
          isLoading = false,
          recentContacts = recentContacts,
          allDomainContacts = allDomainContacts,
          dialog = dialog.takeIf { result is GetUserContactsResult.Error },
          )
      }
    }
  }

  /**
   * Does nothing when no dialog is in state, and hides the dialog before acting. For the contacts
   * error, positive retries and negative navigates back; for the mismatch, positive continues with
   * the pending contact and negative discards it.
   */
  override fun onDialogClicked(type: DialogButton, tag: String?) {
    modelState.value.dialog?.let { dialog ->
      updateModelState(hideDialogOnClick())

      when (dialog.type) {
        DialogType.GET_CONTACTS_ERROR -> when (type) {
          DialogButton.POSITIVE -> fetchUserContacts()
          DialogButton.NEGATIVE -> selectRecipientConfiguration.navigateBack(navigation)
          else -> Unit
        }

        DialogType.SELECTED_CONTACT_MISMATCH -> when (type) {
          DialogButton.POSITIVE -> navigateForwardWithPendingContact()
          DialogButton.NEGATIVE -> clearPendingContact()
          else -> Unit
        }
      }
    }
  }

  /**
   * Dismissing the mismatch dialog counts as rejecting the contact, while dismissing the error
   * dialog only hides it.
   */
  override fun onDialogCancelled(tag: String?) {
    modelState.value.dialog?.type?.let { dialogType ->
      updateModelState(hideDialogOnCancel())

      when (dialogType) {
        DialogType.SELECTED_CONTACT_MISMATCH -> clearPendingContact()
        DialogType.GET_CONTACTS_ERROR -> Unit
      }
    }
  }

  fun onSearchTermChanged(term: String) {
    updateModelState(searchTermUpdate(term = term))
  }

  fun onAddClicked() {
    navigateToAddRecipient()
  }

  fun onSearchClearClicked() {
    updateModelState(clearSearchTerm)
  }

  fun onContactSelected(contact: Contact) {
    selectContact(contact)
  }

  /**
   * Only the EMPTY content state reacts; it opens add-recipient using the current search term.
   */
  fun onCallToActionClicked() {
    when (modelState.value.content) {
      Content.EMPTY -> navigateToAddRecipient()
      else -> Unit
    }
  }

  private fun selectContact(contact: Contact) {
    when {
      // The dialog appears only when the feature is enabled, the contact has never been paid and
      // the names mismatch; every other case navigates forward at once.
      selectRecipientConfiguration.nameMismatchEnabled && !contact.hasMadePayment && contact.namesMismatch -> {
        showMismatchDialogForContact(contact)
      }
      else -> {
        navigateForward(contact)
      }
    }
  }

  private fun showMismatchDialogForContact(contact: Contact) {
    // Both requireNotNull calls throw IllegalArgumentException if the token type or enrolled name
    // is missing.
    val type = requireNotNull(contact.token.type)
    val enrolledName = requireNotNull(contact.enrolledName)

    updateModelState(showMismatchDialogUpdate(type, enrolledName, contact))
  }

  private fun navigateToAddRecipient() {
    val searchTerm = modelState.value.searchTerm

    when {
      searchTerm.contains("@", ignoreCase = true) -> {
        val token = Token(type = TokenType.EMAIL, value = searchTerm)
        val contactToAdd = Contact(
          token = token,
          firstName = "",
          lastName = "",
          profile = null,
          financialInstitutionId = null,
          hasMadePayment = false,
          limits = null
        )
        navigateToAddRecipient(contactToAdd)
      }
      // A single digit anywhere is enough, so "Room 42" becomes a PHONE token with the value "Room
      // 42".
      Regex("\\d+").containsMatchIn(searchTerm) -> {
        val token = Token(type = TokenType.PHONE, value = searchTerm)
        val contactToAdd = Contact(
          token = token,
          firstName = "",
          lastName = "",
          profile = null,
          financialInstitutionId = null,
          hasMadePayment = false,
          limits = null
        )
        navigateToAddRecipient(contactToAdd)
      }
      searchTerm.isNotBlank() -> {
        // Everything before the last word is the first name, the last word is the last name
        val names = searchTerm.split(Regex("\\s+"))
        // For "Mary Ann Smith" this gives first "Mary Ann" and last "Smith". For "Cher", drop(1)
        // is empty, so last is "". A leading space in " Cher" splits to ["", "Cher"], giving first
        // "" and last "Cher".
        val firstName = if (names.size == 1) names.first() else names.dropLast(1).joinToString(" ")
        val lastName = names.drop(1).lastOrNull().orEmpty()
        val token = Token(type = TokenType.UNKNOWN, value = "")
        val contactToAdd = Contact(
          token = token,
          firstName = firstName,
          lastName = lastName,
          profile = null,
          financialInstitutionId = null,
          hasMadePayment = false,
          limits = null
        )
        navigateToAddRecipient(contactToAdd)
      }
      else -> {
        val token = Token(type = TokenType.UNKNOWN, value = "")
        val contactToAdd = Contact(
          token = token,
          firstName = "",
          lastName = "",
          profile = null,
          financialInstitutionId = null,
          hasMadePayment = false,
          limits = null
        )
        navigateToAddRecipient(contactToAdd)
      }
    }
  }

  /**
   * Storing the draft finishes on IO before the navigation to high-risk authorization, whose args
   * carry navigationGraphId.
   */
  private fun navigateToAddRecipient(contact: Contact) {
    viewModelScope.launch {
      withContext(dispatchers.io) {
        storeSelectedContactUseCase.prepareAddRecipient(contact)
      }

      navigation.navigate(
        ZelleDestinations.SelectRecipientFlow.SelectRecipient.toHighRisk,
        ZelleDestinations.HighRiskAuthorization.Args(navigationGraphId)
      )
    }
  }

  /**
   * Same store-then-navigate order, with the configuration choosing the destination.
   */
  private fun navigateForward(contact: Contact) {
    viewModelScope.launch {
      withContext(dispatchers.io) {
        storeSelectedContactUseCase.prepareForward(contact)
      }

      selectRecipientConfiguration.navigateForward(navigation, contact)
    }
  }

  private fun navigateForwardWithPendingContact() {
    // Nothing happens if the pending contact is already null.
    modelState.value.pendingContact?.let {
      navigateForward(it)
    }
  }

  private fun clearPendingContact() {
    updateModelState(clearPendingContactState)
  }

  private companion object {
    /**
     * Caps how many contacts fetchUserContacts keeps as recents.
     */
    private const val RecentContactsLimit = 6
  }
}

/*
 * Backs an address-editing screen: it loads the current user's address into an editable form,
 * tracks how the primary institution accepts address changes, and submits the form. Construction
 * starts two things. It loads the user on the IO dispatcher, and it subscribes to the institution,
 * whose abilities and messages are copied into the view state. The UI then feeds each field edit
 * through the onUpdate handlers, which replace the single EditAddressViewState by copy. Submission
 * goes either to a conversation message or to a direct update. Outcomes reach the screen as
 * viewState changes or as the one-shot events and navigation.
 */
package com.welnemex.android.settings.presentation.address

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.institution.model.ChangeAddressMethod
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.settings.R
import com.welnemex.android.user.model.Address
import com.welnemex.android.user.network.UpdateUserAddressResult
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.user.usecase.UpdateUserAddressUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.formatZipCode
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.message.usecase.EnqueueMessageUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class EditAddressViewModel(
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val createNewConversationUseCase: CreateNewConversationUseCase,
    private val enqueueMessageUseCase: EnqueueMessageUseCase,
    private val updateUserAddressUseCase: UpdateUserAddressUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * One-shot events for the direct-update path, so a result is not redelivered to a re-attached
     * observer. navigateToPendingSuccess is also set by the conversation path.
     */
    val needsHighRiskAuth = SingleLiveEvent<Unit>()
    val showSuccessSnackbar = SingleLiveEvent<Int>()
    val navigateToPendingSuccess = SingleLiveEvent<StringProvider>()

    val navigation = NavigationLiveEvent()

    val viewState = NonNullMutableLiveData(
        EditAddressViewState(
            isSearching = false,
            changeAddressMethod = null,
            errorDialog = null,
            addressChangeRequestText = null,
            submitting = false,
            originalAddress = null,
            streetAddressLineOne = "",
            streetAddressLineTwo = "",
            city = "",
            state = "",
            zip = "",
            note = "",
            stateCodeList = listOf(),
            stateCodeListFiltered = listOf(),
            conversationsEnabled = false
        )
    )

    init {
        viewModelScope.launch {
            // requireCurrentUserUseCase runs off the main thread. The fields below fall back to ""
            // when the user has no address or a part is null.
            val vo = withContext(dispatchers.io) {
                requireCurrentUserUseCase.run()
            }
            val streetAddressLineOne = vo.address?.streetAddress?: ""
            val streetAddressLineTwo = vo.address?.streetAddress2?: ""
            val city = vo.address?.city?: ""
            val state = vo.address?.state?: ""
            val zip = vo.address?.zip?.formatZipCode()?: ""
            viewState.update {
                it.copy(
                    originalAddress = vo.address,
                    streetAddressLineOne = streetAddressLineOne,
                    streetAddressLineTwo = streetAddressLineTwo,
                    city = city,
                    state = state,
                    zip = zip,
                    stateCodeListFiltered = it.stateCodeList.filterList(state)
                )
            }
        }
        // Each emitted institution overwrites the method, request text and conversations flag, so
        // a later emission can switch which submit path is taken.
        observePrimaryInstitutionUseCase.observe().observeWithViewModel(this, dispatchers) { institution ->
            viewState.update {
                it.copy(
                    changeAddressMethod = institution.abilities.changeAddressMethod,
                    addressChangeRequestText = institution.messages.addressChangeRequestText,
                    conversationsEnabled = institution.abilities.conversationsEnabled
                )
            }
        }
    }

    /**
     * The UI supplies the full code list; it is filtered at once by whatever state is already
     * entered.
     */
    fun initStateCodeList(stateCodeList: List<String>) = viewState.update { it.copy(
        stateCodeList = stateCodeList,
        stateCodeListFiltered = stateCodeList.filterList(it.state)
    ) }


    /**
     * Case-insensitive prefix match using the default locale. An empty query matches every code,
     * since every string starts with "". Example: ["CA","CO","NY"] with "c" gives ["CA","CO"].
     */
    @VisibleForTesting
    internal fun List<String>.filterList(query: String): List<String> =
        this.filter {
            it.uppercase(Locale.getDefault())
                .startsWith(query.uppercase(Locale.getDefault()))
        }

    fun onUpdateStreetAddressLineOne(streetAddressLineOne: String) = viewState.update { it.copy(
        streetAddressLineOne = streetAddressLineOne
    ) }

    fun onUpdateStreetAddressLineTwo(streetAddressLineTwo: String) = viewState.update { it.copy(
        streetAddressLineTwo = streetAddressLineTwo
    ) }

    fun onUpdateCity(city: String) = viewState.update { it.copy(
        city = city
    ) }

    fun onUpdateIsSearching(isSearching: Boolean) = viewState.update { it.copy(
        isSearching = isSearching
    ) }

    /**
     * The stored state is uppercased with Locale.ROOT, while the raw input is filtered because
     * filterList uppercases both sides itself.
     */
    fun onUpdateState(state: String) = viewState.update { it.copy(
        state = state.uppercase(Locale.ROOT),
        stateCodeListFiltered = it.stateCodeList.filterList(state)
    ) }

    fun onUpdateZip(zip: String) = viewState.update { it.copy(
        zip = zip.formatZipCode()
    ) }

    fun onUpdateAddressNote(note: String) = viewState.update { it.copy(
        note = note
    ) }

    /**
     * Does nothing when submitEnabled rejects the current state, or when no method has arrived
     * from the institution yet.
     */
    fun onSubmitProfileAddress() {
        if (!submitEnabled(viewState.value)) return

        when (viewState.value.changeAddressMethod) {
            ChangeAddressMethod.CONVERSATIONS -> {
                submitAddressByConversations()
            }
            ChangeAddressMethod.DIRECT -> {
                submitAddressDirectly()
            }
            else -> {}
        }
    }

    private fun submitAddressByConversations() {
        // Example: "1 Main St", empty line two, "Springfield" "IL" "62701", empty note gives
        // "Change of address request:\n\n1 Main St\nSpringfield IL 62701". The empty second line
        // is dropped by listOfNotNull, and trim removes the trailing blank lines left by the empty
        // note.
        val addressMessage = with(viewState.value) {
            "Change of address request:" +
                    "\n\n${listOfNotNull(
                        streetAddressLineOne,
                        if (streetAddressLineTwo.isNotEmpty()) streetAddressLineTwo else null,
                        "$city $state $zip"
                    ).joinToString(
                        separator = "\n"
                    )}" +
                    "\n\n" +
                    note
        }.trim()
        // The enqueue call needs the new conversation passed as it. Pending-success is raised only
        // after the message is enqueued, and it carries null when the institution gave no request
        // text.
        createNewConversationUseCase.execute {
            enqueueMessageUseCase.execute(EnqueueMessageUseCase.Params(it, addressMessage)) {
                navigateToPendingSuccess.value = viewState.value.addressChangeRequestText?.asStringProvider()
            }
        }

    }

    private fun submitAddressDirectly() {
        // Set before the request so onNavigateUp and onNavigateBack consume navigation while it is
        // in flight.
        viewState.update { it.copy(submitting = true) }
        val address = with(viewState.value) {
            Address(
                streetAddress = streetAddressLineOne,
                streetAddress2 = streetAddressLineTwo,
                city = city,
                state = state,
                zip = zip
            )
        }
        updateUserAddressUseCase.execute(UpdateUserAddressUseCase.Params(address, viewState.value.note, conversationsBackupEnabled = viewState.value.conversationsEnabled)) {
            // Cleared before branching, so every result, including the failure dialogs and the
            // fallback below, unblocks navigation.
            viewState.update { it.copy(submitting = false) }
            when (it) {
                UpdateUserAddressResult.Success -> {
                    showSuccessSnackbar.value = R.string.your_address_was_updated_successfully
                    navigation.navigateBack()
                }
                UpdateUserAddressResult.SubmitViaConversationsInstead -> {
                    // The server can redirect to the conversation path, which rebuilds the message
                    // from the current form fields.
                    submitAddressByConversations()
                }
                UpdateUserAddressResult.PendingSuccess -> {
                    navigateToPendingSuccess.value = StringProvider.stringProviderForResource(R.string.pending_address_change_memo_mode_message)
                }
                UpdateUserAddressResult.NeedsHighRiskAuth -> needsHighRiskAuth.call()
                UpdateUserAddressResult.MaintenanceModeFailure -> viewState.update { it.copy(errorDialog = EditAddressDialogState.MaintenanceModeDialog) }
                UpdateUserAddressResult.GenericFailure -> viewState.update { it.copy(errorDialog = EditAddressDialogState.GenericErrorDialog) }
            }
        }
    }

    /**
     * Removing errorDialog from the state is what hides either error dialog.
     */
    fun onDialogDismissed() {
        viewState.update { it.copy(errorDialog = null) }
    }

    fun onDialogButtonClicked() = onDialogDismissed()

    // Navigation is consumed while a submission is in progress.
    fun onNavigateUp() = viewState.value.submitting

    /**
     * Same rule as onNavigateUp: true while submitting means the back press is consumed.
     */
    fun onNavigateBack() = viewState.value.submitting

    override fun onCleared() {
        super.onCleared()
        // Releases the use cases driven through execute when the ViewModel is destroyed.
        createNewConversationUseCase.clear()
        enqueueMessageUseCase.clear()
        updateUserAddressUseCase.clear()
    }
}

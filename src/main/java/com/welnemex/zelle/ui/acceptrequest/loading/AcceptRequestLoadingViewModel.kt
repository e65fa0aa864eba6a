/*
 * Loads the data needed to accept a request and then routes the user onward. On creation it runs
 * three get-or-fetch use cases in parallel on the IO dispatcher and waits for all of them. It then
 * navigates to the review step, or to high-risk authorization when no contact came back. If any
 * required result is missing, the model state is updated for an initial failure, and the dialog
 * callbacks then either retry or leave the flow.
 */
package com.welnemex.zelle.ui.acceptrequest.loading

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchFundingAccountUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchRegDNoticeUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchRequestAndContactUseCase
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class AcceptRequestLoadingViewModel(
    private val dispatchers: DispatcherProvider,
    private val getOrFetchRequestAndContactUseCase: GetOrFetchRequestAndContactUseCase,
    private val getOrFetchFundingAccountUseCase: GetOrFetchFundingAccountUseCase,
    private val getOrFetchRegDNoticeUseCase: GetOrFetchRegDNoticeUseCase,
    val navigation: NavigationLiveEvent
) : BaseViewModel<AcceptRequestLoadingModelState, AcceptRequestLoadingViewState>(),
    ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * The state starts with no dialog, so the view renders none until a failure occurs.
     */
    override val modelState: NonNullMutableLiveData<AcceptRequestLoadingModelState> =
        NonNullMutableLiveData(AcceptRequestLoadingModelState(null))

    /**
     * Loading begins as soon as the view model is constructed, so it runs once per view model
     * instance, not on each view creation.
     */
    init {
        fetchInformation()
    }

    private fun fetchInformation() {
        viewModelScope.launch {
            // All three jobs start before any await, so they run concurrently; each use case
            // receives viewModelScope.
            val requestAndContactResult = async(dispatchers.io) {
                getOrFetchRequestAndContactUseCase.run(viewModelScope)
            }
            val fundingAccountResult = async(dispatchers.io) {
                getOrFetchFundingAccountUseCase.run(viewModelScope)
            }
            val regDNoticeResult = async(dispatchers.io) {
                getOrFetchRegDNoticeUseCase.run(viewModelScope)
            }

            // Any non-Success result becomes null through the safe cast, so the kinds of failure
            // are not told apart here.
            val requestAndContact = requestAndContactResult.await() as? GetOrFetchRequestAndContactUseCase.Result.Success
            val request = requestAndContact?.request
            val contact = requestAndContact?.contact
            val account = (fundingAccountResult.await() as? GetOrFetchFundingAccountUseCase.Result.Success)?.account
            val notice = (regDNoticeResult.await() as? GetOrFetchRegDNoticeUseCase.Result.Success)?.notice

            // The request, account and notice are required; a missing contact alone is not a
            // failure.
            if (request == null || account == null || notice == null) {
                return@launch onInitFailure()
            }

            // Example: a loaded request with a null contact goes to high-risk authorization, with
            // the accept-request flow id as its args, while a non-null contact goes to review.
            if (contact == null) {
                navigation.navigate(
                    ZelleDestinations.MainFlow.AcceptRequestFlow.Loading.toHighRisk,
                    ZelleDestinations.HighRiskAuthorization.Args(
                        ZelleDestinations.MainFlow.AcceptRequestFlow.id
                    )
                )
            } else {
                navigation.navigate(
                    ZelleDestinations.MainFlow.AcceptRequestFlow.Loading.toReview,
                    ZelleDestinations.MainFlow.AcceptRequestFlow.Review.Args
                )
            }
        }
    }

    private fun onInitFailure() {
        updateModelState { it.onInitFailureUpdate() }
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        // Clicks with no stored dialog are ignored. The dialog is captured before the state update
        // so its type can still be checked afterwards.
        val dialog = modelState.value.acceptRequestDialog ?: return
        updateModelState { it.onDialogClickedUpdate() }
        when (dialog.type) {
            DialogType.INIT_GENERIC_ERROR -> when (type) {
                // Positive retries the whole load and negative pops the accept-request flow; any
                // other button does nothing beyond the state update.
                DialogButton.POSITIVE -> fetchInformation()
                DialogButton.NEGATIVE -> navigation.navigate(ZelleDestinations.MainFlow.AcceptRequestFlow.pop, EmptyArgs)
                else -> Unit
            }
            else -> Unit
        }
    }

    /**
     * Unlike a click, cancelling does not update the model state; for the init error it pops the
     * flow.
     */
    override fun onDialogCancelled(tag: String?) {
        val dialog = modelState.value.acceptRequestDialog ?: return
        when (dialog.type) {
            DialogType.INIT_GENERIC_ERROR -> navigation.navigate(ZelleDestinations.MainFlow.AcceptRequestFlow.pop, EmptyArgs)
            else -> Unit
        }
    }
}

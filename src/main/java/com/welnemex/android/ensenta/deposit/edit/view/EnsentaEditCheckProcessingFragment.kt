/*
 * Runs the processing step for a check whose amount or images were edited. It gathers the shared
 * deposit state and the edited values, then passes them to the screen's view model. It watches
 * that view model's state and moves on to review, rejection, session-expired or a retry dialog. On
 * success it first writes the returned check back into the shared deposit flow view model. Back
 * and Up both open the cancel-deposit confirmation, and the retry dialog's result either
 * reprocesses or cancels.
 */
package com.welnemex.android.ensenta.deposit.edit.view

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.deposit.common.presentation.Check
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModel
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModelFactory
import com.welnemex.android.ensenta.deposit.common.presentation.NonFatalEnsentaDepositFlowMissingData
import com.welnemex.android.ensenta.deposit.common.presentation.getOrException
import com.welnemex.android.ensenta.deposit.common.view.setOopsTryAgainDialogListener
import com.welnemex.android.ensenta.deposit.edit.presentation.EnsentaDepositEditCheckFlowViewModel
import com.welnemex.android.ensenta.deposit.edit.presentation.EnsentaDepositEditCheckFlowViewModelFactory
import com.welnemex.android.ensenta.deposit.edit.presentation.EnsentaEditCheckProcessingViewModel
import com.welnemex.android.ensenta.deposit.edit.presentation.EnsentaEditCheckProcessingViewModelFactory
import com.welnemex.android.ensenta.deposit.edit.presentation.EnsentaEditCheckProcessingViewState
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.welnemex.android.utils.Logs

/**
 * Processes a fixed, edited check.
 */
internal class EnsentaEditCheckProcessingFragment(
    private val depositFlowViewModelFactory: EnsentaDepositFlowViewModelFactory,
    private val fragmentViewModelFactory: EnsentaEditCheckProcessingViewModelFactory,
) : Fragment(R.layout.fragment_ensenta_check_processing), NavigationOverride {
    /**
     * The arguments are read through parcelableArgs; the only value used here is the id of the
     * check being edited.
     */
    private val fragmentArgs: EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.ProcessingCheck.Args
        by parcelableArgs()

    /**
     * Lazy, so the arguments are read only on first use, after the fragment has been attached with
     * its arguments.
     */
    private val checkId: Int by lazy { fragmentArgs.checkId }

    /**
     * Scoped to the deposit-flow navigation graph, so every destination in that graph shares one
     * instance. Its flowState holds the selected account, the batch and the checks keyed by id.
     */
    private val flowViewModel: EnsentaDepositFlowViewModel by
        navGraphViewModels(EnsentaDestinations.EnsentaDepositFlow.id) {
            depositFlowViewModelFactory.create()
        }

    /**
     * Scoped to the edit-check graph, so the factory block runs only when that graph has no
     * instance yet. It seeds the edit flow with the stored amount and images of the check for
     * checkId.
     */
    private val editFlowViewModel: EnsentaDepositEditCheckFlowViewModel by
        navGraphViewModels(EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.id) {
            val originalData = flowViewModel.flowState.value.checks.getOrException(checkId)
            EnsentaDepositEditCheckFlowViewModelFactory().create(
                checkAmount = originalData.checkAmount,
                checkImages = originalData.checkImages,
            )
        }

    /**
     * Scoped to this fragment alone, unlike the two graph-scoped view models above.
     */
    private val viewModel: EnsentaEditCheckProcessingViewModel by
        viewModels() { fragmentViewModelFactory.create() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it replaces the default back
        // behaviour only while this screen is active.
        requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) {
            findNavController().safeNavigate(
                destination = EnsentaDestinations.EnsentaDepositFlow.confirmCancelDepositFlow,
                args = EnsentaDestinations.EnsentaDepositFlow.CancelDeposit.Args
            )
        }
        // Registered in onCreate so the listener exists before the dialog can return a result,
        // including after recreation. The request key must match the one sent with the
        // OopsTryAgain args below.
        setOopsTryAgainDialogListener(
            requestKey = processingErrorDialogRequest,
            onTryAgain = ::processCheck,
            onCancel = ::cancelProcessing
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // LiveData delivers its current value to each new observer, so a recreated view
        // immediately reacts to the latest state again.
        viewModel.viewState.observe(viewLifecycleOwner) {
            when (it) {
                EnsentaEditCheckProcessingViewState.ReadyToProcess -> {
                    processCheck()
                }
                is EnsentaEditCheckProcessingViewState.Success -> {
                    // The cache is updated before navigating, so the review screen reads the
                    // edited check from the shared flow view model.
                    applyEditsToCache(it.check)
                    findNavController().safeNavigate(
                        destination = EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.ProcessingCheck.reviewEditedDeposit,
                        args = EnsentaDestinations.EnsentaDepositFlow.DepositReview.Args
                    )
                }
                is EnsentaEditCheckProcessingViewState.SuccessWithRiskFactors -> {
                    // The edits are kept even when risk factors come back. The rejection screen
                    // gets the check id, whether it is fixable and the reasons.
                    applyEditsToCache(it.check)
                    findNavController().safeNavigate(
                        destination = EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.ProcessingCheck.checkEditRejected,
                        args = EnsentaDestinations.EnsentaDepositFlow.CheckRejected.Args(
                            checkId = checkId,
                            isFixable = it.isFixable,
                            rejectionReasons = it.riskFactors
                        )
                    )
                }
                // The session-expired dialog receives the literal "DEPOSIT" as its argument.
                EnsentaEditCheckProcessingViewState.EnsentaSessionExpired -> {
                    findNavController().safeNavigate(
                        destination = EnsentaDestinations.EnsentaDepositFlow.showSessionExpiredDialog,
                        args = EnsentaDestinations.SessionExpired.Args("DEPOSIT")
                    )
                }
                // The dialog is given the request key, so its Try again or Cancel result reaches
                // the listener registered in onCreate.
                EnsentaEditCheckProcessingViewState.Error -> {
                    findNavController().safeNavigate(
                        destination = EnsentaDestinations.EnsentaDepositFlow.showOopsTryAgain,
                        args = EnsentaDestinations.EnsentaDepositFlow.OopsTryAgain.Args(
                            processingErrorDialogRequest
                        )
                    )
                }
                // A request is in flight; nothing is navigated until a later state arrives.
                EnsentaEditCheckProcessingViewState.Processing -> {
                }
            }
        }
    }

    /**
     * The toolbar is set in onResume so it is reapplied each time the screen returns to the
     * foreground. The toolbar cast requires the host to implement ToolbarCallbacks, while the
     * drawer highlight is skipped when the host lacks NavigationDrawerCallbacks.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                StringProvider.stringProviderForResource(R.string.deposit_checks),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
        (requireActivity() as? NavigationDrawerCallbacks)?.setHighlightedNavigationDrawerItem(
            selectedNavigationItem = SelectableNavigationItem.DepositChecks
        )
    }

    /**
     * Returning true marks Up as handled; it leads to the same confirmation as Back.
     */
    override fun navigateUp(): Boolean {
        findNavController().safeNavigate(
            destination = EnsentaDestinations.EnsentaDepositFlow.confirmCancelDepositFlow,
            args = EnsentaDestinations.EnsentaDepositFlow.CancelDeposit.Args
        )
        return true
    }

    /**
     * The amount and images are read at call time, so a retry from the dialog sends the latest
     * edits.
     */
    private fun processCheck() {
        val depositFlowState = flowViewModel.flowState.value
        val checkAmount = editFlowViewModel.viewState.value.checkAmount
        val checkFrontImage = editFlowViewModel.checkFrontImage.value
        val checkBackImage = editFlowViewModel.checkBackImage.value
        // All three pieces must be present, including the selected account, although the account
        // itself is not passed on.
        if (depositFlowState.selectedAccount != null &&
            depositFlowState.batch != null &&
            depositFlowState.checks[checkId] != null
        ) {
            // The batch is smart-cast to non-null by the check above, and the check lookup runs
            // only after confirming the id is in the map.
            viewModel.processCheck(
                batch = depositFlowState.batch,
                check = depositFlowState.checks.getOrException(checkId),
                checkAmount = checkAmount,
                checkFrontImage = checkFrontImage,
                checkBackImage = checkBackImage
            )
        } else {
            // The non-fatal report says which data was absent; for example, a null batch alone
            // yields "Batch missing?: true" with the other two false. The user is then sent to the
            // unrecoverable-error screen.
            Logs.reportException(NonFatalEnsentaDepositFlowMissingData(
                """
                Some required data is missing:
                Selected account missing?: ${depositFlowState.selectedAccount == null}
                Batch missing?: ${depositFlowState.batch == null}
                Check missing?: ${depositFlowState.checks[checkId] == null}
                """.trimIndent()
            ))
            findNavController().safeNavigate(
                destination = EnsentaDestinations.EnsentaDepositFlow.showUnrecoverableError,
                args = EnsentaDestinations.EnsentaDepositFlow.UnrecoverableError.Args
            )
        }
    }

    /**
     * Runs when the user cancels the retry dialog.
     */
    private fun cancelProcessing() {
        findNavController().safeNavigate(
            destination = EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.ProcessingCheck.cancelProcessing,
            args = EmptyArgs
        )
    }

    /**
     * Replaces the check in the shared deposit flow state, so later screens in the flow see the
     * edited version.
     */
    private fun applyEditsToCache(updatedCheck: Check) {
        flowViewModel.updateCheck(updatedCheck)
    }

    private companion object {
        /**
         * A single key shared by the result listener and the dialog arguments; the class-name
         * prefix keeps it distinct from other dialog requests.
         */
        const val processingErrorDialogRequest = "EnsentaEditCheckProcessingFragment.processingErrorDialogRequest"
    }
}

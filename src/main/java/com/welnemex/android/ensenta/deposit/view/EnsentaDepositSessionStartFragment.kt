/*
 * Starts a check-deposit session by observing the session state of a fragment-scoped view model
 * and reacting to each state. Loading shows a progress bar, an error opens a retry dialog, a
 * blocked user sees a toast and leaves the flow, and an empty account list shows a no-accounts
 * group. A non-empty list is copied into a view model shared across the deposit flow graph before
 * moving on to adding a check. The dialog's retry and cancel results come back through a request
 * key registered in onCreate.
 */
package com.welnemex.android.ensenta.deposit.view

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.VisibleForTesting
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.databinding.FragmentEnsentaDepositSessionStartBinding
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModel
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModelFactory
import com.welnemex.android.ensenta.deposit.common.view.setOopsTryAgainDialogListener
import com.welnemex.android.ensenta.deposit.presentation.DepositStartSessionViewState
import com.welnemex.android.ensenta.deposit.presentation.EnsentaDepositStartSessionViewModel
import com.welnemex.android.ensenta.deposit.presentation.EnsentaDepositStartSessionViewModelFactory
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.welnemex.android.institution.navigation.InstitutionDestinations

class EnsentaDepositSessionStartFragment(
    private val depositFlowViewModelFactory: EnsentaDepositFlowViewModelFactory,
    val viewModelFactory: EnsentaDepositStartSessionViewModelFactory,
) : Fragment(R.layout.fragment_ensenta_deposit_session_start) {
    /**
     * Created by the factory on first access and kept alive as long as the EnsentaDepositFlow
     * graph stays on the back stack, not just this fragment.
     */
    private val flowViewModel: EnsentaDepositFlowViewModel by navGraphViewModels(
        EnsentaDestinations.EnsentaDepositFlow.id,
    ) { depositFlowViewModelFactory.create() }

    /**
     * Scoped to this fragment alone, so its session state is dropped once the fragment is
     * destroyed.
     */
    private val fragmentViewModel: EnsentaDepositStartSessionViewModel by viewModels { viewModelFactory.create() }

    private val views: FragmentEnsentaDepositSessionStartBinding by viewBindings(FragmentEnsentaDepositSessionStartBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Links the request key to retry and cancelDepositFlow. The same key is passed to the
        // dialog in the Error branch, which is how the dialog's choice reaches these two methods.
        setOopsTryAgainDialogListener(loadingErrorDialogRequest, ::retry, ::cancelDepositFlow)
    }

    /**
     * Runs on every resume, so the toolbar and drawer highlight are set again after returning from
     * another screen. The activity must implement ToolbarCallbacks, because the hard cast throws
     * otherwise, while the safe cast makes NavigationDrawerCallbacks optional.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                StringProvider.stringProviderForResource(R.string.deposit_checks),
                navigationIcon = NavigationIcon.UpArrow,
            )
        )
        (requireActivity() as? NavigationDrawerCallbacks)?.setHighlightedNavigationDrawerItem(SelectableNavigationItem.DepositChecks)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fragmentViewModel.sessionState.observe(viewLifecycleOwner) {
            // Loading and Error are compared by equality, while UserBlocked and Content are
            // type-checked because they carry data. With no else branch, any other state is
            // ignored.
            when {
                it == DepositStartSessionViewState.Loading -> {
                    views.progressBar.isVisible = true
                    views.noAccountsGroup.isGone = true
                }

                it == DepositStartSessionViewState.Error -> {
                    // The dialog receives loadingErrorDialogRequest so that its result is sent
                    // back to the listener registered in onCreate.
                    findNavController().safeNavigate(
                        EnsentaDestinations.EnsentaDepositFlow.showOopsTryAgain,
                        EnsentaDestinations.EnsentaDepositFlow.OopsTryAgain.Args(
                            loadingErrorDialogRequest
                        )
                    )
                }

                it is DepositStartSessionViewState.UserBlocked -> {
                    // The toast is shown before navigating away, so the message stays visible
                    // after the flow exits.
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    findNavController().safeNavigate(
                        EnsentaDestinations.EnsentaDepositFlow.exitFlowOnUnrecoverableError,
                        EmptyArgs,
                    )
                }

                it is DepositStartSessionViewState.Content -> {
                    // The progress bar is hidden only on this path. Navigating away replaces the
                    // screen on the other paths.
                    if (it.accountList.isEmpty()) {
                        // display the no accounts group
                        views.progressBar.isGone = true
                        views.noAccountsGroup.isVisible = true
                    } else {
                        // The flow view model is scoped to the deposit flow graph, so the other fragments
                        // of the flow read the session data from it.
                        flowViewModel.accountList = it.accountList
                        flowViewModel.endorsementMessage = it.endorsementMessage
                        flowViewModel.limitMessages = it.limitMessages

                        // select the first account by default
                        flowViewModel.selectAccount(it.accountList.first())
                        // This has to come after the assignments above, so the next destination
                        // finds the accounts, messages and selected account already stored in the
                        // flow view model.
                        findNavController().safeNavigate(
                            EnsentaDestinations.EnsentaDepositFlow.SessionStart.accountsFetched,
                            EnsentaDestinations.EnsentaDepositFlow.AddCheckFlow.Args
                        )
                    }
                }
            }
        }

        // Sends the user to institution support from the no-accounts screen.
        views.supportButton.setOnNavigationClickListener { navigateToSupport() }
    }

    private fun navigateToSupport() {
        findNavController().safeNavigate(
            EnsentaDestinations.EnsentaDepositFlow.SessionStart.toInstitutionSupport,
            InstitutionDestinations.Support.Args
        )
    }

    @Suppress("unused")
    @VisibleForTesting
    internal fun retry() {
        // Asks the view model to fetch accounts again. The observer above then reacts to the new
        // states this produces.
        fragmentViewModel.fetchAccounts()
    }

    @Suppress("unused")
    @VisibleForTesting
    internal fun cancelDepositFlow() {
        // Called when the user cancels from the error dialog and leaves through the flow's cancel
        // route.
        findNavController().safeNavigate(
            EnsentaDestinations.EnsentaDepositFlow.cancelDepositFlow,
            EnsentaDestinations.EnsentaDepositFlow.CancelDeposit.Args
        )
    }

    private companion object {
        /**
         * Namespaced with the class name so this dialog result key does not clash with request
         * keys used elsewhere.
         */
        const val loadingErrorDialogRequest = "EnsentaDepositSessionStartFragment.loadingErrorDialogRequest"
    }
}

/*
 * Shows a list of one account's balances, with a progress bar laid over the list while the
 * balances load. The account id comes from the fragment arguments and is passed to the injected
 * factory to build the view model. onCreateView builds the views in code and keeps the progress
 * bar. onViewCreated attaches the list to a controller's adapter and then renders each view state.
 */
package com.welnemex.android.account.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.presentation.balances.AccountBalancesInformationController
import com.welnemex.android.account.presentation.balances.AccountBalancesInformationViewModel
import com.welnemex.android.account.presentation.balances.AccountBalancesInformationViewModelFactory
import com.welnemex.android.account.presentation.balances.AccountBalancesViewState
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragmentV2

/**
 * The balances behind an account's available balance: the primary balance, the holds and the
 * institution's message. The view model factory comes in through the constructor.
 */
class AccountBalancesInformationDialogFragment(
    factory: AccountBalancesInformationViewModelFactory
) : BaseBottomSheetDialogFragmentV2() {

    private val args by parcelableArgs<AccountDestinations.AccountBalancesDialog.Args>()

    /**
     * The lambda runs only when this fragment has no view model yet, so args is read on first
     * access, after the arguments are set. Recreations reuse the existing view model.
     */
    private val viewModel by viewModels<AccountBalancesInformationViewModel> { factory.create(AccountId(args.accountId)) }

    private lateinit var progress: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        progress = ProgressBar(inflater.context)
        return android.widget.FrameLayout(inflater.context).apply {
            // The list must stay the frame's first child, because onViewCreated fetches child 0
            // and casts it to RecyclerView.
            addView(RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) })
            addView(progress)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controller = AccountBalancesInformationController()
        ((view as ViewGroup).getChildAt(0) as RecyclerView).adapter = controller.adapter

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            progress.isVisible = state is AccountBalancesViewState.Loading
            // Any state that is not Loaded, including Loading, gives the controller null.
            controller.viewState = state as? AccountBalancesViewState.Loaded
        }
    }
}

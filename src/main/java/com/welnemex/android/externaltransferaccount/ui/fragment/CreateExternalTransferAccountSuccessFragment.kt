/*
 * Shows the success screen after a new account is created, always marked as pending. The view
 * model is built from the pending account id in the navigation arguments. The screen observes the
 * account that the view model loads and shows its name and masked number once they arrive. Both
 * buttons call the view model, and its navigation events are observed once the view exists.
 */
package com.welnemex.android.externaltransferaccount.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.compose.Success
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.ui.R
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountSuccessViewModel

/**
 * Shown once an account is set up: it now waits for its micro-deposits.
 */
class CreateExternalTransferAccountSuccessFragment(
    private val viewModelFactory: () -> CreateExternalTransferAccountSuccessViewModel.Factory,
) : Fragment() {

    private val args by parcelableArgs<ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.Success.Args>()

    /**
     * The factory lambda runs on first access, so the arguments are read only when the view model
     * is first needed.
     */
    private val viewModel by viewModels<CreateExternalTransferAccountSuccessViewModel> {
        viewModelFactory().create(PendingExternalTransferAccountId(args.pendingAccountId))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeContent {
            // This is null until the account LiveData emits, so until then the secondary message
            // is left out.
            val account = viewModel.account.observeAsState().value
            Success(
                isPending = true,
                title = stringResource(R.string.success),
                primaryMessage = stringResource(R.string.external_account_added),
                secondaryMessage = account?.let { "${it.name} ${it.maskedAccountNumber}" },
                primaryButton = stringResource(R.string.done) to viewModel::onDoneClicked,
                secondaryButton = stringResource(R.string.view_details) to viewModel::onViewDetailsClicked,
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigation.observeWith(this)
    }
}

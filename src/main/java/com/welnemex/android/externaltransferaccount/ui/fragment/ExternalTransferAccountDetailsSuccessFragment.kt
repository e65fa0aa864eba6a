/*
 * Shows the success screen after a pending account is verified or after new micro-deposits are
 * sent, chosen by the view model's isVerified. A verified id in the arguments takes precedence
 * over a pending one. The account's name appears once it is loaded, and the only button reports
 * done to the view model.
 */
package com.welnemex.android.externaltransferaccount.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import arrow.core.left
import arrow.core.right
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.compose.Success
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.ui.R
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsSuccessViewModel
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId

/**
 * Shown once an account is verified, or once new micro-deposits were sent to it.
 */
class ExternalTransferAccountDetailsSuccessFragment(
    private val viewModelFactory: () -> ExternalTransferAccountDetailsSuccessViewModel.Factory,
) : Fragment() {

    private val args by parcelableArgs<ExternalTransferAccountDestinations.ExternalTransferAccountDetailsFlow.Success.Args>()

    /**
     * A verified id becomes the right side. Without one, the pending id becomes the left side and
     * must be present, or requireNotNull throws IllegalArgumentException when the view model is
     * first created.
     */
    private val viewModel by viewModels<ExternalTransferAccountDetailsSuccessViewModel> {
        viewModelFactory().create(
            args.externalTransferAccountId?.let { ExternalTransferAccountId(it).right() }
                ?: PendingExternalTransferAccountId(requireNotNull(args.pendingExternalTransferAccountId)).left()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeContent {
            // The observed account may be absent; orNull turns that into null so the secondary
            // message drops out until the account loads.
            val account = viewModel.account.observedState().orNull()
            Success(
                isPending = !viewModel.isVerified,
                title = stringResource(R.string.success),
                primaryMessage = stringResource(if (viewModel.isVerified) R.string.external_account_verified else R.string.micro_deposits_sent),
                secondaryMessage = account?.let { it.fold({ pending -> pending.name }, { verified -> verified.name }) },
                primaryButton = stringResource(R.string.done) to viewModel::onDoneClicked,
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigation.observeWith(this)
    }
}

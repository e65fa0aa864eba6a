package com.welnemex.android.externaltransferaccount.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import arrow.core.left
import arrow.core.right
import com.welnemex.android.common.navigation.parcelableArgs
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

    private val viewModel by viewModels<ExternalTransferAccountDetailsSuccessViewModel> {
        viewModelFactory().create(
            args.externalTransferAccountId?.let { ExternalTransferAccountId(it).right() }
                ?: PendingExternalTransferAccountId(requireNotNull(args.pendingExternalTransferAccountId)).left()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeContent {
            val account = viewModel.account.observedState().orNull()
            Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(stringResource(if (viewModel.isVerified) R.string.external_account_verified else R.string.micro_deposits_sent))
                account?.let { Text(it.fold({ pending -> pending.name }, { verified -> verified.name })) }
                Button(onClick = viewModel::onDoneClicked) { Text(stringResource(R.string.done)) }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigation.observeWith(this)
    }
}

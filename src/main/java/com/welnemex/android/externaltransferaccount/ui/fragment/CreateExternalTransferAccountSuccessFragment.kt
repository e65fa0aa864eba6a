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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.navigation.parcelableArgs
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

    private val viewModel by viewModels<CreateExternalTransferAccountSuccessViewModel> {
        viewModelFactory().create(PendingExternalTransferAccountId(args.pendingAccountId))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeContent {
            val account = viewModel.account.observeAsState().value
            Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(stringResource(R.string.external_account_added))
                account?.let { Text("${it.name} ${it.maskedAccountNumber}") }
                Button(onClick = viewModel::onViewDetailsClicked) { Text(stringResource(R.string.view_details)) }
                Button(onClick = viewModel::onDoneClicked) { Text(stringResource(R.string.done)) }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigation.observeWith(this)
    }
}

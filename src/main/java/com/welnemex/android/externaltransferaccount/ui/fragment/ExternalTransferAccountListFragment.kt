/*
 * Hosts the Compose list of the user's external transfer accounts and hands its content to
 * ExternalTransferAccountListScreen. The view model comes from the supplied factory. Navigation
 * events are observed once the view exists, and the toolbar title and up arrow are set on every
 * resume.
 */
package com.welnemex.android.externaltransferaccount.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.externaltransferaccount.ui.R
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountListViewModel

/**
 * The user's external transfer accounts, pending and verified.
 */
class ExternalTransferAccountListFragment(
    private val viewModelFactory: () -> ExternalTransferAccountListViewModel.Factory,
) : Fragment() {

    /**
     * The factory function runs only when the view model is first needed.
     */
    private val viewModel by viewModels<ExternalTransferAccountListViewModel> { viewModelFactory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeContent { ExternalTransferAccountListScreen(viewModel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigation.observeWith(this)
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(StringProvider.stringProviderForResource(R.string.external_accounts), navigationIcon = NavigationIcon.UpArrow)
        )
    }
}

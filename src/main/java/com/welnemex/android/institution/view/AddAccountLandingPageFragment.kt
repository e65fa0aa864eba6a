package com.welnemex.android.institution.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.account.R
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.institution.presentation.AddAccountLandingPageController
import com.welnemex.android.institution.presentation.AddAccountLandingPageViewModel

/**
 * Lists the ways to add an account. The view model factory comes in through the constructor.
 */
class AddAccountLandingPageFragment(
    factory: AddAccountLandingPageViewModel.Factory
) : Fragment() {

    private val viewModel by viewModels<AddAccountLandingPageViewModel> { factory.create() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controller = AddAccountLandingPageController(viewModel::onItemClicked)
        (view as RecyclerView).adapter = controller.adapter

        viewModel.items.observe(viewLifecycleOwner) { controller.items = it }
        viewModel.navigation.observeWith(this)
        viewModel.linkFailure.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.connection_error, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.add_account),
                navigationIcon = NavigationIcon.UpArrow,
            )
        )
    }
}

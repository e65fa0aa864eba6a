/*
 * Shows the batch editing screen as Compose content inside a Fragment, backed by a view model
 * built from the injected factory. Once the view exists, the fragment observes the view model's
 * navigation stream. Back and up presses go to the view model, and its Boolean result is passed
 * back unchanged. Each resume reapplies the toolbar and the highlighted drawer item.
 */
package com.welnemex.android.ach.view.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.ach.R
import com.welnemex.android.ach.presentation.edit.EditAchBatchViewModel
import com.welnemex.android.ach.presentation.edit.EditAchBatchViewModelFactory
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.compose.composeContent

class EditAchBatchFragment(
    viewModelFactory: EditAchBatchViewModelFactory
) : Fragment(), NavigationOverride {

    /**
     * Resolved lazily on first access, so the factory is not touched during construction.
     */
    private val viewModel by viewModels<EditAchBatchViewModel> { viewModelFactory.create() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeContent { EditAchBatchScreen(viewModel) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigation.observeWith(this)
    }

    override fun onResume() {
        // The toolbar and drawer belong to the activity, so another screen may have changed them;
        // they are reset on every resume. The casts throw if the host activity lacks either
        // callback interface.
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.create_a_batch),
                navigationIcon = NavigationIcon.UpArrow,
            )
        )
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.AchPayments)
    }

    override fun navigateBack(): Boolean = viewModel.onNavigateBack()

    override fun navigateUp(): Boolean = viewModel.onNavigateUp()
}

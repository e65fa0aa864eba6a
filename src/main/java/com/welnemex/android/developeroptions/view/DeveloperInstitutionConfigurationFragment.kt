/*
 * Hosts the institution configuration developer screen. The fragment gets its view model through
 * the injected factory and renders a Compose screen that takes that view model as its only input.
 */
package com.welnemex.android.developeroptions.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.developeroptions.presentation.DeveloperInstitutionConfigurationViewModel

class DeveloperInstitutionConfigurationFragment(
    factory: DeveloperInstitutionConfigurationViewModel.Factory,
) : Fragment() {

    /**
     * Resolved lazily on first access. The instance lives in the fragment's ViewModelStore, so a
     * recreated view reuses the same view model instead of calling the factory again.
     */
    private val viewModel by viewModels<DeveloperInstitutionConfigurationViewModel> { factory.create() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return composeContent { DeveloperOptionsInstitutionConfigurationScreen(viewModel) }
    }

}

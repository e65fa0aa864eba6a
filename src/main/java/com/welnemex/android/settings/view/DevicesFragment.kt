/*
 * Hosts the devices screen as Compose content built from the view model, while navigation events
 * from the same view model are observed from onViewCreated and the settings page is shown with the
 * devices title on every resume.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.settings.R
import com.welnemex.android.settings.presentation.devices.DevicesViewModel

/**
 * The devices registered to the user, each of which can be removed.
 */
class DevicesFragment(
    factory: DevicesViewModel.Factory,
) : Fragment() {

    val viewModel: DevicesViewModel by viewModels { factory.create() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeContent { DevicesScreen(viewModel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation is observed here, once per created view, rather than inside the composable
        // content.
        viewModel.navigation.observeWith(this)
    }

    override fun onResume() {
        super.onResume()
        showSettingsPage(R.string.devices)
    }
}

/*
 * A fragment with no view that builds its routing view model from the destination's parcelable
 * args and carries out the navigation events that view model emits.
 */
package com.welnemex.android.auth.twofactor

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welnemex.android.auth.twofactor.presentation.TwoFactorRoutingViewModel
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.viewModelFactory

/**
 * The start of the sign-in two-factor graph. It shows nothing and goes on to the first screen its
 * view model picks.
 */
class TwoFactorRoutingFragment : Fragment() {

    private val args: TwoFactorDestinations.TwoFactorRoutingScreen.Args by parcelableArgs()

    /**
     * The factory reads args lazily, so both are resolved on first use of viewModel, by which time
     * the fragment's arguments are attached.
     */
    private val viewModel: TwoFactorRoutingViewModel by viewModels { viewModelFactory { TwoFactorRoutingViewModel(args) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is observed in onCreate with the fragment itself as the owner, because no layout is
        // given and onCreateView is not overridden, so there is no view lifecycle to observe with.
        viewModel.navigation.observe(this) { navigation ->
            when (navigation) {
                is NavigationLiveEvent.Navigation.To -> findNavController().safeNavigate(navigation.direction)
                NavigationLiveEvent.Navigation.Back -> findNavController().popBackStack()
                // A null event carries no direction and is ignored.
                null -> Unit
            }
        }
    }
}

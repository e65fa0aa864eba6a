/*
 * Registers the user feature's fragments for fragment creation, mapping each fragment class to a
 * lambda that builds it with its view-model factory supplier.
 */
package com.welnemex.android.user.view

import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.user.presentation.EditPreferredNameViewModel

class UserFragmentFactory(
    switchUserBottomSheetViewModelFactory: () -> SwitchUserBottomSheetViewModel.Factory,
    editPreferredNameViewModelFactory: () -> EditPreferredNameViewModel.Factory,
) : FeatureFragmentFactory {
    /**
     * Each provider builds a new fragment on every call and passes the supplier on, so a
     * view-model factory is created only when a view model is first requested.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>> = listOf(
        SwitchUserBottomSheetDialogFragment::class.java.to {
            SwitchUserBottomSheetDialogFragment(switchUserBottomSheetViewModelFactory)
        },
        EditPreferredNameFragment::class.java.to {
            EditPreferredNameFragment(editPreferredNameViewModelFactory)
        },
    )
}

/*
 * Maps each external transfer account fragment class to a lambda that builds that fragment, so a
 * FeatureFragmentFactory can look it up by class. Each lambda passes its view model factory
 * provider along without calling it. The success, list and details fragments call their provider
 * inside their viewModels initializer, so a view model factory is created only when that fragment
 * first needs its view model. Five fragment classes are registered.
 */
package com.welnemex.android.externaltransferaccount.ui.fragmentprovider

import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.externaltransferaccount.ui.fragment.CreateExternalTransferAccountFragment
import com.welnemex.android.externaltransferaccount.ui.fragment.CreateExternalTransferAccountSuccessFragment
import com.welnemex.android.externaltransferaccount.ui.fragment.ExternalTransferAccountDetailsFragment
import com.welnemex.android.externaltransferaccount.ui.fragment.ExternalTransferAccountDetailsSuccessFragment
import com.welnemex.android.externaltransferaccount.ui.fragment.ExternalTransferAccountListFragment
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountSuccessViewModel
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountViewModel
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsSuccessViewModel
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsViewModel
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountListViewModel

/**
 * Builds the external transfer account screens, handing each the function that gives its view
 * model factory, so no factory is made before its screen is.
 */
class ExternalTransferAccountFragmentFactory(
    createExternalTransferAccountViewModelFactory: () -> CreateExternalTransferAccountViewModel.Factory,
    createExternalTransferAccountSuccessViewModelFactory: () -> CreateExternalTransferAccountSuccessViewModel.Factory,
    externalTransferAccountListViewModelFactory: () -> ExternalTransferAccountListViewModel.Factory,
    externalTransferAccountDetailsViewModelFactory: () -> ExternalTransferAccountDetailsViewModel.Factory,
    externalTransferAccountDetailsSuccessViewModelFactory: () -> ExternalTransferAccountDetailsSuccessViewModel.Factory,
) : FeatureFragmentFactory {

    /**
     * The list is built once, when this factory is constructed. Each lambda makes a new fragment
     * every time it is called, so no fragment instance is shared between requests.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>> =
        listOf(
            to(CreateExternalTransferAccountFragment::class.java) {
                CreateExternalTransferAccountFragment(createExternalTransferAccountViewModelFactory)
            },
            to(CreateExternalTransferAccountSuccessFragment::class.java) {
                CreateExternalTransferAccountSuccessFragment(createExternalTransferAccountSuccessViewModelFactory)
            },
            to(ExternalTransferAccountListFragment::class.java) {
                ExternalTransferAccountListFragment(externalTransferAccountListViewModelFactory)
            },
            to(ExternalTransferAccountDetailsFragment::class.java) {
                ExternalTransferAccountDetailsFragment(externalTransferAccountDetailsViewModelFactory)
            },
            to(ExternalTransferAccountDetailsSuccessFragment::class.java) {
                ExternalTransferAccountDetailsSuccessFragment(externalTransferAccountDetailsSuccessViewModelFactory)
            },
        )
}

/*
 * Maps the two add-institution fragments to constructor calls, giving each the view model factory
 * suppliers it needs without invoking them. The credentials fragment also receives the flow
 * factory, so it can reach the view model that spans the whole add-institution flow, which the
 * search fragment does not get.
 */
package com.welnemex.android.institution.navigation

import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.institution.presentation.AddInstitutionCredentialsViewModel
import com.welnemex.android.institution.presentation.AddInstitutionFlowViewModel
import com.welnemex.android.institution.presentation.AddInstitutionSearchViewModel
import com.welnemex.android.institution.view.AddInstitutionCredentialsFragment
import com.welnemex.android.institution.view.AddInstitutionSearchFragment

class InstitutionFragmentFactory(
    addInstitutionSearchViewModelFactory: () -> AddInstitutionSearchViewModel.Factory,
    addInstitutionCredentialsViewModelFactory: () -> AddInstitutionCredentialsViewModel.Factory,
    addInstitutionFlowViewModelFactory: () -> AddInstitutionFlowViewModel.Factory,
) : FeatureFragmentFactory {
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>> = listOf(
        AddInstitutionSearchFragment::class.java.to { AddInstitutionSearchFragment(addInstitutionSearchViewModelFactory) },
        AddInstitutionCredentialsFragment::class.java.to {
            // Takes two factory suppliers, its own and the flow's, unlike the search fragment.
            AddInstitutionCredentialsFragment(addInstitutionCredentialsViewModelFactory, addInstitutionFlowViewModelFactory)
        },
    )
}
